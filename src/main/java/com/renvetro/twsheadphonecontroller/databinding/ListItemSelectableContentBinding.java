/*
 * Abstract binding for a selectable list row that exposes no view references, only four variables:
 * title, clickable, selected and a click listener. Each variable has a getter that returns the
 * stored value and an abstract setter that the subclass uses to store it and schedule a redraw.
 * The inflate and bind factories resolve R.layout.list_item_selectable_content. Overloads without
 * a component pass the default binding component.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;

public abstract class ListItemSelectableContentBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  /**
   * A boxed Boolean, so it can be null until a value is set.
   */
  @Bindable
  protected Boolean mClickable;

  /**
   * Also nullable; the getter returns null until setSelected is called.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Nullable click listener; getListener returns whatever was last set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Only the root and local field count are passed, because callers reach the row's views through
   * the variables alone.
   */
  protected ListItemSelectableContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClickable(@Nullable Boolean clickable);

  @Nullable
  public Boolean getClickable() {
    return mClickable;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ListItemSelectableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row joins root or only takes layout parameters from it.
    return ViewDataBinding.<ListItemSelectableContentBinding>inflateInternal(inflater, R.layout.list_item_selectable_content, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSelectableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row for the caller, such as an adapter, to place.
    return ViewDataBinding.<ListItemSelectableContentBinding>inflateInternal(inflater, R.layout.list_item_selectable_content, null, false, component);
  }

  public static ListItemSelectableContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSelectableContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_selectable_content.
    return (ListItemSelectableContentBinding)bind(component, view, R.layout.list_item_selectable_content);
  }
}
