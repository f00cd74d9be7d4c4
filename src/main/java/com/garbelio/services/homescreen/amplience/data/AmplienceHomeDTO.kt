/*
 * Home screen response read through Moshi. failed, content, departments and recs are nullable but
 * default to empty instances, so a missing key yields empty data.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json
import com.garbelio.data.internalconfig.IRemoteError

data class AmplienceHomeDTO(
    @Json(name = "failed")
    var failed: FailedDTO? = FailedDTO(),

    @Json(name = "content")
    var content: ContentDTO? = ContentDTO(),

    @Json(name = "departments")
    var departments: List<DepartmentItemDTO>? = emptyList(),

    @Json(name = "recs")
    var recs: List<RecsDTO>? = emptyList(),

    ) : IRemoteError {
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
