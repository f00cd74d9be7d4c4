/*
 * Renders offer detail screens. OffersDetailRoute gets its view model from Hilt, rechecks the user
 * on each ON_START, and reads the current offer once. It then sets the toolbar title and hands off
 * to OffersDetailScreenOffersDetailRouteClosure3x1x1. The exclusive and account variants both
 * build on OfferDetailColumn. They differ in the title and body they pass and in the extra content
 * slotted below the body. The column adds the action and terms buttons and composes the terms
 * modal.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.utils.DateUtils
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel

@Composable
fun OffersDetailRoute() {
    val viewModel: OffersDetailScreenViewModel = hiltViewModel()
    // checkUserChanged runs on every ON_START, including a return from the background, not only on
    // first display.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_START) viewModel.checkUserChanged()
    }
    // remember keyed on the view model reads the offer once per view model, so later changes to
    // the current offer do not reach this screen. A null offer returns early and shows nothing.
    val content = remember(viewModel) { viewModel.getCurrentOffer() } ?: return
    // Keyed on content, so the toolbar title is set once for this offer.
    LaunchedEffect(content) { viewModel.showDetailToolbar(content.detail.title) }
    OffersDetailScreenOffersDetailRouteClosure3x1x1(content, viewModel).invoke()
}

@Composable
internal fun ExclusiveOffersDetailScreen(viewModel: OffersDetailScreenViewModel, content: OfferContent) {
    OfferDetailColumn(viewModel, content, content.detail.title, content.detail.description) {
        // The code block appears only for a non-empty code. Its expiry text is the formatted
        // expires date when present, otherwise the offer's period string.
        if (content.detail.code.isNotEmpty()) {
            OffersCode(
                modifier = Modifier.padding(top = 16.dp),
                code = content.detail.code,
                expiryDate = content.detail.expires?.let { DateUtils.getDayMonthYear(it) } ?: content.detail.period,
                onClick = {}
            )
        }
    }
}

@Composable
internal fun AccountOffersDetailScreen(viewModel: OffersDetailScreenViewModel, content: OfferContent) {
    // Title and body come from the optional prompt and show as empty text when the prompt or field
    // is null. The note is shown only when it is non-empty.
    OfferDetailColumn(viewModel, content, content.prompt?.title.orEmpty(), content.prompt?.body.orEmpty()) {
        content.prompt?.note?.takeIf { it.isNotEmpty() }?.let {
            FuseText(modifier = Modifier.padding(top = 16.dp), text = it, fontSize = 12.sp, color = black000000)
        }
    }
}

@Composable
private fun OfferDetailColumn(
    viewModel: OffersDetailScreenViewModel,
    content: OfferContent,
    title: String,
    body: String,
    extra: @Composable () -> Unit
) {
    // Terms visibility is local to this column and starts hidden. Nothing in this column sets it
    // back to false.
    var showTerms by remember { mutableStateOf(false) }
    // verticalScroll comes before padding, so the 16 dp inset scrolls with the content.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        FuseText(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = black000000)
        FuseText(modifier = Modifier.padding(top = 8.dp), text = body, fontSize = 14.sp, color = black000000)
        extra()
        // The action button appears only when the offer's action has a label. Tapping it passes
        // the whole offer to navigateToOffer.
        if (content.detail.action.label.isNotEmpty()) {
            FuseButton(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                onClick = { viewModel.navigateToOffer(content) },
                buttonText = content.detail.action.label,
                buttonType = com.garbelio.fuse.components.FuseButton.PRIMARY
            )
        }
        // The terms button appears only for non-empty terms. It tells the view model the terms are
        // expanded, then sets the local flag that composes the modal.
        if (content.detail.terms.isNotEmpty()) {
            FuseButton(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                onClick = { viewModel.setExpanded(true); showTerms = true },
                buttonText = stringResource(R.string.offers_terms_title),
                buttonType = com.garbelio.fuse.components.FuseButton.TERTIARY
            )
        }
    }
    // The modal is composed as a sibling of the Column, so it is not part of the scrolling
    // content.
    if (showTerms) OffersTermsModalLayout(terms = content.detail.terms, viewModel = viewModel)
}
