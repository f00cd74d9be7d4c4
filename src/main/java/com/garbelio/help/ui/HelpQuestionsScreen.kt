/*
 * Shows the questions of one help section and sends the user's choice back to a view model.
 * HelpQuestionsRoute gets its view models from Hilt, sets the toolbar once and hosts
 * HelpQuestionsScreen inside a Scaffold. The screen collects the view model's questions state and
 * shows a list, a service-unavailable prompt or a centred spinner. The list puts a section header
 * first and then one clickable row per question, and a tap calls onQuestionSelected. The error
 * prompt view model gets its connection settings use case from the screen on every recomposition,
 * before the error view can use it.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.color545454
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpQuestionViewState
import com.garbelio.help.viewmodel.HelpQuestionsViewModel

@Composable
fun HelpQuestionsRoute(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val helpQuestionsViewModel: HelpQuestionsViewModel = hiltViewModel()

    val errorViewModel = hiltViewModel<ErrorPromptViewModel>()

    // The title is resolved here because stringResource is composable and cannot be called from
    // inside the LaunchedEffect coroutine below.
    val toolbarTitle = stringResource(R.string.help_questions_title)

    // The key is the constant true, so this runs once each time the route enters composition and
    // not on every recomposition.
    LaunchedEffect(key1 = true) {
        helpQuestionsViewModel.setToolbarState(
            ToolbarState(
                title = toolbarTitle,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = {
                    helpQuestionsViewModel.navigateBack()
                },
                endIcon = ToolbarEndIcon.NONE
            ))
    }

    // innerPadding is applied through the Box so the screen content stays clear of any Scaffold
    // slots.
    Scaffold(
        containerColor = white
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            HelpQuestionsScreen(
                connectionSettingsUseCase = connectionSettingsUseCase,
                viewModel = helpQuestionsViewModel,
                errorPromptViewModel = errorViewModel
            )
        }
    }
}

@Composable
fun HelpQuestionsScreen(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    viewModel: IHelpQuestionsInteractionInterface,
    errorPromptViewModel: ErrorPromptViewModel
) {
    // Every new state the view model emits recomposes this function and picks the matching branch
    // below.
    val questions by viewModel.questions.collectAsState()

    // This assignment runs before the when, so the error branch always reads a use case already
    // set during this composition.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    when (val viewState = questions) {
        is HelpQuestionViewState.Success -> {
            HelpQuestionList(
                helpSection = viewState.content,
                viewModel = viewModel
            )
        }
        is HelpQuestionViewState.Error -> {
            // A null remoteError leaves the prompt with no specific remote error to show.
            ErrorServiceUnavailable(viewModel = errorPromptViewModel, remoteError = null)
        }
        is HelpQuestionViewState.Loading -> {
            // fillMaxSize gives the spinner the whole content area, so Alignment.Center places it
            // in the middle of the screen.
            Box(modifier = Modifier.fillMaxSize()) {
                CircularIndeterminateProgressBar(
                    true,
                    color = colorVeryDE007B,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
fun HelpQuestionList(
    helpSection: HelpSection,
    viewModel: IHelpQuestionsInteractionInterface
) {
    // The header is always the first lazy item. With an empty questions list, only the header is
    // shown.
    LazyColumn {
        item {
            HelpQuestionHeader(
                helpSection = helpSection
            )
        }

        // No key is given, so rows are identified by their position in the list.
        items(items = helpSection.questions) { question ->
            HelpQuestionListItem(
                helpQuestion = question,
                viewModel = viewModel
            )
        }
    }
}

@Composable
fun HelpQuestionHeader(
    helpSection: HelpSection
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(white)
    ) {
        // The title is limited to one line. The 18dp top and bottom padding together with the 50dp
        // minimum height keep the header height steady.
        FuseText(
            text = helpSection.title,
            fontSize = 16.sp,
            color = color212121,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp, top = 18.dp, bottom = 18.dp),
            maxLines = 1
        )
    }
}

@Composable
fun HelpQuestionListItem(
    helpQuestion: HelpQuestion,
    viewModel: IHelpQuestionsInteractionInterface
) {
    // remember keeps one interaction source per row across recompositions. Only onClick is set, so
    // long presses and double taps do nothing extra.
    ConstraintLayout(
        modifier = Modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = colorVeryDE007B
                ),
                role = Role.Button,
                onClick = {
                    viewModel.onQuestionSelected(helpQuestion)
                }
            )
            .fillMaxWidth()
            .heightIn(min = 70.dp)
    ) {
        // createRefs returns three references, used below for the text, the divider and the arrow.
        val (questionText, divider, rightArrow) = createRefs()

        FuseText(
            text = helpQuestion.question,
            fontSize = 16.sp,
            color = color545454,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.constrainAs(questionText) {
                start.linkTo(parent.start)
                end.linkTo(rightArrow.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints

            }.padding(start = 16.dp, top = 18.dp, bottom = 18.dp)
        )

        // The content description is null, so screen readers use the row's Button role and the
        // question text rather than the icon.
        Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = null,
            tint = black000000,
            modifier = Modifier.constrainAs(rightArrow) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
        )

        // The divider's bottom is linked to the text's bottom, which includes the text's 18dp
        // bottom padding, so the line sits at the bottom edge of the text area and starts 16dp in
        // from the left.
        HorizontalDivider(
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(questionText.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp),
            thickness = 1.dp,
            color = white
        )
    }
}
