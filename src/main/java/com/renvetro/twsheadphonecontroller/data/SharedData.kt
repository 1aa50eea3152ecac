/*
 * Persists app settings in a private SharedPreferences file and keeps an in-memory copy of each
 * one. The object's init block loads every value once, the first time the object is touched, so
 * the application instance must exist by then. Getters return the cached copies. Setters update
 * the cache first and then queue a write with apply(). The first-connected address list is stored
 * as one JSON string. updateDisplayDevice and isStartFirstConnectionRequest live only in memory
 * and reset when the process restarts.
 */
package com.renvetro.twsheadphonecontroller.data

import android.content.Context
import android.content.SharedPreferences

import com.renvetro.twsheadphonecontroller.ExpansionApplication

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SharedData {

    private const val SHARED_FILE_NAME = "TwsHeadphoneControllerDataFileName"

    /**
     * Nullable only because it is assigned in init. Every later !! relies on init having run
     * first, which Kotlin guarantees for object members.
     */
    private var sharedPreferences: SharedPreferences? = null

    private var walkThroughComplete: Boolean = false

    private var agreementComplete: Boolean  = false

    /**
     * The three parts of the last agreed version. A value of 0 means nothing has been saved yet.
     */
    private var tosMajor: Int = 0
    private var tosMinor: Int = 0
    private var tosMaintenance: Int = 0

    private var ppMajor: Int = 0
    private var ppMinor: Int = 0
    private var ppMaintenance: Int = 0

    /**
     * An empty string means no address has been saved.
     */
    private var lastAddress: String = ""

    /**
     * This initializer must stay above init: initializers run in text order, so moving this line
     * below init would replace the list that loadFirstConnectDevice just filled.
     */
    private var firstConnectList: MutableList<String> = mutableListOf()

    // アップデート情報を表示するデバイスのリスト
    var updateDisplayDevice: MutableList<UpdateDisplayDeviceInformation> = mutableListOf()

    // 初回接続リクエストを開始するかどうか
    var isStartFirstConnectionRequest: Boolean = true

    // ウォークスルー画面で既読状態
    private const val SHARED_ITEM_WALK_THROUGH_STATE = "WalkThroughConfirmationStateItemName"

    // アップデート情報の表示状態
    private const val SHARED_ITEM_BLUETOOTH_UPDATE_DISPLAY_DEVICE = "BluetoothUpdateDisplayDevice"

    // 初回接続済みデバイスアドレスリスト
    private const val SHARED_ITEM_BLUETOOTH_FIRST_CONNECT_DEVICE = "BluetoothFirstConnectDevice"

    // 同意画面で既読状態
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_STATE = "AgreementConfirmationStateItemName"

    // 最終同意バージョン（利用規約）
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAJOR_VERSION = "AgreementCompleteTermsOfServiceMajorVersion"
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MINOR_VERSION = "AgreementCompleteTermsOfServiceMinorVersion"
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAINTENANCE_VERSION = "AgreementCompleteTermsOfServiceMaintenanceVersion"

    // 最終同意バージョン（プライバシーポリシー）
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAJOR_VERSION = "AgreementCompletePrivacyPolicyMajorVersion"
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MINOR_VERSION = "AgreementCompletePrivacyPolicyMinorVersion"
    private const val SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAINTENANCE_VERSION = "AgreementCompletePrivacyPolicyMaintenanceVersion"

    // 最終接続デバイスアドレス
    private const val SHARED_ITEM_BLUETOOTH_LAST_DEVICE_ADDRESS = "BluetoothLastDeviceAddress"

    /**
     * sharedPreferences has to be assigned before every other step here, since each of them reads
     * from it.
     */
    init{
        sharedPreferences = ExpansionApplication.instance.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE)

        // ウォークスルー関連のデータ取得
        walkThroughComplete = sharedPreferences!!.getBoolean(SHARED_ITEM_WALK_THROUGH_STATE, false)

        // 利用規約、プライバシーポリシー関連のデータ取得
        agreementComplete = sharedPreferences!!.getBoolean(SHARED_ITEM_AGREEMENT_CONFIRMATION_STATE, false)
        tosMajor = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAJOR_VERSION, 0)
        tosMinor = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MINOR_VERSION, 0)
        tosMaintenance = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAINTENANCE_VERSION, 0)
        ppMajor = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAJOR_VERSION, 0)
        ppMinor = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MINOR_VERSION, 0)
        ppMaintenance = sharedPreferences!!.getInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAINTENANCE_VERSION, 0)

        // 最終接続デバイスアドレス
        lastAddress = sharedPreferences!!.getString(SHARED_ITEM_BLUETOOTH_LAST_DEVICE_ADDRESS, "") ?: ""
        // 初回接続済みデバイスアドレスリスト
        loadFirstConnectDevice()
    }

    // ウォークスルーの既読状態
    val isWalkThroughComplete: Boolean
        get() {
            // Like the other getters, this returns the value cached at init. It does not re-read
            // the file.
            return walkThroughComplete
        }

    // 同意ボタン押下情報
    val isAgreementComplete: Boolean
        get() {
            return agreementComplete
        }

    // 利用規約バージョン（メジャー）
    val agreementFileMajorVer: Int
        get() {
            return tosMajor
        }

    // 利用規約バージョン（マイナー）
    val agreementFileMinorVer: Int
        get() {
            return tosMinor
        }

    // 利用規約バージョン（メンテナンス）
    val agreementFileMaintenanceVer: Int
        get() {
            return tosMaintenance
        }

    // プライバシーポリシーバージョン（メジャー）
    val privacyPolicyFileMajorVer: Int
        get() {
            return ppMajor
        }

    // プライバシーポリシーバージョン（マイナー）
    val privacyPolicyFileMinorVer: Int
        get() {
            return ppMinor
        }

    // プライバシーポリシーバージョン（メンテナンス）
    val privacyPolicyFileMaintenanceVer: Int
        get() {
            return ppMaintenance
        }

    // 最終接続デバイスアドレス
    val lastDeviceAddress: String
        get() {
            return lastAddress
        }

    // 初回接続済みデバイスアドレスリスト
    val firstConnectDevice: MutableList<String>
        get() {
            // Returns the live list, not a copy. Callers that change it alter the cache, but
            // nothing is written until setFirstConnectDevice runs.
            return firstConnectList
        }

    // ウォークスルーの既読状態の保存
    fun setWalkThroughComplete(complete: Boolean) {
        // The field is set before apply() queues the disk write, so the getter returns the new
        // value at once, even before the write finishes.
        walkThroughComplete = complete
        with (sharedPreferences!!.edit()){
            putBoolean(SHARED_ITEM_WALK_THROUGH_STATE, walkThroughComplete)
            apply()
        }
    }

    // 同意ボタン押下情報の保存
    fun setAgreementComplete(complete: Boolean) {
        agreementComplete = complete
        with (sharedPreferences!!.edit()){
            putBoolean(SHARED_ITEM_AGREEMENT_CONFIRMATION_STATE, agreementComplete)
            apply()
        }
    }

    // 同意ボタン押下時の利用規約バージョンの保存
    fun setAgreementCompleteTermsOfServiceVersion(major: Int, minor: Int, maintenance: Int) {
        tosMajor = major
        tosMinor = minor
        tosMaintenance = maintenance
        // All three parts go into one editor, so they are stored together rather than one at a
        // time.
        with (sharedPreferences!!.edit()){
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAJOR_VERSION, tosMajor)
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MINOR_VERSION, tosMinor)
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_TERMS_OF_SERVICE_MAINTENANCE_VERSION, tosMaintenance)
            apply()
        }
    }

    // 同意ボタン押下時のプライバシーポリシーバージョンの保存
    fun setAgreementCompletePrivacyPolicyVersion(major: Int, minor: Int, maintenance: Int) {
        ppMajor = major
        ppMinor = minor
        ppMaintenance = maintenance
        with (sharedPreferences!!.edit()){
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAJOR_VERSION, ppMajor)
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MINOR_VERSION, ppMinor)
            putInt(SHARED_ITEM_AGREEMENT_CONFIRMATION_PRIVACY_POLICY_MAINTENANCE_VERSION, ppMaintenance)
            apply()
        }
    }

    // 最終接続デバイスアドレスの保存
    fun setLastDeviceAddress(address: String) {
        lastAddress = address
        with (sharedPreferences!!.edit()){
            putString(SHARED_ITEM_BLUETOOTH_LAST_DEVICE_ADDRESS, lastAddress)
            apply()
        }
    }

    // 初回接続済みデバイスアドレスリストの保存
    fun setFirstConnectDevice(list: MutableList<String>){
        // Keeps the caller's list itself. Later edits to that list change the cache but are only
        // saved by calling this again.
        firstConnectList = list
        saveFirstConnectDevice()
    }

    // 初回接続済みデバイスアドレスリストの読み込み
    private fun loadFirstConnectDevice() {
        // The default of "" means nothing has been stored yet, and parsing is skipped.
        val decodeString: String = sharedPreferences?.getString(SHARED_ITEM_BLUETOOTH_FIRST_CONNECT_DEVICE, "")!!
        if(decodeString.isNotEmpty()){
            try {
                // The expected shape is {"Data":[{"address":"X"}]}. Items are appended to the
                // list, which starts empty because this is called only from init.
                val jsonObject = JSONObject(decodeString)
                val dataJsonArray = jsonObject.getJSONArray("Data")
                for (i in 0 until dataJsonArray.length()) {
                    val jsonItem = dataJsonArray.getJSONObject(i)

                    // isNull is true for both a missing key and a JSON null. So for
                    // {"Data":[{"address":"X"},{}]}, only X is added.
                    if (!jsonItem.isNull("address")) {
                        val address = jsonItem.getString("address")
                        firstConnectList.add(address)
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // 初回接続済みデバイスアドレスリストの保存
    private fun saveFirstConnectDevice() {
        // The whole JSON is rebuilt from the list on each save, overwriting the old value. An
        // empty list is stored as {"Data":[]}, and duplicates are kept as they are.
        try {
            val jsonObject = JSONObject()
            val dataJsonArray : JSONArray = JSONArray()
            for (item in firstConnectList) {
                val jsonItem = JSONObject()
                jsonItem.put("address", item)
                dataJsonArray.put(jsonItem)
            }
            jsonObject.put("Data", dataJsonArray)
            with (sharedPreferences!!.edit()){
                putString(SHARED_ITEM_BLUETOOTH_FIRST_CONNECT_DEVICE, jsonObject.toString())
                apply()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Being a data class, two instances are equal when all four fields match. The defaults give ""
     * and version 0.0.0.
     */
    data class UpdateDisplayDeviceInformation(
        var address: String = "",
        var majorVersion: Int = 0,
        var minorVersion: Int = 0,
        var maintenanceVersion: Int = 0
    )
}
