/*
 * Gives typed access to the template_list_row layout: its LinearLayout root, which is exposed
 * through getRoot and also as rowContainer, and one ImageView found by id. inflate builds the tree
 * and passes the root to bind, which throws if the image view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class TemplateListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final LinearLayout rowContainer;

  private TemplateListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTemplate,
      @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.imgTemplate = imgTemplate;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTemplate;
      ImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      // rowContainer is the root itself rather than a lookup, so it can never be missing and is
      // the same object getRoot returns.
      LinearLayout rowContainer = (LinearLayout) rootView;

      return new TemplateListRowBinding((LinearLayout) rootView, imgTemplate, rowContainer);
    }
    // Reached only when imgTemplate is absent, since it is the only lookup, so id always holds
    // R.id.imgTemplate here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
