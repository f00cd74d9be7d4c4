/*
 * Composable body of the calendar screen's ConstraintLayout. It holds a two-column lazy grid and a
 * progress indicator, both constrained to the parent's edges. The indicator is declared second, so
 * it draws over the grid. Grid content comes from CalendarGridRouteGrid, and the indicator is
 * visible only while the loading state equals LOADING.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B

class CalendarGridScreenCalendarGridScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val calendar: State<Calendar?>,
    private val calendarInterface: ICalendarInterface,
    private val loadingState: State<LoadingState>
) : @Composable (ConstraintLayoutScope) -> Unit {

    @Composable
    override fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            // Each destructured component is a separate reference, so the grid and the indicator
            // can each be constrained through constrainAs.
            val (gridRef, loadingRef) = createRefs()

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(gridRef, CalendarGridScreenCalendarGridScreenClosure2x1x1x1),
                content = remember(calendar, calendarInterface) {
                    CalendarGridRouteGrid(calendar = calendar, calendarInterface = calendarInterface)
                },
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
            )

            CircularIndeterminateProgressBar(
                isVisible = loadingState.value == LoadingState.LOADING,
                color = colorVeryDE007B,
                modifier = Modifier.constrainAs(loadingRef, CalendarGridScreenCalendarGridScreenClosure2x1x3x1)
            )
        }
    }
}
