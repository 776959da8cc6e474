/*
 * Gives typed access to the views of the fragment_project_task_view_mode layout: toolbar images,
 * customer and hours detail texts, two segmented buttons, a segmented button group and a custom
 * view pager. inflate creates the view tree and passes its root to bind. bind must find all
 * twenty-four required children under that root before it builds the binding. The first child it
 * cannot find stops the lookup and is reported by resource name in a NullPointerException, so a
 * partly filled binding is never returned. The public fields are final and are set once by the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.Utility.CustomViewPager;
import com.evdedor.miandroid.R;

public final class ProjectTaskViewModeBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot. Unlike the other fields it is not looked up by id; it is
   * cast from the view passed to bind.
   */
  private final LinearLayout rootView;

  public final ImageView archiveImage;

  public final ImageView backImage;

  public final ImageView doneEditImage;

  public final ImageView duplicateImage;

  /**
   * The five image fields come from ids with the img prefix: imgArchive, imgBack, imgDoneEdit,
   * imgDuplicate and imgUnArchive.
   */
  public final ImageView unArchiveImage;

  public final LinearLayout customerDetailLayout;

  public final LinearLayout editDuplicateLayout;

  public final LinearLayout hoursDetailLayout;

  /**
   * Bound from R.id.llTaskAndTimeLogbuttons, whose lowercase b does not match the field name. Keep
   * the id spelling as it is in the layout when renaming either one.
   */
  public final LinearLayout taskAndTimeLogButtonsLayout;

  public final LinearLayout viewPagerLayout;

  public final SegmentedButton taskSegmentedButton;

  public final SegmentedButton timeLogSegmentedButton;

  /**
   * Bound from R.id.segmentedFilterGroupProject. It is looked up on its own, apart from the two
   * SegmentedButton fields.
   */
  public final SegmentedButtonGroup projectFilterGroup;

  /**
   * Typed as a RelativeLayout here. TaskListFragmentBinding reads the same id name, toolBarLayout,
   * as a plain View that it wraps in another binding, so the id's type depends on the layout.
   */
  public final RelativeLayout toolBarLayout;

  public final TextView customerText;

  public final TextView customerTitleText;

  public final TextView hourlyRateText;

  public final TextView hourlyRateTitleText;

  public final TextView itemNameText;

  public final TextView totalBilledHoursText;

  public final TextView totalBilledHoursTitleText;

  public final TextView totalHoursText;

  public final TextView totalHoursTitleText;

  /**
   * Bound from R.id.viewpagerProject. The view under that id must be a CustomViewPager, or the
   * assignment in bind throws ClassCastException.
   */
  public final CustomViewPager projectViewPager;

  /**
   * Private, so only bind can create an instance, and it does so only after all twenty-four
   * lookups have returned non-null views.
   */
  private ProjectTaskViewModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView archiveImage, @NonNull ImageView backImage,
      @NonNull ImageView doneEditImage, @NonNull ImageView duplicateImage,
      @NonNull ImageView unArchiveImage, @NonNull LinearLayout customerDetailLayout,
      @NonNull LinearLayout editDuplicateLayout, @NonNull LinearLayout hoursDetailLayout,
      @NonNull LinearLayout taskAndTimeLogButtonsLayout, @NonNull LinearLayout viewPagerLayout,
      @NonNull SegmentedButton taskSegmentedButton, @NonNull SegmentedButton timeLogSegmentedButton,
      @NonNull SegmentedButtonGroup projectFilterGroup, @NonNull RelativeLayout toolBarLayout,
      @NonNull TextView customerText, @NonNull TextView customerTitleText,
      @NonNull TextView hourlyRateText, @NonNull TextView hourlyRateTitleText,
      @NonNull TextView itemNameText, @NonNull TextView totalBilledHoursText,
      @NonNull TextView totalBilledHoursTitleText, @NonNull TextView totalHoursText,
      @NonNull TextView totalHoursTitleText, @NonNull CustomViewPager projectViewPager) {
    this.rootView = rootView;
    this.archiveImage = archiveImage;
    this.backImage = backImage;
    this.doneEditImage = doneEditImage;
    this.duplicateImage = duplicateImage;
    this.unArchiveImage = unArchiveImage;
    this.customerDetailLayout = customerDetailLayout;
    this.editDuplicateLayout = editDuplicateLayout;
    this.hoursDetailLayout = hoursDetailLayout;
    this.taskAndTimeLogButtonsLayout = taskAndTimeLogButtonsLayout;
    this.viewPagerLayout = viewPagerLayout;
    this.taskSegmentedButton = taskSegmentedButton;
    this.timeLogSegmentedButton = timeLogSegmentedButton;
    this.projectFilterGroup = projectFilterGroup;
    this.toolBarLayout = toolBarLayout;
    this.customerText = customerText;
    this.customerTitleText = customerTitleText;
    this.hourlyRateText = hourlyRateText;
    this.hourlyRateTitleText = hourlyRateTitleText;
    this.itemNameText = itemNameText;
    this.totalBilledHoursText = totalBilledHoursText;
    this.totalBilledHoursTitleText = totalBilledHoursTitleText;
    this.totalHoursText = totalHoursText;
    this.totalHoursTitleText = totalHoursTitleText;
    this.projectViewPager = projectViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTaskViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. Adding the view is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_project_task_view_mode, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // even though the parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checks happen in bind, so inflate fails in the same way as bind when the inflated layout
    // lacks a required view.
    return bind(root);
  }

  @NonNull
  public static ProjectTaskViewModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run top to bottom in a fixed order. The first null breaks out of this block, and
    // id is left holding the id that failed.
    missingId: {
      id = R.id.imgArchive;
      // findChildViewById returns its generic type through an unchecked cast. A view of another
      // type under this id therefore fails with ClassCastException at this assignment, not with
      // the missing-view message.
      ImageView archiveImage = ViewBindings.findChildViewById(rootView, id);
      if (archiveImage == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.imgDoneEdit;
      ImageView doneEditImage = ViewBindings.findChildViewById(rootView, id);
      if (doneEditImage == null) {
        break missingId;
      }

      id = R.id.imgDuplicate;
      ImageView duplicateImage = ViewBindings.findChildViewById(rootView, id);
      if (duplicateImage == null) {
        break missingId;
      }

      id = R.id.imgUnArchive;
      ImageView unArchiveImage = ViewBindings.findChildViewById(rootView, id);
      if (unArchiveImage == null) {
        break missingId;
      }

      id = R.id.llCustomerDetail;
      LinearLayout customerDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailLayout == null) {
        break missingId;
      }

      id = R.id.llEditDuplicate;
      LinearLayout editDuplicateLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDuplicateLayout == null) {
        break missingId;
      }

      id = R.id.llHoursDetail;
      LinearLayout hoursDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursDetailLayout == null) {
        break missingId;
      }

      // The id spelling here, with a lowercase b, must match the layout exactly. A renamed id
      // would make this lookup return null.
      id = R.id.llTaskAndTimeLogbuttons;
      LinearLayout taskAndTimeLogButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskAndTimeLogButtonsLayout == null) {
        break missingId;
      }

      id = R.id.llViewPager;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTask;
      SegmentedButton taskSegmentedButton = ViewBindings.findChildViewById(rootView, id);
      if (taskSegmentedButton == null) {
        break missingId;
      }

      id = R.id.segmentedButtonTimeLog;
      SegmentedButton timeLogSegmentedButton = ViewBindings.findChildViewById(rootView, id);
      if (timeLogSegmentedButton == null) {
        break missingId;
      }

      id = R.id.segmentedFilterGroupProject;
      // The group is checked after both buttons, so a layout missing a button and the group
      // reports the button.
      SegmentedButtonGroup projectFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectFilterGroup == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.tvCustomerTitle;
      TextView customerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customerTitleText == null) {
        break missingId;
      }

      id = R.id.tvHourlyRate;
      TextView hourlyRateText = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRateText == null) {
        break missingId;
      }

      id = R.id.tvHourlyRateTitle;
      TextView hourlyRateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRateTitleText == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tvTotalBilledHours;
      TextView totalBilledHoursText = ViewBindings.findChildViewById(rootView, id);
      if (totalBilledHoursText == null) {
        break missingId;
      }

      id = R.id.tvTotalBilledHoursTitle;
      TextView totalBilledHoursTitleText = ViewBindings.findChildViewById(rootView, id);
      if (totalBilledHoursTitleText == null) {
        break missingId;
      }

      id = R.id.tvTotalHours;
      TextView totalHoursText = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursText == null) {
        break missingId;
      }

      id = R.id.tvTotalHoursTitle;
      TextView totalHoursTitleText = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursTitleText == null) {
        break missingId;
      }

      id = R.id.viewpagerProject;
      // The last lookup. Reaching the return below means every earlier lookup found a view.
      CustomViewPager projectViewPager = ViewBindings.findChildViewById(rootView, id);
      if (projectViewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, so swapping
      // two TextViews would still compile but bind the wrong views.
      return new ProjectTaskViewModeBinding((LinearLayout) rootView, archiveImage, backImage,
          doneEditImage, duplicateImage, unArchiveImage, customerDetailLayout, editDuplicateLayout,
          hoursDetailLayout, taskAndTimeLogButtonsLayout, viewPagerLayout, taskSegmentedButton,
          timeLogSegmentedButton, projectFilterGroup, toolBarLayout, customerText, customerTitleText,
          hourlyRateText, hourlyRateTitleText, itemNameText, totalBilledHoursText,
          totalBilledHoursTitleText, totalHoursText, totalHoursTitleText, projectViewPager);
    }
    // getResourceName gives the full name, for example package:id/tvTotalHoursTitle when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without a required view have to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
