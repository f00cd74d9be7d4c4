/*
 * Draws one pager indicator entry as a lazy list item. Every call shows the same 5 dp grey rounded
 * square and a 4 dp gap, ignoring both the scope and the index.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.color6E6E6E

/*
  Draw indicator item
 */
internal class PagerIndicatorPagerIndicatorClosure1x1x1(
    private val modifier: Modifier,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(1.dp))
                .width(5.dp)
                .background(color6E6E6E)
                .height(5.dp)
        )
        // Only this gap uses the modifier passed to the constructor; the dot always starts from a
        // fresh Modifier.
        Spacer(modifier = modifier.width(4.dp))
    }
}
