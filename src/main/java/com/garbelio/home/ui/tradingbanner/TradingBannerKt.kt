/*
 * Shows the first advertising slot from the view model's configuration as a full-width banner
 * image loaded from its URL, with 8.dp of top padding. Tapping the banner navigates to that slot's
 * path. Only the first slot is used; further entries are ignored, and when the list is empty
 * nothing at all is emitted. The configuration flow is collected here, so a new configuration
 * recomposes the banner with the current first slot.
 */
package com.garbelio.home.ui.tradingbanner

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size

import com.garbelio.data.externalconfig.TradingBanner
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.home.viewmodel.IHomeScreenViewModel

@Composable
fun TradingBanner(viewModel: IHomeScreenViewModel) {
    // Collecting in composition means each new configuration emission re-reads advertisingSlots
    // and recomposes.
    val tradingBanner = viewModel.configurationFlow.collectAsState().value.advertisingSlots
    // With no slots, no composable is emitted and the banner occupies no space.
    if (tradingBanner.isNotEmpty()) {
        val currentCardBanner: TradingBanner = tradingBanner.first()
        // indication = null removes visual press feedback; the remembered interaction source
        // survives recomposition, and Role.Button exposes the banner to accessibility services as
        // a button. ContentScale.Inside only scales the image down to fit, never up.
        FuseLoadingImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = {
                        viewModel.navigateToProductScreen(currentCardBanner.path)
                    },
                ),
            contentDescription = currentCardBanner.description,
            contentScale = ContentScale.Inside,
            imageUrl = currentCardBanner.image,
        )
    }
}
