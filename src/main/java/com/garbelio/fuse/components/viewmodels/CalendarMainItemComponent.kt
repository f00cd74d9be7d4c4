/*
 * Renders the calendar's main tile. It reads the tile state and current item from the calendar and
 * maps that state into large text, image, alt text and overlay visibility. It draws a black card
 * only when the state is not NONE. The mapped values are held in atomic references and passed to
 * the layout builder, so the constraint and semantics lambdas read them when they run. Taps go
 * through onItemClick, which navigates and plays haptic feedback in every state except coming
 * soon.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import coil.ImageLoader
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarMainItemComponent
import com.garbelio.fuse.theme.black000000
import java.util.concurrent.atomic.AtomicReference

@Composable
fun CalendarMainItem(
    modifier : Modifier = Modifier,
    calendar: Calendar,
    loader : ImageLoader? = null,
    navigationClick : (() -> Unit)? = null
){
    val currentCalendarItem = calendar.getCurrentCalendarItem()
    val mainTileState = calendar.getMainTileState()

    val haptics = LocalHapticFeedback.current

    // Shared with the layout content closures
    val visibility = AtomicReference<Visibility?>(Visibility.Gone)
    // Starts empty, so any state that never sets the text leaves it blank.
    val largeText = AtomicReference<String?>("")
    val largeImage = AtomicReference<String?>("")
    val largeImageAltText = AtomicReference<String?>("")
    // Stays false for NONE, and then nothing at all is composed.
    var shouldShow = false

    when(mainTileState){
        CalendarMainItemComponent.NONE -> shouldShow = false
        // The current offer shows the item's own image and alt text with no large text, and the
        // overlay stays Gone.
        CalendarMainItemComponent.CURRENT_OFFER -> {
            visibility.set(Visibility.Gone)
            largeText.set("")
            largeImage.set(currentCalendarItem?.largeImage.toString())
            largeImageAltText.set(currentCalendarItem?.largeImageAltText ?: "")
            shouldShow = true
        }
        CalendarMainItemComponent.TAP_TO_REVEAL -> {
            visibility.set(Visibility.Visible)
            largeText.set(calendar.tapToRevealLargeText)
            largeImage.set(calendar.upcomingLargeImage)
            // The alt text becomes the tap-to-reveal text only when the current item has alt text
            // of its own. Otherwise it keeps the empty value set above.
            if (currentCalendarItem?.largeImageAltText != null) {
                largeImageAltText.set(calendar.tapToRevealLargeText)
            }
            shouldShow = true
        }
        // This state uses the same visible overlay and upcoming image as tap-to-reveal, but with
        // the upcoming text and untouched alt text. Clicks are disabled for it below.
        CalendarMainItemComponent.COMING_SOON -> {
            visibility.set(Visibility.Visible)
            largeText.set(calendar.upcomingLargeText)
            largeImage.set(calendar.upcomingLargeImage)
            shouldShow = true
        }
    }



    if(shouldShow){

        // Coming soon renders a tile that cannot be clicked. NONE never reaches this point because
        // shouldShow is false for it.
        val clickEnabled = mainTileState != CalendarMainItemComponent.COMING_SOON
        val interactionSource = remember { MutableInteractionSource() }
        // Rebuilt only when the state, callback or haptics change, so the clickable modifier
        // otherwise keeps the same lambda across recompositions.
        val onClickAction = remember(mainTileState,navigationClick,haptics){
            {
                onItemClick(mainTileState, navigationClick, haptics)
            }
        }

        val itemModifier = modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickEnabled,
                onClick = onClickAction
            )

        // One value, 8, sets both the corner radius and the elevation in dp.
        val spacingCornerSize = 8


        Card( modifier = itemModifier,
            shape = RoundedCornerShape(spacingCornerSize.dp),
            elevation =
            CardDefaults.cardElevation(
                defaultElevation = spacingCornerSize.dp
            )
        ){
            val layoutModifier = Modifier.fillMaxWidth().background(black000000)

            // The layout's content is composed by the closure below
            ConstraintLayout(modifier = layoutModifier) {
                // The builder returns a lambda that is invoked at once inside the ConstraintLayout
                // scope. It receives that scope and the shared references holding the values
                // chosen above.
                CalendarMainItemComponentCalendarMainItemInvokeInlinedConstraintLayoutClosure5x2(
                    this,
                    largeImage,
                    calendar,
                    largeImageAltText,
                    loader,
                    mainTileState,
                    visibility,
                    largeText
                )()
            }
        }

    }

}


/**
 * Checks for COMING_SOON again even though clicks are disabled for that state. Navigation runs
 * before the haptic tick, and with a null callback only the haptic runs.
 */
private fun onItemClick(
    mainTileState: CalendarMainItemComponent,
    navigationClick: (() -> Unit)?,
    haptics: HapticFeedback,
) {
    if (mainTileState != CalendarMainItemComponent.COMING_SOON) {

        navigationClick?.invoke()
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}
