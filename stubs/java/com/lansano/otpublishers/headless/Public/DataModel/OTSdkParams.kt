// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams: the optional start
// parameters, of which the app sets none.
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor() {
    class SdkParamsBuilder {
        fun build() = OTSdkParams()
    }
}
