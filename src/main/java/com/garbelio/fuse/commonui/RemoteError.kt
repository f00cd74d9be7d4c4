/*
 * Carries remote error fields for IRemoteError, each defaulting to an empty string, and can be
 * subclassed.
 */
package com.garbelio.fuse.commonui

import com.garbelio.data.internalconfig.IRemoteError

open class RemoteError(
    override val errorCode: String = "",
    override val errorMessage: String = "",
    override val errorTitle: String = "",
    override val errorImage: String = "",
    override val errorButtonLabel: String = ""
) : IRemoteError
