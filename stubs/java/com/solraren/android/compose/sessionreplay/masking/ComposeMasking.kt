// Stand-in for the Solraren SDK's Compose masking (not served by any registry): the semantics property that masks or
// unmasks a composable in session replay.
package com.solraren.android.compose.sessionreplay.masking

import androidx.compose.ui.semantics.SemanticsPropertyKey

object ComposeMasking {
    val CS_MASK_PROPERTY = SemanticsPropertyKey<Boolean>("CsMask")
}
