/*
 * Renders one calendar offer as a square card with rounded corners and elevation. It first builds
 * the text screen readers announce from the item's UI state. It then wraps the card in
 * RepeatingPulse and passes the state, image URL, texts, pulse flag and image loader to
 * CalendarItemComponentCalendarItemClosure2x4 to draw the card's content.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalendarItem(
	modifier: Modifier = Modifier,
	imageUrl: String,
	calendarItemUIState: CalendarItemUIState,
	label: String? = null,
	isTappable: Boolean = false,
	subtitle: String? = null,
	imageLoader: ImageLoader? = null,
	calendar: Calendar?,
	calendarItem: CalendarItem,
	offerNumber: Int = 1,
	onClick: (() -> Unit)? = null
) {
	// Text read out by accessibility services for this item
	var accessibilityLabel = "Offer $offerNumber - "
	// With a null calendar nothing is appended, so offerNumber 3 is read as just "Offer 3 - ".
	if (calendar != null) {
		when (calendarItemUIState) {
			CalendarItemUIState.VIEWED -> accessibilityLabel += calendarItem.thumbnailImageAltText
			// An unviewed item that isn't tappable appends nothing and keeps the bare "Offer N - "
			// prefix.
			CalendarItemUIState.NOT_VIEWED -> if (isTappable) accessibilityLabel += calendar.tapToRevealLargeText
			CalendarItemUIState.FUTURE -> accessibilityLabel += calendar.upcomingLargeText
			else -> accessibilityLabel += label
		}
	}

	val hapticFeedback = LocalHapticFeedback.current
	// Only an unviewed, tappable item pulses, and the content receives the same flag so it can
	// match.
	val shouldPulse = calendarItemUIState == CalendarItemUIState.NOT_VIEWED && isTappable

	RepeatingPulse(shouldPulse, 0.95f, 1.05f, 750) {
		// clearAndSetSemantics drops the children's own semantics, so accessibility services hear
		// only the built label.
		Card(
			modifier = modifier
				.clearAndSetSemantics { contentDescription = accessibilityLabel }
				.fillMaxSize()
				.aspectRatio(1f)
				.combinedClickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
					enabled = isTappable
				) {
					// Clicks arrive only when isTappable is true, and no ripple is shown. The
					// haptic still fires when onClick is null.
					onClick?.invoke()
					hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
				},
			shape = RoundedCornerShape(8.dp),
			elevation = CardDefaults.cardElevation(8.dp),
			content = {
				CalendarItemComponentCalendarItemClosure2x4(
					calendarItemUIState,
					imageUrl,
					subtitle,
					label,
					shouldPulse,
					imageLoader
				)(this)
			}
		)
	}
}
