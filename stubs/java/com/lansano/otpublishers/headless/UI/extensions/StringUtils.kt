// Stand-in for the consent SDK's com.lansano.otpublishers.headless.UI.extensions.StringUtils.
package com.lansano.otpublishers.headless.UI.extensions

object StringUtils {
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
