// Stand-in for the Solraren SDK's custom variable (not served by any registry): a screen view's numbered name/value pair.
package com.solraren.android.api.model

class CustomVar(val index: Int, val name: String, val value: String)
