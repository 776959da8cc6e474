/*
 * Receives Firebase Cloud Messaging pushes, unwraps their data into a JSON object and routes it by
 * its fields. Pushes with an ActionType refresh subscription state, start the user details
 * service, or post a tappable notification whose target screen comes from ActionContent. Other
 * pushes start a sync download or delete, refresh payment gateway details, or record gateway
 * payments against local invoices and recompute each invoice's paid amount and status. The
 * handlers then send app-wide broadcasts. The prefs field is loaded at the start of every
 * onMessageReceived call, and every helper that reads it runs after that point.
 */
package com.evdedor.Notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdedor.API.ApiRequest;
import com.evdedor.API.NotificationSwipeAction;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.Home.SummaryList;
import com.evdedor.MainActivity;
import com.evdedor.Service.GetUserDetailsService;
import com.evdedor.Settings.PlanSubsciptionTimeTracker;
import com.evdedor.Settings.UpgradeSettings;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.PaymentRecord;
import com.evdedor.classes.InvoiceDetailLoader;
import com.evdedor.classes.PaymentInfoLoader;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.miandroid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.permission.DeviceTokenRegistrar;
import app.permission.PermissionSync;
import app.permission.PurchaseChecker;

import constants.AppConstants;

import app.db.DbConstants;
import app.db.LocalRepository;
import app.db.SyncDataService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String logTag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Assigned on each onMessageReceived call. updateDecimalFormat, handleActionNotification and
     * postNotification read it, so none of them may run before a message has arrived.
     */
    SharedPreferences prefs;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until updateDecimalFormat runs. updateInvoiceToDB calls that method before it
     * formats any amount.
     */
    DecimalFormat decimalFormat = null;

    /**
     * Replaced on every updateInvoiceToDB call. The field is shared only so the loaded invoice
     * rows stay reachable after the method returns.
     */
    InvoiceDetailLoader invoiceLoader;
    ArrayList<BillingDetails> invoiceInfoList;
    /**
     * Rebuilt by loadInvoiceToPayIds and read right afterwards by getPaymentTotal, which is why
     * that method calls the loader first.
     */
    ArrayList<String> invoiceToPayIds;

    /**
     * Maps the DECIMAL_BTN setting, default "2", to a pattern with that many fraction digits. For
     * example, "3" gives "#0.000", so 12.5 prints as 12.500. Values outside 0 to 4 leave
     * decimalFormat as it was. The pattern uses the default locale, so the separator can come out
     * as a comma, which callers turn back into a dot.
     */
    private void updateDecimalFormat() {
        String strDecimal = prefs.getString("DECIMAL_BTN", "2");
        switch (strDecimal) {
            case "0":
                decimalFormat = new DecimalFormat("#0");
                break;
            case "1":
                decimalFormat = new DecimalFormat("#0.0");
                break;
            case "2":
                decimalFormat = new DecimalFormat("#0.00");
                break;
            case "3":
                decimalFormat = new DecimalFormat("#0.000");
                break;
            case "4":
                decimalFormat = new DecimalFormat("#0.0000");
                break;
        }
    }

    /**
     * Pushes without a data map are dropped, but only after prefs is loaded.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(logTag, "From: " + message.getFrom());
        prefs = getApplicationContext().getSharedPreferences("MI_Pref", MODE_PRIVATE);
        if (message.getData().isEmpty()) return;
        Log.e(logTag, "Data Payload: " + message.getData().toString());

        try {
            JSONObject jsonObject = new JSONObject(message.getData());
            // Some pushes wrap the whole message as a JSON string under "data". For example,
            // {"data":"{\"title\":\"Hi\"}"} is parsed again so that title becomes a top-level key.
            // The cast throws if "data" is not a string.
            if (!jsonObject.has("payload") && jsonObject.has("data")) {
                jsonObject = new JSONObject((String) jsonObject.get("data"));
            }
            handlePushData(jsonObject);
        } catch (Exception e) {
            // Any failure while unwrapping falls back to handling the raw data map as the push.
            handlePushData(new JSONObject(message.getData()));
            Log.e(logTag, "Exception: " + e.getMessage());
        }
    }

    /**
     * Title and message come from the outer object, and every routing field comes from payload. A
     * missing title or message stays as an empty string.
     */
    private void handlePushData(JSONObject push) {

        Log.e(logTag, "push json: " + push.toString());
        try {

            String title = "";
            if (push.has("title")) {
                title = push.getString("title");
            }

            String message = "";
            if (push.has("message")) {
                message = push.getString("message");
            }

            JSONObject payload = push;

            // The payload travels as a JSON string and needs a second parse. Without it, the push
            // object itself serves as the payload.
            if (push.has("payload")) {
                payload = new JSONObject(push.getString("payload"));
            }

            // Pushes are silent unless is_silent is exactly "0", compared without regard to case.
            // A missing or malformed flag therefore never shows a notification.
            String is_silent = "1";
            if (payload.has("is_silent") && payload.getString("is_silent").equalsIgnoreCase("0")) {
                is_silent = "0";
            }

            String offerName = "";
            if ((payload.has("offer_name") && !payload.getString("offer_name").equalsIgnoreCase(""))) {
                offerName = payload.getString("offer_name");
            }


            String pn_type = "";
            // The push type is saved before routing. It later picks the screen the payment
            // notification opens and decides whether PAYMENT_COMPLETED is sent.
            if (payload.has("pn_type") && !payload.getString("pn_type").equalsIgnoreCase("")) {
                AllFunction.savePushType(getApplicationContext(), payload.getString("pn_type"));
                pn_type = payload.getString("pn_type");
            }

            // An ActionType push skips the whole else branch. That means no sync, no invoice
            // recording and no PAYMENT_COMPLETED broadcast for it.
            if (payload.has("ActionType") && !payload.getString("ActionType").equalsIgnoreCase("")) {
                if (payload.getString("ActionType").equalsIgnoreCase("update_subscription")) {


                    // The callbacks are nested, so the steps run in order: permission sync, reset
                    // of the sync state, purchase check, and then UPDATE_PURCHASE, sent only from
                    // the purchase check's callback.
                    new PermissionSync(getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                        @Override
                        public void onResponseResult(int apiResponseStatus, String responseString) {

                            AllFunction.setSyncState(getApplicationContext(),0);

                            new PurchaseChecker(getApplicationContext(), "", "", "", "true", false, new PurchaseChecker.SubscriptionListener() {
                                @Override
                                public void onPurchaseChecked(int purchasePlanType, String errorMsg, String payplanname) {
                                    Intent intent = new Intent("UPDATE_PURCHASE");
                                    sendBroadcast(intent);
                                }
                            });
                        }
                    });


                } else if (payload.getString("ActionType").equalsIgnoreCase("email_verify")) {
                    try {
                        // Failures to start the service are ignored, so the push simply has no
                        // effect.
                        Intent paymentServiceIntent = new Intent(getApplicationContext(), GetUserDetailsService.class);
                        getApplicationContext().startService(paymentServiceIntent);
                    } catch (Exception ignored) {
                    }
                } else {
                    // Any other action type, such as OpenURL, OpenScreen or ShowMessage, is shown
                    // only when not silent. Unlike the branch below, this does not depend on
                    // whether the app is in the foreground.
                    if (is_silent.equalsIgnoreCase("0")) {
                        handleActionNotification(payload, title, message, offerName);
                    }
                }
            } else {
                // Upload requests count only while the sync_status preference is on. "yes" starts
                // a download and "no" starts a delete, and any other value does nothing. If sync
                // is off, an upload payload falls through to the checks below.
                if (payload.has("upload") && prefs.getBoolean("sync_status", false)) {
                    if (payload.getString("upload").equals("yes")) {
                        AppConstants.syncType = "0";
                        try {
                            new PermissionSync(getApplicationContext(), false, new PermissionSync.ResponseCallback() {
                                @Override
                                public void onResponseResult(int apiResponseStatus, String responseString) {
                                    // The shared flag keeps a second push from starting another
                                    // download while one is underway. It is set here and never
                                    // cleared in this class.
                                    if (!AppConstants.isDownloadStarted) {
                                        AppConstants.isDownloadStarted = true;
                                        AllFunction.setSyncState(getApplicationContext(), 0);
                                        AllFunction.startSync(getApplicationContext(), "DOWNLOAD", 101);
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    } else if (payload.getString("upload").equals("no")) {
                        try {
                            AllFunction.startSync(getApplicationContext(), "DELETE", 101);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (payload.has("payment_gateway_update")) {
                    if (payload.getString("payment_gateway_update").equalsIgnoreCase("yes")) {

                        try {
                            Intent paymentServiceIntent = new Intent(getApplicationContext(), GetUserDetailsService.class);
                            getApplicationContext().startService(paymentServiceIntent);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (payload.has("invoice_details") && !prefs.getBoolean("sync_status", false) && payload.has("is_callback") && payload.getString("is_callback").equalsIgnoreCase("no")) {
                    SyncDataService syncDataService = new SyncDataService(getApplicationContext());
                    // The database is opened before the try, so the finally always closes it, even
                    // when a JSON field or invoice lookup throws mid-loop.
                    syncDataService.open();
                    try {
                    // Epoch milliseconds, which the time zone does not change. The value is stored
                    // both as the payment's time and as its text argument.
                    long currentTimeInMillis = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
                    String currentDate = syncDataService.getCurrentDate();

                    String transactionId = payload.getString("transaction_id");
                    String paymentType = AllFunction.getPaymentMethod(payload.getString("payment_type"));
                    // The count is taken once, before the loop. If a payment with this transaction
                    // id already exists, for example with count 1, every invoice in the push is
                    // skipped. With count 0, each listed invoice gets its own payment row.
                    int count = syncDataService.getPaymentCount(transactionId);

                    JSONArray invoiceDetail = payload.getJSONArray("invoice_details");

                    // if payment already recorded no need to do processing again
                    for (int invCount = 0; invCount < invoiceDetail.length(); invCount++) {
                        JSONObject jobjList = invoiceDetail.getJSONObject(invCount);

                        double invoiceAmount = jobjList.getDouble("amount");
                        String uniqueInvoiceId = jobjList.getString("uniqueinvoiceid");

                        if (count == 0) {
                            String totalAmount = null;
                            // The invoice's stored paid amount. If no invoice record is found,
                            // totalAmount stays null and reaches updateInvoiceToDB as the text
                            // "null".
                            TableInvoiceInfo tableInvoiceInfo = syncDataService.getInvoiceInfo(syncDataService.getInvoiceId(uniqueInvoiceId));
                            if (tableInvoiceInfo != null)
                                totalAmount = tableInvoiceInfo.getAmmountPaid() + "";

                            InvoiceDetailLoader invoiceDetailLoader = new InvoiceDetailLoader();
                            // Only the first row is used, for the people id and the currency. An
                            // empty result throws, which ends the loop for every remaining invoice
                            // and skips UPDATE_DATA.
                            ArrayList<BillingDetails> accountModelArrayList = invoiceDetailLoader.loadInvoiceDetails(getApplicationContext(), uniqueInvoiceId, "ONE", "", "no", "", "", 1);

                            // Each payment gets a fresh random key with a PAY- prefix. The
                            // activity row below refers to this key.
                            String paymentPk = "PAY-" + UUID.randomUUID().toString();

                            syncDataService.insertPayment(paymentPk, 1, 1, String.valueOf(currentTimeInMillis),
                                    invoiceAmount, "", paymentType, "", prefs.getString("current_user_id", "0"), 0,
                                    currentTimeInMillis, false, currentDate, uniqueInvoiceId, accountModelArrayList.get(0).peopleId, 0L, 0L);

                            // Links the gateway transaction id to the new payment row.
                            syncDataService.saveTransactionId(paymentPk, transactionId);

                            // Runs after the payment insert and before the activity entry. It
                            // recomputes the invoice's paid total, balance and status.
                            updateInvoiceToDB(uniqueInvoiceId, String.valueOf(totalAmount));

                            String activityPk = "ACT-" + UUID.randomUUID().toString();
                            String currentUserId = prefs.getString(AppConstants.userIdKey, "1");
                            int accessLevel = DbConstants.accessLevel.getAccessLevel();
                            int accessLevelName = DbConstants.accessLevel.getAccessLevelName();

                            // Logs an activity entry for the payment under the current user, with
                            // the invoice person's id and currency.
                            syncDataService.insertActivity(activityPk, currentUserId, paymentPk, accessLevel, accessLevelName, currentDate, accountModelArrayList.get(0).peopleId, accountModelArrayList.get(0).currency, "" , "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false,0);

                        }
                    }
                    } finally {
                        syncDataService.close();
                    }
                    // Sent once per push after the database is closed. It is skipped whenever the
                    // loop threw, since the exception jumps to the outer catch.
                    sendBroadcast(new Intent("UPDATE_DATA"));
                }

                // Non-silent pushes in this branch notify only when the app is in the background.
                // payment_received opens the payment screen, and every other type opens home.
                if (is_silent.equalsIgnoreCase("0")) {
                    if (isAppInBackground()) {
                        if (pn_type.equalsIgnoreCase("payment_received"))
                            showPaymentNotification(title, message, "payment", offerName);
                        else
                            showPaymentNotification(title, message, "home", offerName);
                    }
                }

                // Sent regardless of silence or foreground state, so open screens can react to the
                // payment.
                if (pn_type.equalsIgnoreCase("payment_received")) {
                    sendBroadcast(new Intent("PAYMENT_COMPLETED"));
                }

            }
        } catch (Exception e) {
            // Any failure is only printed, so one malformed push cannot crash the messaging
            // service.
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when a foreground-importance process lists this package. If no process
     * matches, the app counts as in the background.
     */
    private boolean isAppInBackground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : appProcess.pkgList) {
                    if (activeProcess.equals(getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }


    /**
     * The launched activity depends on the tablet check, and the "open" extra tells it which
     * screen to show. An empty title or message is replaced with the app name, and group "4" is
     * used for both the notification tag and the builder channel.
     */
    private void showPaymentNotification(String title, String message, String action, String offerName) {
        Intent intent;
        if (!AllFunction.isTablet(getApplicationContext())) {
            intent = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), TabletActivity.class);
        }

        intent.putExtra("open", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE applies from Android M. With request code 0 and FLAG_UPDATE_CURRENT, a
        // later notification for the same activity overwrites the extras of the earlier pending
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String group = "4";
        String titleTxt = title.equalsIgnoreCase("") ? getString(R.string.app_name) : title;
        String messageTxt = message.equalsIgnoreCase("") ? getString(R.string.app_name) : message;

        postNotification(group, pendingIntent, titleTxt, messageTxt, offerName);

    }

    /**
     * Does nothing while offline. Otherwise it sends the offer name and type with an empty
     * callback, and postNotification passes type "2" after each post.
     */
    private void reportOfferNotification(String type, String offer_name) {

        if (!AllFunction.isNetworkAvailable(getApplicationContext()))
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("offer_name", offer_name);
        map.put("type", type);

        new ApiRequest(getApplicationContext(), map, new ApiRequest.ApiCallback() {
        });
    }

    /**
     * On Android O and later, a high-importance channel named and identified by the app name is
     * created on each post. Repeated creation of an existing channel id leaves the user's settings
     * for it in place.
     */
    private void postNotification(String group, PendingIntent pendingIntent, String titleTxt, String messageTxt, String offerName) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String GROUP_KEY = getString(R.string.app_name);
            String GROUP_DESCRIPTION = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(GROUP_KEY, GROUP_DESCRIPTION, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(channel);
        }

        // The builder first takes group as its channel id. On O and later, that id is replaced
        // below by the app-name channel created above.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, group);

        // When the user dismisses the notification, NotificationSwipeAction receives the offer
        // name.
        Intent swipeActionIntent = new Intent(getApplicationContext(), NotificationSwipeAction.class);
        swipeActionIntent.putExtra("offerName", offerName);

        PendingIntent dIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, swipeActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            dIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, swipeActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification.setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.evdedor.miandroid.R.mipmap.ic_app_notification_icon)
                .setColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dIntent)
                .setContentTitle(titleTxt)
                .setContentText(messageTxt);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId(getString(R.string.app_name));
        }

        // The tag is the group and the id is always 1, so a new notification replaces the previous
        // one in the same group. For example, two payment pushes both use "4", and only the second
        // stays visible.
        mNotificationManager.notify(group, 1, notification.build());
        reportOfferNotification("2", offerName);
    }

    /**
     * The fields are read in order, so a missing key keeps later defaults. Without ActionContent,
     * all three stay as OpenScreen, Home and defaultBody. Without message, the type and content
     * are set but the body falls back to defaultBody.
     */
    private void handleActionNotification(JSONObject message, String title, String defaultBody, String offerName) {

        String body = defaultBody;
        String CHANNEL_ID = getString(R.string.app_name);
        String actionType = "OpenScreen";
        String actionContent = "Home";

        try {
            actionContent = message.getString("ActionContent");
            actionType = message.getString("ActionType");
            body = message.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intentNotification = null;
        if (!AllFunction.isTablet(getApplicationContext())) {
            intentNotification = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            intentNotification = new Intent(getApplicationContext(), TabletActivity.class);
        }

        // Groups are "0" for OpenURL, "1" for OpenScreen and "2" for ShowMessage. Unknown types
        // keep "0" and the plain launcher intent, without extras.
        String group = "0";
        // OpenURL with empty content matches none of the branches, so it uses the plain launcher
        // intent in group "0".
        if (actionType.equalsIgnoreCase("OpenURL") && !actionContent.isEmpty()) {
            intentNotification = new Intent(getApplicationContext(), SummaryList.class);
            intentNotification.putExtra("loadURL", actionContent);
            intentNotification.putExtra("offerName", offerName);
            intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            group = "0";

        } else if (actionType.equalsIgnoreCase("OpenScreen")) {
            group = "1";
            // An OpenScreen value other than Settings, MoonStore, Upgrade or Home keeps the plain
            // launcher intent, which gets only the new-task flag.
            if (actionContent.equalsIgnoreCase("Settings")) {

                if (!AllFunction.isTablet(getApplicationContext())) {
                    intentNotification = new Intent(getApplicationContext(), MainActivity.class);
                } else {
                    intentNotification = new Intent(getApplicationContext(), TabletActivity.class);
                }

                intentNotification.putExtra("open", "setting");
                intentNotification.putExtra("offerName", offerName);

            } else if (actionContent.equalsIgnoreCase("MoonStore") || actionContent.equalsIgnoreCase("Upgrade")) {

                // A user with no purchase found and HasSubscription "0" is sent to the plan
                // screen, and everyone else to the upgrade screen. Neither intent carries the
                // offer name.
                if (!prefs.getBoolean("purchase_found", false) && prefs.getString("HasSubscription", "0").equalsIgnoreCase("0")) {
                    intentNotification = new Intent(getApplicationContext(), PlanSubsciptionTimeTracker.class);
                } else {
                    intentNotification = new Intent(getApplicationContext(), UpgradeSettings.class);
                }

            } else if (actionContent.equalsIgnoreCase("Home")) {

                if (!AllFunction.isTablet(getApplicationContext())) {
                    intentNotification = new Intent(getApplicationContext(), MainActivity.class);
                } else {
                    intentNotification = new Intent(getApplicationContext(), TabletActivity.class);
                }

                intentNotification.putExtra("open", "home");
                intentNotification.putExtra("offerName", offerName);
            }
            intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (actionType.equalsIgnoreCase("ShowMessage")) {
            group = "2";
            // In the foreground, the intent carries only the SHOW_ALERT action and no component.
            // In the background, the launcher activity opens with "open" set to "broadcast" and
            // the message text.
            if (!isAppInBackground()) {
                intentNotification = new Intent("SHOW_ALERT");
                intentNotification.putExtra("message", actionContent);
                intentNotification.putExtra("offerName", offerName);
            } else {
                intentNotification.putExtra("message", actionContent);
                intentNotification.putExtra("open", "broadcast");
                intentNotification.putExtra("offerName", offerName);
                intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }


        // Same request-code-0 pending intent rule as in showPaymentNotification, so the latest
        // action notification's extras win.
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        postNotification(group, pendingIntent, title, body, offerName);

    }

    /**
     * Keeps the new token in AppConstants for later use and registers it with an empty callback.
     * It then tells in-process listeners through a local broadcast that carries the token.
     */
    @Override
    public void onNewToken(String s) {
        Log.d("TEST", "Refreshed token: " + s);
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", s);
        AppConstants.deviceToken = s;
        new DeviceTokenRegistrar(getApplicationContext(), s, false, new DeviceTokenRegistrar.TokenCallback() {
            @Override
            public void onTokenRegistered() {
            }
        });
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Rebuilds the list with the keys of every payment linked to the invoice. If the repository
     * throws, the list keeps whatever was added before the error.
     */
    public void loadInvoiceToPayIds(String id) {
        try {
            invoiceToPayIds = new ArrayList<>();

            LocalRepository localRepository = new LocalRepository(getApplicationContext());
            localRepository.open();
            List<PaymentInfoInvoiceCredintNote> accountModelList = localRepository.getPaymentsByInvoice(id);

            if (!accountModelList.isEmpty()) {
                for (PaymentInfoInvoiceCredintNote paymentDetail : accountModelList) {
                    invoiceToPayIds.add(paymentDetail.getPk());
                }
            }
            localRepository.close();

        } catch (Exception e) {
            Log.e("Newpayment", "->getInvoiceToPayID()" + e.toString());
        }
    }


    /**
     * Adds up the amount of the first loaded payment for each key. For example, payments "10.5"
     * and "4.5" give 15.0. Any failure returns the sum reached so far, and zero when none load.
     */
    public double getPaymentTotal(String id) {

        double amount = 0;
        try {

            loadInvoiceToPayIds(id);

            PaymentInfoLoader paymentInfoLoader = new PaymentInfoLoader();
            for (int i = 0; i < invoiceToPayIds.size(); i++) {
                amount = amount + Double.parseDouble(paymentInfoLoader.loadPayments(getApplicationContext(), "ONE", invoiceToPayIds.get(i), "").get(0).getAmount());
            }

        } catch (Exception e) {
            Log.e("Newpayment", "getpaymetTotal()->" + e.toString());

        }

        return amount;
    }


    /**
     * Computes the invoice total from calculateTotal, honouring the isroundoff flag in the
     * invoice's extra JSON. It then sums the stored payments, takes balance = total − paid, and
     * writes the balance, paid amount and status back. The passed amount is not the one that gets
     * saved.
     */
    public void updateInvoiceToDB(String invoiceId, String amout) {
        try {
            LocalRepository localRepository = new LocalRepository(getApplicationContext());
            localRepository.open();
            try {
            invoiceLoader = new InvoiceDetailLoader();
            invoiceInfoList = new ArrayList<>();

            int isroundoff = 0;
            invoiceInfoList = invoiceLoader.loadInvoiceDetails(getApplicationContext(), invoiceId, "", "", "multiple", "", "", 0);

            // Absent or empty extra JSON keeps isroundoff at 0.
            if (invoiceInfoList.get(0).getExtraJson() != null && !invoiceInfoList.get(0).getExtraJson().equalsIgnoreCase("")) {
                JSONObject roundOff = new JSONObject(invoiceInfoList.get(0).getExtraJson());
                if (roundOff.has("isroundoff")) {
                    isroundoff = AllFunction.parseIntValue(roundOff.getString("isroundoff"));
                }
            }

            updateDecimalFormat();

            // The locale may use commas as decimal separators, while Double.parseDouble accepts
            // only dots.
            String amountPaid = amout.replace(",", ".");


            String total = AllFunction.calculateTotal(getApplicationContext(), getResources().getString(com.evdedor.miandroid.R.string.invoices), invoiceInfoList.get(0).numberPrefix, isroundoff)[0];
            String lbalance = "";
            try {
                lbalance = decimalFormat.format(Double.parseDouble(total) - (Double.parseDouble(invoiceInfoList.get(0).getMobile()) + Double.valueOf(amountPaid)));
            } catch (RuntimeException ignored) {
            }
            // The paid amount is recomputed from the stored payments of the invoice's name key.
            // For example, payments of 40 and 60 with the "#0.00" format give "100.00".
            amountPaid = decimalFormat.format(getPaymentTotal(invoiceInfoList.get(0).name));
            lbalance = lbalance.replace(",", ".");
            total = total.replace(",", ".");
            amountPaid = amountPaid.replace(",", ".");
            // The total and paid strings are normalized to dots first, so parsing works under
            // comma locales. For example, total "100,00" and paid "60.00" give a balance of 40.0.
            double mBal = Double.parseDouble(total) - Double.parseDouble(amountPaid);
            String paymentStatus;
            // A positive balance is partial, exactly zero is paid, and a negative (overpaid)
            // balance gets the draft status string. For example, total 100 and paid 120 give −20.
            if (mBal > 0) {
                paymentStatus = getResources().getString(com.evdedor.miandroid.R.string.menu_partial);
            } else if (mBal == 0) {
                paymentStatus = getResources().getString(com.evdedor.miandroid.R.string.menu_paid);
            } else {
                paymentStatus = getResources().getString(com.evdedor.miandroid.R.string.menu_draft);
            }

            // Uses the same name key that getPaymentTotal was given, so the status lands on the
            // invoice whose payments were summed.
            localRepository.updateInvoicePaymentStatus(invoiceInfoList.get(0).name, mBal, Double.parseDouble(amountPaid), paymentStatus);
            } finally {
                localRepository.close();
            }

        } catch (Exception e) {
            // Any failure, such as an empty invoice lookup or an unparseable total, leaves the
            // stored invoice unchanged and is only logged.
            Log.e("NEwpayment", "updateInvoiceToDB()->" + e.toString());

        }

    }
}
