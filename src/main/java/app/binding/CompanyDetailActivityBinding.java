/*
 * Holds typed references to the views of the company_detail_activity layout: a LinearLayout root,
 * one FrameLayout, three ImageViews, one LinearLayout, one RelativeLayout and one TextView.
 * Callers get a binding from inflate, which inflates the layout and passes its root to bind, or by
 * calling bind on a view already inflated from that layout. bind resolves the seven child ids in a
 * fixed order and either builds the binding or throws, so every public field is non-null once an
 * instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class CompanyDetailActivityBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, handed out through getRoot, whose return type is narrowed
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout llEditCompany;

  @NonNull
  public final RelativeLayout mainToolBar;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CompanyDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull LinearLayout llEditCompany, @NonNull RelativeLayout mainToolBar,
      @NonNull TextView textToolbarTitle) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.llEditCompany = llEditCompany;
    this.mainToolBar = mainToolBar;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are not built from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout root rather than parent;
    // parent still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.company_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDetailActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.llEditCompany;
      LinearLayout llEditCompany = ViewBindings.findChildViewById(rootView, id);
      if (llEditCompany == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      RelativeLayout mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new CompanyDetailActivityBinding((LinearLayout) rootView, frameContainer, imgBack,
          imgDelete, imgEdit, llEditCompany, mainToolBar, textToolbarTitle);
    }
    // Reached only through a break, so id holds the first id in lookup order that was absent: with
    // imgDelete absent, the message names imgDelete even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
