/*
 * Tap event that logs a view path and whether the tap was unresponsive; its Builder starts these
 * as an empty string and false.
 */
package com.solraren.android.sdk

internal class UnresponsiveTapEvent(builder: Builder) : EventBase(builder) {
    private val path: String = builder.path
    private val unresponsive: Boolean = builder.unresponsive

    override fun logEvent() {
        // Logs the text after the first ">" (a>b>c logs b>c); a path with no ">" is logged whole.
        EventBase.logger.verboseFormatted("Tap - Target: {Last view info: %s} - Unresponsive: %s", path.substring(path.indexOf(">") + 1), unresponsive)
    }

    internal class Builder : EventBase.Builder<UnresponsiveTapEvent>(6) {
        var path: String = ""
        var unresponsive: Boolean = false

        public override fun build(): EventBase {
            return UnresponsiveTapEvent(this)
        }
    }
}
