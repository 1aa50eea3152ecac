/*
 * Abstract view binding for the walk-through layout: it keeps direct references to the two
 * buttons, description text, tab layout and view pager, and the bound WalkThroughViewModel. The
 * inflate and bind factories resolve the layout through R.layout.activity_walk_through. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which do the work. A concrete subclass receives the views from the layout and supplies setVm,
 * which stores the model and schedules a rebind.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel;

public abstract class ActivityWalkThroughBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton walkThroughConfirmButton;

  @NonNull
  public final MaterialButton walkThroughNextButton;

  @NonNull
  public final TextView walkThroughScreenDescriptionText;

  @NonNull
  public final TabLayout walkThroughScreenTabLayout;

  @NonNull
  public final ViewPager walkThroughScreenViewPager;

  @Bindable
  protected WalkThroughViewModel mVm;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the view references
   * arrive already cast and are fixed for the binding's lifetime.
   */
  protected ActivityWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton walkThroughConfirmButton, MaterialButton walkThroughNextButton,
      TextView walkThroughScreenDescriptionText, TabLayout walkThroughScreenTabLayout,
      ViewPager walkThroughScreenViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walkThroughConfirmButton = walkThroughConfirmButton;
    this.walkThroughNextButton = walkThroughNextButton;
    this.walkThroughScreenDescriptionText = walkThroughScreenDescriptionText;
    this.walkThroughScreenTabLayout = walkThroughScreenTabLayout;
    this.walkThroughScreenViewPager = walkThroughScreenViewPager;
  }

  public abstract void setVm(@Nullable WalkThroughViewModel vm);

  @Nullable
  public WalkThroughViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, null, false, component);
  }

  public static ActivityWalkThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the binding found for
    // R.layout.activity_walk_through.
    return (ActivityWalkThroughBinding)bind(component, view, R.layout.activity_walk_through);
  }
}
