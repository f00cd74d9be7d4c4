/*
 * Holds mutable string lists for the done, cancel and back actions.
 */
package com.garbelio.data.externalconfig

data class ActionPaths(
    var doneAction: List<String>,
    var cancelAction: List<String>,
    var backAction: List<String>
)
