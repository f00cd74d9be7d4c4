/*
 * Shows which slice of the search results is on screen and lets the user pick how many products a
 * page holds. The range text and both radio buttons are driven entirely by the caller's params and
 * showAll; nothing here keeps its own selection state. A tap only calls onToggled, so the buttons
 * change only after the caller passes a new showAll back in.
 */
package com.garbelio.search.search.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.search.SearchAmountToggleParameters
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R

/**
 * Which products of the total the page shows, and the choice between the default page size and all products
 * (up to 96) on one page; [onToggled] gets the page size and whether the larger one is chosen.
 */
@Composable
fun ProductAmountToggle(
    modifier: Modifier = Modifier,
    params: SearchAmountToggleParameters,
    showAll: Boolean,
    onToggled: (Int, Boolean) -> Unit,
) {
    ConstraintLayout(modifier.testTag("product_amount_toggle")) {
        val (amount, buttons) = createRefs()
        // The upper bound is clamped to the total so a short last page does not overstate its end;
        // for example, minimumBounds 31, maximumBounds 60 and totalAmount 45 give the arguments
        // 31, 45 and 45.
        FuseText(
            modifier = Modifier.constrainAs(amount, ProductAmountToggleToggleResultAmountClosure1x2x1).testTag("result_amount"),
            text = stringResource(
                R.string.search_result_amount,
                params.minimumBounds,
                minOf(params.maximumBounds, params.totalAmount),
                params.totalAmount,
            ),
            color = color212121,
            fontSize = 14.sp,
        )
        // The page-size choice sits in its own constrained reference next to the amount text.
        Row(Modifier.constrainAs(buttons, ProductAmountToggleToggleResultAmountClosure1x1x1), verticalAlignment = Alignment.CenterVertically) {
            FuseText(text = stringResource(R.string.search_products_per_page), color = color212121, fontSize = 14.sp)
            // The default option reports 30 and false directly, whatever params holds.
            RadioButton(selected = !showAll, onClick = { onToggled(30, false) }, modifier = Modifier.testTag("amount_default"))
            FuseText(text = "30", fontSize = 14.sp)
            // This option is selected exactly when showAll is true, so the two buttons are never
            // selected together.
            RadioButton(
                selected = showAll,
                onClick = { ProductAmountToggleResultRadioButtonsClosure1x4x1(onToggled, params)(true) },
                modifier = Modifier.testTag("amount_all"),
            )
            FuseText(text = "96", fontSize = 14.sp)
        }
    }
}
