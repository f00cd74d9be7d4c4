/*
 * Renders the sponsored banner only after the view model has emitted content with a non-empty
 * image URL, and sends the banner's view and tap events back to that view model.
 */
package garbelio.criteo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.components.FuseLoadingImage
import garbelio.criteo.viewmodel.CriteoBannerInteractionInterface

/** Criteo display banner: the sponsored image, a view beacon once shown, the click beacon and link on tap. */
@Composable
fun CriteoBanner(modifier: Modifier = Modifier, viewModel: CriteoBannerInteractionInterface) {
    // Null content returns before anything is drawn. collectAsState recomposes when the flow
    // emits, so the banner appears once content arrives.
    val content = viewModel.bannerContentFlow.collectAsState().value ?: return
    if (content.image.isEmpty()) return
    // Keyed on content, so onBannerViewed runs once for each distinct content value, not on every
    // recomposition.
    LaunchedEffect(content) { viewModel.onBannerViewed(content) }
    FuseLoadingImage(
        modifier = modifier.fillMaxWidth().testTag("criteo_banner").clickable { viewModel.onBannerClicked(content) },
        contentScale = ContentScale.FillWidth,
        imageUrl = content.image,
        loadingState = viewModel.loadingState.collectAsState().value,
    )
}
