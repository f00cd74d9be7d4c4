/*
 * Connects a file-chooser ValueCallback to the activity-result API. launch stores the callback and
 * starts the intent. When the activity returns, the callback gets a one-element array holding the
 * result intent's data Uri, or null if there is none.
 */
package com.garbelio.domain.chooser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

class FileChooserResultLauncher(activity: ComponentActivity) : IFileChooserResultLauncher {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registration happens in the constructor, so the AndroidX rule applies: this object must be
     * built before the activity is started.
     */
    private val resultLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultIntent = result.data
        val cameraUrl = resultIntent?.data

        filePathCallback?.onReceiveValue(
            if (cameraUrl != null) {
                arrayOf(cameraUrl)
            } else {
                null
            }
        )
    }

    override fun launch(
        intent: Intent,
        valueCallback: ValueCallback<Array<Uri>>
    ) {
        filePathCallback = valueCallback
        resultLauncher.launch(intent)
    }
}
