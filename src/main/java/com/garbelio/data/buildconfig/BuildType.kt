/*
 * Enumerates the debug and release build kinds, with a companion factory.
 */
package com.garbelio.data.buildconfig

enum class BuildType {
    DEBUG, RELEASE;

    companion object {
        fun fromBuildConfig(): BuildType = RELEASE
    }
}
