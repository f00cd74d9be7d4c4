/*
 * A label and URL pair, both empty by default, that can be Java-serialized.
 */
package com.garbelio.data.externalconfig

import java.io.Serializable

data class FooterContent(
    val label: String = "",
    val URL: String = ""
) :
    Serializable
