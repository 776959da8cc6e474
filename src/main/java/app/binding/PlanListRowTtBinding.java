/*
 * Binds a large row layout, a LinearLayout root holding a card with many text, image, spinner and
 * list children, to one object with a public final field per child. inflate creates the tree from
 * plan_list_row_tt and delegates to bind. bind looks up 43 required children one by one and aborts
 * at the first absent one with an exception naming its id. The constructor then stores all
 * references together with the root. Callers must go through bind or inflate, since the
 * constructor is private. After construction every field is fixed and non-null, so adapter code
 * can read them without further checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Holds 44 public view references plus the private root. Field order follows the constructor's
 * parameter order and the argument order in bind. Adding or removing a child means keeping all
 * three in step.
 */
public final class PlanListRowTtBinding implements ViewBinding {
    /**
     * Points to the same object as linearRow, because bind passes the root cast as both arguments.
     */
    private final LinearLayout rootView;
    public final TextView btnTryForFree;
    public final CardView cardView;
    public final ImageView ivBestValue;
    public final TextView ivBestValueText;
    /**
     * The ten ivRight fields run 1, 10, 2 through 9 rather than numerically. The same order is
     * kept in the constructor and in bind, so a position in one list matches the same id in the
     * others.
     */
    public final ImageView ivRight1;
    public final ImageView ivRight10;
    public final ImageView ivRight2;
    public final ImageView ivRight3;
    public final ImageView ivRight4;
    public final ImageView ivRight5;
    public final ImageView ivRight6;
    public final ImageView ivRight7;
    public final ImageView ivRight8;
    public final ImageView ivRight9;
    public final LinearLayout layoutChangePlan;
    public final LinearLayout layoutDescription;
    public final LinearLayout layoutSelect;
    public final LinearLayout linearPlan;
    public final LinearLayout llSpinnerMain;
    /**
     * The only child typed as RelativeLayout; the other layout containers here are LinearLayouts.
     */
    public final RelativeLayout mainLayout;
    /**
     * Not found by id. It is the root view itself, exposed publicly, whereas rootView stays
     * private behind getRoot.
     */
    public final LinearLayout linearRow;
    public final RecyclerView rvDescription;
    /**
     * Both spinners are found by id like the other children; nothing here sets their adapters or
     * selections.
     */
    public final Spinner spinBusiness;
    public final Spinner spinUser;
    public final TextView tvBusinessTitle;
    public final TextView tvBusinesses;
    public final TextView tvCloudSync;
    public final TextView tvContacts;
    public final TextView tvContactsTitle;
    public final TextView tvDuration;
    public final TextView tvEmailChat;
    public final TextView tvEverySeconds;
    public final TextView tvHeader;
    public final TextView tvHeaderOffer;
    public final TextView tvHeadernew;
    public final TextView tvInvoiceTracking;
    public final TextView tvNativeSupport;
    public final TextView tvOfflineSupport;
    public final TextView tvOnePlan;
    public final TextView tvPrice;
    public final TextView tvRecurring;
    public final TextView tvTimeDuration;
    public final TextView tvTimerFacility;
    public final TextView tvUnlimitedInvoice;

