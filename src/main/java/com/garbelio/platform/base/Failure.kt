/*
 * Holds an optional exception as the failure value in use case responses.
 */
package com.garbelio.platform.base

class Failure(val error: Exception? = null)
