/*
 * Composable ConstraintLayout content that draws a footer row: a single-line label near the start
 * and a 24.dp icon at the end, with the same constraints and styling FooterCard uses. Text comes
 * from content and the label's loading appearance from loadingState. Both fields are lateinit, so
 * the caller must set them before the lambda is invoked inside a ConstraintLayout scope. The label
 * is emitted before the icon, and both use the shared constraint objects, so changing
 * ConstrainImageAndLabel or ConstrainIconAndLabel moves them here and in FooterCard together.
 */
package com.garbelio.home.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.color212121

class FooterCardFooterCardInlinedConstraintLayoutClosure2 : @Composable (ConstraintLayoutScope) -> Unit {
    internal lateinit var content: FooterContent
    internal lateinit var loadingState: LoadingState

    @Composable
    override fun invoke(scope: ConstraintLayoutScope) {
        // createRefs destructures into exactly the two references used below; more components
        // would need more destructured names.
        val (icon, labelRef) = scope.createRefs()

        // The label is fixed at 300.dp wide and clipped to one line, independent of the card's
        // actual width.
        FuseText(
            modifier = with(scope) { Modifier.constrainAs(labelRef, ConstrainImageAndLabel) },
            text = this.content.label,
            color = color212121,
            fontSize = 14.sp,
            loadingState = this.loadingState,
            width = 300.dp,
            maxLines = 1
        )

        Image(
            painter = painterResource(id = R.drawable.l),
            contentDescription = null,
            modifier = with(scope) {
                // testTag is chained after the with(scope) block, so the tag sits on the modifier
                // that already carries size and constraints.
                Modifier
                    .size(width = 24.dp, height = 24.dp)
                    .constrainAs(icon, ConstrainIconAndLabel)
            }.testTag("footer_image"),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds,
        )
    }
}
