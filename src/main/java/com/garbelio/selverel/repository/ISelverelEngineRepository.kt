/*
 * Declares the makeup engine lifecycle contract: setting a context, creating, pausing, resuming
 * and unloading the engine, with a shared active flag.
 */
package com.garbelio.selverel.repository

import android.content.Context

import com.selverel.mfemakeupkit.MFEMakeupEngine

interface ISelverelEngineRepository {

    var engine: MFEMakeupEngine?
    var isSelverelActive: Boolean
    fun setActivityContext(context: Context?)
    fun initialiseEngine(): MFEMakeupEngine?
    fun pauseEngine()
    fun unloadEngine()
    fun resumeEngine(context: Context)
}
