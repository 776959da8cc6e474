package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for the payment device list: the device RecyclerView and the included
 * toolbar binding, both fixed at construction.
 */
public abstract class BasePaymentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final CommonLayoutBinding toolbar;

  protected BasePaymentDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDevice, CommonLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
    this.toolbar = toolbar;
  }
}
