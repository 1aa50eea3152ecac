/*
 * Handles device selection and connection on top of BluetoothRepository and FirebaseRepository. It
 * filters the repository's device list against the target name patterns in ProductData, maps
 * device names to ProductData.Device, and opens a GAIA connection for a chosen address. It also
 * keeps three persisted records: the last connected address, the addresses that finished first
 * connection, and the firmware version for which the update dialog was shown to each address. Most
 * reads prune these records against the current device list first. Update prompts compare the
 * stored versions with the latest Firebase version for the last device's firebasePath.
 */
package com.renvetro.twsheadphonecontroller.usecase

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.data.SharedData
import com.renvetro.twsheadphonecontroller.repository.BluetoothRepository
import com.renvetro.twsheadphonecontroller.repository.BluetoothRepositoryInterface
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface
import kotlin.text.Regex

/**
 * Bluetooth接続時に使用するUseCase
 *
 * @constructor　Bluetooth接続時に使用するUseCase
 */
class BluetoothConnectUseCase() : BluetoothConnectUseCaseInterface {

	/**
	 * BluetoothRepository is referenced without a constructor call, so every instance of this use
	 * case shares its state. Each instance creates its own FirebaseRepository.
	 */
	private val bluetoothRepository : BluetoothRepositoryInterface by lazy {
		BluetoothRepository
	}
	private val firebaseRepository : FirebaseRepositoryInterface by lazy {
		FirebaseRepository()
	}

	/**
	 * BluetoothをONにしたフラグ確認
	 *
	 * @return　BluetoothをONにしたフラグ
	 */
	override fun isBluetoothSetting(): Boolean {
		return bluetoothRepository.isBluetoothSetting()
	}

	/**
	 * BluetoothをONにしたフラグの確認
	 *
	 * @return BluetoothをONにしたフラグ
	 */
	override fun getBluetoothSettingObserver(): LiveData<Boolean> {
		return bluetoothRepository.getBluetoothSettingObserver()
	}

	/**
	 * 対象のデバイスタイプの数を戻す
	 *
	 * @return 対象の端末数
	 */
	override fun getTargetDeviceType() : Int {
		// Counts name patterns in targetDeviceNameList, not devices actually found.
		return ProductData.targetDeviceNameList.size
	}

	/**
	 * 過去に接続をしたデバイスが存在しているかの確認
	 *
	 * @return 過去に接続したデバイスの有無
	 */
	override fun hasLastDevice(): Boolean {
		// 接続済み端末アドレス保持状態の確認
		this.updateLastDeviceInformation()
		// Pruning runs first, so a stored address that has left the device list yields false here.
		return bluetoothRepository.getLastDeviceAddress() != ""
	}

	/**
	 * 過去に接続したデバイスのアドレス取得
	 *
	 * @return 過去に接続したデバイスアドレス
	 */
	override fun getLastDeviceAddress(): String {
		// The pruning step may clear the stored address, in which case an empty string comes back.
		this.updateLastDeviceInformation()
		return bluetoothRepository.getLastDeviceAddress()
	}

	/**
	 * 過去に接続したデバイスのデバイスタイプ
	 *
	 * @return デバイスタイプ
	 */
	override fun getLastDeviceType() : ProductData.Device {
		// This method does not prune first, so a stale address finds no device and takes the
		// default below.
		val address = bluetoothRepository.getLastDeviceAddress()
		val deviceList = bluetoothRepository.getDeviceList()
		var deviceType = ""
		// The loop does not break, so if several entries share the address, the last one's name is
		// used.
		for (device in deviceList) {
			if (device.address == address) {
				deviceType = device.name
			}
		}

		for (productDevice in ProductData.Device.values()) {
			if (productDevice.deviceName == deviceType) {
				return productDevice
			}
		}
		// Default when the name matches no ProductData.Device deviceName.
		return ProductData.Device.WS_A1_G
	}


