/*
 * Builds a section with a blank name holding the sample categories.
 */
package com.garbelio.departments.ui.categories

import com.garbelio.domain.model.departments.Section

fun getEmptyCategorySection(): Section {
    return Section(name = "", categories = sampleCategories())
}
