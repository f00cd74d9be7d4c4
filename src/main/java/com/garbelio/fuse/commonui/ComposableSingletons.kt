/*
 * Holds ready-made composable lambdas, grouped into one object per UI component, so each piece of
 * content is built once when its object is initialised and then kept in a field. Each value is
 * wrapped by composableLambdaInstance with a fixed integer key and false as the tracking flag.
 * Lambdas typed Function2 take only the Composer and an Int. Those typed Function3 also take a
 * BoxScope or RowScope receiver, so they can only run inside that layout's content slot.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.colorVeryFEF3F9
import com.garbelio.fuse.theme.color212121

// Shared composable lambdas, each stored once under a fixed composition key.
object `ComposableSingletons$AccountSettingsItemComponentKt` {
    /**
     * Decorative search icon: the null contentDescription keeps it silent for accessibility, and
     * the white background sits behind the color212121 tint.
     */
    var lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1556272907,
            false,
            @Composable {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.background(Color.White),
                    tint = color212121
                )
            }
        )
}

object `ComposableSingletons$BadgeCounterKt` {
    /**
     * Receives a BoxScope but draws nothing, so any slot filled with it adds no visible content.
     */
    var lambda1: Function3<BoxScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1567153035,
            false,
            @Composable { _: BoxScope -> }
        )

    /**
     * Same empty body as lambda1 but under a different key, so the two remain distinct instances.
     */
    var lambda2: Function3<BoxScope, Composer, Int, Any?> =
        composableLambdaInstance(
            608571534,
            false,
            @Composable { _: BoxScope -> }
        )
}

object `ComposableSingletons$IconBannerComponentKt` {
    var lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            513024267,
            false,
            @Composable {
                // Full-width column with the colorVeryFEF3F9 background behind a banner padded
                // 10.dp on every side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorVeryFEF3F9)
                ) {
                    HomeScreenIconBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        viewModel = PreviewTopPicksIconBannerInteractionInterface()
                    )
                }
            }
        )

    /**
     * Same layout as lambda1; only the viewModel differs, using
     * PreviewOffersIconBannerInteractionInterface instead of the top-picks one.
     */
    var lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1089979077,
            false,
            @Composable {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorVeryFEF3F9)
                ) {
                    HomeScreenIconBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        viewModel = PreviewOffersIconBannerInteractionInterface()
                    )
                }
            }
        )
}

object `ComposableSingletons$InteractionBlockerComponentKt` {
    /**
     * Empty content with no receiver, so invoking it emits nothing.
     */
    var lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1309352293,
            false,
            @Composable {}
        )
}

object `ComposableSingletons$SelverelBackButtonKt` {
    /**
     * Back icon drawn from R.drawable.ic_back inside a RowScope. Its description comes from
     * R.string.back, so unlike the search icons it is announced by accessibility services.
     */
    var lambda1: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1031086123,
            false,
            @Composable { _: RowScope ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = stringResource(id = R.string.back)
                )
            }
        )
}

object `ComposableSingletons$SimpleSortSearchBarKt` {
    /**
     * Search icon fixed at 24.dp and tinted color212121, with no background, unlike the search
     * icon in AccountSettingsItemComponentKt.
     */
    var lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            640411611,
            false,
            @Composable {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color212121
                )
            }
        )
}
