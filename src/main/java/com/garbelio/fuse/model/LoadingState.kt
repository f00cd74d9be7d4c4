/*
 * Names the three states a load can be in: in progress, finished, or failed.
 */
package com.garbelio.fuse.model

enum class LoadingState {
    LOADING,
    LOADED,
    FAILED
}
