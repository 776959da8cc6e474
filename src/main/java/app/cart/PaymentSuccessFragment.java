/*
 * Shows the confirmation after a payment: the order number and paid amount from the fragment
 * arguments, an email field for a receipt, and a button that ends the flow. onClick handles the
 * two buttons. The email button checks the address, stores it in AppConstants.receiptEmail and
 * opens an ActionConfirmDialog for this order. The order button finishes the host PaymentActivity2
 * with RESULT_OK. When the from argument is OrderFragment, the thank-you line is hidden and the
 * button reads Done instead of New Order.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedor.Invoice.ActionConfirmDialog;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import com.evdedor.orderdialogs.PaymentActivity2;

import java.util.ArrayList;

import constants.AppConstants;

public class PaymentSuccessFragment extends Fragment implements View.OnClickListener {

    private TextView amountReceivedText;
    private EditText emailEditText;
    private RelativeLayout newOrderLayout;
    private TextView newOrderText;
    private TextView thankYouText;
    private ScrollView scrollView;

    private View rootView = null;
    private SharedPreferences prefs;
    private String selectedCurrency = "";
    private String numberFormat = "";
    /**
     * Taken from the orderID argument; it is the only entry in the list given to
     * ActionConfirmDialog when emailing the receipt.
     */
    private String orderId = "";
    private String fromScreen = "";
    private String currencySymbol = "";
    private String decimalPlaces = "";
    /**
     * Created in setupViews and used by onClick for its alert dialogs.
     */
    AllFunction allFunction;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendEmailLayout:
                // There are three outcomes: an empty field and an invalid address each show an
                // alert and stop, and only a valid address goes on to the send confirmation.
                if (emailEditText.getText().toString().isEmpty()) {
                    allFunction.showAlertDialog(getActivity(), prefs.getString("AlertKey", "Alert"), prefs.getString("EnteryourEmailIDKey", "Enter your Email ID to continue:"), prefs.getString("OkeyKey", "Ok"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }, null, null, false);
                    return;
                } else if (AllFunction.isValidEmail(emailEditText.getText().toString())) {
                    ArrayList<String> pkArray = new ArrayList<>();
                    pkArray.add(orderId);
                    // The address is put in the static AppConstants.receiptEmail field;
                    // ActionConfirmDialog itself gets only the list holding the order key.
                    AppConstants.receiptEmail = emailEditText.getText().toString();
                    new ActionConfirmDialog(getActivity(), 1, 0, pkArray, new ActionConfirmDialog.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            AllFunction.handleActionComplete(getActivity());
                        }
                    });
                    return;
                } else {
                    allFunction.showAlertDialog(getActivity(), prefs.getString("AlertKey", "Alert"), prefs.getString("EmailErrorMsg", "Please enter valid email ID."), prefs.getString("OkeyKey", "Ok"), "no", false, false, "no", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }, null, null, false);
                    return;
                }
            case R.id.newOrderLayout:
                ((PaymentActivity2) getActivity()).finishActivity(Activity.RESULT_OK);
            // Clicks on mainLayout land here and do nothing.
            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.payment_successfull_layout, container, false);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // Preferences and the AllFunction instance are set first, because every label below and
        // the alerts in onClick read them.
        prefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        allFunction = new AllFunction(getActivity());
        String[] settingValue = AllFunction.getNumberFormatSettings().split(",");
        currencySymbol = settingValue[0];
        decimalPlaces = settingValue[2];
        numberFormat = settingValue[1];
        LinearLayout sendEmailLayout = rootView.findViewById(R.id.sendEmailLayout);
        LinearLayout mainLayout = rootView.findViewById(R.id.mainLayout);
        this.thankYouText = rootView.findViewById(R.id.tvThankYou);
        this.amountReceivedText = rootView.findViewById(R.id.tvAmountReceived);
        this.scrollView = rootView.findViewById(R.id.mainScroll);
        RelativeLayout sendReceiptLayout = rootView.findViewById(R.id.sendReceiptLayout);
        RelativeLayout newOrderLayoutMain = rootView.findViewById(R.id.newOrderLayoutMain);
        View divider = rootView.findViewById(R.id.view1);
        mainLayout.setOnClickListener(this);
        // A blue-filled oval used as the email button's background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(getResources().getColor(R.color.blue));
        sendEmailLayout.setBackground(drawable);
        // Side padding is one fifteenth of the first value from getScreenSize, so 1080 gives 72
        // px; both branches apply it the same way.
        int sidePadding = (AllFunction.getScreenSize(requireActivity())[0]) / 15;

        if (AllFunction.isTablet(requireActivity())) {
            sendReceiptLayout.setPadding(sidePadding, 0, sidePadding, 0);
            newOrderLayoutMain.setPadding(sidePadding, 0, sidePadding, 0);
        } else {
            sendReceiptLayout.setPadding(sidePadding, 0, sidePadding, 0);
            newOrderLayoutMain.setPadding(sidePadding, 0, sidePadding, 0);
        }

        // The divider is 4 px tall and full width, inset by the side padding on left and right and
        // 5 px from the top.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        lp.setMargins(sidePadding, 5, sidePadding, 0);
        divider.setLayoutParams(lp);

        double paidAmount = 0;
        String orderNumber = "", customerEmail = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            paidAmount = bundle.getDouble("paidAmount", 0);
            orderNumber = bundle.getString("orderNumber", "");
            orderId = bundle.getString("orderID", "");
            selectedCurrency = bundle.getString("selectedCurrency", "");
            customerEmail = bundle.getString("customerEmail", "");
            // fromScreen keeps its empty default unless the argument exists, so the
            // equalsIgnoreCase call below never runs on null.
            if (bundle.getString("from") != null) {
                fromScreen = bundle.getString("from");
            }
        }

        if (fromScreen.equalsIgnoreCase("OrderFragment")) {
            thankYouText.setVisibility(View.GONE);
        }

        String[] currencyValue = AllFunction.getCurrencyDetails(selectedCurrency);
        TextView orderNoText = rootView.findViewById(R.id.tvOrderNo);
        TextView amountText = rootView.findViewById(R.id.tvAmount);
        this.emailEditText = rootView.findViewById(R.id.edtEmail);
        this.newOrderLayout = rootView.findViewById(R.id.newOrderLayout);
        this.newOrderText = rootView.findViewById(R.id.tvNewOrder);
        this.newOrderLayout.setOnClickListener(this);
        sendEmailLayout.setOnClickListener(this);

        // The same from test, read again from the bundle with an empty default, chooses the button
        // label.
        if (bundle != null && bundle.getString("from", "").equalsIgnoreCase("OrderFragment")) {
            this.newOrderText.setText(prefs.getString("DoneKey", "Done"));
        } else {
            this.newOrderText.setText(prefs.getString("NewInvoiceKey", "New Order"));
        }

        this.emailEditText.setHint(prefs.getString("EmailReceiptTitleKey", "Email Receipt"));
        this.thankYouText.setText(prefs.getString("ThankyouTitleKey", "Thank You"));
        this.amountReceivedText.setText(prefs.getString("AmountReceivedKey", "Total amount received"));
        orderNoText.setText(prefs.getString("InvoiceKey", "Order #") + orderNumber);
        // The paid double becomes text through String.valueOf, so 12.5 becomes "12.5", and is then
        // formatted with the first currency detail, the stored symbol, the decimal places and the
        // number format.
        amountText.setText(AllFunction.formatAmount(String.valueOf(paidAmount), "", false, false, currencyValue[0], true, "", currencySymbol, decimalPlaces, numberFormat));
        // Prefilled with the customer's email from the arguments, or empty if none was passed.
        this.emailEditText.setText(customerEmail);

        this.emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posting runs the scroll on a later pass of the UI thread; fullScroll can move
                // focus, so the field asks for focus again afterwards.
                if (hasFocus) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            emailEditText.requestFocus();
                        }
                    });
                }
            }
        });
    }
}
