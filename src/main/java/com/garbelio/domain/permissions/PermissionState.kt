/*
 * Outcome of a permission check; Unknown is returned when no prompt was shown.
 */
package com.garbelio.domain.permissions

enum class PermissionState {
    Granted,
    Denied,
    Unknown
}
