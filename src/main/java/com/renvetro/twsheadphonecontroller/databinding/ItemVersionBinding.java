/*
 * Provides a typed holder for the item_version layout. It exposes the root LinearLayout and the
 * version text view, and keeps the ListItem.VersionItem being shown. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_version, and the bind overloads go through
 * the library's bind with the same id. Callers obtain an instance from these methods and then call
 * setContent, which the subclass implements to put the item's version string into the text view.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public abstract class ItemVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemVersionLayout;

  @NonNull
  public final AppCompatTextView listVersionText;

  @Bindable
  protected ListItem.VersionItem mContent;

  protected ItemVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemVersionLayout, AppCompatTextView listVersionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVersionLayout = itemVersionLayout;
    this.listVersionText = listVersionText;
  }

  public abstract void setContent(@Nullable ListItem.VersionItem content);

  @Nullable
  public ListItem.VersionItem getContent() {
    return mContent;
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result is the same as the four-argument
    // overload called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, R.layout.item_version, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is not attached to any container, and no container's layout params are
    // applied to it.
    return ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, R.layout.item_version, null, false, component);
  }

  public static ItemVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_version layout, because the cast relies on the
    // library picking the binding class from that layout id.
    return (ItemVersionBinding)bind(component, view, R.layout.item_version);
  }
}
