/*
 * Declares the typed binding for the main controller fragment layout. Public final fields hold the
 * layout's views, and a protected @Bindable field holds the view model that a subclass sets
 * through setVm. Every static inflate and bind method routes to ViewDataBinding with
 * R.layout.fragment_bluetooth_controller_main. Where a caller gives no binding component, the
 * default one from DataBindingUtil is supplied.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.tool.CustomSeekBar;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel;

/**
 * Abstract because setVm has no body here, so instances come from a subclass returned by inflate
 * or bind.
 */
public abstract class FragmentBluetoothControllerMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bluetoothControllerAmbientSoundLottieView;

  @NonNull
  public final CustomSeekBar bluetoothControllerAmbientSoundSeekBar;

  @NonNull
  public final View bluetoothControllerAmbientSoundSeekBarCenter;

  @NonNull
  public final TextView bluetoothControllerAmbientText;

  @NonNull
  public final TextView bluetoothControllerAncAmbientText;

  @NonNull
  public final TextView bluetoothControllerAncText;

  @NonNull
  public final ImageView bluetoothControllerBatteryImage;

  @NonNull
  public final ImageButton bluetoothControllerEqButton;

  @NonNull
  public final ImageButton bluetoothControllerMenuButton;

  @NonNull
  public final ImageView bluetoothControllerProductImage;

  @NonNull
  public final CheckBox bluetoothControllerTalkCheckBox;

  @NonNull
  public final ImageView bluetoothControllerTalkImage;

  @NonNull
  public final Toolbar bluetoothControllerToolbarLayout;

  @NonNull
  public final ConstraintLayout bluetoothControllerUnderBarArea;

  @NonNull
  public final Guideline bluetoothControllerVerticalCenterLine;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView textView;

  /**
   * Stays null until a subclass assigns it, since this constructor never sets it.
   */
  @Bindable
  protected BluetoothControllerMainViewModel mVm;

  protected FragmentBluetoothControllerMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bluetoothControllerAmbientSoundLottieView,
      CustomSeekBar bluetoothControllerAmbientSoundSeekBar,
      View bluetoothControllerAmbientSoundSeekBarCenter, TextView bluetoothControllerAmbientText,
      TextView bluetoothControllerAncAmbientText, TextView bluetoothControllerAncText,
      ImageView bluetoothControllerBatteryImage, ImageButton bluetoothControllerEqButton,
      ImageButton bluetoothControllerMenuButton, ImageView bluetoothControllerProductImage,
      CheckBox bluetoothControllerTalkCheckBox, ImageView bluetoothControllerTalkImage,
      Toolbar bluetoothControllerToolbarLayout, ConstraintLayout bluetoothControllerUnderBarArea,
      Guideline bluetoothControllerVerticalCenterLine, Guideline guideline6, TextView textView) {
    // _localFieldCount is handed to ViewDataBinding to size its observer slots; the view arguments
    // are stored unchanged in the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothControllerAmbientSoundLottieView = bluetoothControllerAmbientSoundLottieView;
    this.bluetoothControllerAmbientSoundSeekBar = bluetoothControllerAmbientSoundSeekBar;
    this.bluetoothControllerAmbientSoundSeekBarCenter = bluetoothControllerAmbientSoundSeekBarCenter;
    this.bluetoothControllerAmbientText = bluetoothControllerAmbientText;
    this.bluetoothControllerAncAmbientText = bluetoothControllerAncAmbientText;
    this.bluetoothControllerAncText = bluetoothControllerAncText;
    this.bluetoothControllerBatteryImage = bluetoothControllerBatteryImage;
    this.bluetoothControllerEqButton = bluetoothControllerEqButton;
    this.bluetoothControllerMenuButton = bluetoothControllerMenuButton;
    this.bluetoothControllerProductImage = bluetoothControllerProductImage;
    this.bluetoothControllerTalkCheckBox = bluetoothControllerTalkCheckBox;
    this.bluetoothControllerTalkImage = bluetoothControllerTalkImage;
    this.bluetoothControllerToolbarLayout = bluetoothControllerToolbarLayout;
    this.bluetoothControllerUnderBarArea = bluetoothControllerUnderBarArea;
    this.bluetoothControllerVerticalCenterLine = bluetoothControllerVerticalCenterLine;
    this.guideline6 = guideline6;
    this.textView = textView;
  }

  /**
   * Left to the subclass, which holds the logic that pushes view model values into the views.
   */
  public abstract void setVm(@Nullable BluetoothControllerMainViewModel vm);

  @Nullable
  public BluetoothControllerMainViewModel getVm() {
    // Returns whatever the subclass last stored in mVm, or null if nothing was stored.
    return mVm;
  }

  @NonNull
  public static FragmentBluetoothControllerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothControllerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentBluetoothControllerMainBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothControllerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothControllerMainBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_main, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothControllerMainBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_bluetooth_controller_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothControllerMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding build the binding for this specific layout from
    // the existing view.
    return (FragmentBluetoothControllerMainBinding)bind(component, view, R.layout.fragment_bluetooth_controller_main);
  }
}
