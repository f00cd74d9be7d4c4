package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType

internal object ComposableSingletonsFuseDemoKtClosure3 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1708065729, changed, -1, "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-11.<anonymous> (FuseDemo.kt:279)")
            }
            FuseAlert(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    0.0f,
                    8.dp,
                    0.0f,
                    8.dp,
                    5,
                    null
                ),
                null,
                stringResource(R.string.demo_alert_error, composer, 0),
                FuseAlertType.ERROR,
                null,
                null,
                composer,
                3078,
                50
            )
            FuseAlert(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    0.0f,
                    8.dp,
                    0.0f,
                    8.dp,
                    5,
                    null
                ),
                null,
                stringResource(R.string.demo_alert_warning, composer, 0),
                FuseAlertType.WARNING,
                null,
                null,
                composer,
                3078,
                50
            )
            FuseAlert(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    0.0f,
                    8.dp,
                    0.0f,
                    8.dp,
                    5,
                    null
                ),
                null,
                stringResource(R.string.demo_alert_information, composer, 0),
                FuseAlertType.INFORMATION,
                null,
                null,
                composer,
                3078,
                50
            )
            FuseAlert(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    0.0f,
                    8.dp,
                    0.0f,
                    8.dp,
                    5,
                    null
                ),
                null,
                stringResource(R.string.demo_alert_confirmation, composer, 0),
                FuseAlertType.CONFIRMATION,
                null,
                null,
                composer,
                3078,
                50
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
