/*
 * Holds one department entry holding a list of SectionItemDTO; absent keys leave the strings null
 * and sections an empty list.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class DepartmentItemDTO (
    @Json(name = "name")
    var name: String? = null,

    @Json(name = "imageLink")
    var imageLink: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "dimension")
    var dimension: String? = null,

    @Json(name = "sections")
    var sections: List<SectionItemDTO> = emptyList()
)
