package com.garbelio.offers.ui

/** No content type distinction for account banner items. */
internal val noContentType: (Any?) -> Nothing? = { null }
