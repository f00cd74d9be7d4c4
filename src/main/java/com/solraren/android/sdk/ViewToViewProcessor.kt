/*
 * Supplies one lazily created ViewToViewProcessor through InstanceProvider.getInstance, typed by a
 * single-value ProcessType enum; the private constructor blocks other instances.
 */
package com.solraren.android.sdk

internal class ViewToViewProcessor private constructor() :
    EnumEventBase<ViewToViewProcessor.ProcessType>() {
    internal enum class ProcessType {
        ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS
    }

    object InstanceProvider {
        @JvmStatic
        fun getInstance() = lazyInstance.value
    }

    companion object {
        private val lazyInstance: Lazy<ViewToViewProcessor> =
            lazy { ViewToViewProcessor() }
    }
}
