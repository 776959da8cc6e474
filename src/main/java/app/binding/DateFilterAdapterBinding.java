/*
 * Binds the date_filter_adpter row: a background RelativeLayout and a date label inside a
 * RelativeLayout root. inflate creates the view detached, attaches it on request, then calls bind.
 * bind performs two id lookups and exposes the root twice, as getRoot and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class DateFilterAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView txtDate;

  private DateFilterAdapterBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layoutBg,
      @NonNull RelativeLayout container, @NonNull TextView txtDate) {
    this.root = root;
    this.layoutBg = layoutBg;
    this.container = container;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateFilterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled date_filter_adpter, and this reference must match that resource
    // name exactly.
    View root = inflater.inflate(R.layout.date_filter_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only layoutBg and txtDate are looked up. Either one missing ends in a NullPointerException
   * naming it.
   */
  @NonNull
  public static DateFilterAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layoutBg;
      RelativeLayout layoutBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the child search cannot return the
      // root itself. A non-RelativeLayout root fails at this point with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new DateFilterAdapterBinding((RelativeLayout) rootView, layoutBg, container, txtDate);
    }
    // For example, if txtDate is absent, id is R.id.txtDate and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
