package com.norlefen.wgt

import com.norlefen.wgt.data.entity.TunnelConfig
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.runBlocking

/** A wg-quick config with fresh keys and a peer on this machine. */
internal fun quickConfig(): String =
    """
    [Interface]
    PrivateKey = ${KeyPair().privateKey.toBase64()}
    Address = 10.8.0.2/32

    [Peer]
    PublicKey = ${KeyPair().publicKey.toBase64()}
    AllowedIPs = 0.0.0.0/0
    Endpoint = 127.0.0.1:51820
    """.trimIndent()

/** Saves [tunnel] and gives it back as stored (with its id). */
internal fun WireGuardAutoTunnel.saveTunnel(tunnel: TunnelConfig): TunnelConfig =
    runBlocking {
        tunnelsRepository.save(tunnel)
        // The lookup goes by name, so names must be unique for the saved row to come back. The !!
        // fails the test if nothing was stored.
        tunnelsRepository.getByName(tunnel.name)!!
    }
