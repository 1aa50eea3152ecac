/*
 * Abstract view binding for the Bluetooth device list row, holding only the name TextView and no
 * variables. The inflate and bind factories all use R.layout.bluetooth_device_list_item. Overloads
 * without a component pass the default binding component to the deprecated overloads that do the
 * work, and the concrete subclass supplies the view reference from the layout.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;

public abstract class BluetoothDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bluetoothDeviceListItemNameText;

  /**
   * The name text reference is set once here and never changes for this binding.
   */
  protected BluetoothDeviceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bluetoothDeviceListItemNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothDeviceListItemNameText = bluetoothDeviceListItemNameText;
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only sized by it.
    return ViewDataBinding.<BluetoothDeviceListItemBinding>inflateInternal(inflater, R.layout.bluetooth_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row; the caller attaches it, for example inside a list adapter.
    return ViewDataBinding.<BluetoothDeviceListItemBinding>inflateInternal(inflater, R.layout.bluetooth_device_list_item, null, false, component);
  }

  public static BluetoothDeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothDeviceListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from bluetooth_device_list_item; the cast assumes that binding type.
    return (BluetoothDeviceListItemBinding)bind(component, view, R.layout.bluetooth_device_list_item);
  }
}
