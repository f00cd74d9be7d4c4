/*
 * Holds image metadata with a default for every field, so any field can be left out; hardTemplate
 * defaults to a fixed dollar-delimited template name.
 */
package com.garbelio.webview.model

data class AmplienceImageItem(
    val isImage: Boolean = true,
    val alpha: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val format: String = "",
    val status: String = "",
    val url: String = "",
    val name: String = "",
    val template: String = "",
    val zoom_level: Int = 0,
    val src: String = "",
    val hardTemplate: String = "\$300x400_retinamobilex2\$"
)
