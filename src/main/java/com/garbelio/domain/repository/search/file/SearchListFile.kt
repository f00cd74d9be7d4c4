/*
 * Injectable DataFile of string lists built on the application context, open for subclassing.
 */
package com.garbelio.domain.repository.search.file

import android.content.Context

import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.repository.localfile.DataFile

import javax.inject.Inject

open class SearchListFile @Inject constructor(
    @AppContext context: Context,
) : DataFile<List<String>>(context)
