/*
 * Lays out an offers screen inside a ConstraintLayout as a headline, a subheadline, a list of
 * offers and, for some offer types, a footer headline with a second list. Each element is pinned
 * by a remembered constraint object that takes the reference of the element above it, so the
 * elements form a chain from headline to footerOfferList. Reading offersType.value and
 * offers.value during composition makes the layout recompose when either State changes.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.offers.R

/**
 * A composable function object that stands in as the content lambda of a ConstraintLayout; the
 * layout supplies the scope.
 */
internal class OffersListScreenOffersListScreenInvokeInlinedConstraintLayoutClosure1x2 (
    private val offersType: State<OffersTypeModel>,
    private val offers: State<List<OfferContent>>,
    private val interaction: IOffersListScreenInteractionInterface,
): @Composable (ConstraintLayoutScope) -> Unit {
    @Composable
    override fun invoke(scope: ConstraintLayoutScope): Unit = with(scope) {
        // All five references are created on every composition, even when the lists and footer are
        // skipped; references with nothing constrained to them are left unused.
        val (
            headline,
            subheadline,
            offersList,
            footerHeadline,
            footerOfferList,
        ) = createRefs()

        FuseText(
            modifier = Modifier
                .constrainAs(
                    headline,
                    remember(offersType) {
                        // The remember key is the State object itself, not its value, so this
                        // constraint object is rebuilt only when a different State instance is
                        // passed in; a change in the offer type alone does not rebuild it.
                        OffersListScreenOffersListScreenClosure1x1x1x1(offersType)
                    },
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            text = stringResource(id = R.string.f),
            color = black000000,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )

        FuseText(
            modifier = Modifier
                .constrainAs(
                    subheadline,
                    remember(headline) {
                        OffersListScreenOffersListScreenClosure1x1x2x1(headline)
                    },
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            text = when (offersType.value) {
                is OffersTypeModel.CliOnly ->
                    stringResource(id = R.string.d)
                // None still composes the subheadline, with an empty string, so the offers list
                // below it keeps the same anchor.
                OffersTypeModel.None ->
                    ""
                // The when is used as a value, so it must cover every OffersTypeModel case; adding
                // a new case makes this fail to compile until it is handled.
                OffersTypeModel.Combination,
                OffersTypeModel.MultiplePromotion,
                is OffersTypeModel.SinglePromotion ->
                    stringResource(id = R.string.e)
            },
            color = black000000,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
        )

        // With no offers, the main list is not composed, and the footer below is skipped by the
        // same check.
        if (offers.value.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .constrainAs(
                        offersList,
                        remember(subheadline) {
                            OffersListScreenOffersListScreenClosure1x1x3x1(subheadline)
                        },
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    ),
                content = remember(offers, interaction) {
                    OffersListScreenOffersListScreenClosure1x1x4x1(offers, interaction)
                },
            )
        }

        // The footer is constrained below offersList, so it also requires non-empty offers;
        // otherwise it would be anchored to an element that is never laid out. For example,
        // Combination with three offers shows both lists, MultiplePromotion shows only the main
        // list, and CliOnly with no offers shows neither.
        if (
            (offersType.value is OffersTypeModel.CliOnly || offersType.value is OffersTypeModel.Combination)
            && offers.value.isNotEmpty()
        ) {
            FuseText(
                modifier = Modifier
                    .constrainAs(
                        footerHeadline,
                        remember(offersList) {
                            OffersListScreenOffersListScreenClosure1x1x5x1(offersList)
                        },
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    ),
                text = stringResource(id = R.string.a),
                color = black000000,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )

            LazyColumn(
                modifier = Modifier
                    .constrainAs(
                        footerOfferList,
                        remember(footerHeadline) {
                            OffersListScreenOffersListScreenClosure1x1x6x1(footerHeadline)
                        },
                    )
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    ),
                content = remember(offers, interaction) {
                    // Both lists are built from the same offers and interaction, each through its
                    // own content object, which is rebuilt only when either State instance or the
                    // interaction changes.
                    OffersListScreenOffersListScreenClosure1x1x7x1(offers, interaction)
                },
            )
        }
    }
}
