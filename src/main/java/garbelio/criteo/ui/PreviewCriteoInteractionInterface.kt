/*
 * Supplies a fixed CriteoInteractionInterface for previews. Its content flow holds five preview
 * product cards and its loading state is LOADED, so CriteoCarousel draws a full row. The click,
 * view, link and retry callbacks do nothing. onSearchChanged only stores the last value it gets,
 * and productMap exposes a private mutable map.
 */
package garbelio.criteo.ui

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.criteo.CriteoContent
import com.garbelio.fuse.commonui.previewProductCardData
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import garbelio.criteo.viewmodel.CriteoInteractionInterface

/**
 * Left open, so subclasses can override single callbacks.
 */
open class PreviewCriteoInteractionInterface: CriteoInteractionInterface {
    override fun onProductViewed(product: ProductCardData, index: Int) {}

    /**
     * CriteoCarousel passes each card's screen position here, so after a row is composed this
     * holds the position of the card composed last.
     */
    override fun onSearchChanged(searchQuery: String) {
        screenPosition = searchQuery
    }

    override fun onProductClicked(product: ProductCardData) {}

    override fun onLinkClicked(url: String) {}

    override val loadingState: StateFlow<LoadingState>
        get() = MutableStateFlow(LoadingState.LOADED)

    /**
     * Each read builds a new flow and a new list of five cards.
     */
    override val contentFlow: StateFlow<CriteoContent?>
        get() = MutableStateFlow(
            CriteoContent(
                products = listOf(
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData()
                )
            )
        )

    override fun onRetry() {}

    /**
     * Reads and writes through productMap act on the private cache. The cache starts empty and
     * keeps its entries for the life of this instance.
     */
    override val productMap: MutableMap<String, ProductCardData>
        get() = cache

    private val cache = mutableMapOf<String, ProductCardData>()

    private var screenPosition = ""
}
