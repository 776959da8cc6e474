/*
 * Gives typed access to the theme selector bottom sheet layout: a LinearLayout root with six
 * children, among them a system-default check box, a theme RecyclerView and a title text. Inflate
 * always hands the new root to bind. Bind finds every child before calling the private
 * constructor, so no field of a returned instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ThemeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as AppCompatCheckBox, not the platform CheckBox. The view at this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox systemDefaultCheckBox;

  @NonNull
  public final RecyclerView themeRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lowerView;

  private ThemeSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatCheckBox systemDefaultCheckBox,
      @NonNull RecyclerView themeRecyclerView, @NonNull TextView titleText, @NonNull View lowerView) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.contentLayout = contentLayout;
    this.systemDefaultCheckBox = systemDefaultCheckBox;
    this.themeRecyclerView = themeRecyclerView;
    this.titleText = titleText;
    this.lowerView = lowerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind gets the LinearLayout root itself, then attaches by hand.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_selector_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSelectorBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      // Several ids differ from their field names: linear3 feeds contentLayout, txtTitle feeds
      // titleText and viewLower feeds lowerView. Renaming an id in the layout means updating the
      // constant used here.
      id = R.id.linear3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.systemDefaultCheckBox;
      AppCompatCheckBox systemDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (systemDefaultCheckBox == null) {
        break missingId;
      }

      id = R.id.themeRecyclerView;
      RecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewLower;
      View lowerView = ViewBindings.findChildViewById(rootView, id);
      if (lowerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A missing child is
      // therefore reported before a wrong root type can throw ClassCastException.
      return new ThemeSelectorBinding((LinearLayout) rootView, layoutBg, contentLayout,
          systemDefaultCheckBox, themeRecyclerView, titleText, lowerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the first missing view's resource name. For example, if txtTitle is
    // absent, the message ends with its id entry, and viewLower is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
