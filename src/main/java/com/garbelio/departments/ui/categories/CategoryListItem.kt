/*
 * Renders one tappable category row built on ConstraintLayout, with the name on the left and, when
 * the category asks for it, its count on the right. Taps go to
 * CategoryInteractionInterface.onCategoryClick, but only while the row's state is LOADED. The
 * builders at the end return fixed Category values, and sampleCategories returns five blank
 * entries.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garbelio.domain.model.departments.Category
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.color212121

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryListItem(
    modifier: Modifier = Modifier,
    category: Category,
    callback: CategoryInteractionInterface,
    state: LoadingState = LoadingState.LOADING
) {
    // indication = null turns off the press feedback. The interaction source is remembered so that
    // it survives recomposition. Only the click handler is supplied, so long presses and double
    // taps do nothing.
    ConstraintLayout(
        modifier = modifier
            .testTag("category_item")
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button
            ) {
                // Clicks are ignored until the category data has loaded
                if (state == LoadingState.LOADED) {
                    callback.onCategoryClick(category)
                }
            }
            .fillMaxWidth()
    ) {

        val (title, count) = createRefs()

        FuseText(
            modifier = Modifier
                .testTag("category_title")
                .constrainAs(title) {
                    // Linking both top and bottom with 16dp margins lets the title set the row
                    // height: the title's height plus 32dp.
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    width = Dimension.fillToConstraints
                },
            text = category.name,
            color = color212121,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            loadingState = state,
            placeHolderLines = 1
        )

        // When showCount is false, the count text is not composed at all, and the row shows only
        // the title.
        if (category.showCount) {
            FuseText(
                modifier = Modifier
                    .testTag("category_count")
                    .constrainAs(count) {
                        // The count has top and bottom links with no margins, which centres it
                        // vertically in the height the title sets.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.wrapContent
                    },
                text = category.count.toString(),
                color = color212121,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * showCount defaults to true, so the count appears unless false is passed.
 */
fun sampleCategory(showCount: Boolean = true): Category {
    return Category(
        dimension = "dimension",
        name = "Sports and Stuff",
        url = "www.fakeUrl.com",
        count = 125,
        showCount = showCount,
    )
}

fun emptyCategory(): Category {
    return Category(
        dimension = "",
        name = "",
        url = "",
        count = 0,
        showCount = false
    )
}

/**
 * Five separate emptyCategory calls give five Category objects, each with a blank name and a count
 * of zero.
 */
fun sampleCategories(): List<Category> {
    return listOf(
        emptyCategory(),
        emptyCategory(),
        emptyCategory(),
        emptyCategory(),
        emptyCategory()
    )
}
