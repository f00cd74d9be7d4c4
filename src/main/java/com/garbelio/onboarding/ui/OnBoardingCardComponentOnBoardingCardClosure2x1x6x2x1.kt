package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.OnBoardingItem

/**
 * Turns the item callback into a no-argument click handler by capturing item.
 */
internal class OnBoardingCardComponentOnBoardingCardClosure2x1x6x2x1(
	private val callback: (OnBoardingItem) -> Unit,
	private val item: OnBoardingItem
) : () -> Unit {
	override fun invoke() {
		return callback(item)
		// ^Callback: Passes the card's item to the click callback.
	}
}
