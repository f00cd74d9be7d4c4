/*
 * Reads a classpath resource, or any input stream, fully into a String one byte at a time and
 * closes the stream afterwards. `fromResource` hands the opened resource to `toString`.
 */
package com.garbelio.domain.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object StreamUtils {

    @Throws(IOException::class)
    fun fromResource(filename: String): String {
        val classLoader: ClassLoader? = javaClass.classLoader
        return classLoader?.let {
            // The `!!` throws when the resource is missing. The empty string is returned only when
            // there is no class loader.
            toString(it.getResourceAsStream(filename)!!)
        } ?: ""
    }


    @Throws(IOException::class)
    fun toString(inputStream: InputStream): String {
        val baos = ByteArrayOutputStream()
        var i = inputStream.read()
        while (i != -1) {
            baos.write(i)
            i = inputStream.read()
        }
        inputStream.close()
        // Bytes are decoded with the platform default charset.
        return baos.toString()
    }

}
