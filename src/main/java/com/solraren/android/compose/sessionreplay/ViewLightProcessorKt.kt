/*
 * Copies one Compose node's clipped bounds, identity, semantics text, test tag, click actions and
 * masking decision onto a ViewLight, using small readers over its SemanticsConfiguration.
 */
@file:JvmName("ViewLightProcessorKt")

package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.compose.sessionreplay.masking.ComposeMasking

/**
 * Mutates and returns the same light; a null semanticsNode leaves the text fields null and
 * isClickable false.
 */
internal fun fillViewLight(
    light: ViewLight,
    semanticsNode: SemanticsNode?,
    layoutInfo: LayoutInfo,
    clippedBounds: Rect,
    clippedPercentage: Float,
    shouldBeMasked: Boolean
): ViewLight {
    // The id is the identity hash of the layout coordinates object, so it stays the same only
    // while the same coordinates instance is passed.
    val identityHashCode = System.identityHashCode(layoutInfo.coordinates)
    light.id = identityHashCode
    // Bounds are truncated toward zero by toInt, so 10.9 becomes 10.
    light.left = clippedBounds.left.toInt()
    light.top = clippedBounds.top.toInt()
    light.right = clippedBounds.right.toInt()
    light.bottom = clippedBounds.bottom.toInt()
    light.semanticsId = layoutInfo.semanticsId
    val isInteractive = semanticsNode?.config?.run {
        contains(SemanticsActions.OnClick) || contains(SemanticsActions.OnLongClick)
    } ?: false
    light.isClickable = isInteractive
    // Only the first of the Text entries is kept.
    light.text = semanticsNode?.config?.getFirstText()
    light.annotatedText = semanticsNode?.config?.getAnnotatedText()
    light.testTag = semanticsNode?.config?.getTestTag()
    light.shouldBeMasked = shouldBeMasked
    light.clippedPercentage = clippedPercentage

    // Alpha is not gathered, views are reported as fully opaque
    light.alpha = 1f
    light.isVisible = true

    return light
}

private fun SemanticsConfiguration.getAnnotatedText(): String? {
    return getOrNull(SemanticsProperties.EditableText)?.text
}

private fun SemanticsConfiguration.getTestTag(): String? {
    return getOrNull(SemanticsProperties.TestTag)
}

private fun SemanticsConfiguration.getFirstText(): String? {
    return getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
}

/**
 * Null when the node sets no masking property, which lets callers fall back to an inherited value.
 */
internal fun SemanticsConfiguration.readMaskingProperty(): Boolean? {
    return getOrNull(ComposeMasking.CS_MASK_PROPERTY)
}
