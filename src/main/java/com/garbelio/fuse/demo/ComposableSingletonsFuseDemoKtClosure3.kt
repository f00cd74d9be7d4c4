/*
 * Places four alerts in order: error, warning, information and confirmation. Each one fills the
 * width, has 8 dp of padding above and below, and takes its body text from a string resource that
 * matches its type. Nothing here is remembered or clickable, so what appears depends only on the
 * resources and the alert component.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType

// One alert of each type (FuseDemo.kt:279)
internal object ComposableSingletonsFuseDemoKtClosure3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only body and type differ between the four calls, so the order of the calls sets the
        // order of the alerts.
        FuseAlert(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            body = stringResource(R.string.demo_alert_error),
            type = FuseAlertType.ERROR,
        )
        FuseAlert(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            body = stringResource(R.string.demo_alert_warning),
            type = FuseAlertType.WARNING,
        )
        FuseAlert(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            body = stringResource(R.string.demo_alert_information),
            type = FuseAlertType.INFORMATION,
        )
        FuseAlert(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            body = stringResource(R.string.demo_alert_confirmation),
            type = FuseAlertType.CONFIRMATION,
        )
    }
}
