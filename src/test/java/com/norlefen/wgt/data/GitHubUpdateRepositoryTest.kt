/*
 * Checks how GitHubUpdateRepository decides whether a release is newer than the running build,
 * using a ReleaseServer whose base URL is handed over through the wgt.github.api system property.
 * Each test publishes a release and then calls checkForUpdate with several current versions,
 * reading the returned Result.
 */
package com.norlefen.wgt.data

import androidx.test.core.app.ApplicationProvider
import com.norlefen.wgt.data.network.GitHubApi
import com.norlefen.wgt.data.repository.GitHubUpdateRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ReleaseServer

/** The update check's rule: the release's version against this build's, number by number. */
@RunWith(RobolectricTestRunner::class)
class GitHubUpdateRepositoryTest {
    /**
     * The property is set while the test instance is built, before any check runs.
     */
    private val server = ReleaseServer().also { System.setProperty("wgt.github.api", it.baseUrl) }
    private val client = HttpClient(OkHttp)
    private val repository = GitHubUpdateRepository(GitHubApi(client), client, Dispatchers.IO, ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        client.close()
        server.close()
        // Clears the property so later tests do not pick up this server.
        System.clearProperty("wgt.github.api")
    }

    /**
     * Returns the Result: a release when it is newer, null when it is not, or a failure.
     */
    private fun check(current: String) = runBlocking { repository.checkForUpdate(current) }

    @Test
    fun `versions are compared number by number`() {
        server.publish("v1.2.10", byteArrayOf(1))
        // 1.2.9 against 1.2.10: the third numbers compare as 9 < 10, so the release is newer; the
        // leading "v" is dropped from the returned version.
        assertEquals("1.2.10", check("1.2.9").getOrThrow()!!.version)
        // 1.2 has no third number and counts as older than 1.2.10.
        assertEquals("1.2.10", check("1.2").getOrThrow()!!.version)
        assertNull(check("1.2.10").getOrThrow())
        // 1.10.0 against 1.2.10: the second numbers compare as 10 > 2, so the build is newer and
        // no update is offered.
        assertNull(check("1.10.0").getOrThrow())
    }

    @Test
    fun `a newer release without an APK is a failure`() {
        // The only asset is a .txt file, so the newer release counts as a failure.
        server.publish("v2.0.0", byteArrayOf(1), apkName = "notes.txt")
        assertEquals("release v2.0.0 has no APK", check("1.0.0").exceptionOrNull()!!.message)
    }
}
