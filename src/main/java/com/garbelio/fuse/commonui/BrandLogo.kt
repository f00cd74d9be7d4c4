/*
 * Shows drawable a as an image whose accessibility label is string h followed by " logo". It is
 * tagged "brand_logo" so UI tests can locate it.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garbelio.fuse.R

@Composable
fun BrandLogo(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.a),
        contentDescription = "${stringResource(R.string.h)} logo",
        modifier = modifier.testTag("brand_logo")
    )
}
