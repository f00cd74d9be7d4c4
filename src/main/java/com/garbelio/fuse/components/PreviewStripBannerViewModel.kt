package com.garbelio.fuse.components

import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData

/**
 * Gives preview code an IFuseStripBanner whose binding has no effect.
 */
class PreviewStripBannerViewModel : IFuseStripBanner {
    // Previews have nothing to bind.
    override fun bindStripBanner(data: StripBannerData) {
    }
}
