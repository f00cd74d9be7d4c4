/*
 * Produces the lazy list item lambda for account offers. Each index is looked up in offers, and
 * only ACCOUNT entries draw an IconBanner with vertical padding, the prompt's title and body, and
 * a click callback. Entries of any other type emit nothing but still take an index.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.fuse.commonui.IconBanner
import com.garbelio.fuse.model.LoadingState

/** Per-item row that shows account offers as banners. */
internal fun accountOfferItemContent(
    offers: List<OfferContent>,
    interaction: IOffersListScreenInteractionInterface,
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val offer = offers[index]
        if (offer.type == OfferType.ACCOUNT) {
            // The click lambda is remembered with interaction and offer as keys, so recomposition
            // reuses the same callback until either one changes. A change makes accountBannerClick
            // wrap the new offer.
            IconBanner(
                modifier =
                    Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                bannerData = getCliOffersBanner(),
                title = offer.prompt?.title.toString(),
                loadingState = LoadingState.LOADED,
                subtitle = offer.prompt?.body.toString(),
                bannerClicked = remember(interaction, offer) { accountBannerClick(interaction, offer) },
            )
        }
    }
