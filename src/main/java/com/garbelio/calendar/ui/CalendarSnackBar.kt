/*
 * Draws a dark, rounded snackbar for the calendar screen and a host that uses it for every message
 * shown through a given SnackbarHostState. The host passes its own state into each snackbar, so a
 * tap anywhere on the bar dismisses whichever snackbar is current. Inside the bar, a
 * ConstraintLayout places a leading icon, the message text and a trailing close icon in one row,
 * each centred vertically.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garbelio.calendar.R
import com.garbelio.fuse.R as FuseR
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white

@Composable
fun CalendarSnackBar(data: SnackbarData, state: SnackbarHostState) = Snackbar(
    modifier = Modifier
        .height(76.dp)
        .padding(top = 6.dp, bottom = 6.dp),
    shape = RoundedCornerShape(6.dp),
    containerColor = black000000,
) {
    ConstraintLayout(
        Modifier
            .clickable {
                // The close icon has no click handler of its own, so this whole-bar click also
                // serves it; the ?. makes the tap do nothing when no snackbar is showing.
                state.currentSnackbarData?.dismiss()
            }
            .fillMaxSize(),
    ) {
        val (img, title, close) = createRefs()

        Icon(
            painter = painterResource(id = FuseR.drawable.icon),
            contentDescription = null,
            tint = white,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(img) {
                    // Linking both top and bottom to the parent centres the 40dp icon vertically
                    // within the 76dp bar.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )

        // The message from the host is inserted into the calendar_snackbar_message format string
        // rather than shown as is.
        FuseText(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(img.end, margin = 12.dp)
                    end.linkTo(close.start, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints sizes the text to exactly the space between the icon and
                    // the close icon, minus both 12dp margins, so a long message wraps to at most
                    // two lines instead of running under the close icon.
                    width = Dimension.fillToConstraints
                },
            text = stringResource(id = R.string.calendar_snackbar_message, data.visuals.message),
            color = white,
            maxLines = 2,
        )

        // The content description is there for accessibility only, since taps are handled by the
        // parent layout's clickable.
        Icon(
            imageVector = Icons.Outlined.Close,
            tint = white,
            contentDescription = stringResource(id = R.string.calendar_snackbar_close),
            modifier = Modifier
                .size(24.dp)
                .constrainAs(close) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )
    }
}

/**
 * Adds 16dp horizontal padding and renders every snackbar queued on the state with
 * CalendarSnackBar.
 */
@Composable
fun CalendarSnackBarHost(state: SnackbarHostState) = SnackbarHost(
    hostState = state,
    modifier = Modifier.padding(horizontal = 16.dp),
    snackbar = { data ->
        CalendarSnackBar(data, state)
    },
)
