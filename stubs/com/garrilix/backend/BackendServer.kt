package com.garrilix.backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's server (not rebuilt here): an HTTP server on this machine's loopback
 * address, on a port chosen at start, that answers each API path with the JSON document stored for
 * that path in its data folder (`<path>.json`; 404 where there is none) and keeps the requests it
 * got, path and parameters, for tests to read.
 */
class BackendServer(private val dataDir: File) {

    data class Request(val path: String, val params: Map<String, String>)

    val requests: MutableList<Request> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to point the app's server setting at. */
    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.add(Request(path, parse(exchange.requestURI.rawQuery) + parse(body)))
            val file = File(dataDir, "$path.json")
            val reply = if (path.isNotEmpty() && file.isFile) file.readBytes() else null
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (reply != null) 200 else 404, reply?.size?.toLong() ?: -1L)
            reply?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun parse(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
