/*
 * Declares the carousel contract: product card callbacks plus observable sponsored content and
 * loading state for the carousel.
 */
package garbelio.criteo.viewmodel

import com.garbelio.domain.model.recommendations.criteo.CriteoContent
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.StateFlow

interface CriteoInteractionInterface :
    ProductCardInteractionInterface {
    val contentFlow: StateFlow<CriteoContent?>
    val loadingState: StateFlow<LoadingState>
}
