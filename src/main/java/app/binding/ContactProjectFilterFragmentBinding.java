/*
 * Gives typed access to the views of the contact and project filter layout, whose root is a
 * RelativeLayout. inflate builds R.layout.contact_project_filter_fragment and passes the root to
 * bind. bind finds each of the twelve required children and then lets the private constructor
 * store them. A root inflated elsewhere can go straight to bind. There is no single-argument
 * inflate here, so callers who want a detached layout pass null and false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.Utility.CustomViewPager;
import com.evdedor.miandroid.R;

public final class ContactProjectFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Holds an appcompat SearchView, found through R.id.imgSearch; the lookup casts to SearchView,
   * so the layout must put that ID on a SearchView.
   */
  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final LinearLayout linear0;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final SegmentedButton segmentedButtonCustomer;

  @NonNull
  public final SegmentedButton segmentedButtonProject;

  @NonNull
  public final SegmentedButtonGroup segmentedFilterGroup;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLower;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private, so bind is the only route to an instance. The two Buttons and the two
   * SegmentedButtons share types, so swapping their order in bind would compile yet bind the wrong
   * views.
   */
  private ContactProjectFilterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyBtn, @NonNull ImageView closeBtn, @NonNull SearchView imgSearch,
      @NonNull LinearLayout linear0, @NonNull LinearLayout linear1, @NonNull Button resetBtn,
      @NonNull SegmentedButton segmentedButtonCustomer,
      @NonNull SegmentedButton segmentedButtonProject,
      @NonNull SegmentedButtonGroup segmentedFilterGroup, @NonNull TextView txtTitle,
      @NonNull View viewLower, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.closeBtn = closeBtn;
    this.imgSearch = imgSearch;
    this.linear0 = linear0;
    this.linear1 = linear1;
    this.resetBtn = resetBtn;
    this.segmentedButtonCustomer = segmentedButtonCustomer;
    this.segmentedButtonProject = segmentedButtonProject;
    this.segmentedFilterGroup = segmentedFilterGroup;
    this.txtTitle = txtTitle;
    this.viewLower = viewLower;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactProjectFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is left to the check below, so
    // root is the inflated layout itself.
    View root = inflater.inflate(R.layout.contact_project_filter_fragment, parent, false);
    // Attaching calls addView on parent directly, so a caller passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactProjectFilterFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming the view not found; falling through to the return
    // means every child was present.
    missingId: {
      // Lookups run in this order and stop at the first absent view, so only that one is reported.
      id = R.id.applyBtn;
      // findChildViewById searches beneath rootView; a view found under this ID but of another
      // class fails the cast to Button.
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.linear0;
      LinearLayout linear0 = ViewBindings.findChildViewById(rootView, id);
      if (linear0 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.segmentedButtonCustomer;
      SegmentedButton segmentedButtonCustomer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonCustomer == null) {
        break missingId;
      }

      id = R.id.segmentedButtonProject;
      SegmentedButton segmentedButtonProject = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonProject == null) {
        break missingId;
      }

      id = R.id.segmentedFilterGroup;
      SegmentedButtonGroup segmentedFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFilterGroup == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Example: if a layout lacked viewpager, the first eleven lookups pass and id stays at
      // R.id.viewpager. The exception then names that ID.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ContactProjectFilterFragmentBinding((RelativeLayout) rootView, applyBtn, closeBtn,
          imgSearch, linear0, linear1, resetBtn, segmentedButtonCustomer, segmentedButtonProject,
          segmentedFilterGroup, txtTitle, viewLower, viewpager);
    }
    // Resolving the ID to its resource name lets the message identify the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
