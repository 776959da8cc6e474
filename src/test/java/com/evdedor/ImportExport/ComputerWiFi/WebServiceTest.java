/*
 * Creates WebService as Android would, through Robolectric's ServiceController, so its server
 * listens on WebService.port. The test writes a CSV into the folder AllFunction.getWebServerRoot
 * returns and fetches it over loopback HTTP, expecting status 200 and the exact bytes. A file
 * placed one level above that folder, asked for with "/../secret", must get 404. After destroy()
 * the test retries connecting until the port refuses, so the server must stop listening once the
 * service is destroyed.
 */
package com.evdedor.ImportExport.ComputerWiFi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evdedor.classes.AllFunction;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The Wi-Fi transfer: started as Android starts the service, a computer reads the web folder on its port (8686). */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    @Test
    public void servesTheWebFolderUntilDestroyed() throws Exception {
        // create() runs onCreate, which has to start the server before any request.
        ServiceController<WebService> service = Robolectric.buildService(WebService.class).create();
        File root = AllFunction.getWebServerRoot(service.get());
        Files.write(new File(root, "customers.csv").toPath(), "name,total\nAcme,10\n".getBytes(StandardCharsets.UTF_8));

        // HttpURLConnection sends the path as written, so the server sees the file name under its
        // root.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + WebService.port + "/customers.csv").openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertEquals("name,total\nAcme,10\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Files.write(new File(root.getParentFile(), "secret").toPath(), "kept out".getBytes(StandardCharsets.UTF_8));
        // The path climbs out of the root to a file that really exists; only 404 passes.
        assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:" + WebService.port + "/../secret").openConnection()).getResponseCode());

        service.destroy();
        // the listening socket is closed by then; a moment is allowed for the server thread to let go of it
        for (int i = 0; ; i++) {
            try {
                // A connect that succeeds means the port is still open; the socket is closed at
                // once and the loop tries again.
                new Socket("127.0.0.1", WebService.port).close();
            } catch (ConnectException expected) {
                break;
            }
            // With i counting from 0, the 21st successful connect fails the test, so the server
            // has about one second, at 50 ms a try.
            if (i == 20) fail("the server still listens after onDestroy");
            Thread.sleep(50);
        }
    }
}
