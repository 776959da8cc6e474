/*
 * Wraps the activity_template_list layout in a holder of four required views: a bottom
 * RelativeLayout, a RecyclerView, a SwitchCompat and a TextView. inflate turns the layout into
 * views and hands the root to bind. bind finds every child by id and either returns a filled
 * holder or throws, naming the first id it could not find. The fields are final, so a holder keeps
 * pointing at the same views after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ActivityTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerTemplateList;

  @NonNull
  public final SwitchCompat switchContent;

  @NonNull
  public final TextView tvContentShow;

  private ActivityTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView recyclerTemplateList,
      @NonNull SwitchCompat switchContent, @NonNull TextView tvContentShow) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.recyclerTemplateList = recyclerTemplateList;
    this.switchContent = switchContent;
    this.tvContentShow = tvContentShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added
    // explicitly below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // Lookups run in field order. If layoutBottom is present but recyclerTemplateList is absent,
    // id still holds R.id.recyclerTemplateList when the break lands below.
    missingId: {
      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerTemplateList;
      RecyclerView recyclerTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemplateList == null) {
        break missingId;
      }

      id = R.id.switchContent;
      SwitchCompat switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.tvContentShow;
      TextView tvContentShow = ViewBindings.findChildViewById(rootView, id);
      if (tvContentShow == null) {
        break missingId;
      }

      return new ActivityTemplateListBinding((LinearLayout) rootView, layoutBottom,
          recyclerTemplateList, switchContent, tvContentShow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
