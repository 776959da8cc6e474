/*
 * Collects typed references for the contact_view_overview layout into twenty-nine public fields:
 * MPAndroidChart bar and pie charts, three RecyclerViews, a NestedScrollView, several containers
 * and labels, and the RelativeLayout root. inflate builds the layout and hands its root to bind.
 * bind resolves each id in turn and calls the private constructor only after all succeed, so every
 * field of a returned binding is non-null. The root is reachable twice, through getRoot and
 * through mainLayout, because mainLayout is taken from the root itself and not searched for.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.evdedor.miandroid.R;

public final class ContactOverviewBinding implements ViewBinding {
    /**
     * The same object as mainLayout. Both come from casting the view passed to bind.
     */
    private final RelativeLayout rootView;

    public final BarChart barChart;

    public final FrameLayout chartMainLayout;

    public final RecyclerView contactOverViewRecyclerView;

    public final LinearLayout currencyLayoutGraph;

    public final TextView dateFilterCurrencyGraph;

    public final LinearLayout dateFilterLayoutGraph;

    /**
     * Declared as plain View, so the lookup accepts any view class the layout uses for this id.
     * Callers must cast it to reach methods of a specific type.
     */
    public final View graphView;

    public final ImageView imgChangeChart;

    public final LinearLayout linearRecentActivity;

    public final LinearLayout llActivityFilter;

    public final LinearLayout loaderLayout;

    public final LinearLayout mainGraphLayout;

    /**
     * Not looked up by id. bind assigns the root itself, so this field and getRoot always refer to
     * the same RelativeLayout.
     */
    public final RelativeLayout mainLayout;

    public final LinearLayout mainRecyclerViewLayout;

    public final NestedScrollView nestedScrollView;

    public final PieChart pieChart;

    public final LinearLayout pieChartLayout;

    public final RecyclerView recyclerLegend;

    public final RecyclerView recyclerRecent;

    public final LinearLayout salesFilterLayoutGraph;

    /**
     * Also typed as plain View, like graphView, so only the absence of the view, never its class,
     * makes bind fail.
     */
    public final View summaryView;

    public final TextView tvActivityFilteredName;

    public final TextView tvCurrencyGraph;

    public final TextView tvLoadMore;

    public final TextView tvNoActivityRecordFound;

    public final TextView tvNoRecords;

    public final TextView tvPleaseWait;

    public final TextView tvRecentActivity;

    public final TextView tvSalesHeader;

    /**
     * The order of the arguments must match the call at the end of bind. Many parameters share a
     * type (LinearLayout, TextView, RecyclerView), so two swapped arguments would still compile
     * and bind the wrong view to a field.
     */
    private ContactOverviewBinding(RelativeLayout rootView, BarChart barChart,
            FrameLayout chartMainLayout, RecyclerView contactOverViewRecyclerView,
            LinearLayout currencyLayoutGraph, TextView dateFilterCurrencyGraph,
            LinearLayout dateFilterLayoutGraph, View graphView, ImageView imgChangeChart,
            LinearLayout linearRecentActivity, LinearLayout llActivityFilter,
            LinearLayout loaderLayout, LinearLayout mainGraphLayout, RelativeLayout mainLayout,
            LinearLayout mainRecyclerViewLayout, NestedScrollView nestedScrollView,
            PieChart pieChart, LinearLayout pieChartLayout, RecyclerView recyclerLegend,
            RecyclerView recyclerRecent, LinearLayout salesFilterLayoutGraph, View summaryView,
            TextView tvActivityFilteredName, TextView tvCurrencyGraph, TextView tvLoadMore,
            TextView tvNoActivityRecordFound, TextView tvNoRecords, TextView tvPleaseWait,
            TextView tvRecentActivity, TextView tvSalesHeader) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.chartMainLayout = chartMainLayout;
        this.contactOverViewRecyclerView = contactOverViewRecyclerView;
        this.currencyLayoutGraph = currencyLayoutGraph;
        this.dateFilterCurrencyGraph = dateFilterCurrencyGraph;
        this.dateFilterLayoutGraph = dateFilterLayoutGraph;
        this.graphView = graphView;
        this.imgChangeChart = imgChangeChart;
        this.linearRecentActivity = linearRecentActivity;
        this.llActivityFilter = llActivityFilter;
        this.loaderLayout = loaderLayout;
        this.mainGraphLayout = mainGraphLayout;
        this.mainLayout = mainLayout;
        this.mainRecyclerViewLayout = mainRecyclerViewLayout;
        this.nestedScrollView = nestedScrollView;
        this.pieChart = pieChart;
        this.pieChartLayout = pieChartLayout;
        this.recyclerLegend = recyclerLegend;
        this.recyclerRecent = recyclerRecent;
        this.salesFilterLayoutGraph = salesFilterLayoutGraph;
        this.summaryView = summaryView;
        this.tvActivityFilteredName = tvActivityFilteredName;
        this.tvCurrencyGraph = tvCurrencyGraph;
        this.tvLoadMore = tvLoadMore;
        this.tvNoActivityRecordFound = tvNoActivityRecordFound;
        this.tvNoRecords = tvNoRecords;
        this.tvPleaseWait = tvPleaseWait;
        this.tvRecentActivity = tvRecentActivity;
        this.tvSalesHeader = tvSalesHeader;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate form here; pass null and false to build the layout without a
     * parent. The inflater gets attachToRoot false so that it returns the layout's own root, which
     * bind needs. A parent, if given, only supplies layout params at this step.
     */
    public static ContactOverviewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_view_overview, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in declaration order. Each failed lookup leaves the labeled block with id
     * still set to that view, so the exception always reports the first missing view in this
     * order, even if later ones are missing too.
     */
    public static ContactOverviewBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.barChart;
            // findChildViewById returns a generic type, so the cast to BarChart is unchecked until
            // this assignment. If the view under this id is of another class, a ClassCastException
            // is thrown here rather than the missing-view error.
            final BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) break missingId;

            id = R.id.chartMainLayout;
            final FrameLayout chartMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (chartMainLayout == null) break missingId;

            id = R.id.contactOverViewRecyclerView;
            final RecyclerView contactOverViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactOverViewRecyclerView == null) break missingId;

            id = R.id.currencyLayoutGraph;
            final LinearLayout currencyLayoutGraph = ViewBindings.findChildViewById(rootView, id);
            if (currencyLayoutGraph == null) break missingId;

            id = R.id.dateFilterCurrencyGraph;
            final TextView dateFilterCurrencyGraph = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterCurrencyGraph == null) break missingId;

            id = R.id.dateFilterLayoutGraph;
            final LinearLayout dateFilterLayoutGraph = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterLayoutGraph == null) break missingId;

            id = R.id.graphView;
            // Any view class satisfies this lookup; only a null result leads to the exception.
            final View graphView = ViewBindings.findChildViewById(rootView, id);
            if (graphView == null) break missingId;

            id = R.id.imgChangeChart;
            final ImageView imgChangeChart = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeChart == null) break missingId;

            id = R.id.linearRecentActivity;
            final LinearLayout linearRecentActivity = ViewBindings.findChildViewById(rootView, id);
            if (linearRecentActivity == null) break missingId;

            id = R.id.llActivityFilter;
            final LinearLayout llActivityFilter = ViewBindings.findChildViewById(rootView, id);
            if (llActivityFilter == null) break missingId;

            id = R.id.loaderLayout;
            final LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) break missingId;

            id = R.id.mainGraphLayout;
            final LinearLayout mainGraphLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainGraphLayout == null) break missingId;

            // Cast instead of a lookup, because findChildViewById searches only the views beneath
            // rootView and would never match the root's own id. id is not changed here, so a root
            // of the wrong type fails with a ClassCastException, not with the message below.
            final RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.mainRecyclerViewLayout;
            final LinearLayout mainRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainRecyclerViewLayout == null) break missingId;

            id = R.id.nestedScrollView;
            final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) break missingId;

            // Like barChart, this chart field depends on the layout using the matching chart class
            // under this id. Otherwise the assignment throws a ClassCastException.
            id = R.id.pieChart;
            final PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) break missingId;

            id = R.id.pieChartLayout;
            final LinearLayout pieChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (pieChartLayout == null) break missingId;

            // recyclerLegend, recyclerRecent and contactOverViewRecyclerView are three separate
            // RecyclerView lookups. Each is found by its own id, so their order in the layout does
            // not matter.
            id = R.id.recyclerLegend;
            final RecyclerView recyclerLegend = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLegend == null) break missingId;

            id = R.id.recyclerRecent;
            final RecyclerView recyclerRecent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecent == null) break missingId;

            id = R.id.salesFilterLayoutGraph;
            final LinearLayout salesFilterLayoutGraph = ViewBindings.findChildViewById(rootView, id);
            if (salesFilterLayoutGraph == null) break missingId;

            id = R.id.summaryView;
            final View summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) break missingId;

            id = R.id.tvActivityFilteredName;
            final TextView tvActivityFilteredName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityFilteredName == null) break missingId;

            id = R.id.tvCurrencyGraph;
            final TextView tvCurrencyGraph = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyGraph == null) break missingId;

            id = R.id.tvLoadMore;
            final TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) break missingId;

            id = R.id.tvNoActivityRecordFound;
            final TextView tvNoActivityRecordFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoActivityRecordFound == null) break missingId;

            id = R.id.tvNoRecords;
            final TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecords == null) break missingId;

            id = R.id.tvPleaseWait;
            final TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
            if (tvPleaseWait == null) break missingId;

            id = R.id.tvRecentActivity;
            final TextView tvRecentActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentActivity == null) break missingId;

            // The last lookup. Reaching the constructor call below means all twenty-eight searched
            // views were found.
            id = R.id.tvSalesHeader;
            final TextView tvSalesHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesHeader == null) break missingId;

            // rootView is cast a second time here. It is the same object already held in
            // mainLayout, so the two fields can never differ.
            return new ContactOverviewBinding((RelativeLayout) rootView, barChart, chartMainLayout,
                    contactOverViewRecyclerView, currencyLayoutGraph, dateFilterCurrencyGraph,
                    dateFilterLayoutGraph, graphView, imgChangeChart, linearRecentActivity,
                    llActivityFilter, loaderLayout, mainGraphLayout, mainLayout,
                    mainRecyclerViewLayout, nestedScrollView, pieChart, pieChartLayout,
                    recyclerLegend, recyclerRecent, salesFilterLayoutGraph, summaryView,
                    tvActivityFilteredName, tvCurrencyGraph, tvLoadMore, tvNoActivityRecordFound,
                    tvNoRecords, tvPleaseWait, tvRecentActivity, tvSalesHeader);
        }
        // For example, if only tvSalesHeader is absent, every earlier lookup succeeds, id ends as
        // R.id.tvSalesHeader, and the message ends in id/tvSalesHeader.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
