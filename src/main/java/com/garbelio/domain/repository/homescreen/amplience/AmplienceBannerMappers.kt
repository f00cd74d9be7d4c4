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

fun AmplienceHomeDTO.mapToEntity() =
    AmplienceHome(
        order = this.content?.layoutOrder ?: listOf(),
        heroCarousel = this.content?.bannerContent?.heroCarousel?.mapToEntity(),
        stripBanner1 = this.content?.bannerContent?.stripBanner1?.mapToEntity(),
        stripBanner2 = this.content?.bannerContent?.stripBanner2?.mapToEntity(),
        enhancedStripBanner1 = this.content?.bannerContent?.enhancedStripBanner1?.mapToEntity(),
        enhancedStripBanner2 = this.content?.bannerContent?.enhancedStripBanner2?.mapToEntity(),
        calendar = this.content?.bannerContent?.calendarContent?.mapToEntity(),
        departmentList = this.departments?.map { it.mapToEntity() } ?: listOf(),
        recList = TopPicks(
            title = this.recs?.getOrNull(0)?.rec?.title ?: "",
            items = this.recs?.getOrNull(0)?.rec?.products?.map { p->
                p.mapToEntity()
            } ?: listOf(),
        ),
        footer = this.content?.footer,
        failed = this.failed?.let{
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

fun ProductDTO.mapToEntity() = ProductCardData(
    productId = this.productId,
    oldPrice = OldPrice(
        originalPriceFrom = this.price?.originalPriceFrom ?: 0f,
        wasFrom = this.price?.priceFrom ?: 0f,
    ),
    imageUrl = (this.images?.getOrNull(0)?.url ?: "").scaleAndFmtImage(),
    brand = this.brand.orEmpty().sanitizeHtml(),
    title = this.name.orEmpty().sanitizeHtml(),
    variantCode = this.variantId ?: ""
)


fun StripBannerDTO.mapToEntity() =
    StripBannerData(
        headline = this.headline.orEmpty().sanitizeHtml(),
        description = this.description?.sanitizeHtml(),
        iconUrl = this.icon?.mapAmplienceImageUrl(),
        backgroundColor = this.backgroundColour.mapColour() ?: StripBannerColour.BLACK,
        borderColor = this.borderColour.mapColour(),
        actionUrl = this.actionUrl ?: ""
    )

fun EnhancedStripBannerDTO.mapToEntity() =
    EnhancedStripBannerData(
        headline = this.headline.orEmpty().sanitizeHtml(),
        description = this.description?.sanitizeHtml(),
        actionUrl = this.actionUrl ?: "",
        trackingTag = this.trackingTag,
        backgroundColor = this.backgroundColour.mapEnhancedBannerColour() ?: EnhancedStripBannerColour.BRAND_LIGHT,
        imageLeftUrl = this.imageLeft?.mapAmplienceImageUrl(),
        imageRightUrl = this.imageRight?.mapAmplienceImageUrl(),
    )

fun HeroCarouselDTO.mapToEntity() =
    HeroCarouselData(
        slides = this.slides.map{ it.mapToEntity() },
        minHeight = this.slides.getHeight()
    )

fun SlidesDTO.mapToEntity() =
    HeroCardItem(
        image = this.image.mapAmplienceImageUrl() ?: "",
        header = this.headline.orEmpty().sanitizeHtml(),
        subHeader = this.subheadline?.sanitizeHtml(),
        description = this.description?.sanitizeHtml(),
        actionUrl = this.actionUrl,
        trackingTag = this.trackingTag,
        disclaimer = this.terms,
    )

fun TradingBannerDTO.mapToEntity() =
    TradingBanner(
        imageURL = imageURL,
        pageURL = pageURL,
        dimension = dimension,
        contentDescription = contentDescription,
        tag = tag,
    )


fun DepartmentItemDTO.mapToEntity() = Department(
    dimension = this.dimension.orEmpty(),
    name = this.name.orEmpty(),
    url = this.url.orEmpty(),
    imageUrl = this.imageLink.orEmpty(),
    sections = this.sections.map { it.mapToEntity() }
)

fun SectionItemDTO.mapToEntity()=
    Section(
        name = this.name.orEmpty(),
        categories = this.categories.map {it.mapToEntity()}
    )

fun CategoryItemDTO.mapToEntity() =
    Category(
        dimension = this.dimension.orEmpty(),
        name = this.name.orEmpty(),
        url = this.url.orEmpty(),
        count = this.count ?: 0,
        showCount = this.showCount
    )

fun CalendarDTO.mapToEntity() = Calendar(
    activePeriodStart = startDate.mapToDateTime(),
    activePeriodEnd = endDate.mapToDateTime(),
    screenTitle = screenTitle?.sanitizeHtml() ?: "",
    contentLargeImageUrl = this.image.mapAmplienceImageUrl() ?: "",
    contentLargeImageContentDescription = this.imageAltText.orEmpty(),
    imageThumbnailUrl = this.upcomingThumbnailImage.mapAmplienceImageUrl() ?: "",
    imageLargeUrl = this.upcomingLargeImage.mapAmplienceImageUrl() ?: "",
    largeImageLabelText = this.upcomingLargeText.orEmpty(),
    tapToRevealText = this.tapToRevealText.orEmpty(),
    revealThumbnailUrl = this.revealThumbnailGif.mapAmplienceGifUrl(),
    revealLargeUrl = this.revealLargeGif.mapAmplienceGifUrl(),
    headline = this.headline?.sanitizeHtml() ?: "",
    description = this.body?.sanitizeHtml() ?: "",
    subHeadline = this.secondaryTitle,
    items = this.calendarItems?.map { it.mapToEntity() },
    messageActiveEnded = this.expiredEndedText ?: "",
    messageExpiredMissed = this.expiredMissedText.orEmpty(),
    headlineTwo = this.headlineTwo?.sanitizeHtml() ?: "",
    termsAndConditions = this.termsAndConditions.orEmpty(),
    entryPoint = this.entryPoint?.mapToEntity(),
)

fun CalendarEntryPointDTO.mapToEntity() = CalendarEntryPoint(
    imageUrl = this.image.mapAmplienceImageUrl() ?: "",
    headline = this.headline?.sanitizeHtml() ?: "",
    subHeadline = this.subHeadline?.sanitizeHtml() ?: "",
    description = this.description?.sanitizeHtml() ?: ""
)

fun CalendarItemDTO.mapToEntity() =
    CalendarItem(
        startDate = this.startDate.mapToDateTime(),
        endDate = this.endDate.mapToDateTime(),
        title = this.screenTitle?.sanitizeHtml() ?: "",
        type = this.type.mapCalendarItemType() ?: CalendarItemOfferType.PROMOTION,
        imageLargeUrl = this.largeImage.mapAmplienceImageUrl() ?: "",
        imageLargeAltTag = this.largeImageAltText.orEmpty(),
        imageThumbnailUrl = this.thumbnailImage.mapAmplienceImageUrl() ?: "",
        imageThumbnailAltTag = this.thumbnailImageAltText.orEmpty(),
        headline = this.headline?.sanitizeHtml() ?: "",
        body = this.body?.sanitizeHtml() ?: "",
        primaryButton = this.primaryButton?.mapToEntity() ?: AmplienceButton(),
        secondaryButton = this.secondaryButton?.mapToEntity() ?: AmplienceButton(),
        code = this.code,
        termsAndConditions = this.termsAndConditions
    )

fun AmplienceButtonDTO.mapToEntity() = AmplienceButton(
    text = this.button?.sanitizeHtml() ?: "",
    cta = this.cta?.sanitizeHtml() ?: ""
)

/**
 * Takes a List of [SlidesDTO] and calculates
 * a min height for the carousel
 */
fun List<SlidesDTO>.getHeight(): Int {
    var height = 0
    this.forEach { slide ->
        var slideHeight = 8

        slide.headline?.also {
            slideHeight = 46
        }
        slide.subheadline?.also {
            slideHeight += 20
        }
        slide.description?.also { description ->
            val descLength = description.length
            slideHeight += when (descLength) {
                in IntRange(0, 38) -> 24
                in IntRange(39, 79) -> 40
                else -> 56
            }
        }
        slide.terms?.also {
            slideHeight += 20
        }

        if(slideHeight > height) {
            height = slideHeight
        }
    }
    return height
}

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

fun String?.mapToDateTime(): LocalDateTime =
    try {
        LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: Exception) {
        logDebug("Amplience Calendar","failed to parse: $e")
        LocalDateTime.of(2000, Month.JANUARY, 1, 1,1)
    }
