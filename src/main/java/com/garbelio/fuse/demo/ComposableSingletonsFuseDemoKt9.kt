package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.drawFuseButton

internal object ComposableSingletonsFuseDemoKt9 : Function2<Composer, Int, Unit> {
  override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
    if (`$changed` and 0b0011 != 0b0010 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          /* key = */ 806073828,
          /* dirty1 = */ `$changed`,
          /* dirty2 = */ -1,
          /* info = */ "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-7.<anonymous> (FuseDemo.kt:65)"
        )
      }
      val primaryText = stringResource(R.string.all_options, `$composer`, 0)
      val primaryModifier = Modifier.fillMaxWidth().padding(8.dp)
      // Each empty click handler is remembered so the same instance survives recomposition
      `$composer`.startReplaceGroup(-424271349)
      var primaryClick = `$composer`.rememberedValue()
      if (primaryClick === Composer.Empty) {
        primaryClick = {}
        `$composer`.updateRememberedValue(primaryClick)
      }
      `$composer`.endReplaceGroup()
      drawFuseButton(
        primaryModifier,
        primaryClick as () -> Unit,
        primaryText,
        FuseButton.PRIMARY,
        null, false, false, false, 0L, 0, null, null,
        `$composer`,
        3126, 0, 4080
      )
      val secondaryText = stringResource(R.string.all_options_secondary, `$composer`, 0)
      val secondaryModifier = Modifier.fillMaxWidth().padding(8.dp)
      `$composer`.startReplaceGroup(-424262453)
      var secondaryClick = `$composer`.rememberedValue()
      if (secondaryClick === Composer.Empty) {
        secondaryClick = {}
        `$composer`.updateRememberedValue(secondaryClick)
      }
      `$composer`.endReplaceGroup()
      drawFuseButton(
        secondaryModifier,
        secondaryClick as () -> Unit,
        secondaryText,
        FuseButton.SECONDARY,
        null, false, false, false, 0L, 0, null, null,
        `$composer`,
        3126, 0, 4080
      )
      val tertiaryText = stringResource(R.string.all_options_tertiary, `$composer`, 0)
      val tertiaryModifier = Modifier.fillMaxWidth().padding(8.dp)
      `$composer`.startReplaceGroup(-424253429)
      var tertiaryClick = `$composer`.rememberedValue()
      if (tertiaryClick === Composer.Empty) {
        tertiaryClick = {}
        `$composer`.updateRememberedValue(tertiaryClick)
      }
      `$composer`.endReplaceGroup()
      drawFuseButton(
        tertiaryModifier,
        tertiaryClick as () -> Unit,
        tertiaryText,
        FuseButton.PRIMARY,
        null, false, false, false, 0L, 0, null, null,
        `$composer`,
        3126, 0, 4080
      )
      val customText = stringResource(R.string.all_options_custom, `$composer`, 0)
      val customModifier = Modifier.fillMaxWidth().padding(8.dp)
      `$composer`.startReplaceGroup(-424244405)
      var customClick = `$composer`.rememberedValue()
      if (customClick === Composer.Empty) {
        customClick = {}
        `$composer`.updateRememberedValue(customClick)
      }
      `$composer`.endReplaceGroup()
      drawFuseButton(
        customModifier,
        customClick as () -> Unit,
        customText,
        FuseButton.BLUE,
        null, false, false, false, 0L, 0, null, null,
        `$composer`,
        3126, 0, 4080
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
