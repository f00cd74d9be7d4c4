/*
 * Holds the home screen delivery key, which defaults to the KEY_HOME constant.
 */
package com.garbelio.services.homescreen.amplience.data

data class AmplienceKey(
    val homeScreen: String = KEY_HOME
) {
    companion object {
        const val KEY_HOME = "very_ireland_nativeapp_homescreen"
    }
}
