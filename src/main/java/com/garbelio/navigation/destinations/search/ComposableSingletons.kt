package com.garbelio.navigation.destinations.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.garbelio.services.config.ConfigViewModel

internal object ComposableSingletons {

    internal object SearchNavigationKt {
        // Picks the search route variant depending on the "constructor_auto_suggest" remote config flag
        var `lambda-1`: (Any?, Any?, Composer, Int) -> Any? =
            composableLambdaInstance(188168351, false) { composableScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int ->
                if (isTraceInProgress()) {
                    traceEventStart(188168351, changed, -1, "com.garbelio.navigation.destinations.search.ComposableSingletons\$SearchNavigationKt.lambda-1.<anonymous> (SearchNavigation.kt:64)")
                }
                composer.startReplaceableGroup(1890788296)
                val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer, LocalViewModelStoreOwner.`$stable`)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory: ViewModelProvider.Factory? = createHiltViewModelFactory(owner, composer, 0)
                composer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val configViewModel: ConfigViewModel = viewModel(ConfigViewModel::class.java, owner, null, factory, extras, composer, 36936, 0)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (configViewModel.getBooleanConfig("constructor_auto_suggest")) {
                    composer.startReplaceGroup(-608060888)
                    NewSearchRoute(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-608015349)
                    SearchRoute(composer, 0)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
    }
}