    /**
     * Takes 45 positional arguments, many of the same type. Swapping two TextView or ImageView
     * arguments in a call still compiles and silently binds a field to the wrong view. Any edit
     * must match each parameter to its field by position. Only bind calls it, and bind has already
     * checked every argument for null.
     */
    private PlanListRowTtBinding(LinearLayout root, TextView btnTryForFree, CardView cardView, ImageView ivBestValue, TextView ivBestValueText, ImageView ivRight1, ImageView ivRight10, ImageView ivRight2, ImageView ivRight3, ImageView ivRight4, ImageView ivRight5, ImageView ivRight6, ImageView ivRight7, ImageView ivRight8, ImageView ivRight9, LinearLayout layoutChangePlan, LinearLayout layoutDescription, LinearLayout layoutSelect, LinearLayout linearPlan, LinearLayout llSpinnerMain, RelativeLayout mainLayout, LinearLayout linearRow, RecyclerView rvDescription, Spinner spinBusiness, Spinner spinUser, TextView tvBusinessTitle, TextView tvBusinesses, TextView tvCloudSync, TextView tvContacts, TextView tvContactsTitle, TextView tvDuration, TextView tvEmailChat, TextView tvEverySeconds, TextView tvHeader, TextView tvHeaderOffer, TextView tvHeadernew, TextView tvInvoiceTracking, TextView tvNativeSupport, TextView tvOfflineSupport, TextView tvOnePlan, TextView tvPrice, TextView tvRecurring, TextView tvTimeDuration, TextView tvTimerFacility, TextView tvUnlimitedInvoice) {
        // The constructor runs no checks of its own. Non-null fields rely entirely on bind having
        // returned early for each missing view.
        this.rootView = root;
        this.btnTryForFree = btnTryForFree;
        this.cardView = cardView;
        this.ivBestValue = ivBestValue;
        this.ivBestValueText = ivBestValueText;
        this.ivRight1 = ivRight1;
        this.ivRight10 = ivRight10;
        this.ivRight2 = ivRight2;
        this.ivRight3 = ivRight3;
        this.ivRight4 = ivRight4;
        this.ivRight5 = ivRight5;
        this.ivRight6 = ivRight6;
        this.ivRight7 = ivRight7;
        this.ivRight8 = ivRight8;
        this.ivRight9 = ivRight9;
        this.layoutChangePlan = layoutChangePlan;
        this.layoutDescription = layoutDescription;
        this.layoutSelect = layoutSelect;
        this.linearPlan = linearPlan;
        this.llSpinnerMain = llSpinnerMain;
        this.mainLayout = mainLayout;
        this.linearRow = linearRow;
        this.rvDescription = rvDescription;
        this.spinBusiness = spinBusiness;
        this.spinUser = spinUser;
        this.tvBusinessTitle = tvBusinessTitle;
        this.tvBusinesses = tvBusinesses;
        this.tvCloudSync = tvCloudSync;
        this.tvContacts = tvContacts;
        this.tvContactsTitle = tvContactsTitle;
        this.tvDuration = tvDuration;
        this.tvEmailChat = tvEmailChat;
        this.tvEverySeconds = tvEverySeconds;
        this.tvHeader = tvHeader;
        this.tvHeaderOffer = tvHeaderOffer;
        this.tvHeadernew = tvHeadernew;
        this.tvInvoiceTracking = tvInvoiceTracking;
        this.tvNativeSupport = tvNativeSupport;
        this.tvOfflineSupport = tvOfflineSupport;
        this.tvOnePlan = tvOnePlan;
        this.tvPrice = tvPrice;
        this.tvRecurring = tvRecurring;
        this.tvTimeDuration = tvTimeDuration;
        this.tvTimerFacility = tvTimerFacility;
        this.tvUnlimitedInvoice = tvUnlimitedInvoice;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance as linearRow, so code using either reference is
        // acting on one view.
        return this.rootView;
    }

