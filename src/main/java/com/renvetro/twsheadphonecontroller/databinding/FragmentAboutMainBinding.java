/*
 * Abstract view binding for the about-main layout, exposing the list RecyclerView, the toolbar,
 * and an AboutViewModel variable. The inflate and bind factories all resolve
 * R.layout.fragment_about_main. Overloads without a component pass the default binding component
 * to the deprecated overloads that do the work, and the concrete subclass decides what setVm does
 * with the model.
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
import com.renvetro.twsheadphonecontroller.viewmodel.AboutViewModel;

public abstract class FragmentAboutMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutListRecycler;

  @NonNull
  public final Toolbar aboutListToolbar;

  @Bindable
  protected AboutViewModel mVm;

  /**
   * The recycler and toolbar references are fixed at construction and shared with whoever holds
   * the binding.
   */
  protected FragmentAboutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutListRecycler, Toolbar aboutListToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutListRecycler = aboutListRecycler;
    this.aboutListToolbar = aboutListToolbar;
  }

  public abstract void setVm(@Nullable AboutViewModel vm);

  @Nullable
  public AboutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only provides layout parameters to the inflated tree.
    return ViewDataBinding.<FragmentAboutMainBinding>inflateInternal(inflater, R.layout.fragment_about_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned view.
    return ViewDataBinding.<FragmentAboutMainBinding>inflateInternal(inflater, R.layout.fragment_about_main, null, false, component);
  }

  public static FragmentAboutMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_about_main for the cast to this binding type to hold.
    return (FragmentAboutMainBinding)bind(component, view, R.layout.fragment_about_main);
  }
}
