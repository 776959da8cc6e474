/*
 * Wraps a view tree that has already been inflated and exposes thirty-three of its descendants as
 * typed final fields, with the root itself available through getRoot. The static bind method is
 * the only way to get an instance. It looks up each child id in turn under the given root, casts
 * each result to its field's type, and passes them all to the private constructor at once. If an
 * id is not found, lookups stop at that first gap and bind throws, so it never returns a partly
 * filled object. Every public field of a returned instance therefore refers to a view that was
 * found. The instance holds references only: it inflates nothing and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.evdedor.miandroid.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyContactFilterBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and typed as RelativeLayout. bind casts it only
   * after every child lookup has succeeded, so a root of another type fails there with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout companySelectionLayout;

  @NonNull
  public final LinearLayout contactSelectionLayout;

  /**
   * Typed as plain View, so bind does no cast and accepts any view class found under this id.
   */
  @NonNull
  public final View editView;

  @NonNull
  public final View filterView;

  @NonNull
  public final ImageView imgActionDone;

  @NonNull
  public final ImageView imgActionMerge;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgDownContact;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgFilter;

  /**
   * Typed as the Material CircularRevealCardView. The element with this id must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircularRevealCardView imgLayout;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgPrint;

  /**
   * Holds an androidx.appcompat SearchView, not an ImageView. A layout that puts the framework
   * android.widget.SearchView under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final ImageView imgSummaryView;

  @NonNull
  public final LinearLayout layoutInitial;

  @NonNull
  public final LinearLayout layoutMainDateFilter;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final View moreOptionView;

  /**
   * Filled from the id summary_View, which is spelled differently from this field. bind must keep
   * pairing the two if either is renamed.
   */
  @NonNull
  public final View summaryView;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactHeader;

  @NonNull
  public final TextView tvDateFilterName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvMainDateFilter;

  @NonNull
  public final View viewActionDone;

  @NonNull
  public final View viewActionMerge;

  /**
   * The constructor is private, so bind is the only place that creates instances. It just stores
   * each argument, all of which bind has already checked for null.
   */
  private CompanyContactFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout companySelectionLayout, @NonNull LinearLayout contactSelectionLayout,
      @NonNull View editView, @NonNull View filterView, @NonNull ImageView imgActionDone,
      @NonNull ImageView imgActionMerge, @NonNull ImageView imgBack, @NonNull ImageView imgCompany,
      @NonNull ImageView imgDown, @NonNull ImageView imgDownContact, @NonNull ImageView imgDrop,
      @NonNull ImageView imgEdit, @NonNull ImageView imgFilter,
      @NonNull CircularRevealCardView imgLayout, @NonNull ImageView imgMoreOptions,
      @NonNull ImageView imgPreview, @NonNull ImageView imgPrint, @NonNull SearchView imgSearch,
      @NonNull ImageView imgSummaryView, @NonNull LinearLayout layoutInitial,
      @NonNull LinearLayout layoutMainDateFilter, @NonNull LinearLayout layoutMenu,
      @NonNull View moreOptionView, @NonNull View summaryView,
      @NonNull RelativeLayout toolBarLayout, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactHeader, @NonNull TextView tvDateFilterName,
      @NonNull TextView tvHeader, @NonNull TextView tvInitial, @NonNull TextView tvMainDateFilter,
      @NonNull View viewActionDone, @NonNull View viewActionMerge) {
    this.rootView = rootView;
    this.companySelectionLayout = companySelectionLayout;
    this.contactSelectionLayout = contactSelectionLayout;
    this.editView = editView;
    this.filterView = filterView;
    this.imgActionDone = imgActionDone;
    this.imgActionMerge = imgActionMerge;
    this.imgBack = imgBack;
    this.imgCompany = imgCompany;
    this.imgDown = imgDown;
    this.imgDownContact = imgDownContact;
    this.imgDrop = imgDrop;
    this.imgEdit = imgEdit;
    this.imgFilter = imgFilter;
    this.imgLayout = imgLayout;
    this.imgMoreOptions = imgMoreOptions;
    this.imgPreview = imgPreview;
    this.imgPrint = imgPrint;
    this.imgSearch = imgSearch;
    this.imgSummaryView = imgSummaryView;
    this.layoutInitial = layoutInitial;
    this.layoutMainDateFilter = layoutMainDateFilter;
    this.layoutMenu = layoutMenu;
    this.moreOptionView = moreOptionView;
    this.summaryView = summaryView;
    this.toolBarLayout = toolBarLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvContactHeader = tvContactHeader;
    this.tvDateFilterName = tvDateFilterName;
    this.tvHeader = tvHeader;
    this.tvInitial = tvInitial;
    this.tvMainDateFilter = tvMainDateFilter;
    this.viewActionDone = viewActionDone;
    this.viewActionMerge = viewActionMerge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, typed as RelativeLayout, so it can be
    // placed in a window or container without another lookup.
    return rootView;
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose tree holds all thirty-three ids. This
   * method does no inflation, so the caller supplies a tree already built from the matching
   * layout.
   */
  @NonNull
  public static CompanyContactFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block stands in for deep nesting. A lookup that returns null jumps with break
    // missingId past the return to the throw below, with id still holding the failed id. Lookups
    // run top to bottom, so when several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.companySelectionLayout;
      // findChildViewById searches below rootView. If a view with this id exists but is of another
      // class, this cast throws ClassCastException instead of taking the missing-id path.
      LinearLayout companySelectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companySelectionLayout == null) {
        break missingId;
      }

      id = R.id.contactSelectionLayout;
      LinearLayout contactSelectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactSelectionLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.filterView;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.imgActionDone;
      ImageView imgActionDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActionDone == null) {
        break missingId;
      }

      id = R.id.imgActionMerge;
      ImageView imgActionMerge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActionMerge == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCompany;
      ImageView imgCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      // Example: the layout lacks imgDown but has every earlier id. When the break fires, id holds
      // R.id.imgDown, and the message ends with a resource name of the form package:id/imgDown.
      id = R.id.imgDown;
      ImageView imgDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgDownContact;
      ImageView imgDownContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownContact == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      ImageView imgDrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      CircularRevealCardView imgLayout = (CircularRevealCardView) ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgMoreOptions;
      ImageView imgMoreOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptions == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSummaryView;
      ImageView imgSummaryView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryView == null) {
        break missingId;
      }

      id = R.id.layoutInitial;
      LinearLayout layoutInitial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInitial == null) {
        break missingId;
      }

      id = R.id.layoutMainDateFilter;
      LinearLayout layoutMainDateFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMainDateFilter == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.moreOptionView;
      View moreOptionView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionView == null) {
        break missingId;
      }

      // The lookup uses summary_View, while the local variable and the field use the spelling
      // summaryView.
      id = R.id.summary_View;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContactHeader;
      TextView tvContactHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeader == null) {
        break missingId;
      }

      id = R.id.tvDateFilterName;
      TextView tvDateFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterName == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvMainDateFilter;
      TextView tvMainDateFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainDateFilter == null) {
        break missingId;
      }

      id = R.id.viewActionDone;
      View viewActionDone = ViewBindings.findChildViewById(rootView, id);
      if (viewActionDone == null) {
        break missingId;
      }

      id = R.id.viewActionMerge;
      View viewActionMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMerge == null) {
        break missingId;
      }

      // This line runs only when all thirty-three lookups returned non-null. The root is cast to
      // RelativeLayout here, after the searches.
      return new CompanyContactFilterBinding((RelativeLayout) rootView, companySelectionLayout,
          contactSelectionLayout, editView, filterView, imgActionDone, imgActionMerge, imgBack,
          imgCompany, imgDown, imgDownContact, imgDrop, imgEdit, imgFilter, imgLayout,
          imgMoreOptions, imgPreview, imgPrint, imgSearch, imgSummaryView, layoutInitial,
          layoutMainDateFilter, layoutMenu, moreOptionView, summaryView, toolBarLayout,
          tvCompanyName, tvContactHeader, tvDateFilterName, tvHeader, tvInitial, tvMainDateFilter,
          viewActionDone, viewActionMerge);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name, and itself throws Resources.NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with the resource name appended. A layout that
    // drops or renames one of these ids therefore fails at bind time, not later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
