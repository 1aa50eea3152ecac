/*
 * Provides a typed holder for the item_title_and_text layout. It exposes the root LinearLayout and
 * the title and text views, and keeps the ListItem.TitleAndTextItem being shown. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.item_title_and_text,
 * and the bind overloads use the same layout id. A caller inflates or binds first and then passes
 * the item to setContent, which the subclass implements so that the item becomes the texts of the
 * two views.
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

public abstract class ItemTitleAndTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemTitleAndTextLayout;

  @NonNull
  public final AppCompatTextView itemTitleAndTextText;

  @NonNull
  public final AppCompatTextView itemTitleAndTextTitle;

  @Bindable
  protected ListItem.TitleAndTextItem mContent;

  protected ItemTitleAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemTitleAndTextLayout, AppCompatTextView itemTitleAndTextText,
      AppCompatTextView itemTitleAndTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitleAndTextLayout = itemTitleAndTextLayout;
    this.itemTitleAndTextText = itemTitleAndTextText;
    this.itemTitleAndTextTitle = itemTitleAndTextTitle;
  }

  public abstract void setContent(@Nullable ListItem.TitleAndTextItem content);

  @Nullable
  public ListItem.TitleAndTextItem getContent() {
    return mContent;
  }

  @NonNull
  public static ItemTitleAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so it matches the four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleAndTextBinding>inflateInternal(inflater, R.layout.item_title_and_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to take layout params from, and delegates to the overload below, which passes
    // null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so a caller that needs it inside a container must add it
    // themselves.
    return ViewDataBinding.<ItemTitleAndTextBinding>inflateInternal(inflater, R.layout.item_title_and_text, null, false, component);
  }

  public static ItemTitleAndTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleAndTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of an item_title_and_text layout; the cast depends
    // on the library choosing the binding class by that layout id.
    return (ItemTitleAndTextBinding)bind(component, view, R.layout.item_title_and_text);
  }
}
