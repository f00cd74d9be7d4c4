/*
 * Sealed set of download UI states; only Downloaded carries data, an action supplied with that
 * state.
 */
package com.garbelio.domain.download

sealed class DownloadStatus {
    object Empty : DownloadStatus()
    object CanNotDownload : DownloadStatus()
    object OpenFileFailed : DownloadStatus()
    object Downloading : DownloadStatus()
    data class Downloaded(val action : () -> Unit) : DownloadStatus()
    object DownloadFailed : DownloadStatus()
}
