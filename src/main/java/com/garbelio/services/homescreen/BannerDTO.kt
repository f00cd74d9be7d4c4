/*
 * Describes one banner inside a banner group of the home-screen response; each text field of its
 * attributes defaults to an empty string.
 */
package com.garbelio.services.homescreen

data class BannerDTO(
    var id: String = "",
    val attributes: Attributes
) {

    class Attributes(
        val tracking: String = "",
        val imageUrl: String = "",
        val videoUrl: String = "",
        val linkUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val copy: String = ""
    )
}
