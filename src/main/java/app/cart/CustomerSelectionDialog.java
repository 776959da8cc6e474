/*
 * Shows a searchable list of customers in a sized, untitled dialog and sends the user's choice
 * back to a target fragment through its onActivityResult. setupViews reads number-format settings
 * and label text from preferences, loads customers through PeopleDetailStore and gives them to a
 * CustomerSelectionAdapter. When a customer is picked, the adapter's callback sends a RESULT_OK
 * intent and dismisses the dialog, while Cancel and the back key send RESULT_CANCELED. The add
 * button opens the contact screen with request code 900, and a successful return reloads the list;
 * when adding is refused, the target fragment is told through PaywallListener.
 */
package app.cart;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CustomerSelectionAdapter;

import com.evdedor.Customers.ContactActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.classes.PeopleDetailStore;
import com.evdedor.miandroid.R;

import java.util.ArrayList;

public class CustomerSelectionDialog extends DialogFragment {

    /**
     * Set in setupViews from the comma-separated number-format settings and passed to the adapter.
     */
    private String numberFormat = "", decimalPlaces = "", currencySymbol = "";
    /**
     * The key comes from the arguments and goes to the adapter; all three are overwritten when a
     * customer is picked, just before the result is sent.
     */
    private String selectedCustomerPk = "", selectedCustomerName = "", selectedCustomerCurrency = "";
    private SearchView searchView;
    private TextView customerNameHeader, cancelText;
    private ImageView addCustomerImage;
    private RecyclerView customerRecyclerView;
    private CustomerSelectionAdapter customerAdapter;
    private View rootView = null;
    private SharedPreferences prefs;
    private String[] settingValue = {};
    
    /**
     * Time of the last accepted tap on the add button, in elapsedRealtime milliseconds; starting
     * at 0 lets the first tap through.
     */
    private Long mLastClickTime = 0L;
    
    /**
     * Set from the target fragment in onAttach; it stays null when no target is set, and then a
     * refused add does nothing.
     */
    private PaywallListener listener = null;

    /**
     * Opens ContactActivity for a new, blank contact (empty key, contact type 0, active filter,
     * not a detail view); onActivityResult checks for request code 900 to reload the list.
     */
    private void openContactScreen() {
        if (isAdded()) {
            Intent i = new Intent(requireActivity(), ContactActivity.class);
            i.putExtra("peoplePk", "");
            i.putExtra("selectedContactType", "0");
            i.putExtra("statusFilter", requireActivity().getResources().getString(R.string.active));
            i.putExtra("isDetail", false);
            startActivityForResult(i, 900);
        }
    }
    
    /**
     * Queries customers through PeopleDetailStore with fixed filter arguments; used for the first
     * fill and for the reload after a contact is added.
     */
    private ArrayList<PeopleDetail> loadCustomers() {
        PeopleDetailStore store = new PeopleDetailStore();
        return store.loadPeopleDetails(
                getActivity(),
                "1",
                "ALL",
                "unknowncustomer");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isAdded()) {
            try {
                // A missing target casts to a null listener without error; only a target of
                // another type throws.
                listener = (PaywallListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(requireActivity().toString()
                        + " must implement OnArticleSelectedListener");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs only for the contact screen's request code with a success result; it reloads from
        // the store and hides the empty label without checking the new list's size.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            customerAdapter.updateCustomers(loadCustomers());
            rootView.findViewById(R.id.tvNoRecords).setVisibility(View.GONE);
            customerRecyclerView.setVisibility(View.VISIBLE);
        }
    }
    
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CardView view = new CardView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());
        // Outside taps are ignored; the back key cancels and reports RESULT_CANCELED like Cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();

        // Tablets get half the width and three quarters of the height, so 1600 x 2560 px gives 800
        // x 1920. Phones get the width less 160 px and two thirds of the height, so 1080 x 2340 px
        // gives 920 x 1560.
        if (AllFunction.isTablet(requireActivity())) {
            layoutparams.width = width - width / 2;
            layoutparams.height = height - height / 4;
        } else {
            layoutparams.width = width - 160;
            layoutparams.height = height - height / 3;
        }

        dialog.getWindow().setLayout(layoutparams.width, layoutparams.height);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Skipped when no target fragment is set or the fragment is detached, so such a cancel
        // reports nothing.
        if (getTargetFragment() != null && getActivity() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.customer_dialog_fragment_layout, container, false);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        new AllFunction(getActivity());
        // Needs at least three comma-separated parts: index 0 is the currency symbol, 1 the number
        // format and 2 the decimal places.
        settingValue = AllFunction.getNumberFormatSettings().split(",");
        currencySymbol = settingValue[0];
        decimalPlaces = settingValue[2];
        numberFormat = settingValue[1];
        prefs = getActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

