/*
 * Declares the typed view fields and the vm variable for the Alexa setting layout, plus static
 * factories that create or attach the binding. inflate builds the view tree from
 * R.layout.fragment_bluetooth_controller_alexa_setting, and bind wraps a tree that already exists.
 * Both go through ViewDataBinding, which creates the concrete subclass; that subclass passes the
 * views into the constructor and implements setVm.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel;

public abstract class FragmentBluetoothControllerAlexaSettingBinding extends ViewDataBinding {
  /**
   * The six view fields are final and are set once in the constructor; each is non-null for the
   * binding's whole life.
   */
  @NonNull
  public final MaterialButton alexaSettingActiveButton;

  @NonNull
  public final ImageView alexaSettingIconImage;

  @NonNull
  public final MaterialTextView alexaSettingMessage1;

  @NonNull
  public final MaterialTextView alexaSettingMessage2;

  @NonNull
  public final MaterialButton alexaSettingNegativeButton;

  @NonNull
  public final Toolbar alexaSettingToolbar;

  @Bindable
  protected BluetoothControllerAlexaSettingViewModel mVm;

  /**
   * The subclass passes views by position, and each parameter has its own type, so a wrong order
   * fails at the subclass's casts rather than silently.
   */
  protected FragmentBluetoothControllerAlexaSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton alexaSettingActiveButton, ImageView alexaSettingIconImage,
      MaterialTextView alexaSettingMessage1, MaterialTextView alexaSettingMessage2,
      MaterialButton alexaSettingNegativeButton, Toolbar alexaSettingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alexaSettingActiveButton = alexaSettingActiveButton;
    this.alexaSettingIconImage = alexaSettingIconImage;
    this.alexaSettingMessage1 = alexaSettingMessage1;
    this.alexaSettingMessage2 = alexaSettingMessage2;
    this.alexaSettingNegativeButton = alexaSettingNegativeButton;
    this.alexaSettingToolbar = alexaSettingToolbar;
  }

  /**
   * The subclass implementation stores the model and schedules a rebind, so setting a new vm is
   * how new data reaches the views.
   */
  public abstract void setVm(
      @Nullable BluetoothControllerAlexaSettingViewModel vm);

  @Nullable
  public BluetoothControllerAlexaSettingViewModel getVm() {
    return mVm;
  }

  /**
   * This overload uses the default component from DataBindingUtil; when attachToRoot is true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentBluetoothControllerAlexaSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerAlexaSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding already cast
    // to this type.
    return ViewDataBinding.<FragmentBluetoothControllerAlexaSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_alexa_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerAlexaSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply; the caller must attach the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerAlexaSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, the same as the one-argument overload, but with
    // an explicit component.
    return ViewDataBinding.<FragmentBluetoothControllerAlexaSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_alexa_setting, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothControllerAlexaSettingBinding bind(@NonNull View view) {
    // Expects view to be the root of the Alexa setting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerAlexaSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds using the layout id, then casts the result to this type.
    return (FragmentBluetoothControllerAlexaSettingBinding)bind(component, view, R.layout.fragment_bluetooth_controller_alexa_setting);
  }
}
