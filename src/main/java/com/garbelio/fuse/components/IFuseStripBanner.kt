/*
 * A contract for components that accept StripBannerData through bindStripBanner.
 */
package com.garbelio.fuse.components

import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData

interface IFuseStripBanner {
    fun bindStripBanner(data: StripBannerData)
}
