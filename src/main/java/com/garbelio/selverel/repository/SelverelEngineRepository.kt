/*
 * Owns the single makeup engine instance and its lifecycle, and acts only on Android Q and later.
 * initialiseEngine closes any previous engine, builds a new one from the stored context and starts
 * loading its resources. pauseEngine and resumeEngine act only while isSelverelActive is true.
 * unloadEngine closes the engine and drops the reference.
 */
package com.garbelio.selverel.repository

import android.content.Context
import android.os.Build

import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.utils.logging.logDebug

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelverelEngineRepository @Inject constructor(private val navigationRepository: INavigationRepository) :
    ISelverelEngineRepository, MFEMakeupEngine.MFEMakeupEngineErrorCallback {

    override var engine: MFEMakeupEngine? = null

    private var context: Context? = null

    override var isSelverelActive: Boolean = false

    override fun setActivityContext(context: Context?) {
        this.context = context
    }

    /**
     * Needs setActivityContext first; below Android Q nothing is created and the current engine
     * value is returned unchanged.
     */
    override fun initialiseEngine(): MFEMakeupEngine? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unloadEngine()
            engine = MFEMakeupEngine(context, MFEMakeupEngine.Region.Europe).apply {
                loadResources(context) {
                    logDebug("SelverelTryOn ViewModel", "loadEngine: resources loaded")
                }
            }
        }

        return engine
    }

    /**
     * Error callback from the engine; it only logs the severity, type and throwables.
     */
    override fun onMakeupEngineError(
        severity: MFEMakeupEngine.ErrorSeverity,
        errorType: MFEMakeupEngine.ErrorType,
        throwables: ArrayList<Throwable>
    ) {
        logDebug(
            "Selverel Engine Repo",
            "Severity: $severity, ErrorType: $errorType, Throwable: $throwables"
        )
    }


    override fun pauseEngine() {
        if (isSelverelActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                engine?.onPause()

                engine?.setDrawBlankScreenWhenPaused(true)

                // Clearing the flag makes repeated pauses no-ops, and resumeEngine then does
                // nothing until a caller sets the flag true again.
                isSelverelActive = false

                navigationRepository.closeAllModals()
            }
        }
    }

    override fun resumeEngine(context: Context) {
        if (isSelverelActive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                engine?.onResume(context)
                engine?.setDrawBlankScreenWhenPaused(false)
            }
        }
    }

    override fun unloadEngine() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            engine?.close()
            // Nulling the reference makes later engine?. calls skip the closed engine.
            engine = null
        }
    }

}
