/*
 * Renders one department row with a round 64dp image on the left, the name to its right, and a
 * divider along the bottom. The image and the text get the same loading state. The whole row is
 * clickable, but a tap reaches the interaction callback only when that state is LOADED. The state
 * defaults to LOADING, so a caller that leaves it out gets a row whose taps are ignored.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.departments.R
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.fuse.theme.color212121

/**
 * The opt-in is needed for combinedClickable; only onClick is passed, so long presses and double
 * taps do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DepartmentListItem(
    department: Department,
    callback: IDepartmentsInteractionInterface,
    state: LoadingState = LoadingState.LOADING
) {
    // With indication set to null, a tap shows no ripple; the interaction source sits in remember
    // so the same instance is kept across recompositions.
    ConstraintLayout(
        modifier = Modifier
            // For UI tests to get the object by ID
            .testTag("department_item")
            .combinedClickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                role = Role.Button,
                onClick = { handleItemClick(state, callback, department) }
            )
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = 6.dp,
                bottom = 6.dp
            )
    ) {

        // The three references tie each child below to its constrainAs block, so the image can be
        // linked to by the text and the divider.
        val (
            departmentImage,
            departmentName,
            divider
        ) = createRefs()

        // A RoundedCornerShape of 50 percent turns the 64dp square into a circle; the image has a
        // null content description, so accessibility services get no label for it.
        FuseLoadingImage(
            modifier = Modifier
                // For UI tests to get the object by ID
                .testTag("department_image")
                .size(
                    width = 64.dp,
                    height = 64.dp
                )
                .constrainAs(ref = departmentImage) {
                    // Linking both top and bottom to the parent centres the image vertically in
                    // the row.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                // Clip Compose UI
                .clip(
                    shape = RoundedCornerShape(50)
                )
                .testTag(tag = "department_card_image"),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            imageUrl = department.image,
            loadingState = state
        )

        FuseText(
            text = department.name,
            fontSize = 16.sp,
            color = color212121,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state,
            modifier = Modifier
                // For UI tests to get the object by ID
                .testTag("department_text")
                .constrainAs(ref = departmentName) {
                    // Spanning from the image's end to the parent's end with fillToConstraints
                    // gives the name only the remaining width, so a long name is cut to one line
                    // with an ellipsis; the 12dp start padding is taken from inside that width.
                    start.linkTo(departmentImage.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = 12.dp
                )
        )

        Divider(
            color = colorEDEDED,
            thickness = 1.dp,
            modifier = Modifier.constrainAs(ref = divider) {
                // Apply constraints
                width = Dimension.fillToConstraints
                // The divider starts at the image's end, not the row's start, so it is indented to
                // begin where the name's slot begins and runs to the row's end.
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(departmentImage.end)
            }
        )
    }
}

private fun handleItemClick(
    state: LoadingState,
    callback: IDepartmentsInteractionInterface,
    department: Department
) {
    // Any state other than LOADED falls into the empty branch, so with the default LOADING state a
    // tap is dropped and onDepartmentClicked is not called.
    when (state) {
        LoadingState.LOADED -> {
            callback.onDepartmentClicked(department)
        }
        else -> {}
    }
}
