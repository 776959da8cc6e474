/*
 * Gives typed access to the views of order_detail_layout, whose root must be a LinearLayout.
 * inflate creates the tree and hands it to bind. bind resolves each required child in a fixed
 * order and throws on the first one missing, naming it; only when all are found does the private
 * constructor store them. Three title TextViews are looked up inside the constructor instead, and
 * bind never checks them. The getters at the end search from the root on every call rather than
 * reading fields, so nothing checks their views when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evdedor.Utility.AutoResizeTextView;
import com.evdedor.miandroid.R;

/**
 * Binding class for order_detail_layout
 * This class provides type-safe access to view elements in the order detail layout
 */
public final class OrderDetailBinding implements ViewBinding {
    
    /**
     * The view that bind received, cast to LinearLayout. getRoot returns it, and both the
     * constructor's extra lookups and every getter at the end search from it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    // Views in order_detail_layout
    @NonNull public final RecyclerView discountRecyclerView;
    /**
     * Each field from here on is final and set once in the constructor from a view that bind has
     * already checked. A binding therefore never changes which view a field refers to, even if the
     * tree is changed later.
     */
    @NonNull public final LinearLayout dueLayout;
    @NonNull public final ImageView imgBack;
    @NonNull public final ImageView imgFilterAction;
    /**
     * Fields with and without a Phone, Tab, Tablet or Wp suffix are separate views with their own
     * ids. bind requires every one of them, so the layout must contain both members of each such
     * group at once.
     */
    @NonNull public final LinearLayout layoutPayAmount;
    @NonNull public final LinearLayout layoutPayAmountPhone;
    @NonNull public final LinearLayout layoutPhone;
    @NonNull public final RelativeLayout layoutReturn;
    @NonNull public final RelativeLayout layoutReturnPhone;
    @NonNull public final RelativeLayout layoutSendReceipt;
    @NonNull public final RelativeLayout layoutSendReceiptPhone;
    @NonNull public final RelativeLayout layoutSendReceiptWp;
    @NonNull public final RelativeLayout layoutSendReceiptWpTab;
    @NonNull public final LinearLayout layoutTablet;
    /**
     * Typed as the androidx NestedScrollView. If the view under R.id.nestedScrollView is another
     * class, bind fails with a ClassCastException, not the missing-view message.
     */
    @NonNull public final NestedScrollView nestedScrollView;
    /**
     * orderDetailRecyclerView, taxRecyclerView and discountRecyclerView are only located by this
     * class. It sets no adapter or layout manager on them, so whoever uses the binding has to
     * attach those.
     */
    @NonNull public final RecyclerView orderDetailRecyclerView;
    @NonNull public final LinearLayout paidLayout;
    @NonNull public final LinearLayout returnLayout;
    @NonNull public final LinearLayout subTotalLayout;
    @NonNull public final RelativeLayout summaryLayout;
    @NonNull public final RecyclerView taxRecyclerView;
    @NonNull public final LinearLayout totalLayout;
    /**
     * SubTotalTitle, SummaryTitle and TotalTitle are not constructor parameters, and bind does not
     * check them. The constructor fills them by searching the root directly, so their presence is
     * never verified.
     */
    @NonNull public final TextView SubTotalTitle;
    @NonNull public final TextView SummaryTitle;
    @NonNull public final TextView TotalTitle;
    @NonNull public final TextView tvCustomerName;
    @NonNull public final TextView tvDue;
    @NonNull public final TextView tvDueValue;
    @NonNull public final TextView tvItems;
    @NonNull public final TextView tvOrderDateHeader;
    @NonNull public final TextView tvOrderNo;
    @NonNull public final TextView tvOrderNumberHeader;
    @NonNull public final TextView tvOrderTotalHeader;
    @NonNull public final TextView tvPaid;
    @NonNull public final TextView tvPaidValue;
    @NonNull public final TextView tvPayAmount;
    @NonNull public final TextView tvPayAmountPhone;
    @NonNull public final TextView tvPayAmountValue;
    @NonNull public final TextView tvPayAmountValuePhone;
    @NonNull public final TextView tvPaymentTypeHeader;
    @NonNull public final TextView tvReturnLabel;
    @NonNull public final TextView tvReturnOrExchange;
    /**
     * Declared as AutoResizeTextView rather than TextView. The view with this id must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull public final com.evdedor.Utility.AutoResizeTextView tvReturnOrExchangePhone;
    @NonNull public final TextView tvReturnValue;
    @NonNull public final TextView tvSendReceipt;
    /**
     * Like tvReturnOrExchangePhone, this field and tvSendReceiptWp require AutoResizeTextView
     * instances under their ids.
     */
    @NonNull public final com.evdedor.Utility.AutoResizeTextView tvSendReceiptPhone;
    @NonNull public final com.evdedor.Utility.AutoResizeTextView tvSendReceiptWp;
    /**
     * A plain TextView, unlike tvSendReceiptWp above it. The two ids cannot trade view classes in
     * the layout without bind failing on the cast.
     */
    @NonNull public final TextView tvSendReceiptWpTab;
    @NonNull public final TextView tvSubTotal;
    @NonNull public final TextView tvSubTotalValue;
    @NonNull public final TextView tvSummaryTotal;
    @NonNull public final TextView tvTotal;
    @NonNull public final TextView tvTotalValue;
    /**
     * viewSpacePhone through viewTotal are typed as plain View, so a view of any class under these
     * ids is accepted.
     */
    @NonNull public final View viewSpacePhone;
    @NonNull public final View viewSpaceTablet;
    @NonNull public final View viewSummary;
    @NonNull public final View viewSummaryTotal;
    @NonNull public final View viewTotal;
    
