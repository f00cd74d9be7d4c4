package com.garbelio.fuse.extensions

import androidx.compose.foundation.pager.PagerState

/** How far [page] is from the pager's current scroll position, in pages (0 when it is the settled current page). */
fun PagerState.offsetForPage(page: Int): Float = (currentPage - page) + currentPageOffsetFraction
