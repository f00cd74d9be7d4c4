/*
 * Supplies a fixed update prompt: every request gets the same OS update message, and the open and
 * action handlers do nothing.
 */
package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

open class PreviewAppUpdate: IOnAppUpdate {
    override fun getUpdateMessage(updateType: UpdateType): UpdateMessage {
        // The updateType argument is ignored; the message always reports UpdateType.OS.
        return UpdateMessage(UpdateType.OS, "System update required","We can no longer support the " +
                "version of Android you’re using. Please update to a newer version. \n\nIf you cannot " +
                "update right now please visit our website instead.", "Update Android", "Visit website", 0L)
    }

    override fun openUpdateTarget(updateType: UpdateType) {

    }

    override fun onUpdateAction(updateType: UpdateType) {

    }
}
