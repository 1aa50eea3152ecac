/*
 * Gives typed access to the views of the fragment_bluetooth_controller_update layout and holds the
 * BluetoothControllerUpdateViewModel that the layout reads. An instance comes from inflate, which
 * creates the views from that layout, or from bind, which wraps a view that has already been
 * inflated. Both paths go through ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component pass DataBindingUtil's default component. After that, setVm
 * supplies the view model, and getVm reads it back from mVm, which the subclass writes.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel;

/**
 * Declares each view field final and non-null, so the fields are fixed for the lifetime of the
 * binding. Only the view model can change after construction.
 */
public abstract class FragmentBluetoothControllerUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView bluetoothControllerUpdateDeviceVersionText;

  @NonNull
  public final TextView bluetoothControllerUpdateMessageText;

  @NonNull
  public final WebView bluetoothControllerUpdateReleaseNoteWeb;

  @NonNull
  public final MaterialButton bluetoothControllerUpdateStartButton;

  @NonNull
  public final Toolbar bluetoothControllerUpdateToolbar;

  @NonNull
  public final ProgressBar bluetoothControllerUpdateWebViewProgressbar;

  @NonNull
  public final ConstraintLayout bluetoothControllerUpdateWebViewProgressbarBase;

  @NonNull
  public final Guideline guideline;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * The view arguments are stored exactly as the subclass passes them in.
   */
  protected FragmentBluetoothControllerUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bluetoothControllerUpdateDeviceVersionText,
      TextView bluetoothControllerUpdateMessageText, WebView bluetoothControllerUpdateReleaseNoteWeb,
      MaterialButton bluetoothControllerUpdateStartButton, Toolbar bluetoothControllerUpdateToolbar,
      ProgressBar bluetoothControllerUpdateWebViewProgressbar,
      ConstraintLayout bluetoothControllerUpdateWebViewProgressbarBase, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothControllerUpdateDeviceVersionText = bluetoothControllerUpdateDeviceVersionText;
    this.bluetoothControllerUpdateMessageText = bluetoothControllerUpdateMessageText;
    this.bluetoothControllerUpdateReleaseNoteWeb = bluetoothControllerUpdateReleaseNoteWeb;
    this.bluetoothControllerUpdateStartButton = bluetoothControllerUpdateStartButton;
    this.bluetoothControllerUpdateToolbar = bluetoothControllerUpdateToolbar;
    this.bluetoothControllerUpdateWebViewProgressbar = bluetoothControllerUpdateWebViewProgressbar;
    this.bluetoothControllerUpdateWebViewProgressbarBase = bluetoothControllerUpdateWebViewProgressbarBase;
    this.guideline = guideline;
  }

  /**
   * Left abstract because storing the model and scheduling a rebind is the subclass's job.
   */
  public abstract void setVm(@Nullable BluetoothControllerUpdateViewModel vm);

  @Nullable
  public BluetoothControllerUpdateViewModel getVm() {
    return mVm;
  }

  @Bindable
  @Nullable
  protected BluetoothControllerUpdateViewModel mVm;

  @NonNull
  public static FragmentBluetoothControllerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new root view to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant that the shorter overload delegates to. The layout resource is
    // fixed here, so every binding made this way uses the same layout.
    return ViewDataBinding.<FragmentBluetoothControllerUpdateBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the views are created detached and no parent
    // layout parameters are applied.
    return ViewDataBinding.<FragmentBluetoothControllerUpdateBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_update, null, false, component);
  }

  public static FragmentBluetoothControllerUpdateBinding bind(@NonNull View view) {
    // Uses the default component, the same as the shorter inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothControllerUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from fragment_bluetooth_controller_update, and the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentBluetoothControllerUpdateBinding)bind(component, view, R.layout.fragment_bluetooth_controller_update);
  }
}
