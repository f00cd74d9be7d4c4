package com.garbelio.domain.model.update

/**
 * Represents whether there's an update available
 */
enum class UpdateMode {
    /**
     * NONE means no update is available; each other value names a kind of update.
     */
    NONE,
    OPTIONAL_UPDATE,
    FORCE_UPDATE,
    OS_UPDATE
}
