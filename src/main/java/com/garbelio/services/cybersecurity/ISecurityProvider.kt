/*
 * Contract for initialising a security provider and producing a header string.
 */
package com.garbelio.services.cybersecurity

import android.app.Application

interface ISecurityProvider {
    fun initialise(application: Application)
    fun secureHeader(): String
}
