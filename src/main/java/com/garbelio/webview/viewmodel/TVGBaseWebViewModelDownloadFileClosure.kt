/*
 * Runs a file download as a suspend lambda for TVGBaseWebViewModel. On success it posts
 * Downloaded, carrying an action that opens the file and sets OpenFileFailed if opening fails.
 * Otherwise it posts DownloadFailed.
 */
package com.garbelio.webview.viewmodel

import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.download.IDownloadFileUseCase
import kotlinx.coroutines.CoroutineScope

internal class TVGBaseWebViewModelDownloadFileClosure(
	private val model: TVGBaseWebViewModel,
	private val params: IDownloadFileUseCase.DownloadParams,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (model.downloadFileUseCase(params)) {
			model.getDownloadStatusData().postValue(DownloadStatus.Downloaded {
				// The open attempt happens only when the Downloaded action is invoked, not during
				// the download itself.
				if (!model.downloadFileUseCase.openDownloadedFile(params)) {
					model.getDownloadStatusData().setValue(DownloadStatus.OpenFileFailed)
				}
			})
		}
		else {
			model.getDownloadStatusData().postValue(DownloadStatus.DownloadFailed)
		}
	}
}
