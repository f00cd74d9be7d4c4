// Stand-in for Constructor's io.constructor.core.ConstructorIoConfig (not served): the API key and service URL that
// the app's ConstructorSdk hands to ConstructorIo.start.
package io.constructor.core

data class ConstructorIoConfig(val apiKey: String, val serviceUrl: String)
