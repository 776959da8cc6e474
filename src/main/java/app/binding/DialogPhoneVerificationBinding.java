/*
 * Binds the sixteen required views of the phone verification dialog layout, whose root is a
 * ConstraintLayout, into final fields. Both inflate overloads build
 * R.layout.dialog_phone_verification and pass its root to bind. bind looks up each child by ID and
 * stops at the first absent one with an exception naming it; otherwise it calls the private
 * constructor. getRoot hands back the same ConstraintLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class DialogPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnResendOtp;

  /**
   * Found through R.id.edt_otp; the ID keeps its underscore form while the field is camel case, so
   * renaming the ID means changing the constant in bind, not only this field.
   */
  @NonNull
  public final TextInputEditText edtOtp;

  /**
   * Looked up as R.id.edt_phoneNo, an ID spelled differently from this field.
   */
  @NonNull
  public final TextInputEditText edtPhoneNo;

  /**
   * Held as a RelativeLayout; the lookup casts to that class, so the layout must place this ID on
   * a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout frameLayoutPhoneNo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextInputLayout inputLayoutOtp;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNo;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final LinearLayout linearLayoutOtpTimer;

  /**
   * Also cast to RelativeLayout on lookup, whatever its ID suggests.
   */
  @NonNull
  public final RelativeLayout linearLayoutSpinner;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvOtpDesc;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCodeSpinner;

  /**
   * Private so only bind builds instances. Nine parameters are TextView or TextInputEditText and
   * several others are layouts, so the argument order in bind must match this list exactly or
   * views land in the wrong fields.
   */
  private DialogPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResendOtp, @NonNull TextInputEditText edtOtp,
      @NonNull TextInputEditText edtPhoneNo, @NonNull RelativeLayout frameLayoutPhoneNo,
      @NonNull ImageView imgClose, @NonNull TextInputLayout inputLayoutOtp,
      @NonNull TextInputLayout inputLayoutPhoneNo, @NonNull LinearLayout linearBtn,
      @NonNull LinearLayout linearLayoutOtpTimer, @NonNull RelativeLayout linearLayoutSpinner,
      @NonNull Spinner spinnerCountryCode, @NonNull TextView tvBtn, @NonNull TextView tvOtpDesc,
      @NonNull TextView tvResendTimer, @NonNull TextView tvTitle, @NonNull TextView txtCodeSpinner) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.edtOtp = edtOtp;
    this.edtPhoneNo = edtPhoneNo;
    this.frameLayoutPhoneNo = frameLayoutPhoneNo;
    this.imgClose = imgClose;
    this.inputLayoutOtp = inputLayoutOtp;
    this.inputLayoutPhoneNo = inputLayoutPhoneNo;
    this.linearBtn = linearBtn;
    this.linearLayoutOtpTimer = linearLayoutOtpTimer;
    this.linearLayoutSpinner = linearLayoutSpinner;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tvBtn = tvBtn;
    this.tvOtpDesc = tvOtpDesc;
    this.tvResendTimer = tvResendTimer;
    this.tvTitle = tvTitle;
    this.txtCodeSpinner = txtCodeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in this call and handled below, so root is the dialog layout
    // itself rather than any parent.
    View root = inflater.inflate(R.layout.dialog_phone_verification, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneVerificationBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks here with id set to that view's ID; completing the block means all
    // sixteen lookups succeeded.
    missingId: {
      // Order is fixed, so when several views are absent only the first in this sequence is named.
      id = R.id.btnResendOtp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      // The result is cast to TextInputEditText at assignment, so a view of another class under
      // this ID throws ClassCastException rather than counting as missing.
      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_phoneNo;
      TextInputEditText edtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNo == null) {
        break missingId;
      }

      id = R.id.frameLayoutPhoneNo;
      RelativeLayout frameLayoutPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPhoneNo == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.inputLayoutOtp;
      TextInputLayout inputLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhoneNo;
      TextInputLayout inputLayoutPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhoneNo == null) {
        break missingId;
      }

      id = R.id.linearBtn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtpTimer;
      LinearLayout linearLayoutOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtpTimer == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpinner;
      RelativeLayout linearLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerCountryCode;
      Spinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvOtpDesc;
      TextView tvOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDesc == null) {
        break missingId;
      }

      id = R.id.tvResendTimer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCodeSpinner;
      // Example: if only txtCodeSpinner were absent, fifteen lookups pass, id ends at
      // R.id.txtCodeSpinner, and the thrown message names that ID.
      TextView txtCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeSpinner == null) {
        break missingId;
      }

      // Only reached when every view was found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogPhoneVerificationBinding((ConstraintLayout) rootView, btnResendOtp, edtOtp,
          edtPhoneNo, frameLayoutPhoneNo, imgClose, inputLayoutOtp, inputLayoutPhoneNo, linearBtn,
          linearLayoutOtpTimer, linearLayoutSpinner, spinnerCountryCode, tvBtn, tvOtpDesc,
          tvResendTimer, tvTitle, txtCodeSpinner);
    }
    // The full resource name makes the error point at a specific view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any null result, so both inflate overloads and bind always return a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
