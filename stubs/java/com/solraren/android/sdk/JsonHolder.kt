// Stand-in for the Solraren SDK's holder of a captured view's JSON (not served by any registry): what
// YThresholdFilter reads.
package com.solraren.android.sdk

import org.json.JSONObject

internal class JsonHolder(val json: JSONObject)
