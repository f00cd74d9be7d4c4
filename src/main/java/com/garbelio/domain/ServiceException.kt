package com.garbelio.domain

import com.garbelio.data.internalconfig.IRemoteError

/**
 * Class that forms the implementation of an 'Exception'
 */
open class ServiceException(open val response: IRemoteError) : Exception(response.errorMessage)
