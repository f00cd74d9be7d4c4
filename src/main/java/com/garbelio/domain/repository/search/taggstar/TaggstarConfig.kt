package com.garbelio.domain.repository.search.taggstar

/** The site key and experience id that Taggstar's category visits are sent with (DomainModule reads them from R.string.taggstar_*). */
data class TaggstarConfig(
    val siteKey: String,
    val experienceId: String,
)
