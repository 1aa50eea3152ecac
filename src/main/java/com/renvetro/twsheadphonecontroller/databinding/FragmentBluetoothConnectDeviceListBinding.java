/*
 * Declares the typed binding for the connect-device-list layout. It holds the toolbar, title text,
 * RecyclerView and floating add button as public final fields, plus a bindable view model. Its
 * static inflate and bind methods all pass the same layout id to the ViewDataBinding helpers. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take a component.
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
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectDeviceListViewModel;

public abstract class FragmentBluetoothConnectDeviceListBinding extends ViewDataBinding {

    /**
     * The four view fields are filled once in the constructor from the subclass's binding slots
     * and do not change afterwards.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton bluetoothConnectDeviceListNewAdditionButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bluetoothConnectDeviceListRecycler;

    @NonNull
    public final android.widget.TextView bluetoothConnectDeviceListTitleText;

    @NonNull
    public final androidx.appcompat.widget.Toolbar connectDeviceListToolbar;

    /**
     * Only written through the subclass's setViewModel. getViewModel returns whatever was stored
     * last, which may be null.
     */
    @Bindable
    protected BluetoothConnectDeviceListViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and is the number of observable slots the subclass
     * can register.
     */
    protected FragmentBluetoothConnectDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton bluetoothConnectDeviceListNewAdditionButton, androidx.recyclerview.widget.RecyclerView bluetoothConnectDeviceListRecycler, android.widget.TextView bluetoothConnectDeviceListTitleText, androidx.appcompat.widget.Toolbar connectDeviceListToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothConnectDeviceListNewAdditionButton = bluetoothConnectDeviceListNewAdditionButton;
        this.bluetoothConnectDeviceListRecycler = bluetoothConnectDeviceListRecycler;
        this.bluetoothConnectDeviceListTitleText = bluetoothConnectDeviceListTitleText;
        this.connectDeviceListToolbar = connectDeviceListToolbar;
    }

    public abstract void setViewModel(@Nullable BluetoothConnectDeviceListViewModel ViewModel);

    @Nullable
    public BluetoothConnectDeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBluetoothConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_device_list, null, false, component);
    }

    /**
     * Binds to a view that is already inflated instead of inflating a new one.
     */
    public static FragmentBluetoothConnectDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothConnectDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout.
        return (FragmentBluetoothConnectDeviceListBinding)bind(component, view, R.layout.fragment_bluetooth_connect_device_list);
    }
}
