/*
 * Shows the callback's departments as cards in a horizontally scrolling row. The row sits in a
 * ConstraintLayout that pins it to every edge of the padded parent. Collected flow state triggers
 * recomposition, and the layout's measured width, converted to dp, sets how wide each card is.
 * Until departments arrive and loading is not LOADED, preview departments fill the row. Each
 * card's department is given a screen position from its index and the last index before the card
 * is drawn.
 */
package com.garbelio.departments.ui.departments

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.model.LoadingState

@Composable
fun DepartmentsCarousel(
    callback: IDepartmentsInteractionInterface,
    topPadding: Int = 20,
    bottomPadding: Int = 20,
) {

    // Reading `.value` of the collected states subscribes this composable, so new emissions
    // recompose it.
    val departments = callback.departments.collectAsState()
    var departmentList: List<Department> = emptyList()
    val loadingState = callback.loadingState.collectAsState()
    val state = rememberLazyListState()

    // Starts at 0.dp, so the first composition always picks the narrow scale of 0.25, because 0.dp
    // < 380.dp.
    val viewportWidth = remember { mutableStateOf(0.dp) }
    val viewportHeight = remember { mutableStateOf(0.dp) }

    val density = LocalDensity.current
    val context = LocalContext.current
    // The font scale multiplies the wide-screen card width: 1.0 gives 0.2 of the parent width and
    // 1.5 gives 0.3.
    val fontSize = context.resources?.configuration?.fontScale ?: 0f

    // A null emission leaves the list empty, which makes the placeholder branch below eligible.
    departments.value?.let { departmentList = it }

    // Because `onGloballyPositioned` comes after `padding`, it reports the size inside the
    // padding, in pixels. Density converts that size to dp so it can be compared with the 380.dp
    // threshold.
    ConstraintLayout(modifier = Modifier
        .padding(top = topPadding.dp, bottom = bottomPadding.dp)
        .onGloballyPositioned { coordinates ->
            viewportWidth.value = with(density) { coordinates.size.width.toDp() }
            viewportHeight.value = with(density) { coordinates.size.height.toDp() }
        }
    ) {
        val (
            carouselRef
        ) = createRefs()

        LazyRow(
            modifier = Modifier
                .testTag("departments_carousel")
                .constrainAs(carouselRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {

            // Fall back to placeholder departments until departments have been received
            if (departmentList.isEmpty() && loadingState.value != LoadingState.LOADED) {
                // When loading is LOADED but the list is empty, no placeholders are used and the
                // row stays empty.
                departmentList = sampleDepartments()
            }

            // The department object itself is mutated. For five items, positions 0 to 4 are each
            // passed with a total of 4.
            itemsIndexed(departmentList) { index, department ->
                department.screenPosition = createScreenPos(
                    screenPos = index,
                    totalPos = departmentList.size - 1 // Compensate for 0 index
                )

                val scale = when (viewportWidth.value < 380.dp) {
                    true -> 0.25f
                    else -> 0.2f * fontSize
                }
                DepartmentCard(
                    modifier = Modifier.fillParentMaxWidth(scale),
                    department = department,
                    callback = callback,
                    loadingState = loadingState.value,
                    index = index,
                )
            }
        }
    }
}

/**
 * Builds five preview entries, each from its own call to the preview factory.
 */
@VisibleForTesting
fun sampleDepartments() = listOf(
    previewDepartmentWithSections(),
    previewDepartmentWithSections(),
    previewDepartmentWithSections(),
    previewDepartmentWithSections(),
    previewDepartmentWithSections(),
)
