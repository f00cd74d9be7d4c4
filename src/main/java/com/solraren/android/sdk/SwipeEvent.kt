/*
 * Holds a swipe's direction, path, velocity and distance copied from its Builder, and logs a
 * verbose line with the direction and the last path segment.
 */
package com.solraren.android.sdk

internal class SwipeEvent(builder: Builder) : EventBase(builder) {
    private val distance: Int

    @JvmField
    val direction: Int

    @JvmField
    val path: String

    private val velocity: Int

    override fun logEvent() {
        // Codes 1 to 4 give Up, Down, Left and Right; any other value, including the builder
        // default 0, gives Complex.
        val direction = when (this.direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }
        // Keeps the text after the last '>', or the whole path when there is none, because
        // lastIndexOf returns -1.
        val truncatedPath = path.substring(path.lastIndexOf(">") + 1)
        logger.verboseFormatted(
            "Swipe %s Fast - Target: {Last view info: %s}",
            *arrayOf(direction, truncatedPath)
        )
    }

    internal class Builder : EventBase.Builder<SwipeEvent?>(10) {
        var direction = 0
        var distance = 0
        var path = ""
        var velocity = 0
        public override fun build(): EventBase {
            return SwipeEvent(this)
        }
    }

    init {
        path = builder.path
        direction = builder.direction
        velocity = builder.velocity
        distance = builder.distance
    }
}
