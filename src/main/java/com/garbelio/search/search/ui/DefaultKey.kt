package com.garbelio.search.search.ui

/** Default content type for a lazy list item: always null. */
object DefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every list item gets the same null content type.
     */
    override fun invoke(p1: Any?) = null
}
