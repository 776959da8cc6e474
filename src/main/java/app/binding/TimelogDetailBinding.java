/*
 * Binds timelog_detail_fragment_new to a LinearLayout root and nine required children: header,
 * notes and toolbar containers, two texts and a plain View. bind resolves them in a fixed order
 * and throws, naming the first absent id; otherwise every field is set and stays fixed. Because
 * the phone and tablet toolbar containers are both required, the inflated layout must declare both
 * ids, or bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class TimelogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutNotesHeader;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout toolBarLayoutPhone;

  @NonNull
  public final LinearLayout toolBarLayoutTablet;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHeader;

  /**
   * Typed only as View, so any widget with this id is accepted.
   */
  @NonNull
  public final View viewNotes;

  /**
   * Only bind calls this, once all nine lookups have succeeded.
   */
  private TimelogDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutNotesHeader,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout toolBarLayoutPhone,
      @NonNull LinearLayout toolBarLayoutTablet, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesHeader, @NonNull View viewNotes) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.layoutNotes = layoutNotes;
    this.layoutNotesHeader = layoutNotesHeader;
    this.mainLayout = mainLayout;
    this.toolBarLayoutPhone = toolBarLayoutPhone;
    this.toolBarLayoutTablet = toolBarLayoutTablet;
    this.tvNotes = tvNotes;
    this.tvNotesHeader = tvNotesHeader;
    this.viewNotes = viewNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. The inflater never attaches by itself.
    View root = inflater.inflate(R.layout.timelog_detail_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in order, and the root must be a LinearLayout for the final cast. Example:
   * if layoutNotesHeader is absent, the lookups of headerLayout and layoutNotes succeed, id
   * becomes R.id.layoutNotesHeader, and the remaining six are skipped.
   */
  @NonNull
  public static TimelogDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutNotesHeader;
      LinearLayout layoutNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotesHeader == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Both toolbar containers are required, so a layout that declares only one of these ids
      // stops bind at the missing one.
      id = R.id.toolBarLayoutPhone;
      LinearLayout toolBarLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutPhone == null) {
        break missingId;
      }

      id = R.id.toolBarLayoutTablet;
      LinearLayout toolBarLayoutTablet = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutTablet == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesHeader;
      TextView tvNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHeader == null) {
        break missingId;
      }

      // As a plain View lookup, this check cannot fail on type, only on absence.
      id = R.id.viewNotes;
      View viewNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewNotes == null) {
        break missingId;
      }

      // The cast ties getRoot's return type to a LinearLayout root.
      return new TimelogDetailBinding((LinearLayout) rootView, headerLayout, layoutNotes,
          layoutNotesHeader, mainLayout, toolBarLayoutPhone, toolBarLayoutTablet, tvNotes,
          tvNotesHeader, viewNotes);
    }
    // The exception names only the first missing id, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
