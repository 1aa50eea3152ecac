/*
 * Runs the firmware update screen. On view creation it asks the view model to start the update.
 * The view model reports each stage back through the dialog callback that is installed when the
 * lazy view model is first built. Each reported type leads to a dialog, a completion notification
 * or navigation back, and confirming a dialog sends the next request to the view model. Stopping
 * the screen requests an abort, and the back key does nothing. isUpdateComplete, set on
 * completion, keeps a later interruption report from leaving the screen.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerUpdateProcessingBinding
import com.renvetro.twsheadphonecontroller.tool.NotificationControl
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel

/**
 * 本体ファームウェア更新のため各処理を呼び出すクラス
 *
 */
class BluetoothControllerUpdateProcessingFragment : Fragment(), OnBackPressHandler {
    /**
     * Set to true only in the UPDATE_COMPLETED branch and never reset in this instance;
     * INTERRUPTION reads it so that an interruption reported after completion keeps the user on
     * this screen.
     */
    private var isUpdateComplete = false

    /**
     * 更新のダイアログを表示
     */
    private val updateDialogInterface: BluetoothControllerUpdateProcessingViewModel.UpdateDialogInterface = object :
        BluetoothControllerUpdateProcessingViewModel.UpdateDialogInterface {

        // Maps each type the view model reports to a UI action; any type not listed here falls
        // through to the empty else branch and is ignored.
        override fun showUpdateDialog(type: BluetoothControllerUpdateProcessingViewModel.UpdateDialogType) {

            when (type) {
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.START_WRITING -> {
                    //'アップデートファイルの転送が完了しました。
                    // ファームウェアの更新を開始しますか？'のダイアログ
                    showUpdateConfirmationDialog()
                }

                // Shows no dialog: it clears the first-connection request, posts a notification
                // built from the last device name and the update file version, tells the view
                // model the update is complete, and only then sets the flag.
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.UPDATE_COMPLETED -> {
                    // ファームウェアの更新完了
                    viewModel.clearStartFirstConnectionRequest()
                    // 更新完了の通知を表示
                    NotificationControl.show(viewModel.getLastDeviceName(), viewModel.getUpdateFileVersion())
                    viewModel.requestUpdateComplete()
                    isUpdateComplete = true
                }
                // If an interruption arrives before completion, the previous screen is restored;
                // after completion it is ignored.
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.INTERRUPTION -> {
                    // 更新完了前に中断された場合は前の画面に戻る
                    if (!isUpdateComplete) findNavController().popBackStack()
                }
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.LOW_BATTERY_ERROR -> {
                    //'低バッテリーエラー'のダイアログを表示
                    showUpdateErrorDialog(R.string.UpdateProgresViewController_AlertBatteryLow_Message)
                }
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.FILE_RELATION_ERROR -> {
                    //'ファイルエラー'のダイアログを表示
                    showUpdateErrorDialog(R.string.UpdateProgresViewController_UpdateFileReadFailure)
                }
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.OTHER_ERROR -> {
                    //'その他エラー'のダイアログを表示
                    showUpdateErrorDialog(R.string.UpdateProgresViewController_UpdateFailure)
                }
                BluetoothControllerUpdateProcessingViewModel.UpdateDialogType.SUSPENSION -> {
                    //'ファームウェアの更新を中断しますか？'のダイアログ
                    showUpdateSuspensionDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Built on first access, which is binding.vm in onCreateView. The provider is scoped to this
     * fragment, so it can hand back an existing view model instance, and apply then points its
     * lifecycle and callback at the current fragment. NewInstanceFactory needs a no-argument
     * constructor.
     */
    private val viewModel: BluetoothControllerUpdateProcessingViewModel by lazy {
        (ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BluetoothControllerUpdateProcessingViewModel::class.java
        )).apply {
            // 画面情報を設定
            this.lifecycle = this@BluetoothControllerUpdateProcessingFragment
            // updateDialogInterface is declared above this property, so it is already initialized
            // when this block first runs.
            this.callback = updateDialogInterface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentBluetoothControllerUpdateProcessingBinding>(
            inflater,
            R.layout.fragment_bluetooth_controller_update_processing,
            container,
            false
        )
        binding.vm = viewModel
        // Needed so LiveData bound in the layout refreshes while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Sets up the toolbar and then starts the update, so every new view of this fragment issues a
     * fresh requestUpdate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面の初期化
        val color = this.activity?.getColor(R.color.color_text)

        val toolbar = view.findViewById<Toolbar>(R.id.bluetooth_controller_update_processing_toolbar)
        toolbar.title = getString(R.string.UpdateViewController_Title)
        // The !! throws if getActivity() returns null; the fragment is attached to its activity
        // during onViewCreated.
        toolbar.setTitleTextColor(color!!)
        toolbar.setNavigationIcon(R.drawable.ic_transmission)

        //ファームウェアの更新開始
        viewModel.requestUpdate()
    }

    // 画面が停止したら更新を中断する
    override fun onStop() {
        super.onStop()
        // Any stop, such as the app going to the background or this screen being left after an
        // error, requests an abort.
        viewModel.requestUpdateAbort()
    }

    /**
     * Consumes the back key with no effect, so the screen is left only through the dialogs or an
     * interruption.
     */
    override fun onBackPressed() {
        // 更新処理中にBackキーを押下されても何もしない
        return
    }

    /**
     * show "ファームウェアの更新を開始しますか？"
     */
    private fun showUpdateConfirmationDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.baseDialogStyle)
        builder
            .setMessage(getString(R.string.UpdateProgresViewController_AlertFinalize_Message))
            .setPositiveButton(getString(R.string.OK)) { di: DialogInterface, _ ->
                di.dismiss()
                // Writing starts only after this confirmation; the dialog cannot be cancelled, so
                // OK is the only way out.
                viewModel.requestUpdateWriting()
            }
            .setCancelable(false)
        builder.show()
    }

    /**
     * show "ファームウェアの更新を中断しますか？"
     */
    private fun showUpdateSuspensionDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.baseDialogStyle)
        builder
            .setMessage(getString(R.string.UpdateProgresViewController_UpdateAbortVerification))
            .setPositiveButton(getString(R.string.OK)) { di: DialogInterface, _ ->
                di.dismiss()
                // OK aborts the update; Cancel only closes the dialog and leaves the update
                // running.
                viewModel.requestUpdateAbort()
            }
            .setNegativeButton(getString(R.string.Cancel)) { di: DialogInterface, _ ->
                di.dismiss()
            }
            .setCancelable(false)
        builder.show()
    }

    /**
     * show "ファームウェアの更新が完了しました"
     */
    private fun showUpdateCompletedDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.baseDialogStyle)
        builder
            .setMessage(R.string.UpdateProgresViewController_State_Success)
            .setPositiveButton(getString(R.string.OK)) { di: DialogInterface, _ ->
                di.dismiss()
                viewModel.requestUpdateComplete()
            }
            .setCancelable(false)
        builder.show()
    }

    /**
     * show エラーダイアログ
     */
    private fun showUpdateErrorDialog(messageId: Int) {
        val builder = AlertDialog.Builder(requireContext(), R.style.baseDialogStyle)
        builder
            .setMessage(getString(messageId))
            .setPositiveButton(getString(R.string.OK)) { di: DialogInterface, _ ->
                di.dismiss()
                // Returning to the previous screen stops this fragment, which in turn triggers
                // requestUpdateAbort in onStop.
                findNavController().popBackStack()
            }
            .setCancelable(false)
        builder.show()
    }
}
