/*
 * Holds typed references to the views of the inflated R.layout.date_filter_dialog_layout tree, so
 * callers can reach its radio buttons, scroll container and other views through public final
 * fields. inflate inflates the layout, attaches it to the parent if asked and then calls bind, and
 * bind can also be called on its own for a tree that is already inflated. bind resolves each ID in
 * order and throws at the first absent view, so a returned instance always has every field set.
 * The root must be a RelativeLayout, and unlike the other fields it is not found by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding through getRoot. The constructor is private, so the static factory
 * methods are the only way to create an instance.
 */
public final class DateFilterDialogBinding implements ViewBinding {
    /**
     * Holds the root passed to bind, cast to RelativeLayout. No public field refers to the root,
     * so callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton allRadioButton;

    /**
     * Typed as TextView, so any view at this ID whose class is TextView or a subclass of it
     * satisfies the lookup.
     */
    @NonNull
    public final TextView cancel;

    @NonNull
    public final RadioButton customRadioButton;

    /**
     * Found separately from the radio buttons. bind does not check that the buttons sit inside
     * this group; it only checks that each ID exists somewhere under the root.
     */
    @NonNull
    public final RadioGroup filterRadioGroup;

    @NonNull
    public final RadioButton last12MonthRadioButton;

    @NonNull
    public final RadioButton last30DaysRadioButton;

    @NonNull
    public final RadioButton last90DaysRadioButton;

    @NonNull
    public final RadioButton lastMonthRadioButton;

    @NonNull
    public final RadioButton lastQuarterRadioButton;

    @NonNull
    public final RadioButton lastWeekRadioButton;

    @NonNull
    public final RadioButton lastYearRadioButton;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final RadioButton lstFinancialYearRadioButton;

    @NonNull
    public final RadioButton past6MonthRadioButton;

    /**
     * The lookup must return a ScrollView. A view of another class under this ID makes the typed
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ScrollView scrollBar;

    @NonNull
    public final RadioButton thisFinancialYearRadioButton;

    @NonNull
    public final RadioButton thisMonthRadioButton;

    @NonNull
    public final RadioButton thisQuarterRadioButton;

    @NonNull
    public final RadioButton thisWeekRadioButton;

    @NonNull
    public final RadioButton thisYearRadioButton;

    @NonNull
    public final RadioButton todayRadioButton;

    /**
     * Typed as a plain View, so any view class carrying this ID is accepted.
     */
    @NonNull
    public final View viewBottomList;

