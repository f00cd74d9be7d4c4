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
			model.downloadStatus.postValue(DownloadStatus.Downloaded {
				if (!model.downloadFileUseCase.openDownloadedFile(params)) {
					model.downloadStatus.setValue(DownloadStatus.OpenFileFailed)
				}
			})
		}
		else {
			model.downloadStatus.postValue(DownloadStatus.DownloadFailed)
		}
	}
}
