/*
 * Declares the binding for the settings fragment layout. It exposes that layout's RecyclerView and
 * Toolbar and holds the bindable view model. Its static inflate and bind factories all resolve to
 * R.layout.fragment_bluetooth_controller_setting. setVm is left to a subclass, which must store
 * the model in mVm for getVm to return it.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerSettingViewModel;

public abstract class FragmentBluetoothControllerSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bluetoothControllerSettingListRecycler;

  @NonNull
  public final Toolbar bluetoothControllerSettingToolbar;

  @Bindable
  protected BluetoothControllerSettingViewModel mVm;

  /**
   * The views arrive already looked up; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected FragmentBluetoothControllerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bluetoothControllerSettingListRecycler,
      Toolbar bluetoothControllerSettingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothControllerSettingListRecycler = bluetoothControllerSettingListRecycler;
    this.bluetoothControllerSettingToolbar = bluetoothControllerSettingToolbar;
  }

  public abstract void setVm(@Nullable BluetoothControllerSettingViewModel vm);

  @Nullable
  public BluetoothControllerSettingViewModel getVm() {
    return mVm;
  }

  /**
   * This overload and the others without a component pass DataBindingUtil's default component; the
   * deprecated overloads take the component explicitly.
   */
  @NonNull
  public static FragmentBluetoothControllerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothControllerSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone and the caller
    // must attach it.
    return ViewDataBinding.<FragmentBluetoothControllerSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_setting, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothControllerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // fragment_bluetooth_controller_setting.
    return (FragmentBluetoothControllerSettingBinding)bind(component, view, R.layout.fragment_bluetooth_controller_setting);
  }
}
