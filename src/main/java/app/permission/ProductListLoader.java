/*
 * Loads the purchasable plan groups and reports them to a ProductListCallback as a list of lists.
 * Work starts in the constructor. With no country set, a billing query is posted one second later,
 * and its SyncCallback fills the country and re-enters fetchProducts. Otherwise fetchProducts runs
 * at once. fetchProducts posts a request and falls back to a bundled JSON asset on the literal
 * "error" reply. It turns each plan key into a group, stores side values in shared preferences,
 * and saves and delivers the groups. A missing status, a status other than 200 or 202, or any
 * parse failure delivers an empty list.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.gson.Gson;
import com.evdedor.Models.ProductListModel;
import com.evdedor.classes.AllFunction;

import app.billing.BillingHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.ApiConstants;
import app.analytics.PageCallback;
import app.analytics.ApiRequest;
import constants.AppConstants;

public class ProductListLoader {

    private Context context;
    private ProductListCallback callback;
    private SharedPreferences prefs;

    /**
     * Creating the object is enough to start a network or billing call. The callback and prefs are
     * set first because both are used once a response arrives.
     */
    public ProductListLoader(Context context,boolean loader, ProductListCallback callback) {
        this.context = context;
        this.callback = callback;
        prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

        // Without a known country the billing details are queried before the product list
        if (AppConstants.country.isEmpty()) {
            initBillingThenFetch(loader);
        } else {
            fetchProducts(loader);
        }
    }

    /**
     * These static accessors expose private state to the other classes in this package.
     * SyncCallback uses refreshProducts to start the fetch after the country has been filled in.
     */
    static Context getContext(ProductListLoader loader) {
        return loader.context;
    }

    static SharedPreferences getPrefs(ProductListLoader loader) {
        return loader.prefs;
    }

    static void refreshProducts(ProductListLoader loader, boolean refresh) {
        loader.fetchProducts(refresh);
    }

    public interface ProductListCallback {
        void onProductsLoaded(ArrayList<ArrayList<ProductListModel>> responseList);
    }

    private void initBillingThenFetch(boolean loader) {

        // The query covers this single id. SyncCallback ignores the returned map, so the query
        // only determines when the country is set and the fetch begins.
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("bronze_yearly_trial_android");

        BillingHelper billingHelper = new BillingHelper(context);
        // A Handler created without a Looper uses the calling thread's looper. The constructor
        // must therefore run on a thread that has one, such as the main thread.
        new android.os.Handler().postDelayed(new DelayedSyncTask(this,billingHelper, productIds, loader),1000);

    }

    private void fetchProducts(boolean loader) {
        // The request carries an empty parameter map. Only the base URL varies, switching to
        // posBaseUrl when the package name matches exactly.
        HashMap<String, String> params = new HashMap<>();
        String baseUrl = ApiConstants.baseUrl;
        if (context.getPackageName().equals("com.evdedor.posandroid")) {
            baseUrl = ApiConstants.posBaseUrl;
        }
        new ApiRequest(context, params, 1000,baseUrl, loader, "POST", new PageCallback() {
            @Override
            public void onResult(String response, int status) {

                // On a failed request the bundled product list of the app is used instead
                if (response.equalsIgnoreCase("error")){
                    try {
                        String jsonString;

                        // The fallback asset is chosen by package name, compared without case.
                        // There is one file for each of two known package ids, and
                        // productlist.json covers any other package.
                        if (getContext(ProductListLoader.this).getPackageName().equalsIgnoreCase("com.evdedor.posandroid")){
                            InputStream is = getContext(ProductListLoader.this).getAssets().open("ProductList/productlist_pos.json");
                            int size = is.available();
                            byte[] buffer = new byte[size];
                            is.read(buffer);
                            is.close();
                            jsonString = new String(buffer, "UTF-8");
                        }else if (getContext(ProductListLoader.this).getPackageName().equalsIgnoreCase("com.evdedor.timetracker")){
                            InputStream is = getContext(ProductListLoader.this).getAssets().open("ProductList/productlist_tt.json");
                            int size = is.available();
                            byte[] buffer = new byte[size];
                            is.read(buffer);
                            is.close();
                            jsonString = new String(buffer, "UTF-8");
                        } else {
                            InputStream is = getContext(ProductListLoader.this).getAssets().open("ProductList/productlist.json");
                            int size = is.available();
                            byte[] buffer = new byte[size];
                            is.read(buffer);
                            is.close();
                            jsonString = new String(buffer, "UTF-8");
                        }
                        // The bundled file is expected to be an array whose first element is the
                        // response object. If it parses as no array, the whole text is used as it
                        // is, so a file holding a single object also works.
                        try {
                            JSONArray jsonArray = new JSONArray(jsonString);
                            JSONObject jsonObject = jsonArray.getJSONObject(0); // Get first object
                            response = jsonObject.toString(); // Convert back to string
                        } catch (Exception e) {
                            response = jsonString;
                        }
                    }catch (Exception e){
                        // the original response is kept when the asset cannot be read
                    }
                }

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // A response with no "status" key is reported as an empty list.
                    if (jsonResponse.has("status")) {
                        // Only 200 yields plans. On 202, a SubscriptionStatusChecker runs first
                        // and the empty list is delivered from its onComplete.
                        int statusCode = jsonResponse.getInt("status");
                        if (statusCode == 200) {
                            ArrayList<ArrayList<ProductListModel>> mainlist = new ArrayList<>();

                            ArrayList<ProductListModel> responsesNonSubsList = new ArrayList<>();

                            Gson gson = new Gson();
                            if (jsonResponse.has("data")) {
                                JSONObject dataObject = jsonResponse.getJSONObject("data");

                                if (dataObject.has("has_subscription")) {
                                    String hs = dataObject.getString("has_subscription");
                                    getPrefs(ProductListLoader.this).edit().putString("HasSubscription", hs).apply();
                                }
                                if (dataObject.has("plans")) {
                                    JSONObject plansObjects = dataObject.getJSONObject("plans");
                                    // Each key under plans other than non_subscription becomes one
                                    // group, following the keys' iteration order. An empty array
                                    // adds no group. For example, plans
                                    // {"A":[x,y],"B":[],"non_subscription":...} gives a single
                                    // group of two models.
                                    Iterator<String> keys = plansObjects.keys();
                                    while(keys.hasNext()) {
                                        String key = keys.next();
                                        if (!key.equalsIgnoreCase("non_subscription")){
                                            ArrayList<ProductListModel> responsesList = new ArrayList<>();
                                            // getJSONArray throws when a plan value is not an
                                            // array. That sends the whole response to the catch
                                            // below, which delivers an empty list.
                                            JSONArray arrayObj = plansObjects.getJSONArray(key);
                                            if (arrayObj != null && arrayObj.length() > 0){
                                                for (int i = 0; i < arrayObj.length(); i++) {

                                                    ProductListModel modelObj = gson.fromJson(arrayObj.getJSONObject(i).toString(), ProductListModel.class);
                                                    // The status check only controls the log line. Every
                                                    // parsed model is added to the group.
                                                    if (!modelObj.getStatus().isEmpty()) {
                                                        System.out.println("Product: " + modelObj.getProductId() + ", Price: " + modelObj.getPrice() + ", status: "+modelObj.getStatus() + ", plateform: "+modelObj.getPlatform());
                                                    }
                                                    responsesList.add(modelObj);
                                                }
                                                mainlist.add(responsesList);
                                            }
                                        }
                                    }

                                    // non_subscription is kept out of the groups and stored as
                                    // text under other_purchase.
                                    if (plansObjects.has("non_subscription")) {
                                        String hp = plansObjects.getString("non_subscription");
                                        getPrefs(ProductListLoader.this).edit().putString("other_purchase", hp).apply();
                                    }
                                }
                                if (dataObject.has("trial_titles")) {
                                    // Only an object value is stored. Any other type is skipped,
                                    // leaving whatever was stored before under PromotionalText.
                                    if (dataObject.get("trial_titles") instanceof JSONObject) {
                                        JSONObject trialObj = dataObject.getJSONObject("trial_titles");
                                        getPrefs(ProductListLoader.this).edit().putString("PromotionalText", trialObj.toString()).apply();
                                    }
                                }

                                if (dataObject.has("description")) {
                                    if (dataObject.get("description") instanceof JSONObject) {
                                        JSONObject trialObj = dataObject.getJSONObject("description");
                                        getPrefs(ProductListLoader.this).edit().putString("ProductDesc", trialObj.toString()).apply();
                                    }
                                }
                            }

                            // When data or plans is absent, an empty list is saved and delivered
                            // here, just as on the failure paths.
                            AllFunction.saveData("ProductLists", mainlist);
                            callback.onProductsLoaded(mainlist);
                        } else if(statusCode == 202) {
                            new SubscriptionStatusChecker(getContext(ProductListLoader.this), true, new SubscriptionStatusChecker.StatusCallback() {
                                @Override
                                public void onComplete() {
                                    callback.onProductsLoaded(new ArrayList<>());
                                }
                            });
                        } else {
                            callback.onProductsLoaded(new ArrayList<>());
                        }
                    } else {
                        callback.onProductsLoaded(new ArrayList<>());
                    }

                } catch (Exception e) {
                    // Preference values written before the failure stay in place, while the caller
                    // still receives an empty list.
                    e.printStackTrace();
                    callback.onProductsLoaded(new ArrayList<>());
                }
            }
        });
    }

}
