/*
 * Lays out the session-error screen inside a ConstraintLayout scope: an 80 dp logo in the centre,
 * an error message, and a Try Again button at the bottom centre. The class is itself a composable
 * function of ConstraintLayoutScope, so a caller hands it to the layout as content. The message is
 * the current value of the session error's state flow, or a generic string resource when that
 * value is null. The state flag and the session error are handed to remembered callback objects
 * for the logo and the button.
 */
package com.garbelio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.IOnSessionError
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121

import ie.very.R

class SessionErrorSessionErrorScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val sessionError: IOnSessionError,
    private val state: MutableState<Boolean>,
) : @Composable (ConstraintLayoutScope) -> Unit {
    @Composable
    override fun invoke(constraintScope: ConstraintLayoutScope) {
        with(constraintScope) {
            // All three references come from one createRefs call, so they belong to the same scope
            // that their constrainAs blocks use.
            val (logoRef, titleRef, buttonRef) = createRefs()
            val logoPicture = painterResource(id = R.drawable.app_logo)
            Image(
                painter = logoPicture,
                contentDescription = null,
                modifier = Modifier
                    .combinedClickable(
                        enabled = false,
                        onLongClick = remember { SessionErrorSessionErrorScreenClosure2x1x1x1(state) },
                        onClick = {},
                    )
                    .size(Dp(80f))
                    .constrainAs(logoRef) {
                        // centerTo links all four sides to the parent, so the logo stays in the
                        // middle whatever the text and button take.
                        centerTo(parent)
                    },
                alignment = Alignment.Center,
            )

            // A null value means there is no specific message, so the generic splash error text is
            // shown instead.
            val errorMessage =
                sessionError.errorStateFlow.value ?: stringResource(R.string.error_generic_splash_error)

            // The title's constraint block is remembered with buttonRef as its key, so it is
            // rebuilt only when that reference changes.
            FuseText(
                modifier = Modifier.constrainAs(
                    titleRef,
                    remember(buttonRef) { SessionErrorSessionErrorScreenClosure2x1x4x1(buttonRef) },
                ),
                text = errorMessage,
                color = color212121,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            // Try Again button
            FuseButton(
                modifier = Modifier.constrainAs(buttonRef) {
                    // Pinning the bottom and centring horizontally keeps the button at the bottom
                    // centre whatever the message's length.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
                onClick = remember(sessionError) { SessionErrorSessionErrorScreenClosure2x1x6x1(sessionError) },
                buttonText = stringResource(R.string.error_try_again),
                buttonType = FuseButton.PRIMARY,
                maxLines = 1,
            )
        }
    }
}
