package com.garbelio.fuse.components

/** A page of the pagination row: its number, the selected page and on which side an ellipsis goes. */
data class PageButton(
    val countValue: Int,
    val selectedPage: Int,
    val ellipse: Ellipse? = null,
)
