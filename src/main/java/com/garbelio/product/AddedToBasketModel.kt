/*
 * Shows a modal bottom sheet driven by the view model's visibility flow. While hidden it composes
 * nothing. While shown it offers a View basket link and, when the configuration is on, the
 * recommendations title and product links from addedToBasketData. Dismissing the sheet sets
 * visibility to false; taps go to navigateToBasket or navigateToProduct.
 */
package com.garbelio.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.product.viewmodel.IAddedToBasketViewModel

// The sheet shown when the page reports an add to basket: the page's recommendations and a way to the basket
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddedToBasketSheet(viewModel: IAddedToBasketViewModel) {
    // The visibility flow and the data LiveData are read separately, so the sheet can be visible
    // before any data has arrived.
    val visible by viewModel.bottomSheetVisibilityFlow().collectAsState()
    val data by viewModel.addedToBasketData.observeAsState()
    // Returning before the LaunchedEffect means the effect only runs while the sheet is visible
    // and is cancelled once it is hidden.
    if (!visible) return
    // Keyed on data, so the effect restarts each time new data arrives while the sheet is shown.
    // The closure is invoked with the effect's coroutine scope.
    LaunchedEffect(data) { AddedToBasketModelAddedToBasketSheetClosure2x1x1(viewModel)(this) }
    ModalBottomSheet(
        onDismissRequest = { viewModel.setBottomSheetVisible(false) },
        modifier = Modifier.testTag("added_to_basket_sheet"),
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = "View basket",
                modifier = Modifier.clickable { viewModel.navigateToBasket() }.padding(vertical = 8.dp),
            )
            // Recommendations appear only when configuration.isOn is true and data is non-null.
            // Otherwise the sheet shows the basket link alone.
            if (viewModel.configuration.isOn) {
                data?.let { recommendations ->
                    Text(recommendations.title, Modifier.padding(vertical = 8.dp))
                    // Each product row shows the brand and description joined by a space, and
                    // tapping it passes that product to navigateToProduct.
                    recommendations.products.forEach { product ->
                        Text(
                            text = "${product.brand} ${product.description}",
                            modifier = Modifier.clickable { viewModel.navigateToProduct(product) }.padding(vertical = 4.dp),
                        )
                    }
                }
            }
        }
    }
}
