/*
 * Seeds the "MI_Pref" preferences as if a paid "gold" plan and a kept server answer were stored.
 * It then builds a PurchaseChecker with empty arguments and polls until its callback gives a code.
 * It checks that code and that the purchase flag, company limit, contact limit and plan name now
 * hold the free values.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseCheckerTest {

    /**
     * No purchase server answers here: the check falls back to the last answer it kept, and an
     * answer with no subscription leaves the user unpaid on the free limits, whatever was stored.
     */
    @Test
    public void withoutServerTheLastAnswerWithoutSubscriptionKeepsTheUserUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // The kept answer has status 200 but no subscription, while purchase_found, company_limit
        // and plan_name claim a paid plan. The asserts below show all three overwritten. apply()
        // updates the in-memory preferences at once, so the checker's reads see these values.
        prefs.edit().putString("check_purchase_response", "{\"status\":200}").putBoolean("purchase_found", true)
                .putString("company_limit", "5").putString("plan_name", "gold").apply();
        List<Integer> codes = new ArrayList<>();
        new PurchaseChecker(context, "", "", "", "true", false, (code, msg, userIds) -> codes.add(code));
        // Polls up to 200 rounds of 20 ms (about 4 s), idling the main looper each round so a
        // result posted from another thread reaches the callback. The loop stops as soon as a code
        // arrives.
        for (int i = 0; i < 200 && codes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(200), codes);
        // The default true makes the assert fail if the key were removed instead of set to false.
        assertFalse(prefs.getBoolean("purchase_found", true));
        assertEquals("1", prefs.getString("company_limit", ""));
        assertEquals("3", prefs.getString("contact_limit", ""));
        // The default "x" means the key must be stored with an empty value, not merely absent.
        assertEquals("", prefs.getString("plan_name", "x"));
    }
}
