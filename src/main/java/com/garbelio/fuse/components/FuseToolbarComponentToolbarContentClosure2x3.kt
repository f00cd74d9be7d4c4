/*
 * A composable function object that draws the toolbar's leading element, picked by the startIcon
 * of the ToolbarState it holds. BRAND_LOGO draws the brand logo. BACK_ARROW and INFO draw a
 * Material icon tinted black000000. Any other value draws nothing. The object has no state of its
 * own, so each recomposition reads startIcon again.
 */
package com.garbelio.fuse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.commonui.BrandLogo
import com.garbelio.fuse.theme.black000000

internal class FuseToolbarComponentToolbarContentClosure2x3(
    private val state: ToolbarState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (state.startIcon) {
            ToolbarStartIcon.BRAND_LOGO -> {
                BrandLogo(
                    modifier =
                        Modifier.semantics {
                            // This marks the logo's semantics node as hidden, so accessibility
                            // services skip it.
                            hideFromAccessibility()
                        },
                )
            }
            ToolbarStartIcon.BACK_ARROW -> {
                // BACK_ARROW and INFO use the same content description string resource, so both
                // icons are announced with the same text.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.toolbar_start_icon_description),
                    tint = black000000,
                )
            }
            ToolbarStartIcon.INFO -> {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.toolbar_start_icon_description),
                    tint = black000000,
                )
            }
            else -> {
                /* No start element */
            }
        }
    }
}
