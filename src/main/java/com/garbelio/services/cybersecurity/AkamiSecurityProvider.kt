/*
 * initialise hands the Application to CYFMonitor, and secureHeader returns its current sensor data
 * as a string; injection shares one instance.
 */
package com.garbelio.services.cybersecurity

import android.app.Application
import com.akamai.botman.CYFMonitor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AkamiSecurityProvider @Inject constructor(): ISecurityProvider {
    override fun initialise(application: Application) {
        CYFMonitor.initialize(application)
    }

    override fun secureHeader(): String {
        return CYFMonitor.getSensorData()
    }
}
