/*
 * Sends a purchase receipt to the server's check-purchase endpoint and turns the JSON reply into
 * the plan, trial and limit entries kept in the "MI_Pref" shared preferences. Constructing a
 * PurchaseChecker starts the request at once, and the result arrives in the PageCallback. When the
 * request reports "error", that callback falls back to the last cached reply or to a bundled
 * asset. All preference writes go through one Editor that is applied only after the whole reply
 * has been parsed, so later puts override earlier ones and a JSONException discards every change;
 * the status code then decides whether the SubscriptionListener is told or a
 * SubscriptionStatusChecker is started instead.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedor.classes.AllFunction;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.analytics.ApiConstants;
import app.analytics.ApiRequest;
import app.analytics.PageCallback;
import constants.AppConstants;

/**
 * Holds the callback target and the preferences used while one request is in flight. The
 * constructor is the only entry point, so each check needs a new instance.
 */
public class PurchaseChecker {
    private SubscriptionListener listener;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Text of the reply's "msg" field. It is set only for status 201 and is otherwise passed to
     * the listener as it stands, empty unless filled earlier.
     */
    private String message = "";
    /**
     * Raw "user_ids" string from the reply's data, filled only for status 201.
     */
    private String userIds = "";

    /**
     * The constructor starts the check itself, so listener and prefs must be assigned before
     * checkPurchase runs, because the callback reads both.
     */
    public PurchaseChecker(Context context, String purchaseToken, String purchase_id, String productId, String autoRenewing, boolean isLoaderShow, SubscriptionListener listener) {
        this.context = context;
        this.listener = listener;
        // The callback reads this file (cached reply, "only_invite", "make_app_free",
        // "is_from_amazon") and writes every result into it.
        this.prefs = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        checkPurchase(purchaseToken, purchase_id, productId, autoRenewing, isLoaderShow);
    }

    /**
     * Receives the server status together with the message and user ids. It is called for every
     * status except 202, and never when the reply is empty, lacks "status" or fails to parse.
     */
    public interface SubscriptionListener {
        void onPurchaseChecked(int code, String msg, String userIds);
    }

