/*
 * Contract for starting a chooser intent and receiving the picked Uris.
 */
package com.garbelio.domain.chooser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

interface IFileChooserResultLauncher {
    fun launch(intent: Intent, valueCallback: ValueCallback<Array<Uri>>)
}
