/*
 * Binds the dashboard fragment layout to typed references, so callers reach its charts, timer
 * controls, shortcut rows, loaders and message views without doing their own id lookups. A caller
 * either inflates the layout through inflate, which may add it to a parent and then calls bind, or
 * hands an existing view tree straight to bind. bind looks up every required child by id, and
 * builds one instance only when all of them are found; the instance's final fields keep those
 * references for its lifetime. The first absent id ends the lookup with a NullPointerException
 * that names it. The root itself is held twice: privately for getRoot, and publicly as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdedor.Utility.MyChronometer;
import com.evdedor.miandroid.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so re-inflating
 * the layout needs a new binding. While an instance stays reachable, it keeps every bound view
 * reachable too.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object again as mainLayout,
   * so both names refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Filled from R.id.barChart. As with every child field, the declared type is the type bind casts
   * the found view to. If the view's class changes in the layout, this type must change with it,
   * or binding fails with a ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Declared as FrameLayout, so the view under R.id.chartMainLayout must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout chartMainLayout;

  @NonNull
  public final LinearLayout currencyLayoutGraph;

  @NonNull
  public final TextView dateFilterCurrencyGraph;

  @NonNull
  public final LinearLayout dateFilterLayoutGraph;

  @NonNull
  public final EditText edtManualTimer;

  /**
   * graphView, summaryView and viewBottom are typed only as View, so any widget class in the
   * layout satisfies their lookups, but callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View graphView;

  @NonNull
  public final ImageView imgCardCompany;

  @NonNull
  public final ImageView imgChangeChart;

  @NonNull
  public final ImageView imgStartTimer;

  @NonNull
  public final ImageView imgStopTimer;

  @NonNull
  public final ImageView imgSuccessTick;

  @NonNull
  public final ImageView imgTimerInfo;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearImgCompany;

  @NonNull
  public final LinearLayout linearImgEstimate;

  @NonNull
  public final LinearLayout linearImgInvoice;

  @NonNull
  public final LinearLayout linearImgOnlinePayment;

  @NonNull
  public final LinearLayout linearImgProduct;

  @NonNull
  public final LinearLayout linearNewCompany;

  @NonNull
  public final LinearLayout linearNewEstimate;

  @NonNull
  public final LinearLayout linearNewInvoice;

  @NonNull
  public final LinearLayout linearNewProduct;

  @NonNull
  public final LinearLayout linearOnlinePayment;

  @NonNull
  public final LinearLayout linearSuccess;

  /**
   * Filled from R.id.ll_hideShow; the field name drops the underscore, so a text search of the
   * layout for the field name will not find it. Its declared type is RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llHideShow;

  /**
   * Filled from R.id.ll_noAccess, with the same underscore-dropping shift between id and field
   * name as llHideShow.
   */
  @NonNull
  public final LinearLayout llNoAccess;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final LinearLayout loaderLayoutPrinter;

  /**
   * The lookup casts to MyChronometer, so the layout must place that class or a subclass of it
   * under R.id.mainChronometer.
   */
  @NonNull
  public final MyChronometer mainChronometer;

  @NonNull
  public final FloatingActionButton mainFloatingButton;

  @NonNull
  public final LinearLayout mainGraphLayout;

  /**
   * Not looked up by id: bind sets it by casting the root view, so it is the very object getRoot
   * returns, not a child of it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mainRecyclerViewLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout pieChartLayout;

  /**
   * recyclerLegend and summaryRecyclerView are only found here; bind attaches nothing to them, so
   * any adapter comes from the caller.
   */
  @NonNull
  public final RecyclerView recyclerLegend;

  @NonNull
  public final LinearLayout salesFilterLayoutGraph;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final View summaryView;

  @NonNull
  public final TextView textCreateNewCompany;

  @NonNull
  public final TextView textCreateNewCompanyDesc;

  @NonNull
  public final TextView textCreateNewInvoice;

  @NonNull
  public final TextView textCreateNewInvoiceDesc;

  @NonNull
  public final TextView textNewEstimate;

  @NonNull
  public final TextView textNewEstimateDesc;

  @NonNull
  public final TextView textNewProduct;

  @NonNull
  public final TextView textNewProductDesc;

  @NonNull
  public final TextView textOnlinePayment;

  @NonNull
  public final TextView textOnlinePaymentDesc;

  @NonNull
  public final TextView textSuccessMsg;

  @NonNull
  public final RelativeLayout timeLogLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout tryForFreeInnerLayout;

  @NonNull
  public final LinearLayout tryForFreeLayout;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCurrencyGraph;

  /**
   * Filled from R.id.tv_noAccess. It is one of three fields, with llHideShow and llNoAccess, whose
   * name differs from its id by a dropped underscore.
   */
  @NonNull
  public final TextView tvNoAccess;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView tvPleaseWaitPrinter;

  @NonNull
  public final TextView tvSalesHeader;

  @NonNull
  public final TextView tvTryForFree;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way an instance is created. Arguments are matched by position,
   * and many neighbours share a type, such as the long runs of TextView and LinearLayout. Swapping
   * two of them in bind would still compile, yet wire a field to the wrong view. The NonNull
   * annotations are not checked here; bind upholds them by calling this only after every lookup
   * has succeeded.
   */
  private DashboardBinding(@NonNull RelativeLayout rootLayout, @NonNull BarChart barChart,
      @NonNull FrameLayout chartMainLayout, @NonNull LinearLayout currencyLayoutGraph,
      @NonNull TextView dateFilterCurrencyGraph, @NonNull LinearLayout dateFilterLayoutGraph,
      @NonNull EditText edtManualTimer, @NonNull View graphView, @NonNull ImageView imgCardCompany,
      @NonNull ImageView imgChangeChart, @NonNull ImageView imgStartTimer,
      @NonNull ImageView imgStopTimer, @NonNull ImageView imgSuccessTick,
      @NonNull ImageView imgTimerInfo, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearImgCompany, @NonNull LinearLayout linearImgEstimate,
      @NonNull LinearLayout linearImgInvoice, @NonNull LinearLayout linearImgOnlinePayment,
      @NonNull LinearLayout linearImgProduct, @NonNull LinearLayout linearNewCompany,
      @NonNull LinearLayout linearNewEstimate, @NonNull LinearLayout linearNewInvoice,
      @NonNull LinearLayout linearNewProduct, @NonNull LinearLayout linearOnlinePayment,
      @NonNull LinearLayout linearSuccess, @NonNull RelativeLayout llHideShow,
      @NonNull LinearLayout llNoAccess, @NonNull LinearLayout loaderLayout,
      @NonNull LinearLayout loaderLayoutPrinter, @NonNull MyChronometer mainChronometer,
      @NonNull FloatingActionButton mainFloatingButton, @NonNull LinearLayout mainGraphLayout,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout mainRecyclerViewLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull PieChart pieChart,
      @NonNull LinearLayout pieChartLayout, @NonNull RecyclerView recyclerLegend,
      @NonNull LinearLayout salesFilterLayoutGraph, @NonNull RecyclerView summaryRecyclerView,
      @NonNull View summaryView, @NonNull TextView textCreateNewCompany,
      @NonNull TextView textCreateNewCompanyDesc, @NonNull TextView textCreateNewInvoice,
      @NonNull TextView textCreateNewInvoiceDesc, @NonNull TextView textNewEstimate,
      @NonNull TextView textNewEstimateDesc, @NonNull TextView textNewProduct,
      @NonNull TextView textNewProductDesc, @NonNull TextView textOnlinePayment,
      @NonNull TextView textOnlinePaymentDesc, @NonNull TextView textSuccessMsg,
      @NonNull RelativeLayout timeLogLayout, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout tryForFreeInnerLayout, @NonNull LinearLayout tryForFreeLayout,
      @NonNull TextView tvButton, @NonNull TextView tvCurrencyGraph, @NonNull TextView tvNoAccess,
      @NonNull TextView tvNoRecords, @NonNull TextView tvPleaseWait,
      @NonNull TextView tvPleaseWaitPrinter, @NonNull TextView tvSalesHeader,
      @NonNull TextView tvTryForFree, @NonNull View viewBottom) {
    // Plain reference copies: no view is changed, so creating a binding has no visible effect on
    // the screen.
    this.rootLayout = rootLayout;
    this.barChart = barChart;
    this.chartMainLayout = chartMainLayout;
    this.currencyLayoutGraph = currencyLayoutGraph;
    this.dateFilterCurrencyGraph = dateFilterCurrencyGraph;
    this.dateFilterLayoutGraph = dateFilterLayoutGraph;
    this.edtManualTimer = edtManualTimer;
    this.graphView = graphView;
    this.imgCardCompany = imgCardCompany;
    this.imgChangeChart = imgChangeChart;
    this.imgStartTimer = imgStartTimer;
    this.imgStopTimer = imgStopTimer;
    this.imgSuccessTick = imgSuccessTick;
    this.imgTimerInfo = imgTimerInfo;
    this.linearBottom = linearBottom;
    this.linearImgCompany = linearImgCompany;
    this.linearImgEstimate = linearImgEstimate;
    this.linearImgInvoice = linearImgInvoice;
    this.linearImgOnlinePayment = linearImgOnlinePayment;
    this.linearImgProduct = linearImgProduct;
    this.linearNewCompany = linearNewCompany;
    this.linearNewEstimate = linearNewEstimate;
    this.linearNewInvoice = linearNewInvoice;
    this.linearNewProduct = linearNewProduct;
    this.linearOnlinePayment = linearOnlinePayment;
    this.linearSuccess = linearSuccess;
    this.llHideShow = llHideShow;
    this.llNoAccess = llNoAccess;
    this.loaderLayout = loaderLayout;
    this.loaderLayoutPrinter = loaderLayoutPrinter;
    this.mainChronometer = mainChronometer;
    this.mainFloatingButton = mainFloatingButton;
    this.mainGraphLayout = mainGraphLayout;
    this.mainLayout = mainLayout;
    this.mainRecyclerViewLayout = mainRecyclerViewLayout;
    this.nestedScrollView = nestedScrollView;
    this.pieChart = pieChart;
    this.pieChartLayout = pieChartLayout;
    this.recyclerLegend = recyclerLegend;
    this.salesFilterLayoutGraph = salesFilterLayoutGraph;
    this.summaryRecyclerView = summaryRecyclerView;
    this.summaryView = summaryView;
    this.textCreateNewCompany = textCreateNewCompany;
    this.textCreateNewCompanyDesc = textCreateNewCompanyDesc;
    this.textCreateNewInvoice = textCreateNewInvoice;
    this.textCreateNewInvoiceDesc = textCreateNewInvoiceDesc;
    this.textNewEstimate = textNewEstimate;
    this.textNewEstimateDesc = textNewEstimateDesc;
    this.textNewProduct = textNewProduct;
    this.textNewProductDesc = textNewProductDesc;
    this.textOnlinePayment = textOnlinePayment;
    this.textOnlinePaymentDesc = textOnlinePaymentDesc;
    this.textSuccessMsg = textSuccessMsg;
    this.timeLogLayout = timeLogLayout;
    this.topLayout = topLayout;
    this.tryForFreeInnerLayout = tryForFreeInnerLayout;
    this.tryForFreeLayout = tryForFreeLayout;
    this.tvButton = tvButton;
    this.tvCurrencyGraph = tvCurrencyGraph;
    this.tvNoAccess = tvNoAccess;
    this.tvNoRecords = tvNoRecords;
    this.tvPleaseWait = tvPleaseWait;
    this.tvPleaseWaitPrinter = tvPleaseWaitPrinter;
    this.tvSalesHeader = tvSalesHeader;
    this.tvTryForFree = tvTryForFree;
    this.viewBottom = viewBottom;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the RelativeLayout without a
   * cast. The result is the same object as mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the dashboard layout and binds it in one call. parent may be null only when
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent from the layout root's attributes, without adding the view yet. With a null parent
    // those params are not generated.
    View root = inflater.inflate(R.layout.dashboard_fragment_layout, parent, false);
    // The view is added before binding; bind's lookups work on the detached tree just as well, so
    // this order is not needed for them.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is handed on unchanged; bind casts it to RelativeLayout, so the layout's
    // root element must be one.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, for example a view already inflated
   * elsewhere. It requires rootView to be a RelativeLayout whose descendants hold a view of the
   * declared type for every id checked below. It returns a binding only when all of them are
   * present, and otherwise throws.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labeled block serves as a one-way exit: every break skips the return and lands on the
    // error code. A full pass of the lookups ends at the return inside the block, so reaching the
    // throw always means some lookup returned null.
    missingId: {
      // id is written before each lookup, so after a break it holds exactly the id that failed.
      // For example, if barChart exists but chartMainLayout does not, id equals
      // R.id.chartMainLayout when the message is built.
      id = R.id.barChart;
      // findChildViewById searches each child subtree of the root in order and returns the first
      // match, or null if none is found. It never matches the root itself. Its generic result is
      // cast to the variable's type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several ids are missing, only the earliest in
      // this order is reported; adding it may then expose the next one.
      id = R.id.chartMainLayout;
      FrameLayout chartMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartMainLayout == null) {
        break missingId;
      }

      id = R.id.currencyLayoutGraph;
      LinearLayout currencyLayoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayoutGraph == null) {
        break missingId;
      }

      id = R.id.dateFilterCurrencyGraph;
      TextView dateFilterCurrencyGraph = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCurrencyGraph == null) {
        break missingId;
      }

      id = R.id.dateFilterLayoutGraph;
      LinearLayout dateFilterLayoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLayoutGraph == null) {
        break missingId;
      }

      id = R.id.edtManualTimer;
      EditText edtManualTimer = ViewBindings.findChildViewById(rootView, id);
      if (edtManualTimer == null) {
        break missingId;
      }

      id = R.id.graphView;
      // Typed as View, so this lookup fails only when the id is absent, never on the view's class.
      View graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.imgCardCompany;
      ImageView imgCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCardCompany == null) {
        break missingId;
      }

      id = R.id.imgChangeChart;
      ImageView imgChangeChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeChart == null) {
        break missingId;
      }

      id = R.id.imgStartTimer;
      ImageView imgStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTimer == null) {
        break missingId;
      }

      id = R.id.imgStopTimer;
      ImageView imgStopTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgStopTimer == null) {
        break missingId;
      }

      id = R.id.imgSuccessTick;
      ImageView imgSuccessTick = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessTick == null) {
        break missingId;
      }

      id = R.id.imgTimerInfo;
      ImageView imgTimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgTimerInfo == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearImgCompany;
      LinearLayout linearImgCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearImgCompany == null) {
        break missingId;
      }

      id = R.id.linearImgEstimate;
      LinearLayout linearImgEstimate = ViewBindings.findChildViewById(rootView, id);
      if (linearImgEstimate == null) {
        break missingId;
      }

      id = R.id.linearImgInvoice;
      LinearLayout linearImgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (linearImgInvoice == null) {
        break missingId;
      }

      id = R.id.linearImgOnlinePayment;
      LinearLayout linearImgOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (linearImgOnlinePayment == null) {
        break missingId;
      }

      id = R.id.linearImgProduct;
      LinearLayout linearImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (linearImgProduct == null) {
        break missingId;
      }

      id = R.id.linearNewCompany;
      LinearLayout linearNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearNewCompany == null) {
        break missingId;
      }

      id = R.id.linearNewEstimate;
      LinearLayout linearNewEstimate = ViewBindings.findChildViewById(rootView, id);
      if (linearNewEstimate == null) {
        break missingId;
      }

      id = R.id.linearNewInvoice;
      LinearLayout linearNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (linearNewInvoice == null) {
        break missingId;
      }

      id = R.id.linearNewProduct;
      LinearLayout linearNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (linearNewProduct == null) {
        break missingId;
      }

      id = R.id.linearOnlinePayment;
      LinearLayout linearOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (linearOnlinePayment == null) {
        break missingId;
      }

      id = R.id.linearSuccess;
      LinearLayout linearSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linearSuccess == null) {
        break missingId;
      }

      id = R.id.ll_hideShow;
      // The id keeps its underscore here while the local variable and field drop it; renaming
      // either side alone breaks the match.
      RelativeLayout llHideShow = ViewBindings.findChildViewById(rootView, id);
      if (llHideShow == null) {
        break missingId;
      }

      id = R.id.ll_noAccess;
      LinearLayout llNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (llNoAccess == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.loaderLayoutPrinter;
      LinearLayout loaderLayoutPrinter = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayoutPrinter == null) {
        break missingId;
      }

      id = R.id.mainChronometer;
      // A plain lookup, like the others; the binding does not start, stop or configure the
      // chronometer.
      MyChronometer mainChronometer = ViewBindings.findChildViewById(rootView, id);
      if (mainChronometer == null) {
        break missingId;
      }

      id = R.id.mainFloatingButton;
      // Material's FloatingActionButton: the layout must use that class or a subclass of it for
      // R.id.mainFloatingButton.
      FloatingActionButton mainFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatingButton == null) {
        break missingId;
      }

      id = R.id.mainGraphLayout;
      LinearLayout mainGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGraphLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since the child search never returns
      // the root. This cast throws ClassCastException for a root of another type, before the
      // remaining ids are checked, and it cannot break out of the block.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainRecyclerViewLayout;
      LinearLayout mainRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The search reaches any depth, so views nested inside this scroll view are found by the
      // same call as direct children of the root.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChartLayout;
      LinearLayout pieChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLegend;
      // Searched like the others; a RecyclerView's item views are not part of this lookup, only
      // the RecyclerView itself.
      RecyclerView recyclerLegend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLegend == null) {
        break missingId;
      }

      id = R.id.salesFilterLayoutGraph;
      LinearLayout salesFilterLayoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (salesFilterLayoutGraph == null) {
        break missingId;
      }

      id = R.id.summaryRecyclerView;
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.textCreateNewCompany;
      TextView textCreateNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNewCompany == null) {
        break missingId;
      }

      id = R.id.textCreateNewCompanyDesc;
      TextView textCreateNewCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNewCompanyDesc == null) {
        break missingId;
      }

      id = R.id.textCreateNewInvoice;
      TextView textCreateNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNewInvoice == null) {
        break missingId;
      }

      id = R.id.textCreateNewInvoiceDesc;
      TextView textCreateNewInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNewInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.textNewEstimate;
      TextView textNewEstimate = ViewBindings.findChildViewById(rootView, id);
      if (textNewEstimate == null) {
        break missingId;
      }

      id = R.id.textNewEstimateDesc;
      TextView textNewEstimateDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNewEstimateDesc == null) {
        break missingId;
      }

      id = R.id.textNewProduct;
      TextView textNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (textNewProduct == null) {
        break missingId;
      }

      id = R.id.textNewProductDesc;
      TextView textNewProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNewProductDesc == null) {
        break missingId;
      }

      id = R.id.textOnlinePayment;
      TextView textOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (textOnlinePayment == null) {
        break missingId;
      }

      id = R.id.textOnlinePaymentDesc;
      TextView textOnlinePaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOnlinePaymentDesc == null) {
        break missingId;
      }

      id = R.id.textSuccessMsg;
      TextView textSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessMsg == null) {
        break missingId;
      }

      id = R.id.timeLogLayout;
      RelativeLayout timeLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLogLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tryForFreeInnerLayout;
      LinearLayout tryForFreeInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryForFreeInnerLayout == null) {
        break missingId;
      }

      id = R.id.tryForFreeLayout;
      LinearLayout tryForFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryForFreeLayout == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvCurrencyGraph;
      TextView tvCurrencyGraph = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyGraph == null) {
        break missingId;
      }

      id = R.id.tv_noAccess;
      // Uses the underscored id R.id.tv_noAccess, which differs from the field name tvNoAccess.
      TextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tvPleaseWaitPrinter;
      TextView tvPleaseWaitPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWaitPrinter == null) {
        break missingId;
      }

      id = R.id.tvSalesHeader;
      TextView tvSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesHeader == null) {
        break missingId;
      }

      id = R.id.tvTryForFree;
      TextView tvTryForFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTryForFree == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // The last required lookup; once it passes, every variable handed to the constructor below
      // is non-null.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and is the same object as mainLayout;
      // the argument order must follow the constructor's parameter list exactly.
      return new DashboardBinding((RelativeLayout) rootView, barChart, chartMainLayout,
          currencyLayoutGraph, dateFilterCurrencyGraph, dateFilterLayoutGraph, edtManualTimer,
          graphView, imgCardCompany, imgChangeChart, imgStartTimer, imgStopTimer, imgSuccessTick,
          imgTimerInfo, linearBottom, linearImgCompany, linearImgEstimate, linearImgInvoice,
          linearImgOnlinePayment, linearImgProduct, linearNewCompany, linearNewEstimate,
          linearNewInvoice, linearNewProduct, linearOnlinePayment, linearSuccess, llHideShow,
          llNoAccess, loaderLayout, loaderLayoutPrinter, mainChronometer, mainFloatingButton,
          mainGraphLayout, mainLayout, mainRecyclerViewLayout, nestedScrollView, pieChart,
          pieChartLayout, recyclerLegend, salesFilterLayoutGraph, summaryRecyclerView, summaryView,
          textCreateNewCompany, textCreateNewCompanyDesc, textCreateNewInvoice,
          textCreateNewInvoiceDesc, textNewEstimate, textNewEstimateDesc, textNewProduct,
          textNewProductDesc, textOnlinePayment, textOnlinePaymentDesc, textSuccessMsg,
          timeLogLayout, topLayout, tryForFreeInnerLayout, tryForFreeLayout, tvButton,
          tvCurrencyGraph, tvNoAccess, tvNoRecords, tvPleaseWait, tvPleaseWaitPrinter,
          tvSalesHeader, tvTryForFree, viewBottom);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, such as one ending in id/chartMainLayout, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name, so a layout and binding that disagree fail
    // at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
