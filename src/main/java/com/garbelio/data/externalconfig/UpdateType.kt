/*
 * Lists update kinds, each with a string value; OS maps to "Os".
 */
package com.garbelio.data.externalconfig

enum class UpdateType(val value: String) {
    Optional("Optional"),
    Forced("Forced"),
    OS("Os"),
    NONE("None")
}
