// Stand-in for the Solraren SDK's light description of a captured view (not served by any registry): the fields that
// the Compose session-replay capture (ViewLightTreeCallback, fillViewLight) fills.
package com.solraren.android.common.sessionreplay

class ViewLight private constructor() {
    var id = 0
    var parentId = 0
    var index = 0
    val children = mutableListOf<ViewLight>()
    var name: String? = null
    var path: String? = null
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var semanticsId = 0
    var isClickable = false
    var text: String? = null
    var annotatedText: String? = null
    var testTag: String? = null
    var shouldBeMasked = false
    var clippedPercentage = 0f
    var alpha = 1f
    var isVisible = true

    companion object {
        fun create() = ViewLight()
    }
}
