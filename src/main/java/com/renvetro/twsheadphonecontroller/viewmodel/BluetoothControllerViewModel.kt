/*
 * Exposes connection state and a disconnect request from the Bluetooth connection use case to the
 * UI, passing both straight through with no state of its own.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

class BluetoothControllerViewModel : ViewModel() {

    /**
     * Each view model creates its own use case instance.
     */
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    /**
     * Fetch LiveData for connection status
     * @return                    LiveData for connection status
     */
    fun getConnectStatusLiveData(): LiveData<Boolean> {
        return bluetoothConnectUseCase.getConnectStatusLiveData()
    }

    /**
     * Disconnect Bluetooth connection
     */
    fun requestBluetoothDisconnect() {
        bluetoothConnectUseCase.requestBluetoothDisconnect()
    }
}
