/*
 * Reports whether the Alexa app is installed and whether the headset is linked to Alexa, and
 * starts a link request, all for the command type given at construction. The install check asks
 * the package manager for a launch intent. The link state comes from GaiaControlRepository's
 * Alexa-link LiveData, either as a one-off snapshot or mapped into AlexaLinkInformation through a
 * MediatorLiveData. Each `when` on `type` handles only GAIA.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.controller.gaia.GaiaCommand
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository

/**
 * Alexaの設定で使用する UseCase() を定義する。
 *
 * @property type プロダクトデータのコマンド種別
 */
class AlexaSettingUseCase(val type: ProductData.CommandType) : AlexaSettingUseCaseInterface {

	companion object {
		private const val AlEXA_PACKAGE_NAME = "com.amazon.dee.app"
	}

	/**
	 * Alexaアプリの導入が完了しているかを返す。
	 *
	 * @return Boolean 導入状態を表すフラグ
	 */
	override fun isAlexaInstallationComplete(): Boolean {
		// getLaunchIntentForPackage returns null when the package is absent or has no launcher
		// activity, so only a launchable app counts as installed.
		val alexaApp = ExpansionApplication.instance.packageManager
			.getLaunchIntentForPackage(AlEXA_PACKAGE_NAME)
		return alexaApp != null
	}

	/**
	 * Alexaとデバイスとのリンク状態を返す。
	 *
	 * @return Boolean 連携状態
	 */
	override fun isAlexaLinkComplete(): Boolean {
		// Reads the current value without observing it, so before the repository has posted
		// anything this is null and the result is false.
		val alexaLinkInformation: GaiaCommand.GaiaAlexaLinkInformation? = GaiaControlRepository.getAlexaLinkLiveData().value
		return alexaLinkInformation?.isAlexaLink ?: false
	}

	/**
	 * Alexaとのリンク情報を返す。
	 *
	 * @return LiveData<AlexaSettingUseCaseInterface.AlexaLinkInformation>
	 */
	override fun getAlexaLinkInformation()
		: LiveData<AlexaSettingUseCaseInterface.AlexaLinkInformation> {
		// Each call builds a new mediator on the same repository source. Values are forwarded only
		// while the mediator has an active observer.
		val observer
			: MediatorLiveData<AlexaSettingUseCaseInterface.AlexaLinkInformation>
			= MediatorLiveData()
		when (this.type) {
			ProductData.CommandType.GAIA -> {
				observer.addSource(GaiaControlRepository.getAlexaLinkLiveData()) {
					// Alexaリンク情報を変換して通知する
					observer.postValue(AlexaSettingUseCaseInterface.AlexaLinkInformation(it.isAlexaLink))
				}
			}
			// TODO: 他のファームに対応する場合はここに記述する
		}
		return observer
	}

	/**
	 * Alexaとデバイスをリンクする。
	 *
	 * @return LiveData<Boolean> リンク完了結果
	 */
	override fun requestAlexaLink(): LiveData<Boolean> {
		return when (this.type) {
			ProductData.CommandType.GAIA -> this.requestAlexaLinkByGaia()
			// TODO: 他のファームに対応する場合はここに記述する
		}
	}

	/**
	 * GAIAアーキテクチャによるAlexaリンク処理
	 *
	 * @return LiveData Alexaとの連携完了
	 */
	private fun requestAlexaLinkByGaia(): LiveData<Boolean> {
		val resultWaken: MediatorLiveData<Boolean> = MediatorLiveData()
		val observer: LiveData<Boolean> = GaiaControlRepository.requestGetAlexaLink()
		// Removing the source on its first emission forwards exactly one result. Without this,
		// every later value from the repository's request LiveData would be reposted to the
		// caller.
		resultWaken.addSource(observer) {
			resultWaken.removeSource(observer)
			resultWaken.postValue(it)
		}
		return resultWaken
	}
}
