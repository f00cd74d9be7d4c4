/*
 * Keeps a live map of saved product ids and toggles a product's saved state when its save icon is
 * clicked. On creation, the view model starts collecting the repository's saved-id flow and
 * republishes each list as a map in a StateFlow, which the UI reads through saveStateFlow(). A
 * click checks that map to decide between removing and adding, and sends a wishlist analytics
 * event only when adding.
 */
package com.garbelio.save.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.AddToWishlistAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.fuse.components.SaveIconInteractionInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SflProductViewModel @Inject constructor(
    private val saveForLaterRepository: ISaveForLaterRepository,
    private val analytics: AnalyticsService
): ViewModel(), SaveIconInteractionInterface {

    override fun isSaveForLaterEnabled(): Boolean {
        return saveForLaterRepository.isSaveForLaterEnabled()
    }

    /**
     * Only the keys carry meaning, and every value is true; for example, ids ["a", "b"] become
     * {"a"=true, "b"=true}.
     */
    private val savedItemsFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    override fun saveStateFlow(): StateFlow<Map<String, Boolean>> {
        return savedItemsFlow
    }

    /**
     * Collection starts as soon as the view model is built and runs in viewModelScope until the
     * view model is cleared.
     */
    init {
        this.getAllSavedItems()
    }

    private fun getAllSavedItems() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {

                    // Each emission replaces the whole map rather than merging into it, so an id
                    // missing from the latest list is no longer treated as saved.
                    saveForLaterRepository.getAllSavedIds().collect { productIdList ->
                        savedItemsFlow.value = productIdList.associateBy({ it }, { true })
                    }

                } catch (ex: Exception) {

                    // If the flow throws, collection ends and the map keeps its last published
                    // value.
                    return@withContext

                }
            }
        }
    }

    override fun onSaveIconClick(productCardData: ProductCardData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The map is not changed here; it only reflects the click once the repository's
                // flow emits again, and a null id is looked up as "".
                if (savedItemsFlow.value.containsKey(key = productCardData.id ?: "")) {
                    saveForLaterRepository.removeItem(productCardData)
                } else {
                    saveForLaterRepository.addItem(productCardData)

                    // The event is sent only on the add path, after addItem returns, with
                    // oldPrice.price as the unit price.
                    analytics.sendAnalyticsEvent(
                        AddToWishlistAnalyticsEvent(
                            itemId = productCardData.id.toString(),
                            itemName = productCardData.description,
                            unitPrice = productCardData.oldPrice.price
                        )
                    )
                }
            }
        }
    }
}
