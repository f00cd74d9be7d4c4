// Stand-in for the consent SDK's entry class com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK (a
// OneTrust-like headless SDK, not served), written from the calls of the app and of the SDK fragment in the tree.
// Its CDN can't be had: startSDK reads what the CDN serves for the app id from the app's assets
// (<storage location>/<app id>/<language>.json): the banner and preference-centre texts and the consent groups, each
// with the SDK ids it covers. The user's choices are kept on the device (the default profile's SharedPreferences)
// and every consent query is answered from them: -1 until the user saves a consent, then 1 (given) or 0 (refused)
// for each group and each SDK of a group. The banner (texts from the fragment's BannerViewModel) and the preference
// centre are plain dialogs.
package com.lansano.otpublishers.headless.Public

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lansano.otpublishers.headless.Internal.Preferences.OTSharedPreference
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.DataModels.SdkItemParser
import com.lansano.otpublishers.headless.UI.viewmodel.BannerViewModel
import org.json.JSONObject
import java.io.IOException
import java.time.Instant
import java.util.UUID

class OTCache(val dataSubjectIdentifier: String?)

class OTPublishersHeadlessSDK(context: Context) {
    private val context = context.applicationContext
    private val preferences = OTSharedPreference(this.context, PROFILE).sharedPreferences
    private val listeners = mutableListOf<OTEventListener>()
    private val pendingGroups = mutableMapOf<String, Int>()

    /** The identifier under which the user's consent is recorded, made when the first consent is saved. */
    val otCache: OTCache get() = OTCache(preferences.getString(DATA_SUBJECT_ID, null))

    /** Script that hands the saved consent to a web page, in the form "C0001:1,C0002:0". */
    val otConsentJSForWebView: String
        get() {
            val groups = groupIds().filter { getConsentStatusForGroupId(it) != -1 }
                .joinToString(",") { "$it:${getConsentStatusForGroupId(it)}" }
            val consent = JSONObject().put("groups", groups).put("consentedDate", preferences.getString(CONSENT_DATE, ""))
            return "window.OTExternalConsent = $consent;"
        }

