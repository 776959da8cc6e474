/*
 * Binds the activity_template layout views: three ImageViews, two LinearLayouts, a SearchView, a
 * RelativeLayout, a FrameLayout and two TextViews. inflate builds the tree from that layout and
 * hands its root to bind, which resolves the ten children by id in field order. Every field of a
 * returned holder is set. Otherwise bind throws, naming the first absent id, and nothing is built.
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

import com.evdedor.miandroid.R;

public final class TemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgDown;

  /**
   * Despite its name, imgFilter is typed as a LinearLayout, and imgSearch below as a SearchView.
   * The lookups in bind assign to these types, so the layout's views must match them or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgFilter;

  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final RelativeLayout mainToolBar;

  @NonNull
  public final FrameLayout templateFrameLayout;

  @NonNull
  public final LinearLayout templateSelectionLayout;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTemplateName;

  private TemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDone, @NonNull ImageView imgDown, @NonNull LinearLayout imgFilter,
      @NonNull SearchView imgSearch, @NonNull RelativeLayout mainToolBar,
      @NonNull FrameLayout templateFrameLayout, @NonNull LinearLayout templateSelectionLayout,
      @NonNull TextView tvFilterName, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgDown = imgDown;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.mainToolBar = mainToolBar;
    this.templateFrameLayout = templateFrameLayout;
    this.templateSelectionLayout = templateSelectionLayout;
    this.tvFilterName = tvFilterName;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // The ten lookups follow field order. If imgBack exists but imgDone does not, id is
    // R.id.imgDone when the break lands below, and the later ids are never checked.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      LinearLayout imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      RelativeLayout mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.templateFrameLayout;
      FrameLayout templateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateFrameLayout == null) {
        break missingId;
      }

      id = R.id.templateSelectionLayout;
      LinearLayout templateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectionLayout == null) {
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

      // The LinearLayout cast of the root runs only after all ten children are found, and a root
      // of a different type throws ClassCastException here.
      return new TemplateBinding((LinearLayout) rootView, imgBack, imgDone, imgDown, imgFilter,
          imgSearch, mainToolBar, templateFrameLayout, templateSelectionLayout, tvFilterName,
          tvTemplateName);
    }
    // Converts the stored id to its resource name for the message, so an absent tvTemplateName,
    // for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
