/*
 * Lists footer entries as cards in a full-width lazy column, inserting an 8.dp spacer before every
 * card except the first so gaps appear only between cards. An empty list yields an empty column.
 */
package com.garbelio.home.ui.footer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.home.viewmodel.IHomeScreenViewModel

@Composable
internal fun FooterList(footerList: List<FooterContent>, modifier: Modifier = Modifier, viewModel: IHomeScreenViewModel) {

    LazyColumn(modifier = modifier
        .fillMaxWidth()
        .testTag("footerSection")) {
        // Items are keyed only by index, so each card reads footerList[index] from the list passed
        // at the last composition.
        items(footerList.size) { index ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            FooterCard(viewModel, footerList[index], Modifier)
        }
    }
}
