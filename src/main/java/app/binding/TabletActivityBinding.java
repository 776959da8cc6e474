/*
 * Inflates tablet_activity and binds eleven views plus one nested binding: mainToolBar holds a
 * CompanyContactFilterBinding built from the view under that id, not the view itself. inflate
 * builds the tree and calls bind. bind checks each id in declaration order and hands the toolbar
 * view to the nested bind as soon as it is found, before continuing with the remaining lookups.
 * The root is a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Utility.MovableFloatingActionButton;
import com.evdedor.miandroid.R;

public final class TabletActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MovableFloatingActionButton chatButton;

  @NonNull
  public final FrameLayout containerOne;

  @NonNull
  public final FrameLayout containerTwo;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final CompanyContactFilterBinding mainToolBar;

  @NonNull
  public final LinearLayout overLayLayout;

  @NonNull
  public final ProgressBar progressBarTab;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FragmentContainerView slidingMenuFragment;

  @NonNull
  public final SlidingPaneLayout spl;

  @NonNull
  public final View toolBarView;

  @NonNull
  public final View whiteView;

  /**
   * Private; bind calls it only after every lookup and the nested bind succeed, and the argument
   * order must match that call.
   */
  private TabletActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MovableFloatingActionButton chatButton, @NonNull FrameLayout containerOne,
      @NonNull FrameLayout containerTwo, @NonNull LinearLayout fragmentLayout,
      @NonNull CompanyContactFilterBinding mainToolBar, @NonNull LinearLayout overLayLayout,
      @NonNull ProgressBar progressBarTab, @NonNull View separatorView,
      @NonNull FragmentContainerView slidingMenuFragment, @NonNull SlidingPaneLayout spl,
      @NonNull View toolBarView, @NonNull View whiteView) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.fragmentLayout = fragmentLayout;
    this.mainToolBar = mainToolBar;
    this.overLayLayout = overLayLayout;
    this.progressBarTab = progressBarTab;
    this.separatorView = separatorView;
    this.slidingMenuFragment = slidingMenuFragment;
    this.spl = spl;
    this.toolBarView = toolBarView;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no container layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root, which bind casts to
    // FrameLayout; passing true would return the parent.
    View root = inflater.inflate(R.layout.tablet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabletActivityBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // id is assigned before every lookup so the throw names the first failure; chatButton is
      // checked first.
      id = R.id.chatButton;
      MovableFloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.containerOne;
      FrameLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.containerTwo;
      FrameLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      // Looked up as a plain View because only the nested bind below uses it; its concrete type is
      // not checked here.
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // Runs before overLayLayout is searched, so if this nested bind throws, that exception
      // leaves this method directly and the later ids are never checked or reported.
      CompanyContactFilterBinding binding_mainToolBar = CompanyContactFilterBinding.bind(mainToolBar);

      id = R.id.overLayLayout;
      LinearLayout overLayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overLayLayout == null) {
        break missingId;
      }

      id = R.id.progressBarTab;
      ProgressBar progressBarTab = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTab == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.slidingMenuFragment;
      FragmentContainerView slidingMenuFragment = ViewBindings.findChildViewById(rootView, id);
      if (slidingMenuFragment == null) {
        break missingId;
      }

      id = R.id.spl;
      // Example: if every view through slidingMenuFragment is found but R.id.spl is absent, id
      // holds R.id.spl, toolBarView and whiteView are never looked up, and the message names spl.
      SlidingPaneLayout spl = ViewBindings.findChildViewById(rootView, id);
      if (spl == null) {
        break missingId;
      }

      id = R.id.toolBarView;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      id = R.id.whiteView;
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // Puts binding_mainToolBar, not the raw view, into the mainToolBar slot; the cast requires
      // the top-level view of tablet_activity to be a FrameLayout.
      return new TabletActivityBinding((FrameLayout) rootView, chatButton, containerOne,
          containerTwo, fragmentLayout, binding_mainToolBar, overLayLayout, progressBarTab,
          separatorView, slidingMenuFragment, spl, toolBarView, whiteView);
    }
    // Converts the failing integer id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
