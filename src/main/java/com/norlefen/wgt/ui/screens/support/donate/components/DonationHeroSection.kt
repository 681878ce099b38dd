/*
 * Draws the donation page heading and four body paragraphs in a full-width column, with 12dp
 * between items.
 */
package com.norlefen.wgt.ui.screens.support.donate.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R

@Composable
fun DonationHeroSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The heading uses titleLarge on onSurface, while the paragraphs below use the smaller
        // bodyMedium on onSurfaceVariant.
        Text(
            text = stringResource(R.string.donate_title),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        // Paragraphs are drawn in list order; adding another string resource id here adds one more
        // paragraph with the same style.
        listOf(
            R.string.donation_thanks_intro,
            R.string.donation_dev_message,
            R.string.donation_closing,
            R.string.donation_signoff,
        ).forEach { text ->
            Text(
                text = stringResource(text),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
