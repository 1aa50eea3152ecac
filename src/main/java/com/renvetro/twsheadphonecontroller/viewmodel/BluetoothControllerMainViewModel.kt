/*
 * Drives a headphone control screen by turning device state from use-case LiveData (battery,
 * ambient/ANC level, talk mode) into display LiveData, and by sending the user's slider and switch
 * changes back to the device. The ambient/ANC slider works in nine step values from 0 to 80.
 * Device types map to and from these steps, and a raw slider position is rounded up to the next
 * step. Sends are debounced by 300 ms through a Handler, and while the user drags or a send is
 * pending, updates from the device do not move the slider. initialSettingInformation must run
 * before any send fires, because the send runnable observes with the lifecycle owner it stores.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.os.Handler
import android.widget.CompoundButton
import android.widget.SeekBar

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
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCase
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCase
import com.renvetro.twsheadphonecontroller.usecase.InformationControlUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCase
import com.renvetro.twsheadphonecontroller.usecase.SoundUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCase
import com.renvetro.twsheadphonecontroller.usecase.UpdateUseCaseInterface

class BluetoothControllerMainViewModel : ViewModel() {
    companion object {
        /**
         * Slider ceiling while talk mode is off, equal to the AmbientHigh step; the two talk steps
         * 72 and 80 above it are reachable only with talk mode on.
         */
        private const val SEEK_BER_LIMIT_VALUE     = 64
        private const val SEEK_BER_MAX_VALUE       = 80
        /**
         * Debounce delay in milliseconds between the last step change and the ambient/ANC request.
         */
        private const val SEND_AMBIENT_AND_ANC_TIMER = 300L
        private const val ANIMATION_PAGE_INTERVAL_VALUE = 13
        private const val ANIMATION_LAST_PAGE_VALUE = 100
        /**
         * The nine slider steps, in order from strongest noise cancelling to highest talk level;
         * setAncAmbientText and both converters key on exactly these values.
         */
        private const val ANC_AMBIENT_VALUE_1 = 0
        private const val ANC_AMBIENT_VALUE_2 = 13
        private const val ANC_AMBIENT_VALUE_3 = 26
        private const val ANC_AMBIENT_VALUE_4 = 40
        private const val ANC_AMBIENT_VALUE_5 = 48
        private const val ANC_AMBIENT_VALUE_6 = 56
        private const val ANC_AMBIENT_VALUE_7 = 64
        private const val ANC_AMBIENT_VALUE_8 = 72
        private const val ANC_AMBIENT_VALUE_9 = 80
    }
    /**
     * mainViewModel 固有の変数
     */
    var animationPage = MutableLiveData<Float>()
    var seekVolume = MutableLiveData<Int>()
    var seekLimitVolume = MutableLiveData<Int>()
    var ancAmbientSettingText = MutableLiveData<String>()
    var batteryValueText = MutableLiveData<String>()
    var batteryValue = MutableLiveData<Int>()
    var talkModeValue = MutableLiveData<Boolean>()
    /**
     * Last rounded step shown on the slider, and the value that later updates are compared
     * against.
     */
    private var seekBarVolume = 0
    /**
     * Handler() binds to the looper of the thread that constructs the view model, so the debounced
     * send runs there.
     */
    private val sendAmbientAncHandler = Handler()
    private var sendAmbientAncRunnable : Runnable = Runnable {
        // 空のRunnableで初期化
    }
    /**
     * True from the moment a request is sent until its result LiveData emits; the ambient observer
     * ignores device updates meanwhile.
     */
    internal var isSendAmbientAnc = false
    /**
     * Step queued for the next debounced send; the runnable reads it only when it fires, so the
     * latest change wins.
     */
    internal var sendAmbientAncSettingValue = 0

    init {
        batteryValueText.postValue("")
        batteryValue.postValue(0)
        talkModeValue.postValue(false)
        // The runnable reads soundControl and lifecycleOwner only when it runs, so the fields
        // declared further down are set by then.
        createRegularTransmission()
    }

    fun initialSettingInformation(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // バッテリ情報の変更が有った際にの処理
        val batteryInfoData = informationControl.getBatteryInformation()
        // All of this owner's observers are removed before observing again, so repeated calls do
        // not stack duplicate callbacks.
        batteryInfoData.removeObservers(lifecycleOwner)
        batteryInfoData.observe(lifecycleOwner, object : Observer<InformationControlUseCaseInterface.BatteryInformation> {
            override fun onChanged(currentBatteryInfo: InformationControlUseCaseInterface.BatteryInformation) {
                // A battery value of 75 is posted as the text "75%" and as the raw number 75.
                batteryValueText.postValue("${currentBatteryInfo.value}%")
                batteryValue.postValue(currentBatteryInfo.value)
            }
        })

        // Ambient ANC情報の変更が有った際の処理
        val currentAmbientAnc = soundControl.getAmbientAnc()
        currentAmbientAnc.removeObservers(lifecycleOwner)
        currentAmbientAnc.observe(lifecycleOwner, object : Observer<SoundUseCaseInterface.AmbientAncType> {
            override fun onChanged(currentAmbientAnc: SoundUseCaseInterface.AmbientAncType) {
                // Skipped while the user drags or a send is pending, so the slider does not jump
                // back to the device's older value.
                if (!isAmbientAncSeekBarTouchFlag and !isSendAmbientAnc ) {
                    seekBarVolume = convertAncAmbient(currentAmbientAnc)
                    seekVolume.postValue(seekBarVolume)
                    setAncAmbientText(seekBarVolume)
                    animationPage.postValue(getAnimationPage(seekBarVolume))
                }
            }
        })

        val currentTalkMode = soundControl.getTalkMode()
        currentTalkMode.removeObservers(lifecycleOwner)
        currentTalkMode.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(currentTalkMode: Boolean) {
                talkModeValue.postValue(currentTalkMode)
                if (currentTalkMode) {
                    seekLimitVolume.postValue(SEEK_BER_MAX_VALUE)
                } else {
                    // Switching talk off here clamps only the local display to 64; unlike
                    // onSwitchChanged, it queues no send.
                    seekLimitVolume.postValue(SEEK_BER_LIMIT_VALUE)
                    if (seekBarVolume > SEEK_BER_LIMIT_VALUE) {
                        seekBarVolume = SEEK_BER_LIMIT_VALUE
                        seekVolume.postValue(seekBarVolume)
                        setAncAmbientText(seekBarVolume)
                    }
                }
            }
        })
    }
    /**
     * デバイスバリアント情報の取得
     */
    fun getDeviceVariant(): String{
        // Drops a fixed brand prefix from the variant text when it is present; other text is
        // returned unchanged.
        return informationControl.getDeviceVariant().removePrefix("KENWOOD")
    }

    /**
     * 「Findme」の停止、開始要求の有無確認
     * @return false で停止要求 / false 以外で開始要求
     */
    fun isFindmyAction(): Boolean {
                // Returns true for any status except Off.
                return (getFindmyStatus() == FindmeUseCaseInterface.FindmySettingValue.Off) == false
    }

    /**
     *  DeviceNameにアラートタイトル文字列を付与（ アラート表示・タイトル用 ）
     */
    fun getFindmyActionString(): String {
        // Gives an empty string when Findme is off; otherwise gives the last device's name
        // followed by the localized alert title.
        return when(getFindmyStatus()) {
            FindmeUseCaseInterface.FindmySettingValue.Off ->
            ""
            else ->
            "${bluetoothConnectUseCase.getLastDeviceType().deviceName}${ExpansionApplication.instance.getString(R.string.DeviceSettingViewController_Alert_Title)}"
        }
    }

    /**
     *  「Findme」更新要求ハンドラ
     */
    fun requestFindmySetting(valueStringId: Int) {
        findmeControl.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.fromString(valueStringId))
    }
