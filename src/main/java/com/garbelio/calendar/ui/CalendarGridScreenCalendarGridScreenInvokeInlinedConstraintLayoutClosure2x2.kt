package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B

class CalendarGridScreenCalendarGridScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onChanged: () -> Unit,
    private val calendar: State<Calendar?>,
    private val calendarInterface: ICalendarInterface,
    private val loadingState: State<LoadingState>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        constraintLayoutContent(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun constraintLayoutContent(composer: Composer, i: Int) {
        if (i and 0xb xor 2 != 0 || !composer.skipping) {
            val hashCodeBeforeMeasure = scope.helpersHashCode
            scope.reset()
            val scope = scope
            composer.W(1684257475)

            //<editor-fold desc="Creating references">
            val createRefs = scope.createRefs()
            val gridRef = createRefs.a()
            val loadingRef = createRefs.d()
            //</editor-fold>

            //<editor-fold desc="LazyVerticalGrid">
            val gridColumns = GridCells.Fixed(2)
            val itemVerticalSpacing = 16.dp
            val itemHorizontalSpacing = 16.dp

            val cellVerticalArrangement = Arrangement.spacedBy(itemVerticalSpacing, Alignment.i())
            val cellHorizontalArrangement = Arrangement.spacedBy(itemHorizontalSpacing, Alignment.g())

            composer.W(1994008210)
            var gridConstraints = composer.rememberedValue()
            if (gridConstraints == Composer.Empty) {
                gridConstraints = CalendarGridScreenCalendarGridScreenClosure2x1x1x1
                composer.updateRememberedValue(gridConstraints)
            }
            composer.R()

            val gridModifier = with(scope) {
                Modifier
                    .fillMaxSize()
                    .constrainAs(gridRef, gridConstraints as (ConstrainScope) -> Unit)
            }

            composer.W(1994019222)
            val invalid = composer.changed(calendar) or composer.changedInstance(calendarInterface)
            var gridContent = composer.rememberedValue()
            if (invalid || gridContent == Composer.Empty) {
                gridContent = CalendarGridRouteGrid(calendar = calendar, calendarInterface = calendarInterface)
                composer.updateRememberedValue(gridContent)
            }
            composer.R()

            LazyVerticalGrid(
                columns = gridColumns,
                modifier = gridModifier,
                content = gridContent as (LazyGridScope) -> Unit,
                verticalArrangement = cellVerticalArrangement,
                horizontalArrangement = cellHorizontalArrangement
            )

            //</editor-fold>

            //<editor-fold desc="CircularIndeterminateProgressBar">
            val progressVisible = loadingState.value == LoadingState.LOADING
            val progressColor = colorVeryDE007B

            composer.W(1994117394)
            var progressConstraints = composer.rememberedValue()
            if (progressConstraints == Composer.Empty) {
                progressConstraints = CalendarGridScreenCalendarGridScreenClosure2x1x3x1
                composer.updateRememberedValue(progressConstraints)
            }
            composer.R()

            val progressModifier = with(scope) {
                Modifier.constrainAs(loadingRef, progressConstraints as (ConstrainScope) -> Unit)
            }

            CircularIndeterminateProgressBar(
                visible = progressVisible,
                color = progressColor,
                modifier = progressModifier
            )

            composer.R()
            //</editor-fold>

            if (scope.helpersHashCode != hashCodeBeforeMeasure) {
                onChanged()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
