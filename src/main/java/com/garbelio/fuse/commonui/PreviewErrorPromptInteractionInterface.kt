package com.garbelio.fuse.commonui

import com.garbelio.domain.error.ErrorPromptUserInteractionInterface

/**
 * Implements the error prompt callbacks with empty bodies, so each call has no effect.
 */
class PreviewErrorPromptInteractionInterface: ErrorPromptUserInteractionInterface {

    override fun userInteracted() {
    }

    override fun monitorConnection() {
    }
}
