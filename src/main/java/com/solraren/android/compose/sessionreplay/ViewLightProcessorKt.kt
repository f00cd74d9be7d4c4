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

internal fun fillViewLight(
    light: ViewLight,
    semanticsNode: SemanticsNode?,
    layoutInfo: LayoutInfo,
    clippedBounds: Rect,
    clippedPercentage: Float,
    shouldBeMasked: Boolean
): ViewLight {
    val identityHashCode = System.identityHashCode(layoutInfo.E())
    light.id = identityHashCode
    light.left = clippedBounds.o().toInt()
    light.top = clippedBounds.r().toInt()
    light.right = clippedBounds.v().toInt()
    light.bottom = clippedBounds.n().toInt()
    light.semanticsId = layoutInfo.g()
    val isInteractive = semanticsNode?.o()?.run {
        contains(SemanticsActions.a.k()) || contains(SemanticsActions.a.m())
    } ?: false
    light.isClickable = isInteractive
    light.text = semanticsNode?.o()?.getFirstText()
    light.annotatedText = semanticsNode?.o()?.getAnnotatedText()
    light.testTag = semanticsNode?.o()?.getTestTag()
    light.shouldBeMasked = shouldBeMasked
    light.clippedPercentage = clippedPercentage

    // Alpha is not gathered, views are reported as fully opaque
    light.alpha = 1f
    light.isVisible = true

    return light
}

private fun SemanticsConfiguration.getAnnotatedText(): String? {
    return getOrNull(SemanticsProperties.a.g())?.text
}

private fun SemanticsConfiguration.getTestTag(): String? {
    return getOrNull(SemanticsProperties.a.h())
}

private fun SemanticsConfiguration.getFirstText(): String? {
    return getOrNull(SemanticsProperties.a.D())?.firstOrNull()?.text
}

internal fun SemanticsConfiguration.readMaskingProperty(): Boolean? {
    return getOrNull(ComposeMasking.CS_MASK_PROPERTY)
}
