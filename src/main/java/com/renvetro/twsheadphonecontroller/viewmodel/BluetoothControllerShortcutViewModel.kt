/*
 * Mirrors the earbud shortcut levels for three groups (ANC and ambient with High, Mid and Low,
 * talk with High and Low) as Boolean LiveData flags that a view can bind to. Device state comes in
 * through initialize, which observes the use case's status LiveData and maps each reported level
 * onto the flags in setShortcutValue. Each click handler selects one flag in its group and sends a
 * complete ShortcutSettingStatus. That status takes the clicked level directly and reads the other
 * two groups from the current flags. Until initialize is called with a lifecycle owner, every flag
 * stays false.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCase
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortCutSettingValue
import com.renvetro.twsheadphonecontroller.usecase.ShortcutUseCaseInterface.ShortcutSettingStatus

class BluetoothControllerShortcutViewModel : ViewModel() {
    /**
     * Owned by this view model and built with the GAIA command type; it is used both to read the
     * reported status and to send new settings.
     */
    private val shortcutControl: ShortcutUseCaseInterface = ShortcutUseCase(ProductData.CommandType.GAIA)

    /**
     * ANC flags, one per level. After setShortcutValue or an ANC click has run, exactly one of the
     * three is true; before that, all are false.
     */
    private val isAncLarge = MutableLiveData<Boolean>()
    fun isAncLarge(): MutableLiveData<Boolean> {
        return isAncLarge
    }

    private val isAncMedium = MutableLiveData<Boolean>()
    fun isAncMedium(): MutableLiveData<Boolean> {
        return isAncMedium
    }

    private val isAncSmall = MutableLiveData<Boolean>()
    fun isAncSmall(): MutableLiveData<Boolean> {
        return isAncSmall
    }

    private val isAmbientLarge = MutableLiveData<Boolean>()
    fun isAmbientLarge(): MutableLiveData<Boolean> {
        return isAmbientLarge
    }

    private val isAmbientMedium = MutableLiveData<Boolean>()
    fun isAmbientMedium(): MutableLiveData<Boolean> {
        return isAmbientMedium
    }

    private val isAmbientSmall = MutableLiveData<Boolean>()
    fun isAmbientSmall(): MutableLiveData<Boolean> {
        return isAmbientSmall
    }

    /**
     * The talk group has only two flags because it has no Mid level.
     */
    private val isTalkLarge = MutableLiveData<Boolean>()
    fun isTalkLarge(): MutableLiveData<Boolean> {
        return isTalkLarge
    }

    private val isTalkSmall = MutableLiveData<Boolean>()
    fun isTalkSmall(): MutableLiveData<Boolean> {
        return isTalkSmall
    }

    /**
     * Holds the last status the use case emitted. It is replaced on every emission and read only
     * by setShortcutValue.
     */
    private var shortcutSettingStatus = ShortcutSettingStatus()

    /**
     * postValue gives observers a defined false at start, but value stays null until the main
     * thread runs the posted task. The getters compare with == true, so they treat null the same
     * as false.
     */
    init {
        isAncLarge.postValue(false)
        isAncMedium.postValue(false)
        isAncSmall.postValue(false)
        isAmbientLarge.postValue(false)
        isAmbientMedium.postValue(false)
        isAmbientSmall.postValue(false)
        isTalkLarge.postValue(false)
        isTalkSmall.postValue(false)
    }

    fun initialize(lifecycleOwner: LifecycleOwner) {
        val shortcutStatus = shortcutControl.getShortcutStatus()
        // Clearing this owner's observers first means calling initialize again with the same owner
        // does not stack observers that would each run setShortcutValue.
        shortcutStatus.removeObservers(lifecycleOwner)
        shortcutStatus.observe(lifecycleOwner, Observer {
            // The !! throws if the use case ever emits null.
            shortcutSettingStatus = it!!
            setShortcutValue()
        })
    }

    /**
     * The guard skips the request when this level is already shown as selected. Example: with
     * ambient Mid and talk High showing, a click on ANC Large sends (High, Mid, High).
     */
    fun onAncLargeClick(view: View) {
        if (isAncLarge.value != true) {
            isAncLarge.postValue(true)
            isAncMedium.postValue(false)
            isAncSmall.postValue(false)
            // The ANC level is passed as a literal because the postValue calls above have not yet
            // changed isAncLarge.value, so getAncSettingValue would still return the old level.
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    ShortCutSettingValue.High,
                    getAmbientSettingValue(),
                    getTalkSettingValue(),
                )
            )
        }
    }

    fun onAncMediumClick(view: View) {
        if (isAncMedium.value != true) {
            isAncLarge.postValue(false)
            isAncMedium.postValue(true)
            isAncSmall.postValue(false)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    ShortCutSettingValue.Mid,
                    getAmbientSettingValue(),
                    getTalkSettingValue(),
                )
            )
        }
    }

    fun onAncSmallClick(view: View) {
        if (isAncSmall.value != true) {
            isAncLarge.postValue(false)
            isAncMedium.postValue(false)
            isAncSmall.postValue(true)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    ShortCutSettingValue.Low,
                    getAmbientSettingValue(),
                    getTalkSettingValue(),
                )
            )
        }
    }

    /**
     * Same pattern as the ANC handlers, but here the ambient slot carries the clicked level and
     * the ANC and talk slots come from the getters.
     */
    fun onAmbientLargeClick(view: View) {
        if (isAmbientLarge.value != true) {
            isAmbientLarge.postValue(true)
            isAmbientMedium.postValue(false)
            isAmbientSmall.postValue(false)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    getAncSettingValue(),
                    ShortCutSettingValue.High,
                    getTalkSettingValue(),
                )
            )
        }
    }

    fun onAmbientMediumClick(view: View) {
        if (isAmbientMedium.value != true) {
            isAmbientLarge.postValue(false)
            isAmbientMedium.postValue(true)
            isAmbientSmall.postValue(false)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    getAncSettingValue(),
                    ShortCutSettingValue.Mid,
                    getTalkSettingValue(),
                )
            )
        }
    }

    fun onAmbientSmallClick(view: View) {
        if (isAmbientSmall.value != true) {
            isAmbientLarge.postValue(false)
            isAmbientMedium.postValue(false)
            isAmbientSmall.postValue(true)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    getAncSettingValue(),
                    ShortCutSettingValue.Low,
                    getTalkSettingValue(),
                )
            )
        }
    }

    /**
     * The talk handlers clear only two flags and send High or Low; no click path sends Mid for
     * talk.
     */
    fun onTalkLargeClick(view: View) {
        if (isTalkLarge.value != true) {
            isTalkLarge.postValue(true)
            isTalkSmall.postValue(false)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    getAncSettingValue(),
                    getAmbientSettingValue(),
                    ShortCutSettingValue.High,
                )
            )
        }
    }

    fun onTalkSmallClick(view: View) {
        if (isTalkSmall.value != true) {
            isTalkLarge.postValue(false)
            isTalkSmall.postValue(true)
            shortcutControl.requestShortcutSetting(
                ShortcutSettingStatus(
                    getAncSettingValue(),
                    getAmbientSettingValue(),
                    ShortCutSettingValue.Low,
                )
            )
        }
    }

    // With nothing selected the level falls back to Low.
    private fun getAncSettingValue(): ShortCutSettingValue {
        // Checks run from High down to Low, so if more than one flag were true, the highest level
        // wins.
        return if (isAncLarge.value == true) {
            ShortCutSettingValue.High
        } else if (isAncMedium.value == true) {
            ShortCutSettingValue.Mid
        } else if (isAncSmall.value == true) {
            ShortCutSettingValue.Low
        } else {
            ShortCutSettingValue.Low
        }
    }

    /**
     * Resolves the ambient level the same way as the ANC getter. The click handlers use it to fill
     * the ambient slot when another group is clicked.
     */
    private fun getAmbientSettingValue(): ShortCutSettingValue {
        return if (isAmbientLarge.value == true) {
            ShortCutSettingValue.High
        } else if (isAmbientMedium.value == true) {
            ShortCutSettingValue.Mid
        } else if (isAmbientSmall.value == true) {
            ShortCutSettingValue.Low
        } else {
            ShortCutSettingValue.Low
        }
    }

    private fun getTalkSettingValue(): ShortCutSettingValue {
        // Talk resolves to High only when isTalkLarge is true; any other state, including null,
        // gives Low.
        return if (isTalkLarge.value == true) {
            ShortCutSettingValue.High
        } else if (isTalkSmall.value == true) {
            ShortCutSettingValue.Low
        } else {
            ShortCutSettingValue.Low
        }
    }

    /**
     * Rewrites all eight flags from shortcutSettingStatus, posting even when a value is unchanged.
     * Posts within one call keep their order, so observers see a consistent selection for each
     * group once the main thread runs them.
     */
    private fun setShortcutValue() {
        when (shortcutSettingStatus.ancShortcutValue) {
            ShortCutSettingValue.High -> {
                isAncLarge.postValue(true)
                isAncMedium.postValue(false)
                isAncSmall.postValue(false)
            }

            ShortCutSettingValue.Mid -> {
                isAncLarge.postValue(false)
                isAncMedium.postValue(true)
                isAncSmall.postValue(false)
            }

            ShortCutSettingValue.Low -> {
                isAncLarge.postValue(false)
                isAncMedium.postValue(false)
                isAncSmall.postValue(true)
            }

            else -> {
                // Any value not matched above selects Small, the same result as Low.
                isAncLarge.postValue(false)
                isAncMedium.postValue(false)
                isAncSmall.postValue(true)
            }
        }

        when (shortcutSettingStatus.ambientShortcutValue) {
            ShortCutSettingValue.High -> {
                isAmbientLarge.postValue(true)
                isAmbientMedium.postValue(false)
                isAmbientSmall.postValue(false)
            }

            ShortCutSettingValue.Mid -> {
                isAmbientLarge.postValue(false)
                isAmbientMedium.postValue(true)
                isAmbientSmall.postValue(false)
            }

            ShortCutSettingValue.Low -> {
                isAmbientLarge.postValue(false)
                isAmbientMedium.postValue(false)
                isAmbientSmall.postValue(true)
            }

            else -> {
                // As with ANC, an unmatched ambient value shows Small.
                isAmbientLarge.postValue(false)
                isAmbientMedium.postValue(false)
                isAmbientSmall.postValue(true)
            }
        }

        // This has no Mid branch, so a reported Mid for talk falls to else and selects Small. A
        // later click elsewhere would then send Low for talk.
        when (shortcutSettingStatus.talkShortcutValue) {
            ShortCutSettingValue.High -> {
                isTalkLarge.postValue(true)
                isTalkSmall.postValue(false)
            }

            ShortCutSettingValue.Low -> {
                isTalkLarge.postValue(false)
                isTalkSmall.postValue(true)
            }

            else -> {
                isTalkLarge.postValue(false)
                isTalkSmall.postValue(true)
            }
        }
    }
}
