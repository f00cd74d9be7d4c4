package com.garbelio.domain.error

/**
 * Defined different states for the various errors that could occur.
 */
enum class ErrorState {

    /**
     * No error is being shown.
     */
    NONE,

    /**
     * There's no connection and we should display the correct message regardless of other errors.
     */
    NO_CONNECTION,

    /**
     * The content has failed to load so inform the user of that
     */
    FAILED_TO_LOAD
}
