/*
 * Wraps a CommerceTransaction as an AnalyticsEvent, and equality compares only that transaction.
 */
package com.garbelio.analytics.data

import com.garbelio.data.commerce.CommerceTransaction

data class TransactionAnalyticsEvent(val transaction: CommerceTransaction) : AnalyticsEvent()