    /**
     * Private; bind is the only caller and passes the views in exactly this order. Many
     * neighbouring parameters share a type, so moving one here or in bind without the other still
     * compiles but wires the wrong view to a field.
     */
    private OrderDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView discountRecyclerView,
            @NonNull LinearLayout dueLayout,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgFilterAction,
            @NonNull LinearLayout layoutPayAmount,
            @NonNull LinearLayout layoutPayAmountPhone,
            @NonNull LinearLayout layoutPhone,
            @NonNull RelativeLayout layoutReturn,
            @NonNull RelativeLayout layoutReturnPhone,
            @NonNull RelativeLayout layoutSendReceipt,
            @NonNull RelativeLayout layoutSendReceiptPhone,
            @NonNull RelativeLayout layoutSendReceiptWp,
            @NonNull RelativeLayout layoutSendReceiptWpTab,
            @NonNull LinearLayout layoutTablet,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView orderDetailRecyclerView,
            @NonNull LinearLayout paidLayout,
            @NonNull LinearLayout returnLayout,
            @NonNull LinearLayout subTotalLayout,
            @NonNull RelativeLayout summaryLayout,
            @NonNull RecyclerView taxRecyclerView,
            @NonNull LinearLayout totalLayout,
            @NonNull TextView tvCustomerName,
            @NonNull TextView tvDue,
            @NonNull TextView tvDueValue,
            @NonNull TextView tvItems,
            @NonNull TextView tvOrderDateHeader,
            @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderNumberHeader,
            @NonNull TextView tvOrderTotalHeader,
            @NonNull TextView tvPaid,
            @NonNull TextView tvPaidValue,
            @NonNull TextView tvPayAmount,
            @NonNull TextView tvPayAmountPhone,
            @NonNull TextView tvPayAmountValue,
            @NonNull TextView tvPayAmountValuePhone,
            @NonNull TextView tvPaymentTypeHeader,
            @NonNull TextView tvReturnLabel,
            @NonNull TextView tvReturnOrExchange,
            @NonNull com.evdedor.Utility.AutoResizeTextView tvReturnOrExchangePhone,
            @NonNull TextView tvReturnValue,
            @NonNull TextView tvSendReceipt,
            @NonNull com.evdedor.Utility.AutoResizeTextView tvSendReceiptPhone,
            @NonNull com.evdedor.Utility.AutoResizeTextView tvSendReceiptWp,
            @NonNull TextView tvSendReceiptWpTab,
            @NonNull TextView tvSubTotal,
            @NonNull TextView tvSubTotalValue,
            @NonNull TextView tvSummaryTotal,
            @NonNull TextView tvTotal,
            @NonNull TextView tvTotalValue,
            @NonNull View viewSpacePhone,
            @NonNull View viewSpaceTablet,
            @NonNull View viewSummary,
            @NonNull View viewSummaryTotal,
            @NonNull View viewTotal) {
        // rootView must be set before the three lookups below, because they search from it.
        this.rootView = rootView;
        // Unlike ViewBindings.findChildViewById in bind, View.findViewById also tests the root
        // itself and then returns the first match in the subtree. An absent id raises no error at
        // this point.
        this.TotalTitle = rootView.findViewById(com.evdedor.miandroid.R.id.TotalTitle);
        this.SummaryTitle = rootView.findViewById(com.evdedor.miandroid.R.id.SummaryTitle);
        this.SubTotalTitle = rootView.findViewById(com.evdedor.miandroid.R.id.SubTotalTitle);
        // From here on every field is a direct copy of a parameter that bind has already found
        // non-null.
        this.discountRecyclerView = discountRecyclerView;
        this.dueLayout = dueLayout;
        this.imgBack = imgBack;
        this.imgFilterAction = imgFilterAction;
        this.layoutPayAmount = layoutPayAmount;
        this.layoutPayAmountPhone = layoutPayAmountPhone;
        this.layoutPhone = layoutPhone;
        this.layoutReturn = layoutReturn;
        this.layoutReturnPhone = layoutReturnPhone;
        this.layoutSendReceipt = layoutSendReceipt;
        this.layoutSendReceiptPhone = layoutSendReceiptPhone;
        this.layoutSendReceiptWp = layoutSendReceiptWp;
        this.layoutSendReceiptWpTab = layoutSendReceiptWpTab;
        this.layoutTablet = layoutTablet;
        this.nestedScrollView = nestedScrollView;
        this.orderDetailRecyclerView = orderDetailRecyclerView;
        this.paidLayout = paidLayout;
        this.returnLayout = returnLayout;
        this.subTotalLayout = subTotalLayout;
        this.summaryLayout = summaryLayout;
        this.taxRecyclerView = taxRecyclerView;
        this.totalLayout = totalLayout;
        this.tvCustomerName = tvCustomerName;
        this.tvDue = tvDue;
        this.tvDueValue = tvDueValue;
        this.tvItems = tvItems;
        this.tvOrderDateHeader = tvOrderDateHeader;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNumberHeader = tvOrderNumberHeader;
        this.tvOrderTotalHeader = tvOrderTotalHeader;
        this.tvPaid = tvPaid;
        this.tvPaidValue = tvPaidValue;
        this.tvPayAmount = tvPayAmount;
        this.tvPayAmountPhone = tvPayAmountPhone;
        this.tvPayAmountValue = tvPayAmountValue;
        this.tvPayAmountValuePhone = tvPayAmountValuePhone;
        this.tvPaymentTypeHeader = tvPaymentTypeHeader;
        this.tvReturnLabel = tvReturnLabel;
        this.tvReturnOrExchange = tvReturnOrExchange;
        this.tvReturnOrExchangePhone = tvReturnOrExchangePhone;
        this.tvReturnValue = tvReturnValue;
        this.tvSendReceipt = tvSendReceipt;
        this.tvSendReceiptPhone = tvSendReceiptPhone;
        this.tvSendReceiptWp = tvSendReceiptWp;
        this.tvSendReceiptWpTab = tvSendReceiptWpTab;
        this.tvSubTotal = tvSubTotal;
        this.tvSubTotalValue = tvSubTotalValue;
        this.tvSummaryTotal = tvSummaryTotal;
        this.tvTotal = tvTotal;
        this.tvTotalValue = tvTotalValue;
        this.viewSpacePhone = viewSpacePhone;
        this.viewSpaceTablet = viewSpaceTablet;
        this.viewSummary = viewSummary;
        this.viewSummaryTotal = viewSummaryTotal;
        this.viewTotal = viewTotal;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root object on every call. It is the view passed to bind, not a copy.
        return rootView;
    }
    
    @NonNull
    public static OrderDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root's layout params can be resolved against it. Attaching
        // is left to the step below, because passing true here would return parent instead of the
        // inflated root.
        View root = inflater.inflate(
            com.evdedor.miandroid.R.layout.order_detail_layout, 
            parent, 
            false);
        // addView is called on parent, so parent must be non-null whenever attachToParent is true,
        // despite the @Nullable on the parameter.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws while the tree is
        // already in parent.
        return bind(root);
    }
    
    /**
     * Works for any tree of this layout, whether it came from inflate or was inflated elsewhere.
     * The binding keeps references to the found views and reads nothing from them.
     */
    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its resource name
        int id;
        // The labeled block is left early only by break, with id still holding the failing lookup.
        // The block ends in a return, so control never falls out of it normally.
        missingId: {
            // The order of these checks decides what is reported when several views are absent.
            // For example, if both dueLayout and viewTotal are missing, the message names
            // dueLayout only.
            id = R.id.discountRecyclerView;
            // findChildViewById searches the root's children and their subtrees, not the root view
            // itself. A root carrying one of these ids therefore does not satisfy the check.
            RecyclerView discountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (discountRecyclerView == null) {
                break missingId;
            }
            
            // Each step has the same shape: set id, look it up, break on null. A new required view
            // needs all three lines plus a matching constructor parameter and argument.
            id = R.id.dueLayout;
            LinearLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
            if (dueLayout == null) {
                break missingId;
            }
            
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            
            id = R.id.imgFilterAction;
            ImageView imgFilterAction = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterAction == null) {
                break missingId;
            }
            
            id = R.id.layoutPayAmount;
            LinearLayout layoutPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayAmount == null) {
                break missingId;
            }
            
            id = R.id.layoutPayAmountPhone;
            LinearLayout layoutPayAmountPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayAmountPhone == null) {
                break missingId;
            }
            
            id = R.id.layoutPhone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }
            
            // The layoutReturn and layoutSendReceipt group is typed as RelativeLayout. Changing
            // those views to another container class in the layout makes bind throw at these
            // assignments.
            id = R.id.layoutReturn;
            RelativeLayout layoutReturn = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturn == null) {
                break missingId;
            }
            
            id = R.id.layoutReturnPhone;
            RelativeLayout layoutReturnPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturnPhone == null) {
                break missingId;
            }
            
            id = R.id.layoutSendReceipt;
            RelativeLayout layoutSendReceipt = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendReceipt == null) {
                break missingId;
            }
            
            id = R.id.layoutSendReceiptPhone;
            RelativeLayout layoutSendReceiptPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendReceiptPhone == null) {
                break missingId;
            }
            
            id = R.id.layoutSendReceiptWp;
            RelativeLayout layoutSendReceiptWp = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendReceiptWp == null) {
                break missingId;
            }
            
            id = R.id.layoutSendReceiptWpTab;
            RelativeLayout layoutSendReceiptWpTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendReceiptWpTab == null) {
                break missingId;
            }
            
            id = R.id.layoutTablet;
            LinearLayout layoutTablet = ViewBindings.findChildViewById(rootView, id);
            if (layoutTablet == null) {
                break missingId;
            }
            
            // Each found view is cast implicitly to the local variable's type on assignment. A
            // view of the wrong class ends bind with ClassCastException, not the missing-view
            // exception.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            
            // This list and taxRecyclerView below are required even when there might be nothing to
            // show, because null fails the check regardless of content.
            id = R.id.orderDetailRecyclerView;
            RecyclerView orderDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailRecyclerView == null) {
                break missingId;
            }
            
            id = R.id.paidLayout;
            LinearLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
            if (paidLayout == null) {
                break missingId;
            }
            
            id = R.id.returnLayout;
            LinearLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }
            
            id = R.id.subTotalLayout;
            LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTotalLayout == null) {
                break missingId;
            }
            
            id = R.id.summaryLayout;
            RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            
            id = R.id.taxRecyclerView;
            RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taxRecyclerView == null) {
                break missingId;
            }
            
            id = R.id.totalLayout;
            LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }
            
            // The TextView lookups start here. bind leaves their text as the layout sets it, since
            // it only finds views.
            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }
            
            id = R.id.tvDue;
            TextView tvDue = ViewBindings.findChildViewById(rootView, id);
            if (tvDue == null) {
                break missingId;
            }
            
            id = R.id.tvDueValue;
            TextView tvDueValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDueValue == null) {
                break missingId;
            }
            
            id = R.id.tvItems;
            TextView tvItems = ViewBindings.findChildViewById(rootView, id);
            if (tvItems == null) {
                break missingId;
            }
            
            id = R.id.tvOrderDateHeader;
            TextView tvOrderDateHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDateHeader == null) {
                break missingId;
            }
            
            id = R.id.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }
            
            id = R.id.tvOrderNumberHeader;
            TextView tvOrderNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumberHeader == null) {
                break missingId;
            }
            
            id = R.id.tvOrderTotalHeader;
            TextView tvOrderTotalHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalHeader == null) {
                break missingId;
            }
            
            id = R.id.tvPaid;
            TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvPaid == null) {
                break missingId;
            }
            
            id = R.id.tvPaidValue;
            TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidValue == null) {
                break missingId;
            }
            
            id = R.id.tvPayAmount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }
            
            // The Phone TextViews are checked as separately as their plain counterparts. Either
            // one missing stops bind, even when the other exists.
            id = R.id.tvPayAmountPhone;
            TextView tvPayAmountPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmountPhone == null) {
                break missingId;
            }
            
            id = R.id.tvPayAmountValue;
            TextView tvPayAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmountValue == null) {
                break missingId;
            }
            
            id = R.id.tvPayAmountValuePhone;
            TextView tvPayAmountValuePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmountValuePhone == null) {
                break missingId;
            }
            
            id = R.id.tvPaymentTypeHeader;
            TextView tvPaymentTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTypeHeader == null) {
                break missingId;
            }
            
            id = R.id.tvReturnLabel;
            TextView tvReturnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnLabel == null) {
                break missingId;
            }
            
            id = R.id.tvReturnOrExchange;
            TextView tvReturnOrExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnOrExchange == null) {
                break missingId;
            }
            
            // The generic return type is inferred from the local variable, so a plain TextView
            // under this id fails the cast to AutoResizeTextView.
            id = R.id.tvReturnOrExchangePhone;
            AutoResizeTextView tvReturnOrExchangePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnOrExchangePhone == null) {
                break missingId;
            }
            
            id = R.id.tvReturnValue;
            TextView tvReturnValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnValue == null) {
                break missingId;
            }
            
            id = R.id.tvSendReceipt;
            TextView tvSendReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvSendReceipt == null) {
                break missingId;
            }
            
            // Same class requirement as tvReturnOrExchangePhone: the view must be an
            // AutoResizeTextView.
            id = R.id.tvSendReceiptPhone;
            AutoResizeTextView tvSendReceiptPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvSendReceiptPhone == null) {
                break missingId;
            }
            
            // tvSendReceiptWp is also an AutoResizeTextView, while the Tab variant checked next is
            // a plain TextView.
            id = R.id.tvSendReceiptWp;
            AutoResizeTextView tvSendReceiptWp = ViewBindings.findChildViewById(rootView, id);
            if (tvSendReceiptWp == null) {
                break missingId;
            }
            
            id = R.id.tvSendReceiptWpTab;
            TextView tvSendReceiptWpTab = ViewBindings.findChildViewById(rootView, id);
            if (tvSendReceiptWpTab == null) {
                break missingId;
            }
            
            id = R.id.tvSubTotal;
            TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }
            
            id = R.id.tvSubTotalValue;
            TextView tvSubTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotalValue == null) {
                break missingId;
            }
            
            id = R.id.tvSummaryTotal;
            TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTotal == null) {
                break missingId;
            }
            
            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            
            id = R.id.tvTotalValue;
            TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }
            
            // The last five lookups accept any View subclass, so only absence can fail them.
            id = R.id.viewSpacePhone;
            View viewSpacePhone = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacePhone == null) {
                break missingId;
            }
            
            id = R.id.viewSpaceTablet;
            View viewSpaceTablet = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceTablet == null) {
                break missingId;
            }
            
            id = R.id.viewSummary;
            View viewSummary = ViewBindings.findChildViewById(rootView, id);
            if (viewSummary == null) {
                break missingId;
            }
            
            id = R.id.viewSummaryTotal;
            View viewSummaryTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewSummaryTotal == null) {
                break missingId;
            }
            
            id = R.id.viewTotal;
            View viewTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewTotal == null) {
                break missingId;
            }
            
            // Reached only after every lookup has succeeded. The cast requires the root to be a
            // LinearLayout; any other root class throws ClassCastException here even though all
            // children were found.
            return new OrderDetailBinding(
                (LinearLayout) rootView,
                discountRecyclerView,
                dueLayout,
                imgBack,
                imgFilterAction,
                layoutPayAmount,
                layoutPayAmountPhone,
                layoutPhone,
                layoutReturn,
                layoutReturnPhone,
                layoutSendReceipt,
                layoutSendReceiptPhone,
                layoutSendReceiptWp,
                layoutSendReceiptWpTab,
                layoutTablet,
                nestedScrollView,
                orderDetailRecyclerView,
                paidLayout,
                returnLayout,
                subTotalLayout,
                summaryLayout,
                taxRecyclerView,
                totalLayout,
                tvCustomerName,
                tvDue,
                tvDueValue,
                tvItems,
                tvOrderDateHeader,
                tvOrderNo,
                tvOrderNumberHeader,
                tvOrderTotalHeader,
                tvPaid,
                tvPaidValue,
                tvPayAmount,
                tvPayAmountPhone,
                tvPayAmountValue,
                tvPayAmountValuePhone,
                tvPaymentTypeHeader,
                tvReturnLabel,
                tvReturnOrExchange,
                tvReturnOrExchangePhone,
                tvReturnValue,
                tvSendReceipt,
                tvSendReceiptPhone,
                tvSendReceiptWp,
                tvSendReceiptWpTab,
                tvSubTotal,
                tvSubTotalValue,
                tvSummaryTotal,
                tvTotal,
                tvTotalValue,
                viewSpacePhone,
                viewSpaceTablet,
                viewSummary,
                viewSummaryTotal,
                viewTotal
            );
        }
        // Only a break gets here, so id names the first view that was null. getResourceName
        // expands it to the full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here means a missing view surfaces when bind runs rather than on first use of a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  /**
   * These getters are not backed by fields. Each call runs findViewById from the root again, so
   * repeated calls repeat the tree search, and bind checks none of these ids.
   */
  @NonNull
  public androidx.cardview.widget.CardView getCardItemsTablet() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.cardItemsTablet);
  }

  /**
   * R.id.layoutPaid is a different id from the one behind the paidLayout field. When both views
   * exist, the getter and the field refer to different views.
   */
  @NonNull
  public android.widget.LinearLayout getLayoutPaid() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutPaid);
  }

  /**
   * Likewise, R.id.layoutTotal is distinct from the id behind totalLayout, so the two do not
   * return the same view.
   */
  @NonNull
  public android.widget.LinearLayout getLayoutTotal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutTotal);
  }

  @NonNull
  public android.widget.LinearLayout getLinearLayout6() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.linearLayout6);
  }

  @NonNull
  public android.widget.LinearLayout getLinearLayout7() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.linearLayout7);
  }

  @NonNull
  public android.widget.LinearLayout getLinearLayout8() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.linearLayout8);
  }

  /**
   * findViewById's generic result is inferred from the declared return type. A view of another
   * class under R.id.listItems throws ClassCastException at this return.
   */
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getListItems() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.listItems);
  }

  @NonNull
  public android.widget.LinearLayout getLlSubTotal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.llSubTotal);
  }

  /**
   * rcvItemList, rcvItemTax and rcvItemTaxAmount are separate ids from the three RecyclerView
   * fields that bind requires.
   */
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRcvItemList() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.rcvItemList);
  }

  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRcvItemTax() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.rcvItemTax);
  }

  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRcvItemTaxAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.rcvItemTaxAmount);
  }

  /**
   * R.id.scrollView is not R.id.nestedScrollView, so this may find a different view from the
   * nestedScrollView field. It must also be a NestedScrollView to pass the cast.
   */
  @NonNull
  public androidx.core.widget.NestedScrollView getScrollView() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.scrollView);
  }

  /**
   * Each TextView getter below follows the same rule: the view found under the id must be a
   * TextView or subclass, or the return throws ClassCastException.
   */
  @NonNull
  public android.widget.TextView getTextViewDue() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewDue);
  }

  @NonNull
  public android.widget.TextView getTextViewMessage() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewMessage);
  }

  @NonNull
  public android.widget.TextView getTextViewPaid() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewPaid);
  }

  @NonNull
  public android.widget.TextView getTextViewPayAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewPayAmount);
  }

  @NonNull
  public android.widget.TextView getTextViewReturnOrder() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewReturnOrder);
  }

  @NonNull
  public android.widget.TextView getTextViewReturnTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewReturnTitle);
  }

  @NonNull
  public android.widget.TextView getTextViewSendReceipt() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.textViewSendReceipt);
  }

  /**
   * tvCustomer is a separate id from the tvCustomerName field. Only the field's view is guaranteed
   * present by bind.
   */
  @NonNull
  public android.widget.TextView getTvCustomer() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvCustomer);
  }

  @NonNull
  public android.widget.TextView getTvInvoiceAmountTop() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvInvoiceAmountTop);
  }

  @NonNull
  public android.widget.TextView getTvInvoiceNumberTop() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvInvoiceNumberTop);
  }

  @NonNull
  public android.widget.TextView getTvReceiptNumberOrder() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvReceiptNumberOrder);
  }

  @NonNull
  public android.widget.TextView getTxtDate() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtDate);
  }

  @NonNull
  public android.widget.TextView getTxtDueAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtDueAmount);
  }

  @NonNull
  public android.widget.TextView getTxtDueTabAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtDueTabAmount);
  }

  /**
   * Both this getter and getTxtDueTabAmount search the whole tree on each call. Callers that read
   * them often can hold the result rather than calling again.
   */
  @NonNull
  public android.widget.TextView getTxtDueTabAmountTotal1() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtDueTabAmountTotal1);
  }

  @NonNull
  public android.widget.TextView getTxtItemTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtItemTitle);
  }

  @NonNull
  public android.widget.TextView getTxtPaid() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtPaid);
  }

  @NonNull
  public android.widget.TextView getTxtPayBy() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtPayBy);
  }

  @NonNull
  public android.widget.TextView getTxtPayTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtPayTitle);
  }

  @NonNull
  public android.widget.TextView getTxtReturn() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtReturn);
  }

  @NonNull
  public android.widget.TextView getTxtReturnTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtReturnTitle);
  }

  @NonNull
  public android.widget.TextView getTxtSendTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtSendTitle);
  }

  @NonNull
  public android.widget.TextView getTxtSubTotalAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtSubTotalAmount);
  }

  @NonNull
  public android.widget.TextView getTxtTotalAmount() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtTotalAmount);
  }

  @NonNull
  public android.widget.TextView getTxtWpTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.txtWpTitle);
  }

  /**
   * view1 and view2 are returned as plain View, so any view class under these ids passes.
   */
  @NonNull
  public android.view.View getView1() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.view1);
  }

  @NonNull
  public android.view.View getView2() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.view2);
  }
}
