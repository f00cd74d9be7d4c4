/*
 * Builds a full-screen "find out more" page that shows a fixed-size panel with a title, a close
 * button, a divider, an image header and scrollable HTML text. FindMoreRoute gets its view model
 * through Hilt and reads the message text from it. Both the close button and the system back
 * button call the same popBackStack on that view model. FindMoreDialog sizes itself from the
 * screen configuration and places its children with ConstraintLayout references.
 */
package com.garbelio.ui.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.fuse.components.FuseHtmlText
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.loadTypeface
import com.garbelio.login.R
import com.garbelio.login.viewmodel.FindMoreViewModel

/**
 * Holds no state of its own: the caller supplies the HTML message and decides what closing means
 * through the callback.
 */
@Composable
fun FindMoreDialog(
    closeModalCallBack: () -> Unit,
    findMoreMessage: String
) {
    // Reading LocalConfiguration ties the size to the current configuration. For example, on an
    // 800dp by 400dp screen the panel is 680dp tall and 360dp wide.
    val configuration = LocalConfiguration.current
    // The dialog covers 85% of the screen height and 90% of its width
    val screenHeight = configuration.screenHeightDp.dp * 85 / 100
    val screenWidth = configuration.screenWidthDp.dp * 90 / 100
    // Padding comes before background and size, so the 16dp bottom gap lies outside the white area
    // and adds to the sized height, making the total 696dp in the example above.
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .background(Color.White)
            .width(screenWidth)
            .height(screenHeight)
    ) {
        // Each of the five refs names one child below so that the other children can link their
        // constraints to it.
        val (title, closeIcon, divider, header, body) = createRefs()

        // The title sits 12dp below the top and 16dp from the start, and ends at the close icon.
        // wrapContent keeps it at its text width instead of stretching it between those links.
        FuseText(
            text = stringResource(id = R.string.registration_find_out_more_title),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top, 12.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(closeIcon.start)
                    width = Dimension.wrapContent
                },
            color = black000000,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // The title's end links to this icon, and the icon's constraint is built from the title
        // ref, so the two are positioned against each other.
        IconButton(
            onClick = { closeModalCallBack.invoke() },
            modifier = Modifier
                .constrainAs(closeIcon, FindMoreDialogFindMoreDialogClosure1x3x1(title)),
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
        )

        // With empty content, the 1dp height and elevation make this Surface draw as a thin
        // divider line.
        Surface(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(divider, FindMoreDialogFindMoreDialogClosure1x4x1(title)),
            shape = RectangleShape,
            elevation = 1.dp,
            content = {}
        )

        // The header gets this ConstraintLayoutScope and a constraint built from the divider and
        // body refs. Its background is applied before padding, so the 16dp padding is also white.
        VeryPayHeader(
            layoutScope = this,
            modifier = Modifier
                .constrainAs(header, FindMoreDialogFindMoreDialogClosure1x5x1(divider, body))
                .background(white)
                .padding(16.dp)
        )

        Box(
            modifier = Modifier
                .constrainAs(body, FindMoreDialogFindMoreDialogClosure1x6x1(header)),
            contentAlignment = Alignment.TopStart
        ) {
            // verticalScroll lets long messages scroll inside the body box instead of overflowing
            // the panel.
            FuseHtmlText(
                text = findMoreMessage,
                modifier = Modifier.verticalScroll(rememberScrollState(), true),
                textColor = black000000.toArgb(),
                typeface = loadTypeface(LocalContext.current)
            )
        }
    }
}

@Composable
fun FindMoreRoute(
) {
    // checkNotNull throws IllegalStateException with this message when no ViewModelStoreOwner is
    // present.
    val viewModel: FindMoreViewModel =
        hiltViewModel(checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FindMoreDialog(
            closeModalCallBack = { viewModel.popBackStack() },
            findMoreMessage = viewModel.getFindOutMoreText()
        )
    }
    // The system back press goes through the same popBackStack as the close button, so every exit
    // leaves through the view model.
    BackHandler { viewModel.popBackStack() }
}

/**
 * Shows a single image, centred horizontally with 12dp of vertical padding, inside whatever
 * modifier the caller passes.
 */
@Composable
fun VeryPayHeader(layoutScope: ConstraintLayoutScope, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.b),
            contentDescription = "",
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}