    fun startSDK(
        storageLocation: String,
        domainIdentifier: String,
        languageCode: String,
        params: OTSdkParams?,
        callback: OTCallback,
    ) {
        val data = try {
            context.assets.open("$storageLocation/$domainIdentifier/$languageCode.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            callback.onFailure(OTResponse(404, "No consent data for $domainIdentifier ($languageCode)", null))
            return
        }
        preferences.edit().putString(DOMAIN_DATA, data).apply()
        callback.onSuccess(OTResponse(200, "Consent data loaded", data))
    }

    fun getBannerData(): JSONObject? = domainData()?.optJSONObject("banner")

    fun shouldShowBanner(): Boolean = domainData() != null && !preferences.contains(INTERACTION)

    fun getConsentStatusForGroupId(groupId: String): Int = preferences.getInt(GROUP + groupId, -1)

    fun getConsentStatusForSDKId(sdkId: String): Int = groups().firstNotNullOfOrNull { group ->
        val status = getConsentStatusForGroupId(group.getString(GROUP_ID))
        SdkItemParser.parseSdkItems(group.optJSONArray("SDKs")) { status }.firstOrNull { it.id == sdkId }?.let { status }
    } ?: -1

    /**
     * Saves the user's consent: "... Allow All" gives every group, "... Reject All" and "... Continue Without
     * Accepting" refuse all but the always-active ones, any other interaction saves the preference centre's toggles.
     */
    fun saveConsent(interactionType: String) {
        val editor = preferences.edit()
        for (group in groups()) {
            val id = group.getString(GROUP_ID)
            val status = when {
                group.optBoolean("AlwaysActive") || interactionType.endsWith("Allow All") -> 1
                interactionType.endsWith("Reject All") || interactionType.endsWith("Continue Without Accepting") -> 0
                else -> pendingGroups[id] ?: getConsentStatusForGroupId(id).coerceAtLeast(0)
            }
            editor.putInt(GROUP + id, status)
        }
        if (!preferences.contains(DATA_SUBJECT_ID)) editor.putString(DATA_SUBJECT_ID, UUID.randomUUID().toString())
        editor.putString(INTERACTION, interactionType).putString(CONSENT_DATE, Instant.now().toString()).apply()
        pendingGroups.clear()
    }

    fun addEventListener(listener: OTEventListener) {
        listeners += listener
    }

    fun showBannerUI(activity: FragmentActivity) {
        val viewModel =
            ViewModelProvider(activity, BannerViewModel.ViewModelFactory(activity.application))[BannerViewModel::class.java]
        if (!viewModel.populateBannerData(0)) return
        val banner = viewModel.liveBannerData.value!!
        val builder = AlertDialog.Builder(activity)
            .setTitle(viewModel.getBannerTitle())
            .setMessage(viewModel.getBannerDescription())
            .setCancelable(false)
        if (banner.hasAllowCookiesText()) {
            builder.setPositiveButton(viewModel.getAcceptButtonText()) { _, _ ->
                viewModel.saveConsentType(BANNER_ALLOW_ALL)
                dismissed(BANNER_ALLOW_ALL, { onBannerClickedAcceptAll() }, { onHideBanner() })
            }
        }
        if (banner.bannerShowRejectAllButton) {
            builder.setNegativeButton(viewModel.getRejectButtonText()) { _, _ ->
                viewModel.saveConsentType(BANNER_REJECT_ALL)
                dismissed(BANNER_REJECT_ALL, { onBannerClickedRejectAll() }, { onHideBanner() })
            }
        }
        if (banner.showBannerCookieSetting) {
            builder.setNeutralButton(viewModel.getCookieSettingsText()) { _, _ ->
                listeners.forEach { it.onHideBanner() }
                showPreferenceCenterUI(activity)
            }
        }
        builder.show()
        listeners.forEach { it.onShowBanner(OTUIDisplayReason("No consent saved yet")) }
    }

    fun showPreferenceCenterUI(activity: FragmentActivity) {
        val texts = domainData()?.optJSONObject("preferenceCenter") ?: return
        val groups = groups().filterNot { it.optBoolean("AlwaysActive") }
        val ids = groups.map { it.getString(GROUP_ID) }
        val checked = BooleanArray(ids.size) { getConsentStatusForGroupId(ids[it]) == 1 }
        pendingGroups.clear()
        ids.forEachIndexed { i, id -> pendingGroups[id] = if (checked[i]) 1 else 0 }
        AlertDialog.Builder(activity)
            .setTitle(texts.optString("MainText"))
            .setMultiChoiceItems(groups.map { it.optString("GroupName") }.toTypedArray(), checked) { _, which, isChecked ->
                val status = if (isChecked) 1 else 0
                pendingGroups[ids[which]] = status
                listeners.forEach { it.onPreferenceCenterPurposeConsentChanged(ids[which], status) }
            }
            .setPositiveButton(texts.optString("ConfirmText")) { _, _ ->
                saveConsent(PC_CONFIRM)
                dismissed(PC_CONFIRM, { onPreferenceCenterConfirmChoices() }, { onHidePreferenceCenter() })
            }
            .setNegativeButton(texts.optString("PCenterRejectAllButtonText")) { _, _ ->
                saveConsent(PC_REJECT_ALL)
                dismissed(PC_REJECT_ALL, { onPreferenceCenterRejectAll() }, { onHidePreferenceCenter() })
            }
            .setNeutralButton(texts.optString("PCenterAllowAllConsentText")) { _, _ ->
                saveConsent(PC_ALLOW_ALL)
                dismissed(PC_ALLOW_ALL, { onPreferenceCenterAcceptAll() }, { onHidePreferenceCenter() })
            }
            .setCancelable(false)
            .show()
        listeners.forEach { it.onShowPreferenceCenter(OTUIDisplayReason("Requested by the app")) }
    }

    private fun dismissed(interactionType: String, clicked: OTEventListener.() -> Unit, hidden: OTEventListener.() -> Unit) {
        listeners.forEach {
            it.clicked()
            it.hidden()
            it.allSDKViewsDismissed(interactionType)
        }
    }

    private fun domainData(): JSONObject? = preferences.getString(DOMAIN_DATA, null)?.let(::JSONObject)

    private fun groups(): List<JSONObject> =
        domainData()?.optJSONArray("groups")?.let { array -> List(array.length()) { array.getJSONObject(it) } }.orEmpty()

    private fun groupIds() = groups().map { it.getString(GROUP_ID) }

    internal companion object {
        const val PROFILE = "OTT_DEFAULT_USER"
        const val DOMAIN_DATA = "OT_DOMAIN_DATA"
        private const val INTERACTION = "OT_INTERACTION_TYPE"
        private const val CONSENT_DATE = "OT_CONSENT_DATE"
        private const val DATA_SUBJECT_ID = "OT_DATA_SUBJECT_ID"
        private const val GROUP = "OT_GROUP_"
        private const val GROUP_ID = "CustomGroupId"
        private const val BANNER_ALLOW_ALL = "Banner - Allow All"
        private const val BANNER_REJECT_ALL = "Banner - Reject All"
        private const val PC_ALLOW_ALL = "Preference Center - Allow All"
        private const val PC_REJECT_ALL = "Preference Center - Reject All"
        private const val PC_CONFIRM = "Preference Center - Confirm"
    }
}
