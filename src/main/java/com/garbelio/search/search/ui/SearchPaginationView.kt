/*
 * Draws a pagination row with a previous arrow, a centred strip of page buttons and a next arrow,
 * all driven by a PageModel. The arrows and buttons only report clicks through the three
 * callbacks, so the caller must supply a new PageModel for the display to move. buildPageButtons
 * turns the current page and page count into the list of PageButton items that the centre strip
 * renders.
 */
package com.garbelio.search.search.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.search.PageModel
import com.garbelio.fuse.R
import com.garbelio.fuse.components.Ellipse
import com.garbelio.fuse.components.FusePaginationButton
import com.garbelio.fuse.components.PageButton
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color545454
import com.garbelio.fuse.theme.colorVeryDE007B

/**
 * Holds no paging state of its own, so the current page shown always comes from
 * pageModel.currentPageNumber.
 */
@Composable
fun SearchPaginationView(
    modifier: Modifier = Modifier,
    pageModel: PageModel,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onSelectPage: (Int) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = 16.dp)
            .testTag(PaginationIdentifierTag)
    ) {
        // The interaction source is remembered so the same one survives recomposition, and its
        // pressed state drives the arrow tint below.
        val previousArrowInteraction = remember { MutableInteractionSource() }
        val previousArrowPressed = previousArrowInteraction.collectIsPressedAsState()
        IconButton(
            onClick = { onPreviousClick() },
            enabled = pageModel.currentPageNumber != 1,
            interactionSource = previousArrowInteraction,
        ) {
            Icon(
                imageVector = Icons.Outlined.ChevronLeft,
                contentDescription = stringResource(id = R.string.previous_page),
                tint = when {
                    // Tint precedence is pressed first, then enabled, then disabled, so a press is
                    // coloured before the enabled check is reached.
                    previousArrowPressed.value -> colorVeryDE007B
                    pageModel.currentPageNumber != 1 -> color545454
                    else -> black000000
                },
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
            )
        }
        // Weight 1f makes the button strip take all width left between the two fixed-size arrows,
        // keeping the arrows at the edges.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.weight(DontScalePaginationButtons)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                buildPageButtons(pageModel.currentPageNumber, pageModel.totalPages)
                    .forEach {
                        // Only the button whose number equals the selected page gets a border, and
                        // its click reports that page number.
                        FusePaginationButton(
                            modifier = Modifier.testTag(PaginationButtonIdentifierTag),
                            buttonText = it.countValue.toString(),
                            hasBorder = it.countValue == it.selectedPage,
                            ellipse = it.ellipse,
                            onClick = { onSelectPage(it.countValue) }
                        )
                    }
            }
        }
        val nextArrowInteraction = remember { MutableInteractionSource() }
        val nextArrowPressed = nextArrowInteraction.collectIsPressedAsState()
        // Disabled on the last page; if totalPages equals 1 both arrows are disabled.
        IconButton(
            onClick = { onNextClick() },
            enabled = pageModel.currentPageNumber != pageModel.totalPages,
            interactionSource = nextArrowInteraction,
        ) {
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = stringResource(id = R.string.next_page),
                tint = when {
                    nextArrowPressed.value -> colorVeryDE007B
                    pageModel.currentPageNumber != pageModel.totalPages -> color545454
                    else -> black000000
                },
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
            )
        }
    }
}

/**
 * For example, with 10 pages, page 2 gives 1, 2…, 10, page 5 gives 1…, 5, …10, and page 9 gives
 * 1…, 9, 10. Page 8 is not past 10 − 2, so it takes the middle branch and gives 1…, 8, …10.
 */
fun buildPageButtons(selectedPage: Int, totalPages: Int): List<PageButton> = mutableListOf<PageButton>().apply {
    // Fewer than five pages lists every page from 1, and zero pages gives an empty list because
    // the range 1..0 is empty.
    if (totalPages < BreakpointMax4PageIndicators) {
        for (i in NoButton..totalPages) {
            add(PageButton(countValue = i, selectedPage = selectedPage))
        }
    } else {
        when {
            // Pages 1 and 2 show buttons 1 and 2 with a trailing ellipse after 2, then the last
            // page.
            selectedPage < BreakpointShow3PageIndicators -> {
                add(PageButton(countValue = 1, selectedPage = selectedPage))
                add(PageButton(countValue = 2, selectedPage = selectedPage, ellipse = Ellipse.Trailing))
                add(PageButton(countValue = totalPages, selectedPage = selectedPage))
            }
            // Only the last two pages reach this branch, which shows 1 with a trailing ellipse,
            // then the final two pages.
            selectedPage > totalPages - BreakpointShow3PageIndicatorsRight -> {
                add(PageButton(countValue = 1, selectedPage = selectedPage, ellipse = Ellipse.Trailing))
                add(PageButton(countValue = totalPages - 1, selectedPage = selectedPage))
                add(PageButton(countValue = totalPages, selectedPage = selectedPage))
            }
            else -> {
                // Middle pages sit between ellipses: one after page 1 and one before the last
                // page.
                add(PageButton(countValue = 1, selectedPage = selectedPage, ellipse = Ellipse.Trailing))
                add(PageButton(countValue = selectedPage, selectedPage = selectedPage))
                add(PageButton(countValue = totalPages, selectedPage = selectedPage, ellipse = Ellipse.Leading))
            }
        }
    }
}

/**
 * With totalPages at 5 or more, pages below this value use the left-hand layout.
 */
private const val BreakpointShow3PageIndicators = 3
private const val BreakpointShow3PageIndicatorsRight = 2
/**
 * Page counts below this value skip ellipses and list every page.
 */
private const val BreakpointMax4PageIndicators = 5

private const val PaginationButtonIdentifierTag = "pagination_button"
/**
 * Internal visibility lets code in the same module find the whole row by this tag.
 */
internal const val PaginationIdentifierTag = "pagination_row"

/**
 * Passed to Modifier.weight for the button strip.
 */
private const val DontScalePaginationButtons = 1f
/**
 * Start of the page range, so buttons are numbered from 1.
 */
private const val NoButton = 1