	/**
	 * BluetoothのDevice情報を表示するためのListの戻し
	 *
	 * @return 接続可能なデバイスリスト
	 */
	override fun getDeviceList() : List<BluetoothConnectUseCaseInterface.DeviceInformationList>{
		val deviceList = bluetoothRepository.getDeviceList()
		val searchDeviceList: ArrayList<BluetoothConnectUseCaseInterface.DeviceInformationList> = arrayListOf<BluetoothConnectUseCaseInterface.DeviceInformationList>()
		for (device in deviceList) {
			for (targetName in ProductData.targetDeviceNameList) {
				// Each target name is compiled as a regex and may match anywhere in the device
				// name. The break adds a device only once, even if several patterns match.
				if (Regex(targetName).containsMatchIn(device.name)) {
					searchDeviceList.add(BluetoothConnectUseCaseInterface.DeviceInformationList(device.name, device.address))
					break
				}
			}
		}
		return searchDeviceList
	}


	/**
	 * Uses exact name equality, unlike the regex match in getDeviceList, and defaults to WS_A1_G
	 * when nothing matches.
	 */
	override fun getPearDeviceType(name : String): ProductData.Device {
		var pearDeviceType = ProductData.Device.WS_A1_G
		for (device in ProductData.Device.values()) {
			if (name == device.deviceName) {
				pearDeviceType = device
			}
		}
		return pearDeviceType
	}

	/**
	 * 接続済みの端末をリストに表示
	 *
	 */
	override fun getPearDeviceList() : List<BluetoothConnectUseCaseInterface.DeviceInformationList> {
		// Builds one entry per name pattern, with the pattern as the name and an empty address.
		val pearDeviceList: ArrayList<BluetoothConnectUseCaseInterface.DeviceInformationList> = arrayListOf<BluetoothConnectUseCaseInterface.DeviceInformationList>()
		for (targetName in ProductData.targetDeviceNameList) {
			pearDeviceList.add(BluetoothConnectUseCaseInterface.DeviceInformationList(targetName, ""))
		}
		return pearDeviceList
	}

	/**
	 * Bluetoothデバイス接続状態取得LiveData
	 *
	 * @return Bluetoothデバイス接続状態
	 */
	override fun getConnectStatusLiveData(): LiveData<Boolean> {
		return bluetoothRepository.getConnectStatusLiveData()
	}

	/**
	 * BluetoothConnectActivityによる接続処理中か判断する
	 *
	 * @return BluetoothConnectActivityによる接続処理中フラグ
	 */
	override fun isStartFirstConnectionRequest(): Boolean {
		return bluetoothRepository.isStartFirstConnectionRequest()
	}

	/**
	 * 初回Alexaアプリの歯車アイコン点灯
	 *
	 * @return 過去に接続ありかつその端末が対応さんであること
	 *
	 */
	override fun isAlexaProductFirstConnect(): Boolean {
		//対象デバイスと一致しているかの確認
		updateFirstConnectDeviceList()
		// Returns true only when the last device type supports Alexa and its address is not yet in
		// the first-connect list.
		if (this.getLastDeviceType().correspondingAssistantType == ProductData.CorrespondingAssistantType.Alexa) {
			val connectFlagList = bluetoothRepository.getFirstConnectDevice()
			val deviceAddress = getLastDeviceAddress()
			for (item in connectFlagList) {
				if (item == deviceAddress) {
					return false
				}
			}
			return true
		}
		return false
	}

	/**
	 * 初回アプリ接続を完了させる
	 *
	 */
	override fun setFirstConnect(){
		this.updateFirstConnectDeviceList()
		// Works on a mutable copy and writes it back only when the address is newly added, so the
		// stored list never gets a duplicate of it.
		val connectFlagList = bluetoothRepository.getFirstConnectDevice().toMutableList()
		val deviceAddress = getLastDeviceAddress()

		// デバイスリストにデバイスアドレスが存在しなければtrue
		var notFoundDevice = true
		for (item in connectFlagList) {
			if (item == deviceAddress) {
				notFoundDevice = false
				break
			}
		}

		// リストにデバイスアドレスが存在しない場合のみリストを更新する
		if (notFoundDevice) {
			connectFlagList.add(deviceAddress)
			bluetoothRepository.setFirstConnectDevice(connectFlagList)
		}
	}

