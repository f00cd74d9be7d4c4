/*
 * Builds the offers list screen with Jetpack Compose. OffersListRoute gets a Hilt view model, sets
 * its toolbar, asks it to recheck the user on each ON_START, and hands it to OffersListScreen.
 * OffersListScreen collects the view model's two StateFlows as State objects and passes them,
 * along with the view model as interaction handler, into a closure that builds the
 * ConstraintLayout content. ExclusiveOfferListItem draws one offer as an optional expiry line
 * above a tappable banner, and the tap is reported back through the same interaction interface.
 * The banner helpers give fixed styling, and the sample functions build fixed offers.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.offers.Prompt
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.domain.utils.DateUtils
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.commonui.BannerData
import com.garbelio.fuse.commonui.BannerType
import com.garbelio.fuse.commonui.IconBanner
import com.garbelio.fuse.components.FuseText
import androidx.compose.material.icons.filled.Payments
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersListScreenViewModel
import java.util.Date

/**
 * Draws one offer as a full-width column starting 16dp below whatever is above it; the viewModel
 * parameter is used only to report a tap on the banner.
 */
@Composable
fun ExclusiveOfferListItem(offer: OfferContent, viewModel: IOffersListScreenInteractionInterface) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The expiry line appears only when the offer has an expiry date; when expires is null the
        // banner is still drawn, with nothing above it.
        offer.detail.expires?.let {
            // The localized prefix is joined directly to the formatted date, so any space between
            // them has to come from the string resource.
            FuseText(
                text = stringResource(R.string.offer_expires_prefix) + DateUtils.getDateAndMonthWithYear(it),
                color = black000000,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }

        // loadingState is fixed to LOADED, so this item never shows a loading placeholder;
        // remember keyed on viewModel and offer keeps the same click lambda across recompositions
        // until either key changes.
        IconBanner(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            loadingState = LoadingState.LOADED,
            title = offer.prompt?.title.toString(),
            subtitle = offer.prompt?.body.toString(),
            bannerData = getExclusiveOffersBanner(),
            bannerClicked = remember(viewModel, offer) { { viewModel.onOfferSelected(offer) } }
        )
    }
}

/**
 * The screen below depends only on IOffersListScreenInteractionInterface, so the Hilt view model
 * is created and wired up here.
 */
@Composable
fun OffersListRoute() {
    val offersListViewModel: OffersListScreenViewModel = hiltViewModel()

    // This call runs on every recomposition of the route; the remembered back callback stays the
    // same instance for as long as the view model does.
    offersListViewModel.setToolbarState(ToolbarState(
        endIcon = ToolbarEndIcon.NONE,
        title = stringResource(R.string.offers_list_title),
        startActionCallBack = remember(offersListViewModel) { { offersListViewModel.popBackStack() } },
        startIcon = ToolbarStartIcon.BACK_ARROW
    ))

    // Only ON_START is acted on, so checkUserChanged runs each time the screen starts again; every
    // other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> offersListViewModel.checkUserChanged()
            else -> {}
        }
    }

    OffersListScreen(viewModel = offersListViewModel)

}

@Composable
fun OffersListScreen(viewModel: IOffersListScreenInteractionInterface) {

    // The State holders themselves are passed on rather than their current values, so the layout
    // code reads .value where it needs it.
    val offersState = viewModel.offersState.collectAsState()
    val loadingState = viewModel.loadingState.collectAsState()


    // The scroll state is remembered across recompositions; white is used for both the container
    // and content colors.
    Scaffold(
        modifier = Modifier
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .fillMaxSize(),
        containerColor = white,
        contentColor = white
    ) {
        // padding(it) applies the content padding that the Scaffold supplies.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            // The closure is invoked with this ConstraintLayout scope, so the constraint blocks it
            // creates can link to parent and to each other's references.
            OffersListScreenOffersListScreenInvokeInlinedConstraintLayoutClosure1x2(
                offersType = offersState,
                offers = loadingState,
                interaction = viewModel
            ).invoke(this)
        }
    }
}

/**
 * Identical to getExclusiveOffersBanner except for the Payments icon; both use the DoubleLine
 * banner type and the same colors.
 */
@Composable
fun getCliOffersBanner(): BannerData {
    return BannerData(
        icon = Icons.Filled.Payments,
        iconBackgroundColor = colorVeryDE007B,
        iconColor = white,
        bannerType = BannerType.DoubleLine
    )
}

@Composable
fun getExclusiveOffersBanner(): BannerData {
    return BannerData(
        icon = Icons.Filled.CardGiftcard,
        iconBackgroundColor = colorVeryDE007B,
        iconColor = white,
        bannerType = BannerType.DoubleLine
    )
}

/**
 * Builds a fixed sample offer whose prompt and offer share the given type; the first constructor
 * argument is passed as null.
 */
fun sampleOfferExpiring2024(
    offerType: OfferType
) = OfferContent(
    null,
    prompt = Prompt(
        title = "This is a title",

        body = "This is some body text dajfd feaekf dwanlfea dfwqe",
        type = offerType
    ),
    type = offerType,
    detail = OfferContent.Details(
        // Deprecated Date(year - 1900, month, day) constructor
        expires = Date(124, 12, 11)
    )
)

/**
 * Same as sampleOfferExpiring2024 except the year argument is one higher, so the expiry falls one
 * year later.
 */
fun sampleOfferExpiring2025(
    offerType: OfferType
) = OfferContent(
    null,
    prompt = Prompt(
        title = "This is a title",
        body = "This is some body text dajfd feaekf dwanlfea dfwqe",
        type = offerType
    ),
    type = offerType,
    detail = OfferContent.Details(
        // Deprecated Date(year - 1900, month, day) constructor
        expires = Date(125, 12, 11)
    )
)
