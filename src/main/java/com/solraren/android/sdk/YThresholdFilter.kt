/*
 * Predicate that accepts holders whose JSON "y" value is strictly below the threshold.
 */
package com.solraren.android.sdk

internal class YThresholdFilter(private val yThreshold: Int) : (JsonHolder) -> Boolean {
   override fun invoke(jsonView: JsonHolder): Boolean  = jsonView.json.getInt("y") < yThreshold

}
