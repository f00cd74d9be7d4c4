/*
 * Pairs an event name with an Android Bundle of parameters, empty by default.
 */
package com.garbelio.domain.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

data class CarouselPayload(
    val bundle: Bundle = bundleOf(),
    val event: String,
)
