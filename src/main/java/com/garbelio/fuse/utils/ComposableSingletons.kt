/*
 * Holds shared composable lambdas for the search and close icons, each tinted color212121 and
 * without a content description, plus icon-button versions that wrap them.
 */
package com.garbelio.fuse.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.color212121

object ComposableSingletons {

    /**
     * Stored as a property, so each call site reuses the same lambda instance rather than building
     * a new one.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier
                .background(color = Color.Transparent),
            tint = color212121
        )
    }

    /**
     * Has no size modifier, unlike closeIconButton, so IconButton keeps its own default size.
     */
    val searchIconButton: @Composable () -> Unit = {
        IconButton(onClick = {}) {
            searchIcon()
        }
    }


    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = color212121
        )
    }


    /**
     * Constrains the button to 24.dp, the same size as closeIcon, so the icon fills the whole
     * button.
     */
    val closeIconButton: @Composable () -> Unit = {
        IconButton(onClick = {},
            modifier = Modifier
                .size(24.dp)) {
            closeIcon()
        }
    }
}
