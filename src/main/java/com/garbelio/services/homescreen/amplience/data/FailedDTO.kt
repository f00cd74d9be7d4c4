/*
 * Holds an optional failure reason each for recs, content and departments, each defaulting to
 * null.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class FailedDTO(
    @Json(name = "recs") val recs: FailReasonDTO? = null,
    @Json(name = "content") val content: FailReasonDTO? = null,
    @Json(name = "departments") val departments: FailReasonDTO? = null
)
