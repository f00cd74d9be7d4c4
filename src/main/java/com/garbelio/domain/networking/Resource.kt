package com.garbelio.domain.networking

/**
 * Data structure to provide network specific logic to services or repositories allowing their
 * business logic to stay focussed on any non network related logic
 */
sealed class Resource<out T> {

    /**
     * For operations that have not started or completed yet
     */
    data class Loading<out T>(override val data: T? = null) : Resource<T>()

    /**
     * For operations that have succeeded or returned data without error
     */
    data class Success<out T>(override val data: T) : Resource<T>()

    /**
     * The cause may be null, and data is optional and null by default.
     */
    data class Error<out T>(val error: Throwable?, override val data: T? = null) : Resource<T>()

    /**
     * Only Success guarantees non-null data; Loading and Error may carry null.
     */
    abstract val data: T?

    override fun toString(): String {
        /**
         * This prints the subclass name and the data, e.g. Success(42) prints "Success 42".
         */
        return "${this.javaClass.simpleName} $data"
    }

}
