/*
 * Compose UI for a calendar screen. CalendarGridRoute gets a Hilt view model, sets the toolbar,
 * requests a refresh and a start snackbar once, then hands that view model and snackbar state to
 * CalendarGridScreen. CalendarGridScreen collects calendar and loading state and passes them, with
 * the view model, into a ConstraintLayout inside a Scaffold that hosts the snackbar. Two Column
 * builders render a Calendar: one shows its image, headline, body, main item and optional
 * secondary title, and the other shows an optional second headline and the terms footer.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.calendar.viewmodel.CalenderViewModel
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.FooterTextView
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.viewmodels.CalendarMainItem
import com.garbelio.calendar.R

@Composable
fun CalendarGridRoute() {
    val viewModel: CalenderViewModel = hiltViewModel()
    // Read only inside the effect below, so the toolbar title is taken from whatever state exists
    // when the effect starts; if it is still null the default string is used, and later updates do
    // not retitle the toolbar.
    val calendarState by viewModel.calendarState.collectAsState()
    val screenTitleDefault = stringResource(id = R.string.calendar_default_title)
    // Remembered so one host state survives recomposition and is shared by the effect, which shows
    // the start snackbar, and the Scaffold host that displays it.
    val snackBarState = remember { SnackbarHostState() }

    // The constant key runs this block once when the route enters composition, not on
    // recomposition, in order: toolbar first, then refresh, then the snackbar.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = calendarState?.screenTitle ?: screenTitleDefault,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { viewModel.navigateBack() }
            )
        )
        viewModel.refreshCalendar()
        viewModel.showStartSnackBar(snackBarState)
    }

    CalendarGridScreen(viewModel, snackBarState)
}

@Composable
fun CalendarGridScreen(viewModel: ICalendarInterface, snackBarState: SnackbarHostState) {

    // Kept as State objects rather than delegated values and passed on unread, so reads happen
    // inside the layout builder.
    val calendarState = viewModel.calendarState.collectAsState()
    val loadingState = viewModel.loadingState.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { CalendarSnackBarHost(snackBarState) }
    ) {

        // Applying the Scaffold padding keeps the layout inside the area the Scaffold leaves for
        // content.
        val innerPadding = it
        ConstraintLayout(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // The builder's result is invoked with the ConstraintLayout scope as its receiver.
            CalendarGridScreenCalendarGridScreenInvokeInlinedConstraintLayoutClosure2x2(calendarState, viewModel, loadingState)(this)
        }
    }
}

@Composable
fun CalendarPostGridContent(calender: Calendar) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Shown only when headlineTwo is non-null; the footer below is always shown.
        calender.headlineTwo?.let {
            FuseText(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                text = it,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        FooterTextView(
            message = calender.termsAndConditionsText,
            padding = 16.dp
        )
    }
}

@Composable
fun CalendarPreGridContent(viewModel: ICalendarInterface, calendar: Calendar) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The image's own description is empty and the alt text is attached through semantics
        // instead; the 4:3 ratio makes a 360dp-wide image 270dp tall, cropped to fill.
        FuseLoadingImage(
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .semantics { contentDescription = calendar.imageAltText },
            imageUrl = calendar.image,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            skeletonType = SkeletonType.WideImage
        )
        // Headline is capped at two lines and the body at five, both ending in an ellipsis when
        // cut.
        FuseText(
            modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 4.dp),
            text = calendar.headline,
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        FuseText(
            modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
            text = calendar.body,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5
        )

        val imageLoader = viewModel.imageLoader

        // getCurrentCalendarItem is called inside the click lambda, so the item opened is the one
        // current at tap time.
        CalendarMainItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            calendar = calendar,
            loader = imageLoader,
            navigationClick = { viewModel.openCalendarItem(calendar.getCurrentCalendarItem()) }
        )

        // Rendered only when secondaryTitle is non-null.
        calendar.secondaryTitle?.let {
            FuseText(
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                text = it,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
