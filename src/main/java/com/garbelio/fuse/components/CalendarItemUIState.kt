/*
 * Maps each domain CalendarItemState one-to-one onto a presentation state that sets the tile's
 * background colour, dimming and title size. The two expired constants override the defaults with
 * a black background, dimming and 22.sp text, and every other constant keeps colorVeryDE007B, no
 * dimming and 70.sp.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.black000000

enum class CalendarItemUIState(private val itemState: CalendarItemState) {
    VIEWED(CalendarItemState.CURRENT_VIEWED),
    NOT_VIEWED(CalendarItemState.CURRENT_NOT_VIEWED),
    /**
     * Expired tiles share the same override, whether or not they were viewed.
     */
    EXPIRED_VIEWED(CalendarItemState.EXPIRED_VIEWED) {
        override val dimmed = true
        override val backgroundColor = black000000
        override val textSize = 22.sp
    },
    EXPIRED_NOT_VIEWED(CalendarItemState.EXPIRED_NOT_VIEWED) {
        override val dimmed = true
        override val backgroundColor = black000000
        override val textSize = 22.sp
    },
    FUTURE(CalendarItemState.FUTURE);

    companion object {
        /**
         * The when expression is exhaustive, so adding a domain state makes this fail to compile
         * until a branch is added.
         */
        fun fromState(itemState: CalendarItemState): CalendarItemUIState {
            return when (itemState) {
                CalendarItemState.CURRENT_VIEWED -> VIEWED
                CalendarItemState.CURRENT_NOT_VIEWED -> NOT_VIEWED
                CalendarItemState.EXPIRED_VIEWED -> EXPIRED_VIEWED
                CalendarItemState.EXPIRED_NOT_VIEWED -> EXPIRED_NOT_VIEWED
                CalendarItemState.FUTURE -> FUTURE
            }
        }
    }

    /**
     * These defaults apply to every constant that declares no body of its own.
     */
    open val backgroundColor: Color = colorVeryDE007B

    open val dimmed = false
    open val textSize = 70.sp
}
