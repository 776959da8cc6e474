/*
 * Connects the views of the company_detail_fragment layout to typed fields, so screen code reaches
 * them without its own lookups. An instance is made either through inflate, which inflates the
 * layout and passes its root to bind, or through bind directly on a root that is already inflated;
 * the constructor is private. bind looks up each required id in a fixed order and stops at the
 * first one that is absent, reporting that id by resource name in a NullPointerException.
 * viewBottomSign is the one view allowed to be absent and is stored as null. The get methods at
 * the end are not checked by bind and repeat their lookup on every call.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.miandroid.R;

/**
 * Holds one final reference per bound view, all set once at construction. A field therefore keeps
 * pointing at the view found during bind even if the hierarchy is later changed; re-binding is the
 * only way to pick up replaced views.
 */
public final class CompanyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot. bind casts the root it receives to
   * LinearLayout, so the layout's top element must be one, or bind fails with ClassCastException
   * before anything is constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Dbtn0 through Dbtn4 are checked first in bind and in numeric order. Each must exist under its
   * own id; if any is missing, none of the later views are looked up at all.
   */
  @NonNull
  public final SegmentedButton Dbtn0;

  @NonNull
  public final SegmentedButton Dbtn1;

  @NonNull
  public final SegmentedButton Dbtn2;

  @NonNull
  public final SegmentedButton Dbtn3;

  @NonNull
  public final SegmentedButton Dbtn4;

  /**
   * imageCompany comes before imgBank because bind and the constructor both follow the fields'
   * alphabetical order, which is also the order used to choose the reported id when several are
   * missing.
   */
  @NonNull
  public final ImageView imageCompany;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgEmailTemp;

  /**
   * Typed LinearLayout even though the img fields around it are ImageView. bind assigns the found
   * view to this type, so an element of another class under this id fails with ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout imgLayoutCompany;

  @NonNull
  public final ImageView imgNotes;

  @NonNull
  public final ImageView imgPayments;

  @NonNull
  public final ImageView imgPdf;

  /**
   * imgSign1, imgSign2 and imgSignature are three separate ImageView lookups; each is required on
   * its own, so a layout that drops any single one of them cannot be bound.
   */
  @NonNull
  public final ImageView imgSign1;

  @NonNull
  public final ImageView imgSign2;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView imgTax;

  @NonNull
  public final ImageView imgTeams;

  @NonNull
  public final ImageView imgTerms;

  /**
   * The LinearLayout fields from layoutAddress to layoutTerms are all required. Their relative
   * order in bind only affects which id is named in the exception when more than one is missing.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBanks;

  /**
   * The field name spells Decimals with a trailing s and must match the layout id exactly, because
   * bind reads R.id.layoutDecimalsPlaces under this same spelling.
   */
  @NonNull
  public final LinearLayout layoutDecimalsPlaces;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEmailTemp;

  @NonNull
  public final LinearLayout layoutInitialCompany;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutPayments;

  @NonNull
  public final LinearLayout layoutPdfTemplate;

  @NonNull
  public final LinearLayout layoutTaxes;

  @NonNull
  public final LinearLayout layoutTeams;

  @NonNull
  public final LinearLayout layoutTerms;

  /**
   * The nine linearBack fields, from linearBackBank to linearBackTerms, are required LinearLayout
   * views. Each is looked up once in bind and never again, so replacing one at runtime leaves this
   * field pointing at the old view.
   */
  @NonNull
  public final LinearLayout linearBackBank;

  @NonNull
  public final LinearLayout linearBackEmailTemp;

  @NonNull
  public final LinearLayout linearBackNotes;

  @NonNull
  public final LinearLayout linearBackPayments;

  @NonNull
  public final LinearLayout linearBackPdf;

  @NonNull
  public final LinearLayout linearBackSign;

  @NonNull
  public final LinearLayout linearBackTax;

  @NonNull
  public final LinearLayout linearBackTeams;

  @NonNull
  public final LinearLayout linearBackTerms;

  @NonNull
  public final LinearLayout linearBottomSettings;

  /**
   * Declared as plain View, not LinearLayout, so bind accepts any view class under this id. Code
   * that needs LinearLayout methods on it has to cast and will fail at that point if the element
   * is some other class.
   */
  @NonNull
  public final View linearMainSignature;

  @NonNull
  public final LinearLayout linearViewSign;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A RecyclerView reference only; no adapter or layout manager is set by this class, so that
   * setup is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewAcceptPayment;

  /**
   * Typed AppCompatSpinner whatever its name suggests. The element with id segmentedGroupDetail
   * must be a spinner, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner segmentedGroupDetail;

  /**
   * A separate required view from segmentedGroupDetail, with its own id; both must be present for
   * bind to succeed even if only one is used.
   */
  @NonNull
  public final SegmentedButtonGroup segmentedGroupDetailOld;

  @NonNull
  public final TextView textLogoCompany;

  /**
   * Not a view but a nested binding, built in bind by passing the view found under toolBarLayout
   * to CompanyContactFilterBinding.bind. Views inside that sub-layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final CompanyContactFilterBinding toolBarLayout;

  /**
   * The TextInputEditText fields such as this one hold editable values; the TextInputLayout fields
   * with tvHeader names are bound separately, so code can reach a field and the layout around it
   * independently.
   */
  @NonNull
  public final TextInputEditText tvAddressVal;

  /**
   * MaterialAutoCompleteTextView, as is tvLanguageVal, rather than TextInputEditText like most
   * value fields. Code that handles all value fields together must use a common supertype of both
   * classes.
   */
  @NonNull
  public final MaterialAutoCompleteTextView tvCurrencyVal;

  @NonNull
  public final TextView tvDecimalPlaces;

  @NonNull
  public final TextInputEditText tvDueDateVal;

  @NonNull
  public final TextInputEditText tvEmailVal;

  @NonNull
  public final TextInputEditText tvFaxVal;

  @NonNull
  public final TextView tvHeaderAcceptPayment;

  /**
   * The tvHeader fields mix two types: some are TextInputLayout, a LinearLayout subclass, and
   * others are TextView. They share no text-view type, so they cannot all be handled through one
   * TextView-typed variable.
   */
  @NonNull
  public final TextInputLayout tvHeaderAddress;

  @NonNull
  public final TextView tvHeaderBank;

  @NonNull
  public final TextInputLayout tvHeaderCurrency;

  @NonNull
  public final TextInputLayout tvHeaderDueDate;

  @NonNull
  public final TextInputLayout tvHeaderEmail;

  @NonNull
  public final TextView tvHeaderEmailTemp;

  @NonNull
  public final TextInputLayout tvHeaderFax;

  @NonNull
  public final TextInputLayout tvHeaderLanguage;

  @NonNull
  public final TextInputLayout tvHeaderMobile;

  @NonNull
  public final TextInputLayout tvHeaderName;

  @NonNull
  public final TextView tvHeaderNotes;

  @NonNull
  public final TextView tvHeaderPdfTemplate;

  @NonNull
  public final TextInputLayout tvHeaderPhone;

  @NonNull
  public final TextInputLayout tvHeaderReg;

  @NonNull
  public final TextView tvHeaderSign;

  @NonNull
  public final TextView tvHeaderTax;

  @NonNull
  public final TextInputLayout tvHeaderTaxId;

  @NonNull
  public final TextView tvHeaderTeams;

  @NonNull
  public final TextView tvHeaderTerms;

  @NonNull
  public final TextInputLayout tvHeaderWebsite;

  @NonNull
  public final TextInputLayout tvHeaderYear;

  /**
   * Second MaterialAutoCompleteTextView field, bound the same way as tvCurrencyVal.
   */
  @NonNull
  public final MaterialAutoCompleteTextView tvLanguageVal;

  @NonNull
  public final TextInputEditText tvMobileVal;

  @NonNull
  public final TextInputEditText tvNameVal;

  @NonNull
  public final TextInputEditText tvPhoneVal;

  @NonNull
  public final TextInputEditText tvRegVal;

  @NonNull
  public final TextInputEditText tvTaxVal;

  @NonNull
  public final TextView tvValBank;

  @NonNull
  public final TextView tvValEmailTemp;

  @NonNull
  public final TextView tvValNotes;

  @NonNull
  public final TextView tvValPdfTemplate;

  @NonNull
  public final TextView tvValTax;

  @NonNull
  public final TextView tvValTeams;

  @NonNull
  public final TextView tvValTerms;

  @NonNull
  public final TextInputEditText tvWebsiteVal;

  /**
   * Unlike the other value fields its name does not end in Val, but it is bound like them as a
   * required TextInputEditText.
   */
  @NonNull
  public final TextInputEditText tvYearStart;

  @Nullable
  public final View viewBottomSign;

  /**
   * viewDividerSign, viewMiddleBelow and viewMiddleGray are typed plain View, so any view class is
   * accepted under their ids; they are required even though viewBottomSign beside them is not.
   */
  @NonNull
  public final View viewDividerSign;

  @NonNull
  public final View viewMiddleBelow;

  @NonNull
  public final View viewMiddleGray;

  /**
   * Private, so bind is the only way an instance is created, and it calls this only after every
   * required view is found. The parameter order must match the order of arguments in bind's final
   * call.
   */
  private CompanyDetailBinding(@NonNull LinearLayout rootView, @NonNull SegmentedButton Dbtn0,
      @NonNull SegmentedButton Dbtn1, @NonNull SegmentedButton Dbtn2,
      @NonNull SegmentedButton Dbtn3, @NonNull SegmentedButton Dbtn4,
      @NonNull ImageView imageCompany, @NonNull ImageView imgBank,
      @NonNull ImageView imgEmailTemp, @NonNull LinearLayout imgLayoutCompany,
      @NonNull ImageView imgNotes, @NonNull ImageView imgPayments, @NonNull ImageView imgPdf,
      @NonNull ImageView imgSign1, @NonNull ImageView imgSign2, @NonNull ImageView imgSignature,
      @NonNull ImageView imgTax, @NonNull ImageView imgTeams, @NonNull ImageView imgTerms,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutBanks,
      @NonNull LinearLayout layoutDecimalsPlaces, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutEmailTemp, @NonNull LinearLayout layoutInitialCompany,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNotes,
      @NonNull LinearLayout layoutPayments, @NonNull LinearLayout layoutPdfTemplate,
      @NonNull LinearLayout layoutTaxes, @NonNull LinearLayout layoutTeams,
      @NonNull LinearLayout layoutTerms, @NonNull LinearLayout linearBackBank,
      @NonNull LinearLayout linearBackEmailTemp, @NonNull LinearLayout linearBackNotes,
      @NonNull LinearLayout linearBackPayments, @NonNull LinearLayout linearBackPdf,
      @NonNull LinearLayout linearBackSign, @NonNull LinearLayout linearBackTax,
      @NonNull LinearLayout linearBackTeams, @NonNull LinearLayout linearBackTerms,
      @NonNull LinearLayout linearBottomSettings, @NonNull View linearMainSignature,
      @NonNull LinearLayout linearViewSign, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerViewAcceptPayment, @NonNull AppCompatSpinner segmentedGroupDetail,
      @NonNull SegmentedButtonGroup segmentedGroupDetailOld, @NonNull TextView textLogoCompany,
      @NonNull CompanyContactFilterBinding toolBarLayout, @NonNull TextInputEditText tvAddressVal,
      @NonNull MaterialAutoCompleteTextView tvCurrencyVal, @NonNull TextView tvDecimalPlaces,
      @NonNull TextInputEditText tvDueDateVal, @NonNull TextInputEditText tvEmailVal,
      @NonNull TextInputEditText tvFaxVal, @NonNull TextView tvHeaderAcceptPayment,
      @NonNull TextInputLayout tvHeaderAddress, @NonNull TextView tvHeaderBank,
      @NonNull TextInputLayout tvHeaderCurrency, @NonNull TextInputLayout tvHeaderDueDate,
      @NonNull TextInputLayout tvHeaderEmail, @NonNull TextView tvHeaderEmailTemp,
      @NonNull TextInputLayout tvHeaderFax, @NonNull TextInputLayout tvHeaderLanguage,
      @NonNull TextInputLayout tvHeaderMobile, @NonNull TextInputLayout tvHeaderName,
      @NonNull TextView tvHeaderNotes, @NonNull TextView tvHeaderPdfTemplate,
      @NonNull TextInputLayout tvHeaderPhone, @NonNull TextInputLayout tvHeaderReg,
      @NonNull TextView tvHeaderSign, @NonNull TextView tvHeaderTax,
      @NonNull TextInputLayout tvHeaderTaxId, @NonNull TextView tvHeaderTeams,
      @NonNull TextView tvHeaderTerms, @NonNull TextInputLayout tvHeaderWebsite,
      @NonNull TextInputLayout tvHeaderYear, @NonNull MaterialAutoCompleteTextView tvLanguageVal,
      @NonNull TextInputEditText tvMobileVal, @NonNull TextInputEditText tvNameVal,
      @NonNull TextInputEditText tvPhoneVal, @NonNull TextInputEditText tvRegVal,
      @NonNull TextInputEditText tvTaxVal, @NonNull TextView tvValBank,
      @NonNull TextView tvValEmailTemp, @NonNull TextView tvValNotes,
      @NonNull TextView tvValPdfTemplate, @NonNull TextView tvValTax, @NonNull TextView tvValTeams,
      @NonNull TextView tvValTerms, @NonNull TextInputEditText tvWebsiteVal,
      @NonNull TextInputEditText tvYearStart, @Nullable View viewBottomSign,
      @NonNull View viewDividerSign, @NonNull View viewMiddleBelow, @NonNull View viewMiddleGray) {
    // Stores each argument unchanged with no checks of its own. Java requires every final field to
    // be assigned exactly once in this constructor, so adding a field means adding a parameter, an
    // assignment here and an argument in bind.
    this.rootView = rootView;
    this.Dbtn0 = Dbtn0;
    this.Dbtn1 = Dbtn1;
    this.Dbtn2 = Dbtn2;
    this.Dbtn3 = Dbtn3;
    this.Dbtn4 = Dbtn4;
    this.imageCompany = imageCompany;
    this.imgBank = imgBank;
    this.imgEmailTemp = imgEmailTemp;
    this.imgLayoutCompany = imgLayoutCompany;
    this.imgNotes = imgNotes;
    this.imgPayments = imgPayments;
    this.imgPdf = imgPdf;
    this.imgSign1 = imgSign1;
    this.imgSign2 = imgSign2;
    this.imgSignature = imgSignature;
    this.imgTax = imgTax;
    this.imgTeams = imgTeams;
    this.imgTerms = imgTerms;
    this.layoutAddress = layoutAddress;
    this.layoutBanks = layoutBanks;
    this.layoutDecimalsPlaces = layoutDecimalsPlaces;
    this.layoutEmail = layoutEmail;
    this.layoutEmailTemp = layoutEmailTemp;
    this.layoutInitialCompany = layoutInitialCompany;
    this.layoutName = layoutName;
    this.layoutNotes = layoutNotes;
    this.layoutPayments = layoutPayments;
    this.layoutPdfTemplate = layoutPdfTemplate;
    this.layoutTaxes = layoutTaxes;
    this.layoutTeams = layoutTeams;
    this.layoutTerms = layoutTerms;
    this.linearBackBank = linearBackBank;
    this.linearBackEmailTemp = linearBackEmailTemp;
    this.linearBackNotes = linearBackNotes;
    this.linearBackPayments = linearBackPayments;
    this.linearBackPdf = linearBackPdf;
    this.linearBackSign = linearBackSign;
    this.linearBackTax = linearBackTax;
    this.linearBackTeams = linearBackTeams;
    this.linearBackTerms = linearBackTerms;
    this.linearBottomSettings = linearBottomSettings;
    this.linearMainSignature = linearMainSignature;
    this.linearViewSign = linearViewSign;
    this.mainLayout = mainLayout;
    this.recyclerViewAcceptPayment = recyclerViewAcceptPayment;
    this.segmentedGroupDetail = segmentedGroupDetail;
    this.segmentedGroupDetailOld = segmentedGroupDetailOld;
    this.textLogoCompany = textLogoCompany;
    this.toolBarLayout = toolBarLayout;
    this.tvAddressVal = tvAddressVal;
    this.tvCurrencyVal = tvCurrencyVal;
    this.tvDecimalPlaces = tvDecimalPlaces;
    this.tvDueDateVal = tvDueDateVal;
    this.tvEmailVal = tvEmailVal;
    this.tvFaxVal = tvFaxVal;
    this.tvHeaderAcceptPayment = tvHeaderAcceptPayment;
    this.tvHeaderAddress = tvHeaderAddress;
    this.tvHeaderBank = tvHeaderBank;
    this.tvHeaderCurrency = tvHeaderCurrency;
    this.tvHeaderDueDate = tvHeaderDueDate;
    this.tvHeaderEmail = tvHeaderEmail;
    this.tvHeaderEmailTemp = tvHeaderEmailTemp;
    this.tvHeaderFax = tvHeaderFax;
    this.tvHeaderLanguage = tvHeaderLanguage;
    this.tvHeaderMobile = tvHeaderMobile;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderNotes = tvHeaderNotes;
    this.tvHeaderPdfTemplate = tvHeaderPdfTemplate;
    this.tvHeaderPhone = tvHeaderPhone;
    this.tvHeaderReg = tvHeaderReg;
    this.tvHeaderSign = tvHeaderSign;
    this.tvHeaderTax = tvHeaderTax;
    this.tvHeaderTaxId = tvHeaderTaxId;
    this.tvHeaderTeams = tvHeaderTeams;
    this.tvHeaderTerms = tvHeaderTerms;
    this.tvHeaderWebsite = tvHeaderWebsite;
    this.tvHeaderYear = tvHeaderYear;
    this.tvLanguageVal = tvLanguageVal;
    this.tvMobileVal = tvMobileVal;
    this.tvNameVal = tvNameVal;
    this.tvPhoneVal = tvPhoneVal;
    this.tvRegVal = tvRegVal;
    this.tvTaxVal = tvTaxVal;
    this.tvValBank = tvValBank;
    this.tvValEmailTemp = tvValEmailTemp;
    this.tvValNotes = tvValNotes;
    this.tvValPdfTemplate = tvValPdfTemplate;
    this.tvValTax = tvValTax;
    this.tvValTeams = tvValTeams;
    this.tvValTerms = tvValTerms;
    this.tvWebsiteVal = tvWebsiteVal;
    this.tvYearStart = tvYearStart;
    this.viewBottomSign = viewBottomSign;
    this.viewDividerSign = viewDividerSign;
    this.viewMiddleBelow = viewMiddleBelow;
    this.viewMiddleGray = viewMiddleGray;
  }

  /**
   * Returns the root stored by the constructor, which is the same object bind received, narrowed
   * to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the company_detail_fragment layout and binds it. When attachToParent is true, parent
   * must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static CompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false, so LayoutInflater can build layout params from the
    // parent while the root is not yet attached; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.company_detail_fragment, parent, false);
    // Attaching by hand here keeps root as the inflated view itself; the inflater returns the
    // parent instead when it attaches the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing required view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every view from an already inflated root and builds the binding. Each required id is
   * tried in turn, and the first null result leaves the block, skipping all later lookups.
   * rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static CompanyDetailBinding bind(@NonNull View rootView) {
    // Tracks the id most recently tried. It is declared outside the labeled block so the code
    // after the block can still read it and name the view that was not found.
    int id;
    // A labeled block: each break missingId jumps to the statement after its closing brace. The
    // label and the String declared later share a name, which Java permits because labels and
    // variables live in separate namespaces.
    missingId: {
      // Assigns id before each lookup so that, at a break, id names exactly the view that failed.
      // For example, if Dbtn0 and Dbtn1 are found but Dbtn2 is not, id holds R.id.Dbtn2 and the
      // message names that resource.
      id = R.id.Dbtn0;
      // ViewBindings.findChildViewById searches below rootView rather than rootView itself and
      // returns null when no view matches, which the check below turns into a break.
      SegmentedButton Dbtn0 = ViewBindings.findChildViewById(rootView, id);
      if (Dbtn0 == null) {
        break missingId;
      }

      id = R.id.Dbtn1;
      SegmentedButton Dbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (Dbtn1 == null) {
        break missingId;
      }

      id = R.id.Dbtn2;
      SegmentedButton Dbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (Dbtn2 == null) {
        break missingId;
      }

      id = R.id.Dbtn3;
      SegmentedButton Dbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (Dbtn3 == null) {
        break missingId;
      }

      id = R.id.Dbtn4;
      SegmentedButton Dbtn4 = ViewBindings.findChildViewById(rootView, id);
      if (Dbtn4 == null) {
        break missingId;
      }

      id = R.id.imageCompany;
      ImageView imageCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageCompany == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgEmailTemp;
      ImageView imgEmailTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailTemp == null) {
        break missingId;
      }

      id = R.id.imgLayoutCompany;
      // The result is assigned to LinearLayout, so an element of another class with this id fails
      // here with ClassCastException instead of reaching the null check.
      LinearLayout imgLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutCompany == null) {
        break missingId;
      }

      id = R.id.imgNotes;
      ImageView imgNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgNotes == null) {
        break missingId;
      }

      id = R.id.imgPayments;
      ImageView imgPayments = ViewBindings.findChildViewById(rootView, id);
      if (imgPayments == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.imgSign1;
      ImageView imgSign1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSign1 == null) {
        break missingId;
      }

      id = R.id.imgSign2;
      ImageView imgSign2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSign2 == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.imgTax;
      ImageView imgTax = ViewBindings.findChildViewById(rootView, id);
      if (imgTax == null) {
        break missingId;
      }

      id = R.id.imgTeams;
      ImageView imgTeams = ViewBindings.findChildViewById(rootView, id);
      if (imgTeams == null) {
        break missingId;
      }

      id = R.id.imgTerms;
      ImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgTerms == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBanks;
      LinearLayout layoutBanks = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanks == null) {
        break missingId;
      }

      id = R.id.layoutDecimalsPlaces;
      LinearLayout layoutDecimalsPlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecimalsPlaces == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutEmailTemp;
      LinearLayout layoutEmailTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailTemp == null) {
        break missingId;
      }

      id = R.id.layoutInitialCompany;
      LinearLayout layoutInitialCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitialCompany == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutPayments;
      LinearLayout layoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayments == null) {
        break missingId;
      }

      id = R.id.layoutPdfTemplate;
      LinearLayout layoutPdfTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfTemplate == null) {
        break missingId;
      }

      id = R.id.layoutTaxes;
      LinearLayout layoutTaxes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxes == null) {
        break missingId;
      }

      id = R.id.layoutTeams;
      LinearLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.linearBackBank;
      LinearLayout linearBackBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBackBank == null) {
        break missingId;
      }

      id = R.id.linearBackEmailTemp;
      LinearLayout linearBackEmailTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearBackEmailTemp == null) {
        break missingId;
      }

      id = R.id.linearBackNotes;
      LinearLayout linearBackNotes = ViewBindings.findChildViewById(rootView, id);
      if (linearBackNotes == null) {
        break missingId;
      }

      id = R.id.linearBackPayments;
      LinearLayout linearBackPayments = ViewBindings.findChildViewById(rootView, id);
      if (linearBackPayments == null) {
        break missingId;
      }

      id = R.id.linearBackPdf;
      LinearLayout linearBackPdf = ViewBindings.findChildViewById(rootView, id);
      if (linearBackPdf == null) {
        break missingId;
      }

      id = R.id.linearBackSign;
      LinearLayout linearBackSign = ViewBindings.findChildViewById(rootView, id);
      if (linearBackSign == null) {
        break missingId;
      }

      id = R.id.linearBackTax;
      LinearLayout linearBackTax = ViewBindings.findChildViewById(rootView, id);
      if (linearBackTax == null) {
        break missingId;
      }

      id = R.id.linearBackTeams;
      LinearLayout linearBackTeams = ViewBindings.findChildViewById(rootView, id);
      if (linearBackTeams == null) {
        break missingId;
      }

      id = R.id.linearBackTerms;
      LinearLayout linearBackTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearBackTerms == null) {
        break missingId;
      }

      id = R.id.linearBottomSettings;
      LinearLayout linearBottomSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomSettings == null) {
        break missingId;
      }

      id = R.id.linearMainSignature;
      // Found as a plain View, so any view class is accepted for this id; only its absence
      // triggers the break.
      View linearMainSignature = ViewBindings.findChildViewById(rootView, id);
      if (linearMainSignature == null) {
        break missingId;
      }

      id = R.id.linearViewSign;
      LinearLayout linearViewSign = ViewBindings.findChildViewById(rootView, id);
      if (linearViewSign == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewAcceptPayment;
      RecyclerView recyclerViewAcceptPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAcceptPayment == null) {
        break missingId;
      }

      id = R.id.segmentedGroupDetail;
      // Requires an AppCompatSpinner under segmentedGroupDetail; a view of another class throws
      // ClassCastException here before the null check runs.
      AppCompatSpinner segmentedGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroupDetail == null) {
        break missingId;
      }

      id = R.id.segmentedGroupDetailOld;
      SegmentedButtonGroup segmentedGroupDetailOld = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroupDetailOld == null) {
        break missingId;
      }

      id = R.id.textLogoCompany;
      TextView textLogoCompany = ViewBindings.findChildViewById(rootView, id);
      if (textLogoCompany == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      // Only presence is checked here; the view is kept as a plain View because it is wrapped into
      // a binding on the following line, not stored directly.
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before any of the later views are looked up. Any
      // exception it throws is not caught here and leaves this method, so a failure inside the
      // toolbar sub-layout stops the outer binding too.
      CompanyContactFilterBinding binding_toolBarLayout = CompanyContactFilterBinding.bind(toolBarLayout);

      id = R.id.tvAddressVal;
      TextInputEditText tvAddressVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressVal == null) {
        break missingId;
      }

      id = R.id.tvCurrencyVal;
      MaterialAutoCompleteTextView tvCurrencyVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyVal == null) {
        break missingId;
      }

      id = R.id.tvDecimalPlaces;
      TextView tvDecimalPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimalPlaces == null) {
        break missingId;
      }

      id = R.id.tvDueDateVal;
      TextInputEditText tvDueDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateVal == null) {
        break missingId;
      }

      id = R.id.tvEmailVal;
      TextInputEditText tvEmailVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVal == null) {
        break missingId;
      }

      id = R.id.tvFaxVal;
      TextInputEditText tvFaxVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxVal == null) {
        break missingId;
      }

      id = R.id.tvHeaderAcceptPayment;
      TextView tvHeaderAcceptPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAcceptPayment == null) {
        break missingId;
      }

      id = R.id.tvHeaderAddress;
      TextInputLayout tvHeaderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAddress == null) {
        break missingId;
      }

      id = R.id.tvHeaderBank;
      TextView tvHeaderBank = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBank == null) {
        break missingId;
      }

      id = R.id.tvHeaderCurrency;
      TextInputLayout tvHeaderCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCurrency == null) {
        break missingId;
      }

      id = R.id.tvHeaderDueDate;
      TextInputLayout tvHeaderDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDueDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderEmail;
      TextInputLayout tvHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmail == null) {
        break missingId;
      }

      id = R.id.tvHeaderEmailTemp;
      TextView tvHeaderEmailTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderEmailTemp == null) {
        break missingId;
      }

      id = R.id.tvHeaderFax;
      TextInputLayout tvHeaderFax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFax == null) {
        break missingId;
      }

      id = R.id.tvHeaderLanguage;
      TextInputLayout tvHeaderLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLanguage == null) {
        break missingId;
      }

      id = R.id.tvHeaderMobile;
      TextInputLayout tvHeaderMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMobile == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextInputLayout tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderNotes;
      TextView tvHeaderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotes == null) {
        break missingId;
      }

      id = R.id.tvHeaderPdfTemplate;
      TextView tvHeaderPdfTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPdfTemplate == null) {
        break missingId;
      }

      id = R.id.tvHeaderPhone;
      TextInputLayout tvHeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPhone == null) {
        break missingId;
      }

      id = R.id.tvHeaderReg;
      TextInputLayout tvHeaderReg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderReg == null) {
        break missingId;
      }

      id = R.id.tvHeaderSign;
      TextView tvHeaderSign = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSign == null) {
        break missingId;
      }

      id = R.id.tvHeaderTax;
      TextView tvHeaderTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTax == null) {
        break missingId;
      }

      id = R.id.tvHeaderTaxId;
      TextInputLayout tvHeaderTaxId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTaxId == null) {
        break missingId;
      }

      id = R.id.tvHeaderTeams;
      TextView tvHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTeams == null) {
        break missingId;
      }

      id = R.id.tvHeaderTerms;
      TextView tvHeaderTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTerms == null) {
        break missingId;
      }

      id = R.id.tvHeaderWebsite;
      TextInputLayout tvHeaderWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWebsite == null) {
        break missingId;
      }

      id = R.id.tvHeaderYear;
      TextInputLayout tvHeaderYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderYear == null) {
        break missingId;
      }

      id = R.id.tvLanguageVal;
      MaterialAutoCompleteTextView tvLanguageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageVal == null) {
        break missingId;
      }

      id = R.id.tvMobileVal;
      TextInputEditText tvMobileVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileVal == null) {
        break missingId;
      }

      id = R.id.tvNameVal;
      TextInputEditText tvNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVal == null) {
        break missingId;
      }

      id = R.id.tvPhoneVal;
      TextInputEditText tvPhoneVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVal == null) {
        break missingId;
      }

      id = R.id.tvRegVal;
      TextInputEditText tvRegVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRegVal == null) {
        break missingId;
      }

      id = R.id.tvTaxVal;
      TextInputEditText tvTaxVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxVal == null) {
        break missingId;
      }

      id = R.id.tvValBank;
      TextView tvValBank = ViewBindings.findChildViewById(rootView, id);
      if (tvValBank == null) {
        break missingId;
      }

      id = R.id.tvValEmailTemp;
      TextView tvValEmailTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvValEmailTemp == null) {
        break missingId;
      }

      id = R.id.tvValNotes;
      TextView tvValNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvValNotes == null) {
        break missingId;
      }

      id = R.id.tvValPdfTemplate;
      TextView tvValPdfTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvValPdfTemplate == null) {
        break missingId;
      }

      id = R.id.tvValTax;
      TextView tvValTax = ViewBindings.findChildViewById(rootView, id);
      if (tvValTax == null) {
        break missingId;
      }

      id = R.id.tvValTeams;
      TextView tvValTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvValTeams == null) {
        break missingId;
      }

      id = R.id.tvValTerms;
      TextView tvValTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvValTerms == null) {
        break missingId;
      }

      id = R.id.tvWebsiteVal;
      TextInputEditText tvWebsiteVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteVal == null) {
        break missingId;
      }

      // Last required lookup before the optional view; if it fails, id still names tvYearStart
      // when the block is left.
      id = R.id.tvYearStart;
      TextInputEditText tvYearStart = ViewBindings.findChildViewById(rootView, id);
      if (tvYearStart == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View viewBottomSign = ViewBindings.findChildViewById(rootView, R.id.viewBottomSign);

      // id must be reassigned here, because the optional lookup just above does not update it.
      // Without this line, a missing viewDividerSign would be reported under the tvYearStart id.
      id = R.id.viewDividerSign;
      View viewDividerSign = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSign == null) {
        break missingId;
      }

      // Checked after the optional view, so whether viewBottomSign is present has no effect on
      // this lookup or its error message.
      id = R.id.viewMiddleBelow;
      View viewMiddleBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleBelow == null) {
        break missingId;
      }

      // Final required lookup; reaching the constructor call below means every required view was
      // found.
      id = R.id.viewMiddleGray;
      View viewMiddleGray = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleGray == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share a type, such as the LinearLayout and TextView runs, so swapping two of them would
      // still compile but leave fields pointing at the wrong views. binding_toolBarLayout goes in
      // where the toolbar field belongs, not the raw view.
      return new CompanyDetailBinding((LinearLayout) rootView, Dbtn0, Dbtn1, Dbtn2, Dbtn3, Dbtn4,
          imageCompany, imgBank, imgEmailTemp, imgLayoutCompany, imgNotes, imgPayments, imgPdf,
          imgSign1, imgSign2, imgSignature, imgTax, imgTeams, imgTerms, layoutAddress, layoutBanks,
          layoutDecimalsPlaces, layoutEmail, layoutEmailTemp, layoutInitialCompany, layoutName,
          layoutNotes, layoutPayments, layoutPdfTemplate, layoutTaxes, layoutTeams, layoutTerms,
          linearBackBank, linearBackEmailTemp, linearBackNotes, linearBackPayments, linearBackPdf,
          linearBackSign, linearBackTax, linearBackTeams, linearBackTerms, linearBottomSettings,
          linearMainSignature, linearViewSign, mainLayout, recyclerViewAcceptPayment,
          segmentedGroupDetail, segmentedGroupDetailOld, textLogoCompany, binding_toolBarLayout,
          tvAddressVal, tvCurrencyVal, tvDecimalPlaces, tvDueDateVal, tvEmailVal, tvFaxVal,
          tvHeaderAcceptPayment, tvHeaderAddress, tvHeaderBank, tvHeaderCurrency, tvHeaderDueDate,
          tvHeaderEmail, tvHeaderEmailTemp, tvHeaderFax, tvHeaderLanguage, tvHeaderMobile,
          tvHeaderName, tvHeaderNotes, tvHeaderPdfTemplate, tvHeaderPhone, tvHeaderReg,
          tvHeaderSign, tvHeaderTax, tvHeaderTaxId, tvHeaderTeams, tvHeaderTerms, tvHeaderWebsite,
          tvHeaderYear, tvLanguageVal, tvMobileVal, tvNameVal, tvPhoneVal, tvRegVal, tvTaxVal,
          tvValBank, tvValEmailTemp, tvValNotes, tvValPdfTemplate, tvValTax, tvValTeams,
          tvValTerms, tvWebsiteVal, tvYearStart, viewBottomSign, viewDividerSign, viewMiddleBelow,
          viewMiddleGray);
    }
    // Reached only through a break, when id holds the failing view's id. Resources.getResourceName
    // returns the full package:type/entry form of that id, which gives the message a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; a layout missing several
    // required views reports only the first one in bind's order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the fields, this getter and all those below it look their view up through findViewById
   * on the root on every call, and bind never checks their ids. A layout without cardImages
   * therefore still binds, and the lookup cost is paid on each call.
   */
  @NonNull
  public androidx.cardview.widget.CardView getCardImages() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.cardImages);
  }

  /**
   * The divider getters, from dividerEighth to dividerThird, all return plain View, so any element
   * class is accepted for these ids.
   */
  @NonNull
  public android.view.View getDividerEighth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerEighth);
  }

  @NonNull
  public android.view.View getDividerFifth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerFifth);
  }

  @NonNull
  public android.view.View getDividerFirst() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerFirst);
  }

  @NonNull
  public android.view.View getDividerFourth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerFourth);
  }

  @NonNull
  public android.view.View getDividerNinth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerNinth);
  }

  @NonNull
  public android.view.View getDividerSecond() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerSecond);
  }

  @NonNull
  public android.view.View getDividerSeventh() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerSeventh);
  }

  @NonNull
  public android.view.View getDividerSixth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerSixth);
  }

  @NonNull
  public android.view.View getDividerThird() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.dividerThird);
  }

  /**
   * findViewById is generic, so the result is cast to ImageView where the call's result is used;
   * an element of another class with this id fails with ClassCastException there, not inside bind.
   */
  @NonNull
  public android.widget.ImageView getImgCompanyImage() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.imgCompanyImage);
  }

  @NonNull
  public android.widget.ImageView getImgCompanyLogo() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.imgCompanyLogo);
  }

  /**
   * The input getters from getInputAddress to getInputWebsite return TextInputLayout, distinct
   * from the tvHeader fields bound in bind; they are separate ids and separate lookups.
   */
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputAddress() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputAddress);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputBusinessName() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputBusinessName);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputCurrency() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputCurrency);
  }

  /**
   * Looks up inputDateNumberFormat freshly each time; keep the result in a local variable when it
   * is used repeatedly in one pass.
   */
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputDateNumberFormat() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputDateNumberFormat);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputEmail() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputEmail);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputFax() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputFax);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputFinancialYear() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputFinancialYear);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputMobile() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputMobile);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputPaymentTerms() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputPaymentTerms);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputPhone() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputPhone);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputRegistrationNumber() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputRegistrationNumber);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputTaxId() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputTaxId);
  }

  @NonNull
  public com.google.android.material.textfield.TextInputLayout getInputWebsite() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.inputWebsite);
  }

  /**
   * Returns a LinearLayout found by id at call time; the value is not cached, so each call sees
   * the view currently in the hierarchy under layoutImages.
   */
  @NonNull
  public android.widget.LinearLayout getLayoutImages() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutImages);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutLogoSection() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutLogoSection);
  }

  @NonNull
  public android.widget.LinearLayout getLayoutNameInitial() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.layoutNameInitial);
  }

  @NonNull
  public android.widget.LinearLayout getLogoBorder() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.logoBorder);
  }

  /**
   * A plain TextView lookup at call time; bind does not verify memberCountText, so its presence is
   * checked only when this is called.
   */
  @NonNull
  public android.widget.TextView getMemberCountText() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.memberCountText);
  }

  /**
   * The segment getters from getSegmentFifth to getSegmentThird return SegmentedButton and use
   * different ids from Dbtn0 to Dbtn4; those ids are bound once in bind, while these are searched
   * on each call.
   */
  @NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getSegmentFifth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentFifth);
  }

  @NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getSegmentFirst() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentFirst);
  }

  @NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getSegmentFourth() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentFourth);
  }

  @NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getSegmentSecond() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentSecond);
  }

  @NonNull
  public com.evdedor.Segmentedbutton.SegmentedButton getSegmentThird() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.segmentThird);
  }

  /**
   * Returns an AppCompatSpinner looked up at call time; an element of another class under
   * spinnerDecimalPlaces would fail with ClassCastException where the call's result is used.
   */
  @NonNull
  public androidx.appcompat.widget.AppCompatSpinner getSpinnerDecimalPlaces() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.spinnerDecimalPlaces);
  }

  /**
   * The TextView getters from getTvBankDetailsTitle to getTvTermsVal use ids different from the
   * tvHeader and tvVal fields, and each one repeats its search of the hierarchy on every call.
   */
  @NonNull
  public android.widget.TextView getTvBankDetailsTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvBankDetailsTitle);
  }

  @NonNull
  public android.widget.TextView getTvBankDetailsVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvBankDetailsVal);
  }

  @NonNull
  public android.widget.TextView getTvDecimalPlacesTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvDecimalPlacesTitle);
  }

  @NonNull
  public android.widget.TextView getTvEmailTemplatesTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvEmailTemplatesTitle);
  }

  /**
   * Searches for tvFinancialYearVal on each call; the field tvYearStart is a separate id bound in
   * bind, not a cache for this getter.
   */
  @NonNull
  public android.widget.TextView getTvFinancialYearVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvFinancialYearVal);
  }

  @NonNull
  public android.widget.TextView getTvNameInitial() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvNameInitial);
  }

  @NonNull
  public android.widget.TextView getTvNoImages() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvNoImages);
  }

  @NonNull
  public android.widget.TextView getTvNotesTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvNotesTitle);
  }

  @NonNull
  public android.widget.TextView getTvNotesVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvNotesVal);
  }

  @NonNull
  public android.widget.TextView getTvPaymentMethodsTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvPaymentMethodsTitle);
  }

  @NonNull
  public android.widget.TextView getTvPaymentTermsVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvPaymentTermsVal);
  }

  @NonNull
  public android.widget.TextView getTvPdfSettingsTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvPdfSettingsTitle);
  }

  /**
   * Distinct from the tvRegVal field, whose id is checked in bind; this id is resolved only when
   * the getter runs.
   */
  @NonNull
  public android.widget.TextView getTvRegistrationNumberVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvRegistrationNumberVal);
  }

  @NonNull
  public android.widget.TextView getTvSignatureTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvSignatureTitle);
  }

  /**
   * Distinct from the tvTaxVal field bound in bind; this lookup is not verified until the getter
   * is called.
   */
  @NonNull
  public android.widget.TextView getTvTaxIdVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTaxIdVal);
  }

  @NonNull
  public android.widget.TextView getTvTaxesTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTaxesTitle);
  }

  @NonNull
  public android.widget.TextView getTvTaxesVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTaxesVal);
  }

  @NonNull
  public android.widget.TextView getTvTeamMembersVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTeamMembersVal);
  }

  @NonNull
  public android.widget.TextView getTvTeamTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTeamTitle);
  }

  @NonNull
  public android.widget.TextView getTvTemplateVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTemplateVal);
  }

  @NonNull
  public android.widget.TextView getTvTermsTitle() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTermsTitle);
  }

  @NonNull
  public android.widget.TextView getTvTermsVal() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.tvTermsVal);
  }

  /**
   * The last three getters return plain View, so any view class under viewImageSeparator,
   * viewLogoSectionBottom or viewLogoSectionTop is accepted.
   */
  @NonNull
  public android.view.View getViewImageSeparator() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.viewImageSeparator);
  }

  @NonNull
  public android.view.View getViewLogoSectionBottom() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.viewLogoSectionBottom);
  }

  /**
   * Like every getter here, it reads rootView at call time, so it reflects the hierarchy as it is
   * then, not as it was when bind ran.
   */
  @NonNull
  public android.view.View getViewLogoSectionTop() {
    return rootView.findViewById(com.evdedor.miandroid.R.id.viewLogoSectionTop);
  }
}
