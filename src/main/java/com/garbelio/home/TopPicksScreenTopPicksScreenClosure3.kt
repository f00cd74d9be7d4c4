/*
 * Composable content for a PaddingValues argument: it applies the padding to a Column and shows
 * the view model's products in a FuseProductCardGrid, together with the view model's observed
 * loading state.
 */
package com.garbelio.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.garbelio.fuse.components.FuseProductCardGrid
import com.garbelio.fuse.model.LoadingState
import com.garbelio.toppicks.viewmodel.TopPicksViewModel

internal class TopPicksScreenTopPicksScreenClosure3(
    private val viewModel: TopPicksViewModel,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    fun content(
        paddingValues: PaddingValues,
    ) {
        Column(modifier = Modifier.padding(paddingValues)) {
            // Both flows are collected inside the Column, so any new product list or loading state
            // recomposes the grid.
            val products by viewModel.products.collectAsState()
            val loadingState by viewModel.observeState.collectAsState()

            FuseProductCardGrid(products = products, loadingState = loadingState, viewModel = viewModel)
        }
    }

    @Composable
    override fun invoke(p1: PaddingValues) {
        content(paddingValues = p1)
    }
}
