package com.norlefen.wgt.data.network

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.serialization.json.Json

/** Client of the release API that the update check reads. */
class GitHubApi(private val client: HttpClient) {

    /** The app's latest published release; an HTTP error status throws IOException with that status. */
    suspend fun getLatestRelease(): GitHubRelease {
        val response = client.get("$baseUrl/repos/$OWNER/$REPOSITORY/releases/latest") {
            header(HttpHeaders.Accept, "application/vnd.github+json")
        }
        if (!response.status.isSuccess()) throw IOException("HTTP ${response.status}")
        return json.decodeFromString<GitHubRelease>(response.bodyAsText())
    }

    private companion object {
        const val OWNER = "norlefen"
        const val REPOSITORY = "wgt"

        val json = Json { ignoreUnknownKeys = true }

        // The system property "wgt.github.api" (a base URL) points the check at another server, e.g. the
        // stand-in on this machine.
        val baseUrl get() = System.getProperty("wgt.github.api") ?: "https://api.github.com"
    }
}
