/*
 * Holds the views of the activity_bank_details layout: five ImageButtons, a RichEditor, an
 * EditText, a HorizontalScrollView and a Spinner. inflate creates the view tree and passes its
 * root to bind. bind resolves all nine children by id before building the holder, so a returned
 * holder has every field set. If any child cannot be found, no holder is built and a
 * NullPointerException names the first absent id. The layout this class inflates is
 * activity_bank_details, so that is the file to edit when changing these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

import jp.wasabeef.richeditor.RichEditor;

public final class BankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBgTxtColor;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final EditText etBankDetails;

  @NonNull
  public final HorizontalScrollView hrScrollView;

  @NonNull
  public final Spinner spnFontSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBgTxtColor, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionTxtColor,
      @NonNull ImageButton actionUnderline, @NonNull RichEditor editor,
      @NonNull EditText etBankDetails, @NonNull HorizontalScrollView hrScrollView,
      @NonNull Spinner spnFontSize) {
    this.rootView = rootView;
    this.actionBgTxtColor = actionBgTxtColor;
    this.actionBold = actionBold;
    this.actionItalic = actionItalic;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.editor = editor;
    this.etBankDetails = etBankDetails;
    this.hrScrollView = hrScrollView;
    this.spnFontSize = spnFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither given layout parameters from a container
   * nor attached.
   */
  @NonNull
  public static BankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its id.
    int id;
    // The nine lookups run in field order with the buttons first, so a layout lacking both
    // action_bold and editor reports action_bold.
    missingId: {
      id = R.id.action_bg_txt_color;
      ImageButton actionBgTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgTxtColor == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      ImageButton actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.editor;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under this id throws ClassCastException here instead of the missing-view error.
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.etBankDetails;
      EditText etBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (etBankDetails == null) {
        break missingId;
      }

      id = R.id.hrScrollView;
      HorizontalScrollView hrScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hrScrollView == null) {
        break missingId;
      }

      id = R.id.spn_font_size;
      Spinner spnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spnFontSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, and a layout whose
      // top element is another type fails here with ClassCastException.
      return new BankDetailsBinding((LinearLayout) rootView, actionBgTxtColor, actionBold,
          actionItalic, actionTxtColor, actionUnderline, editor, etBankDetails, hrScrollView,
          spnFontSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
