// Stand-in for the Solraren SDK's logger (not served by any registry): the members the fragment's files call, on
// android.util.Log.
package com.solraren.android.common.features.logging

import android.util.Log

class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun verboseFormatted(format: String, vararg args: Any?) {
        Log.v(tag, format.format(*args))
    }
}
