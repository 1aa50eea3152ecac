/*
 * Checks whether the headset firmware is older than the update file published through the Firebase
 * repository, and runs a firmware update over GAIA. requestUpdate downloads the file from the
 * repository and hands it to GaiaUpdateRepository. The GAIA callbacks are mapped into one shared
 * UpdateStatusInfo, which is posted through a MediatorLiveData. requestUpdateWriting and
 * requestUpdateComplete send the transfer-complete and commit confirmations back to
 * GaiaUpdateRepository, and requestUpdateAbort cancels the update. isUpdate and the update, abort
 * and confirmation calls branch on the command type given at construction, and GAIA is the only
 * type they handle.
 */
package com.renvetro.twsheadphonecontroller.usecase

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.renvetro.twsheadphonecontroller.BuildConfig
import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface
import com.renvetro.twsheadphonecontroller.repository.GaiaControlRepository
import com.renvetro.twsheadphonecontroller.repository.GaiaUpdateRepository
import com.renvetro.twsheadphonecontroller.tool.AppLog
import java.io.File

/**
 * ファームウェアの更新処理に関わるクラス
 */
class UpdateUseCase(val type: ProductData.CommandType) : UpdateUseCaseInterface {
    /**
     * One shared instance that every callback changes in place and posts again, so observers
     * always get the same object holding the latest status, progress and error together. Each
     * requestUpdate starts a fresh one, so nothing of an earlier update carries over.
     */
    var updateStatusInfo = UpdateUseCaseInterface.UpdateStatusInfo()

    /**
     * Built lazily, so the repository is created on first use rather than when the use case is
     * constructed.
     */
    private val firebaseRepository: FirebaseRepositoryInterface by lazy { FirebaseRepository() }
    /**
     * Used only to get the last connected device type, whose firebasePath chooses which update
     * file's version numbers are read.
     */
    private val bluetoothConnectUseCase: BluetoothConnectUseCaseInterface = BluetoothConnectUseCase()

    /**
     * 更新するファイルのバージョン情報
     *
     * @return ファイルのバージョン情報
     */
    override fun getUpdateFileVersion(): String {
        // Joins the three version parts with dots, so major 1, minor 4 and maintenance 2 give
        // "1.4.2". Each part looks up the last device type again.
        return "${firebaseRepository.getUpdateFileMajorVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)}." +
                "${firebaseRepository.getUpdateFileMinorVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)}." +
                "${firebaseRepository.getUpdateFileMaintenanceVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)}"
    }

    /**
     * アップデートが必要かどうか
     *
     * @return アップデートの必要可否
     */
    override fun isUpdate(): Boolean {
        // Stays false unless the GAIA branch finds an older device version or the build is the
        // development flavor.
        var ret = false
        // GAIAの場合
        when (type) {
            ProductData.CommandType.GAIA -> {
                // Reads the current value of the GAIA app version LiveData without observing it.
                // If no version has arrived yet it is null, and it is treated as an empty string.
                val versionLiveData = GaiaControlRepository.getGaiaAPPVersion().value?.version
                val version = versionLiveData ?: ""
                val updateFileMajor = firebaseRepository.getUpdateFileMajorVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
                val updateFileMinor = firebaseRepository.getUpdateFileMinorVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
                val updateFileMaintenance = firebaseRepository.getUpdateFileMaintenanceVer(bluetoothConnectUseCase.getLastDeviceType().firebasePath)
                // With no known device version, no comparison is made and the result depends only
                // on the flavor check below.
                if (version.isNotEmpty()) {
                    // The device version is expected as at least three dot-separated integers:
                    // major, minor and maintenance.
                    val versionSplit = version.split(".")
                    // Compares the parts in order, and a later part only counts when the earlier
                    // ones are equal. Device 1.4.9 against file 1.5.0 gives true (minor 4 < 5).
                    // Device 2.0.0 against 1.5.0 gives false, and equal versions give false.
                    if ((versionSplit[0].toInt() < updateFileMajor) ||
                        ((versionSplit[0].toInt() == updateFileMajor) && (versionSplit[1].toInt() < updateFileMinor)) ||
                        ((versionSplit[0].toInt() == updateFileMajor) && (versionSplit[1].toInt() == updateFileMinor) && (versionSplit[2].toInt() < updateFileMaintenance))
                    ) {
                        ret = true
                    }
                }
                // Logged at error level whatever the result, with the device version and all three
                // file version parts.
                AppLog.e(
                    "UpdateUseCase",
                    "versionLiveData:" + version + "/major:" + updateFileMajor + "/minor:" + updateFileMinor + "/maintenance:" + updateFileMaintenance
                )
            }
            else -> Unit
        }

        // ビルドフレーバーがdevelopの場合はDFU可能
        if (BuildConfig.FLAVOR == "development") {
            // The development flavor always allows the update, overriding the version comparison.
            ret = true
        }
        return ret
    }

