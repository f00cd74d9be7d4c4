/*
 * Lets callers push a new ToolbarState to whoever displays it.
 */
package com.garbelio.domain.model.toolbar

interface IToolbarDispatcher {
    fun setToolbarState(value: ToolbarState)
}
