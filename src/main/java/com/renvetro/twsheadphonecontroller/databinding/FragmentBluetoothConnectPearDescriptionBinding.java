/*
 * Declares the typed binding for the layout this class calls pear description. It holds a
 * Guideline, a toolbar, a MaterialButton and a WebView as public final fields, and a bindable view
 * model named mVm. Every static inflate and bind overload uses the same layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * a component.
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
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectPearDescriptionViewModel;

public abstract class FragmentBluetoothConnectPearDescriptionBinding extends ViewDataBinding {

    /**
     * The four view fields are assigned once in the constructor from the subclass's binding slots
     * and are never reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline4;

    @NonNull
    public final androidx.appcompat.widget.Toolbar pearDescriptionToolbar;

    @NonNull
    public final com.google.android.material.button.MaterialButton pearSettingTransitionButton;

    @NonNull
    public final android.webkit.WebView pearSettingTransitionEwbView;

    /**
     * Written only through the subclass's setVm. getVm returns the last value stored, which may be
     * null.
     */
    @Bindable
    protected BluetoothConnectPearDescriptionViewModel mVm;

    /**
     * _localFieldCount is passed to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected FragmentBluetoothConnectPearDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline4, androidx.appcompat.widget.Toolbar pearDescriptionToolbar, com.google.android.material.button.MaterialButton pearSettingTransitionButton, android.webkit.WebView pearSettingTransitionEwbView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline4 = guideline4;
        this.pearDescriptionToolbar = pearDescriptionToolbar;
        this.pearSettingTransitionButton = pearSettingTransitionButton;
        this.pearSettingTransitionEwbView = pearSettingTransitionEwbView;
    }

    public abstract void setVm(@Nullable BluetoothConnectPearDescriptionViewModel Vm);

    @Nullable
    public BluetoothConnectPearDescriptionViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBluetoothConnectPearDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectPearDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectPearDescriptionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_pear_description, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothConnectPearDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectPearDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectPearDescriptionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_pear_description, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static FragmentBluetoothConnectPearDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothConnectPearDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (FragmentBluetoothConnectPearDescriptionBinding)bind(component, view, R.layout.fragment_bluetooth_connect_pear_description);
    }
}
