/*
 * Gives typed access to the views of the fragment_bluetooth_controller_update_processing layout
 * and holds the BluetoothControllerUpdateProcessingViewModel that the layout reads. An instance
 * comes from inflate, which creates the views from that layout, or from bind, which wraps a view
 * that has already been inflated. Both paths go through ViewDataBinding, which builds the concrete
 * subclass. The overloads without a component pass DataBindingUtil's default component. After
 * that, setVm supplies the view model, and getVm reads it back from mVm.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel;

/**
 * Keeps the view fields final and non-null, so they stay fixed after construction. Only the view
 * model can change.
 */
public abstract class FragmentBluetoothControllerUpdateProcessingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bluetoothControllerUpdateProcessingAboutButton;

  @NonNull
  public final TextView bluetoothControllerUpdateProcessingStatusText;

  @NonNull
  public final Toolbar bluetoothControllerUpdateProcessingToolbar;

  @NonNull
  public final ContentLoadingProgressBar bluetoothControllerUpdateProcessingTransferProgress;

  @NonNull
  public final TextView bluetoothControllerUpdateProcessingValueText;

  @NonNull
  public final ProgressBar bluetoothControllerUpdateProgress;

  @NonNull
  public final Guideline guideline5;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * Each view argument is stored as given, including the ContentLoadingProgressBar and the
   * separate ProgressBar.
   */
  protected FragmentBluetoothControllerUpdateProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bluetoothControllerUpdateProcessingAboutButton,
      TextView bluetoothControllerUpdateProcessingStatusText, Toolbar bluetoothControllerUpdateProcessingToolbar,
      ContentLoadingProgressBar bluetoothControllerUpdateProcessingTransferProgress,
      TextView bluetoothControllerUpdateProcessingValueText, ProgressBar bluetoothControllerUpdateProgress,
      Guideline guideline5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothControllerUpdateProcessingAboutButton = bluetoothControllerUpdateProcessingAboutButton;
    this.bluetoothControllerUpdateProcessingStatusText = bluetoothControllerUpdateProcessingStatusText;
    this.bluetoothControllerUpdateProcessingToolbar = bluetoothControllerUpdateProcessingToolbar;
    this.bluetoothControllerUpdateProcessingTransferProgress = bluetoothControllerUpdateProcessingTransferProgress;
    this.bluetoothControllerUpdateProcessingValueText = bluetoothControllerUpdateProcessingValueText;
    this.bluetoothControllerUpdateProgress = bluetoothControllerUpdateProgress;
    this.guideline5 = guideline5;
  }

  /**
   * Left abstract because storing the model and scheduling a rebind is the subclass's job.
   */
  public abstract void setVm(@Nullable BluetoothControllerUpdateProcessingViewModel vm);

  @Nullable
  public BluetoothControllerUpdateProcessingViewModel getVm() {
    // Returns null until setVm has stored a model.
    return mVm;
  }

  @Bindable
  @Nullable
  protected BluetoothControllerUpdateProcessingViewModel mVm;

  @NonNull
  public static FragmentBluetoothControllerUpdateProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, LayoutInflater adds the created root
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerUpdateProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Explicit-component variant that the shorter overload delegates to. The layout resource is
    // fixed, so every binding made here uses the same layout.
    return ViewDataBinding.<FragmentBluetoothControllerUpdateProcessingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_update_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerUpdateProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerUpdateProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the views are created detached and no parent
    // layout parameters apply.
    return ViewDataBinding.<FragmentBluetoothControllerUpdateProcessingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_update_processing, null, false, component);
  }

  public static FragmentBluetoothControllerUpdateProcessingBinding bind(@NonNull View view) {
    // Uses the default component, the same as the shorter inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothControllerUpdateProcessingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from fragment_bluetooth_controller_update_processing, and the
    // result of ViewDataBinding.bind is cast to this type.
    return (FragmentBluetoothControllerUpdateProcessingBinding)bind(component, view, R.layout.fragment_bluetooth_controller_update_processing);
  }
}
