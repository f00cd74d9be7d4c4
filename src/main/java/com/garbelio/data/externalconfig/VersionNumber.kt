/*
 * Holds a dotted version as exactly three integers, with missing parts set to zero, and orders
 * versions by the first part that differs; fromString parses text and passes the numbers to the
 * constructor.
 */
package com.garbelio.data.externalconfig

/**
 * Version number of up to three numeric parts, compared part by part.
 */
class VersionNumber(vararg args: Int) : Comparable<VersionNumber> {

    private val parts = IntArray(3)

    companion object {
        const val BEFORE = -1
        const val EQUAL = 0
        const val AFTER = 1

        @JvmStatic
        fun fromString(versionString: String?): VersionNumber {
            if (versionString == null || versionString.isEmpty()) return VersionNumber(0,0,0)
            // Trailing empty pieces are dropped and non-numeric pieces become 0, so "1.x.3" gives
            // 1.0.3 and "1.2." gives 1.2.0.
            return versionString.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .map { it.toIntOrNull() ?: 0}.toIntArray()
                .run(::VersionNumber)
        }
    }

    init {
        // Arguments past the third are ignored, so 1, 2, 3, 4 keeps 1.2.3.
        val length = args.size.coerceAtMost(3)
        for (i in 0 until length) {
            parts[i] = args[i]
        }
    }

    override fun compareTo(other: VersionNumber): Int = compareTo(other, parts.size.coerceAtMost(other.parts.size))

    /**
     * Returns BEFORE when this version is lower; for 1.2.0 against 1.10.0 the second part decides,
     * since 2 < 10.
     */
    fun compareTo(another: VersionNumber, partsToCompare: Int): Int {
        for (i in 0 until partsToCompare) {
            when {
                i > parts.size - 1 -> {
                    if (another.parts[i] != 0) return BEFORE
                }
                i > another.parts.size - 1 -> {
                    if (parts[i] != 0) return AFTER
                }
                parts[i] > another.parts[i] -> return AFTER
                parts[i] < another.parts[i] -> return BEFORE
            }
        }
        return EQUAL
    }

    override fun equals(other: Any?): Boolean {
        (other as? VersionNumber?)?.run {
            // Equality follows compareTo over all three parts, which agrees with the content-based
            // hashCode.
            return (this@VersionNumber.compareTo(this) == EQUAL)
        }
        return false
    }

    override fun hashCode(): Int = parts.contentHashCode()

    override fun toString(): String = parts.joinToString(".")

}
