/*
 * Holds a typed reference to each view the login screen needs, so other code reaches them as
 * fields instead of looking up ids each time. A binding is built in three steps: inflate builds
 * the view tree from the activity_login layout, bind finds each required id under that tree's root
 * and checks it, and the private constructor stores what bind found. Every lookup in bind is
 * required, so a layout missing any of these ids makes bind throw instead of returning a partly
 * filled binding. Every field is final and set once, so one binding always refers to one inflated
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

/**
 * Implements the ViewBinding contract, whose required method is getRoot. The class is final and
 * its constructor is private, so instances come only from the static inflate and bind methods, and
 * every instance has already passed all of bind's checks.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting whatever root it is
     * given, so the top-level element of the layout must be a FrameLayout or a subclass of it, or
     * binding fails after all child lookups have passed.
     */
    private final FrameLayout rootView;

    /**
     * Each public field refers to a view inside the root's tree, so changes made through a field
     * show on screen. Each field's type must match the element class in the layout, or a
     * superclass of it, because bind's lookups are cast to these types.
     */
    public final ImageView bgFogImg;
    public final RelativeLayout bgLayout;
    public final ImageView btnEmail;
    public final ImageView btnWhatsapp;
    public final TextView descTxt;
    public final ImageView dotImg1;
    public final ImageView dotImg2;
    public final ImageView dotImg3;
    /**
     * The edit fields drop the underscore of their ids, so edtEmailId is found by edt_emailId and
     * edtPhoneNo by edt_phoneNo. Renaming an id in the layout means changing the matching R.id
     * reference in bind; the field name itself does not have to change.
     */
    public final TextInputEditText edtEmailId;
    public final TextInputEditText edtOtp;
    public final TextInputEditText edtPassword;
    public final TextInputEditText edtPhoneNo;
    /**
     * Declared as a RelativeLayout even though its name mentions a frame. bind's cast depends on
     * the type, not the name, so the layout element with this id must stay a RelativeLayout or a
     * subclass.
     */
    public final RelativeLayout frameLayoutPhoneNo;
    public final ImageView imgSkipSignUp;
    /**
     * Found by the id inputLayoutEmailID, which ends in a capital ID, while the field ends in Id.
     * Searching the code by field name will not find the id spelling.
     */
    public final TextInputLayout inputLayoutEmailId;
    public final TextInputLayout inputLayoutOtp;
    public final TextInputLayout inputLayoutPassword;
    public final TextInputLayout inputLayoutPhoneNo;
    public final ImageView ivApple;
    public final ImageView ivFacebook;
    public final ImageView ivGoogle;
    public final ImageView ivMicrosoft;
    /**
     * Found by the id ivlinkedIn, which starts with a lower-case l after iv. This differs from the
     * field's capitalisation, which matters when matching it to the layout.
     */
    public final ImageView ivLinkedIn;
    public final LinearLayout layoutChangeSection;
    /**
     * Both divider fields are declared as plain View, so any element class with these ids passes
     * the lookup. Code that needs methods specific to that class has to cast the field itself.
     */
    public final View line1;
    public final View line2;
    public final LinearLayout linearLayoutOtpTimer;
    public final LinearLayout linearLayoutSelection;
    /**
     * Declared as a RelativeLayout although its name starts with linearLayout. As with the other
     * fields, the declared type is what must match the layout element.
     */
    public final RelativeLayout linearLayoutSpinner;
    public final LinearLayout linearLogin;
    public final LinearLayout linearLoginWith;
    public final LinearLayout linearLoginWithOtp;
    public final LinearLayout linearSocialTypes;
    public final LinearLayout linearTxt;
    public final TextView loginResendOtp;
    public final TextView loginResetPassword;
    /**
     * Found below the root rather than being the root, because bind searches the root's tree by id
     * and stores the root separately. To reach the top-level view, use getRoot, not this field.
     */
    public final RelativeLayout main;
    public final LinearLayout mainLoginLinear;
    /**
     * Declared with the androidx NestedScrollView class rather than a platform scroll view, so the
     * layout must use that class or a subclass for the cast in bind to succeed.
     */
    public final NestedScrollView mainScrollView;
    public final LinearLayout pagerIndicator;
    public final LinearLayout pagerLayout;
    public final LinearLayout parentLayout;
    public final RelativeLayout relativeViewPager;
    public final Spinner spinnerCountryCode;
    public final TextView titleTxt;
    public final TextView tvAnd;
    public final TextView tvHeaderSignup;
    public final TextView tvLoginBtn;
    public final TextView tvLoginDesc;
    public final TextView tvLoginWithOtp;
    public final TextView tvOtpDesc;
    public final TextView tvPrivacyPolicy;
    public final TextView tvPrivacyPolicyHeader;
    public final TextView tvResendTimer;
    /**
     * Found by the id tv_signUp. It is the only TextView here whose id contains an underscore.
     */
    public final TextView tvSignUp;
    public final TextView tvTerms;
    public final TextView txtCodeSpinner;
    public final TextView txtLoginWith;
    /**
     * Declared with the androidx ViewPager class, not the platform widget. An element with this id
     * that is a different pager class would fail bind's cast.
     */
    public final ViewPager viewPagerImg;
    public final RelativeLayout viewPagerParentLayout;

    /**
     * Only bind calls this constructor, and it passes every view only after checking that the view
     * is not null, so the constructor stores them without checks of its own. The parameters are
     * positional and many share a type, for example seventeen TextView parameters. Swapping two of
     * them in bind's call would still compile but would silently wire the wrong views to the
     * fields.
     */
    private LoginBinding(
            FrameLayout rootView,
            ImageView bgFogImg,
            RelativeLayout bgLayout,
            ImageView btnEmail,
            ImageView btnWhatsapp,
            TextView descTxt,
            ImageView dotImg1,
            ImageView dotImg2,
            ImageView dotImg3,
            TextInputEditText edtEmailId,
            TextInputEditText edtOtp,
            TextInputEditText edtPassword,
            TextInputEditText edtPhoneNo,
            RelativeLayout frameLayoutPhoneNo,
            ImageView imgSkipSignUp,
            TextInputLayout inputLayoutEmailId,
            TextInputLayout inputLayoutOtp,
            TextInputLayout inputLayoutPassword,
            TextInputLayout inputLayoutPhoneNo,
            ImageView ivApple,
            ImageView ivFacebook,
            ImageView ivGoogle,
            ImageView ivMicrosoft,
            ImageView ivLinkedIn,
            LinearLayout layoutChangeSection,
            View line1,
            View line2,
            LinearLayout linearLayoutOtpTimer,
            LinearLayout linearLayoutSelection,
            RelativeLayout linearLayoutSpinner,
            LinearLayout linearLogin,
            LinearLayout linearLoginWith,
            LinearLayout linearLoginWithOtp,
            LinearLayout linearSocialTypes,
            LinearLayout linearTxt,
            TextView loginResendOtp,
            TextView loginResetPassword,
            RelativeLayout main,
            LinearLayout mainLoginLinear,
            NestedScrollView mainScrollView,
            LinearLayout pagerIndicator,
            LinearLayout pagerLayout,
            LinearLayout parentLayout,
            RelativeLayout relativeViewPager,
            Spinner spinnerCountryCode,
            TextView titleTxt,
            TextView tvAnd,
            TextView tvHeaderSignup,
            TextView tvLoginBtn,
            TextView tvLoginDesc,
            TextView tvLoginWithOtp,
            TextView tvOtpDesc,
            TextView tvPrivacyPolicy,
            TextView tvPrivacyPolicyHeader,
            TextView tvResendTimer,
            TextView tvSignUp,
            TextView tvTerms,
            TextView txtCodeSpinner,
            TextView txtLoginWith,
            ViewPager viewPagerImg,
            RelativeLayout viewPagerParentLayout) {
        // Each step copies one parameter into the field of the same name. Nothing here reads a
        // field, so the order of these assignments does not matter. The order of the parameters in
        // the constructor call does.
        this.rootView = rootView;
        this.bgFogImg = bgFogImg;
        this.bgLayout = bgLayout;
        this.btnEmail = btnEmail;
        this.btnWhatsapp = btnWhatsapp;
        this.descTxt = descTxt;
        this.dotImg1 = dotImg1;
        this.dotImg2 = dotImg2;
        this.dotImg3 = dotImg3;
        this.edtEmailId = edtEmailId;
        this.edtOtp = edtOtp;
        this.edtPassword = edtPassword;
        this.edtPhoneNo = edtPhoneNo;
        this.frameLayoutPhoneNo = frameLayoutPhoneNo;
        this.imgSkipSignUp = imgSkipSignUp;
        this.inputLayoutEmailId = inputLayoutEmailId;
        this.inputLayoutOtp = inputLayoutOtp;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutPhoneNo = inputLayoutPhoneNo;
        this.ivApple = ivApple;
        this.ivFacebook = ivFacebook;
        this.ivGoogle = ivGoogle;
        this.ivMicrosoft = ivMicrosoft;
        this.ivLinkedIn = ivLinkedIn;
        this.layoutChangeSection = layoutChangeSection;
        this.line1 = line1;
        this.line2 = line2;
        this.linearLayoutOtpTimer = linearLayoutOtpTimer;
        this.linearLayoutSelection = linearLayoutSelection;
        this.linearLayoutSpinner = linearLayoutSpinner;
        this.linearLogin = linearLogin;
        this.linearLoginWith = linearLoginWith;
        this.linearLoginWithOtp = linearLoginWithOtp;
        this.linearSocialTypes = linearSocialTypes;
        this.linearTxt = linearTxt;
        this.loginResendOtp = loginResendOtp;
        this.loginResetPassword = loginResetPassword;
        this.main = main;
        this.mainLoginLinear = mainLoginLinear;
        this.mainScrollView = mainScrollView;
        this.pagerIndicator = pagerIndicator;
        this.pagerLayout = pagerLayout;
        this.parentLayout = parentLayout;
        this.relativeViewPager = relativeViewPager;
        this.spinnerCountryCode = spinnerCountryCode;
        this.titleTxt = titleTxt;
        this.tvAnd = tvAnd;
        this.tvHeaderSignup = tvHeaderSignup;
        this.tvLoginBtn = tvLoginBtn;
        this.tvLoginDesc = tvLoginDesc;
        this.tvLoginWithOtp = tvLoginWithOtp;
        this.tvOtpDesc = tvOtpDesc;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvPrivacyPolicyHeader = tvPrivacyPolicyHeader;
        this.tvResendTimer = tvResendTimer;
        this.tvSignUp = tvSignUp;
        this.tvTerms = tvTerms;
        this.txtCodeSpinner = txtCodeSpinner;
        this.txtLoginWith = txtLoginWith;
        this.viewPagerImg = viewPagerImg;
        this.viewPagerParentLayout = viewPagerParentLayout;
    }

    /**
     * Narrows the View return type of the ViewBinding contract to FrameLayout. It returns the same
     * object that bind received and cast, so it is the tree that contains every field's view.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is false, parent may be null. When it is true, parent must not be null,
     * because addView is then called on it. Passing parent to the inflater with attach set to
     * false lets the inflater build layout params suited to that parent without adding the view.
     * The view is then added here only if asked. For example, inflate(inflater, null, false)
     * returns a binding whose root has no parent.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching happens before bind runs. So if the layout lacks a required id, the view is
        // already in parent when bind throws, and the caller gets an exception instead of a
        // binding.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Works on any view whose tree holds all the required ids, not only on views made by inflate.
     * Ids are checked in field order and the method stops at the first one missing, so later ids
     * are not checked. For example, if only dotImg2 is absent, the checks for bgFogImg through
     * dotImg1 pass and the exception names dotImg2. The local id holds the id being checked so the
     * error message can name it.
     */
    public static LoginBinding bind(View rootView) {
        int id;

        id = R.id.bgFogImg;
        // findChildViewById is generic, and its result type comes from the local variable it is
        // assigned to. If the element with this id is a different view class, the failure is a
        // ClassCastException at this assignment, not the NullPointerException thrown below.
        ImageView bgFogImg = ViewBindings.findChildViewById(rootView, id);
        if (bgFogImg == null) {
            id = R.id.bgFogImg;
            // getResourceName turns the integer id into its full resource name, which has the form
            // package:id/entry. This makes the message name the missing view, ending in
            // id/bgFogImg here, instead of showing an opaque integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.bgLayout;
        RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
        if (bgLayout == null) {
            id = R.id.bgLayout;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnEmail;
        ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
        if (btnEmail == null) {
            id = R.id.btnEmail;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnWhatsapp;
        ImageView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
        if (btnWhatsapp == null) {
            id = R.id.btnWhatsapp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.descTxt;
        TextView descTxt = ViewBindings.findChildViewById(rootView, id);
        if (descTxt == null) {
            id = R.id.descTxt;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.dotImg1;
        ImageView dotImg1 = ViewBindings.findChildViewById(rootView, id);
        if (dotImg1 == null) {
            id = R.id.dotImg1;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.dotImg2;
        ImageView dotImg2 = ViewBindings.findChildViewById(rootView, id);
        if (dotImg2 == null) {
            id = R.id.dotImg2;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.dotImg3;
        ImageView dotImg3 = ViewBindings.findChildViewById(rootView, id);
        if (dotImg3 == null) {
            id = R.id.dotImg3;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edt_emailId;
        // The id here has an underscore and the local variable does not. The local is named to
        // match the field it will fill through the constructor.
        TextInputEditText edtEmailId = ViewBindings.findChildViewById(rootView, id);
        if (edtEmailId == null) {
            id = R.id.edt_emailId;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edt_otp;
        TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
        if (edtOtp == null) {
            id = R.id.edt_otp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edt_password;
        TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
        if (edtPassword == null) {
            id = R.id.edt_password;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edt_phoneNo;
        TextInputEditText edtPhoneNo = ViewBindings.findChildViewById(rootView, id);
        if (edtPhoneNo == null) {
            id = R.id.edt_phoneNo;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.frameLayoutPhoneNo;
        // The cast target is RelativeLayout, taken from the local's type. Changing the layout
        // element to a FrameLayout while keeping this id would fail at this assignment, even
        // though the field name suggests a frame.
        RelativeLayout frameLayoutPhoneNo = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutPhoneNo == null) {
            id = R.id.frameLayoutPhoneNo;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imgSkipSignUp;
        ImageView imgSkipSignUp = ViewBindings.findChildViewById(rootView, id);
        if (imgSkipSignUp == null) {
            id = R.id.imgSkipSignUp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLayoutEmailID;
        // Uses the id spelling with a capital ID. Both R.id references in this block must keep
        // that spelling, or the code will not compile against the generated ids.
        TextInputLayout inputLayoutEmailId = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutEmailId == null) {
            id = R.id.inputLayoutEmailID;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLayoutOtp;
        TextInputLayout inputLayoutOtp = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutOtp == null) {
            id = R.id.inputLayoutOtp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLayoutPassword;
        TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutPassword == null) {
            id = R.id.inputLayoutPassword;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLayoutPhoneNo;
        TextInputLayout inputLayoutPhoneNo = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutPhoneNo == null) {
            id = R.id.inputLayoutPhoneNo;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivApple;
        ImageView ivApple = ViewBindings.findChildViewById(rootView, id);
        if (ivApple == null) {
            id = R.id.ivApple;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivFacebook;
        ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
        if (ivFacebook == null) {
            id = R.id.ivFacebook;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivGoogle;
        ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
        if (ivGoogle == null) {
            id = R.id.ivGoogle;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivMicrosoft;
        ImageView ivMicrosoft = ViewBindings.findChildViewById(rootView, id);
        if (ivMicrosoft == null) {
            id = R.id.ivMicrosoft;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivlinkedIn;
        // The id spelling ivlinkedIn and the local ivLinkedIn differ only in case. The constructor
        // call passes the local, so the field keeps the capital L.
        ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
        if (ivLinkedIn == null) {
            id = R.id.ivlinkedIn;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layoutChangeSection;
        LinearLayout layoutChangeSection = ViewBindings.findChildViewById(rootView, id);
        if (layoutChangeSection == null) {
            id = R.id.layoutChangeSection;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // line1 is an id that a library declares too; the app's R carries the same value.
        id = R.id.line1;
        // Typed as View, so this lookup cannot fail with a wrong-class cast. It fails only when no
        // element under the root has this id.
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            id = R.id.line1;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) {
            id = R.id.line2;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLayoutOtpTimer;
        LinearLayout linearLayoutOtpTimer = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutOtpTimer == null) {
            id = R.id.linearLayoutOtpTimer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLayoutSelection;
        LinearLayout linearLayoutSelection = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutSelection == null) {
            id = R.id.linearLayoutSelection;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLayoutSpinner;
        // The cast follows the local type, RelativeLayout, not the linearLayout prefix in the id
        // name.
        RelativeLayout linearLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutSpinner == null) {
            id = R.id.linearLayoutSpinner;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLogin;
        LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
        if (linearLogin == null) {
            id = R.id.linearLogin;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLoginWith;
        LinearLayout linearLoginWith = ViewBindings.findChildViewById(rootView, id);
        if (linearLoginWith == null) {
            id = R.id.linearLoginWith;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLoginWithOtp;
        LinearLayout linearLoginWithOtp = ViewBindings.findChildViewById(rootView, id);
        if (linearLoginWithOtp == null) {
            id = R.id.linearLoginWithOtp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearSocialTypes;
        LinearLayout linearSocialTypes = ViewBindings.findChildViewById(rootView, id);
        if (linearSocialTypes == null) {
            id = R.id.linearSocialTypes;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearTxt;
        LinearLayout linearTxt = ViewBindings.findChildViewById(rootView, id);
        if (linearTxt == null) {
            id = R.id.linearTxt;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loginResendOtp;
        TextView loginResendOtp = ViewBindings.findChildViewById(rootView, id);
        if (loginResendOtp == null) {
            id = R.id.loginResendOtp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loginResetPassword;
        TextView loginResetPassword = ViewBindings.findChildViewById(rootView, id);
        if (loginResetPassword == null) {
            id = R.id.loginResetPassword;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.main;
        // Found below the root. The root itself is bound separately through the cast in the
        // constructor call, so a layout whose root carried this id could still fail this lookup.
        RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
        if (main == null) {
            id = R.id.main;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mainLoginLinear;
        LinearLayout mainLoginLinear = ViewBindings.findChildViewById(rootView, id);
        if (mainLoginLinear == null) {
            id = R.id.mainLoginLinear;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mainScrollView;
        // Requires the androidx NestedScrollView class or a subclass. A platform ScrollView with
        // this id would fail the cast here.
        NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
        if (mainScrollView == null) {
            id = R.id.mainScrollView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pagerIndicator;
        LinearLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pagerIndicator == null) {
            id = R.id.pagerIndicator;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pagerLayout;
        LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
        if (pagerLayout == null) {
            id = R.id.pagerLayout;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.parentLayout;
        LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
        if (parentLayout == null) {
            id = R.id.parentLayout;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.relativeViewPager;
        RelativeLayout relativeViewPager = ViewBindings.findChildViewById(rootView, id);
        if (relativeViewPager == null) {
            id = R.id.relativeViewPager;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.spinnerCountryCode;
        // Requires a Spinner or a subclass. Other adapter views with this id would fail the cast
        // at this assignment.
        Spinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
        if (spinnerCountryCode == null) {
            id = R.id.spinnerCountryCode;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleTxt;
        TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
        if (titleTxt == null) {
            id = R.id.titleTxt;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvAnd;
        TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
        if (tvAnd == null) {
            id = R.id.tvAnd;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvHeaderSignup;
        TextView tvHeaderSignup = ViewBindings.findChildViewById(rootView, id);
        if (tvHeaderSignup == null) {
            id = R.id.tvHeaderSignup;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvLoginBtn;
        TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
        if (tvLoginBtn == null) {
            id = R.id.tvLoginBtn;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvLoginDesc;
        TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvLoginDesc == null) {
            id = R.id.tvLoginDesc;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvLoginWithOtp;
        TextView tvLoginWithOtp = ViewBindings.findChildViewById(rootView, id);
        if (tvLoginWithOtp == null) {
            id = R.id.tvLoginWithOtp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvOtpDesc;
        TextView tvOtpDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvOtpDesc == null) {
            id = R.id.tvOtpDesc;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPrivacyPolicy;
        TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacyPolicy == null) {
            id = R.id.tvPrivacyPolicy;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPrivacyPolicyHeader;
        TextView tvPrivacyPolicyHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacyPolicyHeader == null) {
            id = R.id.tvPrivacyPolicyHeader;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvResendTimer;
        TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
        if (tvResendTimer == null) {
            id = R.id.tvResendTimer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_signUp;
        // The last id in this file with an underscore. The field it fills is tvSignUp.
        TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
        if (tvSignUp == null) {
            id = R.id.tv_signUp;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTerms;
        TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
        if (tvTerms == null) {
            id = R.id.tvTerms;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtCodeSpinner;
        TextView txtCodeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (txtCodeSpinner == null) {
            id = R.id.txtCodeSpinner;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtLoginWith;
        TextView txtLoginWith = ViewBindings.findChildViewById(rootView, id);
        if (txtLoginWith == null) {
            id = R.id.txtLoginWith;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewPagerImg;
        ViewPager viewPagerImg = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerImg == null) {
            id = R.id.viewPagerImg;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewPagerParentLayout;
        // This is the last required lookup. A binding is built only after all the lookups above
        // have found their views.
        RelativeLayout viewPagerParentLayout = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerParentLayout == null) {
            id = R.id.viewPagerParentLayout;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast without a check, so a root that is not a FrameLayout throws
        // ClassCastException here, after every child lookup has passed. The arguments must follow
        // the constructor's parameter order exactly, because many adjacent parameters share a type
        // and the compiler cannot catch a swap.
        return new LoginBinding(
                (FrameLayout) rootView,
                bgFogImg,
                bgLayout,
                btnEmail,
                btnWhatsapp,
                descTxt,
                dotImg1,
                dotImg2,
                dotImg3,
                edtEmailId,
                edtOtp,
                edtPassword,
                edtPhoneNo,
                frameLayoutPhoneNo,
                imgSkipSignUp,
                inputLayoutEmailId,
                inputLayoutOtp,
                inputLayoutPassword,
                inputLayoutPhoneNo,
                ivApple,
                ivFacebook,
                ivGoogle,
                ivMicrosoft,
                ivLinkedIn,
                layoutChangeSection,
                line1,
                line2,
                linearLayoutOtpTimer,
                linearLayoutSelection,
                linearLayoutSpinner,
                linearLogin,
                linearLoginWith,
                linearLoginWithOtp,
                linearSocialTypes,
                linearTxt,
                loginResendOtp,
                loginResetPassword,
                main,
                mainLoginLinear,
                mainScrollView,
                pagerIndicator,
                pagerLayout,
                parentLayout,
                relativeViewPager,
                spinnerCountryCode,
                titleTxt,
                tvAnd,
                tvHeaderSignup,
                tvLoginBtn,
                tvLoginDesc,
                tvLoginWithOtp,
                tvOtpDesc,
                tvPrivacyPolicy,
                tvPrivacyPolicyHeader,
                tvResendTimer,
                tvSignUp,
                tvTerms,
                txtCodeSpinner,
                txtLoginWith,
                viewPagerImg,
                viewPagerParentLayout);
    }
}
