/*
 * Declares the typed view fields of a data-binding layout. Its views include a Lottie animation,
 * several ConstraintLayout sections, numbered text views, a progress bar, two dividers and a
 * nested CommonLayoutBinding. The class is abstract and only stores references. Subclasses supply
 * the views and pass the binding component, root and local field count through to ViewDataBinding,
 * which holds the root and the binding machinery.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so getRoot and the binding
 * lifecycle come from the superclass and no inflate or bind factory appears here.
 */
public abstract class LottieLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding of an included layout rather than a single view, so that layout's own views
   * are reached through this field.
   */
  @NonNull
  public final CommonLayoutBinding includedToolbar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  protected LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, ConstraintLayout contentLayout,
      ConstraintLayout emptyLayout, ConstraintLayout loadingLayout,
      ConstraintLayout headerLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      ProgressBar progressBar, CommonLayoutBinding includedToolbar, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, View divider1, View divider2) {
    // Must come first in the constructor; ViewDataBinding receives the binding component, the root
    // view and the local field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.headerLayout = headerLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.progressBar = progressBar;
    this.includedToolbar = includedToolbar;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }
}
