/*
 * Shows the calendar's current item: a toolbar with a close action above a scrolling
 * ConstraintLayout, whose content is placed by a separate object. CalendarDetailsRoute gets the
 * view model from Hilt and passes it on. The screen reads the calendar from the interface's state
 * flow and draws nothing while there is no calendar or no current item. The offer sections stack
 * buttons through OfferButton, which sends taps to openUrl.
 */
package com.garbelio.calendar.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.calendar.viewmodel.CalendarItemViewModel
import com.garbelio.calendar.viewmodel.ICalendarDetailsInterface
import com.garbelio.domain.model.home.amplience.calendar.AmplienceButton
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.white

@Composable
fun CalendarDetailsRoute() {
    // hiltViewModel scopes the instance to the current navigation destination, so recomposition
    // reuses it.
    val viewModel: CalendarItemViewModel = hiltViewModel()
    CalendarDetailsScreen(viewModel)
}

/** The open calendar item of the calendar in [calendarDetails], with its offer and terms. */
@Composable
fun CalendarDetailsScreen(calendarDetails: ICalendarDetailsInterface) {
    val calendar by calendarDetails.calendarState.collectAsState()
    // Returns with no UI when the calendar is null or has no current item; the screen appears once
    // the flow emits one.
    val item = calendar?.getCurrentCalendarItem() ?: return
    // Calls closeDetails and then hideDetails, in that order. The back handler and the toolbar's
    // close icon share this one lambda, so both dismiss in the same way.
    val close = {
        calendarDetails.closeDetails()
        calendarDetails.hideDetails()
    }
    // While this screen is composed, system back runs close instead of leaving the host.
    BackHandler(onBack = close)
    Column(modifier = Modifier.fillMaxSize().background(white)) {
        // An empty item title falls back to the calendar's title, and to an empty string if that
        // is missing as well.
        FuseToolbar(
            toolbarState = ToolbarState(
                endIcon = ToolbarEndIcon.CLOSE,
                title = item.screenTitle.ifEmpty { calendar?.screenTitle.orEmpty() },
                endActionCallBack = close
            )
        )
        // Scrolling keeps long offer content reachable. The scroll state is remembered across
        // recompositions but is not saved.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            CalendarDetailsScreenCalendarDetailsScreenInvokeInlinedConstraintLayoutClosure2x2x2(item, calendarDetails)
                .invoke(this)
        }
    }
}

/** A promotion: its code and the button to shop it. */
@Composable
internal fun PromotionOfferSection(modifier: Modifier, item: CalendarItem, calendarDetails: ICalendarDetailsInterface) {
    Column(modifier = modifier) {
        // The code text appears only when it is both present and non-empty.
        item.offerCode?.takeIf { it.isNotEmpty() }?.let {
            FuseText(text = it, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        OfferButton(item.primaryButton, FuseButton.PRIMARY, calendarDetails)
    }
}

/** Any other offer (category promotion, prize draw): its buttons. */
@Composable
internal fun DefaultOfferSection(modifier: Modifier, item: CalendarItem, calendarDetails: ICalendarDetailsInterface) {
    Column(modifier = modifier) {
        OfferButton(item.primaryButton, FuseButton.PRIMARY, calendarDetails)
        // Primary comes before secondary; OfferButton skips either one when it is null or has no
        // title.
        OfferButton(item.secondaryButton, FuseButton.SECONDARY, calendarDetails)
    }
}

@Composable
private fun OfferButton(button: AmplienceButton?, type: FuseButton, calendarDetails: ICalendarDetailsInterface) {
    // A null button or an empty title draws nothing, so a missing button leaves no padding gap
    // either.
    if (button == null || button.buttonTitle.isEmpty()) return
    FuseButton(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        onClick = { calendarDetails.openUrl(button.url) },
        buttonText = button.buttonTitle,
        buttonType = type
    )
}
