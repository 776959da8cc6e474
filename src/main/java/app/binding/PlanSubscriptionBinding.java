/*
 * Holds typed references to the 33 child views of R.layout.activity_plan_subscription_tt and to
 * its NestedScrollView root. Callers get an instance from an inflate overload, which inflates the
 * layout and passes its root to bind. bind fetches every required view by id, one nested null
 * check per view. It either returns a fully populated binding or throws NullPointerException
 * naming the first id not found. The class sets no text, adapter or listener; callers reach the
 * views through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.miandroid.R;

public final class PlanSubscriptionBinding implements ViewBinding {
    /**
     * This is the inflated view itself, cast in bind, so a layout whose root is another class
     * fails there with ClassCastException. It is exposed only through getRoot.
     */
    private final NestedScrollView rootScrollView;

    /**
     * Each public field is final and set once by the constructor from a lookup that bind has
     * already checked for null. On any returned binding, none of the 33 is null.
     */
    public final TextView discountText;
    public final ImageView closeImage;
    public final TextView largeActionBarText;
    public final LinearLayout actionBarLayout;
    public final TextView smallActionBarText;
    public final TextView everySecondsText;
    /**
     * Both RecyclerViews are only located; this class sets no adapter or layout manager on either.
     */
    public final RecyclerView dotRecycler;
    public final TextView trackHoursText;
    public final TextView multiBusinessText;
    public final TextView timerFacilityText;
    public final TextView nativeSupportText;
    public final TextView offlineSupportText;
    public final TextView restorePurchaseText;
    public final RecyclerView planRecycler;
    /**
     * The four SegmentedButton fields are looked up by their own ids directly under rootView, not
     * through segmentedGroup. bind finds them wherever they sit in the tree and requires each one
     * separately.
     */
    public final SegmentedButton monthlyButton;
    public final SegmentedButton threeYearlyButton;
    public final SegmentedButton twoYearlyButton;
    public final LinearLayout discountLayout;
    public final LinearLayout planLayout;
    public final LinearLayout selectLayout;
    public final LinearLayout mainLayout;
    public final TextView renewDescText;
    public final TextView privacyText;
    public final TextView termsText;
    public final TextView restoreText;
    /**
     * The view under R.id.btnTryForFree must be a TextView or a subclass. The generic lookup's
     * result is cast on assignment, so any other class throws ClassCastException.
     */
    public final TextView tryForFreeButton;
    public final SegmentedButton yearlyButton;
    /**
     * The binding records no relation between segmentedGroup and the four buttons; any tie between
     * them comes from the layout tree, not from this class.
     */
    public final SegmentedButtonGroup segmentedGroup;
    /**
     * tryForFreeInnerLayout, tryFreeLayout and tryForFreeLayout are three separate fields bound to
     * the ids tryForFreeInnerLayout, layoutTryFF and tryForFreeLayout.
     */
    public final LinearLayout tryForFreeInnerLayout;
    public final LinearLayout tryFreeLayout;
    public final TextView subTermsText;
    public final LinearLayout tryForFreeLayout;
    /**
     * tryForFreeText and tryForFreeButton are both TextViews but come from different ids,
     * tvTryForFree and btnTryForFree.
     */
    public final TextView tryForFreeText;

    /**
     * Private, so every instance comes from bind. The parameter order differs from the lookup
     * order in bind, and many parameters share a type, so the compiler does not catch a swapped
     * pair of TextView or LinearLayout arguments. Adding a view needs a field, a parameter, an
     * assignment and a lookup, all kept consistent.
     */
    private PlanSubscriptionBinding(
        NestedScrollView rootScrollView,
        TextView discountText,
        ImageView closeImage,
        TextView largeActionBarText,
        LinearLayout actionBarLayout,
        TextView smallActionBarText,
        TextView everySecondsText,
        RecyclerView dotRecycler,
        TextView trackHoursText,
        TextView multiBusinessText,
        TextView timerFacilityText,
        TextView nativeSupportText,
        TextView offlineSupportText,
        TextView restorePurchaseText,
        RecyclerView planRecycler,
        SegmentedButton monthlyButton,
        SegmentedButton threeYearlyButton,
        SegmentedButton twoYearlyButton,
        LinearLayout discountLayout,
        LinearLayout planLayout,
        LinearLayout selectLayout,
        LinearLayout mainLayout,
        TextView renewDescText,
        TextView privacyText,
        TextView termsText,
        TextView restoreText,
        TextView tryForFreeButton,
        SegmentedButton yearlyButton,
        SegmentedButtonGroup segmentedGroup,
        LinearLayout tryForFreeInnerLayout,
        LinearLayout tryFreeLayout,
        TextView subTermsText,
        LinearLayout tryForFreeLayout,
        TextView tryForFreeText
    ) {
        // Only field assignment happens here and nothing is validated, which is why the
        // constructor relies on bind's null checks before it is called.
        this.rootScrollView = rootScrollView;
        this.discountText = discountText;
        this.closeImage = closeImage;
        this.largeActionBarText = largeActionBarText;
        this.actionBarLayout = actionBarLayout;
        this.smallActionBarText = smallActionBarText;
        this.everySecondsText = everySecondsText;
        this.dotRecycler = dotRecycler;
        this.trackHoursText = trackHoursText;
        this.multiBusinessText = multiBusinessText;
        this.timerFacilityText = timerFacilityText;
        this.nativeSupportText = nativeSupportText;
        this.offlineSupportText = offlineSupportText;
        this.restorePurchaseText = restorePurchaseText;
        this.planRecycler = planRecycler;
        this.monthlyButton = monthlyButton;
        this.threeYearlyButton = threeYearlyButton;
        this.twoYearlyButton = twoYearlyButton;
        this.discountLayout = discountLayout;
        this.planLayout = planLayout;
        this.selectLayout = selectLayout;
        this.mainLayout = mainLayout;
        this.renewDescText = renewDescText;
        this.privacyText = privacyText;
        this.termsText = termsText;
        this.restoreText = restoreText;
        // tryForFreeButton comes from the btnTryForFree lookup. Field names do not follow id
        // names, so match fields to ids through bind, not by spelling.
        this.tryForFreeButton = tryForFreeButton;
        this.yearlyButton = yearlyButton;
        this.segmentedGroup = segmentedGroup;
        this.tryForFreeInnerLayout = tryForFreeInnerLayout;
        this.tryFreeLayout = tryFreeLayout;
        this.subTermsText = subTermsText;
        this.tryForFreeLayout = tryForFreeLayout;
        this.tryForFreeText = tryForFreeText;
    }

    /**
     * Returns the NestedScrollView that bind received, the same object the inflater created.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * With no parent, the inflater has nothing to derive layout params from for the XML root, and
     * nothing is attached. The caller must place getRoot into a hierarchy itself.
     */
    public static PlanSubscriptionBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so addView is never reached on this path.
        return inflate(inflater, null, false);
    }

    public static PlanSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than
        // parent. With a non-null parent, the root still receives layout params derived from it.
        View root = inflater.inflate(R.layout.activity_plan_subscription_tt, parent, false);
        // Attachment is done by hand after inflation; passing true with a null parent makes the
        // next line throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so when it throws for a missing view, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Checks the view tree under rootView: each required child is fetched by id and checked before
     * the next one is tried, so the first missing view ends the search. Control reaches the
     * constructor only when all 33 lookups succeed; every other path falls out of the nest to the
     * throw at the end.
     */
    public static PlanSubscriptionBinding bind(View rootView) {
        // Updated before each lookup to the id about to be tried, so at the throw it holds the
        // first id that came back null.
        int id;
        // Lookups run in alphabetical order of the id names, starting with btnTryForFree. This
        // order decides which view is reported when several are missing.
        id = R.id.btnTryForFree;
        TextView tryForFreeButton = ViewBindings.findChildViewById(rootView, R.id.btnTryForFree);
        if (tryForFreeButton != null) {
            id = R.id.imgClose;
            // findChildViewById searches only the descendants of rootView, so a view with this id
            // outside the inflated layout does not count.
            ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.imgClose);
            if (closeImage != null) {
                // The same R.id.layoutDiscount is also bound by DiscountTaxFragmentBinding.
                // Because the search is scoped to rootView, only this layout's view is picked up.
                id = R.id.layoutDiscount;
                LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, R.id.layoutDiscount);
                if (discountLayout != null) {
                    id = R.id.layoutPlan;
                    // bind requires presence in the tree, not visibility, so a view declared gone
                    // or invisible still satisfies it.
                    LinearLayout planLayout = ViewBindings.findChildViewById(rootView, R.id.layoutPlan);
                    if (planLayout != null) {
                        id = R.id.layoutSelect;
                        LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, R.id.layoutSelect);
                        if (selectLayout != null) {
                            // Example: if every view up to layoutSelect is present but layoutTryFF
                            // is absent, id is R.id.layoutTryFF when the nest unwinds, and the
                            // message names that entry.
                            id = R.id.layoutTryFF;
                            LinearLayout tryFreeLayout = ViewBindings.findChildViewById(rootView, R.id.layoutTryFF);
                            if (tryFreeLayout != null) {
                                id = R.id.linearActionBar;
                                LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, R.id.linearActionBar);
                                if (actionBarLayout != null) {
                                    // A view found here is kept only in a local until the last
                                    // lookup passes; if a later check fails, every reference found
                                    // so far is dropped along with the exception.
                                    id = R.id.mainLinear;
                                    LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLinear);
                                    if (mainLayout != null) {
                                        // The lookup's type comes from the local's declared type.
                                        // A view under R.id.recyclerDot that is not a RecyclerView
                                        // fails with ClassCastException rather than the
                                        // missing-view exception.
                                        id = R.id.recyclerDot;
                                        RecyclerView dotRecycler = ViewBindings.findChildViewById(rootView, R.id.recyclerDot);
                                        if (dotRecycler != null) {
                                            id = R.id.recyclerPlan;
                                            RecyclerView planRecycler = ViewBindings.findChildViewById(rootView, R.id.recyclerPlan);
                                            if (planRecycler != null) {
                                                // All four SegmentedButton lookups are required, so
                                                // a layout without any one of them fails bind
                                                // entirely rather than leaving that field null.
                                                id = R.id.segmentedButtonMonthly;
                                                SegmentedButton monthlyButton = ViewBindings.findChildViewById(rootView, R.id.segmentedButtonMonthly);
                                                if (monthlyButton != null) {
                                                    id = R.id.segmentedButtonThreeYearly;
                                                    SegmentedButton threeYearlyButton = ViewBindings.findChildViewById(rootView, R.id.segmentedButtonThreeYearly);
                                                    if (threeYearlyButton != null) {
                                                        id = R.id.segmentedButtonTwoYearly;
                                                        SegmentedButton twoYearlyButton = ViewBindings.findChildViewById(rootView, R.id.segmentedButtonTwoYearly);
                                                        if (twoYearlyButton != null) {
                                                            // Among the buttons the lookup order is Monthly,
                                                            // ThreeYearly, TwoYearly, Yearly, alphabetical by
                                                            // id. The field and constructor order instead puts
                                                            // yearlyButton apart from the other three.
                                                            id = R.id.segmentedButtonYearly;
                                                            SegmentedButton yearlyButton = ViewBindings.findChildViewById(rootView, R.id.segmentedButtonYearly);
                                                            if (yearlyButton != null) {
                                                                // The group is checked after its buttons, so when
                                                                // both a button and the group are missing, the
                                                                // button's id is the one reported.
                                                                id = R.id.segmentedGroup;
                                                                SegmentedButtonGroup segmentedGroup = ViewBindings.findChildViewById(rootView, R.id.segmentedGroup);
                                                                if (segmentedGroup != null) {
                                                                    id = R.id.tryForFreeInnerLayout;
                                                                    LinearLayout tryForFreeInnerLayout = ViewBindings.findChildViewById(rootView, R.id.tryForFreeInnerLayout);
                                                                    if (tryForFreeInnerLayout != null) {
                                                                        id = R.id.tryForFreeLayout;
                                                                        LinearLayout tryForFreeLayout = ViewBindings.findChildViewById(rootView, R.id.tryForFreeLayout);
                                                                        if (tryForFreeLayout != null) {
                                                                            // From here on every lookup is a TextView. Because
                                                                            // they share a type, two ids mixed up here are
                                                                            // caught neither by the compiler nor by bind.
                                                                            id = R.id.tvDiscount;
                                                                            TextView discountText = ViewBindings.findChildViewById(rootView, R.id.tvDiscount);
                                                                            if (discountText != null) {
                                                                                // Example: with all layouts and buttons present but
                                                                                // no tvEverySeconds, the tvDiscount lookup succeeds
                                                                                // and id becomes R.id.tvEverySeconds. The remaining
                                                                                // nested ifs are skipped and the message ends with
                                                                                // that id's name.
                                                                                id = R.id.tvEverySeconds;
                                                                                TextView everySecondsText = ViewBindings.findChildViewById(rootView, R.id.tvEverySeconds);
                                                                                if (everySecondsText != null) {
                                                                                    // Each lookup sits one level deeper than the last,
                                                                                    // so the nesting depth matches the 33 required
                                                                                    // views.
                                                                                    id = R.id.tvLargeTextActionBar;
                                                                                    TextView largeActionBarText = ViewBindings.findChildViewById(rootView, R.id.tvLargeTextActionBar);
                                                                                    if (largeActionBarText != null) {
                                                                                        id = R.id.tvMultiBusiness;
                                                                                        TextView multiBusinessText = ViewBindings.findChildViewById(rootView, R.id.tvMultiBusiness);
                                                                                        if (multiBusinessText != null) {
                                                                                            id = R.id.tvNativeSupport;
                                                                                            TextView nativeSupportText = ViewBindings.findChildViewById(rootView, R.id.tvNativeSupport);
                                                                                            if (nativeSupportText != null) {
                                                                                                id = R.id.tvOfflineSupport;
                                                                                                TextView offlineSupportText = ViewBindings.findChildViewById(rootView, R.id.tvOfflineSupport);
                                                                                                if (offlineSupportText != null) {
                                                                                                    id = R.id.tvPrivacy;
                                                                                                    TextView privacyText = ViewBindings.findChildViewById(rootView, R.id.tvPrivacy);
                                                                                                    if (privacyText != null) {
                                                                                                        id = R.id.tvRenewDesc;
                                                                                                        TextView renewDescText = ViewBindings.findChildViewById(rootView, R.id.tvRenewDesc);
                                                                                                        if (renewDescText != null) {
                                                                                                            // restoreText is looked up before
                                                                                                            // restorePurchaseText because tvRestore sorts ahead
                                                                                                            // of tvRestorePurchase in the name ordering.
                                                                                                            id = R.id.tvRestore;
                                                                                                            TextView restoreText = ViewBindings.findChildViewById(rootView, R.id.tvRestore);
                                                                                                            if (restoreText != null) {
                                                                                                                id = R.id.tvRestorePurchase;
                                                                                                                TextView restorePurchaseText = ViewBindings.findChildViewById(rootView, R.id.tvRestorePurchase);
                                                                                                                if (restorePurchaseText != null) {
                                                                                                                    id = R.id.tvSmallTextActionBar;
                                                                                                                    TextView smallActionBarText = ViewBindings.findChildViewById(rootView, R.id.tvSmallTextActionBar);
                                                                                                                    if (smallActionBarText != null) {
                                                                                                                        id = R.id.tvSubTerms;
                                                                                                                        // tvSubTerms and tvTerms back subTermsText and
                                                                                                                        // termsText; they are checked in that order, so
                                                                                                                        // subTermsText is reported first when both are
                                                                                                                        // missing.
                                                                                                                        TextView subTermsText = ViewBindings.findChildViewById(rootView, R.id.tvSubTerms);
                                                                                                                        if (subTermsText != null) {
                                                                                                                            id = R.id.tvTerms;
                                                                                                                            TextView termsText = ViewBindings.findChildViewById(rootView, R.id.tvTerms);
                                                                                                                            if (termsText != null) {
                                                                                                                                id = R.id.tvTimerFacility;
                                                                                                                                TextView timerFacilityText = ViewBindings.findChildViewById(rootView, R.id.tvTimerFacility);
                                                                                                                                if (timerFacilityText != null) {
                                                                                                                                    // Example: if tvTimerFacility and tvTrackHours are
                                                                                                                                    // both missing, the nest stops at tvTimerFacility
                                                                                                                                    // and only that id appears in the message. The
                                                                                                                                    // second is found missing only after the first is
                                                                                                                                    // restored.
                                                                                                                                    id = R.id.tvTrackHours;
                                                                                                                                    TextView trackHoursText = ViewBindings.findChildViewById(rootView, R.id.tvTrackHours);
                                                                                                                                    if (trackHoursText != null) {
                                                                                                                                        // This is the last required view; once it is found,
                                                                                                                                        // nothing else can fail before the binding is built
                                                                                                                                        // except the root cast.
                                                                                                                                        id = R.id.tvTryForFree;
                                                                                                                                        TextView tryForFreeText = ViewBindings.findChildViewById(rootView, R.id.tvTryForFree);
                                                                                                                                        if (tryForFreeText != null) {
                                                                                                                                            // Arguments follow the constructor's parameter
                                                                                                                                            // order, not the lookup order above. The root is
                                                                                                                                            // cast here, so a root that is not a
                                                                                                                                            // NestedScrollView fails with ClassCastException
                                                                                                                                            // only after all 33 children were found.
                                                                                                                                            return new PlanSubscriptionBinding(
                                                                                                                                                (NestedScrollView) rootView,
                                                                                                                                                discountText,
                                                                                                                                                closeImage,
                                                                                                                                                largeActionBarText,
                                                                                                                                                actionBarLayout,
                                                                                                                                                smallActionBarText,
                                                                                                                                                everySecondsText,
                                                                                                                                                dotRecycler,
                                                                                                                                                trackHoursText,
                                                                                                                                                multiBusinessText,
                                                                                                                                                timerFacilityText,
                                                                                                                                                nativeSupportText,
                                                                                                                                                offlineSupportText,
                                                                                                                                                restorePurchaseText,
                                                                                                                                                planRecycler,
                                                                                                                                                monthlyButton,
                                                                                                                                                threeYearlyButton,
                                                                                                                                                twoYearlyButton,
                                                                                                                                                discountLayout,
                                                                                                                                                planLayout,
                                                                                                                                                selectLayout,
                                                                                                                                                mainLayout,
                                                                                                                                                renewDescText,
                                                                                                                                                privacyText,
                                                                                                                                                termsText,
                                                                                                                                                restoreText,
                                                                                                                                                tryForFreeButton,
                                                                                                                                                yearlyButton,
                                                                                                                                                segmentedGroup,
                                                                                                                                                tryForFreeInnerLayout,
                                                                                                                                                tryFreeLayout,
                                                                                                                                                subTermsText,
                                                                                                                                                tryForFreeLayout,
                                                                                                                                                tryForFreeText
                                                                                                                                            );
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

        // Every path that did not return ends here. getResourceName converts id into its
        // package:type/name form, so the error names the view instead of giving a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
