/*
 * Renders one department as a tappable card: a circular image with a centered two-line name below
 * it, laid out with ConstraintLayout. Each composition reports the department as viewed to the
 * callback, and clicks are forwarded only once loading is complete. After layout, the card's
 * measured width is written into state and used as the image width on the next composition. The
 * functions at the end build sample departments and category maps.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.departments.R
import com.garbelio.departments.ui.categories.getEmptyCategorySection
import com.garbelio.departments.ui.categories.sampleCategories
import com.garbelio.domain.model.departments.Category
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.departments.Section
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun DepartmentCard(
    modifier: Modifier = Modifier,
    department: Department,
    callback: IDepartmentsInteractionInterface,
    loadingState: LoadingState = LoadingState.LOADED,
    index: Int
) {
    // Starts at 0.dp, so on the first pass the image falls back to its 74.dp minimum;
    // onGloballyPositioned then stores the real width, and the recomposition that follows widens
    // the image to fill the card.
    val width = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Runs in the composable body, so it fires on every recomposition of this card, including the
    // one caused by the width update, not once per appearance.
    callback.onDepartmentViewed(department)
    // The whole card uses this formatted text as its spoken label, because the visible name below
    // is hidden from accessibility.
    val departmentName = stringResource(R.string.department_card_content_description, department.name)

    ConstraintLayout(
        modifier =
        modifier
            .testTag("department_card_$index")
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, screen readers treat the card as a single button-role
                // node read in its own traversal group.
                traversalIndex = 0f
                contentDescription = departmentName
                isTraversalGroup = true
            }
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = {
                    if (loadingState == LoadingState.LOADED) {
                        callback.onDepartmentClicked(department)
                    }
                }
            )
            .defaultMinSize(minWidth = 74.dp)
            .onGloballyPositioned {
                // Converts the laid-out pixel width to dp with the current density; for example,
                // 300 px at density 2.0 becomes 150.dp.
                width.value = with(density) {
                    it.size.width.toDp()
                }
            }
    ) {
        val (image, name, editDepartment) = createRefs()
        FuseLoadingImage(
            modifier = Modifier
                .width(width.value)
                .defaultMinSize(minWidth = 74.dp, minHeight = 74.dp)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(50))
                .testTag("department_card_image_$index"),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            loadingState = loadingState,
            imageUrl = department.image,
        )
        FuseText(
            modifier = Modifier
                .semantics {
                    // Hidden so screen readers do not announce the name a second time after the
                    // merged card label.
                    invisibleToUser()
                }
                .constrainAs(name) {
                    top.linkTo(image.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Spanning exactly from the parent's start to its end lets centering and
                    // ellipsis apply across the full card width, while minLines and maxLines of 2
                    // give every card a name block of the same height.
                    this.width = Dimension.fillToConstraints
                }
                .testTag("department_card_text_$index"),
            text = department.name,
            fontSize = 14.sp,
            maxLines = 2,
            color = black000000,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            softWrap = true,
            loadingState = loadingState,
            minLines = 2
        )
        // Reserves 42dp starting 8dp below the image and reaching the parent's bottom, so the
        // card's height below the image is at least that tall, whatever the text height.
        Spacer(
            modifier = Modifier
                .height(42.dp)
                .constrainAs(editDepartment) {
                    top.linkTo(image.bottom, margin = 8.dp)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * Builds a department named Electricals whose other string fields are empty, with the given
 * sections or none by default.
 */
fun previewDepartment(list: List<Section> = emptyList()): Department {
    return Department("", "Electricals", "", "", sections = list)
}

/**
 * Returns a single entry keyed "name" that holds the sample categories.
 */
fun previewDepartmentMap(): Map<String, List<Category>> {
    return mapOf("name" to sampleCategories())
}

/**
 * Builds a department with every string field empty and four empty category sections.
 */
fun previewDepartmentWithSections(): Department {
    val sectionList = listOf(
        getEmptyCategorySection(),
        getEmptyCategorySection(),
        getEmptyCategorySection(),
        getEmptyCategorySection()
    )
    return Department(
        dimension = "", name = "", url = "", image = "", sections = sectionList
    )
}
