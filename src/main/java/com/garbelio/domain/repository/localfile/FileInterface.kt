/*
 * Declares name-keyed delete, existence check, read and write for T values, with nullable reads
 * and boolean results.
 */
package com.garbelio.domain.repository.localfile

import androidx.annotation.Keep

@Keep
interface FileInterface<T> {

    fun delete(fileName: String): Boolean

    fun exists(fileName: String): Boolean

    fun read(fileName: String): T?

    fun write(fileName: String, data: T?): Boolean
}
