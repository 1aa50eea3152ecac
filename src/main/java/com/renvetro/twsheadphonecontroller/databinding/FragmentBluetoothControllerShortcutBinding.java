/*
 * Declares the typed view handles and the view-model slot for the shortcut screen, plus static
 * entry points that build a binding. Callers either inflate the layout resource or attach to a
 * view already inflated from it. Both routes pass the same layout id to the parent binding class
 * and return a concrete subtype that supplies setVm. Every view field is assigned once in the
 * constructor and is final, so mVm is the only state that can change afterwards.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel;

/**
 * Only subclasses can be instantiated and they must implement setVm; inflate and bind hand back
 * such a subclass typed as this class.
 */
public abstract class FragmentBluetoothControllerShortcutBinding extends ViewDataBinding {
  /**
   * Each of the three option blocks (ambient, anc, talk) has the same four views: a
   * ConstraintLayout area, a MaterialButtonToggleGroup, a title text and an explanation text.
   */
  @NonNull
  public final ConstraintLayout bluetoothControllerShortcutAmbientArea;

  @NonNull
  public final MaterialButtonToggleGroup bluetoothControllerShortcutAmbientButtonGroup;

  @NonNull
  public final TextView bluetoothControllerShortcutAmbientExplanationText;

  @NonNull
  public final TextView bluetoothControllerShortcutAmbientTitleText;

  @NonNull
  public final ConstraintLayout bluetoothControllerShortcutAncArea;

  @NonNull
  public final MaterialButtonToggleGroup bluetoothControllerShortcutAncButtonGroup;

  @NonNull
  public final TextView bluetoothControllerShortcutAncExplanationText;

  @NonNull
  public final TextView bluetoothControllerShortcutAncTitleText;

  @NonNull
  public final ImageView bluetoothControllerShortcutImage;

  /**
   * The level section has only a title and an explanation text here, with no area or toggle group
   * field of its own.
   */
  @NonNull
  public final TextView bluetoothControllerShortcutLevelExplanationText;

  @NonNull
  public final TextView bluetoothControllerShortcutLevelTitleText;

  @NonNull
  public final ConstraintLayout bluetoothControllerShortcutTalkArea;

  @NonNull
  public final MaterialButtonToggleGroup bluetoothControllerShortcutTalkButtonGroup;

  @NonNull
  public final TextView bluetoothControllerShortcutTalkExplanationText;

  @NonNull
  public final TextView bluetoothControllerShortcutTalkTitleText;

  @NonNull
  public final Toolbar bluetoothControllerShortcutToolbar;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected BluetoothControllerShortcutViewModel mVm;

  /**
   * _localFieldCount goes straight to the parent. The view arguments follow the same order as the
   * field declarations, so a reordered call silently swaps same-typed views such as the title and
   * explanation texts.
   */
  protected FragmentBluetoothControllerShortcutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bluetoothControllerShortcutAmbientArea,
      MaterialButtonToggleGroup bluetoothControllerShortcutAmbientButtonGroup,
      TextView bluetoothControllerShortcutAmbientExplanationText,
      TextView bluetoothControllerShortcutAmbientTitleText,
      ConstraintLayout bluetoothControllerShortcutAncArea,
      MaterialButtonToggleGroup bluetoothControllerShortcutAncButtonGroup,
      TextView bluetoothControllerShortcutAncExplanationText,
      TextView bluetoothControllerShortcutAncTitleText, ImageView bluetoothControllerShortcutImage,
      TextView bluetoothControllerShortcutLevelExplanationText,
      TextView bluetoothControllerShortcutLevelTitleText,
      ConstraintLayout bluetoothControllerShortcutTalkArea,
      MaterialButtonToggleGroup bluetoothControllerShortcutTalkButtonGroup,
      TextView bluetoothControllerShortcutTalkExplanationText,
      TextView bluetoothControllerShortcutTalkTitleText, Toolbar bluetoothControllerShortcutToolbar,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothControllerShortcutAmbientArea = bluetoothControllerShortcutAmbientArea;
    this.bluetoothControllerShortcutAmbientButtonGroup = bluetoothControllerShortcutAmbientButtonGroup;
    this.bluetoothControllerShortcutAmbientExplanationText = bluetoothControllerShortcutAmbientExplanationText;
    this.bluetoothControllerShortcutAmbientTitleText = bluetoothControllerShortcutAmbientTitleText;
    this.bluetoothControllerShortcutAncArea = bluetoothControllerShortcutAncArea;
    this.bluetoothControllerShortcutAncButtonGroup = bluetoothControllerShortcutAncButtonGroup;
    this.bluetoothControllerShortcutAncExplanationText = bluetoothControllerShortcutAncExplanationText;
    this.bluetoothControllerShortcutAncTitleText = bluetoothControllerShortcutAncTitleText;
    this.bluetoothControllerShortcutImage = bluetoothControllerShortcutImage;
    this.bluetoothControllerShortcutLevelExplanationText = bluetoothControllerShortcutLevelExplanationText;
    this.bluetoothControllerShortcutLevelTitleText = bluetoothControllerShortcutLevelTitleText;
    this.bluetoothControllerShortcutTalkArea = bluetoothControllerShortcutTalkArea;
    this.bluetoothControllerShortcutTalkButtonGroup = bluetoothControllerShortcutTalkButtonGroup;
    this.bluetoothControllerShortcutTalkExplanationText = bluetoothControllerShortcutTalkExplanationText;
    this.bluetoothControllerShortcutTalkTitleText = bluetoothControllerShortcutTalkTitleText;
    this.bluetoothControllerShortcutToolbar = bluetoothControllerShortcutToolbar;
    this.guideline = guideline;
  }

  public abstract void setVm(@Nullable BluetoothControllerShortcutViewModel vm);

  @Nullable
  public BluetoothControllerShortcutViewModel getVm() {
    // May be null, since the field starts unset and setVm accepts null.
    return mVm;
  }

  @NonNull
  public static FragmentBluetoothControllerShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so ordinary callers need not pass one to
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the shortcut layout with root as the prospective parent and attaches it only when
    // attachToRoot is true; the type argument fixes the returned binding type.
    return ViewDataBinding.<FragmentBluetoothControllerShortcutBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_shortcut, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerShortcutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached, and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentBluetoothControllerShortcutBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_shortcut, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothControllerShortcutBinding bind(@NonNull View view) {
    // Meant for a view that already exists, for example a root inflated elsewhere from the
    // shortcut layout; the default component is supplied as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerShortcutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent bind is given the shortcut layout id, and the cast assumes the view really came
    // from that layout.
    return (FragmentBluetoothControllerShortcutBinding)bind(component, view, R.layout.fragment_bluetooth_controller_shortcut);
  }
}
