/*
 * Holds one domain Taggstar message; every field is mutable and nullable.
 */
package com.garbelio.domain.model.taggstar

data class TaggstarMessage(
    var category: String? = null,
    var code: String? = null,
    var data: String? = null,
    var message: String? = null
)
