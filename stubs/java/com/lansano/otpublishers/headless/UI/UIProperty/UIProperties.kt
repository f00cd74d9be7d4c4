// Stand-in for the consent SDK's UI property classes in com.lansano.otpublishers.headless.UI.UIProperty that its
// fragment (BannerData, SDKListData, BannerViewModel) names: holders of the texts, links and visibility of the
// banner's parts, with the members the fragment calls.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

class TextProperty(private var text: String = "", private val description: String = "") {
    private var label = ""
    private var visibility = View.VISIBLE
    val isVisible: Boolean get() = visibility == View.VISIBLE

    fun text() = text

    fun value(): String? = text

    fun description() = description

    fun label() = label

    fun setText(text: String) {
        this.text = text
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setVisibility(visibility: Int) {
        this.visibility = visibility
    }
}

class LinkProperty {
    var linkTextProperty = TextProperty()
        private set
    private var link = ""
    private var ariaLabel = ""

    fun link() = link

    fun setLink(link: String) {
        this.link = link
    }

    fun setAriaLabel(ariaLabel: String) {
        this.ariaLabel = ariaLabel
    }

    fun setProperty(linkTextProperty: TextProperty) {
        this.linkTextProperty = linkTextProperty
    }
}

class ButtonProperty(private val fallbackText: String = "", private val descriptionText: String = "") {
    private val textProperty = TextProperty()

    fun textProperty() = textProperty

    fun setText(text: String) = textProperty.setText(text)

    fun fallbackText() = fallbackText

    fun descriptionText() = descriptionText
}

class OTBannerUIProperty(
    private val title: TextProperty,
    private val acceptButton: TextProperty,
    private val rejectButton: TextProperty,
    private val cookieSettings: TextProperty,
    private val layout: String,
) {
    private val closeButton = ButtonProperty()
    private val privacyButton = TextProperty()
    private val privacyLink = LinkProperty()
    private val vendorList = LinkProperty()
    private val logo = TextProperty()
    private val policy = TextProperty()
    private val allButtons = TextProperty()
    private val bannerTitle = TextProperty()
    private val bannerOption = TextProperty()

    fun titleProperty() = title

    fun acceptButtonProperty() = acceptButton

    fun rejectButtonProperty() = rejectButton

    fun cookieSettingsProperty() = cookieSettings

    fun layout() = layout

    fun buttonProperty() = closeButton

    fun closeButtonText() = closeButton.textProperty().text()

    fun privacyButtonProperty() = privacyButton

    fun privacyLinkProperty() = privacyLink

    fun vendorListProperty() = vendorList

    fun logoProperty() = logo

    fun policyProperty() = policy

    fun allButtonsProperty() = allButtons

    fun bannerTitleProperty() = bannerTitle

    fun bannerOptionProperty() = bannerOption
}

class OTGlobalUIProperty(private val vendorListButtonText: String?) {
    fun vendorListButtonText() = vendorListButtonText
}

class OTPCUIProperty

class OTSdkListUIProperty

class SearchBarProperty
