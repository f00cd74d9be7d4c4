/*
 * Shows a two-page horizontal pager beneath the tabs drawn by LoginViewPagerColumns. invoke
 * remembers an isFirstPage flag, a two-page PagerState and a coroutine scope, and it hands the
 * flag and two tab handlers to the tabs. A tab tap goes through showFirstPage or showSecondPage.
 * These hide the keyboard and clear focus. Only when the selection changes do they flip the flag
 * and launch a block built from the pager state. Swipes update the same state in the other
 * direction, because a LaunchedEffect writes page == 0 back into the flag.
 */
package com.garbelio.login.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.garbelio.login.viewmodel.RegistrationViewModel
import com.garbelio.login.viewmodel.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A composable content lambda that takes the padding its host supplies. The constructor captures
 * the keyboard controller, the focus manager and both view models so that invoke can pass them to
 * the tab handlers and the page content.
 */
internal class LoginViewPagerLoginViewPagerClosure3(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val signInViewModel: SignInViewModel,
    private val registrationViewModel: RegistrationViewModel
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Starts as true to match page 0, which is the pager's default initial page. remember
        // keeps the value across recompositions.
        val isFirstPage = remember { mutableStateOf(true) }
        // The pageCount lambda fixes the pager at exactly two pages, 0 and 1, which is what the
        // page == 0 test below relies on.
        val pagerState = rememberPagerState(pageCount = { 2 })
        // This scope is tied to the composition, so any launched page change is cancelled when
        // this content leaves.
        val scope = rememberCoroutineScope()

        val onSignInTab = {
            showFirstPage(keyboardController, focusManager, scope, isFirstPage, pagerState)
        }

        val onRegisterTabClick = {
            showSecondPage(keyboardController, focusManager, scope, isFirstPage, pagerState)
        }

        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoginViewPagerColumns(
                registrationState = isFirstPage.value,
                onSignInTabClick = onSignInTab,
                onRegisterTabClick = onRegisterTabClick,
            )
            // For each page index, the pager builds a fresh
            // LoginViewPagerLoginViewPagerClosure3x1x3 from the two view models and invokes it
            // with the pager scope and that index.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pageContent = { LoginViewPagerLoginViewPagerClosure3x1x3(signInViewModel, registrationViewModel)(this, it) }
            )

            // Keeps the tab selection in sync when the user swipes between pages.
            LaunchedEffect(pagerState) {
                // snapshotFlow emits only when currentPage changes. For example, a swipe to page 1
                // sets the flag to false, so a later Register tap only hides the keyboard and
                // launches nothing.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    isFirstPage.value = page == 0
                }
            }
        }
    }
}

/**
 * The keyboard and focus are cleared on every tap, even on the tab that is already selected. The
 * flag is set before the launch, so a quick second tap sees true and starts no second launch.
 */
private fun showFirstPage(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scope: CoroutineScope,
    isFirstPage: MutableState<Boolean>,
    pagerState: PagerState
) {
    keyboardController?.hide()
    focusManager.clearFocus()
    if (isFirstPage.value.not()) {
        isFirstPage.value = true
        scope.launch(block = LoginViewPagerLoginViewPagerClosure3x1x1x1x1(pagerState))
    }
}

/**
 * The mirror of showFirstPage for page 1: it launches only when the flag was still true, then sets
 * the flag to false first.
 */
private fun showSecondPage(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scope: CoroutineScope,
    isFirstPage: MutableState<Boolean>,
    pagerState: PagerState
) {
    keyboardController?.hide()
    focusManager.clearFocus()
    if (isFirstPage.value) {
        isFirstPage.value = false
        scope.launch(block = LoginViewPagerLoginViewPagerClosure3x1x2x1x1(pagerState))
    }
}
