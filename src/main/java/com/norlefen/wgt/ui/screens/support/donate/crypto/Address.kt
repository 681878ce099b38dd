/*
 * Holds the fixed table of cryptocurrency donation entries. Each entry stores three Android
 * resource IDs: a string for the display name, a string for the wallet address and a drawable for
 * the icon. The donation screen reads the companion list, maps each entry into a list item and
 * passes them to one button group in list order. Adding a coin means adding its string and
 * drawable resources and then an entry to the list.
 */
package com.norlefen.wgt.ui.screens.support.donate.crypto

import com.norlefen.wgt.R

/**
 * All three fields are resource IDs, not text or images, so they must be resolved against the
 * app's resources when shown. As a data class, two entries are equal only when all three IDs
 * match.
 */
data class Address(
    val name: Int,
    val address: Int,
    val icon: Int
) {
    /**
     * The entries are shared through the companion object, so no instance is needed to reach them,
     * and the list is created once when the companion is first used.
     */
    companion object {
        /**
         * Holds eighteen entries, and their order here is the order the screen receives them in.
         * Icons need not be unique: both Litecoin entries use R.drawable.ltc and are told apart
         * only by their name and address strings.
         */
        val allAddresses = listOf(
            Address(
                name = R.string.bitcoin,
                address = R.string.bitcoin_address,
                icon = R.drawable.btc
            ),
            Address(
                name = R.string.monero,
                address = R.string.monero_address,
                icon = R.drawable.xmr
            ),
            Address(
                name = R.string.ethereum,
                address = R.string.ethereum_address,
                icon = R.drawable.eth
            ),
            Address(
                name = R.string.zcash,
                address = R.string.zcash_address,
                icon = R.drawable.zcash
            ),
            Address(
                name = R.string.litecoin_mweb,
                address = R.string.litecoin_mweb_address,
                icon = R.drawable.ltc
            ),
            Address(
                name = R.string.litecoin,
                address = R.string.litecoin_address,
                icon = R.drawable.ltc
            ),
            Address(
                name = R.string.polygon,
                address = R.string.polygon_address,
                icon = R.drawable.polygon
            ),
            Address(
                name = R.string.avalanche,
                address = R.string.avalanche_address,
                icon = R.drawable.avalanche
            ),
            Address(
                name = R.string.solana,
                address = R.string.solana_address,
                icon = R.drawable.solana
            ),
            Address(
                name = R.string.stellar,
                address = R.string.stellar_address,
                icon = R.drawable.stellar
            ),
            Address(
                name = R.string.tron,
                address = R.string.tron_address,
                icon = R.drawable.tron
            ),
            Address(
                name = R.string.bitcoin_cash,
                address = R.string.bitcoin_cash_address,
                icon = R.drawable.bitcoin_cash
            ),
            Address(
                name = R.string.ecash,
                address = R.string.ecash_address,
                icon = R.drawable.ecash
            ),
            Address(
                name = R.string.nano,
                address = R.string.nano_address,
                icon = R.drawable.nano
            ),
            Address(
                name = R.string.zano,
                address = R.string.zano_address,
                icon = R.drawable.zano
            ),
            Address(
                name = R.string.decred,
                address = R.string.decred_address,
                icon = R.drawable.decred
            ),
            Address(
                name = R.string.wownero,
                address = R.string.wownero_address,
                icon = R.drawable.wownero
            ),
            Address(
                name = R.string.doge,
                address = R.string.doge_address,
                icon = R.drawable.doge
            )
        )
    }
}
