package com.evdedor.classes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evdedor.Models.ProductListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The upgrade the status bar offers (StatusBarActivity's productHelper), from the plan list the splash saves. */
@RunWith(RobolectricTestRunner.class)
public class PlanProductResolverTest {

    private static String plan(String id, String status, String duration, String order, String companies) {
        return "{\"product_id\":\"" + id + "\",\"status\":\"" + status + "\",\"durartion\":\"" + duration + "\",\"platform\":\"android\","
                + "\"list_order\":\"" + order + "\",\"limit\":{\"company\":\"" + companies + "\"}}";
    }

    private static String resolve(Activity activity, String limitType, String groups) {
        PlanProductResolver resolver = new PlanProductResolver(activity);
        AllFunction.saveData("ProductLists", new Gson().fromJson(groups, new TypeToken<ArrayList<ArrayList<ProductListModel>>>() {}.getType()));
        AppConstants.limitType = limitType;
        return resolver.getPreferredProductId();
    }

    @Test
    public void offersTheYearlyPlanAboveTheActiveOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String groups = "[[" + plan("basic_m", "active", "monthly", "1", "3") + "," + plan("small_m", "", "monthly", "0", "2") + "],"
                + "[" + plan("pro_m", "", "monthly", "2", "5") + "," + plan("pro_y", "", "yearly", "3", "N") + "]]";
        // Company limit: plans allowing more companies than the active 3 (5 and unlimited), the yearly one first.
        assertEquals("pro_y", resolve(activity, "company", groups));
        // Any other limit: plans listed after the active one.
        assertEquals("pro_y", resolve(activity, "", groups));
        // No yearly candidate: the first candidate in list order.
        assertEquals("pro_m", resolve(activity, "company", "[[" + plan("basic_m", "active", "monthly", "1", "3") + "," + plan("pro_m", "", "monthly", "2", "5") + "]]"));
        // No active plan: nothing to offer.
        assertEquals("", resolve(activity, "company", "[[" + plan("pro_m", "", "monthly", "2", "5") + "]]"));
    }
}
