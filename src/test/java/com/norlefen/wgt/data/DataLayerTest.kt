/*
 * Builds a real database and the settings and tunnel repositories from RepositoryModule before
 * each test, and closes it after. The tests check that settings live in a single row, and how the
 * default, start, primary and mobile-data tunnels follow from the positions and flags. Two tests
 * go through TunnelConf: parsing an AmneziaWG config, with its errors turned into text, and the
 * rule for renaming imports whose names are taken. Each test gets a fresh database, so row counts
 * and ids start from nothing.
 */
package com.norlefen.wgt.data

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.norlefen.wgt.data.entity.Settings
import com.norlefen.wgt.data.entity.TunnelConfig
import com.norlefen.wgt.data.model.AppMode
import com.norlefen.wgt.data.model.DnsProtocol
import com.norlefen.wgt.data.model.WifiDetectionMethod
import com.norlefen.wgt.di.RepositoryModule
import com.norlefen.wgt.domain.model.TunnelConf
import com.norlefen.wgt.domain.repository.GeneralSettingRepository
import com.norlefen.wgt.domain.repository.TunnelRepository
import com.norlefen.wgt.util.extensions.asStringValue
import com.norlefen.wgt.util.extensions.saveTunnelsUniquely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.amnezia.awg.config.BadConfigException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data rules the jobs rest on, through the database and repositories that RepositoryModule builds. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same module the app's injection uses, called by hand here.
     */
    private val module = RepositoryModule()
    /**
     * Assigned in open() and closed in close(), once per test.
     */
    private lateinit var database: AppDatabase
    private lateinit var settings: GeneralSettingRepository
    private lateinit var tunnels: TunnelRepository

    @Before
    fun open() {
        // The lambda reads the lateinit field only when it is called, so the callback can be built
        // before the database it refers to exists.
        database = module.provideDatabase(context, DatabaseCallback { database })
        settings = module.provideSettingsRepository(module.provideSettingsDoa(database), Dispatchers.IO)
        tunnels = module.provideTunnelConfigRepository(module.provideTunnelConfigDoa(database), Dispatchers.IO)
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun `a new install has one default settings row, and saved settings read back`() = runBlocking {
        // A new install reads back one default row, Settings(id = 1).
        assertEquals(Settings(id = 1), settings.flow.first())
        assertEquals(1L, database.settingDao().count())

        val changed = settings.getSettings().copy(
            isAutoTunnelEnabled = true,
            trustedNetworkSSIDs = setOf("home", "office"),
            wifiDetectionMethod = WifiDetectionMethod.ROOT,
            tunnelPingTimeoutSeconds = 5,
            appMode = AppMode.LOCK_DOWN,
            dnsProtocol = DnsProtocol.DOH,
            dnsEndpoint = "https://dns.example/dns-query",
        )
        // Saving replaces that row: the count is still 1 afterwards.
        settings.save(changed)
        assertEquals(changed, settings.flow.first())
        assertEquals(1L, database.settingDao().count())
    }

    @Test
    fun `default and start tunnels follow the flags and positions, and updates keep one flag each`() = runBlocking {
        // Positions 2, 0 and 1 sort the names into b, c, a; with no flags set, b, which has the
        // lowest position, is both the default and the start tunnel.
        tunnels.saveAll(
            listOf(
                TunnelConfig(name = "a", wgQuick = "", position = 2),
                TunnelConfig(name = "b", wgQuick = "", position = 0),
                TunnelConfig(name = "c", wgQuick = "", position = 1),
            ),
        )
        assertEquals("b", tunnels.getDefaultTunnel()?.name)
        assertEquals("b", tunnels.getStartTunnel()?.name)
        assertEquals(listOf("b", "c", "a"), tunnels.flow.first().map { it.name })

        // Setting a and then c as primary leaves only c flagged, and c becomes both default and
        // start.
        tunnels.updatePrimaryTunnel(tunnels.getByName("a"))
        tunnels.updatePrimaryTunnel(tunnels.getByName("c"))
        assertEquals(listOf("c"), tunnels.findPrimary().map { it.name })
        assertEquals("c", tunnels.getDefaultTunnel()?.name)
        assertEquals("c", tunnels.getStartTunnel()?.name)

        // An active tunnel wins for start (a), while the default stays with the primary (c).
        tunnels.save(tunnels.getByName("a")!!.copy(isActive = true))
        assertEquals("a", tunnels.getStartTunnel()?.name)
        assertEquals("c", tunnels.getDefaultTunnel()?.name)

        // Mobile data follows the same one-flag rule: b and then a leaves only a, and passing null
        // clears it.
        tunnels.updateMobileDataTunnel(tunnels.getByName("b"))
        tunnels.updateMobileDataTunnel(tunnels.getByName("a"))
        assertEquals(listOf("a"), tunnels.findByMobileDataTunnel().map { it.name })
        tunnels.updateMobileDataTunnel(null)
        assertTrue(tunnels.findByMobileDataTunnel().isEmpty())
        // None of the updates added a row.
        assertEquals(3, tunnels.count())
    }

    @Test
    fun `an AmneziaWG config parses, keeping its keys apart, and a bad one throws a readable reason`() {
        val conf = TunnelConf.tunnelConfFromQuick("awg", AWG_CONFIG)
        assertEquals("awg", conf.tunName)
        // wgQuick leaves out the Amnezia-only keys; they are kept apart in amQuick and
        // amneziaProperties.
        assertFalse(conf.wgQuick.contains("Jc"))
        assertEquals(mapOf("Jc" to "4", "Jmin" to "40", "Jmax" to "70", "H1" to "1234567"), conf.toAmConfig().amneziaProperties)
        // Each quick string must equal what its config object writes back out.
        assertEquals(conf.amQuick, conf.toAmConfig().toAwgQuickString())
        assertEquals(conf.wgQuick, conf.toWgConfig().toWgQuickString())

        try {
            // A bad address is reported as INVALID_VALUE at ADDRESS, and asStringValue turns it
            // into readable text.
            TunnelConf.tunnelConfFromQuick("bad", AWG_CONFIG.replace("10.0.0.2/32", "not-an-address"))
            fail()
        } catch (e: BadConfigException) {
            assertEquals(BadConfigException.Reason.INVALID_VALUE, e.reason)
            assertEquals(BadConfigException.Location.ADDRESS, e.location)
            assertEquals("[Interface] Address: invalid value not-an-address", e.asStringValue().asString(context))
        }
        try {
            // A non-number Jc gives its own "invalid number" text.
            TunnelConf.tunnelConfFromQuick("bad", AWG_CONFIG.replace("Jc = 4", "Jc = many"))
            fail()
        } catch (e: BadConfigException) {
            assertEquals("[Interface] Jc: invalid number many", e.asStringValue().asString(context))
        }
    }

    @Test
    fun `imported tunnels with taken names are saved apart, nothing is overwritten`() = runBlocking {
        val conf = TunnelConf.tunnelConfFromQuick("home", AWG_CONFIG)
        tunnels.saveTunnelsUniquely(listOf(conf), emptyList())
        val first = tunnels.getByName("home")!!

        // Names are checked against the existing list and against this batch in order: home
        // becomes home(1), work stays as it is, and the third entry becomes home(2).
        tunnels.saveTunnelsUniquely(listOf(conf, conf.copy(tunName = "work"), conf), listOf(TunnelConf.from(first)))

        assertEquals(listOf("home", "home(1)", "work", "home(2)"), tunnels.flow.first().map { it.name })
        // The first "home" row is left exactly as it was.
        assertEquals(first, tunnels.getById(first.id))
    }

    private companion object {
        /**
         * An [Interface] with four Amnezia fields (Jc, Jmin, Jmax, H1) and one [Peer]; the tests
         * change single lines of it by text replacement.
         */
        val AWG_CONFIG = """
            [Interface]
            PrivateKey = yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk=
            Address = 10.0.0.2/32
            Jc = 4
            Jmin = 40
            Jmax = 70
            H1 = 1234567

            [Peer]
            PublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=
            AllowedIPs = 0.0.0.0/0
            Endpoint = 192.0.2.1:51820
        """.trimIndent()
    }
}
