/*
 * Wraps the view tree of R.layout.fragment_expense_view in an object that holds its root
 * LinearLayout and direct references to thirty-four child views found by id. A caller gets an
 * instance in one of two ways. inflate builds a fresh tree and hands its root to bind. bind can
 * also be called alone on a tree that already exists. bind looks up every child id in one fixed
 * sequence and throws NullPointerException, naming the first id it cannot find. Only after all
 * lookups succeed does it call the private constructor, so an instance never holds a missing view,
 * and it keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * View binding for fragment_expense_view.
 */
public final class ExpenseViewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout. It stays private and is reached only
     * through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Child views are public final fields that callers read directly. Each is the same object that
     * sits in the inflated tree, so changing its text, visibility or listeners changes the live
     * view on screen.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView imgAttachment;
    @NonNull
    public final LinearLayout layoutAttachment;
    @NonNull
    public final LinearLayout layoutDescription;
    @NonNull
    public final LinearLayout layoutDescriptionHeader;
    @NonNull
    public final LinearLayout layoutRounded;
    @NonNull
    public final LinearLayout layoutRoundedOff;
    @NonNull
    public final LinearLayout layoutShippingCostSummary;
    @NonNull
    public final LinearLayout layoutSignature;
    @NonNull
    public final LinearLayout layoutSignatureAttachment;
    @NonNull
    public final LinearLayout layoutSignatureHeader;
    @NonNull
    public final LinearLayout layoutSubTotal;
    @NonNull
    public final LinearLayout layoutSummary;
    @NonNull
    public final LinearLayout layoutSummaryHeader;
    @NonNull
    public final LinearLayout layoutTax;
    @NonNull
    public final LinearLayout layoutTotal;
    @NonNull
    public final LinearLayout mainLayout;
    /**
     * bind only finds this RecyclerView and sets no adapter or layout manager on it, so the caller
     * must attach both before it can show any items.
     */
    @NonNull
    public final RecyclerView recyclerViewTax;
    @NonNull
    public final LinearLayout toolBarLayoutPhone;
    @NonNull
    public final LinearLayout toolBarLayoutTablet;
    @NonNull
    public final TextView tvAttachmentDetails;
    @NonNull
    public final TextView tvDescriptionHeader;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextView tvRoundedOffHeader;
    @NonNull
    public final TextView tvRoundedOffValue;
    @NonNull
    public final TextView tvShippingCostHeader;
    @NonNull
    public final TextView tvShippingCostValue;
    @NonNull
    public final TextView tvSignatureHeader;
    @NonNull
    public final TextView tvSubTotalHeader;
    @NonNull
    public final TextView tvSubTotalValue;
    @NonNull
    public final TextView tvSummaryHeader;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalValue;
    @NonNull
    public final View viewSummary;

    /**
     * The constructor is private, so bind is the only route to an instance. By the time it runs,
     * bind has already checked every argument for null.
     */
    private ExpenseViewBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView imgAttachment,
            @NonNull LinearLayout layoutAttachment,
            @NonNull LinearLayout layoutDescription,
            @NonNull LinearLayout layoutDescriptionHeader,
            @NonNull LinearLayout layoutRounded,
            @NonNull LinearLayout layoutRoundedOff,
            @NonNull LinearLayout layoutShippingCostSummary,
            @NonNull LinearLayout layoutSignature,
            @NonNull LinearLayout layoutSignatureAttachment,
            @NonNull LinearLayout layoutSignatureHeader,
            @NonNull LinearLayout layoutSubTotal,
            @NonNull LinearLayout layoutSummary,
            @NonNull LinearLayout layoutSummaryHeader,
            @NonNull LinearLayout layoutTax,
            @NonNull LinearLayout layoutTotal,
            @NonNull LinearLayout mainLayout,
            @NonNull RecyclerView recyclerViewTax,
            @NonNull LinearLayout toolBarLayoutPhone,
            @NonNull LinearLayout toolBarLayoutTablet,
            @NonNull TextView tvAttachmentDetails,
            @NonNull TextView tvDescriptionHeader,
            @NonNull TextView tvNotes,
            @NonNull TextView tvRoundedOffHeader,
            @NonNull TextView tvRoundedOffValue,
            @NonNull TextView tvShippingCostHeader,
            @NonNull TextView tvShippingCostValue,
            @NonNull TextView tvSignatureHeader,
            @NonNull TextView tvSubTotalHeader,
            @NonNull TextView tvSubTotalValue,
            @NonNull TextView tvSummaryHeader,
            @NonNull TextView tvTotal,
            @NonNull TextView tvTotalValue,
            @NonNull View viewSummary
    ) {
        // These are plain reference copies in declaration order. No view is touched here, so
        // constructing the binding has no effect on the tree.
        this.root = root;
        this.headerLayout = headerLayout;
        this.imgAttachment = imgAttachment;
        this.layoutAttachment = layoutAttachment;
        this.layoutDescription = layoutDescription;
        this.layoutDescriptionHeader = layoutDescriptionHeader;
        this.layoutRounded = layoutRounded;
        this.layoutRoundedOff = layoutRoundedOff;
        this.layoutShippingCostSummary = layoutShippingCostSummary;
        this.layoutSignature = layoutSignature;
        this.layoutSignatureAttachment = layoutSignatureAttachment;
        this.layoutSignatureHeader = layoutSignatureHeader;
        this.layoutSubTotal = layoutSubTotal;
        this.layoutSummary = layoutSummary;
        this.layoutSummaryHeader = layoutSummaryHeader;
        this.layoutTax = layoutTax;
        this.layoutTotal = layoutTotal;
        this.mainLayout = mainLayout;
        this.recyclerViewTax = recyclerViewTax;
        this.toolBarLayoutPhone = toolBarLayoutPhone;
        this.toolBarLayoutTablet = toolBarLayoutTablet;
        this.tvAttachmentDetails = tvAttachmentDetails;
        this.tvDescriptionHeader = tvDescriptionHeader;
        this.tvNotes = tvNotes;
        this.tvRoundedOffHeader = tvRoundedOffHeader;
        this.tvRoundedOffValue = tvRoundedOffValue;
        this.tvShippingCostHeader = tvShippingCostHeader;
        this.tvShippingCostValue = tvShippingCostValue;
        this.tvSignatureHeader = tvSignatureHeader;
        this.tvSubTotalHeader = tvSubTotalHeader;
        this.tvSubTotalValue = tvSubTotalValue;
        this.tvSummaryHeader = tvSummaryHeader;
        this.tvTotal = tvTotal;
        this.tvTotalValue = tvTotalValue;
        this.viewSummary = viewSummary;
    }

    /**
     * The ViewBinding root is narrowed to LinearLayout through a covariant return, so callers get
     * the typed root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This returns the same object that bind received, on every call.
        return root;
    }

    /**
     * Builds a new tree from R.layout.fragment_expense_view and binds it. The parent, when given,
     * is used by the inflater only to build the root's layout parameters; attaching the view is
     * handled separately below.
     */
    @NonNull
    public static ExpenseViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and not
        // parent. With true, it would return parent, and bind would then cast and search parent
        // instead of the new view.
        View root = inflater.inflate(R.layout.fragment_expense_view, parent, false);
        // When attachToParent is false, the new view comes back unattached, and the caller must
        // add it to a hierarchy itself.
        if (attachToParent) {
            // addView keeps the layout parameters the inflater produced against parent, so the
            // view is measured as the layout file declares.
            parent.addView(root);
        }
        // Binding runs after any attach. If bind throws here, a view already added to parent stays
        // attached.
        return bind(root);
    }

    /**
     * Expects an already inflated tree whose root is a LinearLayout and whose descendants carry
     * every required id. ViewBindings.findChildViewById searches below rootView and never matches
     * rootView itself. A view with the right id but the wrong class fails its cast with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static ExpenseViewBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each failure message names the id of the
        // lookup that has just failed.
        int id;

        // Lookups run in this fixed order and stop at the first missing view. For example, if only
        // tvNotes and viewSummary were absent, the exception would name tvNotes, and viewSummary
        // would never be searched.
        id = R.id.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the integer id into its full resource name for the message. The
        // method throws instead of returning a partly filled binding.
        if (headerLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imgAttachment;
        ImageView imgAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgAttachment == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutAttachment;
        LinearLayout layoutAttachment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutAttachment == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutDescription;
        LinearLayout layoutDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDescription == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutDescriptionHeader;
        LinearLayout layoutDescriptionHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDescriptionHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutRounded;
        LinearLayout layoutRounded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRounded == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutRoundedOff;
        LinearLayout layoutRoundedOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRoundedOff == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutShippingCostSummary;
        LinearLayout layoutShippingCostSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutShippingCostSummary == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSignature;
        LinearLayout layoutSignature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSignature == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSignatureAttachment;
        LinearLayout layoutSignatureAttachment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSignatureAttachment == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSignatureHeader;
        LinearLayout layoutSignatureHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSignatureHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSubTotal;
        LinearLayout layoutSubTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSubTotal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSummary;
        LinearLayout layoutSummary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSummary == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutSummaryHeader;
        LinearLayout layoutSummaryHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSummaryHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutTax;
        LinearLayout layoutTax = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.layoutTotal;
        LinearLayout layoutTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTotal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.mainLayout;
        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (mainLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.recyclerViewTax;
        // The cast is to the androidx RecyclerView. A view with this id of another RecyclerView
        // class fails here with ClassCastException.
        RecyclerView recyclerViewTax = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.toolBarLayoutPhone;
        // Both toolbar ids are required, so the layout must contain both in every configuration it
        // is inflated in, and bind throws if either is absent. Which one is shown is left to the
        // caller.
        LinearLayout toolBarLayoutPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolBarLayoutPhone == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.toolBarLayoutTablet;
        LinearLayout toolBarLayoutTablet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolBarLayoutTablet == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvAttachmentDetails;
        TextView tvAttachmentDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAttachmentDetails == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvDescriptionHeader;
        TextView tvDescriptionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescriptionHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvNotes;
        TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNotes == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvRoundedOffHeader;
        TextView tvRoundedOffHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvRoundedOffHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvRoundedOffValue;
        TextView tvRoundedOffValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvRoundedOffValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvShippingCostHeader;
        TextView tvShippingCostHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvShippingCostHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvShippingCostValue;
        TextView tvShippingCostValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvShippingCostValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvSignatureHeader;
        TextView tvSignatureHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSignatureHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvSubTotalHeader;
        TextView tvSubTotalHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubTotalHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvSubTotalValue;
        TextView tvSubTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubTotalValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvSummaryHeader;
        TextView tvSummaryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSummaryHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvTotal;
        TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTotal == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tvTotalValue;
        TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTotalValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewSummary;
        // There is no cast here, matching the plain View field, so any widget class with this id
        // is accepted and only absence can fail.
        View viewSummary = ViewBindings.findChildViewById(rootView, id);
        if (viewSummary == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // This line is reached only when all thirty-four lookups have succeeded, and the cast of
        // rootView to LinearLayout happens here, after them. Arguments are positional and many
        // share the same type. Fields, parameters and this list must therefore stay aligned,
        // because a swapped pair would compile and bind the wrong views.
        return new ExpenseViewBinding(
                (LinearLayout) rootView,
                headerLayout,
                imgAttachment,
                layoutAttachment,
                layoutDescription,
                layoutDescriptionHeader,
                layoutRounded,
                layoutRoundedOff,
                layoutShippingCostSummary,
                layoutSignature,
                layoutSignatureAttachment,
                layoutSignatureHeader,
                layoutSubTotal,
                layoutSummary,
                layoutSummaryHeader,
                layoutTax,
                layoutTotal,
                mainLayout,
                recyclerViewTax,
                toolBarLayoutPhone,
                toolBarLayoutTablet,
                tvAttachmentDetails,
                tvDescriptionHeader,
                tvNotes,
                tvRoundedOffHeader,
                tvRoundedOffValue,
                tvShippingCostHeader,
                tvShippingCostValue,
                tvSignatureHeader,
                tvSubTotalHeader,
                tvSubTotalValue,
                tvSummaryHeader,
                tvTotal,
                tvTotalValue,
                viewSummary
        );
    }
}
