/*
 * Round-trips a JSON request through CryptoUtils.encrypt and decrypt under a shared key string. It
 * also checks that two encryptions of the same text differ, and that decrypting with another key
 * either throws or yields different text.
 */
package com.evdedor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoUtilsTest {

    @Test
    public void aMessageComesBackOnlyWithItsKey() throws Exception {
        // The accented characters make the round trip cover bytes outside ASCII.
        String request = "{\"user_id\":\"7\",\"note\":\"é & ü\"}";
        String sent = CryptoUtils.encrypt("server key", request);
        assertEquals(request, CryptoUtils.decrypt("server key", sent));
        // a fresh IV each time
        assertNotEquals(sent, CryptoUtils.encrypt("server key", request));
        // The test accepts either result from a wrong key: the call may throw or return garbage,
        // as long as the original text does not come back.
        try {
            String read = CryptoUtils.decrypt("other key", sent);
            assertNotEquals(request, read);
        } catch (GeneralSecurityException expected) {
            // a wrong key usually breaks the padding
        }
    }
}
