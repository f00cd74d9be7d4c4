/*
 * Holds fixed integer heights and paddings for subheadline, headline, description (short, medium,
 * long) and terms text blocks.
 */
package com.garbelio.domain.repository.homescreen.amplience

object AmplienceValues {
    const val SUBHEADLINE_HEIGHT = 16
    const val SUBHEADLINE_PADDING = 4
    const val HEADLINE_HEIGHT = 22
    const val HEADLINE_PADDING = 16
    const val DESCRIPTION_SHORT_HEIGHT = 16
    const val DESCRIPTION_MEDIUM_HEIGHT = 32
    const val DESCRIPTION_LONG_HEIGHT = 48
    const val DESCRIPTION_PADDING = 8
    const val TERMS_HEIGHT = 12
    const val TERMS_PADDING = 8
}
