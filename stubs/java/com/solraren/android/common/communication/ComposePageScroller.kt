// Stand-in for the Solraren SDK's contract of a Compose scroller that is scrolled page by page (not served by any
// registry): the members that VerticalScroller implements.
package com.solraren.android.common.communication

import android.graphics.Rect

interface ComposePageScroller {
    val containerId: String
    val scrollabeRect: Rect
    val pageCount: Int
    val startPosition: Int

    suspend fun scrollPages(scrollListener: suspend (index: Int) -> Unit)
}
