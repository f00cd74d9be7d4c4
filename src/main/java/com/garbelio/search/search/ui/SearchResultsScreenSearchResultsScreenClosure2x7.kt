/*
 * Composable slot lambda that renders SearchPostGridContent with the captured view model and four
 * State holders, one of them a nullable product-card list.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.PageModel

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchResultsScreenClosure2x7(
    private val viewModel: SearchResultsViewModel,
    private val firstState: State<PageModel>,
    private val secondState: State<String>,
    private val thirdState: State<Boolean>,
    private val fourthState: State<List<ProductCardData>?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The order differs from the pre-grid slot: the PageModel state comes first here, then the
        // String, Boolean and card-list states. All are passed unread, so reads happen in the
        // callee.
        SearchPostGridContent(
            viewModel,
            firstState,
            secondState,
            thirdState,
            fourthState
        )
    }
}
