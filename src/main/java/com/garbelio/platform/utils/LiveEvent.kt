package com.garbelio.platform.utils

/**
 * A value posted through LiveData that is handled once: [consumeContent] hands it out the first time, then null.
 */
class LiveEvent<out T>(private val content: T) {
    private var consumed = false

    fun consumeContent(): T? = if (consumed) null else content.also { consumed = true }
}
