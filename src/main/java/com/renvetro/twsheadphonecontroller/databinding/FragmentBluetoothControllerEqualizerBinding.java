/*
 * Declares the typed view fields and two bindable variables, vm and adapter, for the equalizer
 * layout, plus static factories that create or attach the binding. inflate builds the tree from
 * R.layout.fragment_bluetooth_controller_equalizer, and bind wraps a tree that already exists.
 * Both go through ViewDataBinding, which creates the concrete subclass; that subclass supplies the
 * views in constructor order and implements setVm and setAdapter.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter;
import com.renvetro.twsheadphonecontroller.tool.EqualizerFollowControllerView;
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel;

public abstract class FragmentBluetoothControllerEqualizerBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once in the constructor and kept for the
   * binding's life.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Holds the project's EqualizerFollowControllerView instance from the layout, already typed so
   * callers need no cast.
   */
  @NonNull
  public final EqualizerFollowControllerView eqCustomView;

  @NonNull
  public final RecyclerView equalizerSettingEqPresetRecyclerView;

  @NonNull
  public final TextView equalizerSettingEqPresetSettingTitleText;

  @NonNull
  public final TextView equalizerSettingEqPresetSettingValueText;

  @NonNull
  public final Toolbar equalizerSettingToolbar;

  /**
   * A ConstraintLayout Guideline, exposed so code can reach it without a view lookup.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * pointView1 to pointView6, textView1 to textView6 and verticalView1 to verticalView6 are three
   * numbered groups of six, each numbered member a separate view from the layout.
   */
  @NonNull
  public final View pointView1;

  @NonNull
  public final View pointView2;

  @NonNull
  public final View pointView3;

  @NonNull
  public final View pointView4;

  @NonNull
  public final View pointView5;

  @NonNull
  public final View pointView6;

  @NonNull
  public final View sideView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View topTextAreaView;

  @NonNull
  public final View underTextAreaView;

  @NonNull
  public final View verticalView1;

  @NonNull
  public final View verticalView2;

  @NonNull
  public final View verticalView3;

  @NonNull
  public final View verticalView4;

  @NonNull
  public final View verticalView5;

  @NonNull
  public final View verticalView6;

  /**
   * Despite its name, this field is a ConstraintLayout, not a plain View.
   */
  @NonNull
  public final ConstraintLayout view;

  @Bindable
  protected BluetoothControllerEqualizerViewModel mVm;

  @Bindable
  protected InputSelectAdapter mAdapter;

  /**
   * Many of these parameters are plain View, so a wrong argument order in the subclass would not
   * fail a cast; it would silently swap views of the same type.
   */
  protected FragmentBluetoothControllerEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, EqualizerFollowControllerView eqCustomView,
      RecyclerView equalizerSettingEqPresetRecyclerView,
      TextView equalizerSettingEqPresetSettingTitleText,
      TextView equalizerSettingEqPresetSettingValueText, Toolbar equalizerSettingToolbar,
      Guideline guideline, View pointView1, View pointView2, View pointView3, View pointView4,
      View pointView5, View pointView6, View sideView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      View topTextAreaView, View underTextAreaView, View verticalView1, View verticalView2,
      View verticalView3, View verticalView4, View verticalView5, View verticalView6,
      ConstraintLayout view) {
    // The superclass is set up before any field is assigned; _localFieldCount is the number of
    // observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.eqCustomView = eqCustomView;
    this.equalizerSettingEqPresetRecyclerView = equalizerSettingEqPresetRecyclerView;
    this.equalizerSettingEqPresetSettingTitleText = equalizerSettingEqPresetSettingTitleText;
    this.equalizerSettingEqPresetSettingValueText = equalizerSettingEqPresetSettingValueText;
    this.equalizerSettingToolbar = equalizerSettingToolbar;
    this.guideline = guideline;
    this.pointView1 = pointView1;
    this.pointView2 = pointView2;
    this.pointView3 = pointView3;
    this.pointView4 = pointView4;
    this.pointView5 = pointView5;
    this.pointView6 = pointView6;
    this.sideView = sideView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.topTextAreaView = topTextAreaView;
    this.underTextAreaView = underTextAreaView;
    this.verticalView1 = verticalView1;
    this.verticalView2 = verticalView2;
    this.verticalView3 = verticalView3;
    this.verticalView4 = verticalView4;
    this.verticalView5 = verticalView5;
    this.verticalView6 = verticalView6;
    this.view = view;
  }

  /**
   * Implemented by the subclass, which stores the model for use in its bindings.
   */
  public abstract void setVm(@Nullable BluetoothControllerEqualizerViewModel vm);

  @Nullable
  public BluetoothControllerEqualizerViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass; getAdapter only returns whatever was last stored, which may be
   * null.
   */
  public abstract void setAdapter(@Nullable InputSelectAdapter adapter);

  @Nullable
  public InputSelectAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static FragmentBluetoothControllerEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding already cast
    // to this type.
    return ViewDataBinding.<FragmentBluetoothControllerEqualizerBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothControllerEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the caller attaches the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, the same as the one-argument overload, but with
    // an explicit component.
    return ViewDataBinding.<FragmentBluetoothControllerEqualizerBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_controller_equalizer, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothControllerEqualizerBinding bind(@NonNull View view) {
    // Expects view to be the root of the equalizer layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothControllerEqualizerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds using this layout's id, then casts the result to this binding type.
    return (FragmentBluetoothControllerEqualizerBinding)bind(component, view, R.layout.fragment_bluetooth_controller_equalizer);
  }
}
