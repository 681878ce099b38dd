/*
 * Lays out the donation screen as one vertically scrolling column: a hero section, a divider, then
 * the donation options, whose request to show addresses becomes navigation to the addresses route.
 */
package com.norlefen.wgt.ui.screens.support.donate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norlefen.wgt.ui.common.SectionDivider
import com.norlefen.wgt.ui.navigation.Route
import com.norlefen.wgt.ui.screens.support.donate.components.DonationHeroSection
import com.norlefen.wgt.ui.screens.support.donate.components.DonationOptions

@Composable
fun DonateScreen(navController: NavController) {
    // Scroll comes before padding, so the 24 dp top and bottom and 12 dp side insets scroll with
    // the content; items sit 12 dp apart from the top.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp)
                .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        DonationHeroSection()
        SectionDivider()
        DonationOptions(
            onOpenAddresses = {
                navController.navigate(Route.Addresses)
            },
        )
    }
}
