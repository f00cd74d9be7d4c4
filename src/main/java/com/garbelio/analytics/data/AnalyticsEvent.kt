/*
 * Empty open base class that the analytics event data classes extend.
 */
package com.garbelio.analytics.data

open class AnalyticsEvent