/**
     *  更新の必要性確認
     */
    fun isUpdate(): Boolean
    {
        // updateControl is asked only when update display is allowed; otherwise the result is
        // false.
        if (bluetoothConnectUseCase.isUpdateDisplay())
            return updateControl.isUpdate()
        return false
    }

    /**
     *  更新表示フラグの設定
     */
    fun setUpdateDisplay() {
        bluetoothConnectUseCase.setUpdateDisplay()
    }

    /**
     * シークバー操作開始
     */
    fun onStartTrackingTouch(seekBar: SeekBar) {
       isAmbientAncSeekBarTouchFlag = true
    }

    /**
     * シークバー操作終了
     */
    fun onStopTrackingTouch(seekBar: SeekBar) {
       isAmbientAncSeekBarTouchFlag = false
    }

    /**
     * シークバー値を段階値に丸めて表示・送信する
     * （progress が 1 の場合は現在値で再描画）
     */
    fun onValueChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var setSeekValue = progress
        // A secondary progress of 64 marks the talk-off limit, so a drag past it is held at 64.
        if (seekBar.getSecondaryProgress() == SEEK_BER_LIMIT_VALUE && setSeekValue > SEEK_BER_LIMIT_VALUE)
        {
            setSeekValue = SEEK_BER_LIMIT_VALUE
        }
        // A progress of 1 is not treated as a position; it redraws the stored step
        // (onSwitchChanged posts 1 for this).
        if (setSeekValue == 1)
        {
            setSeekValue = seekBarVolume
        }
        // Shifting down by one makes each step value round back to itself, e.g. progress 40 gives
        // 39, which falls in [26,40) and returns 40. Setting the rounded progress again therefore
        // leaves it unchanged.
        val drawSeekValue = if(setSeekValue > 0) setSeekValue - 1 else setSeekValue
        var setting = 0
        // Rounds up to the next step. Progress 0 gives 0, progress 2 gives 13, progress 30 gives
        // 40, progress 41 gives 48, and progress 80 falls through to 80.
        if ( drawSeekValue == 0)
        {
            setting = ANC_AMBIENT_VALUE_1
        }
        else if ((0 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_2))
        {
            setting = ANC_AMBIENT_VALUE_2
        }
        else if ((ANC_AMBIENT_VALUE_2 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_3))
        {
            setting = ANC_AMBIENT_VALUE_3
        }
        else if ((ANC_AMBIENT_VALUE_3 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_4))
        {
            setting = ANC_AMBIENT_VALUE_4
        }
        else if ((ANC_AMBIENT_VALUE_4 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_5))
        {
            setting = ANC_AMBIENT_VALUE_5
        }
        else if ((ANC_AMBIENT_VALUE_5 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_6))
        {
            setting = ANC_AMBIENT_VALUE_6
        }
        else if ((ANC_AMBIENT_VALUE_6 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_7))
        {
            setting = ANC_AMBIENT_VALUE_7
        }
        else if ((ANC_AMBIENT_VALUE_7 <= drawSeekValue) and (drawSeekValue < ANC_AMBIENT_VALUE_8))
        {
            setting = ANC_AMBIENT_VALUE_8
        }
        else
        {
            setting = ANC_AMBIENT_VALUE_9
        }
        // A request is queued only when the step actually changes; each new change inside 300 ms
        // restarts the timer.
        if (seekBarVolume != setting)
        {
            sendAmbientAncSettingValue = setting
            startSendEqTransmission()
        }
        seekBarVolume = setting
        seekBar.setProgress(seekBarVolume)
        setAncAmbientText(seekBarVolume)
        animationPage.postValue(getAnimationPage(setting))
    }

    /**
     * トークモード切替
     */
    fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // With talk on, the ceiling rises to 80. With talk off, the ceiling drops to 64, and a
        // step above 64 is clamped and sent as 64.
        if (isChecked)
        {
            seekLimitVolume.postValue(SEEK_BER_MAX_VALUE)
        }
        else
        {
            seekLimitVolume.postValue(SEEK_BER_LIMIT_VALUE)
            if (seekBarVolume > SEEK_BER_LIMIT_VALUE)
            {
                seekBarVolume = SEEK_BER_LIMIT_VALUE
                seekVolume.postValue(seekBarVolume)
                setAncAmbientText(seekBarVolume)
                sendAmbientAncSettingValue = seekBarVolume
                startSendEqTransmission()
            }
        }
        // Posting 1 asks onValueChanged to redraw the stored step instead of moving to position 1.
        seekVolume.postValue(1)
        soundControl.requestTalkMode(isChecked)
    }
    /**
     * alexa設定画面への強制遷移フラグを取得
     */
    fun isAlexaSettingForcedTransition(): Boolean {
        // Returns false when this is not the first Alexa connection. Otherwise, if linking is
        // complete, it returns true only while installation is incomplete; if linking is
        // incomplete, it returns true.
        if (bluetoothConnectUseCase.isAlexaProductFirstConnect() == false)
        {
            return false
        }
        val isInstallationIncomplete = !alexaSetting.isAlexaInstallationComplete()
        if (alexaSetting.isAlexaLinkComplete())
        {
            return isInstallationIncomplete
        }
        return true
    }

    /**
     * 初回接続フラグ削除
     */
    fun setFirstConnect() {
        bluetoothConnectUseCase.setFirstConnect()
    }

    /**
     * ambient anc 送信処理の生成
     */
    private fun createRegularTransmission() {
        // ambient anc
        sendAmbientAncRunnable = object : Runnable {
            override fun run() {
                // Set before the request, so a device echo arriving before the result cannot
                // overwrite the slider.
                isSendAmbientAnc = true
                val data = soundControl.requestAmbientAnc(convertPointToAncAmbient(sendAmbientAncSettingValue))
                // Removing first keeps a single observer per request LiveData across repeated
                // sends.
                data.removeObservers(lifecycleOwner)
                data.observe(lifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(result: Boolean) {
                        // Cleared on any result, true or false, so device updates move the slider
                        // again.
                        isSendAmbientAnc = false
                    }
                })
            }
        }
    }

    /**
     * set ambient anc send timer
     */
    private fun startSendEqTransmission() {
        // Cancelling the pending send before posting makes rapid changes collapse into one request
        // for the last queued step.
        sendAmbientAncHandler.removeCallbacks(sendAmbientAncRunnable)
        sendAmbientAncHandler.postDelayed(sendAmbientAncRunnable, SEND_AMBIENT_AND_ANC_TIMER)
    }
    /**
     * // アニメーションページ位置変換
     * @param point // アニメーションページ位置（バー表示位置）
     * @return アニメーションページ位置（0.0 ~ 1.0）
     */
    private fun getAnimationPage(point: Int): Float {
        // Integer scaling by 1.3: step 40 gives 52 and step 72 gives 93, while step 80 gives 104,
        // which is capped to 100.
        val page: Int = ((point * ANIMATION_PAGE_INTERVAL_VALUE ) / 10)
        // Inverted so that step 0 gives 1.0, step 40 gives 0.48 and step 80 gives 0.0.
        return 1.0F - ((if (page > ANIMATION_LAST_PAGE_VALUE) ANIMATION_LAST_PAGE_VALUE.toFloat() else page.toFloat()) /ANIMATION_LAST_PAGE_VALUE)
    }

    /**
     * 「Findme」のステータス取得
     */
    private fun getFindmyStatus(): FindmeUseCaseInterface.FindmySettingValue {
        return findmeControl.findmySettingStatus
    }
    /**
     * ＡＮＣ指標を表示文字列に変換
     * @param point ＡＮＣ指標
     */
    private fun setAncAmbientText(point: Int) {
        var resources = R.string.WSA1DetailViewController_Level_ANCHigh
        // A value that is not one of the nine steps keeps the ANC-high text.
        when (point)
        {
            ANC_AMBIENT_VALUE_1 -> resources = R.string.WSA1DetailViewController_Level_ANCHigh
            ANC_AMBIENT_VALUE_2 -> resources = R.string.WSA1DetailViewController_Level_ANCMid
            ANC_AMBIENT_VALUE_3 -> resources = R.string.WSA1DetailViewController_Level_ANCLow
            ANC_AMBIENT_VALUE_4 -> resources = R.string.WSA1DetailViewController_Level_Neutral
            ANC_AMBIENT_VALUE_5 -> resources = R.string.WSA1DetailViewController_Level_AmbientLow
            ANC_AMBIENT_VALUE_6 -> resources = R.string.WSA1DetailViewController_Level_AmbientMid
            ANC_AMBIENT_VALUE_7 -> resources = R.string.WSA1DetailViewController_Level_AmbientHigh
            ANC_AMBIENT_VALUE_8 -> resources = R.string.WSA1DetailViewController_Level_TalkLow
            ANC_AMBIENT_VALUE_9 -> resources = R.string.WSA1DetailViewController_Level_TalkHigh
        }
        ancAmbientSettingText.postValue(ExpansionApplication.instance.getString(resources))
    }

    /**
     *  AmbientANC型を数値に変換
     *  @param type AmbientANCtype
     *  @value int 変換データ
     */
    private fun convertAncAmbient(type: SoundUseCaseInterface.AmbientAncType): Int {
        // Inverse of convertPointToAncAmbient; any type not listed maps to step 0.
        return when
        (type) {
            SoundUseCaseInterface.AmbientAncType.AncHigh -> ANC_AMBIENT_VALUE_1
            SoundUseCaseInterface.AmbientAncType.AncMid -> ANC_AMBIENT_VALUE_2
            SoundUseCaseInterface.AmbientAncType.AncLow -> ANC_AMBIENT_VALUE_3
            SoundUseCaseInterface.AmbientAncType.Default -> ANC_AMBIENT_VALUE_4
            SoundUseCaseInterface.AmbientAncType.Ambient1 -> ANC_AMBIENT_VALUE_5
            SoundUseCaseInterface.AmbientAncType.Ambient2 -> ANC_AMBIENT_VALUE_6
            SoundUseCaseInterface.AmbientAncType.AmbientNatural -> ANC_AMBIENT_VALUE_7
            SoundUseCaseInterface.AmbientAncType.AmbientHighTalkLow -> ANC_AMBIENT_VALUE_8
            SoundUseCaseInterface.AmbientAncType.AmbientHighTalkHigh -> ANC_AMBIENT_VALUE_9
            else -> ANC_AMBIENT_VALUE_1
        }
    }

    /**
     * AmbientAnc数値を型に変換
     *  @param point AmbientAnc数値
     *  @value AmbientANCtype　変換データ
     */
    internal fun convertPointToAncAmbient(point: Int): SoundUseCaseInterface.AmbientAncType {
        // Any value that is not a step maps to AncHigh, the same as step 0.
        return when(point) {
            ANC_AMBIENT_VALUE_1 ->
                SoundUseCaseInterface.AmbientAncType.AncHigh
            ANC_AMBIENT_VALUE_2 ->
                SoundUseCaseInterface.AmbientAncType.AncMid
            ANC_AMBIENT_VALUE_3 ->
                SoundUseCaseInterface.AmbientAncType.AncLow
            ANC_AMBIENT_VALUE_4 ->
                SoundUseCaseInterface.AmbientAncType.Default
            ANC_AMBIENT_VALUE_5 ->
                SoundUseCaseInterface.AmbientAncType.Ambient1
            ANC_AMBIENT_VALUE_6 ->
                SoundUseCaseInterface.AmbientAncType.Ambient2
            ANC_AMBIENT_VALUE_7 ->
                SoundUseCaseInterface.AmbientAncType.AmbientNatural
            ANC_AMBIENT_VALUE_8 ->
                SoundUseCaseInterface.AmbientAncType.AmbientHighTalkLow
            ANC_AMBIENT_VALUE_9 ->
                SoundUseCaseInterface.AmbientAncType.AmbientHighTalkHigh
            else ->
                SoundUseCaseInterface.AmbientAncType.AncHigh
        }
    }

    /**
     * private メンバ変数
     */
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()
    /**
     * Each use case is built for the GAIA command type.
     */
    private val informationControl : InformationControlUseCaseInterface = InformationControlUseCase(ProductData.CommandType.GAIA)
    internal val soundControl: SoundUseCaseInterface = SoundUseCase(ProductData.CommandType.GAIA)
    private val alexaSetting : AlexaSettingUseCaseInterface = AlexaSettingUseCase(ProductData.CommandType.GAIA)
    private val updateControl: UpdateUseCaseInterface = UpdateUseCase(ProductData.CommandType.GAIA)
    private val findmeControl : FindmeUseCaseInterface = FindmeUseCase(ProductData.CommandType.GAIA)
    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private var isAmbientAncSeekBarTouchFlag = false
    /**
     * Set by initialSettingInformation; the send runnable reads it, so that method must run before
     * the first send fires.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
}
