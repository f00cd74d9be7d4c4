/*
 * Lays out one toggle-card row as a `@Composable () -> Unit` object, so a caller can pass a
 * ready-built row wherever composable content is expected.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorBABABA
import com.garbelio.fuse.theme.colorD3D3D3Alias

/**
 * Row content of a toggle card: a label followed by a switch.
 * Switch changes are only forwarded to [onCheckedChange] while [enabled] is true.
 */
internal class ToggleCardComponentToggleCardClosure(
	private val enabled: Boolean,
	private val label: String,
	private val checked: Boolean,
	private val onCheckedChange: (Boolean) -> Unit
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Weights 3f here and 1f on the switch split the row width 3:1. When disabled, the
			// label is drawn at 60% opacity.
			FuseText(
				text = label,
				modifier = Modifier
					.alpha(if (enabled) 1f else 0.6f)
					.weight(3f)
					.padding(start = 8.dp)
			)

			// create an invoker to manage this
			fun invokeIfEnabled(checked: Boolean) {
				// The switch itself is never disabled and still takes taps. Dropping the callback
				// leaves `checked` unchanged, so the switch stays where the caller set it.
				if (enabled) {
					onCheckedChange(checked)
				}
			}
			Switch(
				checked,
				::invokeIfEnabled,
				modifier = Modifier
					.weight(1f)
					.testTag("toggle_card_switch"),
				colors = SwitchDefaults.colors(
					checkedThumbColor = if (enabled) colorVeryDE007B else {
						// When disabled, the checked thumb uses the unchecked thumb colour, so on
						// and off differ only by thumb position.
						colorBABABA
					},
					checkedTrackColor = colorD3D3D3Alias,
					uncheckedThumbColor = colorBABABA,
					uncheckedTrackColor = colorD3D3D3Alias,
				)
			)
		}
	}
}
