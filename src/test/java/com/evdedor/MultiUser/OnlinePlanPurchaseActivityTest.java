/*
 * Checks that the plan purchase screen builds its page URL from the signed-in user and company in
 * the "MI_Pref" preferences, that it closes when either is missing, and that My Plan's buy control
 * binds a billing service once the network is back. The launch helper writes both preference keys
 * before it builds the activity, so every value the activity reads is in place before its setup
 * runs.
 */
package com.evdedor.MultiUser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import constants.AppConstants;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.projectdetail.DrawerScreens;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.StartApp;
import com.evdedor.miandroid.R;
import org.robolectric.shadows.ShadowNetworkInfo;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's plan entry: MainActivity starts OnlinePlanPurchaseActivity for a signed-in user with a company; My Plan's buy. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlanPurchaseActivityTest {

    private OnlinePlanPurchaseActivity launch(String userId, String companyId) {
        Application app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the activity built on the next
        // line already reads these values; a second call to launch overwrites both keys.
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit()
                .putString("current_user_id", userId).putString(AppConstants.COMPANY_ID_KEY, companyId).apply();
        // setup() takes the activity through create, start and resume, so a decision made in those
        // steps, such as finishing, already shows on the returned instance.
        return Robolectric.buildActivity(OnlinePlanPurchaseActivity.class, new Intent(app, OnlinePlanPurchaseActivity.class)).setup().get();
    }

    @Test
    public void planPageIsAskedForTheCompanyAndUser() {
        OnlinePlanPurchaseActivity plans = launch("42", "COM-7");
        assertFalse(plans.isFinishing());
        // The user and company are matched together with the separators around them, so COM-70 or
        // a user 420 would not pass; the URL itself is the failure message.
        assertTrue(plans.getPlanUrl(), plans.getPlanUrl().contains("&company_id=COM-7&user_id=42&"));
    }

    /**
     * My Plan opened offline (no product list to load), then the network back: the buy control,
     * touched, starts the purchase (the billing client binds the store's billing service, which here
     * does not answer), and the plan stays unpaid.
     */
    @Test
    public void myPlansBuyStartsThePurchaseWhichAnswersUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.offline(app);
        UpgradeSettings plans = Robolectric.buildActivity(UpgradeSettings.class, new Intent(app, UpgradeSettings.class).putExtra("isFor", 1)).setup().get();
        DrawerScreens.INSTANCE.idle();
        // The network comes up only after My Plan has been set up and idled, so the screen's first
        // load ran without it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // The package manager now resolves the billing bind intent to the store's service, so the
        // bind made by the touch below finds a target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(billing, store);
        // With the action declared unbindable, no service answers the bind, so the checks below
        // see the attempt but no purchase result.
        shadowOf(app).declareActionUnbindable(billing.getAction());

        DrawerScreens.INSTANCE.touch(plans.findViewById(R.id.layoutTryFF));
        // A non-empty list of bound connections shows that the touch reached the bind.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        // purchase_found is read with a default of false, so the check also passes if the key was
        // never written.
        assertFalse(app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getBoolean("purchase_found", false));
    }

    @Test
    public void withoutSignInOrCompanyTheScreenCloses() {
        // A user id of "0" counts as not signed in, and an empty string as no company.
        assertTrue(launch("0", "COM-7").isFinishing());
        assertTrue(launch("42", "").isFinishing());
    }
}
