/*
 * Binds the dialog_auto_backup layout: a RelativeLayout root with sixteen required children,
 * including a RadioGroup, four RadioButtons, two EditTexts and several TextViews. inflate creates
 * the tree and delegates to bind. bind resolves each child by id in turn and calls the private
 * constructor only when all sixteen exist, so every public field is non-null afterwards. A missing
 * child ends bind with a NullPointerException that carries the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class DialogAutoBackupBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and taken from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextLastBackUp;

  @NonNull
  public final TextInputLayout inputLayoutKeepLastBackUp;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLocation;

  @NonNull
  public final LinearLayout loaderLayout;

  /**
   * The four RadioButtons are bound as separate fields alongside radioGroupInterval. Which button
   * is checked is read from the views; it is not stored in this class.
   */
  @NonNull
  public final RadioButton radioButtonDaily;

  @NonNull
  public final RadioButton radioButtonMonthly;

  @NonNull
  public final RadioButton radioButtonOff;

  @NonNull
  public final RadioButton radioButtonWeekly;

  @NonNull
  public final RadioGroup radioGroupInterval;

  /**
   * bind looks this up with EditText as the target type. The view under this id must therefore be
   * an EditText or a subclass, or the generic assignment throws ClassCastException.
   */
  @NonNull
  public final EditText textViewBackUpFilePath;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView txtViewAutoBackup;

  @NonNull
  public final TextView txtViewLocation;

  /**
   * Private; bind is the only caller, and it passes every view after that view's null check.
   */
  private DialogAutoBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextLastBackUp, @NonNull TextInputLayout inputLayoutKeepLastBackUp,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linearLocation,
      @NonNull LinearLayout loaderLayout, @NonNull RadioButton radioButtonDaily,
      @NonNull RadioButton radioButtonMonthly, @NonNull RadioButton radioButtonOff,
      @NonNull RadioButton radioButtonWeekly, @NonNull RadioGroup radioGroupInterval,
      @NonNull EditText textViewBackUpFilePath, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvPleaseWait, @NonNull TextView txtViewAutoBackup,
      @NonNull TextView txtViewLocation) {
    this.rootView = rootView;
    this.editTextLastBackUp = editTextLastBackUp;
    this.inputLayoutKeepLastBackUp = inputLayoutKeepLastBackUp;
    this.linear1 = linear1;
    this.linearLocation = linearLocation;
    this.loaderLayout = loaderLayout;
    this.radioButtonDaily = radioButtonDaily;
    this.radioButtonMonthly = radioButtonMonthly;
    this.radioButtonOff = radioButtonOff;
    this.radioButtonWeekly = radioButtonWeekly;
    this.radioGroupInterval = radioGroupInterval;
    this.textViewBackUpFilePath = textViewBackUpFilePath;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvPleaseWait = tvPleaseWait;
    this.txtViewAutoBackup = txtViewAutoBackup;
    this.txtViewLocation = txtViewLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // parent, if given, only provides layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_auto_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoBackupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that was not found. Lookups run in the written order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.editTextLastBackUp;
      EditText editTextLastBackUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastBackUp == null) {
        break missingId;
      }

      id = R.id.inputLayoutKeepLastBackUp;
      TextInputLayout inputLayoutKeepLastBackUp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKeepLastBackUp == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearLocation;
      LinearLayout linearLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLocation == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonDaily;
      RadioButton radioButtonDaily = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDaily == null) {
        break missingId;
      }

      id = R.id.radioButtonMonthly;
      RadioButton radioButtonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMonthly == null) {
        break missingId;
      }

      id = R.id.radioButtonOff;
      RadioButton radioButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOff == null) {
        break missingId;
      }

      id = R.id.radioButtonWeekly;
      RadioButton radioButtonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeekly == null) {
        break missingId;
      }

      // Looked up from the root by its own id. The RadioButtons above are found independently, not
      // through this group.
      id = R.id.radioGroupInterval;
      RadioGroup radioGroupInterval = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInterval == null) {
        break missingId;
      }

      id = R.id.textViewBackUpFilePath;
      EditText textViewBackUpFilePath = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackUpFilePath == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.txtViewAutoBackup;
      TextView txtViewAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAutoBackup == null) {
        break missingId;
      }

      id = R.id.txtViewLocation;
      TextView txtViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLocation == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root type. A different root throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new DialogAutoBackupBinding((RelativeLayout) rootView, editTextLastBackUp,
          inputLayoutKeepLastBackUp, linear1, linearLocation, loaderLayout, radioButtonDaily,
          radioButtonMonthly, radioButtonOff, radioButtonWeekly, radioGroupInterval,
          textViewBackUpFilePath, tvCancel, tvDone, tvPleaseWait, txtViewAutoBackup,
          txtViewLocation);
    }
    // getResourceName converts the id to package:type/name text, so the exception message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
