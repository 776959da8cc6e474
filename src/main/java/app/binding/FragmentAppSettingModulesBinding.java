/*
 * Binds the fragment_app_setting_modules layout, a LinearLayout root holding one RecyclerView, for
 * typed access without repeated lookups. inflate creates the tree and calls bind, which returns a
 * binding only if the RecyclerView is found under its id and otherwise throws with that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class FragmentAppSettingModulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAppSettingModules;

  private FragmentAppSettingModulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAppSettingModules) {
    this.rootView = rootView;
    this.recyclerViewAppSettingModules = recyclerViewAppSettingModules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_setting_modules, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingModulesBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup, the break path always reports the id of recyclerViewAppSettingModules.
    missingId: {
      id = R.id.recyclerViewAppSettingModules;
      RecyclerView recyclerViewAppSettingModules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppSettingModules == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentAppSettingModulesBinding((LinearLayout) rootView,
          recyclerViewAppSettingModules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
