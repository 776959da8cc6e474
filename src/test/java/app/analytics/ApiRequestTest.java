/*
 * Runs a JDK HttpServer on a free loopback port and sends real requests to it through ApiRequest.
 * It checks three things: form fields are URL-encoded into the POST body, the response body and
 * request code come back through the callback, and a 500 answer becomes ApiRequest.ERROR. It also
 * checks that relative paths are resolved against the configured server address.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdedor.network.ApiUrls;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {

    private HttpServer server;
    /**
     * Holds the body the echo handler received; it is an AtomicReference because the handler runs
     * on the server's thread while the assertions run on the test thread.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"status\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Answers 500 with no body (length -1), so the request fails.
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The callback arrives through the main looper, which Robolectric does not run by itself. So
     * the loop sleeps and idles it up to 100 times, about two seconds in all, and a null first
     * element means no answer came in time. The value "7 & 8" contains a space and an ampersand,
     * so that the encoding can be seen.
     */
    private String[] send(String path) throws InterruptedException {
        String[] answer = new String[2];
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "7 & 8");
        new ApiRequest(RuntimeEnvironment.getApplication(), params, 1007, base + path, false, "POST",
                (response, requestCode) -> {
                    answer[0] = response;
                    answer[1] = String.valueOf(requestCode);
                });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void postsFormFieldsAndHandsBackTheBodyWithTheRequestCode() throws Exception {
        String[] answer = send("echo");
        assertEquals("{\"status\":200}", answer[0]);
        assertEquals("1007", answer[1]);
        // Form encoding turns each space into "+" and the "&" into "%26".
        assertEquals("user_id=7+%26+8", received.get());
    }

    @Test
    public void aFailedRequestAnswersError() throws Exception {
        assertEquals(ApiRequest.ERROR, send("broken")[0]);
    }

    @Test
    public void pathsAndEndpointsLieUnderTheServerSetting() {
        // A relative path is appended to ApiUrls.baseUrl, and an absolute URL passes through
        // unchanged.
        assertEquals(ApiUrls.baseUrl + "api/storeFeedback", ApiRequest.resolve("api/storeFeedback"));
        assertEquals("https://example.org/x", ApiRequest.resolve("https://example.org/x"));
        assertTrue(ApiUrls.SYNC_URL.startsWith(ApiUrls.baseUrl));
    }
}
