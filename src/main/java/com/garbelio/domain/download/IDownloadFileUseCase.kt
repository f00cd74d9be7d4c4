/*
 * Contract for downloading a file from a source URL to a named destination file and opening it
 * afterwards.
 */
package com.garbelio.domain.download

interface IDownloadFileUseCase {

    data class DownloadParams(
        val title: String,
        val source: String,
        val destFile: String
    )

    suspend operator fun invoke(params: DownloadParams): Boolean

    fun openDownloadedFile(params: DownloadParams): Boolean
}
