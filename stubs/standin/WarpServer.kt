// Stand-in for the WARP generator API that WarpConfigGenerator calls (the real servers can't be reached
// here). It runs on localhost, for tests and tries; the app is pointed at it through the system property
// "wgt.warp.endpoints". Like the real API it answers POST <path> with
// {"success":true,"content":{"configBase64":...}}: a WireGuard config made for each request, with a new
// key pair, the next free address and the routes that the request's siteMode asks for.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.wireguard.crypto.KeyPair
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class WarpServer(private val path: String = "/api/warp") : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val peer = KeyPair()
    private val nextHost = AtomicInteger(2)

    /** While true, every request fails as an overloaded server would. */
    @Volatile var failing = false

    val url: String get() = "http://127.0.0.1:${server.address.port}$path"

    init {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val request = exchange.requestBody.readBytes().decodeToString()
        when {
            exchange.requestURI.path != path || exchange.requestMethod != "POST" ->
                reply(exchange, 404, JSONObject().put("success", false).put("message", "not found"))
            failing -> reply(exchange, 503, JSONObject().put("success", false).put("message", "overloaded"))
            else -> {
                val config = generate(JSONObject(request))
                val content = JSONObject().put("configBase64", Base64.getEncoder().encodeToString(config.toByteArray()))
                reply(exchange, 200, JSONObject().put("success", true).put("content", content))
            }
        }
    }

    private fun generate(request: JSONObject): String {
        val keys = KeyPair()
        val host = nextHost.getAndIncrement()
        val allowedIps = if (request.optString("siteMode", "all") == "all") "0.0.0.0/0, ::/0" else "172.16.0.0/12"
        val mtu = if (request.optString("deviceType") == "computer") 1280 else 1420
        return """
            [Interface]
            PrivateKey = ${keys.privateKey.toBase64()}
            Address = 172.16.${host / 250}.${host % 250 + 2}/32
            DNS = 1.1.1.1
            MTU = $mtu

            [Peer]
            PublicKey = ${peer.publicKey.toBase64()}
            AllowedIPs = $allowedIps
            Endpoint = 127.0.0.1:2408
        """.trimIndent() + "\n"
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
