/*
 * Binds the main_moon_app_activity layout, a ConstraintLayout root with one required WebView, to a
 * typed object. inflate builds the tree and passes its root to bind, which checks the single child
 * and throws a NullPointerException naming its id if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Exposes the root and the WebView as final fields set once by the private constructor.
 */
public final class MainMoonAppActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewMoonApp;

  private MainMoonAppActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewMoonApp) {
    this.rootView = rootView;
    this.webViewMoonApp = webViewMoonApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoonAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without parent layout params
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoonAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.main_moon_app_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoonAppActivityBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, the block is left and the id is reported.
    int id;
    missingId: {
      id = R.id.webViewMoonApp;
      WebView webViewMoonApp = ViewBindings.findChildViewById(rootView, id);
      if (webViewMoonApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MainMoonAppActivityBinding((ConstraintLayout) rootView, webViewMoonApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
