/*
 * Wraps the inflated timelog_list layout, whose root is a LinearLayout, and gives out only that
 * root. Both inflate overloads build the view and pass it to bind, which wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdedor.miandroid.R;

/**
 * Binding for R.layout.timelog_list, the toolbar layout included as toolBarLayout; it binds only
 * its root.
 */
public final class TimelogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimelogListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent by addView only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.timelog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelogListBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite the annotation, so a null root fails here with the
    // argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new TimelogListBinding((LinearLayout) rootView);
  }
}
