/*
 * Hosts a payment page in a WebView and turns the gateway's result page into local payment
 * records. init configures the WebView and first loads a bundled offline page; when that page
 * finishes, its getURL script function is called with the URL from the launching intent.
 * PaymentWebViewClient then keeps navigation inside the WebView, hides it on result URLs, and
 * hands UPI and cashme scheme links to other apps. On a result page, injected JavaScript passes
 * the HTML to JavascriptBridge.showHTML, which decrypts it, stores a payment and an activity per
 * invoice through SyncDataService, and recomputes each invoice's totals and status in
 * updateInvoiceInDb. The screen also closes on a PAYMENT_COMPLETED broadcast while it is resumed.
 */
package com.evdedor.Payment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.evdedor.StatusBarActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.LineExtras;
import com.evdedor.classes.PaymentQuery;
import com.evdedor.classes.InvoiceDetailLoader;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.miandroid.R;
import app.analytics.Analytics;
import app.analytics.ApiConstants;
import com.evdedor.network.CryptoUtils;
import constants.AppConstants;
import app.db.LocalRepository;
import app.db.SyncDataService;
import app.prefs.PrefKeys;
import helpers.ActivityResultHelper;
import app.activityresult.ActivityResultCallback;

import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentView extends StatusBarActivity {
	WebView webView;
	ProgressDialog progressDialog;
	SharedPreferences preferences;
	ArrayList<BillingDetails> invoiceInfoList;
	InvoiceDetailLoader invoiceFetcher;
	ArrayList<String> invoicePkList;

	DecimalFormat decimalFormat  = null;

	/**
	 * Allows the offline page to be shown after a load error. It is set from network availability
	 * just before each getURL call, set to true when a cashme link can be opened externally, and
	 * cleared once the offline page is loaded or a cashme link cannot be opened.
	 */
	private boolean fallbackPending = true;

	String pageUrl;
	/**
	 * URL of the last non-cashme page that finished loading. It stays empty until the first page
	 * finishes, which is how onPageFinished knows to request the payment page.
	 */
	String lastUrl = "";

	/**
	 * Must run after setContentView, because it looks up the WebView and the action bar from the
	 * layout. It shows a non-cancelable progress dialog that the WebViewClient dismisses when a
	 * page finishes.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		if(preferences.getString("themeSelectedColor", "").equals(AllFunction.darkThemeColor)){
			actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		}else{
			actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black);
		}

		actionBar.setTitle(preferences.getString("PayNowKey", "Pay Now"));
		webView=findViewById(R.id.webViewPayment);

		AllFunction.logEvent(PaymentView.this, Analytics.eventNames.getPaymentSetup());

		progressDialog = new ProgressDialog(PaymentView.this);
		progressDialog.setMessage(preferences.getString("PleaseWaitMsg", "Please Wait..."));	
		progressDialog.setCancelable(false);
		progressDialog.show();
		AllFunction.applyDialogTheme(PaymentView.this,progressDialog);
		
		webView.getSettings().setJavaScriptEnabled(true);

		// Exposes JavascriptBridge to page scripts as window.Android; the script that
		// onPageFinished injects calls Android.showHTML through this name.
		webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
		String userAgent = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.5195.124 Mobile Safari/537.36";
		webView.getSettings().setUserAgentString(userAgent);
		// Clearing the cache and using LOAD_NO_CACHE makes every gateway page, including the
		// result page, load from the network.
		webView.clearCache(true);
		
		webView.setWebViewClient(new PaymentWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);	
		
		// An empty url extra leaves pageUrl null, and string concatenation later passes it to
		// getURL as the text null.
		if(!(getIntent().getStringExtra("url").equalsIgnoreCase(""))){
			AllFunction.logEvent(PaymentView.this, Analytics.eventNames.getPaymentPayNowStart());
			pageUrl=getIntent().getStringExtra("url");
		}

		// Loading starts from the bundled offline page rather than pageUrl. When it finishes,
		// onPageFinished sees an empty lastUrl and calls the page's getURL function with pageUrl.
		webView.loadUrl("file:///android_asset/PDF/noInternet.html");
	}

	/**
	 * Sets the number of digits after the decimal point from the DECIMAL_BTN preference, two by
	 * default; for example, with "3" the value 12.5 formats as 12.500. A value outside "0" to "4"
	 * leaves decimalFormat as it was.
	 */
	private void initDecimalFormat(){

		String strDecimal = preferences.getString("DECIMAL_BTN", "2");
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

	class JavascriptBridge {
		private Context context;
		JavascriptBridge(Context c) {
		  this.context=c;
		}

		@JavascriptInterface
		public void showHTML(String html){
	           System.out.println(html);
	            Log.d("RESPONSE_PAY_PAY", html);
	            // Html.fromHtml drops the markup, leaving only the page text, which is the
	            // encrypted payload.
	            String pure = String.valueOf(Html.fromHtml(html));
	            Log.d("RESPONSE_PAY_PAY", pure);
		            try {

						// Every space becomes '+' before the text is passed to
						// CryptoUtils.decrypt; the decrypted result must parse as a JSON object.
						pure=pure.replace(" ","+");
						String decrypted = CryptoUtils.decrypt("PAYMENT_DECRYPTION_KEY",pure);

		            	JSONObject paymentResult=new JSONObject(decrypted);
						// If success is missing or sync_status is true, nothing is recorded and
						// the screen just closes. A success of 200 records payments, 201 shows an
						// authentication alert, and any other code leaves the screen open.
						if(paymentResult.has("success") && !preferences.getBoolean("sync_status", false)){
							if(paymentResult.getInt("success")==200){
								if(paymentResult.has("data")){
									JSONObject dataObject=paymentResult.getJSONObject("data");
									JSONObject objPayload=dataObject.getJSONObject("payload");

									// Only payloads that have an invoice_details array and
									// is_callback set to "yes" are stored; other 200 responses
									// leave the screen open.
									if(objPayload.has("invoice_details") && objPayload.has("is_callback") && objPayload.getString("is_callback").equalsIgnoreCase("yes")){

										SyncDataService syncDataService=new SyncDataService(getApplicationContext());

										syncDataService.ensureInitialized();
										// Calendar.getTimeInMillis returns epoch milliseconds
										// whatever the time zone, so millisNow is the current
										// instant.
										TimeZone tz = TimeZone.getTimeZone("GMT");
										Calendar c = Calendar.getInstance(tz);
										long millisNow = c.getTimeInMillis();

										String currency_Symbol = syncDataService.getCurrencySymbol();
										String transaction_id = objPayload.getString("transaction_id");
										String payment_type= AllFunction.getPaymentTypeName(objPayload.getString("payment_type"));

										// Counted once before the loop, so either every entry of
										// this transaction is stored now or none is. A new
										// transaction with two invoice_details entries writes two
										// payments and two activities. If the transaction id
										// already has stored payments, nothing is written, but the
										// screen still finishes.
										int fromPayment=syncDataService.getPaymentCountForTransaction(transaction_id);

										JSONArray invoiceDetailArray= objPayload.getJSONArray("invoice_details");
										int i = 0;
										while (i < invoiceDetailArray.length()) {

											JSONObject invoiceDetailObj= invoiceDetailArray.getJSONObject(i);

											double amount= invoiceDetailObj.getDouble("amount");
											String unique_invoice_id = invoiceDetailObj.getString("uniqueinvoiceid");

											// Only record the payment when this transaction is not stored yet
											if(fromPayment==0){

												// The invoice's paid amount is read before the new
												// payment is inserted and is passed to
												// updateInvoiceInDb, which recomputes the totals
												// from all stored payments.
												TableInvoiceInfo tableInvoiceInfo = syncDataService.getInvoiceInfo(syncDataService.getInvoicePk(unique_invoice_id));

												double invoiceOldPayment = 0.0;
												if (tableInvoiceInfo != null) {
													invoiceOldPayment = tableInvoiceInfo.getAmmountPaid();
												}

												InvoiceDetailLoader currentInvoiceOldFetcher = new InvoiceDetailLoader ();
												// Loads the invoice so its address and prefix can be
												// copied into the payment and activity rows; get(0)
												// expects at least one match for unique_invoice_id.
												ArrayList <BillingDetails> currentInvoiceOldList = currentInvoiceOldFetcher.loadInvoiceDetails(getApplicationContext(),unique_invoice_id,"ONE","","no","","",1);

												// Random PAY- key; the transaction id mapping and
												// the activity record both point to this payment
												// through it.
												String pk="PAY-" + UUID.randomUUID().toString();
												syncDataService.insertPayment(pk, 1, 1, String.valueOf(millisNow), amount, "", payment_type,"", preferences.getString("current_user_id", "0"), 0, millisNow, false,currency_Symbol, unique_invoice_id, currentInvoiceOldList.get(0).getAddress(),0,0);

											syncDataService.saveTransactionId(pk, transaction_id);

												updateInvoiceInDb(unique_invoice_id,String.valueOf(invoiceOldPayment));

											String activityId = "ACT-" + UUID.randomUUID().toString();
											syncDataService.insertActivity(activityId, preferences.getString(PrefKeys.ACTIVITY_PREF_KEY,"1"), pk, AppConstants.activityTypes.getActivityModule(),AppConstants.activityTypes.getActivityAction(),currency_Symbol, currentInvoiceOldList.get(0).getAddress(),currentInvoiceOldList.get(0).prefix,"","",0,0, Calendar.getInstance().getTimeInMillis(),0,false,0);

											}

											i++;
										}

										AllFunction.logEvent(PaymentView.this,Analytics.eventNames.getPaymentPayNowDone());

										// Releases the service's cache, then reports RESULT_OK to
										// the caller before the screen closes.
										syncDataService.clearCache();

										setResult(RESULT_OK);
										finish();
									}

								}

							}else if(paymentResult.getInt("success")==201) {
								// The alert cannot be cancelled; pressing OK dismisses it and
								// closes the screen.
								allFunction.showAlertDialog(context,preferences.getString("AlertKey", "Alert"),"Authentication failed.",preferences.getString("OkeyKey", "OK"),"no", false, false, "no", new DialogInterface.OnClickListener(){
			 						public void onClick(DialogInterface dialog, int id) {
			 							dialog.cancel();
			 							finish();
			 						}
								}, null, null, false);
							}
						}else{
							finish();
						}
				  } catch (JSONException e) {
					  // Parse and decryption failures are only logged, and the screen stays open
					  // with the WebView still hidden.
					  e.printStackTrace();
				  } catch (GeneralSecurityException e) {
					  e.printStackTrace();
				  }
	       }
	 }

	/**
	 * Drives navigation: result URLs are read through the bridge, cashme links go to the external
	 * app or back to lastUrl, and every other URL loads inside this WebView while the progress
	 * dialog is shown.
	 */
	private class PaymentWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view,String url) {

			System.out.println("on finish");

			// Both result URL forms are read by injecting a script that sends the whole html
			// element to Android.showHTML; the WebView stays hidden while the result is processed.
			if(url.contains("payment_gateway_result/1_3?")){
				view.loadUrl("javascript:Android.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
			}else if(url.contains("paypal_checkout_response/1_3?") || url.contains(ApiConstants.GATEWAY_BASE_URL + "payment_gateway_result")){
				webView.setVisibility(View.GONE);
				view.loadUrl("javascript:Android.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
			}

			if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()){
				progressDialog.dismiss();
			}

			// When a cashme URL finishes and the app is installed, the payment page is requested
			// again through getURL; otherwise the last normal page is reloaded.
			if(url.contains("cashme://cash.app/")){
				if(AllFunction.isAppInstalled("com.squareup.cash")){
					fallbackPending = AllFunction.isNetworkAvailable(PaymentView.this);
					webView.loadUrl("javascript:getURL('" + pageUrl + "')");
				}else{
					progressDialog.dismiss();
					view.loadUrl(lastUrl);
				}
			}else{
				// An empty lastUrl means this is the first finished page, the offline asset, so
				// the payment page is requested now. fallbackPending records whether the network
				// was available at that moment.
				if(lastUrl.isEmpty()){
					fallbackPending = AllFunction.isNetworkAvailable(PaymentView.this);
					webView.loadUrl("javascript:getURL('" + pageUrl + "')");
				}
				lastUrl = "";
				lastUrl = url;
			}

		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

			// While offline, the offline page is loaded only while fallbackPending is set.
			// Clearing the flag first stops repeated errors from reloading the page in a loop.
			if(!AllFunction.isNetworkAvailable(PaymentView.this)){
				if (fallbackPending) {
					fallbackPending = false;
					webView.loadUrl("file:///android_asset/PDF/noInternet.html");
				}
			}else{
				// While online, only cashme errors are handled: if the app is missing, loading
				// stops and the WebView returns to the last normal page.
				if(request.getUrl().toString().contains("cashme://cash.app/")){
					if(AllFunction.isAppInstalled("com.squareup.cash")){
						fallbackPending = true;
					}else{
						fallbackPending = false;
						try{
							view.stopLoading();
						}catch(Exception ex){}
						if(view.canGoBack()){
							view.goBack();
						}
						view.loadUrl(lastUrl);
					}
				}
			}
		}

		/**
		 * Returning false lets the WebView load the URL itself; returning true means this code has
		 * handled it.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){

			if(url.contains("payment_gateway_result/1_3?")){
				webView.setVisibility(View.GONE);
				return false;
			}else if(url.contains("paypal_checkout_response/1_3?") || url.contains(ApiConstants.GATEWAY_BASE_URL + "payment_gateway_result")){

				webView.setVisibility(View.GONE);
				return false;

			}else if(url.contains("upi=upi://pay?")){

				webView.setVisibility(View.GONE);

				String strPayUrl = url.replace(ApiConstants.UPI_PAYMENT_URL + "upi=","");
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(strPayUrl));
				// Offers every app that can handle the link. Whatever result comes back under
				// request code 333, the screen reports RESULT_OK and closes without checking the
				// payment.
				new ActivityResultHelper(PaymentView.this).startForResult(333,Intent.createChooser(intent, preferences.getString("ChooseKey", "Choose")), new ActivityResultCallback() {
					@Override
					public void onActivityResult(int resultCode, Intent data) {
						setResult(RESULT_OK);
						finish();
					}
				});
				return false;
			}else if(url.contains("cashme://cash.app/")){
				// If the app is installed, the link opens externally. Otherwise returning false
				// lets the WebView try the link, which leads to the cashme branch in
				// onReceivedError.
				if(AllFunction.isAppInstalled("com.squareup.cash")){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}else{
					return false;
				}
			}else{
				// Any other URL loads in this WebView, which is made visible again, and the
				// progress dialog stays up until onPageFinished dismisses it. The isFinishing
				// check keeps the dialog from appearing on a closing activity.
				webView.setVisibility(View.VISIBLE);
				view.loadUrl(url);

				if(!progressDialog.isShowing() && !isFinishing()){
					progressDialog.show();
					AllFunction.applyDialogTheme(PaymentView.this,progressDialog);
				}

				return true;
			}
		}
	}

	/**
	 * Rebuilds invoicePkList with the pk of every payment stored for the invoice identity; on an
	 * error it is logged and the list keeps what was added so far.
	 */
	public void loadInvoiceIds(String current_invoice_id){

		try {
			invoicePkList = new ArrayList<>();
			LocalRepository invitationRepository = new LocalRepository(this);
			invitationRepository.ensureInitialized();

			List<PaymentInfoInvoiceCredintNote> paymentInfoInvoiceCredintNoteList = invitationRepository.getPaymentsByIdentity(current_invoice_id);
			if (!paymentInfoInvoiceCredintNoteList.isEmpty()) {
				for (PaymentInfoInvoiceCredintNote invoiceToPay : paymentInfoInvoiceCredintNoteList) {
					invoicePkList.add(invoiceToPay.getPk());
				}
			}

			invitationRepository.clearCache();
		}catch (Exception ex){
			Log.e("Newpayment", "->getInvoiceToPayID()" + ex.toString());
		}
	}

	/**
	 * Sums the getZip value of the first credit row for each payment pk; for example, rows "25.5"
	 * and "14.5" give 40.0. On any exception the sum reached so far is returned, and an invoice
	 * with no payments gives 0.
	 */
	public double getPaymentTotal(String invoiceID){

		double total = 0;

		try {
			loadInvoiceIds(invoiceID);

			ArrayList<LineExtras> credit = new ArrayList<>();
			PaymentQuery paymentInfoLoader = new PaymentQuery();

		for (int i = 0; i < invoicePkList.size(); i++) {
			LineExtras sum = paymentInfoLoader.loadCredits(PaymentView.this,"ONE", invoicePkList.get(i),"","","").get(0);
			total = total + Double.parseDouble(sum.getZip());
		}

		} catch (Exception ex) {
			Log.e("Newpayment","getpaymetTotal()->"+ex.toString());
		}

		return total;

	}

	/**
	 * Recomputes an invoice's balance, paid total and status from its stored payments, comparing
	 * the formatted balance due with the sum of all payments. A balance of 100.00 with 40.00 paid
	 * gives 60.00 and partial; 100.00 paid gives 0 and paid; 120.00 paid gives -20.00 and draft.
	 */
	public void updateInvoiceInDb(String strInvoiceID,String strPaymentAmount){
		try {

			LocalRepository invitationRepository;
			invitationRepository = new LocalRepository(this);
			invitationRepository.ensureInitialized();

			invoiceFetcher=new InvoiceDetailLoader();
			invoiceInfoList=new ArrayList<>();

			invoiceInfoList=invoiceFetcher.loadInvoiceDetails(PaymentView.this,strInvoiceID,"","","multiple","","",0);

			// A round-off flag in the invoice's extra JSON is applied through
			// AllFunction.setRoundOff before any amounts are formatted.
			if(invoiceInfoList.get(0).extraJson!=null && !invoiceInfoList.get(0).extraJson.equalsIgnoreCase("")){
				JSONObject object=new JSONObject(invoiceInfoList.get(0).extraJson);
				if(object.has("isroundoff")){
					AllFunction.setRoundOff(object.getString("isroundoff"));
				}
			}

			// Reloaded on every call so that a changed DECIMAL_BTN setting takes effect.
			initDecimalFormat();

			strPaymentAmount = strPaymentAmount.replace(",", ".");
			String formatBalanceDue = decimalFormat.format(AllFunction.parseAmount(invoiceInfoList.get(0).headerText));

			String formatAmountDue = decimalFormat.format(Double.parseDouble(formatBalanceDue) - (Double.parseDouble(invoiceInfoList.get(0).terms) + Double.valueOf(strPaymentAmount)));
			String formatAmountPaid = decimalFormat.format(getPaymentTotal(invoiceInfoList.get(0).name));

			// DecimalFormat follows the default locale, which may use a comma as the decimal
			// separator; replacing it with a dot lets Double.parseDouble read the values.
			formatAmountDue = formatAmountDue.replace(",", ".");
			formatBalanceDue = formatBalanceDue.replace(",", ".");
			formatAmountPaid = formatAmountPaid.replace(",", ".");

			double ammountComputed = (Double.parseDouble(formatBalanceDue) - Double.parseDouble(formatAmountPaid));

			String status;
			if (ammountComputed > 0.0) {
				status = getResources().getString(R.string.menu_partial);
			} else if (ammountComputed == 0.0) {
				status = getResources().getString(R.string.menu_paid);
			} else {
				status = getResources().getString(R.string.menu_draft);
			}

			invitationRepository.updateAmounts(invoiceInfoList.get(0).name, ammountComputed, Double.parseDouble(formatAmountPaid), status);

			invitationRepository.clearCache();

		}catch (Exception ex){
			Log.e("NEwpayment", "updateInvoiceToDB()->"+ex.toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_view);
		
		init();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle arrow click here
		if (item.getItemId() == android.R.id.home) {
			finish(); // close this activity and return to the previous activity (if there is any)
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Registered in onResume and unregistered in onPause on the application context, so it acts
	 * only while this screen is in the foreground. Each registration must be matched by that
	 * unregistration.
	 */
	BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Payment completed elsewhere, close this screen
			finish();
		}
	};

	@Override
	protected void onPause() {
		super.onPause();

		getApplicationContext().unregisterReceiver(finishReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		IntentFilter filter = new IntentFilter("PAYMENT_COMPLETED");

		// From Android 13 the receiver is registered as not exported, so only broadcasts from this
		// app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getApplicationContext().registerReceiver(finishReceiver,  filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getApplicationContext().registerReceiver(finishReceiver,  filter);
		}
	}
}
