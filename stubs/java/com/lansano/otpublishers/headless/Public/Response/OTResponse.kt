// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Public.Response.OTResponse: startSDK's answer.
package com.lansano.otpublishers.headless.Public.Response

class OTResponse(val responseCode: Int, val responseMessage: String, val responseData: String?)
