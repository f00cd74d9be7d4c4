/*
 * Builds the help screen for closing an account. A route composable gets the Hilt view model, sets
 * the toolbar once and hosts the screen inside a white Scaffold. The screen places a title, a
 * description, a rich-text message, a divider and two buttons in a ConstraintLayout, and builds
 * both button click handlers from the view model. The message comes from accountCloserMessage,
 * which joins five string resources into one AnnotatedString with two bold spans.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.fuse.theme.white
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel

/**
 * Navigation entry point: it owns the view model and the snackbar state, while
 * HelpAccountClosureScreen receives the view model only through its interface type.
 */
@Composable
fun HelpAccountClosureRoute() {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = hiltViewModel<HelpAccountCloserViewModel>()
    // Resolved in composable scope because stringResource cannot be called inside the
    // LaunchedEffect coroutine; the effect captures this value.
    val title = stringResource(id = R.string.help_account_closure_toolbar_title)
    // remember keeps the same SnackbarHostState across recompositions, so the host does not lose
    // its state.
    val snackbarHostState = remember { SnackbarHostState() }
    // The constant key makes the effect run once each time this route enters composition, not on
    // every recomposition. The back-arrow callback routes to navigateBack on the view model.
    LaunchedEffect(true) {
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = title,
                startActionCallBack = { viewModel.navigateBack() },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
    }
    // innerPadding is applied to the Box so the content is not drawn under the Scaffold's reserved
    // areas.
    Scaffold(
        containerColor = white,
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            HelpAccountClosureScreen(viewModel)
        }
    }

}

/**
 * Takes the interface rather than the concrete class, so the screen depends only on the
 * interaction methods. HelpAccountClosureRoute passes HelpAccountCloserViewModel, which therefore
 * implements IAccountCloserInteractionInterface.
 */
@Composable
fun HelpAccountClosureScreen(viewModel: IAccountCloserInteractionInterface) {

    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxSize()
    ) {
        // One reference per child below. Every child after the title passes the reference of the
        // child declared just before it into its constraint object, so the references form a chain
        // in declaration order.
        val (
            titleRef, descriptionRef,
            messageRef, dividerRef, closeAccountRef,
            keepAccountRef
        ) = createRefs()

        FuseText(
            modifier =
            Modifier
                .constrainAs(titleRef, HelpAccountClosureScreenHelpAccountClosureScreenClosure1x1x1)
                .fillMaxWidth(),
            text = stringResource(id = R.string.help_account_closure_title),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        FuseText(
            modifier = Modifier
                .constrainAs(
                    descriptionRef,
                    HelpAccountClosureScreenHelpAccountClosureScreenClosure1x2x1(titleRef)
                )
                .fillMaxWidth(),
            text = stringResource(id = R.string.help_account_closure_description),
            fontSize = 14.sp
        )

        // Uses Material Text, which accepts the AnnotatedString built by accountCloserMessage.
        Text(
            modifier = Modifier
                .constrainAs(
                    messageRef,
                    HelpAccountClosureScreenHelpAccountClosureScreenClosure1x3x1(descriptionRef)
                )
                .fillMaxWidth(),
            text = accountCloserMessage(),
            fontSize = 14.sp
        )

        HorizontalDivider(
            modifier = Modifier.constrainAs(
                dividerRef,
                HelpAccountClosureScreenHelpAccountClosureScreenClosure1x4x1(messageRef)
            ),
            thickness = 1.dp,
            color = colorEDEDED
        )

        // The primary button's click handler object is built from the view model. The keep-account
        // button below follows the same pattern with a secondary style.
        FuseButton(
            modifier = Modifier
                .constrainAs(
                    closeAccountRef,
                    HelpAccountClosureScreenHelpAccountClosureScreenClosure1x5x1(dividerRef)
                )
                .fillMaxWidth(),
            onClick = HelpAccountClosureScreenHelpAccountClosureScreenClosure1x6x1(viewModel),
            buttonText = stringResource(id = R.string.help_account_closure_close_button),
            buttonType = FuseButton.PRIMARY
        )

        FuseButton(
            modifier = Modifier
                .constrainAs(
                    keepAccountRef,
                    HelpAccountClosureScreenHelpAccountClosureScreenClosure1x7x1(closeAccountRef)
                )
                .fillMaxWidth(),
            onClick = HelpAccountClosureScreenHelpAccountClosureScreenClosure1x8x1(viewModel),
            buttonText = stringResource(id = R.string.help_account_closure_keep_button),
            buttonType = FuseButton.SECONDARY
        )


    }
}

@Composable
fun accountCloserMessage(): AnnotatedString {
    return buildAnnotatedString {
        // The pieces are joined with no separators, so any spacing around the bold parts must come
        // from the string resources. The order is start, first bold, middle, second bold, end.
        append(stringResource(id = R.string.help_account_closure_message_start))
        // withStyle applies bold only to text appended inside its block, and the style is popped
        // afterwards, so the following append is plain again.
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.help_account_closure_message_bold_first))
        }
        append(stringResource(id = R.string.help_account_closure_message_middle))
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.help_account_closure_message_bold_second))
        }
        append(stringResource(id = R.string.help_account_closure_message_end))
    }
}
