/*
 * Binds the timelog_list_item layout, a LinearLayout root, to 22 typed child references. These
 * include a SwipeRevealLayout and a MyChronometer from the app's own utility package, plus image,
 * text, checkbox and container views. inflate creates the tree and passes its root to bind. bind
 * resolves each child in a fixed order, throws a NullPointerException naming the first id it
 * cannot find, and otherwise fills the final fields through the private constructor. Because only
 * bind can create an instance, a successfully built object always has all 22 references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Utility.MyChronometer;
import com.evdedor.Utility.SwipeActions.SwipeRevealLayout;
import com.evdedor.miandroid.R;

/**
 * All fields are final and set only in the private constructor; getRoot returns the root without
 * any lookup.
 */
public final class TimelogListItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Filled from the id cl_btnStartStop; the field name is only a camelCase form of that id.
   */
  @NonNull
  public final LinearLayout clBtnStartStop;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDuplicate;

  /**
   * The field name matches the id imgInvoived exactly as spelled, so both must stay in step.
   */
  @NonNull
  public final ImageView imgInvoived;

  @NonNull
  public final ImageView imgResumeTimer;

  @NonNull
  public final ImageView imgStopTimer;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutDuplicate;

  @NonNull
  public final LinearLayout layoutInvoiced;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Filled from the id main_linear, a different id from mainLayout above.
   */
  @NonNull
  public final LinearLayout mainLinear;

  /**
   * Uses the app's own SwipeRevealLayout type; bind only finds it by id and does nothing else to
   * it.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTextTime;

  /**
   * Declared as MyChronometer, not TextView, so the view under tvTimeName in the layout must be of
   * that type for the binding to hold it.
   */
  @NonNull
  public final MyChronometer tvTimeName;

  @NonNull
  public final TextView tvUserName;

  private TimelogListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull CheckBox checkBox, @NonNull LinearLayout clBtnStartStop,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDuplicate, @NonNull ImageView imgInvoived,
      @NonNull ImageView imgResumeTimer, @NonNull ImageView imgStopTimer,
      @NonNull LinearLayout layoutCheckBox, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutDuplicate, @NonNull LinearLayout layoutInvoiced,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLinear,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvDate, @NonNull TextView tvMainName,
      @NonNull TextView tvNotes, @NonNull TextView tvStatus, @NonNull TextView tvTextTime,
      @NonNull MyChronometer tvTimeName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.checkBox = checkBox;
    this.clBtnStartStop = clBtnStartStop;
    this.imgDelete = imgDelete;
    this.imgDuplicate = imgDuplicate;
    this.imgInvoived = imgInvoived;
    this.imgResumeTimer = imgResumeTimer;
    this.imgStopTimer = imgStopTimer;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutDelete = layoutDelete;
    this.layoutDuplicate = layoutDuplicate;
    this.layoutInvoiced = layoutInvoiced;
    this.mainLayout = mainLayout;
    this.mainLinear = mainLinear;
    this.swipeLayout = swipeLayout;
    this.tvDate = tvDate;
    this.tvMainName = tvMainName;
    this.tvNotes = tvNotes;
    this.tvStatus = tvStatus;
    this.tvTextTime = tvTextTime;
    this.tvTimeName = tvTimeName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind.
    return rootView;
  }

  @NonNull
  public static TimelogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root; with true, inflate would
    // return the parent and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.timelog_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelogListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.backLayout;
      // findChildViewById gives null when no view with this id is found; each following check
      // guards its field in the same way.
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The id searched is cl_btnStartStop, which differs in form from the field name
      // clBtnStartStop.
      id = R.id.cl_btnStartStop;
      LinearLayout clBtnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (clBtnStartStop == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDuplicate;
      ImageView imgDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgDuplicate == null) {
        break missingId;
      }

      id = R.id.imgInvoived;
      ImageView imgInvoived = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoived == null) {
        break missingId;
      }

      id = R.id.imgResumeTimer;
      ImageView imgResumeTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgResumeTimer == null) {
        break missingId;
      }

      id = R.id.imgStopTimer;
      ImageView imgStopTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgStopTimer == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutDuplicate;
      LinearLayout layoutDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicate == null) {
        break missingId;
      }

      id = R.id.layoutInvoiced;
      LinearLayout layoutInvoiced = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiced == null) {
        break missingId;
      }

      // mainLayout and mainLinear are two separate ids, looked up one after the other and stored
      // in separate fields.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Looked up under main_linear, which is stored in the field mainLinear.
      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // Assigned to the app's own SwipeRevealLayout type; the null check is the only test applied
      // to it.
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTextTime;
      TextView tvTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tvTimeName;
      // The lookup assigns to a MyChronometer variable, so the view stored under tvTimeName in the
      // layout has to be a MyChronometer.
      MyChronometer tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new TimelogListItemBinding((LinearLayout) rootView, backLayout, checkBox,
          clBtnStartStop, imgDelete, imgDuplicate, imgInvoived, imgResumeTimer, imgStopTimer,
          layoutCheckBox, layoutDelete, layoutDuplicate, layoutInvoiced, mainLayout, mainLinear,
          swipeLayout, tvDate, tvMainName, tvNotes, tvStatus, tvTextTime, tvTimeName, tvUserName);
    }
    // id holds the id whose lookup failed. For example, if tvNotes is absent, id was set to
    // R.id.tvNotes just before the break, so the message names tvNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view at bind time as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
