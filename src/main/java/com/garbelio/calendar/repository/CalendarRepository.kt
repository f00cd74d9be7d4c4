package com.garbelio.calendar.repository

import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository for calendar content.
 *
 * Fetches content through [IAmplienceHomeRepository] and exposes a mutable
 * state flow that starts out as null.
 *
 * @property repository Backend for fetching CMS content
 * @see IAmplienceHomeRepository for content fetching
 */
class CalendarRepository(
    private val repository: IAmplienceHomeRepository,
) {

    /**
     * Estado mutable del contenido de calendario; empieza en null.
     */
    private val contentState: MutableStateFlow<Any?> = MutableStateFlow(null)
    fun getContentState(): MutableStateFlow<Any?> = contentState

    /**
     * Carga el contenido desde el repositorio de Amplience.
     *
     * @return Respuesta de Amplience con el contenido
     */
    suspend fun loadContent() = repository.getContent()
}
