/*
 * Declares an empty singleton object with no members or state.
 */
package com.solraren.android.error.analysis.crash

object ReactNativeCrashBuilder
