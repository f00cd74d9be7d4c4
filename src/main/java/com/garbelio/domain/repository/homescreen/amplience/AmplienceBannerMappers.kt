/*
 * Converts the home-screen DTOs from the services layer into domain models, starting at
 * AmplienceHomeDTO.mapToEntity, which fans out into the banner, calendar, department, product and
 * failure mappers. Most nullable source fields become empty strings, empty lists or default enum
 * values, so the domain objects carry fewer nulls. Text goes through sanitizeHtml, and image
 * fields go through mapAmplienceImageUrl or scaleAndFmtImage. The string helpers at the end turn
 * free-form values into enums or dates, returning null or a fixed fallback instead of throwing. No
 * mapper holds shared state, so they can be called in any order.
 */
package com.garbelio.domain.repository.homescreen.amplience

import com.garbelio.data.externalconfig.TradingBanner
import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.departments.Section
import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.model.home.amplience.BffFailures
import com.garbelio.domain.model.home.amplience.TopPicks
import com.garbelio.domain.model.home.amplience.calendar.AmplienceButton
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarEntryPoint
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemOfferType
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCardItem
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerColour
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.utils.BRAND_LOCALE
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.services.config.model.TradingBannerDTO
import com.garbelio.services.homescreen.amplience.data.AmplienceButtonDTO
import com.garbelio.services.homescreen.amplience.data.AmplienceHomeDTO
import com.garbelio.services.homescreen.amplience.data.CalendarDTO
import com.garbelio.services.homescreen.amplience.data.CalendarEntryPointDTO
import com.garbelio.services.homescreen.amplience.data.CalendarItemDTO
import com.garbelio.services.homescreen.amplience.data.CategoryItemDTO
import com.garbelio.services.homescreen.amplience.data.DepartmentItemDTO
import com.garbelio.services.homescreen.amplience.data.EnhancedStripBannerDTO
import com.garbelio.services.homescreen.amplience.data.FailReasonDTO
import com.garbelio.services.homescreen.amplience.data.HeroCarouselDTO
import com.garbelio.services.homescreen.amplience.data.ProductDTO
import com.garbelio.services.homescreen.amplience.data.SectionItemDTO
import com.garbelio.services.homescreen.amplience.data.SlidesDTO
import com.garbelio.services.homescreen.amplience.data.StripBannerDTO

import java.time.LocalDateTime
import java.time.Month
import java.time.format.DateTimeFormatter

/**
 * When content is missing, layoutFlow is empty and every banner and the calendar are null. Top
 * picks read only the first entry of recs, and any later entries are ignored.
 */
fun AmplienceHomeDTO.mapToEntity() =
    AmplienceHome(
        layoutFlow = this.content?.layoutOrder ?: listOf(),
        heroCarouselData = this.content?.bannerContent?.heroCarousel?.mapToEntity(),
        stripBanner1Data = this.content?.bannerContent?.stripBanner1?.mapToEntity(),
        stripBanner2Data = this.content?.bannerContent?.stripBanner2?.mapToEntity(),
        enhancedStripBanner1Data = this.content?.bannerContent?.enhancedStripBanner1?.mapToEntity(),
        enhancedStripBanner2Data = this.content?.bannerContent?.enhancedStripBanner2?.mapToEntity(),
        calendar = this.content?.bannerContent?.calendarContent?.mapToEntity(),
        departments = this.departments?.map { it.mapToEntity() } ?: listOf(),
        topPicks = TopPicks(
            title = this.recs?.getOrNull(0)?.rec?.title ?: "",
            topPicksProducts = this.recs?.getOrNull(0)?.rec?.products?.map { p->
                p.mapToEntity()
            } ?: listOf(),
        ),
        footer = this.content?.footer,
        failures = this.failed?.let{
            // listOfNotNull drops absent failure sections, so failures holds zero to three
            // entries, always in the order recs, content, departments.
            listOfNotNull(
                it.recs?.mapToEntity(),
                it.content?.mapToEntity(),
                it.departments?.mapToEntity()
            )
        } ?: listOf()
    )

fun FailReasonDTO.mapToEntity() =
    BffFailures(
        code = this.code,
        message = this.message
    )

/**
 * Missing prices become 0f, and a missing first image becomes an empty string before
 * scaleAndFmtImage. The brand becomes the card title and the product name becomes its description.
 */
fun ProductDTO.mapToEntity() = ProductCardData(
    id = this.productId,
    oldPrice = OldPrice(
        wasPrice = this.price?.originalPriceFrom ?: 0f,
        price = this.price?.priceFrom ?: 0f,
    ),
    imageUrl = (this.images?.getOrNull(0)?.url ?: "").scaleAndFmtImage(),
    title = this.brand.orEmpty().sanitizeHtml(),
    description = this.name.orEmpty().sanitizeHtml(),
    variationId = this.variantId ?: ""
)


/**
 * The background falls back to BLACK when the colour is missing or matches no constant. The border
 * has no fallback and stays null in those cases.
 */
