package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

/**
 * Alexaの設定で使用する UseCase()IFを定義する。
 */
interface AlexaSettingUseCaseInterface {

	/**
	 * The default of false means an instance built without arguments reads as not linked.
	 */
	data class AlexaLinkInformation(val value: Boolean = false)

	/**
	 * Alexaアプリの導入が完了しているかを返す。
	 *
	 * @return Boolean 導入状態を表すフラグ
	 */
	fun isAlexaInstallationComplete(): Boolean

	/**
	 * Alexaとデバイスとのリンク状態を返す。
	 *
	 * @return Boolean 連携状態
	 */
	fun isAlexaLinkComplete(): Boolean

	/**
	 * Alexaとのリンク情報を返す。
	 *
	 * @return LiveData<AlexaSettingUseCaseInterface.AlexaLinkInformation>
	 */
	fun getAlexaLinkInformation(): LiveData<AlexaLinkInformation>

	/**
	 * Alexaとデバイスをリンクする。
	 *
	 * @return LiveData<Boolean> リンク完了結果
	 */
	fun requestAlexaLink(): LiveData<Boolean>
}
