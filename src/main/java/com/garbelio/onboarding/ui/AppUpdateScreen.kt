/*
 * Shows an app update prompt as a full-width card with rounded corners, whose white constraint
 * layout is filled with content built from the update type and the view model.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.fuse.theme.white
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

@Composable
fun AppUpdateScreen(
    updateType: UpdateType,
    viewModel: IOnAppUpdate
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        elevation = 20.dp
    ) {
        // The content lambda passes its own layout scope, as this, to the function that
        // AppUpdateScreenAppUpdateScreenInvokeInlinedConstraintLayoutClosure1x2 returns for the
        // given view model and update type.
        ConstraintLayout(
            modifier = Modifier.background(white),
            content = { AppUpdateScreenAppUpdateScreenInvokeInlinedConstraintLayoutClosure1x2(
                viewModel,
                updateType
            )(this) },
        )
    }
}
