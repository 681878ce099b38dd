/*
 * Runs WarpConfigGenerator against a WarpServer whose addresses come from the comma-separated
 * wgt.warp.endpoints property. Reported errors are collected in a list, which shows which failures
 * reach the user. The tests cover a good answer, a failing endpoint followed by a working one, and
 * every endpoint failing.
 */
package com.norlefen.wgt.service

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.WarpServer

@RunWith(RobolectricTestRunner::class)
class WarpConfigGeneratorTest {
    private val server = WarpServer()
    /**
     * Collects each message passed to the error callback.
     */
    private val errors = mutableListOf<String>()

    @After
    fun stop() {
        server.close()
        System.clearProperty("wgt.warp.endpoints")
    }

    /**
     * Sets the endpoints just before the call; the first callback is ignored, and the second adds
     * to errors.
     */
    private fun generate(vararg endpoints: String): WarpConfig? {
        System.setProperty("wgt.warp.endpoints", endpoints.joinToString(","))
        return runBlocking { WarpConfigGenerator().generateWarpConfig({}, { errors += it }) }
    }

    @Test
    fun `a good answer gives the decoded config under a STR_PORTAL name`() {
        val config = generate(server.url)!!
        assertTrue(errors.isEmpty())
        // The name is also the assertion message, so a mismatch shows what was produced.
        assertTrue(config.name, config.name.matches(Regex("STR_PORTAL_\\d+")))
        val parsed = com.wireguard.config.Config.parse(config.configContent.byteInputStream())
        assertEquals("0.0.0.0/0", parsed.peers.single().allowedIps.first { it.address.address.size == 4 }.toString())
    }

    @Test
    fun `a failing endpoint is passed over for the next`() {
        // The first address points at a missing path; the second endpoint still succeeds, and the
        // earlier failure is not reported.
        val config = generate(server.url.replace("/api/warp", "/gone"), server.url)
        assertTrue(config!!.configContent.startsWith("[Interface]"))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun `all endpoints failing reports the last reason once`() {
        server.failing = true
        assertNull(generate(server.url, server.url))
        assertEquals(1, errors.size)
        // Two failing endpoints give one error, and it carries the HTTP 503 status.
        assertTrue(errors.single(), errors.single().contains("HTTP 503"))
    }
}
