/*
 * Renders one onboarding page as a card inside a horizontal pager, shrinking it a little while the
 * pager scrolls. Layout of the card's contents is handed to a builder that receives the item, the
 * compact flag, the width, the context and both callbacks. The callbacks are passed through
 * unchanged, so clicks reach the caller with the item.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.fuse.extensions.offsetForPage
import com.garbelio.fuse.theme.white
import kotlin.math.abs

@Composable
internal fun OnBoardingCard(
	modifier: Modifier = Modifier,
	item: OnBoardingItem,
	pagerState: PagerState,
	index: Int,
	cardWidth: Dp,
	minItemWidth: Dp,
	onPositiveClickCallBack: (OnBoardingItem) -> Unit,
	onNegativeClickCallBack: (OnBoardingItem) -> Unit
) {
	// The comparison is strict, so exactly 500dp gives the non-compact layout.
	val isCompactMode = minItemWidth < 500.dp
	// ^Compact layout when narrower than 500dp.

	val pageOffset = pagerState.offsetForPage(index)
	// The pager's offset fraction is shared by all pages, so every card scales together; for
	// example, 0.03 gives 0.97, while 0.2 gives 0.8, which is raised to 0.95.
	val currentOffset = abs(pagerState.currentPageOffsetFraction)
	// ^Scale shrinks with the scroll offset but never below 95%; falls back to 95% when the page offset is NaN.
	val scale = if (pageOffset.isNaN()) 0.95f else (1 - currentOffset).coerceAtLeast(0.95f)

	// The context is read once here and passed down to the content builder.
	val ctx = LocalContext.current

	Card(
		modifier = modifier
			.width(cardWidth)
			.scale(scale)
			.fillMaxHeight()
			.semantics {
				liveRegion = LiveRegionMode.Polite // ^Accessibility Flag: Screen readers announce changes of the card.
			},
		shape = RoundedCornerShape(10.dp),
		elevation = CardDefaults.cardElevation(
			defaultElevation = 20.dp
		)
	) {
		val contentModifier = Modifier
			.background(white)
			.fillMaxHeight()

		// The builder call returns a function, which is then applied to the ConstraintLayout scope
		// through this; minItemWidth goes in as a bare Float without dp units.
		ConstraintLayout(
			modifier = contentModifier,
			content = { OnBoardingCardComponentOnBoardingCardInvokeInlinedConstraintLayoutClosure2x2(
				item,
				isCompactMode,
				minItemWidth.value,
				ctx,
				onNegativeClickCallBack,
				onPositiveClickCallBack
			)(this) },
		)
	}
}
