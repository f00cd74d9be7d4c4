/*
 * Emits four FuseButton calls in a fixed order. Each button fills the available width with an 8 dp
 * inset and takes its label from string resources. Across the four buttons, the PRIMARY, SECONDARY
 * and BLUE button types are all shown.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseButton

// The design-system buttons (FuseDemo.kt:65)
internal object ComposableSingletonsFuseDemoKt9 : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    // fillMaxWidth comes before padding, so the 8 dp inset is taken from inside the full width.
    // The content is therefore 16 dp narrower than the parent, rather than the button growing past
    // it.
    FuseButton(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      onClick = {},
      buttonText = stringResource(R.string.all_options),
      buttonType = FuseButton.PRIMARY,
    )
    FuseButton(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      onClick = {},
      buttonText = stringResource(R.string.all_options_secondary),
      buttonType = FuseButton.SECONDARY,
    )
    FuseButton(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      onClick = {},
      buttonText = stringResource(R.string.all_options_tertiary),
      buttonType = FuseButton.PRIMARY,
    )
    // Only this button uses the BLUE type, so it is the one place where that style can be checked.
    FuseButton(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      onClick = {},
      buttonText = stringResource(R.string.all_options_custom),
      buttonType = FuseButton.BLUE,
    )
  }
}
