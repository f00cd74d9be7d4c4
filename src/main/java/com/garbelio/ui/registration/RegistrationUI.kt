/*
 * Builds the registration screen in Jetpack Compose as a scrollable ConstraintLayout with a bold
 * header, a tinted box of bullet points read from a string array, and a full-width primary button.
 * RegistrationUI creates the three layout references and passes its own ConstraintLayoutScope and
 * a constraint modifier into PointsContainer. PointsContainer appends its padding to that
 * modifier, so the tint sits behind the padded list. Button taps go to the IRegistrationPage
 * callback.
 */
package com.garbelio.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorB2CFFF
import com.garbelio.fuse.theme.black000000
import com.garbelio.login.R
import com.garbelio.login.ui.registration.IRegistrationPage

/**
 * Lays out a header line and then one row per entry of the registration_points array. The caller's
 * modifier comes first, so any background it carries also covers the 24dp side padding and 16dp
 * vertical padding added here.
 */
@Composable
fun PointsContainer(layoutScope: ConstraintLayoutScope, modifier: Modifier) {
    layoutScope.run {
        Column(
            modifier = modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Center) {
                FuseText(text = stringResource(R.string.registration_points_header), fontSize = 16.sp,
                    modifier = Modifier.padding(bottom = 16.dp))
            }
            val context = LocalContext.current
            // The array is read from resources on every composition, and an empty array leaves
            // only the header row.
            val list = context.resources.getStringArray(R.array.registration_points).toList()
            list.forEach { itemMsg ->
                Row(horizontalArrangement = Arrangement.Center) {
                    // Each row is a 24dp icon, a 16dp gap and then the text pushed down 2dp,
                    // followed by a 4dp spacer, so three items add 12dp of spacing below the rows.
                    Image(painter = painterResource(id = R.drawable.registration_point_icon),
                        modifier = Modifier.width(24.dp).height(24.dp),
                        contentDescription = "")
                    Spacer(modifier = Modifier.width(16.dp))
                    FuseText(text = itemMsg, fontSize = 16.sp,
                        modifier = Modifier.padding(top = 2.dp))
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

@Composable
fun RegistrationUI(callBack : IRegistrationPage){
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Modifier order matters here: the bottom padding sits inside the scrolling content but
    // outside the white background, so the last 16dp is not painted white.
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(scrollState, enabled = true)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val (header, points, button) = createRefs()
            FuseText(text = stringResource(R.string.registration_header),
                color = black000000,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .constrainAs(header) {
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top, 24.dp)
                        bottom.linkTo(points.top)
                    })
            PointsContainer(this, Modifier
                .constrainAs(points) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(header.bottom, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // Fills the space between the two 16dp margins, so the box spans the parent
                    // width minus 32dp.
                    width = Dimension.fillToConstraints
                }
                .background(colorB2CFFF))
        FuseButton(
            modifier = Modifier
                .width(0.dp)
                .testTag("register_now_button")
                .constrainAs(button) {
                    top.linkTo(points.bottom, margin = 16.dp)
                    // Start and end are tied to the points box rather than the parent, so the
                    // button matches its width and sits 16dp below it.
                    start.linkTo(points.start)
                    end.linkTo(points.end)
                    width = Dimension.fillToConstraints
                },
            onClick = { callBack.onBackPressed() },
            buttonText = stringResource(id = R.string.registration_button),
            buttonType = FuseButton.PRIMARY)
    }
}
