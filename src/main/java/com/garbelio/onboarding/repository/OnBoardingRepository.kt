/*
 * Loads onboarding cards from a bundled raw JSON resource. The text is read once, on first use,
 * into a lazily cached string. Each getCards call then parses that string with Moshi into an
 * OnBoardingList and returns its cards. Any exception, whether from reading or from parsing, is
 * logged and yields null.
 */
package com.garbelio.onboarding.repository

import android.content.Context

import com.squareup.moshi.Moshi
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.data.externalconfig.OnBoardingList
import com.garbelio.domain.utils.StreamUtils
import com.garbelio.onboarding.R
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag

import java.io.IOException
import java.io.InputStream

import javax.inject.Singleton

@Singleton
class OnBoardingRepository(
    private val context: Context,
    private val jsonParser: Moshi
) : IOnBoardingRepository {

    companion object {
        // Reads the bundled onboarding JSON; an unreadable stream yields an empty string.
        private fun readRawJson(repository: OnBoardingRepository): String {
            val jsonFileInputStream: InputStream =
                repository.context.resources.openRawResource(R.raw.a)
            val jsonPayload: String = try {
                StreamUtils.toString(jsonFileInputStream)
            } catch (exception: IOException) {
                ""
            }

            return jsonPayload
        }
    }

    /**
     * Filled on the first getCards call; if the initializer throws, the read is attempted again on
     * the next access.
     */
    private val rawJson: String by lazy(
        initializer = {
            readRawJson(this)
        }
    )

    /**
     * The lazy read runs inside this try, so a missing resource is caught and logged here as well.
     */
    override fun getCards(): List<OnBoardingItem>? = try {
        jsonParser.adapter(OnBoardingList::class.java)
            .fromJson(
                rawJson
            )?.cards
    }
    catch (exception: Exception) {
        logError(
            this.logTag(),
            exception
        )
        null
    }
}
