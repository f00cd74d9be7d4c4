/*
 * Opens the system connection-settings screen and reports the result as a UseCaseResponse. The
 * invoke operator just delegates to run, so both entry points behave the same and ignore params.
 * The result is Success(true) when the launch doesn't throw, and Fail otherwise.
 */
package com.garbelio.application.usecase

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.platform.base.AbstractUseCase
import com.garbelio.platform.base.Failure
import com.garbelio.platform.base.UseCaseResponse
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag

class ConnectionSettingsUseCase(
    private val context: Context
) : AbstractUseCase<Boolean, Any?>(), IConnectionSettingsUseCase {

    override suspend operator fun invoke(params: Any?): UseCaseResponse<Failure, Boolean> = run(params)

    override suspend fun run(params: Any?): UseCaseResponse<Failure, Boolean> {
        return try {
            // API 29 and later show the Internet connectivity panel; older versions open the full
            // wireless settings screen.
            val intentAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Settings.Panel.ACTION_INTERNET_CONNECTIVITY
            } else {
                Settings.ACTION_WIRELESS_SETTINGS
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the injected context isn't an
            // Activity. Without the flag, Android throws for a non-Activity context.
            context.startActivity(Intent(intentAction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            UseCaseResponse.Success(true)
        } catch (e: Exception) {
            logError(logTag(), "Failed to open connection settings", e)
            UseCaseResponse.Fail(Failure())
        }
    }
}
