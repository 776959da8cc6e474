/*
 * Binds the views of the activity_welcome layout, whose top view is a RelativeLayout. Twelve
 * fields are found by ID under the root. The rootView field is not looked up: it is the top view
 * itself, the same object getRoot returns. Both inflate methods end in bind. bind throws naming
 * the first of the twelve IDs it cannot find, or fails its cast if the top view is not a
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class WelcomeBinding implements ViewBinding {
  /**
   * Top view of the layout. It is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgFogImg;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView dotImg1;

  @NonNull
  public final ImageView dotImg2;

  @NonNull
  public final ImageView dotImg3;

  @NonNull
  public final LinearLayout linearTxt;

  @NonNull
  public final LinearLayout pagerIndicator;

  @NonNull
  public final LinearLayout pagerLayout;

  /**
   * Same object as root: bind passes the one cast top view for both, so rootView == getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ViewPager viewPagerImg;

  /**
   * Private, so instances come only from bind. root and rootView receive the same reference.
   */
  private WelcomeBinding(@NonNull RelativeLayout root, @NonNull ImageView bgFogImg,
      @NonNull RelativeLayout bgLayout, @NonNull TextView btnSkip, @NonNull TextView descTxt,
      @NonNull ImageView dotImg1, @NonNull ImageView dotImg2, @NonNull ImageView dotImg3,
      @NonNull LinearLayout linearTxt, @NonNull LinearLayout pagerIndicator,
      @NonNull LinearLayout pagerLayout, @NonNull RelativeLayout rootView,
      @NonNull TextView titleTxt, @NonNull ViewPager viewPagerImg) {
    this.root = root;
    this.bgFogImg = bgFogImg;
    this.bgLayout = bgLayout;
    this.btnSkip = btnSkip;
    this.descTxt = descTxt;
    this.dotImg1 = dotImg1;
    this.dotImg2 = dotImg2;
    this.dotImg3 = dotImg3;
    this.linearTxt = linearTxt;
    this.pagerIndicator = pagerIndicator;
    this.pagerLayout = pagerLayout;
    this.rootView = rootView;
    this.titleTxt = titleTxt;
    this.viewPagerImg = viewPagerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
   * attaches it, for example with setContentView.
   */
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own RelativeLayout and
    // not parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // parent must be non-null here, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a RelativeLayout whose subtree holds the twelve looked-up IDs.
   */
  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message.
    int id;
    // A break out of this block skips the return and reaches the exception, which reports the ID
    // last stored in id.
    missingId: {
      id = R.id.bgFogImg;
      ImageView bgFogImg = ViewBindings.findChildViewById(rootView, id);
      if (bgFogImg == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.dotImg1;
      ImageView dotImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dotImg1 == null) {
        break missingId;
      }

      id = R.id.dotImg2;
      ImageView dotImg2 = ViewBindings.findChildViewById(rootView, id);
      if (dotImg2 == null) {
        break missingId;
      }

      id = R.id.dotImg3;
      ImageView dotImg3 = ViewBindings.findChildViewById(rootView, id);
      if (dotImg3 == null) {
        break missingId;
      }

      id = R.id.linearTxt;
      LinearLayout linearTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearTxt == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      LinearLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      // The top view is taken by a cast, not a lookup, because findChildViewById searches only the
      // views below rootView. A non-RelativeLayout root throws ClassCastException here, before
      // titleTxt and viewPagerImg are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.viewPagerImg;
      ViewPager viewPagerImg = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImg == null) {
        break missingId;
      }

      // This repeats the cast on the same object, which already succeeded above, so root and
      // rootView_ are identical.
      return new WelcomeBinding((RelativeLayout) rootView, bgFogImg, bgLayout, btnSkip, descTxt,
          dotImg1, dotImg2, dotImg3, linearTxt, pagerIndicator, pagerLayout, rootView_, titleTxt,
          viewPagerImg);
    }
    // getResourceName turns the integer ID into a package:id/name string. If only viewPagerImg
    // were absent, the message would end in id/viewPagerImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
