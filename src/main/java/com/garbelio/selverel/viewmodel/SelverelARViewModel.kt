package com.garbelio.selverel.viewmodel

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.selverel.model.SelverelProductLook
import com.garbelio.selverel.repository.ISelverelARRepository
import com.garbelio.selverel.repository.ISelverelEngineRepository
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.OutputStream

import javax.inject.Inject

@HiltViewModel
class SelverelARViewModel

@Inject
constructor(
    private val selverelARRepository: ISelverelARRepository,
    private val selverelEngineRepository: ISelverelEngineRepository,
    private val navigationRepository: INavigationRepository,
) : ViewModel() {

    private var engine: MFEMakeupEngine? = null

    // Holds the Context given to startSelverel, and each start replaces it with a new view.
    @SuppressLint("StaticFieldLeak")
    var makeupView: MFEMakeupView? = null

    private val productLookListState = MutableLiveData<List<SelverelProductLook>>()
    val productLookList: LiveData<List<SelverelProductLook>> = productLookListState

    private var currentShadeNameState = MutableLiveData<String>()
    val currentShadeName: LiveData<String> = currentShadeNameState

    private val showSelverelState = MutableLiveData(false)
    val showSelverel: LiveData<Boolean> = showSelverelState

    init {
        // Loaded at construction so startSelverel can pick the first look without calling
        // getSelverelARData first.
        productLookListState.value = selverelARRepository.selverelProductLooks
        logDebug("SelverelTryOn ViewModel", productLookList.value.toString())
    }

    /** Applies the given [view] to [makeupView] */
    private fun applyMakeupView(view: MFEMakeupView) {
        // With no engine yet, the view is stored but never attached, so initialiseEngine must run
        // before startSelverel.
        engine?.attachMakeupView(view)
        makeupView = view
        logDebug("SelverelTryOn ViewModel", "Makeup View Applied: $view")
    }

    /** Converts a [bitmap] into a jpg to be stored with the given [context] */
    private fun saveMediaToStorage(bitmap: Bitmap, context: Context) {
        // Save media to Device
        val filename = "${System.currentTimeMillis()}.jpg"

        var fos: OutputStream? = null

        try {
            context.contentResolver?.also { resolver ->
                // Content resolver will process the content values
                val contentValues =
                    ContentValues().apply {
                        // Putting file information in content values
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        // RELATIVE_PATH is honoured by MediaStore only from Android Q (API 29).
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }

                // Inserting the contentValues to
                // contentResolver and getting the Uri
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // Opening an outputstream with the Uri that we got
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
            // If the resolver, insert or openOutputStream yields null, nothing is written and the
            // bitmap is dropped without an error.
            fos?.use {
                // Finally writing the bitmap to the output stream that we opened
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: Exception) {
            logError("Selverel ViewModel", "Selverel: Save Media to storage, Android Q+ Devices", e)
        }
        fos?.close()
    }

    /** Given a Boolean [isActive] set the [selverelEngineRepository]'s value */
    private fun setIsSelverelActive(isActive: Boolean) {
        selverelEngineRepository.isSelverelActive = isActive
    }

    /** Applies the given [look] to the [engine] */
    fun applyMakeup(look: MFEMakeupLook) {
        engine?.setMakeupLook(look)
    }

    /** Loads the product looks from the [selverelARRepository] */
    fun getSelverelARData() {
        productLookListState.value = selverelARRepository.selverelProductLooks
    }

    /** Initialises the [engine] from the [selverelEngineRepository] */
    fun initialiseEngine() {
        engine = selverelEngineRepository.initialiseEngine()
    }

    /** Converts [shade] into a compose Color */
    fun mfeShadeToComposeColour(shade: MFEMakeupLook): Color {
        // Fallback is fully transparent white, returned when there is no lip layer or reading the
        // colour throws.
        var color = Color(255, 255, 255, 0)
        try {
            val lip = shade.lipLayers[0]
            val lipColor = lip.product.color
            // Unpacks ARGB, e.g. 0xFF336699 gives red 51, green 102, blue 153; the packed alpha
            // byte is ignored and alpha is always 255.
            val red = lipColor shr 16 and 0xFF
            val green = lipColor shr 8 and 0xFF
            val blue = lipColor and 0xFF
            color = Color(red, green, blue, 0xff)
        } catch (e: java.lang.Exception) {
            logDebug("SelverelTryOn ViewModel", "LipLayer error: $e")
        }
        return color
    }

    /** Pauses the engine, closes all modals and marks Selverel as inactive */
    fun navigateBack() {
        engine?.onPause()
        navigationRepository.closeAllModals()
        setIsSelverelActive(false)
    }

    /** Given a [shade], set the [currentShadeName] live data. */
    fun setCurrentShadeName(shade: String) {
        currentShadeNameState.value = shade
    }

    /** Starts the Selverel engine with a new makeup view for the given [context] */
    fun startSelverel(context: Context) {
        // The active flag is set even when engine is null and nothing starts.
        setIsSelverelActive(true)
        // The view is attached before the camera starts so frames render into it.
        applyMakeupView(MFEMakeupView(context))
        engine?.let { engine ->
            engine.setMakeupRenderingParameters(MFEMakeupRenderingParameters(false))
            try {
                engine.startRunningWithCamera(context)
                // Set only after the camera starts; if startRunningWithCamera throws, showSelverel
                // stays false and no look is applied.
                showSelverelState.value = true
                // Applies the first look so a shade shows at start; with an empty or null list no
                // look or shade name is set.
                productLookList.value?.firstOrNull()?.let { look ->
                    applyMakeup(look.look)
                    setCurrentShadeName(look.shadeName)
                }
                logDebug("SelverelTryOn ViewModel", "Start Selverel: resources loaded")
            } catch (e: Exception) {
                logDebug("SelverelTryOn ViewModel", "SelverelTryOn ViewModel error: Start Selverel: $e")
            }
        }
        // Runs even when starting the camera failed.
        engine?.onResume(context)
    }

    /** Takes a photo from the camera and saves it to storage */
    fun takePhoto(context: Context) {
        // Does nothing when the engine is not initialised.
        engine?.takePictureFromCameraWithCompletionHandler(
            false,
            {},
            { _, bitmap, exception ->
                bitmap?.let { saveMediaToStorage(it, context) }
                if (exception != null) {
                    logError(
                        "Selverel ViewModel",
                        Throwable("Selverel AR: could not take photo", exception),
                    )
                }
            },
        )
    }
}