    /**
     * アップデートの更新文言ファイルを取得する。（メタ情報）
     *
     * @param path ファイルのアップロード先へのパス
     * @return 更新ファイルのメタ情報
     */
    override fun getReleaseNoteFileMetaInformation(path: String): LiveData<File?> {
        // Passes the repository's LiveData straight through, without touching the update status.
        return firebaseRepository.getReleaseNoteFileMetaInformation(path)
    }

    /**
     * アップデートを実行する
     *
     * @param path ファイルのアップロード先へのパス
     * @return ステータス
     */
    override fun requestUpdate(path: String): LiveData<UpdateUseCaseInterface.UpdateStatusInfo> {
        // This when is an expression, so it must cover every command type, and adding a type to
        // ProductData.CommandType requires a branch here.
        return when (type) {
            ProductData.CommandType.GAIA -> requestUpdateByGaia(path)
        }
    }

    /**
     * アップデートを中止する
     *
     */
    override fun requestUpdateAbort() {
        when (type) {
            ProductData.CommandType.GAIA -> requestUpdateAbortByGaia()
        }
    }

    /**
     * Xapデータを書き込んだことを通知する
     *
     */
    override fun requestUpdateWriting(status: Boolean) {
        when (type) {
            // Sends the TRANSFER_COMPLETE confirmation and passes the caller's flag as its answer.
            ProductData.CommandType.GAIA -> GaiaUpdateRepository.requestUpdateConfirm(
                GaiaUpdateRepository.GaiaUpdateConfirmation.TRANSFER_COMPLETE, status
            )
        }
    }

    /**
     * アップデートが完了したことを通知する
     *
     */
    override fun requestUpdateComplete() {
        when (type) {
            // Sends the COMMIT confirmation, always answering true.
            ProductData.CommandType.GAIA -> GaiaUpdateRepository.requestUpdateConfirm(
                GaiaUpdateRepository.GaiaUpdateConfirmation.COMMIT, true
            )
        }
    }

    /**
     * GAIAでのアップデートを実行する
     *
     * @param path ファイルのアップロード先へのパス
     * @return ステータス
     */
    private fun requestUpdateByGaia(path: String): LiveData<UpdateUseCaseInterface.UpdateStatusInfo> {
        // Returned to the caller. As a MediatorLiveData it runs its source observer below only
        // while it has an active observer.
        val data = MediatorLiveData<UpdateUseCaseInterface.UpdateStatusInfo>()
        // Replaces the shared status object so that status, progress and error from an earlier
        // update start over at their defaults.
        updateStatusInfo = UpdateUseCaseInterface.UpdateStatusInfo()
        // The download result drives the update: a file starts the GAIA transfer, and a missing
        // file reports an error.
        data.addSource(
            firebaseRepository.getDownloadUpdateFile(path),
            object : Observer<File?> {
                override fun onChanged(file: File?) {
                    // A downloaded file is handed to GaiaUpdateRepository together with callbacks
                    // that update the shared status object.
                    if (file != null) {
                        // ステータス変化のコールバック処理
                        GaiaUpdateRepository.requestUpdate(
                            object : GaiaUpdateRepository.UpgradeStatusCallback {
                                // ステータス変化時
                                override fun changeStatus(status: GaiaUpdateRepository.GaiaUpdateStatus) {
                                    Log.e("UpdateUseCase", "changeStatus:" + status)
                                    updateStatusInfo.status = convertUpdateStatusByGaia(status)
                                    // postValue can be called from any thread. If several posts
                                    // arrive before the main thread dispatches, observers get only
                                    // the last one. Because every post is the same object, that
                                    // one still carries all the latest fields.
                                    data.postValue(updateStatusInfo)
                                }

                                // 進捗変化したとき
                                override fun publishProgress(progress: Double) {
                                    Log.e("UpdateUseCase", "publishProgress:" + progress)
                                    // Stores the progress value exactly as the GAIA repository
                                    // reports it.
                                    updateStatusInfo.progress = progress
                                    data.postValue(updateStatusInfo)
                                }

                                // エラー発生時
                                override fun changeError(status: GaiaUpdateRepository.ErrorStatus) {
                                    Log.e("UpdateUseCase", "changeError:" + status)
                                    // Only the error field changes, so observers see the error
                                    // alongside the last reported status and progress.
                                    updateStatusInfo.error = convertUpdateErrorByGaia(status)
                                    data.postValue(updateStatusInfo)
                                }
                            },
                            file
                        )
                    } else {
                        // A null download means the GAIA update is never started, and FILE_ERROR
                        // is reported instead.
                        updateStatusInfo.error = UpdateUseCaseInterface.ErrorStatus.FILE_ERROR
                        data.postValue(updateStatusInfo)
                    }
                }
            })

        return data
    }

