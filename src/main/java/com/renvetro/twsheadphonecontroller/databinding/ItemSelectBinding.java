/*
 * Provides a typed holder for the item_select layout. It exposes the guideline and the title and
 * value text views, and keeps the ListItem.SelectItem that is being shown. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_select, and both bind overloads go
 * through the library's bind with that same layout id. Callers get an instance from these static
 * methods and then call setContent on it; the subclass implements setContent and turns the content
 * into text.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public abstract class ItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView listItemSelectTitle;

  @NonNull
  public final TextView listItemSelectValue;

  @Bindable
  protected ListItem.SelectItem mContent;

  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView listItemSelectTitle, TextView listItemSelectValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.listItemSelectTitle = listItemSelectTitle;
    this.listItemSelectValue = listItemSelectValue;
  }

  public abstract void setContent(@Nullable ListItem.SelectItem content);

  @Nullable
  public ListItem.SelectItem getContent() {
    return mContent;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so the result is the same as calling
    // the four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, by way of the two-argument overload
    // below, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, null, false, component);
  }

  public static ItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_select layout, because the library
    // picks the binding class from that layout id.
    return (ItemSelectBinding)bind(component, view, R.layout.item_select);
  }
}
