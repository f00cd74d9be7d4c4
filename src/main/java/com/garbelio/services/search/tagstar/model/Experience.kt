/*
 * Wraps the single experience id that TaggstarBody sends.
 */
package com.garbelio.services.search.tagstar.model

data class Experience(val id: String)