    /**
     * GAIAでのアップデートを中止する
     *
     */
    private fun requestUpdateAbortByGaia() {
        // Delegates directly and does not change the shared status object; any ABORT status
        // arrives through the changeStatus callback.
        GaiaUpdateRepository.requestUpdateAbort()
    }

    /**
     * GAIAのアップデートステータスを変換する
     * @param type アップデートステータス
     */
    internal fun convertUpdateStatusByGaia(type: GaiaUpdateRepository.GaiaUpdateStatus): UpdateUseCaseInterface.UpdateStatus {
        Log.e("UpdateUseCase", "matchTypeToConfirmation type:" + type)
        // Maps each GAIA status one to one onto the value with the same name. NON has no GAIA
        // counterpart, so this never produces it. The when is exhaustive, so a new GAIA status
        // will not compile until it is mapped here.
        return when (type) {
            GaiaUpdateRepository.GaiaUpdateStatus.UPLOAD -> UpdateUseCaseInterface.UpdateStatus.UPLOAD
            GaiaUpdateRepository.GaiaUpdateStatus.VALIDATION -> UpdateUseCaseInterface.UpdateStatus.VALIDATION
            GaiaUpdateRepository.GaiaUpdateStatus.TRANSFER_COMPLETE -> UpdateUseCaseInterface.UpdateStatus.TRANSFER_COMPLETE
            GaiaUpdateRepository.GaiaUpdateStatus.INITIALISATION -> UpdateUseCaseInterface.UpdateStatus.INITIALISATION
            GaiaUpdateRepository.GaiaUpdateStatus.REBOOT -> UpdateUseCaseInterface.UpdateStatus.REBOOT
            GaiaUpdateRepository.GaiaUpdateStatus.COMMIT -> UpdateUseCaseInterface.UpdateStatus.COMMIT
            GaiaUpdateRepository.GaiaUpdateStatus.VERIFICATION -> UpdateUseCaseInterface.UpdateStatus.VERIFICATION
            GaiaUpdateRepository.GaiaUpdateStatus.COMPLETE -> UpdateUseCaseInterface.UpdateStatus.COMPLETE
            GaiaUpdateRepository.GaiaUpdateStatus.RECONNECTING -> UpdateUseCaseInterface.UpdateStatus.RECONNECTING
            GaiaUpdateRepository.GaiaUpdateStatus.ABORT -> UpdateUseCaseInterface.UpdateStatus.ABORT
            GaiaUpdateRepository.GaiaUpdateStatus.WARNING_FILE_IS_DIFFERENT -> UpdateUseCaseInterface.UpdateStatus.WARNING_FILE_IS_DIFFERENT
        }
    }

    /**
     * GAIAのアップデートエラーを変換する
     * @param type エラーステータス
     */
    internal fun convertUpdateErrorByGaia(type: GaiaUpdateRepository.ErrorStatus): UpdateUseCaseInterface.ErrorStatus {
        Log.e("UpdateUseCase", "matchTypeToConfirmation type:" + type)
        // Maps the GAIA error values one to one. GAIA_INITIALISATION_ERROR becomes
        // INITIALISATION_ERROR, and NON is never produced here.
        return when (type) {
            GaiaUpdateRepository.ErrorStatus.GAIA_INITIALISATION_ERROR -> UpdateUseCaseInterface.ErrorStatus.INITIALISATION_ERROR
            GaiaUpdateRepository.ErrorStatus.BATTERY_LOW_ON_DEVICE -> UpdateUseCaseInterface.ErrorStatus.BATTERY_LOW_ON_DEVICE
            GaiaUpdateRepository.ErrorStatus.PACKET_ERROR -> UpdateUseCaseInterface.ErrorStatus.PACKET_ERROR
            GaiaUpdateRepository.ErrorStatus.UPGRADE_PROCESS_ERROR -> UpdateUseCaseInterface.ErrorStatus.UPGRADE_PROCESS_ERROR
            GaiaUpdateRepository.ErrorStatus.RECONNECTION_ERROR -> UpdateUseCaseInterface.ErrorStatus.RECONNECTION_ERROR
            GaiaUpdateRepository.ErrorStatus.FILE_ERROR -> UpdateUseCaseInterface.ErrorStatus.FILE_ERROR
        }
    }
}
