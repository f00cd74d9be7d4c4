/*
 * Converts the offers service DTOs into domain models. The top-level mapper calls one mapper for
 * each section, and those call mappers for their nested items. Sections that are absent get empty
 * defaults instead of null, and the main prompt stays nullable. Exclusive and account offers go
 * through the same OffersDTO mapper and differ only in the OfferType it stamps on each offer.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.Configuration
import com.garbelio.domain.model.offers.LoyaltyContent
import com.garbelio.domain.model.offers.LoyaltyGroup
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.offers.OffersContent
import com.garbelio.domain.model.offers.OffersGroup
import com.garbelio.domain.model.offers.Prompt
import com.garbelio.domain.utils.DateUtils
import com.garbelio.services.offers.model.ConfigurationDTO
import com.garbelio.services.offers.model.LoyaltiesDTO
import com.garbelio.services.offers.model.OffersDTO
import com.garbelio.services.offers.model.OffersServiceDTO
import com.garbelio.services.offers.model.PromptDTO
import java.text.ParseException
import java.util.Date
import java.util.UUID

/**
 * Each missing section, or a missing data block, becomes an empty group with blank labels, so
 * callers can iterate without null checks on groups.
 */
internal fun OffersServiceDTO.mapToEntity(): OffersContent = OffersContent(
    exclusiveOffers = data?.offers?.mapToEntity(OfferType.EXCLUSIVE) ?: OffersGroup(label = "", summary = null, offers = emptyList()),
    loyaltyOffers = data?.loyalties?.mapToEntity() ?: LoyaltyGroup(label = "", loyalties = emptyList()),
    accountOffers = data?.accountOffers?.mapToEntity(OfferType.ACCOUNT) ?: OffersGroup(label = "", summary = null, offers = emptyList()),
    prompt = data?.mainPrompt?.mapToEntity(),
    configuration = data?.configuration?.mapToEntity() ?: Configuration(listScreenTitle = "")
)

internal fun ConfigurationDTO.mapToEntity(): Configuration = Configuration(
    listScreenTitle = listTitle.orEmpty()
)

internal fun LoyaltiesDTO.mapToEntity(): LoyaltyGroup = LoyaltyGroup(
    label = label,
    loyalties = content.map { it.mapToEntity() },
)

/**
 * Loyalty offers reuse the generic offer mapper with OfferType.LOYALTY, and the opt-in status and
 * benefits are mapped alongside them.
 */
internal fun LoyaltiesDTO.Content.mapToEntity(): LoyaltyContent = LoyaltyContent(
    offer = offer.mapToEntity(OfferType.LOYALTY),
    optedInStatus = optInStatus.mapToEntity(),
    summary = summary,
    terms = summaryTandC,
    benefits = benefits.map { it.mapToEntity() })


internal fun LoyaltiesDTO.Content.Benefits.mapToEntity() : LoyaltyContent.Benefits =
    LoyaltyContent.Benefits(
        icon = icon,
        title = title,
        body = body
    )

internal fun OffersDTO.mapToEntity(offerType: OfferType): OffersGroup = OffersGroup(
    label = label,
    summary = summary,
    offers = content.map { it.mapToEntity(offerType) }
)

/**
 * The same type is passed to the prompt mapper and stored on the offer, so an offer and its prompt
 * always carry matching types.
 */
internal fun OffersDTO.Content.mapToEntity(type: OfferType): OfferContent = OfferContent(
    theme = theme?.mapToEntity(),
    detail = promotion.mapToEntity(),
    prompt = prompt?.mapToEntity(type),
    type = type
)

internal fun LoyaltiesDTO.Content.OptInStatus.mapToEntity(): LoyaltyContent.OptedInStatusContent = LoyaltyContent.OptedInStatusContent(
    active= active,
    status = status,
    statusChangeTime = statusChangeTime,
    estimatedActivationTime = estimatedActivationTime
)

/**
 * Type defaults to null, which is what the main prompt in the top-level mapper gets because it is
 * mapped without an argument.
 */
internal fun PromptDTO.mapToEntity(type: OfferType? = null) = Prompt(
    title = title,
    body = body,
    icon = icon,
    note = note,
    type = type
)

/**
 * Parses the ISO-8601 expiry string into a Date and fills an empty id with a random UUID, then
 * assembles the details and action.
 */
internal fun OffersDTO.Content.Details.mapToEntity(): OfferContent.Details {
    var date: Date? = null
    // A malformed expiry only prints the stack trace and leaves date null, so one bad date never
    // fails the whole mapping.
    try {
        expires?.let {
            date = DateUtils.iso8601Formatter.parse(it)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // Because the UUID fallback is random, mapping the same empty-id offer twice yields two
    // different ids.
    return OfferContent.Details(
        id = id.ifEmpty { UUID.randomUUID().toString() },
        title = title,
        description = promotionalText,
        bannerImage = promotionalImage,
        expires = date,
        period = period,
        icon = icon.orEmpty(),
        code = code,
        codeTitle = codeTitle,
        exclusions = exclusions,
        type = type,
        terms = termsAndConditions,
        category = category,
        action = OfferContent.Details.Action(
            label = actionLabel,
            deepLink = actionUrl
        )
    )
}

internal fun OffersDTO.Content.Theme.mapToEntity(): OfferContent.Theme =
    OfferContent.Theme(
        foreground = textColour,
        background = backgroundColour
    )

/**
 * True when no reference date is given, when the offer has no expiry, or when
 * DateUtils.isDateInThePast(date, expires) returns false.
 */
internal fun OfferContent.isValid(date: Date?): Boolean = date == null || this.detail.expires == null || !DateUtils.isDateInThePast(date, this.detail.expires)
