/*
 * Drives the Alexa guidance screen: it checks whether the Alexa app is installed and then whether
 * it is linked, and from that result picks one of three states and posts the matching texts and
 * button visibility to LiveData for data binding. initialize runs when the ViewModel is built and
 * again each time the link request started by updateAlexaLink reports back. Button clicks read the
 * state stored by the last initialize and forward to the TransitionCallback set with setCallback.
 * Both buttons then call setFirstConnect, and that flag also decides
 * isAlexaSettingForcedTransition.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.AlexaSettingUseCase
import com.renvetro.twsheadphonecontroller.usecase.AlexaSettingUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCase
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

class BluetoothControllerAlexaSettingViewModel : ViewModel() {
    // ------------------------------------------------------------//
    // enum class
    // ------------------------------------------------------------//
    enum class AlexaSettingType {
        NoInstall,
        NoLink,
        Other
    }

    // ------------------------------------------------------------//
    // interface
    // ------------------------------------------------------------//
    interface TransitionCallback {
        fun requestAlexaInstallTransition()
        fun requestAlexaLinkTransition()
        fun requestAlexaSettingTransition()
        fun requestResult()
    }

    // ------------------------------------------------------------//
    // property
    // ------------------------------------------------------------//
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()
    /**
     * Its install and link checks decide which branch initialize takes.
     */
    private val alexaSetting: AlexaSettingUseCaseInterface = AlexaSettingUseCase(ProductData.CommandType.GAIA)
    /**
     * Other unless the last initialize() found installation or link incomplete.
     */
    var alexaSettingType = AlexaSettingType.Other
    /**
     * Stays null until setCallback; with no callback, clicks cause no transition but still call
     * setFirstConnect.
     */
    var transitionCallback: TransitionCallback? = null

    // ------------------------------------------------------------//
    // data binding
    // ------------------------------------------------------------//
    val isMessage2Visibility = MutableLiveData<Boolean>()
    val isNegativeButtonVisibility = MutableLiveData<Boolean>()
    val message1 = MutableLiveData<String>()
    val message2 = MutableLiveData<String>()
    val activeButtonText = MutableLiveData<String>()

    // ------------------------------------------------------------//
    // function
    // ------------------------------------------------------------//
    init {
        initialize()
    }

    /**
     * For example, installed but not linked skips the first branch and gives NoLink with the
     * NoLink button text. The Other branch hides message2 without clearing its text, and every
     * branch shows the negative button.
     */
    private fun initialize() {
        when {
            !alexaSetting.isAlexaInstallationComplete() -> {
                    alexaSettingType = AlexaSettingType.NoInstall
                    message1.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_message_main))
                    message2.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_message_sub))
                    isMessage2Visibility.postValue(true)
                    activeButtonText.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_Button_Download))
                    isNegativeButtonVisibility.postValue(true)
            }
            !alexaSetting.isAlexaLinkComplete() -> {
                    alexaSettingType = AlexaSettingType.NoLink
                    message1.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_message_main))
                    message2.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_message_sub))
                    isMessage2Visibility.postValue(true)
                    activeButtonText.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_Button_NoLink))
                    isNegativeButtonVisibility.postValue(true)
            }
            else -> {
                alexaSettingType = AlexaSettingType.Other
                message1.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_message_guide))
                isMessage2Visibility.postValue(false)
                activeButtonText.postValue(ExpansionApplication.instance.getString(R.string.AlexaViewController_Button_Link))
                isNegativeButtonVisibility.postValue(true)
            }
        }
    }

    /**
     * Asks for the Alexa link and runs initialize again on every value the request emits, whether
     * true or false, so the screen shows the new install and link state.
     */
    fun updateAlexaLink(lifecycleOwner: LifecycleOwner) {
        val data = alexaSetting.requestAlexaLink()
        // Drops observers left on this LiveData by this owner, so repeated calls keep a single
        // observer.
        data.removeObservers(lifecycleOwner)
        data.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(reslut: Boolean) {
                initialize()
            }
        })
    }

    fun isAlexaProductFirstConnect() : Boolean {
        return bluetoothConnectUseCase.isAlexaProductFirstConnect()
    }

    fun isAlexaSettingForcedTransition() : Boolean {
        return  if (bluetoothConnectUseCase.isAlexaProductFirstConnect()) {
                    // forced only while the Alexa app is not installed or not linked
                    !alexaSetting.isAlexaInstallationComplete() || !alexaSetting.isAlexaLinkComplete()
                } else {
                    // When this is not the first connect, the Alexa checks are not queried at all.
                    false
                }
    }

    fun setCallback(callback: TransitionCallback) {
        transitionCallback = callback
    }

    /**
     * The branch follows the state set by the last initialize, so a later updateAlexaLink can
     * change which transition this button requests.
     */
    fun onActiveClick(view: View) {
        transitionCallback?.let {
            when(alexaSettingType) {
                AlexaSettingType.NoInstall -> {
                    it.requestAlexaInstallTransition()
                }
                AlexaSettingType.NoLink -> {
                    it.requestAlexaLinkTransition()
                }
                else -> {
                    it.requestAlexaSettingTransition()
                }
            }
        }
        // Runs even when no callback is set, so any click on this button changes the first-connect
        // state.
        bluetoothConnectUseCase.setFirstConnect()
    }

    /**
     * Asks the screen to finish with a result, then records the first connect the same way
     * onActiveClick does.
     */
    fun onNegativeClick(view: View) {
        transitionCallback?.requestResult()
        bluetoothConnectUseCase.setFirstConnect()
    }
}