fun StripBannerDTO.mapToEntity() =
    StripBannerData(
        header = this.headline.orEmpty().sanitizeHtml(),
        body = this.description?.sanitizeHtml(),
        icon = this.icon?.mapAmplienceImageUrl(),
        background = this.backgroundColour.mapColour() ?: StripBannerColour.BLACK,
        border = this.borderColour.mapColour(),
        navUrl = this.actionUrl ?: ""
    )

/**
 * The background falls back to BRAND_LIGHT when the colour string is missing or unmatched; the
 * left and right images stay null when absent.
 */
fun EnhancedStripBannerDTO.mapToEntity() =
    EnhancedStripBannerData(
        header = this.headline.orEmpty().sanitizeHtml(),
        description = this.description?.sanitizeHtml(),
        navUrl = this.actionUrl ?: "",
        trackingTag = this.trackingTag,
        backgroundColour = this.backgroundColour.mapEnhancedBannerColour() ?: EnhancedStripBannerColour.BRAND_LIGHT,
        imageLeft = this.imageLeft?.mapAmplienceImageUrl(),
        imageRight = this.imageRight?.mapAmplienceImageUrl(),
    )

/**
 * The height is computed once across all slides, so the tallest slide sets the carousel's minimum
 * height.
 */
fun HeroCarouselDTO.mapToEntity() =
    HeroCarouselData(
        carouselItems = this.slides.map{ it.mapToEntity() },
        height = this.slides.getHeight()
    )

/**
 * A missing image becomes an empty string, while navUrl, trackingTag and terms are copied
 * unchanged, without sanitizing.
 */
fun SlidesDTO.mapToEntity() =
    HeroCardItem(
        image = this.image.mapAmplienceImageUrl() ?: "",
        headline = this.headline.orEmpty().sanitizeHtml(),
        subHeadline = this.subheadline?.sanitizeHtml(),
        description = this.description?.sanitizeHtml(),
        navUrl = this.actionUrl,
        trackingTag = this.trackingTag,
        termsAndConditions = this.terms,
    )

/**
 * Copies the fields one-to-one, with no sanitizing or null defaults.
 */
fun TradingBannerDTO.mapToEntity() =
    TradingBanner(
        image = imageURL,
        path = pageURL,
        dimension = dimension,
        description = contentDescription,
        tag = tag,
    )


/**
 * Sections map through the SectionItemDTO mapper, which in turn maps its categories, building the
 * department tree in a single pass.
 */
fun DepartmentItemDTO.mapToEntity() = Department(
    dimension = this.dimension.orEmpty(),
    name = this.name.orEmpty(),
    url = this.url.orEmpty(),
    image = this.imageLink.orEmpty(),
    sections = this.sections.map { it.mapToEntity() }
)

fun SectionItemDTO.mapToEntity()=
    Section(
        name = this.name.orEmpty(),
        categories = this.categories.map {it.mapToEntity()}
    )

/**
 * A missing count becomes 0, and showCount is passed through as is.
 */
fun CategoryItemDTO.mapToEntity() =
    Category(
        dimension = this.dimension.orEmpty(),
        name = this.name.orEmpty(),
        url = this.url.orEmpty(),
        count = this.count ?: 0,
        showCount = this.showCount
    )

/**
 * Dates that are unparseable or missing get the fixed fallback from mapToDateTime. calendarItems
 * stays null when the source list is null, unlike departments, which default to an empty list.
 */
fun CalendarDTO.mapToEntity() = Calendar(
    startDate = startDate.mapToDateTime(),
    endDate = endDate.mapToDateTime(),
    screenTitle = screenTitle?.sanitizeHtml() ?: "",
    image = this.image.mapAmplienceImageUrl() ?: "",
    imageAltText = this.imageAltText.orEmpty(),
    upcomingThumbnailImage = this.upcomingThumbnailImage.mapAmplienceImageUrl() ?: "",
    upcomingLargeImage = this.upcomingLargeImage.mapAmplienceImageUrl() ?: "",
    upcomingLargeText = this.upcomingLargeText.orEmpty(),
    tapToRevealLargeText = this.tapToRevealText.orEmpty(),
    revealThumbnailGif = this.revealThumbnailGif.mapAmplienceGifUrl(),
    revealLargeGif = this.revealLargeGif.mapAmplienceGifUrl(),
    headline = this.headline?.sanitizeHtml() ?: "",
    body = this.body?.sanitizeHtml() ?: "",
    secondaryTitle = this.secondaryTitle,
    calendarItems = this.calendarItems?.map { it.mapToEntity() },
    expiredEndedText = this.expiredEndedText ?: "",
    expiredMissedText = this.expiredMissedText.orEmpty(),
    headlineTwo = this.headlineTwo?.sanitizeHtml() ?: "",
    termsAndConditionsText = this.termsAndConditions.orEmpty(),
    entryPoint = this.entryPoint?.mapToEntity(),
)