	/**
	 * アップデートダイアログを表示させるかフラグ
	 *
	 * @return 過去に接続ありかつその端末が対応端末であること かつ バージョンが違うかつ表示が一回もないこと
	 */
	override fun isUpdateDisplay():Boolean{

		this.updateFirstConnectDeviceList()

		//前回接続機器が対応するAssistanteか??
		if (this.getLastDeviceType().correspondingAssistantType == ProductData.CorrespondingAssistantType.Alexa) {
			//表示時のバージョンだけ所持しているので関数にしておく．
			val displayFlagList = bluetoothRepository.getUpdateDisplayDevice()
			val deviceAddress = getLastDeviceAddress()
			for (item in displayFlagList) {
				if (deviceAddress == item.address) {
					// checkVersion returns true when the stored version is older than the latest
					// one.
					if (!checkVersion(item.majorVersion, item.minorVersion,item.maintenanceVersion)){
						return false //最新バージョンと一致するので
					}
				}
			}
			return true
		}
		return false
	}

	/**
	 * アップデートダイアログを表示したデバイスとバージョンを記録する
	 *
	 */
	override fun setUpdateDisplay(){
		this.updateFirstConnectDeviceList()
		val displayFlagList  = bluetoothRepository.getUpdateDisplayDevice()
		// デバイスアドレスが存在しなければtrue
		var notFoundDevice = true
		val newUpdateDevice = ArrayList<SharedData.UpdateDisplayDeviceInformation>()
		val deviceAddress = getLastDeviceAddress()
		// These are the latest versions from Firebase, used to decide which record to keep and to
		// build the new one.
		val newMajor = firebaseRepository.getUpdateFileMajorVer(this.getLastDeviceType().firebasePath)
		val newMinor = firebaseRepository.getUpdateFileMinorVer(this.getLastDeviceType().firebasePath)
		val newMaintenance = firebaseRepository.getUpdateFileMaintenanceVer(this.getLastDeviceType().firebasePath)
		// Records for other addresses are copied as they are, and this address's records are left
		// out. A record already at the latest version sets notFoundDevice to false, and then
		// nothing is written. Example: stored A 1.0.0 with latest 1.0.1 drops that record, appends
		// A 1.0.1 and saves.
		for (item in displayFlagList) {

			if (item.address != deviceAddress) {
				//.Listの作成
				newUpdateDevice.add(item)
			} else if (item.majorVersion == newMajor &&
					item.minorVersion == newMinor &&
					item.maintenanceVersion == newMaintenance
			) {
				notFoundDevice = false // 最新のSWとのVerと一致するSWが表示済み
			}
		}
		// リストにデバイスアドレスが存在しない場合のみリストを更新する、1個もない、もしくは古いバージョンしかない。
		if (notFoundDevice) {
			val newVersion = SharedData.UpdateDisplayDeviceInformation(deviceAddress, newMajor, newMinor, newMaintenance)
			newUpdateDevice.add(newVersion)
			bluetoothRepository.setUpdateDisplayDevice(newUpdateDevice)
		}
	}

	/**
	 * 自動接続をするときのアプリ側のフラグセット
	 *
	 */
	override fun setBluetoothSettingObserver(status: Boolean){
		bluetoothRepository.setBluetoothSettingObserver(status)
	}


	/**
	 * Bluetooth接続中のフラグ設定
	 *
	 */
	override fun setStartFirstConnectionRequest(status : Boolean){
		bluetoothRepository.setStartFirstConnectionRequest(status)

	}


	/**
	 * Bluetoothデバイス接続を行う
	 *
	 * @param address 接続デバイス指定するためのデバイスアドレス
	 * @return Bluetooth接続結果
	 */
	override fun requestBluetoothConnect(address : String) : LiveData<Boolean> {
		// Bluetoothデバイス情報リストから选択されたデバイスのアドレスと一致するものを取り出す
		val device = this.getDeviceName(address)

		//初期接続処理の場合にのみ利用するフラグの書き換えを行う．
		bluetoothRepository.setStartFirstConnectionRequest(false)

		// The device's name selects its ProductData.Device, whose commandType picks the connection
		// path. Only GAIA is handled.
		if (device != null) {
			return when (this.getPearDeviceType(device.name).commandType) {
				ProductData.CommandType.GAIA -> bluetoothRepository.requestGaiaConnect(device)
				// TODO: 他のファームに対応する場合はここに記述する
			}
		}
		// 該当デバイスが見つからない場合は接続失敗を通知する
		val resultWaken: MediatorLiveData<Boolean> = MediatorLiveData()
		// postValue delivers asynchronously. LiveData keeps the latest value, so an observer
		// attached later still receives this false.
		resultWaken.postValue(false)
		return resultWaken
	}

