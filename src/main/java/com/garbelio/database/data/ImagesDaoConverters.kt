/*
 * Room converters between a string list and one comma-joined column.
 */
package com.garbelio.database.data

import androidx.room.TypeConverter

class ImagesDaoConverters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun toListString(data: String): List<String> {
            // An empty string yields a one-element list holding an empty string.
            return data.split(",")
        }

        @TypeConverter
        @JvmStatic
        fun fromListString(list: List<String>): String {
            return list.joinToString(",")
        }

    }
}
