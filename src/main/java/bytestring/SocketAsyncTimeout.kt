/*
 * Closes the watched socket when the async timeout fires, which makes blocked reads and writes on
 * it fail, and reports timeouts as SocketTimeoutException.
 */
package bytestring

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** Timeout that closes the socket when it fires. */
internal class SocketAsyncTimeout(
    private val socket: Socket
) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Close failures are logged, not thrown; an AssertionError is rethrown unless
     * isAndroidGetsocknameError holds.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketLog.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (!e.isAndroidGetsocknameError()) throw e
            SocketLog.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
