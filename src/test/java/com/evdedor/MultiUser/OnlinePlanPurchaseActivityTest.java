package com.evdedor.MultiUser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's plan entry: MainActivity starts OnlinePlanPurchaseActivity for a signed-in user with a company. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlanPurchaseActivityTest {

    private OnlinePlanPurchaseActivity launch(String userId, String companyId) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit()
                .putString("current_user_id", userId).putString(AppConstants.COMPANY_ID_KEY, companyId).apply();
        return Robolectric.buildActivity(OnlinePlanPurchaseActivity.class, new Intent(app, OnlinePlanPurchaseActivity.class)).setup().get();
    }

    @Test
    public void planPageIsAskedForTheCompanyAndUser() {
        OnlinePlanPurchaseActivity plans = launch("42", "COM-7");
        assertFalse(plans.isFinishing());
        assertTrue(plans.getPlanUrl(), plans.getPlanUrl().contains("&company_id=COM-7&user_id=42&"));
    }

    @Test
    public void withoutSignInOrCompanyTheScreenCloses() {
        assertTrue(launch("0", "COM-7").isFinishing());
        assertTrue(launch("42", "").isFinishing());
    }
}
