/*
 * Builds the top bar from a ToolbarState that carries both what to show and the callbacks to run.
 * FuseToolbar reads an optional search view model from the flow of IToolbarViewModel and passes it
 * to ToolbarSearchBar. ToolbarSearchBar reads the search text and focus from that view model and
 * reports each edit, focus change and clear to both the view model and ToolbarState; the search
 * action goes to ToolbarState only. Without a view model the bar shows an empty, unfocused value,
 * and edits reach only ToolbarState.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.fuse.components.viewmodels.IToolbarViewModel
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.utils.CustomSearchBar

/**
 * The app's toolbar, drawn from [toolbarState]: the start icon (its tap calls startActionCallBack), the title or,
 * when the state asks for it, the search bar of the search view model that [toolbarViewModel] holds, and the
 * end action text (its tap calls endActionCallBack).
 */
@Composable
fun FuseToolbar(
    modifier: Modifier = Modifier,
    toolbarState: ToolbarState,
    toolbarViewModel: IToolbarViewModel? = null,
) {
    // Returning early composes nothing, so a hidden toolbar takes no height.
    if (!toolbarState.showToolbar) return
    // Null when there is no toolbar view model or its flow holds none. Collecting it as state
    // makes the toolbar recompose when the flow emits another search view model.
    val searchViewModel = toolbarViewModel?.toolbarFlow?.collectAsState()?.value
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(white).padding(horizontal = 4.dp).testTag("fuse_toolbar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // NONE hides the start button; any other icon draws what
        // FuseToolbarComponentToolbarContentClosure2x3 builds for this state.
        if (toolbarState.startIcon != ToolbarStartIcon.NONE) {
            IconButton(
                onClick = toolbarState.startActionCallBack,
                modifier = Modifier.testTag("toolbar_start_icon"),
                content = { FuseToolbarComponentToolbarContentClosure2x3(toolbarState)() },
            )
        }
        // weight(1f) gives the middle area all the width the start and end buttons leave, so a
        // long title ends in an ellipsis instead of pushing the buttons off.
        Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // The search bar replaces the title, and the title is then used as the search bar's
            // placeholder.
            if (toolbarState.shouldHaveSearchBar) {
                ToolbarSearchBar(toolbarState, searchViewModel)
            } else {
                FuseText(
                    modifier = Modifier.testTag("toolbar_title"),
                    text = toolbarState.title,
                    color = toolbarState.titleColor ?: black000000,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The end action is a text button whose label comes from the ToolbarEndIcon itself. A null
        // endActionTextColor falls back to black, as a null titleColor does for the title.
        if (toolbarState.endIcon != ToolbarEndIcon.NONE) {
            TextButton(onClick = toolbarState.endActionCallBack, modifier = Modifier.testTag("toolbar_end_action")) {
                FuseText(text = toolbarState.endIcon.text, color = toolbarState.endActionTextColor ?: black000000)
            }
        }
    }
}

/**
 * The search field is wired two ways: the view model supplies the shown value and focus, while
 * ToolbarState receives the same edit, focus and clear events as callbacks.
 */
@Composable
private fun ToolbarSearchBar(toolbarState: ToolbarState, searchViewModel: ISearchbarViewModel?) {
    // the home and shop toolbars hold no search view model: their bar only opens the search screen
    val value = searchViewModel?.searchFlow?.collectAsState()?.value ?: TextFieldValue("")
    // The focus passed to CustomSearchBar comes from the view model, which the field updates
    // through setFocused below; without a view model it stays false.
    val isFocused = searchViewModel?.focusFlow?.collectAsState()?.value ?: false
    val focusRequester = remember { FocusRequester() }
    // focusReady starts false, and in this code only the search-screen effect is handed it, so
    // focus is requested only on the search screen.
    val focusReady = remember { mutableStateOf(false) }
    if (toolbarState.isSearchScreen) {
        // On the search screen the field takes the focus once the screen has settled
        LaunchedEffect(Unit, FuseToolbarComponentToolbarContentClosure2x2x1x1(focusReady))
    }
    // Keyed on focusReady's value, so the request runs when that value turns true. The effect runs
    // after composition, once the field carrying focusRequester is attached.
    LaunchedEffect(focusReady.value) {
        if (focusReady.value) focusRequester.requestFocus()
    }
    CustomSearchBar(
        modifier = Modifier.fillMaxWidth().testTag("toolbar_search_bar"),
        value = value,
        isFocused = isFocused,
        placeholder = toolbarState.title,
        leadingContent = { Icon(Icons.Filled.Search, contentDescription = null, tint = color212121) },
        inputContent = {
            BasicTextField(
                value = value,
                onValueChange = {
                    searchViewModel?.setSearchTerm(it)
                    toolbarState.onSearchTextChanged(it.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Focus changes go to both the view model and ToolbarState. onFocusChanged
                        // also fires when it is first attached, reporting the initial unfocused
                        // state.
                        searchViewModel?.setFocused(it.isFocused)
                        toolbarState.onFocusChanged(it.isFocused)
                    }
                    .testTag("toolbar_search_input"),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { toolbarState.onSearchClick(value.text) }),
            )
        },
        trailingContent = {
            if (value.text.isNotEmpty()) {
                // The clear button shows only while there is text. It empties the view model's
                // term and calls onClearClick, but does not send an empty string through
                // onSearchTextChanged.
                IconButton(onClick = {
                    searchViewModel?.setSearchTerm(TextFieldValue(""))
                    toolbarState.onClearClick()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = color212121)
                }
            }
        },
    )
}
