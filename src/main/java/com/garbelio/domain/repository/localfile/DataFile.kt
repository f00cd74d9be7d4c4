/*
 * Stores one object of type T per file name as a Java-serialized file in a fixed folder under the
 * app's internal files directory. Reads and writes open a file stream and wrap it in an object
 * stream. IOException and ClassNotFoundException are logged and turned into null or false instead
 * of being thrown. Subclasses fix T.
 */
package com.garbelio.domain.repository.localfile

import android.content.Context

import androidx.annotation.Keep

import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A simple class for storing objects in local storage via Java serialization
 */
@Keep
abstract class DataFile<T>(context: Context) :
    FileInterface<T> {

    companion object {
        private const val FOLDER = "localFiles"
    }

    /**
     * Keeps the application context rather than the one passed in, so this object does not hold a
     * shorter-lived context.
     */
    private val context = context.applicationContext

    private fun localFolder(): File {
        return File(context.filesDir.absolutePath + File.separator + FOLDER)
    }

    /**
     * The cast is unchecked because T is erased at runtime, so a file holding another type is not
     * rejected here and only fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun readFromFile(fileStream: FileInputStream): T? {
        return try {
            ObjectInputStream(fileStream).use { inputStream ->
                return inputStream.readObject() as T
            }
        } catch (ex: IOException) {
            logError(logTag(), ex)
            null
        } catch (ex: ClassNotFoundException) {
            logError(logTag(), ex)
            null
        }
    }

    private fun writeToFile(data: T, fileStream: FileOutputStream): Boolean {
        return try {
            ObjectOutputStream(fileStream).use { outputStream ->
                outputStream.writeObject(data)
                outputStream.close()
            }
            true
        } catch (ex: IOException) {
            logError(logTag(), ex)
            false
        }
    }

    /**
     * Returns false when the folder or the file is missing, otherwise whatever File.delete
     * reports.
     */
    override fun delete(fileName: String): Boolean {
        val folder = localFolder()
        if (folder.exists()) {
            val path = folder.toString() + File.separator + fileName
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            }
        }
        return false
    }

    /**
     * Builds the same path as read and delete, but checks only existence, so a directory with that
     * name also counts as present.
     */
    override fun exists(fileName: String): Boolean {
        val file =
            File("${context.filesDir.absolutePath}${File.separator}$FOLDER${File.separator}$fileName")

        return file.exists()
    }

    override fun read(fileName: String): T? {
        val folder = localFolder()

        if (folder.exists()) {
            val path = folder.toString() + File.separator + fileName
            val file = File(path)
            // A directory with the given name is skipped and null is returned.
            if (file.exists() && file.isFile) {
                try {
                    return FileInputStream(file).use { fileStream ->
                        readFromFile(fileStream)
                    }
                } catch (ex: IOException) {
                    logError(logTag(), ex)
                }
            }
        }
        return null
    }

    /**
     * Null data writes nothing and returns false, leaving any existing file untouched.
     */
    override fun write(fileName: String, data: T?): Boolean {
        if (data != null) {
            val folder = localFolder()
            // mkdirs returns false when the folder already exists, so exists covers that case; if
            // neither holds the write is skipped.
            if (folder.mkdirs() || folder.exists()) {
                try {
                    val path = folder.toString() + File.separator + fileName
                    // Opening with append set to false truncates the file, so each write replaces
                    // the previously stored object.
                    return FileOutputStream(path, false).use { fileStream ->
                        writeToFile(data, fileStream)
                    }
                } catch (ex: IOException) {
                    logError(logTag(), ex)
                }
            }
        }
        return false
    }
}
