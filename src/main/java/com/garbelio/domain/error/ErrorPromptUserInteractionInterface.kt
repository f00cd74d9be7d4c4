package com.garbelio.domain.error

/** Interactions from the user whilst in the [ErrorPromptViewModel] */
interface ErrorPromptUserInteractionInterface {

    /**
     * User has interacted with the error prompt. There is a side effect we have to follow with
     */
    fun userInteracted()

    /** Once the user accepts to monitor any connection do it here. So onResume */
    fun monitorConnection()
}
