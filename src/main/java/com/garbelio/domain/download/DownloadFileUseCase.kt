/*
 * Downloads a file through the system DownloadManager into a subfolder of the public Downloads
 * directory, named by the app-name string, and opens that file afterwards as a PDF. invoke first
 * renames an older folder, then registers a completion receiver, and only after that enqueues the
 * request and stores its id. The receiver and the enqueue step share the captured downloadID, so
 * the receiver only reacts to this request. openDownloadedFile rebuilds the same
 * Downloads/folder/destFile path that invoke writes to, so params must match those of the
 * download.
 */
package com.garbelio.domain.download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.R
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadFileUseCase @Inject constructor(
    @AppContext val context: Context
) : IDownloadFileUseCase {

    companion object {
        const val PDF_TYPE = "application/pdf"
        const val DEFAULT_DOWNLOAD_ID = -1L
        const val CRASH_REPORT_KEY = "FILE"
    }

    /**
     * Read from the string resource on every access; used both as the destination subfolder and as
     * the base of the old folder name.
     */
    private val folder: String get() = context.getString(R.string.app_name)

    /**
     * Renames Downloads/"My"+name to Downloads/name when the old folder exists, e.g. "MyFoo"
     * becomes "Foo"; a failed rename or SecurityException is only logged, and the download goes
     * ahead anyway.
     */
    private fun migrateStatementsFolder(oldFolderName: String) {
        try {
            val oldFolder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ),
                "My$oldFolderName"
            )
            if (oldFolder.exists()) {
                val statementsFolder = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ),
                    oldFolderName
                )
                if (!oldFolder.renameTo(statementsFolder)) {
                    logError(logTag(), Exception("Failed to migrate statements folder"))
                }
            }
        } catch (e: SecurityException) {
            logError(logTag(), Throwable("Failed to migrate statements folder", e))
        }
    }

    /**
     * Resumes with true only when the queried status is STATUS_SUCCESSFUL; an empty cursor, any
     * other status or a missing DownloadManager gives false.
     */
    override suspend operator fun invoke(params: IDownloadFileUseCase.DownloadParams): Boolean =
        suspendCoroutine { cont ->
            migrateStatementsFolder(folder)

            // A var because it is assigned after enqueue, once the receiver already holds it.
            var downloadID = DEFAULT_DOWNLOAD_ID
            val downloadManager = context.getSystemService<DownloadManager>()
            val filePath = "$folder/${params.destFile}"

            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent) {
                        val id = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID,
                            DEFAULT_DOWNLOAD_ID
                        )
                        // Completion broadcasts for other ids return here and leave the receiver
                        // registered for the matching one.
                        if (id != downloadID) return
                        // Unregistering on the first matching broadcast keeps cont from being
                        // resumed a second time.
                        this@DownloadFileUseCase.context.unregisterReceiver(this)
                        if (downloadID == DEFAULT_DOWNLOAD_ID || downloadManager == null) {
                            cont.resume(false)
                            return
                        }
                        // Query the download
                        val query = DownloadManager.Query().setFilterById(downloadID)
                        val cursor = downloadManager.query(query)
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            when (cursor.getInt(columnIndex)) {
                                DownloadManager.STATUS_SUCCESSFUL -> cont.resume(true)
                                else -> {
                                    // COLUMN_REASON holds the failure or pause code, which goes
                                    // into the logged message, while the source URL is stored
                                    // under the FILE key.
                                    val reason = cursor.getInt(
                                        cursor.getColumnIndex(
                                            DownloadManager.COLUMN_REASON
                                        )
                                    )
                                    CrashReportLogger.setString(CRASH_REPORT_KEY, params.source.ensureSecure())
                                    logError(this@DownloadFileUseCase.logTag(), Exception("Download Failed: $reason"))
                                    cont.resume(false)
                                }
                            }
                        } else {
                            cont.resume(false)
                        }
                    }
                },
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            // create download request
            val request = DownloadManager.Request(Uri.parse(params.source.ensureSecure()))
                .setDescription(filePath)
                .setTitle(params.title)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            // Relative to public Downloads, so the file lands at Downloads/folder/destFile.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filePath)
            // enqueue returns the id that the receiver compares against; with no DownloadManager
            // the id stays -1.
            downloadID = downloadManager?.enqueue(request) ?: DEFAULT_DOWNLOAD_ID
        }

    override fun openDownloadedFile(params: IDownloadFileUseCase.DownloadParams): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The content URI comes from the FileProvider with authority packageName + ".provider"
            // and typed as application/pdf.
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_DOWNLOADS + "/" + folder + "/" + params.destFile
                    )
                ),
                PDF_TYPE
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because the activity is started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            logError(logTag(), e)
            false
        }
    }
}
