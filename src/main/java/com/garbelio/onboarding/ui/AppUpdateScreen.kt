package com.garbelio.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.fuse.theme.black000000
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
        // Constraint layout built from its parts; the content lays out the update screen.
        val modifier = Modifier.background(black000000)
        val measurer = remember { Measurer() }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val (measurePolicy, onHelpersChanged) =
            rememberConstraintLayoutMeasurePolicy(257, scope, remeasureRequesterState, measurer)
        MultiMeasureLayout(
            modifier = modifier.semantics { designInfoProvider = measurer },
            content = AppUpdateScreenAppUpdateScreenInvokeInlinedConstraintLayoutClosure1x2(
                scope,
                0,
                onHelpersChanged,
                viewModel,
                updateType
            ),
            measurePolicy = measurePolicy
        )
    }
}
