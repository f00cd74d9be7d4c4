/*
 * Lays out one onboarding card inside a ConstraintLayout: a circular cropped image at the top, a
 * centered title and description, a row of up to two buttons, and a footer text. The class is
 * itself a composable function of ConstraintLayoutScope, so a ConstraintLayout hands its scope to
 * invoke, which creates five references and attaches one child to each. The constraint blocks for
 * the texts and the button row come from separate closure objects, wrapped in remember and keyed
 * on the values they capture, so each is rebuilt only when those inputs change. The click handlers
 * are remembered the same way and capture the current item.
 */
package com.garbelio.onboarding.ui

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorD3D3D3Alias

/**
 * Every input the layout reads is a constructor field; cardHeight is a plain Float that is read as
 * dp when the image is sized.
 */
class OnBoardingCardComponentOnBoardingCardInvokeInlinedConstraintLayoutClosure2x2(
    private val item: OnBoardingItem,
    private val isCompact: Boolean,
    private val cardHeight: Float,
    private val context: Context,
    private val onSecondaryClick: (OnBoardingItem) -> Unit,
    private val onPrimaryClick: (OnBoardingItem) -> Unit,
) : @Composable (ConstraintLayoutScope) -> Unit {

    @Composable
    override fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            // All five refs are created in one call, so footerRef already exists when the button
            // row's constraint block captures it, even though the footer is composed after the
            // row.
            val (imageCard, titleRef, descriptionRef, buttonsRef, footerRef) = createRefs()
            // The drawable is found by its name string at runtime. Keying remember on
            // item.resource repeats this lookup only when the name changes, not on every
            // recomposition.
            val resId = remember(item.resource) {
                context.resources.getIdentifier(
                    item.resource,
                    "drawable",
                    context.packageName,
                )
            }
            // A compact card gives the image half of cardHeight, otherwise about two thirds; for
            // example, cardHeight 600 gives 300.dp compact or about 400.dp regular.
            val imageCardHeight = if (isCompact) {
                Modifier.height((cardHeight * .5f).dp)
            } else {
                Modifier.height((cardHeight * .66666f).dp)
            }

            // The border comes before clip in the chain, so the clip crops only the image drawn
            // after it. The null contentDescription together with hideFromAccessibility keeps this
            // image out of the accessibility tree.
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = imageCardHeight
                    .border(2.dp, colorD3D3D3Alias, CircleShape)
                    .semantics(mergeDescendants = false) {
                        hideFromAccessibility()
                    }
                    .clip(CircleShape)
                    .constrainAs(imageCard) {
                        // The image is the top anchor: it is pinned to the parent's top and
                        // centered horizontally.
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    },
                contentScale = ContentScale.Crop,
            )
            FuseText(
                modifier = Modifier
                    .constrainAs(
                        titleRef,
                        remember(imageCard, isCompact) {
                            // Keyed on imageCard and isCompact, the two values this constraint
                            // object captures, so a new instance is made only when one of them
                            // changes.
                            OnBoardingCardComponentOnBoardingCardClosure2x1x3x1(imageCard, isCompact)
                        },
                    )
                    .testTag("onboarding_cards_title"),
                text = item.title,
                color = color212121,
                fontSize = if (isCompact) 26.sp else 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            FuseText(
                modifier = Modifier
                    .constrainAs(
                        descriptionRef,
                        remember(titleRef, isCompact) {
                            // The description's constraints take titleRef, so its position is set
                            // relative to the title.
                            OnBoardingCardComponentOnBoardingCardClosure2x1x4x1(titleRef, isCompact)
                        },
                    )
                    .padding(horizontal = 16.dp),
                text = item.description,
                color = color212121,
                fontSize = if (isCompact) 14.sp else 18.sp,
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        buttonsRef,
                        remember(footerRef) {
                            // The row's constraints capture only footerRef, so the buttons are
                            // positioned against the footer ref.
                            OnBoardingCardComponentOnBoardingCardClosure2x1x5x1(footerRef)
                        },
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button appears only when its label is non-empty. Both use weight(1f), so
                // two buttons split the row equally and a lone button takes the full width.
                if (item.secondaryLabel.isNotEmpty()) {
                    // The end padding spaces the secondary button from the primary one when both
                    // are shown.
                    FuseButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp)
                            .testTag("onboarding_card_button"),
                        buttonText = item.secondaryLabel,
                        onClick = remember(onSecondaryClick, item) {
                            // Remembered on the callback and item so the onClick object stays the
                            // same across recompositions until either changes; the closure
                            // captures both.
                            OnBoardingCardComponentOnBoardingCardClosure2x1x6x1x1(onSecondaryClick, item)
                        },
                        buttonType = FuseButton.SECONDARY,
                        maxLines = 1,
                    )
                }
                if (item.primaryLabel.isNotEmpty()) {
                    FuseButton(
                        modifier = Modifier.weight(1f).testTag("onboarding_card_button"),
                        buttonText = item.primaryLabel,
                        onClick = remember(onPrimaryClick, item) {
                            OnBoardingCardComponentOnBoardingCardClosure2x1x6x2x1(onPrimaryClick, item)
                        },
                        buttonType = FuseButton.PRIMARY,
                    )
                }
            }
            // The footer is start-aligned, unlike the centered title and description, and uses the
            // smallest font sizes on the card.
            FuseText(
                modifier = Modifier
                    .constrainAs(
                        footerRef,
                        remember(item) {
                            // The footer's constraint object depends only on item, so it is
                            // rebuilt only when the item changes.
                            OnBoardingCardComponentOnBoardingCardClosure2x1x7x1(item)
                        },
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                text = item.footer,
                color = color212121,
                fontSize = if (isCompact) 10.sp else 12.sp,
                textAlign = TextAlign.Start,
            )
        }
    }
}
