/*
 * Acts as a routing screen: its layout is inflated, but each resume decides where to go next. When
 * Bluetooth is off it asks the system to enable it; when it is on, the ViewModel's checks pick one
 * of four destinations in a fixed priority order.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectBaseViewModel

/**
 * Bluetooth接続BASE画面
 * ViewModelにてBluetooth接続済みデバイスが存在するかを判別し次の画面へ遷移する
 */
class BluetoothConnectBaseFragment : Fragment() {

    companion object {
        //Bluetooth有効化リクエスト
        private const val REQUEST_ENABLE_BT = 1
    }

    private val viewModel: BluetoothConnectBaseViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BluetoothConnectBaseViewModel::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bluetooth_connect_base, container, false)
    }

    override fun onResume() {
        super.onResume()

        //BT有効チェック
        if(!viewModel.isBluetoothSetting()){
            //BTがOff状態なら
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).let {
                // The system request covers this fragment, and when it closes onResume runs again
                // and repeats the checks: if Bluetooth is now on, navigation follows, and if it is
                // still off, the request is sent again.
                startActivityForResult(it, REQUEST_ENABLE_BT)
            }
        } else {
            // Order matters: a remembered last device wins, then pairing targets, then supported
            // devices, and anything else ends on the description screen.
            if(viewModel.hasLastDevice()){
                //前回接続デバイスがあるなら
                findNavController().navigate(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectSelectFragment)
            } else {
                //前回接続デバイスが無いなら
                if(viewModel.isPearTargetDevice()){
                    //Pear対象デバイスなら
                    findNavController().navigate(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectDeviceListFragment)
                } else {
                    //Pear対象デバイスでないなら
                    if(viewModel.isTargetDevices()){
                        //対象デバイスなら
                        findNavController().navigate(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectPearDeviceListFragment)
                    } else {
                        //このApp対応端末でないなら
                        findNavController().navigate(R.id.action_bluetoothConnectBaseFragment_to_bluetoothConnectPearDescriptionFragment)
                    }
                }

            }
        }


    }





}
