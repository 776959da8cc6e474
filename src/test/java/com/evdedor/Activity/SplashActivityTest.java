package com.evdedor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.projectdetail.DrawerScreens;

import com.evdedor.StartApp;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.classes.SyncServerTest;
import com.evdedor.stripepayment.PaymentDevicesActivity;

import app.stripe.terminal.StripeTerminalHelper;
import appserver.AppServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The launcher on a fresh install (the manifest's Application, no user, no company, no purchase,
 * no server): the gates send the user to the company set-up, asked for a result (567) so that the
 * plan check follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newUserIsSentToCompanySetup() throws Exception {
        StartApp.offline(RuntimeEnvironment.getApplication());
        startsCompanySetup();
    }

    /** Online, the server stand-in answers the version check and the country: the same gate follows. */
    @Test
    public void onlineTheServerAnswersAndTheSameGateFollows() throws Exception {
        AppServer server = AppServer.start();
        try {
            startsCompanySetup();
            assertTrue(server.calls.toString(), server.calls.containsAll(List.of("app/check_version", "app/product_country", "products/list")));
            assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).getBoolean("purchase_found", false));
            // the product list is read as the splash reads it: no plans, no subscription
            assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).getString("HasSubscription", ""));
        } finally {
            AppServer.stop();
        }
    }

    /**
     * Online, for a signed-in account whose company has a card key (set on the account's payment settings page),
     * the version check hands the key to the splash, and the card reader's token request carries it.
     */
    @Test
    public void onlineTheCompanysCardKeyReachesTheCardReader() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StartApp.posFlavour(app);
        AppServer server = AppServer.start();
        try {
            String user = SyncServerTest.signUp("owner@shop.test");
            server.setOnlinePayment("owner@shop.test", "COM-1", 1, "acct_1", "sk_test_key");
            app.getSharedPreferences("MI_Pref", 0).edit().putString("current_user_id", user).commit();
            FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, type, isdeleted) VALUES ('COM-1', 'North Bakery', '{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}', '2', 0)");
            Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).setup();
            for (int step = 0; step < 100 && !app.getSharedPreferences("MI_Pref", 0).contains("COM-1_1_secret"); step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                DrawerScreens.awaitWorker(); // the card keys are stored by the splash's PaymentImageLoader
                Thread.sleep(10);
            }

            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            StripeTerminalHelper.INSTANCE.setToken("");
            Robolectric.buildActivity(PaymentDevicesActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("sk_test_key", StripeTerminalHelper.INSTANCE.getToken());
        } finally {
            AppServer.stop();
        }
    }

    private void startsCompanySetup() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        IntentForResult next = null;
        for (int step = 0; step < 100 && next == null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DrawerScreens.awaitWorker(); // the splash goes on from its PaymentImageLoader
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) next = null; // the permission request leaves the app
        }
        assertNotNull("the splash started no screen", next);
        assertEquals(CompanyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(567, next.requestCode);
        assertEquals("", next.intent.getStringExtra("PK"));
    }
}
