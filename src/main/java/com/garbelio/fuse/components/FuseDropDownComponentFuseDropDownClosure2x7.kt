package com.garbelio.fuse.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.model.ColorLabelPair

internal class FuseDropDownComponentFuseDropDownClosure2x7(
    private val colorItems: List<ColorLabelPair>?,
    private val textItems: List<String>?,
    private val onItemSelected: (Int, String) -> Unit,
    private val focusManager: FocusManager,
    private val selectionMade: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val selectedIndexState: MutableIntState,
    private val expandedState: MutableState<Boolean>,
    private val modifier: Modifier,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private fun selectTextItem(
        text: String,
        index: Int,
        onItemSelected: (Int, String) -> Unit,
        focusManager: FocusManager,
        selectionMade: MutableState<Boolean>,
        textState: MutableState<String>,
        selectedIndexState: MutableIntState,
        expandedState: MutableState<Boolean>,
    ) {
        setText(textState, text) // Set the text after option is clicked.
        setSelectedIndex(selectedIndexState, index) // Set the index after option is clicked.
        onItemSelected(getSelectedIndex(selectedIndexState), getText(textState)) // Callback with the selected index and string.

        if (getText(textState).isNotEmpty()) {
            focusManager.clearFocus(true) // Clear focus from main button/field.
            setExpanded(expandedState, false) // Set DropDown to closed.
            selectionMade.value = true
        }
    }

    private fun selectColorItem(
        itemData: ColorLabelPair,
        index: Int,
        focusManager: FocusManager,
        selectionMade: MutableState<Boolean>,
        onItemSelected: (Int, String) -> Unit,
        textState: MutableState<String>,
        selectedIndexState: MutableIntState,
        expandedState: MutableState<Boolean>,
    ) {
        setText(textState, itemData.label) // Set the text after option is clicked.
        setSelectedIndex(selectedIndexState, index) // Set the index after option is clicked.

        if (getText(textState).isNotEmpty()) {
            focusManager.clearFocus(true) // Clear focus from main button/field.
            setExpanded(expandedState, false) // Set DropDown to closed.
            selectionMade.value = true // Indicate that a selection has been made.
        }

        onItemSelected(getSelectedIndex(selectedIndexState), getText(textState)) // Callback with the selected index and string.
    }

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        return renderMenuItems(scope, composer, flags)
    }

    /**
     * Function for rendering dropdown menu items.
     */
    fun renderMenuItems(scope: ColumnScope, composer: Composer, flags: Int) {
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-940279836, flags, -1, "com.garbelio.fuse.components.FuseDropDown.<anonymous>.<anonymous> (FuseDropDownComponent.kt:126)")
            }
            if (colorItems == null && textItems != null) {
                // Text menu items.
                composer.startReplaceableGroup(-1088819570)

                // Iterate through each item in menu.
                textItems.forEachIndexed { index, item ->
                    if (item.isNotEmpty()) {
                        composer.startReplaceableGroup(-1486456654)
                        var changed = composer.changed(item)
                        changed = changed or composer.changed(index)
                        changed = changed or composer.changed(onItemSelected)
                        val v1 = changed or composer.changedInstance(focusManager)
                        var rememberedValue = composer.rememberedValue()
                        if (v1 or (rememberedValue == Composer.Empty)) {
                            rememberedValue =
                                {
                                    selectTextItem(
                                        item,
                                        index,
                                        onItemSelected,
                                        focusManager,
                                        selectionMade, textState, selectedIndexState, expandedState)
                                }
                            composer.updateRememberedValue(rememberedValue)
                        }
                        composer.endReplaceableGroup()

                        // Menu item content.
                        DropdownMenuItem(
                            onClick = rememberedValue as () -> Unit,
                            modifier = Modifier.testTag("fuse_drop_down_item"),
                            content = rememberComposableLambda(612901222,
                                true,
                                FuseDropDownItemLabel(item),
                                composer,
                                54) as (@Composable RowScope.() -> Unit)
                        )
                    }
                }
                composer.endReplaceableGroup()
            } else {
                // Color menu items.
                composer.startReplaceableGroup(-1087877542)
                if (colorItems != null) {
                    colorItems.forEachIndexed { index, data ->
                        if (data.label.isNotEmpty()) {
                            composer.startReplaceableGroup(-1486426953)
                            var changed = composer.changed(data)
                            changed = changed or composer.changed(index)
                            changed = changed or composer.changedInstance(focusManager)
                            val v1 = changed or composer.changed(onItemSelected)
                            var rememberedValue = composer.rememberedValue()
                            if (v1 or (rememberedValue == Composer.Empty)) {
                                rememberedValue =
                                    {
                                        selectColorItem(
                                                data,
                                                index,
                                                focusManager,
                                                selectionMade,
                                                onItemSelected,
                                                textState,
                                                selectedIndexState,
                                                expandedState
                                        )
                                    }
                                composer.updateRememberedValue(rememberedValue)
                            }
                            composer.endReplaceableGroup()
                            DropdownMenuItem(
                                onClick = rememberedValue as () -> Unit,
                                modifier = Modifier.testTag("fuse_drop_down_color_item"),
                                content = rememberComposableLambda(1069420438,
                                    true,
                                    FuseDropDownItemContent(data, modifier),
                                    composer,
                                    54) as (@Composable RowScope.() -> Unit)
                            )
                        }
                    }
                }
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
