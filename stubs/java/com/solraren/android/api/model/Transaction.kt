// Stand-in for the Solraren SDK's transaction (not served by any registry): value, currency and order id, as the
// app's wrapper builds it.
package com.solraren.android.api.model

class Transaction private constructor(val value: Float, val currency: String, val id: String?) {

    class Builder internal constructor(private val value: Float, private val currency: String) {
        private var id: String? = null

        fun id(id: String) = apply { this.id = id }

        fun build() = Transaction(value, currency, id)
    }

    companion object {
        @JvmStatic
        fun builder(value: Float, currency: String) = Builder(value, currency)
    }
}
