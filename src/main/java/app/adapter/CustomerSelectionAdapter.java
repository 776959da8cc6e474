/*
 * Shows a filterable RecyclerView list of customers. Each row shows the customer's address lines
 * and the amounts still owed, grouped by currency. getFilter narrows the full customers list into
 * filteredCustomers, which getItemCount and onBindViewHolder read, and updateCustomers replaces
 * both lists. Each bind loads that customer's invoices through InvoiceDetailLoader, skips drafts,
 * sums total minus paid per currency and formats the sums with AllFunction. The row whose id
 * matches selectedId is highlighted, and a tap hands the customer's id, header text, reference
 * number and zip code to CustomerSelectListener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.InvoiceDetailLoader;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.miandroid.R;
import constants.AppConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class CustomerSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * customerNames and customerTotals are rebuilt from scratch in each onBindViewHolder call, so
     * they only ever hold the currencies of the row bound last.
     */
    private ArrayList<String> customerNames;
    private Activity activity;
    /**
     * Compared case-insensitively with each customer's pk. It is set only in the constructor, so
     * tapping a row does not move the highlight within this adapter.
     */
    private String selectedId;
    private CustomerSelectListener listener;

    /**
     * These locale parts and the display symbol are passed to formatAmount and
     * AllFunction.formatCurrency for every amount shown.
     */
    private String countryCode = "";

    private String languageCode = "";
    private String currencySymbol = "";

    /**
     * customers is the unfiltered source the filter searches, and filteredCustomers is what is
     * displayed. The constructor points both at the caller's list, and publishResults later swaps
     * in the filter's new list.
     */
    private ArrayList<PeopleDetail> customers, filteredCustomers;

    private InvoiceDetailLoader loader;
    private ArrayList<BillingDetails> orders;
    private ArrayList<Double> customerTotals;
    /**
     * Unlike customerNames and customerTotals, these two parallel lists are created once in the
     * constructor and added to on every bind. They sum each currency over all binds so far, and a
     * row counts again each time it is rebound.
     */
    private ArrayList<String> uniqueNames;
    private ArrayList<Double> uniqueTotals;
    private SharedPreferences preferences;

    public CustomerSelectionAdapter(Activity activity,
                                    ArrayList<PeopleDetail> customerArray,
                                    String selectedId,
                                    String currencySymbol,
                                                String languageCode,
                                                String countryCode,
                                    CustomerSelectListener listener) {

            this.activity = activity;
            this.customers = this.filteredCustomers = customerArray;
            this.listener = listener;
            this.selectedId = selectedId;
            this.countryCode = countryCode;
            this.languageCode = languageCode;
            this.currencySymbol = currencySymbol;
            this.loader = new InvoiceDetailLoader();
            this.orders = new ArrayList<>();
            // The "MI_Pref" file supplies the localized draft label used to skip orders, and it
            // receives the size of the filtered list.
            this.preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
            this.uniqueNames = new ArrayList<>();
            this.uniqueTotals = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // filteredCustomers is reassigned only on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<PeopleDetail> filteredList = new ArrayList<>();
                // Matching is a case-insensitive substring search on street, then addressLine2,
                // then district, and the else-if chain adds each customer at most once. An empty
                // query keeps every customer, since any string contains the empty string. For
                // example, "main" keeps a customer whose street is "12 Main St".
                for (PeopleDetail customer : customers) {
                    // addressLine2 and district are dereferenced without null checks, so a null one
                    // throws while filtering. The combined string repeats
                    // addressLine2, so a query spanning district and addressLine2 also matches.
                    if (customer.getStreet() != null && customer.getStreet().toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filteredList.add(customer);
                    else if (customer.getAddressLine2().toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filteredList.add(customer);
                    else if (customer.getDistrict().toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filteredList.add(customer);
                    else if (((customer.getStreet() != null ? customer.getStreet().toLowerCase() : "") + " " + customer.getAddressLine2().toLowerCase() + " " + customer.getDistrict().toLowerCase() + " " + customer.getAddressLine2().toLowerCase()).contains(charSequence.toString().toLowerCase()))
                        filteredList.add(customer);
                }

                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering always stores an
                // ArrayList<PeopleDetail>.
                filteredCustomers = (ArrayList<PeopleDetail>) filterResults.values;
                // The visible count is saved under "sizeOfCustomerList" each time a result is
                // published. updateCustomers does not write it.
                preferences.edit().putInt("sizeOfCustomerList", filteredCustomers.size()).apply();
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which is the full list until a filter result is published.
        return filteredCustomers.size();
    }

    /**
     * The amount as Double.parseDouble reads it back, to four decimals ("27.5" for 27,50 due; the row
     * shows it in the company's decimals). Amounts counted as zero format as "0".
     */
    public String formatAmount(double amount) {

        DecimalFormat decimalFormat;
        // The locale-specific symbols (but for the decimal point) can produce a string that
        // Double.parseDouble cannot read. The callers catch that NumberFormatException and skip the order.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(new Locale(languageCode, countryCode));
        otherSymbols.setDecimalSeparator('.');
        // "#.####" keeps at most four fraction digits and uses no grouping. For example, 3.14159
        // becomes "3.1416" and 1234.5 stays "1234.5" rather than "1,234.5".
        decimalFormat = new DecimalFormat("#.####",otherSymbols);
        // Whole amounts format as "60" rather than "60.".
        decimalFormat.setDecimalSeparatorAlwaysShown(false);

        return AllFunction.isZeroAmount(amount)
                ? decimalFormat.format(0)
                : decimalFormat.format(amount);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
            PeopleDetail customer = filteredCustomers.get(position);
            // The shared AppConstants.isLoadingDetails flag is true only while loadInvoiceDetails
            // runs. The load is synchronous and repeats on every bind, including rebinds after
            // scrolling.
            AppConstants.isLoadingDetails = true;
            orders = loader.loadInvoiceDetails(activity, customer.getPk() ,"", "", "PEOPLE", "", "", 0);
            AppConstants.isLoadingDetails = false;
            // Fresh lists on each bind keep a recycled view from showing another customer's
            // totals.
            customerNames = new ArrayList<>();
            customerTotals = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                // Orders whose status (tagline) equals the localized draft label are excluded from the
                // totals.
                if (!orders.get(i).tagline.equals(preferences.getString("DraftKey", "Draft"))) {
                    // customerNames and customerTotals are parallel lists keyed by the currency
                    // string, rebuilt for each row. Each amount is the total (numberPrefix) minus the
                    // amount paid (terms), kept to four decimals by formatAmount.
                    if (customerNames.contains(orders.get(i).currency)) {
                        // A name is added only when absent, so at most one index matches and each
                        // order is added once. For example, USD 100 total with 40 paid, USD 50
                        // with 0 paid, and EUR 20 with 20 paid give names [USD, EUR] and totals
                        // [110.0, 0.0].
                        for (int j = 0; j < customerNames.size(); j++) {
                            if (customerNames.get(j).equals(orders.get(i).currency)) {
                                try {
                                    customerTotals.set(j, customerTotals.get(j) + Double.parseDouble(formatAmount(Double.parseDouble(orders.get(i).numberPrefix) - Double.parseDouble(orders.get(i).terms))));
                                } catch (NumberFormatException e) {
                                    // An order whose total or paid value Double.parseDouble
                                    // rejects is skipped; the loop continues with the remaining
                                    // orders.
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        try {
                            // The name is added only after its total is, so the indexes of the two
                            // lists stay lined up.
                            customerTotals.add(Double.parseDouble(formatAmount(Double.parseDouble(orders.get(i).numberPrefix) - Double.parseDouble(orders.get(i).terms))));
                            customerNames.add(orders.get(i).currency);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // Same grouping as above, but into the adapter-wide lists that are never
                    // reset.
                    if (uniqueNames.contains(orders.get(i).currency)) {
                        for (int j = 0; j < uniqueNames.size(); j++) {
                            if (uniqueNames.get(j).equals(orders.get(i).currency)) {
                                try {
                                    uniqueTotals.set(j, uniqueTotals.get(j) + Double.parseDouble(formatAmount(Double.parseDouble(orders.get(i).numberPrefix) - Double.parseDouble(orders.get(i).terms))));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        try {
                            uniqueTotals.add(Double.parseDouble(formatAmount(Double.parseDouble(orders.get(i).numberPrefix) - Double.parseDouble(orders.get(i).terms))));
                            uniqueNames.add(orders.get(i).currency);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            StringBuilder amounts = new StringBuilder();
            for (int i = 0; i < customerNames.size(); i++) {
                // The first part returned by splitCurrency is used as the symbol. Each currency's
                // text is followed by a space, and the trailing space is trimmed before display.
                String currencySymbols = AllFunction.splitCurrency(customerNames.get(i))[0];
                // Guards the index, in case the totals list is shorter than the names list.
                if (customerTotals.size() > i) {
                    amounts.append(AllFunction.formatCurrency(String.valueOf(customerTotals.get(i)), "", false, false, currencySymbols, true, "", currencySymbol, languageCode, countryCode)).append(" ");
                }
            }
            // A zero amount is shown when the customer has no non-draft orders, or when all of
            // them failed to parse. Its currency then comes from referenceNo, the same value the
            // click passes as the currency.
            if (amounts.length() == 0) {
                String currencySymbols = AllFunction.splitCurrency(customer.getReferenceNo())[0];
                amounts.append(AllFunction.formatCurrency(String.valueOf(0), "", false, false, currencySymbols, true, "", currencySymbol, languageCode, countryCode).trim());
            }

            customerViewHolder.amountText.setText(amounts.toString().trim());

            // When street is blank, addressLine2 and district move up into the header and the
            // second line is hidden. Otherwise street is the header, and the second line shows
            // addressLine2 and district unless both are blank.
            if (customer.getStreet() == null || customer.getStreet().trim().equals("")) {
                customerViewHolder.headerText.setText(customer.getAddressLine2().trim() + " " + customer.getDistrict().trim());
                customerViewHolder.nameText.setVisibility(View.GONE);
            } else {
                customerViewHolder.headerText.setText(customer.getStreet().trim());
                if (customer.getAddressLine2().trim().equalsIgnoreCase("") && customer.getDistrict().trim().equalsIgnoreCase("")) {
                    customerViewHolder.nameText.setVisibility(View.GONE);
                } else {
                    customerViewHolder.nameText.setVisibility(View.VISIBLE);
                    customerViewHolder.nameText.setText(customer.getAddressLine2().trim() + " " + customer.getDistrict().trim());
                }
            }

            if (customer.getPk().equalsIgnoreCase(selectedId)) {
                // Both branches set a color because row views are recycled and would otherwise
                // keep a previous row's highlight.
                customerViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.selected_background));
            } else {
                customerViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
            // Each bind sets a new listener that captures this row's customer. The name passed is
            // the header text, so it is the street or, when that is blank, addressLine2 and
            // district.
            customerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCustomerSelected(customer.getPk(), customerViewHolder.headerText.getText().toString(), customer.getReferenceNo(), customer.getZipCode());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_selection_pos_adapter, parent, false);
        return new CustomerViewHolder(view);
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView nameText;
        public TextView amountText;

        public CustomerViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.tvCustomerNameHeader);
            nameText = view.findViewById(R.id.tvCustomerName);
            amountText = view.findViewById(R.id.tvPrice);
        }
    }

    public void updateCustomers(ArrayList<PeopleDetail> customers) {
        // Copies into two new lists, so later filtering never touches the caller's list. Any
        // earlier filter result is dropped until the filter runs again.
        this.customers = new ArrayList<>();
        this.filteredCustomers = new ArrayList<>();
        this.filteredCustomers.addAll(customers);
        this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    public interface CustomerSelectListener {
        void onCustomerSelected(String customerId, String customerName, String currency, String location);
    }
}
