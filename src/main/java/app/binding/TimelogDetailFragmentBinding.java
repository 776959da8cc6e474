/*
 * Wraps the view tree of timelog_detail_fragment, made of text fields, image views, segmented
 * buttons, a chronometer and an included toolbar layout, in typed fields. inflate() creates the
 * tree and passes the root to bind(), which looks up each required view under the root in a fixed
 * order, stops at the first one absent and reports its resource name, and otherwise hands them all
 * to the private constructor. The root is exposed twice, as rootView and as rootLayout, and the
 * toolbar is exposed as a nested TimelogListBinding rather than as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.Utility.MyChronometer;
import com.evdedor.miandroid.R;

public final class TimelogDetailFragmentBinding implements ViewBinding {
  /**
   * The view getRoot() returns; bind() gets it by casting its argument, so it is the same object
   * as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailHeader;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final EditText edtManual;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final ImageView imgInBtn;

  @NonNull
  public final ImageView imgOutBtn;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LinearLayout layoutSegmented;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearFunctions;

  @NonNull
  public final LinearLayout linearInBtn;

  @NonNull
  public final LinearLayout linearInTime;

  @NonNull
  public final LinearLayout linearOutBtn;

  @NonNull
  public final LinearLayout linearOutTime;

  @NonNull
  public final LinearLayout linearProject;

  @NonNull
  public final LinearLayout linearReset;

  @NonNull
  public final LinearLayout linearTask;

  /**
   * Typed as the app's MyChronometer, so the view found under mainChronometer must be of that
   * class for bind() to succeed.
   */
  @NonNull
  public final MyChronometer mainChronometer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * Same object as rootView, published under the layout's own name; it is never searched for, only
   * cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SegmentedButton segmentedInOut;

  @NonNull
  public final SegmentedButton segmentedManual;

  @NonNull
  public final SegmentedButton segmentedTimer;

  /**
   * Looked up separately from the three SegmentedButton fields, so the group and each button must
   * all be present under the root for bind() to succeed.
   */
  @NonNull
  public final SegmentedButtonGroup segmentedTimerGroup;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Not a view but a TimelogListBinding built in bind() from the view found under the
   * toolBarLayout ID, so this field's name and the looked-up ID differ.
   */
  @NonNull
  public final TimelogListBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvHeaderOfTimeLog;

  @NonNull
  public final TextView tvInBtn;

  @NonNull
  public final TextView tvInDate;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvNewProject;

  @NonNull
  public final TextView tvNewTask;

  @NonNull
  public final TextView tvOutBtn;

  @NonNull
  public final TextView tvOutDate;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvProject;

  /**
   * AutoCompleteTextView rather than plain TextView, as is tvTaskVal, so these two are the fields
   * that can take a suggestions adapter through setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView tvProjectVal;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final AutoCompleteTextView tvTaskVal;

  /**
   * Typed as plain View, like viewTask, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewProduct;

  @NonNull
  public final LinearLayout viewSegmentLeft;

  @NonNull
  public final LinearLayout viewSegmentRight;

  @NonNull
  public final View viewTask;

  /**
   * Private, so the only way to obtain an instance is bind(). The argument order in the call at
   * the end of bind() must match these parameters exactly: many neighbours share a type, so a swap
   * would still compile but store the wrong view.
   */
  private TimelogDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailHeader, @NonNull LinearLayout detailLayout,
      @NonNull EditText edtManual, @NonNull EditText edtNotes, @NonNull ImageView imgInBtn,
      @NonNull ImageView imgOutBtn, @NonNull ImageView imgPlay, @NonNull ImageView imgReset,
      @NonNull LinearLayout layoutSegmented, @NonNull LinearLayout linearDate,
      @NonNull LinearLayout linearFunctions, @NonNull LinearLayout linearInBtn,
      @NonNull LinearLayout linearInTime, @NonNull LinearLayout linearOutBtn,
      @NonNull LinearLayout linearOutTime, @NonNull LinearLayout linearProject,
      @NonNull LinearLayout linearReset, @NonNull LinearLayout linearTask,
      @NonNull MyChronometer mainChronometer, @NonNull LinearLayout mainLayout,
      @NonNull ScrollView nestedScrollView, @NonNull LinearLayout rootLayout,
      @NonNull SegmentedButton segmentedInOut,
      @NonNull SegmentedButton segmentedManual, @NonNull SegmentedButton segmentedTimer,
      @NonNull SegmentedButtonGroup segmentedTimerGroup, @NonNull LinearLayout timerLayout,
      @NonNull TimelogListBinding toolbar, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvHeaderOfTimeLog, @NonNull TextView tvInBtn, @NonNull TextView tvInDate,
      @NonNull TextView tvInTime, @NonNull TextView tvNewProject, @NonNull TextView tvNewTask,
      @NonNull TextView tvOutBtn, @NonNull TextView tvOutDate, @NonNull TextView tvOutTime,
      @NonNull TextView tvProject, @NonNull AutoCompleteTextView tvProjectVal,
      @NonNull TextView tvTask, @NonNull AutoCompleteTextView tvTaskVal,
      @NonNull View viewProduct, @NonNull LinearLayout viewSegmentLeft,
      @NonNull LinearLayout viewSegmentRight, @NonNull View viewTask) {
    this.rootView = rootView;
    this.detailHeader = detailHeader;
    this.detailLayout = detailLayout;
    this.edtManual = edtManual;
    this.edtNotes = edtNotes;
    this.imgInBtn = imgInBtn;
    this.imgOutBtn = imgOutBtn;
    this.imgPlay = imgPlay;
    this.imgReset = imgReset;
    this.layoutSegmented = layoutSegmented;
    this.linearDate = linearDate;
    this.linearFunctions = linearFunctions;
    this.linearInBtn = linearInBtn;
    this.linearInTime = linearInTime;
    this.linearOutBtn = linearOutBtn;
    this.linearOutTime = linearOutTime;
    this.linearProject = linearProject;
    this.linearReset = linearReset;
    this.linearTask = linearTask;
    this.mainChronometer = mainChronometer;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.segmentedInOut = segmentedInOut;
    this.segmentedManual = segmentedManual;
    this.segmentedTimer = segmentedTimer;
    this.segmentedTimerGroup = segmentedTimerGroup;
    this.timerLayout = timerLayout;
    // Stores the nested binding, not the toolBarLayout view it was built from.
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvHeaderOfTimeLog = tvHeaderOfTimeLog;
    this.tvInBtn = tvInBtn;
    this.tvInDate = tvInDate;
    this.tvInTime = tvInTime;
    this.tvNewProject = tvNewProject;
    this.tvNewTask = tvNewTask;
    this.tvOutBtn = tvOutBtn;
    this.tvOutDate = tvOutDate;
    this.tvOutTime = tvOutTime;
    this.tvProject = tvProject;
    this.tvProjectVal = tvProjectVal;
    this.tvTask = tvTask;
    this.tvTaskVal = tvTaskVal;
    this.viewProduct = viewProduct;
    this.viewSegmentLeft = viewSegmentLeft;
    this.viewSegmentRight = viewSegmentRight;
    this.viewTask = viewTask;
  }

  /**
   * Returns the same object as rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelogDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the new root instead of the parent; attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.timelog_detail_fragment, parent, false);
    // Attaching happens before bind(), so if a required view is missing the root has already been
    // added to parent when the exception is thrown; a true attachToParent also requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root built by any means, as long as it is a LinearLayout whose descendants carry
   * every required ID; it neither inflates nor attaches anything.
   */
  @NonNull
  public static TimelogDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it, with id
    // naming that lookup; only a complete pass reaches the return inside.
    missingId: {
      id = R.id.detailHeader;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view with the right ID but another class throws ClassCastException instead
      // of the missing-view message.
      LinearLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.edtManual;
      EditText edtManual = ViewBindings.findChildViewById(rootView, id);
      if (edtManual == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.imgInBtn;
      ImageView imgInBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgInBtn == null) {
        break missingId;
      }

      id = R.id.imgOutBtn;
      ImageView imgOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgOutBtn == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.layoutSegmented;
      LinearLayout layoutSegmented = ViewBindings.findChildViewById(rootView, id);
      if (layoutSegmented == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearFunctions;
      LinearLayout linearFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linearFunctions == null) {
        break missingId;
      }

      id = R.id.linearInBtn;
      LinearLayout linearInBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearInBtn == null) {
        break missingId;
      }

      id = R.id.linearInTime;
      LinearLayout linearInTime = ViewBindings.findChildViewById(rootView, id);
      if (linearInTime == null) {
        break missingId;
      }

      id = R.id.linearOutBtn;
      LinearLayout linearOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearOutBtn == null) {
        break missingId;
      }

      id = R.id.linearOutTime;
      LinearLayout linearOutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearOutTime == null) {
        break missingId;
      }

      id = R.id.linearProject;
      LinearLayout linearProject = ViewBindings.findChildViewById(rootView, id);
      if (linearProject == null) {
        break missingId;
      }

      id = R.id.linearReset;
      LinearLayout linearReset = ViewBindings.findChildViewById(rootView, id);
      if (linearReset == null) {
        break missingId;
      }

      id = R.id.linearTask;
      LinearLayout linearTask = ViewBindings.findChildViewById(rootView, id);
      if (linearTask == null) {
        break missingId;
      }

      id = R.id.mainChronometer;
      MyChronometer mainChronometer = ViewBindings.findChildViewById(rootView, id);
      if (mainChronometer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Taken by cast without a lookup because findChildViewById searches only the root's
      // descendants; id is not changed here, so this step can never be the one reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.segmentedInOut;
      SegmentedButton segmentedInOut = ViewBindings.findChildViewById(rootView, id);
      if (segmentedInOut == null) {
        break missingId;
      }

      id = R.id.segmentedManual;
      SegmentedButton segmentedManual = ViewBindings.findChildViewById(rootView, id);
      if (segmentedManual == null) {
        break missingId;
      }

      id = R.id.segmentedTimer;
      SegmentedButton segmentedTimer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTimer == null) {
        break missingId;
      }

      id = R.id.segmentedTimerGroup;
      SegmentedButtonGroup segmentedTimerGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTimerGroup == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and only then wrapped, so its absence
      // is reported under toolBarLayout like any other missing view.
      id = R.id.toolBarLayout;
      View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by TimelogListBinding.bind propagates
      // out unchanged and the remaining lookups are skipped.
      TimelogListBinding toolbar = TimelogListBinding.bind(toolBarLayout);

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvHeaderOfTimeLog;
      TextView tvHeaderOfTimeLog = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOfTimeLog == null) {
        break missingId;
      }

      id = R.id.tvInBtn;
      TextView tvInBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInBtn == null) {
        break missingId;
      }

      id = R.id.tvInDate;
      TextView tvInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInDate == null) {
        break missingId;
      }

      id = R.id.tvInTime;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tvNewProject;
      TextView tvNewProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProject == null) {
        break missingId;
      }

      id = R.id.tvNewTask;
      TextView tvNewTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTask == null) {
        break missingId;
      }

      id = R.id.tvOutBtn;
      TextView tvOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOutBtn == null) {
        break missingId;
      }

      id = R.id.tvOutDate;
      TextView tvOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDate == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      // The suggestion field for the project; a plain TextView under this ID would fail the cast
      // rather than count as missing.
      id = R.id.tvProjectVal;
      AutoCompleteTextView tvProjectVal = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectVal == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskVal;
      AutoCompleteTextView tvTaskVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskVal == null) {
        break missingId;
      }

      id = R.id.viewProduct;
      View viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      id = R.id.viewSegmentLeft;
      LinearLayout viewSegmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentLeft == null) {
        break missingId;
      }

      id = R.id.viewSegmentRight;
      LinearLayout viewSegmentRight = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentRight == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every variable passed below is non-null.
      id = R.id.viewTask;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held as rootLayout, so both fields
      // refer to one view.
      return new TimelogDetailFragmentBinding((LinearLayout) rootView, detailHeader, detailLayout,
          edtManual, edtNotes, imgInBtn, imgOutBtn, imgPlay, imgReset, layoutSegmented, linearDate,
          linearFunctions, linearInBtn, linearInTime, linearOutBtn, linearOutTime, linearProject,
          linearReset, linearTask, mainChronometer, mainLayout, nestedScrollView, rootLayout,
          segmentedInOut, segmentedManual, segmentedTimer, segmentedTimerGroup, timerLayout,
          toolbar, tvDate,
          tvDateValue, tvHeaderOfTimeLog, tvInBtn, tvInDate, tvInTime, tvNewProject, tvNewTask,
          tvOutBtn, tvOutDate, tvOutTime, tvProject, tvProjectVal, tvTask, tvTaskVal, viewProduct,
          viewSegmentLeft, viewSegmentRight, viewTask);
    }
    // Reached only through a break, after id was set for the failing lookup. If only the task
    // suggestion field is absent, id is R.id.tvTaskVal and the name comes back in the form
    // package:id/tvTaskVal.
    String missingId = rootView.getResources().getResourceName(id);
    // The message travels in a NullPointerException, so callers of bind() or inflate() see a
    // missing view as an NPE, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
