/*
 * Renders the help section screen. HelpSectionRoute gets a HelpSectionViewModel, logs a screen
 * view and sets a back-arrow toolbar once, then hosts HelpSectionScreen inside a white Scaffold.
 * HelpSectionScreen collects the view model's sections flow and shows a centred progress bar while
 * loading, the list on success, or a service-unavailable error. The screen and its rows reach the
 * view model only through IHelpSectionInteractionInterface, and each row reports its tap through
 * onSectionSelected.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.ripple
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpSectionViewModel
import com.garbelio.help.viewmodel.HelpSectionViewState

@Composable
fun HelpSectionRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
   val helpSectionViewModel = hiltViewModel<HelpSectionViewModel>()

   // The title is resolved here because stringResource is composable and cannot be called inside
   // the LaunchedEffect coroutine.
   val title = stringResource(R.string.help_section_title)
   // The key is a constant, so tracking and toolbar setup run once when the route enters
   // composition, not on every recomposition; they run again only if the route leaves and
   // re-enters composition.
   LaunchedEffect(true) {
      // Update toolbar for appropriate Nav
      helpSectionViewModel.trackScreenView()

      // The back arrow's callback delegates to navigateBack, and no end icon is shown.
      val updateToolbar = ToolbarState(
         endIcon = ToolbarEndIcon.NONE,
         title = title,
         startActionCallBack = { helpSectionViewModel.navigateBack() },
         startIcon = ToolbarStartIcon.BACK_ARROW
      )

      helpSectionViewModel.setToolbarState(updateToolbar)
   }

   Scaffold(
      containerColor = white,
   ) { innerPadding ->
      Box(
         modifier = Modifier
            .padding(innerPadding)
      ) {
         // The same view model instance is passed on, typed as the interaction interface.
         HelpSectionScreen(
            connectionSettingsUseCase = connectionSettingsUseCase,
            viewModel = helpSectionViewModel
         )
      }
   }
}

@Composable
fun HelpSectionScreen(
   connectionSettingsUseCase: IConnectionSettingsUseCase,
   viewModel: IHelpSectionInteractionInterface,
) {
   // Each new value emitted by sections recomposes the screen and re-evaluates the when below.
   val viewModelState by viewModel.sections.collectAsState()
   // The use case is assigned on every recomposition, but hiltViewModel returns the same instance
   // for the same owner, so it only receives the same value again.
   val errorPromptViewModel = hiltViewModel<ErrorPromptViewModel>().apply {
      this.connectionSettingsUseCase = connectionSettingsUseCase
   }

   // Binding the value to state lets the Success branch read content through a smart cast; any
   // state not matched below renders nothing.
   when (val state = viewModelState) {
      is HelpSectionViewState.Loading -> {
         Box(
            modifier = Modifier
               .fillMaxSize(),
         ) {
            CircularIndeterminateProgressBar(
               true,
               colorVeryDE007B,
               Modifier
                  .align(Alignment.Center)
            )
         }
      }

      is HelpSectionViewState.Success -> {
         // content may be null, and HelpSectionList handles that case.
         HelpSectionList(
            list = state.content,
            viewModel = viewModel,
         )
      }

      is HelpSectionViewState.Error -> {
         // The error view is driven by errorPromptViewModel, which holds the connection settings
         // use case set above.
         com.garbelio.fuse.commonui.ErrorServiceUnavailable(errorPromptViewModel, null)
      }

      else -> {

      }
   }
}

@Composable
fun HelpSectionList(
   list: List<HelpSection>?,
   viewModel: IHelpSectionInteractionInterface,
) {
   // A null list draws nothing at all, while an empty list draws an empty LazyColumn.
   list?.let { nullCheckedList ->
      LazyColumn {

         // No key is given, so rows are tracked by position; if the list is reordered, remembered
         // row state follows the index, not the section.
         items(nullCheckedList) { helpSection ->
            HelpSectionListItem(
               helpSection = helpSection,
               viewModel = viewModel,
            )
         }
      }
   }
}

@Composable
fun HelpSectionListItem(
   helpSection: HelpSection,
   viewModel: IHelpSectionInteractionInterface
) {
   // The whole row is the click target, with a ripple in the accent colour, and each row is at
   // least 70dp tall.
   ConstraintLayout(
      modifier = Modifier
         .combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = colorVeryDE007B),
            role = Role.Button,
            onClick = {
               viewModel.onSectionSelected(helpSection)
            }
         )
         .fillMaxWidth()
         .heightIn(min = 70.dp)
   ) {

      // All three references are created even when the chevron is not drawn.
      val (title, chevron, divider) = createRefs()

      // The title is limited to one line and ends in an ellipsis when it is too long.
      FuseText(
         modifier = Modifier
            .constrainAs(title, HelpSectionScreenHelpSectionListItemClosure3x1x1)
            .fillMaxWidth(),
         text = helpSection.title,
         color = black000000,
         fontSize = 16.sp,
         overflow = TextOverflow.Ellipsis,
         maxLines = 1
      )

      // This is an exact, case-sensitive match, so a row of any other type gets no chevron but can
      // still be clicked.
      if (helpSection.type == "section") {
         Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = null,
            modifier = Modifier
               .constrainAs(chevron, HelpSectionScreenHelpSectionListItemClosure3x2x1),
            tint = colorD3D3D3Alias
         )
      }

      // The divider's constraints take the title reference, so the divider is placed relative to
      // the title.
      HorizontalDivider(
         modifier = Modifier
            .constrainAs(divider, HelpSectionScreenHelpSectionListItemClosure3x3x1(title)),
         thickness = 1.dp,
         color = colorEDEDED
      )
   }
}
