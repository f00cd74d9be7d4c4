/*
 * Carries a keyed binary resource with its MIME type; equality and hashing use the key alone, so
 * resources with equal keys but different data match.
 */
package com.solraren.android.sdk

import java.util.Arrays

internal class SrmResource(val key: String, val data: ByteArray, val mimeType: String) {
    public override fun equals(any: Any?): Boolean {
        if (this === any) {
            return true
        }
        if (any == null || javaClass != any.javaClass) {
            return false
        }
        return this.key == (any as SrmResource).key
    }

    public override fun hashCode(): Int {
        return this.key.hashCode()
    }

    public override fun toString(): String {
        return "SrmResource(key=" + this.key + ", data=" + Arrays.toString(this.data) + ", mimeType=" + this.mimeType + ')'
    }
}
