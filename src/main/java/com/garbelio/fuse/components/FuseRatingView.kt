/*
 * Draws a five-star rating with half-star steps and an optional review count in brackets. The
 * whole row, stars and count together, is one click target.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StarHalf
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.theme.color212121

/** What the rating view shows beside the stars. */
sealed class ReviewState {
    /**
     * Wrapping the count in a sealed type lets a null ReviewState mean that no count is shown.
     */
    data class ReviewCount(val count: Int) : ReviewState()
}

/**
 * Five stars filled (in halves) up to [rating], followed by the review count when there is one.
 * [isCompact] draws smaller stars; tapping the row calls [onClickRating].
 */
@Composable
fun FuseRatingView(
    modifier: Modifier = Modifier,
    rating: Float,
    reviewCount: ReviewState? = null,
    isCompact: Boolean = false,
    onClickRating: () -> Unit = {},
) {
    Row(
        modifier = modifier.clickable(onClick = onClickRating).testTag("fuse_rating_view"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (star in 1..5) {
            Icon(
                imageVector = when {
                    // Each star compares rating with its position. For example, a rating of 3.4
                    // gives full stars 1 to 3, a half star at 4 (3.4 > 3) and an empty star at 5.
                    // Any fraction above a whole number gives a half star, so 3.1 and 3.9 look the
                    // same.
                    rating >= star -> Icons.Filled.Star
                    rating > star - 1 -> Icons.AutoMirrored.Filled.StarHalf
                    else -> Icons.Filled.StarBorder
                },
                contentDescription = null,
                modifier = Modifier.size(if (isCompact) 12.dp else 16.dp),
                tint = color212121,
            )
        }
        // A null reviewCount hides the count; a count of zero still shows as (0).
        if (reviewCount is ReviewState.ReviewCount) {
            FuseText(
                modifier = Modifier.padding(start = 4.dp),
                text = "(${reviewCount.count})",
                color = color212121,
                fontSize = 12.sp,
            )
        }
    }
}
