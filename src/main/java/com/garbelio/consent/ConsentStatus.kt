package com.garbelio.consent

enum class ConsentStatus {
    ALLOW,
    DENY,
    UNKNOWN,
    OTHER; // Any SDK return not supported by ConsentStatus

    companion object {
        /**
         * SDK codes: -1 unknown, 0 deny, 1 allow; any other value becomes OTHER.
         */
        fun fromValue(value: Int) = when (value) {
            -1 -> UNKNOWN
            0 -> DENY
            1 -> ALLOW
            else -> OTHER
        }
    }
}
