/*
 * Lists the available discounts and forwards each one the user taps to the hosting activity.
 * setupViews reads number-format settings and loads the discounts through DiscountLoader. It then
 * builds a DiscountAdapter whose select callback casts the activity to DiscountSelectionHost and
 * calls toggleDiscount, so the host activity must implement that interface.
 */
package app.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DiscountAdapter;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.DiscountLoader;
import com.evdedor.classes.ParcelableRecord;
import com.evdedor.miandroid.R;

import com.evdedor.orderdialogs.DiscountSelectionHost;

import java.util.ArrayList;

public class DiscountSelectionFragment extends Fragment implements View.OnClickListener {

    private DiscountAdapter discountAdapter;
    private RecyclerView discountRecyclerView;
    private ArrayList<ParcelableRecord> discounts;
    View rootView = null;
    
    /**
     * Replaces the discounts field with the records DiscountLoader returns for an empty filter;
     * this must run before the adapter is built from that list.
     */
    private void loadDiscounts() {
        DiscountLoader loader = new DiscountLoader();
        discounts = loader.loadTaxes(getActivity(), "");
    }

    /**
     * Left empty; because mainLayout registers it, taps on that layout are taken and do nothing.
     */
    public void onClick(View v) {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.discount_selection_fragment_layout, container, false);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // The settings are in this order: currency symbol, number format, then decimal places;
        // fewer than three parts makes the index 2 read throw.
        String[] settingValue = AllFunction.getNumberFormatSettings().split(",");
        String currencySymbol = settingValue[0];
        String decimalPlaces = settingValue[2];
        String numberFormat = settingValue[1];


        discountRecyclerView = rootView.findViewById(R.id.discountRecyclerView);
        LinearLayout mainLayout = rootView.findViewById(R.id.mainLayout);

        mainLayout.setOnClickListener(this);

        loadDiscounts();

        discountAdapter = new DiscountAdapter(getActivity(), discounts, true, false, currencySymbol, numberFormat, decimalPlaces, new DiscountAdapter.OnDiscountSelectListener() {
            @Override
            public void onSelect(ParcelableRecord discount) {
                ((DiscountSelectionHost) getActivity()).toggleDiscount(discount);
            }
        }, null);

        discountRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        discountRecyclerView.setAdapter(discountAdapter);
    }
}
