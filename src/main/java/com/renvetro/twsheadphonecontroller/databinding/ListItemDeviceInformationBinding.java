/*
 * Provides a typed holder for the list_item_device_information layout. It exposes two
 * ConstraintLayouts, an ImageView and a title text view, and keeps a
 * BluetoothConnectUseCaseInterface.DeviceInformationList under the variable name viewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_item_device_information, and the bind overloads use that layout id too. Callers
 * inflate or bind first and then call setViewModel, which the subclass implements so that the
 * model's device name becomes the title text.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface;

public abstract class ListItemDeviceInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView;

  /**
   * Set from the root view of the layout, which the subclass takes from slot 0 of its mapped
   * views.
   */
  @NonNull
  public final ConstraintLayout itemSummaryLayout;

  @NonNull
  public final TextView listItemSelectTitle;

  @Bindable
  protected BluetoothConnectUseCaseInterface.DeviceInformationList mViewModel;

  protected ListItemDeviceInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout3, ImageView imageView,
      ConstraintLayout itemSummaryLayout, TextView listItemSelectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.imageView = imageView;
    this.itemSummaryLayout = itemSummaryLayout;
    this.listItemSelectTitle = listItemSelectTitle;
  }

  public abstract void setViewModel(
      @Nullable BluetoothConnectUseCaseInterface.DeviceInformationList viewModel);

  @Nullable
  public BluetoothConnectUseCaseInterface.DeviceInformationList getViewModel(
      ) {
    return mViewModel;
  }

  @NonNull
  public static ListItemDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise behaves as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeviceInformationBinding>inflateInternal(inflater, R.layout.list_item_device_information, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which passes a null parent and attachToRoot false, so the
    // root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container's layout params are applied, because the parent is null.
    return ViewDataBinding.<ListItemDeviceInformationBinding>inflateInternal(inflater, R.layout.list_item_device_information, null, false, component);
  }

  public static ListItemDeviceInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeviceInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a list_item_device_information layout,
    // because the library chooses the binding class from that layout id.
    return (ListItemDeviceInformationBinding)bind(component, view, R.layout.list_item_device_information);
  }
}
