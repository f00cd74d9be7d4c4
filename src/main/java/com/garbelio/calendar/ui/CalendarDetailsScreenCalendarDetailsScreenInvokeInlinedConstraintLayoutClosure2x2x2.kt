/*
 * Renders one calendar item as a vertical stack inside a ConstraintLayout: image, headline, body,
 * an offer section and, when present, terms text. Each element after the image is constrained
 * below the one before it through this package's constraint-block classes, so the chain image →
 * headline → body → offer → terms decides vertical placement. The item and details interface are
 * read on each invocation, and the interface is only passed through to the offer section.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.calendar.viewmodel.ICalendarDetailsInterface
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemOfferType
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color545454

/**
 * Content composable that renders the calendar item within the ConstraintLayout.
 *
 * **Parameters:**
 * - item: CalendarItem containing all item data
 * - calendarDetails: ICalendarDetailsInterface passed to the offer section
 *
 * **Layout Hierarchy:**
 * 1. Image (16:9 aspect ratio)
 * 2. Headline text (below image)
 * 3. Body text (below headline)
 * 4. Offer section (promotion or other offer type)
 * 5. Terms text (below offer, only when present)
 */
class CalendarDetailsScreenCalendarDetailsScreenInvokeInlinedConstraintLayoutClosure2x2x2(
    private val item: CalendarItem,
    private val calendarDetails: ICalendarDetailsInterface,
) : @Composable (ConstraintLayoutScope) -> Unit {
    /**
     * Each constraint block is built inside remember keyed on its reference, so the same block
     * instance is reused across recompositions until that reference changes.
     */
    @Composable
    override fun invoke(layoutScope: ConstraintLayoutScope) {
        // with makes the layout scope's members, such as createRefs and constrainAs, callable
        // directly.
        with(layoutScope) {
            // All five references are created on every pass, including terms, whether or not terms
            // text is drawn; the image above uses a 1.7777778 ratio, so 360.dp wide gives 202.5.dp
            // high.
            val (image, headline, body, offer, terms) = createRefs()

            // Calendar item image
            FuseLoadingImage(
                modifier = Modifier
                    .aspectRatio(1.7777778f)
                    .constrainAs(image, CalendarDetailsScreenCalendarDetailsScreenClosure2x2x1x1x1),
                contentDescription = item.largeImageAltText,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                skeletonType = SkeletonType.WideImage,
                imageUrl = item.largeImage,
            )

            // Item headline
            FuseText(
                modifier = Modifier
                    .constrainAs(headline, remember(image) { BelowReferenceFillConstraint(image) })
                    .padding(start = 16.dp, end = 16.dp),
                text = item.headline,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                maxLines = 2,
            )

            // Main body text
            FuseText(
                modifier = Modifier
                    .constrainAs(body, remember(headline) { BelowReferenceInsetFillConstraint(headline) })
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = item.body,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Left,
                maxLines = 5,
            )

            // Offer section depends on the offer type
            when (item.offerType) {
                // A promotion links 16.dp below the body and 16.dp in from both parent sides, then
                // adds the same 16.dp as padding, so its content sits 32.dp from each side.
                CalendarItemOfferType.PROMOTION -> {
                    // The offer reference is bound by exactly one branch, so the terms text can
                    // always anchor to it.
                    PromotionOfferSection(
                        Modifier
                            .constrainAs(offer, remember(body) { BelowReferenceInsetConstraint(body) })
                            .padding(start = 16.dp, end = 16.dp),
                        item,
                        calendarDetails,
                    )
                }

                else -> {
                    // Any other offer type keeps the 16.dp gap below the body but links to the
                    // parent sides without margins, so its side spacing comes only from the 16.dp
                    // padding.
                    DefaultOfferSection(
                        Modifier
                            .constrainAs(offer, remember(body) { BelowReferenceMarginConstraint(body) })
                            .padding(start = 16.dp, end = 16.dp),
                        item,
                        calendarDetails,
                    )
                }
            }

            // Terms and conditions
            val termsAndConditionsText = item.termsAndConditionsText
            // The local val allows the null check to smart-cast; when terms are null the layout
            // ends at the offer section.
            if (termsAndConditionsText != null) {
                // Placed 16.dp below the offer with 16.dp parent margins, fill-to-constraints
                // width and a further 16.dp side padding.
                FuseText(
                    modifier = Modifier
                        .constrainAs(terms, remember(offer) { BelowReferenceTermsConstraint(offer) })
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = termsAndConditionsText,
                    color = color545454,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Left,
                )
            }
        }
    }
}