	/**
	 * Bluetoothデバイス接続解除を行う
	 *
	 */
	override fun requestBluetoothDisconnect(){
		bluetoothRepository.requestDisconnect()
	}

	/**
	 * 最後に接続したデバイスアドレスの保存
	 *
	 * @param address 最後に接続したデバイスアドレス
	 */
	override fun setLastDeviceAddress(address: String) {
		// 接続済み端末アドレス保持状態の確認
		this.updateLastDeviceInformation()
		// The old address is pruned before the new one overwrites it.
		bluetoothRepository.setLastDeviceAddress(address)
	}

	/**
	 * 最新のデバイス接続履歴があるか判断する
	 *
	 */
	private fun updateLastDeviceInformation() {
		val address = bluetoothRepository.getLastDeviceAddress()
		// An empty string means no address is stored, so there is nothing to check.
		if (address == "") {
			return
		}
		// Bluetoothデバイス情報リストから選択されたデバイスのアドレスと一致するものを取り出す
		var find = false
		val deviceList = bluetoothRepository.getDeviceList()
		for (device in deviceList) {
			if (device.address == address) {
				find = true
			}
		}
		// The stored address is cleared when no current device has it, so later reads see no last
		// device.
		if (!find) {
			bluetoothRepository.setLastDeviceAddress("")
		}
	}

	/**
	 * デバイスアドレスからデバイス情報を取得
	 *
	 * @param address 接続先のデバイスアドレス
	 * @return 対応するデバイス情報
	 */
	private fun getDeviceName(address: String): BluetoothDevice? {
		// Bluetoothデバイス情報リストから选択されたデバイスのアドレスと一致するものを取り出す
		val deviceList = bluetoothRepository.getDeviceList()
		// The return inside the forEach lambda is a non-local return from getDeviceName, yielding
		// the first device whose address matches.
		deviceList.forEach {
			if (it.address == address) {
				return it
			}
		}
		return null
	}

	/**
	 * First Connect Flagの更新
	 *
	 */
	private fun updateFirstConnectDeviceList(){
		// Collects the stored first-connect addresses that still appear among the target devices.
		// The list is saved back only when at least one address was dropped.
		val storageDeviceList = arrayListOf<String>()
		//実際に接続されたデバイスのリストがFirstConnectDeviceListに存在しなければリストには追加しない．
		//リスト中のデバイスアドレスにペアリングリストに存在しないものがあってtrue, なければfalse
		var deleteAddress : Boolean = false
		val firstConnectDeviceList = bluetoothRepository.getFirstConnectDevice()
		val targetDeviceList = this.getDeviceList()
		for(outItem in firstConnectDeviceList){
			var isExist : Boolean = false
			for(inItem in targetDeviceList){
				if(outItem == inItem.deviceAddress){
					storageDeviceList.add(outItem)
					isExist = true
				}
			}
			if(isExist == false){
				deleteAddress = true
			}
		}
		//Listにに一致しないアドレスがあった場合のみ削除処理を行う．
		if(deleteAddress == true){
			bluetoothRepository.setFirstConnectDevice(storageDeviceList)
		}
	}

	/**
	 * アップデート可能かの確認
	 *
	 */
	private fun checkVersion(Major :Int ,Minor :Int ,Maintenance :Int):Boolean{
		// Compares major, then minor, then maintenance. Example: stored 1.2.9 against latest 1.3.0
		// gives true because 2 < 3. Stored 1.3.0 against 1.3.0 gives false.
		val latestMajor = firebaseRepository.getUpdateFileMajorVer(this.getLastDeviceType().firebasePath)
		val latestMinor = firebaseRepository.getUpdateFileMinorVer(this.getLastDeviceType().firebasePath)
		val latestMaintenance = firebaseRepository.getUpdateFileMaintenanceVer(this.getLastDeviceType().firebasePath)

		if ( Major < latestMajor ){
			return true
		} else if(Major == latestMajor && Minor < latestMinor){
			return true
		} else if (Major == latestMajor && Minor == latestMinor && Maintenance < latestMaintenance){
			return true
		} else {
			return false
		}
	}
}
