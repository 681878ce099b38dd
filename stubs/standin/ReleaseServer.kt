// Stand-in for the release API that the update check (GitHubApi, GitHubUpdateRepository) calls; the real
// one can't be reached here. It runs on localhost, for tests and tries; the app is pointed at it through
// the system property "wgt.github.api" (its baseUrl). Like the real API it answers
// GET /repos/<owner>/<repo>/releases/latest with the newest release published to it (tag_name and assets
// with browser_download_url), 404 while there is none, and serves each release's APK asset.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject

class ReleaseServer : AutoCloseable {
    private class Release(val tag: String, val apkName: String, val apk: ByteArray)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val releases = mutableListOf<Release>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
    }

    /** Publishes a release tagged [tag] whose asset [apkName] holds [apk]; it becomes the latest. */
    @Synchronized
    fun publish(tag: String, apk: ByteArray, apkName: String = "app-$tag.apk") {
        releases += Release(tag, apkName, apk)
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val latest = releases.lastOrNull()
        val asset = releases.firstOrNull { path == "/download/${it.tag}/${it.apkName}" }
        when {
            // Any owner and repo match, and the method is not checked; GitHub answers per
            // repository.
            path.matches(Regex("/repos/[^/]+/[^/]+/releases/latest")) && latest != null ->
                reply(exchange, 200, "application/json", releaseJson(latest).toString().toByteArray())
            asset != null -> reply(exchange, 200, "application/vnd.android.package-archive", asset.apk)
            else -> reply(exchange, 404, "application/json", JSONObject().put("message", "Not Found").toString().toByteArray())
        }
    }

    private fun releaseJson(release: Release): JSONObject {
        val asset = JSONObject()
            .put("name", release.apkName)
            .put("size", release.apk.size)
            .put("content_type", "application/vnd.android.package-archive")
            .put("browser_download_url", "$baseUrl/download/${release.tag}/${release.apkName}")
        // Only tag_name, name and assets, far fewer fields than GitHub sends.
        return JSONObject().put("tag_name", release.tag).put("name", release.tag).put("assets", JSONArray().put(asset))
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    override fun close() = server.stop(0)
}
