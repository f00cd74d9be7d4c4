/*
 * Runs a subclass's suspend run in scope through async, then a launched job awaits it and passes
 * the response to onResult. Exceptions thrown by run are not turned into Fail.
 */
package com.garbelio.platform.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AbstractUseCase<out Type, in Params> {
    abstract suspend fun run(params: Params): UseCaseResponse<Failure, Type>

    operator fun invoke(
        scope: CoroutineScope, params: Params,
        onResult: (UseCaseResponse<Failure, Type>) -> Unit =
            {}
    ): Job {
        val backgroundJob = scope.async { run(params) }
        return scope.launch { onResult(backgroundJob.await()) }
    }
}
