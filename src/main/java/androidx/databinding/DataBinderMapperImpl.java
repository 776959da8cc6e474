/*
 * Builds the binding class for three data-binding layouts. getDataBinder returns one only when the
 * requested layout id and the root view's tag name the same layout, and getLayoutId maps a tag
 * back to its layout id.
 */
package androidx.databinding;

import android.view.View;

import com.evdedor.miandroid.R;

import java.util.Collections;
import java.util.List;

import app.binding.CustomerPreviewBinding;
import app.binding.PaymentDeviceListBinding;
import app.binding.PaymentStatusBinding;

/**
 * The layout-to-binding table that the data-binding compiler writes into each app and that
 * DataBindingUtil loads by this name: each data-binding layout, found by the tag on its root,
 * gets its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_device_list && "layout/activity_device_list_0".equals(tag)) {
      return new PaymentDeviceListBinding(component, view);
    }
    if (layoutId == R.layout.activity_strip_terminal_payment
        && "layout/activity_strip_terminal_payment_0".equals(tag)) {
      return new PaymentStatusBinding(component, view);
    }
    if (layoutId == R.layout.toolbar_payment && "layout/toolbar_payment_0".equals(tag)) {
      return new CustomerPreviewBinding(component, view);
    }
    // A tag of one of these layouts that disagrees with layoutId is an error, for example
    // toolbar_payment requested on a root tagged for activity_device_list. Any other tag yields
    // null.
    if (getLayoutId(tag instanceof String ? (String) tag : null) != 0) {
      throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views get no binding here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_device_list_0".equals(tag)) {
      return R.layout.activity_device_list;
    }
    if ("layout/activity_strip_terminal_payment_0".equals(tag)) {
      return R.layout.activity_strip_terminal_payment;
    }
    if ("layout/toolbar_payment_0".equals(tag)) {
      return R.layout.toolbar_payment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR id 0 is the "_all" property, and no other ids are known.
    return id == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other modules' mappers are chained.
    return Collections.emptyList();
  }
}
