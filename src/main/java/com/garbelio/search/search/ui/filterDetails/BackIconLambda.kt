/*
 * Stateless singleton that draws the auto-mirrored back arrow, which flips in right-to-left
 * layouts. It uses a string-resource content description and a fixed black tint from the theme
 * module.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garbelio.fuse.theme.black000000
import com.garbelio.search.R

internal object BackIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_content_description),
            tint = black000000
        )
    }
}
