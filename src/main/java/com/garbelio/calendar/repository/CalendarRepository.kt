package com.garbelio.calendar.repository

import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.model.home.amplience.calendar.Calendar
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
    val contentState: MutableStateFlow<Calendar?> = MutableStateFlow(null)

    /**
     * Carga el contenido desde el repositorio de Amplience.
     *
     * @return Respuesta de Amplience con el contenido
     */
    suspend fun loadContent() = repository.getContent()
}
