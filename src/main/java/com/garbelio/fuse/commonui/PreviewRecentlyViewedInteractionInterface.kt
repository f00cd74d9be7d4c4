package com.garbelio.fuse.commonui

import com.garbelio.domain.error.ErrorPromptUserInteractionInterface

/**
 * Implements the error prompt callbacks with empty bodies; because the class is open, subclasses
 * can override either one.
 */
open class PreviewRecentlyViewedInteractionInterface: ErrorPromptUserInteractionInterface {

    override fun userInteracted() {
    }

    override fun monitorConnection() {
    }
}
