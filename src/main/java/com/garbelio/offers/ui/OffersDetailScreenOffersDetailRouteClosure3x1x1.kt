/*
 * A composable lambda object that, when invoked, shows the detail screen matching the offer's type
 * and passes it the view model and the offer content.
 */
package com.garbelio.offers.ui

import androidx.compose.runtime.Composable
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel

internal class OffersDetailScreenOffersDetailRouteClosure3x1x1(
    private val content: OfferContent,
    private val viewModel: OffersDetailScreenViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke(){
                when (content.type) {
                    OfferType.EXCLUSIVE -> ExclusiveOffersDetailScreen(
                        viewModel,
                        content
                    )

                    OfferType.ACCOUNT -> AccountOffersDetailScreen(
                        viewModel,
                        content
                    )

                    // Loyalty offers render nothing here, so the slot stays empty.
                    OfferType.LOYALTY -> {}
                }
    }
}
