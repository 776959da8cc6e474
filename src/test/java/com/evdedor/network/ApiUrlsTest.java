/*
 * Checks that ApiUrls.serverUrl falls back to a local address for null or blank input, and
 * otherwise returns the given URL with a trailing slash.
 */
package com.evdedor.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiUrlsTest {

    @Test
    public void theServerSettingDefaultsToThisMachine() {
        assertEquals("http://127.0.0.1:8080/", ApiUrls.serverUrl(null));
        assertEquals("http://127.0.0.1:8080/", ApiUrls.serverUrl(" "));
        assertEquals("http://10.0.2.2:9000/", ApiUrls.serverUrl("http://10.0.2.2:9000"));
    }
}
