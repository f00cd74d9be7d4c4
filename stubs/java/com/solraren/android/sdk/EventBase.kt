// Stand-in for the Solraren SDK's base of gesture events and their builders, and of
// enum-keyed events (not served by any registry): the members SwipeEvent, UnresponsiveTapEvent and ViewToViewProcessor
// use.
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

internal abstract class EventBase(builder: Builder<*>) {
    val type = builder.type

    abstract fun logEvent()

    abstract class Builder<T>(val type: Int) {
        abstract fun build(): EventBase
    }

    companion object {
        val logger = Logger("Event")
    }
}

internal abstract class EnumEventBase<T : Enum<T>>
