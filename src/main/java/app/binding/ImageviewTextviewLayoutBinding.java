/*
 * Gives typed access to the views of the imageview_textview_layout layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds eleven child views
 * by id and uses the root itself as main. The constructor stores main a second time as container,
 * so both fields and getRoot refer to the same root view. A missing child stops bind with an
 * exception that names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.evdedor.miandroid.R;

public final class ImageviewTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomDivider is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout checkRelative;

  @NonNull
  public final CheckBox comCheckBox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final CircularRevealCardView imgLayout;

  @NonNull
  public final LinearLayout layoutWithNameInitial;

  @NonNull
  public final LinearLayout linearBackground;

  /**
   * Set by bind to the root view itself, not to a looked-up child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNameInitial;

  @NonNull
  public final TextView tvStatus;

  /** The row under the name the company list adapter uses (main). */
  public final LinearLayout container;

  private ImageviewTextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout checkRelative,
      @NonNull CheckBox comCheckBox, @NonNull ImageView img, @NonNull ImageView imgInfo,
      @NonNull CircularRevealCardView imgLayout, @NonNull LinearLayout layoutWithNameInitial,
      @NonNull LinearLayout linearBackground, @NonNull LinearLayout main, @NonNull TextView tv,
      @NonNull TextView tvNameInitial, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.checkRelative = checkRelative;
    this.comCheckBox = comCheckBox;
    this.img = img;
    this.imgInfo = imgInfo;
    this.imgLayout = imgLayout;
    this.layoutWithNameInitial = layoutWithNameInitial;
    this.linearBackground = linearBackground;
    this.main = main;
    this.tv = tv;
    this.tvNameInitial = tvNameInitial;
    this.tvStatus = tvStatus;
    // container takes the same reference as main, so container, main and getRoot() all return one
    // LinearLayout.
    this.container = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the root is added to parent by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.imageview_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewTextviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // checkRelative and comCheckBox are read from the ids check_relative and com_checkBox, so
      // the layout must keep those spellings.
      id = R.id.check_relative;
      LinearLayout checkRelative = ViewBindings.findChildViewById(rootView, id);
      if (checkRelative == null) {
        break missingId;
      }

      id = R.id.com_checkBox;
      CheckBox comCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (comCheckBox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      CircularRevealCardView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.layoutWithNameInitial;
      LinearLayout layoutWithNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithNameInitial == null) {
        break missingId;
      }

      id = R.id.linearBackground;
      LinearLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      // main needs no lookup and cannot be missing, because it is the root cast to LinearLayout. A
      // root of another type throws ClassCastException here, before tv, tvNameInitial and tvStatus
      // are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvNameInitial;
      TextView tvNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInitial == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ImageviewTextviewLayoutBinding((LinearLayout) rootView, bottomDivider,
          checkRelative, comCheckBox, img, imgInfo, imgLayout, layoutWithNameInitial,
          linearBackground, main, tv, tvNameInitial, tvStatus);
    }
    // Reached only through a break, so id holds the first child that returned null. For example,
    // it is R.id.tv if tv was absent, even when tvStatus was also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding where all eleven looked-up children are set, or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
