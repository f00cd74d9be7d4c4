/*
 * Crash event that turns its id, relative time and error source into an SrEventProto wrapping a
 * CrashEventProto, with equality and hashing based on its values.
 */
package com.solraren.android.sdk

internal class CrashSrEvent(
  val currentTimestamp: Long,
  val crashId: Long,
  val relativeTime: Long,
  val errorSource: String
) : BaseSrEvent() {

  /**
   * Sets the base timestamp from currentTimestamp so that buildProto can read it back through
   * getTimestamp for the proto's time.
   */
  init {
    setTimestamp(currentTimestamp)
  }

  override fun buildProto(): SrEventProto =
    SrEventProto.newBuilder().apply {
      crashEvent = CrashEventProto.newBuilder().apply {
        time = getTimestamp()
        this.crashId = this@CrashSrEvent.crashId
        this.relativeTime = this@CrashSrEvent.relativeTime
        this.errorSource = this@CrashSrEvent.errorSource
      }.build()
    }.build()

  /**
   * Compares only the four constructor values; no state held by BaseSrEvent is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CrashSrEvent) return false

    if (currentTimestamp != other.currentTimestamp) return false
    if (crashId != other.crashId) return false
    if (relativeTime != other.relativeTime) return false
    if (errorSource != other.errorSource) return false

    return true
  }

  /**
   * Mixes the same four values with multiplier 31, so events that are equal under equals hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = currentTimestamp.hashCode()
    result = 31 * result + crashId.hashCode()
    result = 31 * result + relativeTime.hashCode()
    result = 31 * result + errorSource.hashCode()
    return result
  }

  override fun toString(): String {
    return "CrashSrEvent(" +
      "currentTimestamp=$currentTimestamp, " +
      "crashId=$crashId, " +
      "relativeTime=$relativeTime, " +
      "errorSource=$errorSource)"
  }
}
