/*
 * Defines the contract for firmware update use cases and the status types they report.
 * UpdateStatusInfo holds the current stage, progress and error as mutable fields, so an
 * implementation can change one field and publish the same instance again through the LiveData
 * returned by requestUpdate.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import java.io.File

/**
 * ファームウェアの更新処理に関わるクラスのインターフェース
 */
interface UpdateUseCaseInterface {
    /**
     * 更新のステータス情報
     */
    data class UpdateStatusInfo(
        var status: UpdateStatus = UpdateStatus.NON,
        var progress: Double = 0.0,
        var error: ErrorStatus = ErrorStatus.NON
    )

    /**
     * 更新に関わるステータス
     */
    enum class UpdateStatus() {
        /**
         * NON is the default stage before anything has been reported. The other values mirror the
         * GAIA update stages one to one.
         */
        NON,
        UPLOAD,
        VALIDATION,
        TRANSFER_COMPLETE,
        REBOOT,
        INITIALISATION,
        VERIFICATION,
        COMMIT,
        COMPLETE,
        RECONNECTING,
        ABORT,
        WARNING_FILE_IS_DIFFERENT
    }

    /**
     * 更新に関わるエラーステータス
     */
    enum class ErrorStatus() {
        /**
         * NON means no error and is the default for UpdateStatusInfo.error. An implementation sets
         * one of the values below when something fails.
         */
        NON,
        INITIALISATION_ERROR,
        BATTERY_LOW_ON_DEVICE,
        PACKET_ERROR,
        UPGRADE_PROCESS_ERROR,
        RECONNECTION_ERROR,
        /**
         * UpdateUseCase sets this both when the GAIA repository reports a file error and when the
         * update file download yields no file.
         */
        FILE_ERROR
    }

    /**
     * 更新するファイルのバージョン情報
     *
     * @return ファイルのバージョン情報
     */
    fun getUpdateFileVersion(): String

    /**
     * アップデートが必要かどうか
     *
     * @return アップデートの必要可否
     */
    fun isUpdate(): Boolean

    /**
     * アップデートの更新文言ファイルを取得する（メタ情報）
     *
     * @param path ファイルのアップロード先へのパス
     * @return 更新ファイルのメタ情報
     */
    fun getReleaseNoteFileMetaInformation(path: String): LiveData<File?>

    /**
     * アップデートを実行する
     *
     * @param path ファイルのアップロード先へのパス
     * @return ステータス
     */
    fun requestUpdate(path: String): LiveData<UpdateStatusInfo>

    /**
     * アップデートを中止する
     *
     */
    fun requestUpdateAbort(): Unit

    /**
     * ダウンロードしたファイルの書き込みを行う
     */
    fun requestUpdateWriting(status: Boolean): Unit

    /**
     * アップデートが完了したことを通知する
     *
     */
    fun requestUpdateComplete(): Unit
}
