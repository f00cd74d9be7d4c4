/*
 * Draws one tappable card for a continue-browsing entry: a small department-name line above a
 * larger category-name line, with a chevron on the right. A tap on the card goes through
 * handleCardClick, which passes the same ContinueBrowsingItem to the caller's interaction
 * interface. The card holds no state of its own beyond a remembered interaction source.
 * createPreviewItem builds a sample item from sampleCategory() with a fixed department name.
 */
package com.garbelio.departments.ui.continuebrowsing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.departments.ui.categories.sampleCategory
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.fuse.components.FuseText
import androidx.compose.material.ExperimentalMaterialApi
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.color212121

/**
 * Material's clickable Surface overload needs the ExperimentalMaterialApi opt-in; the card shows
 * data and reports taps only through callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContinueBrowsingCard(
    callback: IContinueBrowsingCardInteractionInterface,
    data: ContinueBrowsingItem
) {
    // The border and the surface both use RoundedCornerShape(20), which is 20 percent of the
    // shorter side, so with the fixed 56dp height each corner radius is 11.2dp and the outline
    // follows the clipped shape.
    Surface(
        onClick = { handleCardClick(callback, data) },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                BorderStroke(1.dp, colorD3D3D3Alias),
                RoundedCornerShape(20)
            )
            .testTag("continue_browsing_item"),
        shape = RoundedCornerShape(20),
        color = white,
        contentColor = white,
        elevation = 4.dp,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        // A white background here matches the surface color, so the area behind the texts is white
        // whatever the elevation does.
        val modifier1 = Modifier.background(white)

        ConstraintLayout(modifier = modifier1) {
            // createRefs gives the three handles that the constraint blocks below use to place
            // items against each other.
            val (title, category, chevron) = createRefs()

            FuseText(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start, 16.dp)
                    // Both ends are linked and the width is wrapContent, so the text is centred
                    // between the 16dp start margin and the point 12dp before the chevron, using
                    // the default bias.
                    end.linkTo(chevron.start, 12.dp)
                    top.linkTo(parent.top, 8.dp)
                    width = Dimension.wrapContent
                },
                text = data.deptName,
                color = color212121,
                fontSize = 12.sp,
                maxLines = 1,
            )

            FuseText(
                modifier = Modifier.constrainAs(category) {
                    start.linkTo(parent.start, 16.dp)
                    // The top has no margin, so the category line sits directly under the
                    // department line.
                    top.linkTo(title.bottom)
                    end.linkTo(chevron.start, 12.dp)
                    width = Dimension.wrapContent
                },
                text = data.category.name,
                color = color212121,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Icon(
                modifier = Modifier.constrainAs(chevron) {
                    end.linkTo(parent.end, 12.dp)
                    // Only the end and bottom are linked, so the chevron stays 12dp in from the
                    // right edge and 8dp above the bottom of the layout.
                    bottom.linkTo(parent.bottom, 8.dp)
                },
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = color212121
            )
        }
    }
}

/**
 * Forwards the card's own item, so the receiver can tell which entry was tapped.
 */
private fun handleCardClick(callback: IContinueBrowsingCardInteractionInterface, data: ContinueBrowsingItem) {
    callback.onItemClick(data)
}

fun createPreviewItem(): ContinueBrowsingItem = ContinueBrowsingItem(
    category = sampleCategory(),
    deptName = "Department Name"
)
