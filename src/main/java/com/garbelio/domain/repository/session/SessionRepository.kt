package com.garbelio.domain.repository.session

import android.content.SharedPreferences
import android.util.Patterns
import androidx.core.content.edit
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.extensions.protect
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.account.UserDetails
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.session.mapToEntity
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.error.LoginNetworkErrorReport
import com.garbelio.domain.repository.error.handler.ErrorsHandler
import com.garbelio.domain.utils.ICryptoUtils
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.utils.cookie.getCookie
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.authentication.model.AccountResponseDTO
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.cybersecurity.ISecurityProvider
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.urbanairship.UAirship
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response
import java.net.URLEncoder
import java.util.UUID
import javax.crypto.Cipher

class SessionRepository(
    private val remoteAuthentication: IRemoteAuthentication,
    private val userData: IUserLocalDataSource,
    private val appPrefs: SharedPreferences,
    private val basketRepository: IBasketRepository,
    private val cryptoUtilsLazy: Lazy<ICryptoUtils>,
    private val securityProvider: ISecurityProvider,
    applicationStatusModel: IApplicationStatusModel,
    private val localConfiguration: ILocalConfiguration,
    private val constructorSdk: IConstructorSdk
) : ISessionRepository {

    companion object {
        private const val KEY_UUID = "KEY_UUID"
        const val SYS_KEY_TOUCH_ID_CURRENT_PROFILE = "touch_id_current_profile"
        const val SYS_KEY_TOUCH_ID_OPT_IN = "touch_id_opt_in"
        private const val SYS_KEY_TOUCH_ID_SIGN_OUT = "touch_id_sign_out"
        const val BIOMETRIC_SIGN_IN_ERROR = "Biometric Sign in Error"
        private const val TAG = "LOGIN"
    }

    var currentLoginTime: Long? = null
    private var uuid: String by SharedPreferencesDelegate(appPrefs, KEY_UUID, "")
    var biometricsSignOutMessage: Boolean by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_SIGN_OUT,
        false
    )
    private var biometricsProfileID: String by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_CURRENT_PROFILE,
        ""
    )
    var biometricsOptedIn: Boolean by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_OPT_IN,
        false
    )
    var refreshToken: String = ""
    override var accessToken: String = ""
    private val _sessionStatus: MutableStateFlow<SessionStatus> = MutableStateFlow(
        when {
            userData.profileID.isNotEmpty() -> {
                if (accessToken.isNotEmpty()) {
                    SessionStatus.LoggedIn(
                        UserDetails(
                            firstName = userData.firstName,
                            loggedInProfileID = userData.profileID,
                            accountNumber = userData.accountNumber,
                            token = accessToken
                        )
                    )
                } else {
                    SessionStatus.SoftLoggedIn(
                        UserDetails(
                            firstName = userData.firstName,
                            loggedInProfileID = userData.profileID,
                            accountNumber = userData.accountNumber,
                            token = accessToken
                        )
                    )
                }
            }
            else -> SessionStatus.Anonymous
        }
    )

    var accountOptions: List<AccountOption> = emptyList()
        private set
    override val sessionStatus = _sessionStatus.asStateFlow()
        get() = field

    private var fromPath: String = ""
    private var credentials: SignInCredentials = SignInCredentials()
    private val devicePrint = applicationStatusModel.createDevicePrint(
        localConfiguration.getLocalUserAgent()
    )
    private val apiKey = localConfiguration.getApiKey()
    private val secretKey = localConfiguration.getSecretKey()

    init {
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
        }
        CrashReportLogger.setString("uuid", uuid)
    }

    private fun accountBody(
        uuid: String,
        secret: String,
        apiKey: String,
        credentials: SignInCredentials = SignInCredentials(),
        devicePrint: String = "",
        fromPath: String = "",
        dob: String = "",
        profileID: String = ""
    ): Map<String, String> {
        val dataMap = mutableMapOf(
            "arg1" to uuid,
            "arg2" to secret,
            "arg3" to apiKey,
        )
        if (credentials.identification.isNotEmpty()) {
            val email = if (Patterns.EMAIL_ADDRESS?.matcher(credentials.identification)
                    ?.matches() == true
            ) {
                URLEncoder.encode(
                    credentials.identification.substringBeforeLast('@'),
                    "UTF-8"
                ) + "@" + credentials.identification.substringAfterLast('@')
            } else credentials.identification
            dataMap["arg4"] = email
        }
        if (credentials.password.isNotEmpty()) {
            dataMap["arg5"] = URLEncoder.encode(credentials.password, "UTF-8")
        }
        if (credentials.postcode.isNotEmpty() || credentials.shouldHidePostCode) {
            dataMap["arg6"] = credentials.postcode
        }
        if (devicePrint.isNotEmpty()) dataMap["arg7"] = devicePrint
        if (fromPath.isNotEmpty()) dataMap["arg8"] = fromPath
        if (dob.isNotEmpty()) dataMap["arg9"] = dob
        if (profileID.isNotEmpty()) dataMap["arg9"] = profileID
        CrashReportLogger.setString(
            "accountBody",
            dataMap.map { (key, value) ->
                if (listOf("arg2", "arg4", "arg5", "arg6").contains(key)) value.protect() else value
            }.toString()
        )
        return dataMap
    }

    private fun checkCurrentTouchID(
        defaultOpt: Boolean
    ): Boolean {
        return appPrefs.getBoolean(SYS_KEY_TOUCH_ID_OPT_IN, defaultOpt)
    }

    private fun newlyRegistered(signedInResponse: AccountResponseDTO): UserDetails {
        userData.apply {
            firstName = signedInResponse.userFirstName
            profileID = signedInResponse.userProfileId
            UAirship.shared().contact.identify(signedInResponse.userProfileId)
            return UserDetails(
                firstName = firstName,
                loggedInProfileID = profileID,
                accountNumber = accountNumber,
                token = accessToken
            )
        }
    }

    private fun processResponse(
        response: Response<AccountResponseDTO>
    ): SignInStatus {
        val dto = response.body()
        response.raw().networkResponse?.let { rawResponse ->
            LoginNetworkErrorReport.processLoginErrorReport(rawResponse,dto,credentials)
        }

        if (dto == null) return SignInStatus.Error(Error())
        dto.apply {
            if (users?.size == 1) signedIn(dto)
            // More than one account for the credentials is reported as SD104
            val errorCode = response.body()?.let {
                when {
                    (it.users?.size ?: 0) > 1 -> "SD104"
                    else -> dto.errorCode
                }
            } ?: dto.errorCode
            logDebug(this@SessionRepository.logTag(), "Process sign in response [$errorCode]")
            return ErrorsHandler().handleError(
                errorCode,
                dto,
                // signed in
                {
                    _sessionStatus.value = SessionStatus.LoggedIn(
                        UserDetails(
                            firstName = userData.firstName,
                            loggedInProfileID = userData.profileID,
                            accountNumber = userData.accountNumber,
                            token = accessToken
                        )
                    )
                    setRememberMe()
                    SignInStatus.Complete(dto.redirectPage)
                },
                // signed in, password has to be recreated
                {
                    _sessionStatus.value = SessionStatus.LoggedIn(
                        UserDetails(
                            firstName = userData.firstName,
                            loggedInProfileID = userData.profileID,
                            accountNumber = userData.accountNumber,
                            token = accessToken,
                            recreating = true
                        )
                    )
                    setRememberMe()
                    SignInStatus.PasswordUpdate(dto.redirectPage)
                },
                // multiple accounts
                {
                    accountOptions = dto.users?.map { accountResponseDTO ->
                        mapToEntity(accountResponseDTO)
                    } ?: emptyList()
                },
                {
                    logError(
                        TAG,
                        "Wrong Secret Key",
                        Exception("SD200: ${dto.errorMessage}")
                    )
                },
                {
                    logError(
                        TAG,
                        "Unknown action",
                        Error("${dto.errorCode}: ${dto.errorMessage}")
                    )
                })
        }
    }

    private fun pushConfigInfo(): String {
        return "${UAirship.shared().channel.id} ${if (UAirship.shared().pushManager.userNotificationsEnabled) "ENABLED" else "DISABLED"} ${UAirship.shared().contact.namedUserId}"
    }

    private fun setRememberMe() {
        if (credentials.identification.isNotEmpty() && (credentials.postcode.isNotEmpty() || isVeryIe())) {
            userData.rememberedCredentials = Pair(credentials.identification, credentials.postcode)
        }
    }

    private fun signedIn(accountResponse: AccountResponseDTO) {
        val session = getCookie(localConfiguration.getApiUrl(), "COID")
        if (session.isNotEmpty()) {
            constructorSdk.setUserId(session)
        }
        currentLoginTime = System.currentTimeMillis()
        accountResponse.users?.get(0)?.let { account ->
            account.apply {
                userData.apply {
                    firstName = userFirstName
                    accountNumber = account.accountNo
                    profileID = userProfileId
                }
                accessToken = accountResponse.access_token
                refreshToken = accountResponse.refresh_token
                basketRepository.updateCount(accountResponse.currentBasketCount)
                try {
                    UAirship.shared().contact.identify(userProfileId)
                    logDebug("PUSH", pushConfigInfo())
                } catch (e: IllegalStateException) {
                    logError(this@SessionRepository.logTag(), e)
                }
                if (isTouchOptedIn(account.userProfileId, false)) {
                    saveToken()
                }
            }
        }
    }


    private fun tokenBody(
        uuid: String,
        secret: String,
        apiKey: String,
        refreshToken: String,
        devicePrint: String,
        redirect: String
    ): Map<String, String> {
        return mapOf(
            "arg1" to uuid,
            "arg2" to secret,
            "arg3" to apiKey,
            "arg4" to refreshToken,
            "arg5" to devicePrint,
            "arg6" to redirect
        )
    }

    fun authenticatedUser() {
        user?.let { user ->
            saveToken()
            setUserTouchID(user.id, true)
        }
    }

    fun biometricLoginInUse(): Boolean {
        return (userData.encryptedToken.isNotEmpty()) && isTouchOptedIn(
            userData.profileID,
            false
        )
    }

    fun biometricsProcessing() {
        _sessionStatus.value = SessionStatus.BiometricsProcessing(
            UserDetails(
                firstName = userData.firstName,
                loggedInProfileID = userData.profileID,
                accountNumber = userData.accountNumber,
                token = accessToken
            )
        )
    }

    fun checkShowTouchIDSignOutMessage(): Boolean {
        return (biometricLoginInUse() && !biometricsSignOutMessage)
    }

    fun clearRememberMe() {
        userData.apply { rememberedCredentials = Pair("", "") }
    }

    fun clearSession() {
        userData.clear()
        refreshToken = ""
        accessToken = ""
        _sessionStatus.value = SessionStatus.Anonymous
    }

    fun clearToken() {
        userData.encryptedToken = ""
    }

    fun decryptToken(cipher: Cipher) {
        refreshToken = cryptoUtilsLazy.get().decryptString(userData.encryptedToken, cipher)
    }

    suspend fun dobSignIn(
        dob: String
    ): SignInStatus {
        return try {
            val data = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath,
                dob
            )
            val secureHeader = securityProvider.secureHeader()
            processResponse(
                remoteAuthentication.dobSignIn(
                    authBody = data,
                    secureHeader = secureHeader
                )
            )
        } catch (e: Exception) {
            logDebug("dobSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    override val user: UserDetails?
        get() {
            val currentStatus = _sessionStatus.value
            return when (currentStatus) {
                is SessionStatus.SoftLoggedIn -> currentStatus.user
                is SessionStatus.LoggedIn -> currentStatus.user
                else -> null
            }
        }

    fun getEncryptedToken(): String = userData.encryptedToken
    fun getRememberedCredentials(): Pair<String, String> = userData.rememberedCredentials
    override fun getUniqueIdentifier(): String {
        return uuid
    }

    suspend fun isSignedIn(): Boolean {
        try {
            val data = accountBody(uuid, secretKey, apiKey)
            val secureHeader = securityProvider.secureHeader()
            val response = remoteAuthentication.isSignedIn(data, secureHeader)
            val accountResponse = response.body()
            return when {
                accountResponse == null || accountResponse.hasError -> false
                else -> {
                    _sessionStatus.value = SessionStatus.LoggedIn(
                        newlyRegistered(accountResponse)
                    )
                    true
                }
            }
        } catch (e: Exception) {
            return false
        }
    }

    fun isTouchOptedIn(
        profileID: String,
        defaultOpt: Boolean
    ): Boolean {
        var optIn = defaultOpt
        when (profileID) {
            biometricsProfileID -> optIn = checkCurrentTouchID(
                defaultOpt = optIn
            )
            else -> userData.apply {
                appPrefs.edit {
                    remove(SYS_KEY_TOUCH_ID_SIGN_OUT)
                }
            }
        }
        return optIn
    }

    suspend fun profileSignIn(
        profileID: String
    ): SignInStatus {
        return try {
            val data = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath,
                profileID = profileID
            )
            val secureHeader = securityProvider.secureHeader()
            processResponse(
                remoteAuthentication.profileSignIn(
                    authBody = data,
                    secureHeader = secureHeader
                )
            )
        } catch (e: Exception) {
            logDebug("profileSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    fun returnAirshipId(): String? {
        return UAirship.shared().channel.id
    }

    fun saveToken() {
        try {
            val cipher = cryptoUtilsLazy.get().requestEncryptionCipher()
            userData.apply {
                encryptedToken = cryptoUtilsLazy.get().encryptString(refreshToken, cipher)
            }
        } catch (e: Exception) {
            logError(TAG, "Error saving token", e)
        }
    }

    override fun setStatusSoftSignedIn() {
        accessToken = ""
        _sessionStatus.value = SessionStatus.SoftLoggedIn(
            UserDetails(
                firstName = userData.firstName,
                loggedInProfileID = userData.profileID,
                accountNumber = userData.accountNumber,
                token = accessToken
            )
        )
    }

    fun setRequestingPath(path: String) {
        this.fromPath = path
    }

    fun setUserTouchID(profileID: String, optIn: Boolean) {
        biometricsProfileID = profileID
        biometricsOptedIn = optIn
    }

    suspend fun signOut(): Boolean {
        try {
            val data = accountBody(uuid, secretKey, apiKey)
            val response = remoteAuthentication.signOut(data)
            when {
                response.isSuccessful -> {
                    response.body()?.apply {
                        when {
                            hasError -> false
                            else -> {
                                biometricsSignOutMessage = true
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    suspend fun standardSignIn(inputCredentials: SignInCredentials): SignInStatus {
        credentials = inputCredentials
        return try {
            val data = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath
            )
            val secureHeader = securityProvider.secureHeader()
            processResponse(
                remoteAuthentication.standardSignIn(
                    authBody = data,
                    secureHeader = secureHeader
                )
            )
        } catch (e: Exception) {
            logDebug("standardSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    override fun timedOut(request: String) {
        when {
            userData.profileID.isNotEmpty() -> {
                _sessionStatus.value = SessionStatus.TimedOut(
                    UserDetails(
                        firstName = userData.firstName,
                        loggedInProfileID = userData.profileID,
                        accountNumber = userData.accountNumber,
                        token = accessToken
                    ), request
                )
            }
            else -> _sessionStatus.value = SessionStatus.Anonymous
        }
    }

    suspend fun tokenSignIn(
        redirect: String
    ): SignInStatus {
        if (refreshToken.isEmpty()) return SignInStatus.Error(Throwable(BIOMETRIC_SIGN_IN_ERROR))
        return try {
            val data = tokenBody(
                uuid,
                secretKey,
                apiKey,
                refreshToken,
                devicePrint,
                redirect
            )
            val response = remoteAuthentication.tokenSignIn(data, securityProvider.secureHeader())
            processResponse(response)
        } catch (e: Exception) {
            logDebug("tokenSignIn", "ex ${e.message}")
            SignInStatus.Error(e)
        }
    }
}