    /**
     * Only bind calls this constructor, once every lookup is non-null. Most parameters are
     * RadioButtons next to each other, so a swap in the argument order would still compile and
     * bind the wrong buttons.
     */
    private DateFilterDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton allRadioButton, @NonNull TextView cancel,
            @NonNull RadioButton customRadioButton, @NonNull RadioGroup filterRadioGroup,
            @NonNull RadioButton last12MonthRadioButton,
            @NonNull RadioButton last30DaysRadioButton,
            @NonNull RadioButton last90DaysRadioButton,
            @NonNull RadioButton lastMonthRadioButton,
            @NonNull RadioButton lastQuarterRadioButton,
            @NonNull RadioButton lastWeekRadioButton,
            @NonNull RadioButton lastYearRadioButton, @NonNull LinearLayout linear1,
            @NonNull RadioButton lstFinancialYearRadioButton,
            @NonNull RadioButton past6MonthRadioButton, @NonNull ScrollView scrollBar,
            @NonNull RadioButton thisFinancialYearRadioButton,
            @NonNull RadioButton thisMonthRadioButton,
            @NonNull RadioButton thisQuarterRadioButton,
            @NonNull RadioButton thisWeekRadioButton,
            @NonNull RadioButton thisYearRadioButton, @NonNull RadioButton todayRadioButton,
            @NonNull View viewBottomList) {
        this.rootView = rootView;
        this.allRadioButton = allRadioButton;
        this.cancel = cancel;
        this.customRadioButton = customRadioButton;
        this.filterRadioGroup = filterRadioGroup;
        this.last12MonthRadioButton = last12MonthRadioButton;
        this.last30DaysRadioButton = last30DaysRadioButton;
        this.last90DaysRadioButton = last90DaysRadioButton;
        this.lastMonthRadioButton = lastMonthRadioButton;
        this.lastQuarterRadioButton = lastQuarterRadioButton;
        this.lastWeekRadioButton = lastWeekRadioButton;
        this.lastYearRadioButton = lastYearRadioButton;
        this.linear1 = linear1;
        this.lstFinancialYearRadioButton = lstFinancialYearRadioButton;
        this.past6MonthRadioButton = past6MonthRadioButton;
        this.scrollBar = scrollBar;
        this.thisFinancialYearRadioButton = thisFinancialYearRadioButton;
        this.thisMonthRadioButton = thisMonthRadioButton;
        this.thisQuarterRadioButton = thisQuarterRadioButton;
        this.thisWeekRadioButton = thisWeekRadioButton;
        this.thisYearRadioButton = thisYearRadioButton;
        this.todayRadioButton = todayRadioButton;
        this.viewBottomList = viewBottomList;
    }

    /**
     * Returns the RelativeLayout given to bind. This is the view a dialog or container must show
     * when inflate was called with attachToParent false.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is accepted only with attachToParent false. With attachToParent true and a
     * null parent, parent.addView throws a NullPointerException.
     */
    @NonNull
    public static DateFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view. A non-null parent still provides the
        // layout params for the root, and attaching happens separately below so that bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.date_filter_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The newly inflated root goes through the same ID checks as a direct bind call.
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout containing every required ID below it. It returns a
     * complete binding or throws, and never returns null.
     */
    @NonNull
    public static DateFilterDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched. Since it is set before each lookup, it names the
        // absent view once control leaves the block by break.
        int id;
        // Any break jumps to the code after this labeled block, which throws. The success path
        // leaves only through the return inside it.
        missingId: {
            // Lookups follow the order of the fields and stop at the first null. For example, if
            // allRadioButton is found but cancel is not, id is R.id.cancel and customRadioButton
            // and the later IDs are never searched.
            id = R.id.allRadioButton;
            // findChildViewById is generic, so this assignment casts its result. A view with this
            // ID that is not a RadioButton throws ClassCastException rather than the missing-view
            // error.
            RadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (allRadioButton == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.customRadioButton;
            RadioButton customRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (customRadioButton == null) {
                break missingId;
            }

            id = R.id.filterRadioGroup;
            RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterRadioGroup == null) {
                break missingId;
            }

            id = R.id.last12MonthRadioButton;
            RadioButton last12MonthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (last12MonthRadioButton == null) {
                break missingId;
            }

            id = R.id.last30DaysRadioButton;
            RadioButton last30DaysRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (last30DaysRadioButton == null) {
                break missingId;
            }

            id = R.id.last90DaysRadioButton;
            RadioButton last90DaysRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (last90DaysRadioButton == null) {
                break missingId;
            }

            id = R.id.lastMonthRadioButton;
            RadioButton lastMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthRadioButton == null) {
                break missingId;
            }

            id = R.id.lastQuarterRadioButton;
            RadioButton lastQuarterRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lastQuarterRadioButton == null) {
                break missingId;
            }

            id = R.id.lastWeekRadioButton;
            RadioButton lastWeekRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lastWeekRadioButton == null) {
                break missingId;
            }

            id = R.id.lastYearRadioButton;
            RadioButton lastYearRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lastYearRadioButton == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.lstFinancialYearRadioButton;
            RadioButton lstFinancialYearRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lstFinancialYearRadioButton == null) {
                break missingId;
            }

            id = R.id.past6MonthRadioButton;
            RadioButton past6MonthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (past6MonthRadioButton == null) {
                break missingId;
            }

            id = R.id.scrollBar;
            ScrollView scrollBar = ViewBindings.findChildViewById(rootView, id);
            if (scrollBar == null) {
                break missingId;
            }

            id = R.id.thisFinancialYearRadioButton;
            RadioButton thisFinancialYearRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thisFinancialYearRadioButton == null) {
                break missingId;
            }

            id = R.id.thisMonthRadioButton;
            RadioButton thisMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thisMonthRadioButton == null) {
                break missingId;
            }

            id = R.id.thisQuarterRadioButton;
            RadioButton thisQuarterRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thisQuarterRadioButton == null) {
                break missingId;
            }

            id = R.id.thisWeekRadioButton;
            RadioButton thisWeekRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thisWeekRadioButton == null) {
                break missingId;
            }

            id = R.id.thisYearRadioButton;
            RadioButton thisYearRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thisYearRadioButton == null) {
                break missingId;
            }

            id = R.id.todayRadioButton;
            RadioButton todayRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (todayRadioButton == null) {
                break missingId;
            }

            id = R.id.viewBottomList;
            View viewBottomList = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomList == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A root that is not a
            // RelativeLayout therefore throws ClassCastException only when all required IDs were
            // found.
            return new DateFilterDialogBinding((RelativeLayout) rootView, allRadioButton, cancel,
                    customRadioButton, filterRadioGroup, last12MonthRadioButton,
                    last30DaysRadioButton, last90DaysRadioButton, lastMonthRadioButton,
                    lastQuarterRadioButton, lastWeekRadioButton, lastYearRadioButton, linear1,
                    lstFinancialYearRadioButton, past6MonthRadioButton, scrollBar,
                    thisFinancialYearRadioButton, thisMonthRadioButton, thisQuarterRadioButton,
                    thisWeekRadioButton, thisYearRadioButton, todayRadioButton, viewBottomList);
        }
        // Reached only through a break. getResourceName converts the numeric ID into its full
        // name, such as package:id/cancel, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying that name is thrown instead of returning null, which
        // keeps bind's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