        // Bundle.getString gives null for a missing key, so selectedCustomerPk can be null here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedCustomerPk = bundle.getString("selectedCustomerPK");
        }

        this.searchView = rootView.findViewById(R.id.searchView);
        this.addCustomerImage = rootView.findViewById(R.id.imgAddCustomer);
        this.cancelText = rootView.findViewById(R.id.tvCancel);
        this.customerNameHeader = rootView.findViewById(R.id.tvCustomerNameHeader);
        customerRecyclerView = rootView.findViewById(R.id.customerListRecyclerView);
        TextView tvNoRecords = rootView.findViewById(R.id.tvNoRecords);

        // Label text is read from the MI_Pref preferences, falling back to the English literal
        // when a key is absent.
        this.customerNameHeader.setText(this.prefs.getString("CustomerKey", "Customer"));
        this.cancelText.setText(this.prefs.getString("CancelKey", "Cancel"));

        this.cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the host activity's own intent as the data with RESULT_CANCELED; this
                // needs a target fragment and an attached activity.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
                dismiss();
            }
        });

        addCustomerImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps less than 1500 ms after the last accepted one are ignored. For example, if
                // a tap is accepted at 10,000 ms, a tap at 11,200 is dropped and one at 11,600
                // goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime >= 1500) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Blocked only when canAddRecord refuses and trial_taken is set; if either
                    // test fails, the contact screen opens.
                    if (!AllFunction.canAddRecord(requireActivity(), 0, 0, "contact") && prefs.getBoolean("trial_taken", false)) {
                        if (listener != null) {
                            listener.onAddCustomerBlocked();
                        }
                    } else {
                        openContactScreen();
                    }
                }
            }
        });

        // Setup SearchView
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        this.searchView.setQueryHint(prefs.getString("Searchkey", "Search"));
        this.searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String text) {
                // The empty-state check waits 500 ms after filtering and then reads the
                // sizeOfCustomerList count from preferences, not from the adapter, so it depends
                // on that stored count.
                customerAdapter.getFilter().filter(text);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (prefs.getInt("sizeOfCustomerList", 0) > 0) {
                            rootView.findViewById(R.id.tvNoRecords).setVisibility(View.GONE);
                            customerRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            rootView.findViewById(R.id.tvNoRecords).setVisibility(View.VISIBLE);
                            ((TextView) rootView.findViewById(R.id.tvNoRecords)).setText(prefs.getString("NoRecordsKey", "No Records"));
                            customerRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                return true;
            }

            public boolean onQueryTextSubmit(String text) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action; the list already follows each text change.
                return true;
            }
        });

        this.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            public boolean onClose() {
                // On phones the header and add button are hidden while the search field is open
                // and shown again on close; tablets keep them visible.
                if (!AllFunction.isTablet(requireActivity())) {
                    customerNameHeader.setVisibility(View.VISIBLE);
                    addCustomerImage.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        this.searchView.setOnSearchClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!AllFunction.isTablet(requireActivity())) {
                    customerNameHeader.setVisibility(View.GONE);
                    addCustomerImage.setVisibility(View.GONE);
                }
            }
        });

        // Load customers
        ArrayList<PeopleDetail> customerList = loadCustomers();

        customerAdapter = new CustomerSelectionAdapter(
                getActivity(),
                customerList,
                selectedCustomerPk,
                currencySymbol,
                decimalPlaces,
                numberFormat,
                new CustomerSelectionAdapter.CustomerSelectListener() {
                    // Records the picked customer, then sends RESULT_OK with name, key, currency
                    // and tax extras to the target fragment under its request code, and closes the
                    // dialog.
                    @Override
                    public void onCustomerSelected(String customerPk, String customerName, String customerCurrency, String customerTax) {
                        selectedCustomerPk = customerPk;
                        selectedCustomerName = customerName;
                        selectedCustomerCurrency = customerCurrency;
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selectedCustomerName", selectedCustomerName);
                        resultIntent.putExtra("selectedCustomerPK", selectedCustomerPk);
                        resultIntent.putExtra("selectedCustomerCurrency", selectedCustomerCurrency);
                        resultIntent.putExtra("selectedCustomerTax", customerTax);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
                        dismiss();
                    }
                }
        );

        customerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        customerRecyclerView.setAdapter(customerAdapter);

        // Initial empty state: a null or empty list shows the no-records text instead of the list,
        // using INVISIBLE rather than the GONE used after searches.
        if (customerList != null && customerList.size() > 0) {
            tvNoRecords.setVisibility(View.INVISIBLE);
            customerRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoRecords.setVisibility(View.VISIBLE);
            tvNoRecords.setText(prefs.getString("NoRecordsKey", "No Records"));
            customerRecyclerView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Implemented by the target fragment to react when adding a customer is refused.
     */
    interface PaywallListener {
        void onAddCustomerBlocked();
    }
}
