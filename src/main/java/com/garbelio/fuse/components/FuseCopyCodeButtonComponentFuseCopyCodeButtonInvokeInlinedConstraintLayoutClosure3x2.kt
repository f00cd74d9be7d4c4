/*
 * Composable body that places a line of text, and when copied is not null a second element, inside
 * a constraint layout scope. It reads scope.b() before emitting and again after, and calls
 * onLayoutChanged only when the two values differ. Each constraint lambda is stored in the
 * composer, so later recompositions can reuse the same instance.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.fuse.theme.color333333

class FuseCopyCodeButtonComponentFuseCopyCodeButtonInvokeInlinedConstraintLayoutClosure3x2(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onLayoutChanged: () -> Unit,
    private val text: String,
    private val copied: Boolean?
) : (Composer, Int) -> Unit {


    override fun invoke(composer: Composer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i and 11 xor 2) == 0 && composer.k()) {
            composer.N()
            return
        }
        // This value is saved before any child is emitted so that the final check can tell whether
        // emitting them changed it.
        val layoutID = scope.b()
        scope.c()
        composer.W(2126485984)
        val references = scope.f()
        val textRef = references.a()
        val copiedRef = references.d()
        val companion = Modifier.G
        composer.W(1176978164)
        val changed = composer.a(copiedRef)
        var rememberedValue7 = composer.D()
        // The text's constraint lambda captures copiedRef, so it is rebuilt whenever the composer
        // reports a change for copiedRef or nothing has been stored yet.
        if (changed || rememberedValue7 === Composer.a.a()) {
            rememberedValue7 = FuseCopyCodeButtonComponentFuseCopyCodeButtonClosure3x2x1x1(copiedRef)
            composer.t(rememberedValue7)
        }
        val constrainToReference = rememberedValue7 as (ConstrainScope) -> Unit
        composer.R()
        val constrainAs = scope.d(companion, textRef, constrainToReference)
        val mineShaft = color333333
        val light = FontWeight.b.b()
        val sp = TextUnitKt.h(16)
        val ellipsis = TextOverflow.b.b()
        FuseText(
            constrainAs,
            null,
            text,
            mineShaft,
            sp,
            null,
            light,
            null,
            0L,
            null,
            null,
            0L,
            ellipsis,
            false,
            1,
            null,
            null,
            null,
            0.0f,
            0,
            composer,
            1600512,
            24960,
            1028002
        )

        composer.W(1176992370)
        val booleanValue = copied
        // When copied is null only the text is emitted, and copiedRef is left without a
        // constrained element.
        if (booleanValue != null) {
            val copied = booleanValue

            composer.W(625554340)
            var rememberedValue8 = composer.D()
            // ConstrainToParent uses no inputs, so it is stored once with no key and never
            // rebuilt.
            if (rememberedValue8 === Composer.a.a()) {
                rememberedValue8 = ConstrainToParent
                composer.t(rememberedValue8)
            }
            val constrainToParent = rememberedValue8 as (ConstrainScope) -> Unit
            composer.R()

            copyCodeText(
                scope.d(
                    companion,
                    copiedRef,
                    constrainToParent
                ), copied, composer, 0
            )
        }
        // These two calls close the W groups opened before the copied check and before the
        // references were read, in reverse order.
        composer.R()
        composer.R()
        // A differing value means the layout has changed, so the caller is notified.
        if (scope.b() != layoutID) {
            onLayoutChanged()
        }
    }
}