/**
 * Reuses EnhancedStripBannerData and sets only the left image, header and description. Every other
 * field is left to the constructor's defaults.
 */
fun CalendarEntryPointDTO.mapToEntity() = EnhancedStripBannerData(
    imageLeft = this.image.mapAmplienceImageUrl() ?: "",
    header = this.headline?.sanitizeHtml() ?: "",
    description = this.description?.sanitizeHtml() ?: ""
)

/**
 * An unknown or missing type falls back to PROMOTION, and missing buttons become a default
 * AmplienceButton() rather than null.
 */
fun CalendarItemDTO.mapToEntity() =
    CalendarItem(
        startDate = this.startDate.mapToDateTime(),
        endDate = this.endDate.mapToDateTime(),
        screenTitle = this.screenTitle?.sanitizeHtml() ?: "",
        offerType = this.type.mapCalendarItemType() ?: CalendarItemOfferType.PROMOTION,
        largeImage = this.largeImage.mapAmplienceImageUrl() ?: "",
        largeImageAltText = this.largeImageAltText.orEmpty(),
        thumbnailImage = this.thumbnailImage.mapAmplienceImageUrl() ?: "",
        thumbnailImageAltText = this.thumbnailImageAltText.orEmpty(),
        headline = this.headline?.sanitizeHtml() ?: "",
        body = this.body?.sanitizeHtml() ?: "",
        primaryButton = this.primaryButton?.mapToEntity() ?: AmplienceButton(),
        secondaryButton = this.secondaryButton?.mapToEntity() ?: AmplienceButton(),
        offerCode = this.code,
        termsAndConditionsText = this.termsAndConditions
    )

/**
 * Both the title and the cta URL go through sanitizeHtml, and a missing value becomes an empty
 * string.
 */
fun AmplienceButtonDTO.mapToEntity() = AmplienceButton(
    buttonTitle = this.button?.sanitizeHtml() ?: "",
    url = this.cta?.sanitizeHtml() ?: ""
)

/**
 * Takes a List of [SlidesDTO] and calculates
 * a min height for the carousel
 */
fun List<SlidesDTO>.getHeight(): Int {
    // Holds the largest per-slide height seen so far; an empty list returns 0.
    var height = 0
    this.forEach { slide ->
        var slideHeight = 8

        // A headline replaces the base 8 with 46 instead of adding to it, so the base only counts
        // for slides without a headline.
        slide.headline?.also {
            slideHeight = 46
        }
        slide.subheadline?.also {
            slideHeight += 20
        }
        slide.description?.also { description ->
            val descLength = description.length
            // Description length bands are 0–38 → 24, 39–79 → 40, and 80 or more → 56. For
            // example, a headline, a subheadline, a 50-character description and terms give
            // 46+20+40+20 = 126, while a subheadline alone gives 8+20 = 28.
            slideHeight += when (descLength) {
                in IntRange(0, 38) -> 24
                in IntRange(39, 79) -> 40
                else -> 56
            }
        }
        slide.terms?.also {
            slideHeight += 20
        }

        // Keeps the maximum rather than a sum, because the carousel needs room for its tallest
        // slide.
        if(slideHeight > height) {
            height = slideHeight
        }
    }
    return height
}

/**
 * Spaces become underscores and the result is uppercased with BRAND_LOCALE, so "a b" looks up
 * "A_B". An unknown name makes valueOf throw, and the catch turns that into null.
 */
fun String?.mapCalendarItemType(): CalendarItemOfferType? {
    return try {
        if (this != null && this.isNotEmpty()) {
            val typeString = this.replace(' ', '_').uppercase(BRAND_LOCALE)
            CalendarItemOfferType.valueOf(typeString)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Only uppercases the string, with no character replacement, so the input must match a
 * StripBannerColour constant apart from case. Empty or unmatched input gives null.
 */
fun String?.mapColour(): StripBannerColour? =
    try {
        if (this != null && this.isNotEmpty()) {
            StripBannerColour.valueOf(this.uppercase(BRAND_LOCALE))
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

/**
 * Hyphens become underscores before uppercasing, so "x-y" looks up "X_Y". Unknown values give
 * null, and the caller then applies the BRAND_LIGHT fallback.
 */
fun String?.mapEnhancedBannerColour(): EnhancedStripBannerColour? =
    try {
        if (this != null && this.isNotEmpty()) {
            EnhancedStripBannerColour.valueOf(this.replace('-','_').uppercase(BRAND_LOCALE))
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

/**
 * Expects ISO_DATE_TIME text. Null or malformed input throws inside parse and lands in the catch.
 */
fun String?.mapToDateTime(): LocalDateTime =
    try {
        LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: Exception) {
        logDebug("Amplience Calendar","failed to parse: $e")
        // Returns a fixed 1 January 2000 01:01 value, so callers always receive a non-null date
        // even when parsing fails.
        LocalDateTime.of(2000, Month.JANUARY, 1, 1,1)
    }
