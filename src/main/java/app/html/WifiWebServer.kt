package app.html

import android.content.Context
import android.webkit.MimeTypeMap
import com.evdedor.classes.AllFunction
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

/**
 * The Wi-Fi transfer server: a computer on the same network opens http://<device>:<port>/ and
 * gets the files under root, a folder as the transfer page (HtmlTemplate: its files and an upload
 * form). A file posted by the form goes into the import folder and on to onFileReceived. GET is
 * answered only inside root. Runs on its own thread until stopServer().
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
            } catch (e: RuntimeException) {
                // one client sent a request that could not be read
            }
        }
    }

    @Throws(IOException::class)
    fun stopServer() {
        serverSocket.close()
    }

    private fun answer(socket: Socket) {
        val input = DataInputStream(socket.getInputStream().buffered())
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: break)
        val headers = head.lines()
        val parts = headers[0].split(" ")
        val out = socket.getOutputStream()
        if (parts.size >= 2 && parts[0] == "POST") return receive(input, headers, out)
        if (parts.size < 2 || parts[0] != "GET") {
            return respond(out, "405 Method Not Allowed", "text/plain", "GET or POST only".toByteArray())
        }
        val path = URLDecoder.decode(parts[1].substringBefore('?'), "UTF-8")
        val target = File(root, path).canonicalFile
        if ((target != root && !target.path.startsWith(root.path.removeSuffix(File.separator) + File.separator)) || !target.exists()) {
            return respond(out, "404 Not Found", "text/plain", "Not found".toByteArray())
        }
        if (target.isDirectory) return respond(out, "200 OK", "text/html", page(target, "").toByteArray())
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(target.extension.lowercase(Locale.ROOT))
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: ${type ?: "application/octet-stream"}\r\nContent-Length: ${target.length()}\r\nConnection: close\r\n\r\n").toByteArray())
        target.inputStream().use { it.copyTo(out) }
        out.flush()
    }

    /** The transfer page: note, the folder's files and the upload form in assets/ImportExport/uitemplate.html. */
    private fun page(folder: File, note: String): String {
        val links = folder.listFiles().orEmpty().sortedBy { it.name }.joinToString("") {
            val href = it.path.removePrefix(root.path).split(File.separatorChar)
                .joinToString("/") { s -> URLEncoder.encode(s, "UTF-8").replace("+", "%20") } + if (it.isDirectory) "/" else ""
            "<li><a href=\"$href\">${it.name}</a></li>"
        }
        return HtmlTemplate.fillTemplate("content", "$note<ul>$links</ul><form method=\"post\" action=\"/\" enctype=\"multipart/form-data\">" +
            "<input type=\"file\" name=\"file\"> <input type=\"submit\" value=\"Upload\"></form>")
    }

    /** The form's upload (multipart/form-data): its file is written into the import folder and handed on. */
    private fun receive(input: DataInputStream, headers: List<String>, out: OutputStream) {
        fun header(name: String) = headers.firstOrNull { it.startsWith("$name:", true) }?.substringAfter(':')?.trim().orEmpty()
        val body = ByteArray(header("Content-Length").toIntOrNull() ?: 0).also { input.readFully(it) }.toString(Charsets.ISO_8859_1)
        val boundary = "--" + header("Content-Type").substringAfter("boundary=").trim('"')
        val part = body.split(boundary).firstOrNull { it.contains("filename=\"") }
        val name = File(part?.substringAfter("filename=\"")?.substringBefore('"').orEmpty()).name
        if (part == null || name.isEmpty()) return respond(out, "400 Bad Request", "text/plain", "No file".toByteArray())
        val file = File(AllFunction.getImportDirectory(context), name)
        file.writeBytes(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        onFileReceived?.invoke(file)
        respond(out, "200 OK", "text/html", page(root, "<p>$name</p>").toByteArray())
    }

    private fun respond(out: OutputStream, status: String, type: String, body: ByteArray) {
        out.write(("HTTP/1.0 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(body)
        out.flush()
    }

    companion object {
        /** Told of each uploaded file, on the server's thread: the import screen that started the service. */
        @JvmStatic
        var onFileReceived: ((File) -> Unit)? = null
    }
}