    /**
     * Runs 43 id searches in fixed order, each nested inside the success of the one before. The
     * first null ends the chain, so the exception always names the earliest missing id in this
     * order, not every missing id. Each search walks the root's descendants until it finds a
     * match; if two children share an id, the first one met is bound. A found view of the wrong
     * class throws ClassCastException instead of the missing-view exception.
     */
    public static PlanListRowTtBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.btnTryForFree;
        // The cast to TextView also accepts subclasses such as Button, so the button-like view
        // only has to extend TextView.
        TextView btnTryForFree = (TextView) ViewBindings.findChildViewById(view, R.id.btnTryForFree);
        if (btnTryForFree != null) {
            viewId = R.id.card_view;
            // If btnTryForFree was found but card_view was not, viewId is R.id.card_view at this
            // point and the error names card_view.
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_view);
            if (cardView != null) {
                viewId = R.id.iv_bestValue;
                // iv_bestValue is cast to ImageView and iv_bestValueText to TextView, so the two
                // ids with the same prefix must carry those two view classes.
                ImageView ivBestValue = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bestValue);
                if (ivBestValue != null) {
                    viewId = R.id.iv_bestValueText;
                    TextView ivBestValueText = (TextView) ViewBindings.findChildViewById(view, R.id.iv_bestValueText);
                    if (ivBestValueText != null) {
                        viewId = R.id.iv_right1;
                        // iv_right1 is checked first, then iv_right10, then iv_right2 onward. If
                        // both iv_right10 and iv_right3 are absent, the error names iv_right10,
                        // since the chain stops there before reaching iv_right3.
                        ImageView ivRight1 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right1);
                        if (ivRight1 != null) {
                            viewId = R.id.iv_right10;
                            ImageView ivRight10 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right10);
                            if (ivRight10 != null) {
                                viewId = R.id.iv_right2;
                                ImageView ivRight2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right2);
                                if (ivRight2 != null) {
                                    viewId = R.id.iv_right3;
                                    ImageView ivRight3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right3);
                                    if (ivRight3 != null) {
                                        viewId = R.id.iv_right4;
                                        ImageView ivRight4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right4);
                                        if (ivRight4 != null) {
                                            viewId = R.id.iv_right5;
                                            ImageView ivRight5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right5);
                                            if (ivRight5 != null) {
                                                viewId = R.id.iv_right6;
                                                ImageView ivRight6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right6);
                                                if (ivRight6 != null) {
                                                    viewId = R.id.iv_right7;
                                                    // By this point the first eleven searches have
                                                    // succeeded. A failure at iv_right7 leaves the later
                                                    // 32 ids unsearched.
                                                    ImageView ivRight7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right7);
                                                    if (ivRight7 != null) {
                                                        viewId = R.id.iv_right8;
                                                        ImageView ivRight8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right8);
                                                        if (ivRight8 != null) {
                                                            viewId = R.id.iv_right9;
                                                            ImageView ivRight9 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right9);
                                                            if (ivRight9 != null) {
                                                                viewId = R.id.layoutChangePlan;
                                                                // Five LinearLayout containers follow. Each must
                                                                // exist and be a LinearLayout, even though bind
                                                                // reads nothing from them beyond the reference.
                                                                LinearLayout layoutChangePlan = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutChangePlan);
                                                                if (layoutChangePlan != null) {
                                                                    viewId = R.id.layoutDescription;
                                                                    LinearLayout layoutDescription = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutDescription);
                                                                    if (layoutDescription != null) {
                                                                        viewId = R.id.layoutSelect;
                                                                        LinearLayout layoutSelect = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSelect);
                                                                        if (layoutSelect != null) {
                                                                            viewId = R.id.linearPlan;
                                                                            LinearLayout linearPlan = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearPlan);
                                                                            if (linearPlan != null) {
                                                                                viewId = R.id.ll_spinner_main;
                                                                                LinearLayout llSpinnerMain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_spinner_main);
                                                                                if (llSpinnerMain != null) {
                                                                                    viewId = R.id.mainLayout;
                                                                                    // mainLayout is the twentieth search. Only after it
                                                                                    // succeeds is the root cast to LinearLayout, so a
                                                                                    // wrongly typed root fails only if all earlier
                                                                                    // children exist.
                                                                                    RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainLayout);
                                                                                    if (mainLayout != null) {
                                                                                        // The root view is also exposed as linearRow
                                                                                        LinearLayout linearRow = (LinearLayout) view;
                                                                                        // The linearRow cast above has no null test because
                                                                                        // view is the caller's argument. A null view would
                                                                                        // already have failed at the first search or at
                                                                                        // getResources in the error path.
                                                                                        viewId = R.id.rvDescription;
                                                                                        // The RecyclerView is only captured here; its layout
                                                                                        // manager and adapter are left to the caller.
                                                                                        RecyclerView rvDescription = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvDescription);
                                                                                        if (rvDescription != null) {
                                                                                            viewId = R.id.spin_business;
                                                                                            // Two Spinner lookups in a row: if spin_business is
                                                                                            // absent the error names it, and spin_user is never
                                                                                            // searched.
                                                                                            Spinner spinBusiness = (Spinner) ViewBindings.findChildViewById(view, R.id.spin_business);
                                                                                            if (spinBusiness != null) {
                                                                                                viewId = R.id.spin_user;
                                                                                                Spinner spinUser = (Spinner) ViewBindings.findChildViewById(view, R.id.spin_user);
                                                                                                if (spinUser != null) {
                                                                                                    viewId = R.id.tv_businessTitle;
                                                                                                    // From here the remaining twenty children are all
                                                                                                    // TextViews, looked up in the order of their field
                                                                                                    // declarations.
                                                                                                    TextView tvBusinessTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_businessTitle);
                                                                                                    if (tvBusinessTitle != null) {
                                                                                                        viewId = R.id.tv_businesses;
                                                                                                        TextView tvBusinesses = (TextView) ViewBindings.findChildViewById(view, R.id.tv_businesses);
                                                                                                        if (tvBusinesses != null) {
                                                                                                            viewId = R.id.tvCloudSync;
                                                                                                            TextView tvCloudSync = (TextView) ViewBindings.findChildViewById(view, R.id.tvCloudSync);
                                                                                                            if (tvCloudSync != null) {
                                                                                                                viewId = R.id.tv_contacts;
                                                                                                                // tv_contacts precedes tv_contactsTitle. If both are
                                                                                                                // absent, the message names tv_contacts.
                                                                                                                TextView tvContacts = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contacts);
                                                                                                                if (tvContacts != null) {
                                                                                                                    viewId = R.id.tv_contactsTitle;
                                                                                                                    TextView tvContactsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_contactsTitle);
                                                                                                                    if (tvContactsTitle != null) {
                                                                                                                        viewId = R.id.tvDuration;
                                                                                                                        TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                                                                                                        if (tvDuration != null) {
                                                                                                                            viewId = R.id.tvEmailChat;
                                                                                                                            TextView tvEmailChat = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmailChat);
                                                                                                                            if (tvEmailChat != null) {
                                                                                                                                viewId = R.id.tvEverySeconds;
                                                                                                                                TextView tvEverySeconds = (TextView) ViewBindings.findChildViewById(view, R.id.tvEverySeconds);
                                                                                                                                if (tvEverySeconds != null) {
                                                                                                                                    viewId = R.id.tvHeader;
                                                                                                                                    // tvHeader, tvHeaderOffer and tvHeadernew are three
                                                                                                                                    // separate required ids. Missing any one aborts the
                                                                                                                                    // bind even when the other two exist.
                                                                                                                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                                                                                                                                    if (tvHeader != null) {
                                                                                                                                        viewId = R.id.tvHeaderOffer;
                                                                                                                                        TextView tvHeaderOffer = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeaderOffer);
                                                                                                                                        if (tvHeaderOffer != null) {
                                                                                                                                            viewId = R.id.tvHeadernew;
                                                                                                                                            TextView tvHeadernew = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadernew);
                                                                                                                                            if (tvHeadernew != null) {
                                                                                                                                                viewId = R.id.tvInvoiceTracking;
                                                                                                                                                TextView tvInvoiceTracking = (TextView) ViewBindings.findChildViewById(view, R.id.tvInvoiceTracking);
                                                                                                                                                if (tvInvoiceTracking != null) {
                                                                                                                                                    viewId = R.id.tvNativeSupport;
                                                                                                                                                    TextView tvNativeSupport = (TextView) ViewBindings.findChildViewById(view, R.id.tvNativeSupport);
                                                                                                                                                    if (tvNativeSupport != null) {
                                                                                                                                                        viewId = R.id.tvOfflineSupport;
                                                                                                                                                        // The thirty-fourth search; failing here means 33
                                                                                                                                                        // views were found and then discarded, since nothing
                                                                                                                                                        // is returned.
                                                                                                                                                        TextView tvOfflineSupport = (TextView) ViewBindings.findChildViewById(view, R.id.tvOfflineSupport);
                                                                                                                                                        if (tvOfflineSupport != null) {
                                                                                                                                                            viewId = R.id.tvOnePlan;
                                                                                                                                                            TextView tvOnePlan = (TextView) ViewBindings.findChildViewById(view, R.id.tvOnePlan);
                                                                                                                                                            if (tvOnePlan != null) {
                                                                                                                                                                viewId = R.id.tvPrice;
                                                                                                                                                                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                                                                                                                                                if (tvPrice != null) {
                                                                                                                                                                    viewId = R.id.tvRecurring;
                                                                                                                                                                    TextView tvRecurring = (TextView) ViewBindings.findChildViewById(view, R.id.tvRecurring);
                                                                                                                                                                    if (tvRecurring != null) {
                                                                                                                                                                        viewId = R.id.tv_timeDuration;
                                                                                                                                                                        // tv_timeDuration and tvDuration are distinct ids
                                                                                                                                                                        // bound to distinct fields; both must exist.
                                                                                                                                                                        TextView tvTimeDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_timeDuration);
                                                                                                                                                                        if (tvTimeDuration != null) {
                                                                                                                                                                            viewId = R.id.tvTimerFacility;
                                                                                                                                                                            TextView tvTimerFacility = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimerFacility);
                                                                                                                                                                            if (tvTimerFacility != null) {
                                                                                                                                                                                viewId = R.id.tv_unlimitedInvoice;
                                                                                                                                                                                // The last search. Only if it succeeds is a binding
                                                                                                                                                                                // built; otherwise control unwinds through every
                                                                                                                                                                                // closing brace to the throw below.
                                                                                                                                                                                TextView tvUnlimitedInvoice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unlimitedInvoice);
                                                                                                                                                                                if (tvUnlimitedInvoice != null) {
                                                                                                                                                                                    // linearRow is passed twice, once as the root and
                                                                                                                                                                                    // once as the linearRow field, so both refer to the
                                                                                                                                                                                    // same view. The 45 arguments must line up with the
                                                                                                                                                                                    // constructor's parameter order exactly.
                                                                                                                                                                                    return new PlanListRowTtBinding(linearRow, btnTryForFree, cardView, ivBestValue, ivBestValueText, ivRight1, ivRight10, ivRight2, ivRight3, ivRight4, ivRight5, ivRight6, ivRight7, ivRight8, ivRight9, layoutChangePlan, layoutDescription, layoutSelect, linearPlan, llSpinnerMain, mainLayout, linearRow, rvDescription, spinBusiness, spinUser, tvBusinessTitle, tvBusinesses, tvCloudSync, tvContacts, tvContactsTitle, tvDuration, tvEmailChat, tvEverySeconds, tvHeader, tvHeaderOffer, tvHeadernew, tvInvoiceTracking, tvNativeSupport, tvOfflineSupport, tvOnePlan, tvPrice, tvRecurring, tvTimeDuration, tvTimerFacility, tvUnlimitedInvoice);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId here is the id of the failed search. For example, with every view present except
        // tvPrice, viewId is R.id.tvPrice and the message ends in id/tvPrice in package:type/entry
        // form. The exception is thrown as a NullPointerException, so callers catching that type
        // will also catch missing-view failures.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PlanListRowTtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // parent is passed only so the inflater can build the root's layout params. The view is
        // attached by hand when requested, and a null parent is acceptable only with attachToRoot
        // false.
        View root = inflater.inflate(R.layout.plan_list_row_tt, parent, false);
        // Attachment happens before bind. If bind then throws for a missing child, the view stays
        // added to parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
