/*
 * Binds the fragment_p_d_f_and_app_setting layout: a RelativeLayout section, a LinearLayout, a
 * RecyclerView and four TextViews. inflate builds the views from that layout and hands the root to
 * bind. bind finds the seven children by id one after another and builds the holder only if all
 * are present. The first failed lookup skips the rest and becomes a NullPointerException that
 * names its resource. The root must be a LinearLayout for the final cast to pass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class FragmentPDFAndAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RLAppSetting;

  @NonNull
  public final LinearLayout bottomPreview;

  @NonNull
  public final RecyclerView recyclerViewPDFSetting;

  @NonNull
  public final TextView tvNoActivityRecordFound;

  @NonNull
  public final TextView tvNoActivityRecordFoundOne;

  @NonNull
  public final TextView tvNoActivityRecordFoundThree;

  @NonNull
  public final TextView tvNoActivityRecordFoundTwo;

  /**
   * Private, so a holder can be made only by bind, after all seven lookups have returned non-null
   * views.
   */
  private FragmentPDFAndAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RLAppSetting, @NonNull LinearLayout bottomPreview,
      @NonNull RecyclerView recyclerViewPDFSetting, @NonNull TextView tvNoActivityRecordFound,
      @NonNull TextView tvNoActivityRecordFoundOne,
      @NonNull TextView tvNoActivityRecordFoundThree,
      @NonNull TextView tvNoActivityRecordFoundTwo) {
    this.rootView = rootView;
    this.RLAppSetting = RLAppSetting;
    this.bottomPreview = bottomPreview;
    this.recyclerViewPDFSetting = recyclerViewPDFSetting;
    this.tvNoActivityRecordFound = tvNoActivityRecordFound;
    this.tvNoActivityRecordFoundOne = tvNoActivityRecordFoundOne;
    this.tvNoActivityRecordFoundThree = tvNoActivityRecordFoundThree;
    this.tvNoActivityRecordFoundTwo = tvNoActivityRecordFoundTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFAndAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A given parent only shapes the layout
    // parameters, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_p_d_f_and_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFAndAppSettingBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // After the base lookup, the four text lookups run One, Three, Two, following field order.
    // With only tvNoActivityRecordFoundTwo absent, the six earlier lookups pass and the message
    // names that id.
    missingId: {
      id = R.id.RLAppSetting;
      RelativeLayout RLAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (RLAppSetting == null) {
        break missingId;
      }

      id = R.id.bottomPreview;
      LinearLayout bottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreview == null) {
        break missingId;
      }

      id = R.id.recyclerViewPDFSetting;
      RecyclerView recyclerViewPDFSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPDFSetting == null) {
        break missingId;
      }

      id = R.id.tvNoActivityRecordFound;
      TextView tvNoActivityRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivityRecordFound == null) {
        break missingId;
      }

      id = R.id.tvNoActivityRecordFoundOne;
      TextView tvNoActivityRecordFoundOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivityRecordFoundOne == null) {
        break missingId;
      }

      id = R.id.tvNoActivityRecordFoundThree;
      TextView tvNoActivityRecordFoundThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivityRecordFoundThree == null) {
        break missingId;
      }

      id = R.id.tvNoActivityRecordFoundTwo;
      TextView tvNoActivityRecordFoundTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivityRecordFoundTwo == null) {
        break missingId;
      }

      return new FragmentPDFAndAppSettingBinding((LinearLayout) rootView, RLAppSetting,
          bottomPreview, recyclerViewPDFSetting, tvNoActivityRecordFound,
          tvNoActivityRecordFoundOne, tvNoActivityRecordFoundThree, tvNoActivityRecordFoundTwo);
    }
    // getResourceName yields the package-qualified name for id. An id unknown to these resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
