/*
 * Declares one suspending call returning a flow of Resource-wrapped home content; override
 * defaults to false.
 */
package com.garbelio.domain.repository.homescreen.amplience

import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.networking.Resource

import kotlinx.coroutines.flow.Flow

interface IAmplienceHomeRepository {

    suspend fun getContent(override: Boolean = false): Flow<Resource<AmplienceHome>>
}
