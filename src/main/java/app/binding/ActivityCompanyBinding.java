/*
 * Gives typed access to the views of the activity_company layout, so callers never look them up by
 * ID themselves. Callers can inflate the layout through either inflate method, both of which end
 * in bind, or pass an already inflated view straight to bind. bind looks up all sixteen required
 * views in a fixed order under the root and builds the binding only if every one is found.
 * Otherwise it throws and names the first missing ID. Every field is final and points into the
 * same view tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.FloatingActionButton.FloatingActionButton;
import com.evdedor.miandroid.R;

public final class ActivityCompanyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and returned by getRoot, which declares
   * the narrower RelativeLayout type in place of the interface's View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final FloatingActionButton floatingLeft;

  @NonNull
  public final FloatingActionButton floatingRight;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgCircle1;

  @NonNull
  public final ImageView imgCircle2;

  @NonNull
  public final ImageView imgCircle3;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final RelativeLayout mainToolBar;

  @NonNull
  public final LinearLayout templateSelectionLayout;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityCompanyBinding(@NonNull RelativeLayout root, @NonNull LinearLayout dotLayout,
      @NonNull FloatingActionButton floatingLeft, @NonNull FloatingActionButton floatingRight,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgCircle1,
      @NonNull ImageView imgCircle2, @NonNull ImageView imgCircle3, @NonNull ImageView imgDown,
      @NonNull ImageView imgFilter, @NonNull SearchView imgSearch,
      @NonNull RelativeLayout linearBottom, @NonNull RelativeLayout mainToolBar,
      @NonNull LinearLayout templateSelectionLayout, @NonNull TextView textToolbarTitle,
      @NonNull TextView tvFilterName, @NonNull TextView tvTemplateName) {
    this.root = root;
    this.dotLayout = dotLayout;
    this.floatingLeft = floatingLeft;
    this.floatingRight = floatingRight;
    this.frameContainer = frameContainer;
    this.imgCircle1 = imgCircle1;
    this.imgCircle2 = imgCircle2;
    this.imgCircle3 = imgCircle3;
    this.imgDown = imgDown;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.linearBottom = linearBottom;
    this.mainToolBar = mainToolBar;
    this.templateSelectionLayout = templateSelectionLayout;
    this.textToolbarTitle = textToolbarTitle;
    this.tvFilterName = tvFilterName;
    this.tvTemplateName = tvTemplateName;
  }

  /**
   * Returns the same object that bind received and cast, so the fields and getRoot always share
   * one view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container. The caller must attach getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root and
    // not parent. A non-null parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    // Adds the root by hand so the binding can still wrap it. With attachToParent true, parent
    // must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the sixteen IDs, but the final cast also needs rootView
   * itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message.
    int id;
    // A break out of this labeled block skips the return and lands on the exception below, so each
    // failed lookup only has to break.
    missingId: {
      id = R.id.dotLayout;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent. It does not throw, which is why each result is checked.
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.floatingLeft;
      FloatingActionButton floatingLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatingLeft == null) {
        break missingId;
      }

      id = R.id.floatingRight;
      FloatingActionButton floatingRight = ViewBindings.findChildViewById(rootView, id);
      if (floatingRight == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgCircle1;
      ImageView imgCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle1 == null) {
        break missingId;
      }

      id = R.id.imgCircle2;
      ImageView imgCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle2 == null) {
        break missingId;
      }

      id = R.id.imgCircle3;
      ImageView imgCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle3 == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      RelativeLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      RelativeLayout mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.templateSelectionLayout;
      LinearLayout templateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectionLayout == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityCompanyBinding((RelativeLayout) rootView, dotLayout, floatingLeft, floatingRight,
          frameContainer, imgCircle1, imgCircle2, imgCircle3, imgDown, imgFilter, imgSearch,
          linearBottom, mainToolBar, templateSelectionLayout, textToolbarTitle, tvFilterName,
          tvTemplateName);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/name. If
    // imgDown and tvFilterName were both absent, id would still hold imgDown's value when the
    // break runs, so imgDown is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a resource exception, so a handler for that type
    // also catches a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