    /**
     * Builds the POST body from the purchase details and hands it to ApiRequest. All further work
     * happens asynchronously in onResult.
     */
    private void checkPurchase(String purchaseToken, String purchase_id, String productId, String autoRenewing, boolean isLoaderShow) {
        HashMap<String, String> params = new HashMap<>();
        // A token equal to "error" in any letter case is sent as an empty receipt, so the server
        // is still asked. purchaseToken must not be null, because equalsIgnoreCase is called on
        // it.
        params.put("receipt_data", purchaseToken.equalsIgnoreCase("error") ? "" : purchaseToken);
        params.put("product_id", purchase_id);
        params.put("is_subscription", autoRenewing);
        params.put("store_product_id", productId);
        // Sends the locale's display country, which is a name shown in the device language rather
        // than a country code.
        params.put("country_name", context.getResources().getConfiguration().locale.getDisplayCountry());
        // Loader visibility is passed through to ApiRequest. The callback treats the result
        // "error" as a failed request and checks for it further down.
        new ApiRequest(context,params, 1000, ApiConstants.CHECK_PURCHASE_URL, isLoaderShow, "POST", new PageCallback() {
            @Override
            public void onResult(String result, int responseCode) {
                // An empty result does nothing at all: there is no cache write and no listener
                // call.
                if (result.length() > 0) {
                    try {
                        String finalResponse = result;

                        // On a failed request, fall back to the cached response or the bundled default
                        if(result.equalsIgnoreCase("error")) {
                            // A cached reply from an earlier check takes priority. The bundled
                            // asset is used only when no reply has been stored yet, because the
                            // lookup defaults to an empty string.
                            if (prefs.getString("check_purchase_response", "").equalsIgnoreCase("")) {
                                try {
                                    // If opening or reading the asset fails, finalResponse stays
                                    // "error". The JSONObject constructor below then throws, and
                                    // the callback ends in the catch without calling the listener.
                                    InputStream is = context.getAssets().open("ProductList/checkPurchase.json");
                                    int size = is.available();
                                    byte[] buffer = new byte[size];
                                    is.read(buffer);
                                    is.close();
                                    finalResponse = new String(buffer, "UTF-8");
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                finalResponse = prefs.getString("check_purchase_response", "");
                            }
                        }

                        SharedPreferences.Editor editor = prefs.edit();
                        // Queues the parsed text, fallback included, as the next cache entry. It
                        // only reaches storage if the reply has a "status" and the apply at the
                        // end runs.
                        editor.putString("check_purchase_response", finalResponse);

                        // Throws JSONException for non-JSON text, which ends processing before any
                        // preference is written.
                        JSONObject object = new JSONObject(finalResponse);

                        // Without a "status" key nothing is applied, not even the cache entry
                        // above, and the listener is not called.
                        if(object.has("status")) {
                            int status = object.getInt("status");
                            // Free-tier defaults are written first, so any key the reply does not
                            // supply falls back to them: 1 company, 3 contacts, 15 data, 1 user,
                            // no trial, and empty titles and buttons.
                            editor.putString("company_limit", "1");
                            editor.putString("contact_limit", "3");
                            editor.putString("data_limit", "15");
                            editor.putString("user_limit", "1");
                            editor.putBoolean("trial_taken", false);
                            editor.putString("plan_title", "");
                            editor.putString("plan_name", "");
                            editor.putString("iap_button", "");
                            editor.putString("iap_title", "");
                            editor.putString("button_title", "");

                            // Non-200 statuses are logged through the plan event template with the
                            // status number as the plan name. For example, status 404 replaces
                            // "<plan_Name>" with "404".
                            if (status != 200) {
                                AllFunction.logAnalyticsEvent(context, Analytics.AnalyticsEvents.getPlanEventTemplate().replace("<plan_Name>", String.valueOf(status)));
                            }

                            if(object.has("data")) {
                                JSONObject dataObject = object.getJSONObject("data");

                                // getString throws if "trial_taken" is missing, so a "data" object
                                // without it discards the whole update. Only the string "1" counts
                                // as true.
                                editor.putBoolean("trial_taken", dataObject.getString("trial_taken").equals("1"));

                                // The flag is stored inverted: a pos_plan_exits value of 1 stores
                                // false, and any other integer stores true. Without the key, the
                                // flag keeps its previously stored value.
                                if(dataObject.has("pos_plan_exits")) {
                                    if (dataObject.getInt("pos_plan_exits") == 1) {
                                        editor.putBoolean(AppConstants.POS_PLAN_FLAG, false);
                                    } else {
                                        editor.putBoolean(AppConstants.POS_PLAN_FLAG, true);
                                    }
                                }

                                // Only a JSON object counts as a subscription. A null, an array or
                                // a string goes to the trial branch below instead.
                                if(dataObject.has("subscription") && dataObject.get("subscription") instanceof JSONObject) {
                                    editor.putBoolean("purchase_found", true);
                                    JSONObject subscriptionObject = dataObject.getJSONObject("subscription");

                                    // When "plan" is absent, the purchase still counts as found,
                                    // but the free-tier defaults stay in place and the feature
                                    // entries keep their previously stored values.
                                    if(subscriptionObject.has("plan")) {
                                        // "only_invite" is read from the stored preferences, not
                                        // from this editor's pending puts. When it is true, the
                                        // plan is still recorded but purchase_found is forced back
                                        // to false.
                                        if(!prefs.getBoolean("only_invite", false)) {
                                            editor.putBoolean("purchase_found", true);
                                        } else {
                                            editor.putBoolean("purchase_found", false);
                                        }

                                        // The plan name is lowercased before it is both logged and
                                        // stored. For example, "Gold" becomes "gold" in the event
                                        // name and in "plan_name".
                                        String plan_name = subscriptionObject.getString("plan").toLowerCase();
                                        AllFunction.logAnalyticsEvent(context, Analytics.AnalyticsEvents.getPlanEventTemplate().replace("<plan_Name>", plan_name));

                                        editor.putString("plan_name", plan_name);
                                        editor.putString("plan_title", subscriptionObject.getString("title"));
                                        editor.putString("plan_expired", subscriptionObject.getString("expired"));

                                        if(dataObject.has("iap_button")) {
                                            if (!dataObject.getString("iap_button").equals("")) {
                                                editor.putString("iap_button", dataObject.getString("iap_button"));
                                            }
                                        }

                                        if(dataObject.has("iap_title")) {
                                            if (!dataObject.getString("iap_title").equals("")) {
                                                editor.putString("iap_title", dataObject.getString("iap_title"));
                                            }
                                        }

                                        // Unlike the two IAP fields above, trial_button is copied
                                        // even when it is an empty string.
                                        if(dataObject.has("trial_button")) {
                                            editor.putString("button_title", dataObject.getString("trial_button"));
                                        }
                                        // "limit" is required inside a subscription that has a
                                        // plan. getJSONObject throws if it is missing, and the
                                        // whole update is dropped.
                                        JSONObject limitObject = subscriptionObject.getJSONObject("limit");
                                        editor.putString("company_limit", limitObject.getString("company"));
                                        editor.putString("contact_limit", limitObject.getString("contact"));
                                        editor.putString("user_limit", limitObject.getString("users"));

                                        // A plan always gets "N" for data_limit, whatever the
                                        // reply says, replacing the default of 15.
                                        editor.putString("data_limit", "N");


                                        // Feature entries use optString, so a missing key stores
                                        // "0" instead of failing the parse.
                                        editor.putString("recurring_invoice", limitObject.optString("recurring_invoice", "0"));
                                        editor.putString("expense_tracking", limitObject.optString("expense_tracking", "0"));
                                        editor.putString("banking_limit", limitObject.optString("banking_limit", "0"));
                                        editor.putString("chat_support", limitObject.optString("chat_support", "0"));
                                        editor.putString("online_signature", limitObject.optString("online_signature", "0"));
                                        editor.putString("inventory_management", limitObject.optString("inventory_management", "0"));
                                        editor.putString("credit_debit_card", limitObject.optString("credit_debit_card", "0"));
                                        editor.putString("paypal_payments", limitObject.optString("paypal_payments", "0"));
                                        editor.putString("stripe_payments", limitObject.optString("stripe_payments", "0"));
                                        editor.putString("square_payments", limitObject.optString("square_payments", "0"));
                                        editor.putString("apple_pay", limitObject.optString("apple_pay", "0"));
                                        editor.putString("google_pay", limitObject.optString("google_pay", "0"));
                                        editor.putString("braintree_payments", limitObject.optString("braintree_payments", "0"));
                                        editor.putString("tap_to_pay", limitObject.optString("tap_to_pay", "0"));
                                        editor.putString("print_limit", limitObject.optString("print_limit", "0"));
                                        editor.putString("download_limit", limitObject.optString("download_limit", "0"));
                                        editor.putString("export_limit", limitObject.optString("export_limit", "0"));
                                        editor.putString("import_limit", limitObject.optString("import_limit", "0"));
                                        editor.putString("order_limit", limitObject.optString("order_limit", "0"));


                                        // Document limits are written only when all fifteen listed
                                        // keys exist. If any one of them is missing, none of these
                                        // entries are updated and their earlier stored values
                                        // remain.
                                        if (limitObject.has("invoice_limit") && limitObject.has("bill_limit") && limitObject.has("debitnote_limit") && limitObject.has("sales_receipt_limit") && limitObject.has("proforma_invoice_limit") && limitObject.has("estimate_limit") && limitObject.has("deliverychallan") && limitObject.has("po_limit") && limitObject.has("creditnote_limit") && limitObject.has("expense_limit") && limitObject.has("timelog_limit") && limitObject.has("project_limit") && limitObject.has("task_limit") && limitObject.has("product_limit") && limitObject.has("whatsapp")) {
                                            editor.putString("invoice_limit", limitObject.getString("invoice_limit"));
                                            editor.putString("bill_limit", limitObject.getString("bill_limit"));
                                            editor.putString("debitnote_limit", limitObject.getString("debitnote_limit"));
                                            editor.putString("sales_receipt_limit", limitObject.getString("sales_receipt_limit"));
                                            editor.putString("proforma_invoice_limit", limitObject.getString("proforma_invoice_limit"));
                                            editor.putString("estimate_limit", limitObject.getString("estimate_limit"));
                                            editor.putString("deliverychallan", limitObject.getString("deliverychallan"));
                                            editor.putString("po_limit", limitObject.getString("po_limit"));
                                            editor.putString("creditnote_limit", limitObject.getString("creditnote_limit"));
                                            editor.putString("expense_limit", limitObject.getString("expense_limit"));
                                            editor.putString("timelog_limit", limitObject.getString("timelog_limit"));
                                            editor.putString("project_limit", limitObject.getString("project_limit"));
                                            editor.putString("task_limit", limitObject.getString("task_limit"));
                                            editor.putString("product_limit", limitObject.getString("product_limit"));
                                            // The reply key "attachment_limit" is stored under
                                            // "attachments_limit", and "recipient_limit" is stored
                                            // under "recipients_limit".
                                            editor.putString("attachments_limit", limitObject.getString("attachment_limit"));
                                            editor.putString("recipients_limit", limitObject.getString("recipient_limit"));
                                            editor.putString("whatsapp", limitObject.getString("whatsapp"));
                                        }
                                    }
                                } else {
                                    // With no subscription object, the trial texts from "data" are
                                    // copied exactly as they come, empty values included.
                                    if(dataObject.has("trial_title")) {
                                        editor.putString("plan_title", dataObject.getString("trial_title"));
                                    }

                                    if(dataObject.has("trial_button")) {
                                        editor.putString("button_title", dataObject.getString("trial_button"));
                                    }

                                    if(dataObject.has("iap_button")) {
                                        editor.putString("iap_button", dataObject.getString("iap_button"));
                                    }

                                    if(dataObject.has("iap_title")) {
                                        editor.putString("iap_title", dataObject.getString("iap_title"));
                                    }

                                    // Without a subscription, each of these feature entries is
                                    // reset to "0", so features granted by an earlier check are
                                    // removed.
                                    editor.putString("recurring_invoice", "0");
                                    editor.putString("expense_tracking", "0");
                                    editor.putString("banking_limit", "0");
                                    editor.putString("chat_support", "0");
                                    editor.putString("online_signature", "0");
                                    editor.putString("inventory_management", "0");
                                    editor.putString("credit_debit_card", "0");
                                    editor.putString("paypal_payments", "0");
                                    editor.putString("stripe_payments", "0");
                                    editor.putString("square_payments", "0");
                                    editor.putString("apple_pay", "0");
                                    editor.putString("google_pay", "0");
                                    editor.putString("braintree_payments", "0");
                                    editor.putString("tap_to_pay", "0");
                                    editor.putString("print_limit", "0");
                                    editor.putString("download_limit", "0");
                                    editor.putString("export_limit", "0");
                                    editor.putString("import_limit", "0");
                                }

                                // Trial details are read whether or not there is a subscription. A
                                // "trial_data" value that is not an object is ignored, and the
                                // earlier stored values stay.
                                if(dataObject.has("trial_data")) {
                                    if (dataObject.get("trial_data") instanceof JSONObject) {
                                        JSONObject trialDataObject = dataObject.getJSONObject("trial_data");
                                        if(trialDataObject.has("remaining_day")) {
                                            editor.putString("remaining_day", trialDataObject.getString("remaining_day"));
                                        }

                                        if(trialDataObject.has("free_trial")) {
                                            editor.putString("free_trial", trialDataObject.getString("free_trial"));
                                        }
                                    }
                                }
                            } else {
                                // A reply with "status" but no "data" clears both the purchase and
                                // trial flags while keeping the free-tier limits set above.
                                editor.putBoolean("purchase_found", false);
                                editor.putBoolean("trial_taken", false);
                            }

                            // "make_app_free" defaults to "1", so this override applies only when
                            // it is stored as "0" and "is_from_amazon" is true. These puts are
                            // later on the same editor, so they win over everything parsed above:
                            // unlimited "N" limits, purchase found, and no titles.
                            if(prefs.getString("make_app_free", "1").equals("0") && prefs.getBoolean("is_from_amazon", false)) {
                                editor.putString("company_limit", "N");
                                editor.putString("contact_limit", "N");
                                editor.putString("data_limit", "N");
                                editor.putString("user_limit", "N");
                                editor.putBoolean("purchase_found", true);
                                editor.putBoolean("trial_taken", false);
                                editor.putString("plan_title", "");
                                editor.putString("plan_name", "");
                                editor.putString("iap_button", "");
                                editor.putString("iap_title", "");
                                editor.putString("button_title", "");
                            } else {
                                // This second pass over the same "data" writes the same plan,
                                // trial and limit values again. It adds no analytics event, POS
                                // flag or feature entries, so those come only from the first pass.
                                if(object.has("data")) {
                                    JSONObject dataObject = object.getJSONObject("data");
                                    editor.putBoolean("trial_taken", dataObject.getString("trial_taken").equals("1"));
                                    if(dataObject.has("subscription") && dataObject.get("subscription") instanceof JSONObject) {
                                        editor.putBoolean("purchase_found", true);
                                        JSONObject subscriptionObject = dataObject.getJSONObject("subscription");

                                        if(subscriptionObject.has("plan")) {
                                            // As in the first pass, "only_invite" comes from
                                            // stored preferences and turns a found plan back into
                                            // purchase_found false.
                                            if(!prefs.getBoolean("only_invite", false)) {
                                                editor.putBoolean("purchase_found", true);
                                            } else {
                                                editor.putBoolean("purchase_found", false);
                                            }
                                            editor.putString("plan_name", subscriptionObject.getString("plan").toLowerCase());
                                            editor.putString("plan_title", subscriptionObject.getString("title"));
                                            editor.putString("plan_expired", subscriptionObject.getString("expired"));

                                            if(dataObject.has("iap_button")) {
                                                if (!dataObject.getString("iap_button").equals("")) {
                                                    editor.putString("iap_button", dataObject.getString("iap_button"));
                                                }
                                            }

                                            if(dataObject.has("iap_title")) {
                                                if (!dataObject.getString("iap_title").equals("")) {
                                                    editor.putString("iap_title", dataObject.getString("iap_title"));
                                                }
                                            }

                                            if(dataObject.has("trial_button")) {
                                                editor.putString("button_title", dataObject.getString("trial_button"));
                                            }

                                            JSONObject limitObject = subscriptionObject.getJSONObject("limit");
                                            editor.putString("company_limit", limitObject.getString("company"));
                                            editor.putString("contact_limit", limitObject.getString("contact"));
                                            editor.putString("user_limit", limitObject.getString("users"));

                                            editor.putString("data_limit", "N");

                                            // This check lists twelve keys and leaves out the
                                            // bill, debit note and WhatsApp limits. These limits
                                            // can therefore be written here even when the
                                            // fifteen-key check above skipped them.
                                            if (limitObject.has("invoice_limit") && limitObject.has("sales_receipt_limit") && limitObject.has("proforma_invoice_limit") && limitObject.has("estimate_limit") && limitObject.has("deliverychallan") && limitObject.has("po_limit") && limitObject.has("creditnote_limit") && limitObject.has("expense_limit") && limitObject.has("timelog_limit") && limitObject.has("project_limit") && limitObject.has("task_limit") && limitObject.has("product_limit")) {
                                                editor.putString("invoice_limit", limitObject.getString("invoice_limit"));
                                                editor.putString("sales_receipt_limit", limitObject.getString("sales_receipt_limit"));
                                                editor.putString("proforma_invoice_limit", limitObject.getString("proforma_invoice_limit"));
                                                editor.putString("estimate_limit", limitObject.getString("estimate_limit"));
                                                editor.putString("deliverychallan", limitObject.getString("deliverychallan"));
                                                editor.putString("po_limit", limitObject.getString("po_limit"));
                                                editor.putString("creditnote_limit", limitObject.getString("creditnote_limit"));
                                                editor.putString("expense_limit", limitObject.getString("expense_limit"));
                                                editor.putString("timelog_limit", limitObject.getString("timelog_limit"));
                                                editor.putString("project_limit", limitObject.getString("project_limit"));
                                                editor.putString("task_limit", limitObject.getString("task_limit"));
                                                editor.putString("product_limit", limitObject.getString("product_limit"));
                                                editor.putString("attachments_limit", limitObject.getString("attachment_limit"));
                                                editor.putString("recipients_limit", limitObject.getString("recipient_limit"));
                                            }
                                        }
                                    } else {
                                        // Performs the same trial-text copying as the first pass,
                                        // applied when the subscription is missing or is not an
                                        // object.
                                        if(dataObject.has("trial_title")) {
                                            editor.putString("plan_title", dataObject.getString("trial_title"));
                                        }

                                        if(dataObject.has("trial_button")) {
                                            editor.putString("button_title", dataObject.getString("trial_button"));
                                        }

                                        if(dataObject.has("iap_button")) {
                                            editor.putString("iap_button", dataObject.getString("iap_button"));
                                        }

                                        if(dataObject.has("iap_title")) {
                                            editor.putString("iap_title", dataObject.getString("iap_title"));
                                        }
                                    }

                                    // Repeats the trial-day copy from the first pass, so the
                                    // result is the same either way.
                                    if(dataObject.has("trial_data")) {
                                        if (dataObject.get("trial_data") instanceof JSONObject) {
                                            JSONObject trialDataObject = dataObject.getJSONObject("trial_data");
                                            if(trialDataObject.has("remaining_day")) {
                                                editor.putString("remaining_day", trialDataObject.getString("remaining_day"));
                                            }

                                            if(trialDataObject.has("free_trial")) {
                                                editor.putString("free_trial", trialDataObject.getString("free_trial"));
                                            }
                                        }
                                    }
                                } else {
                                    // Mirrors the first pass: no "data" means no purchase and no
                                    // trial.
                                    editor.putBoolean("purchase_found", false);
                                    editor.putBoolean("trial_taken", false);
                                }
                            }
                            // Reached only after both passes succeed, so any JSONException above
                            // leaves the stored preferences untouched. apply updates the in-memory
                            // values at once and writes to storage in the background.
                            editor.apply();

                            // The listener runs after apply, so preference reads made from the
                            // listener already see the new values.
                            if (status == 201) {
                                if (object.has("msg")) {
                                    // "msg" and "user_ids" are picked up only for status 201, and
                                    // each is read only if present.
                                    message = object.getString("msg");
                                }

                                if (object.has("data")) {
                                    JSONObject dataObject = object.getJSONObject("data");
                                    if (dataObject.has("user_ids")) {
                                        userIds = dataObject.getString("user_ids");
                                    }
                                }
                                listener.onPurchaseChecked(status, message, userIds);
                            } else if(status == 202) {
                                // Status 202 hands over to a SubscriptionStatusChecker with an
                                // empty completion callback. The listener is not called for this
                                // reply.
                                new SubscriptionStatusChecker(context, false, new SubscriptionStatusChecker.StatusCallback() {
                                    @Override
                                    public void onComplete() {
                                    }
                                });
                            } else {
                                // Any other status, 200 included, is reported with the message and
                                // user-id fields as they are, which are empty unless an earlier
                                // 201 reply on this instance filled them.
                                listener.onPurchaseChecked(status, message, userIds);
                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed. The listener is not called and none of
                        // the queued preference changes are applied.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
