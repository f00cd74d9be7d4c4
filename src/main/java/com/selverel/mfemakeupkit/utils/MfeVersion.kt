/*
 * Lists two version constants, each carrying its label text, such as v3.3.
 */
package com.selverel.mfemakeupkit.utils

enum class MfeVersion(var value: String) {
    version33("v3.3"),
    version35("v3.5")
}
