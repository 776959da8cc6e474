/*
 * Runs PurchaseChecker2's subscription check under Robolectric, where no Play Store is present,
 * and gathers every callback into a list. It checks that one "error" result arrives with empty ids
 * and that getCallback() is null afterwards.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseChecker2Test {

    /** No Play Store here: the billing client cannot connect, so the check reports "error" once. */
    @Test
    public void subscriptionCheckWithoutPlayStoreReportsErrorOnce() {
        List<String> results = new ArrayList<>();
        // The listener joins receipt, product id and order id with "|", so an error with both ids
        // empty reads "error||".
        PurchaseChecker2 checker = new PurchaseChecker2(RuntimeEnvironment.getApplication(),
                (receipt, productId, orderId) -> results.add(receipt + "|" + productId + "|" + orderId));
        checker.connectBillingClient();
        // Idling the main looper delivers what the billing client posts back before the list is
        // read.
        ShadowLooper.idleMainLooper();
        // A one-element list proves the callback ran once, not twice.
        assertEquals(List.of("error||"), results);
        assertEquals(null, checker.getCallback());
    }
}
