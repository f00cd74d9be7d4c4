package com.garbelio.services.homescreen.amplience.data

internal data class AmplienceKey(
    val homeScreen: String = KEY_HOME
) {
    companion object {
        const val KEY_HOME = "very_ireland_nativeapp_homescreen"
    }
}
