package com.garbelio.offers.ui

/** No content type distinction for exclusive list items. */
internal val emptyContentType: (Any?) -> Nothing? = { null }
