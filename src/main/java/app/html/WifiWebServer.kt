package app.html

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.Locale

/**
 * The Wi-Fi transfer server: a computer on the same network opens http://<device>:<port>/ and
 * gets the files under root (a folder's index.html, or a list of its files). Only GET is
 * answered, and only inside root. Runs on its own thread until stopServer().
 */
class WifiWebServer(port: Int, root: File, private val context: Context) : Thread() {

    private val root: File = root.canonicalFile
    private val serverSocket = ServerSocket(port)

    override fun run() {
        while (!serverSocket.isClosed) {
            try {
                serverSocket.accept().use { answer(it) }
            } catch (e: IOException) {
                // the socket was closed by stopServer, or one client broke off
            }
        }
    }

    @Throws(IOException::class)
    fun stopServer() {
        serverSocket.close()
    }

    private fun answer(socket: Socket) {
        val requestLine = socket.getInputStream().bufferedReader().readLine() ?: return
        val parts = requestLine.split(" ")
        val out = socket.getOutputStream()
        if (parts.size < 2 || parts[0] != "GET") {
            return respond(out, "405 Method Not Allowed", "text/plain", "GET only".toByteArray())
        }
        val path = URLDecoder.decode(parts[1].substringBefore('?'), "UTF-8")
        val target = File(root, path).canonicalFile
        if (!target.path.startsWith(root.path) || !target.exists()) {
            return respond(out, "404 Not Found", "text/plain", "Not found".toByteArray())
        }
        if (target.isDirectory) {
            val index = File(target, "index.html")
            if (index.isFile) return respond(out, "200 OK", "text/html", index.readBytes())
            val links = target.listFiles().orEmpty().sortedBy { it.name }.joinToString("") {
                val href = it.path.removePrefix(root.path).replace(File.separatorChar, '/') + if (it.isDirectory) "/" else ""
                "<li><a href=\"$href\">${it.name}</a></li>"
            }
            return respond(out, "200 OK", "text/html", "<html><body><ul>$links</ul></body></html>".toByteArray())
        }
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(target.extension.lowercase(Locale.ROOT))
        respond(out, "200 OK", type ?: "application/octet-stream", target.readBytes())
    }

    private fun respond(out: OutputStream, status: String, type: String, body: ByteArray) {
        out.write(("HTTP/1.0 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(body)
        out.flush()
    }
}
