package com.garbelio.search.search.ui

import com.garbelio.domain.model.search.SearchAmountToggleParameters

/**
 * An invocation class which is used depending on the amount of total search results.
 */
internal class ProductAmountToggleResultRadioButtonsClosure1x4x1(
    private val onAmountSelected: (toggled: Int, useCache: Boolean) -> Unit,
    private val parameters: SearchAmountToggleParameters,
) : (Boolean) -> Unit {
    private val maxTogglableAmount = 96

    /**
     * Invocation used to select the Radio Button.
     */
    fun selectAmount(toggled: Boolean) {
        // The amount is capped at 96. A total of 40 selects 40, and a total of 200 selects 96. The
        // cache flag is always passed as true.
        val toggledAmount = if (parameters.totalAmount < maxTogglableAmount) {
            parameters.totalAmount
        } else {
            maxTogglableAmount
        }
        onAmountSelected(toggledAmount, true)
    }

    override fun invoke(toggled: Boolean) = selectAmount(toggled)
}
