/*
 * Keeps fixed composable lambdas, grouped in one nested object per component, so each piece of
 * content is built once when its object is first used and the same instance is returned on every
 * read. The toolbar group holds a search and a close icon, and the copy-code group holds a check
 * icon. Two groups hold content that draws nothing, and the row-fade group holds two gradient
 * boxes that mirror each other. Every icon is decorative, with no content description, and is
 * tinted with color212121.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white

internal object ComposableSingletons {
    internal object FuseToolbarComponentKt {
        private val searchIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                tint = color212121,
                modifier = Modifier.background(color = Color.Transparent),
            )
        }

        /**
         * Reading through this getter returns the stored lambda, so callers always get the same
         * instance and never a new lambda per read.
         */
        val `lambda-1`: @Composable () -> Unit
            get() = searchIconLambda

        /**
         * Unlike the search icon, this one is pinned to 24 dp by its modifier.
         */
        private val closeIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = color212121,
                modifier = Modifier.size(24.dp),
            )
        }

        val `lambda-2`: @Composable () -> Unit
            get() = closeIconLambda
    }

    internal object FuseCopyCodeButtonComponentKt {
        /**
         * The 8 dp end padding leaves space after the icon, on the side where the next item in a
         * row would sit.
         */
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.CheckCircle,
                contentDescription = null,
                tint = color212121,
                modifier = Modifier.background(color = Color.Transparent).padding(end = 8.dp),
            )
        }
    }

    internal object FuseCircularSelverelShadeButtonComponentKt {
        // Empty content, nothing is drawn
        private val shadeButtonLambda: @Composable () -> Unit = {}

        val `lambda-1`: @Composable () -> Unit
            get() = shadeButtonLambda
    }

    internal object FuseCircularPhotoButtonComponentKt {
        // Empty content, nothing is drawn
        val `lambda-1`: @Composable () -> Unit = {}
    }

    internal object FuseRowFadeKt {
        /**
         * Fills the width with white at the left, fading to fully transparent at the right. The
         * Box has no content and no height modifier, so its height comes only from the minimum
         * height its caller imposes.
         */
        private val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.Companion.horizontalGradient(
                            colors = listOf(
                                white,
                                white.copy(alpha = 0.0F),
                            )
                        )
                    )
            )
        }

        /**
         * Mirror of lambda-1: transparent at the left, rising to opaque white at the right.
         */
        private val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.Companion.horizontalGradient(
                            colors = listOf(
                                white.copy(alpha = 0.0F),
                                white,
                            )
                        )
                    )
            )
        }

        /**
         * The fade lambdas are private, so these functions are the only way to reach them from
         * outside this object.
         */
        fun getLambda1() = `lambda-1`

        fun getLambda2() = `lambda-2`
    }
}
