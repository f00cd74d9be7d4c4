/*
 * Callbacks the update prompt UI uses to act on the update type it shows and to fetch the
 * configured message.
 */
package com.garbelio.onboarding.viewmodel

import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType

interface IOnAppUpdate
{
    fun onUpdateAction (updateType: UpdateType)
    fun openUpdateTarget (updateType: UpdateType)

    fun getUpdateMessage (updateType: UpdateType): UpdateMessage?
}
