/*
 * Shows a six-band equalizer screen whose grid is sized at runtime and kept in sync with a view
 * model. onCreateView binds the layout to the view model and the preset list adapter.
 * onViewCreated sets up the toolbar, waits for a global layout to measure the views, then builds
 * an EqualizerManager from computed pixel positions. Preset values from the view model pass
 * through convertEqData into row indices for the manager. Point moves reported back by the manager
 * pass through convertEqDataForSend before reaching the view model, and picking a list preset or
 * touching the curve area also sends view model requests.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.BaseAdapter
import com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerEqualizerBinding
import com.renvetro.twsheadphonecontroller.tool.EqualizerFollowControllerView
import com.renvetro.twsheadphonecontroller.tool.EqualizerManager
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel

class BluetoothControllerEqualizerFragment : Fragment() {

    /**
     * Created on first access, either from onCreateView or from a list selection, and scoped to
     * this fragment; NewInstanceFactory needs the view model class to have a no-argument
     * constructor.
     */
    private val viewModel: BluetoothControllerEqualizerViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BluetoothControllerEqualizerViewModel::class.java)
    }
    /**
     * Built together with the fragment, before any view exists; its listener reaches viewModel
     * only when an item is picked, so the lazy view model is not forced during construction.
     */
    private val mAdapter: InputSelectAdapter = InputSelectAdapter().apply {
        itemSelectedListener = (object : BaseAdapter.OnItemSelectedListener<String> {
            override fun onItemSelected(position: Int, item: String) {
                item?.let {
                    viewModel.requestEqPreset(it)
                }
            }

            override fun onClearItemSelected(position: Int) {

            }
        })
    }
    /**
     * Stays null until the global layout listener has measured the views, so the preset observer
     * uses a safe call and skips drawing before then.
     */
    private var equalizerManager: EqualizerManager? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<FragmentBluetoothControllerEqualizerBinding>(inflater, R.layout.fragment_bluetooth_controller_equalizer, container, false)
        binding.vm = viewModel
        // Lets the binding observe the view model's LiveData along the fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.adapter = mAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorText = activity?.getColor(R.color.color_text)
        view.findViewById<Toolbar>(R.id.equalizer_setting_toolbar).apply {
            title = getString(R.string.EQViewController_Title)
            setTitleTextColor(colorText!!)
            setNavigationIcon(R.drawable.ic_return)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Kept in a field so the mode observer can scroll the preset list to the selected mode.
        recyclerView = view.findViewById(R.id.equalizer_setting_eq_preset_recycler_view)

        // point_view6のレイアウトが完了してから各viewのレイアウトを行う
        val lastDrawing = view.findViewById<View>(R.id.point_view6)
        // Sizes depend on measured bounds, which are only known after layout. Until then,
        // equalizerManager is null or the old view's; the preset held then is drawn once it is built.
        lastDrawing.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 各viewを変数に格納
                val toolbar = view.findViewById<Toolbar>(R.id.equalizer_setting_toolbar)
                val constraintLayout = view.findViewById<ConstraintLayout>(R.id.view)
                val topTextAreaView = view.findViewById<View>(R.id.top_text_area_view)
                val underTextAreaView = view.findViewById<View>(R.id.under_text_area_view)
                val backgroundView = view.findViewById<View>(R.id.background_view)
                val lineSideView = view.findViewById<View>(R.id.side_view)
                val lineViewArray = arrayOf(
                    view.findViewById<View>(R.id.vertical_view1),
                    view.findViewById<View>(R.id.vertical_view2),
                    view.findViewById<View>(R.id.vertical_view3),
                    view.findViewById<View>(R.id.vertical_view4),
                    view.findViewById<View>(R.id.vertical_view5),
                    view.findViewById<View>(R.id.vertical_view6)
                )
                val lineViewList = lineViewArray.toMutableList()
                val pointViewArray = arrayOf(
                    view.findViewById<View>(R.id.point_view1),
                    view.findViewById<View>(R.id.point_view2),
                    view.findViewById<View>(R.id.point_view3),
                    view.findViewById<View>(R.id.point_view4),
                    view.findViewById<View>(R.id.point_view5),
                    view.findViewById<View>(R.id.point_view6)
                )
                val pointViewList = pointViewArray.toMutableList()
                // レイアウト変更前にポイントviewを無効にする
                for (pointView in pointViewList) {
                    pointView.isEnabled = false
                }

                // 各viewの位置やサイズを設定
                val widthDivisor = 4
                // With widthDivisor 4 the edge offset is one eighth of the layout width; for a
                // 1080 px layout it is 135, so marginRight is 945 and viewWidth is 810.
                val offsetWidth = (constraintLayout.right - constraintLayout.left) / widthDivisor / 2 // 端のオフセットに使用
                val marginRight = constraintLayout.right - offsetWidth
                val underAreaTop = constraintLayout.bottom - (underTextAreaView.bottom - underTextAreaView.top)
                val viewHeightTop = underAreaTop - toolbar.bottom
                // One tenth of the layout height above the lower text area is held back from the
                // grid; together with the rounding remainder below, it becomes the top text area
                // height.
                val viewMargin = (constraintLayout.bottom - constraintLayout.top - (underTextAreaView.bottom - underTextAreaView.top)) / 10
                val viewHeightTmp = viewHeightTop - viewMargin
                // Example: viewHeightTmp 1000 gives 1000 - 1000 % 12 = 996, so each of the 12 row
                // steps is exactly 83 px and the 4 px left over moves into topTextAreaHeight.
                val viewHeight = viewHeightTmp - viewHeightTmp % BAND_SETTING_VALUE // EqualizerManagerのcanvasの高さは12で割り切れるように、余りをviewMarginに加える
                val topTextAreaHeight = viewHeightTop - viewHeight
                val viewWidth = marginRight - offsetWidth
                val pointViewWidth = pointViewList[0].right - pointViewList[0].left
                val lineViewWidth = lineViewList[0].right - lineViewList[0].left
                // Three quarters of the width are split into BAND_VALUE - 1 = 5 gaps; at 1080 px
                // the gap is 162, which places the six lines at 135, 297, ... 945, so the outer
                // lines sit on the edge offsets.
                val offsetLineHorizontal = (constraintLayout.right - constraintLayout.left) / widthDivisor * 3 / (BAND_VALUE - 1)

                val backgroundLayout = backgroundView.layoutParams as ViewGroup.MarginLayoutParams
                backgroundLayout.height = viewHeight
                backgroundLayout.width = viewWidth
                backgroundLayout.setMargins(offsetWidth, 0, 0, 0)
                backgroundView.layoutParams = backgroundLayout

                val topTextAreaLayout = topTextAreaView.layoutParams as ViewGroup.MarginLayoutParams
                topTextAreaLayout.height = topTextAreaHeight
                topTextAreaView.layoutParams = topTextAreaLayout

                val lineSideLayout = lineSideView.layoutParams as ViewGroup.MarginLayoutParams
                // Puts the horizontal line at half the grid height, which is yList[6], the row
                // that convertEqData assigns to a value of 0.
                lineSideLayout.setMargins(0, viewHeight / 2 + topTextAreaHeight, 0, 0)
                lineSideView.layoutParams = lineSideLayout

                var lineOffset = 0
                val xList: MutableList<Int> = ArrayList()
                // Each vertical line is centred on its x by subtracting half its width, while
                // xList keeps the left edge that centres a point view of pointViewWidth on the
                // same x.
                for (lineView in lineViewList) {
                    val lineViewLayout = lineView.layoutParams as ViewGroup.MarginLayoutParams
                    lineViewLayout.height = viewHeight
                    val offset = offsetWidth + offsetLineHorizontal * lineOffset
                    lineViewLayout.setMargins(offset - lineViewWidth / 2, topTextAreaHeight, 0, 0)
                    lineView.layoutParams = lineViewLayout
                    xList.add(offset - pointViewWidth / 2)
                    lineOffset++
                }
                val yList: MutableList<Int> = ArrayList()
                val lineHeight = viewHeight / BAND_SETTING_VALUE
                // 0..12 inclusive gives 13 rows, one for each row index convertEqData can return;
                // row 0 is the top of the grid and row 12 its bottom.
                for (i in 0..BAND_VALUE * 2) {
                    yList.add(lineHeight * i + topTextAreaHeight)
                }

                val lineXList: MutableList<Int> = ArrayList() // EqualizerManagerのcanvasに使用(lineViewのx位置)
                // Seven boundaries lying halfway between neighbouring lines, starting half a gap
                // left of the first; at 1080 px they are 54, 216, ... 1026, so each band owns a
                // column one gap wide.
                val lineXStart = offsetWidth - offsetLineHorizontal / 2
                lineXList.add(lineXStart)
                for (i in 1..BAND_VALUE) {
                    lineXList.add(offsetLineHorizontal * i + lineXStart)
                }

                val canvasOffset = IntArray(2)
                // Only the y part, canvasOffset[1], is handed to EqualizerManager.
                constraintLayout.getLocationOnScreen(canvasOffset) // canvasの画面上の位置を取得
                val equalizerListener = object : EqualizerManager.EqualizerListener {
                    override fun onTouchEqArea() {
                        // EQエリアのタッチでユーザー設定のEQプリセットを要求する
                        viewModel.requestUserEqPreset(this@BluetoothControllerEqualizerFragment)
                    }

                    override fun changePoint(pointList: MutableList<Int>) {
                        // ポイント変更時にEQ値の送信をする
                        viewModel.requestEq(convertEqDataForSend(pointList))
                    }

                }
                val equalizerView = view.findViewById<EqualizerFollowControllerView>(R.id.eq_custom_view)
                // A new manager is built each time this listener runs, replacing any earlier one
                // held in the field.
                equalizerManager = EqualizerManager(equalizerListener, equalizerView, pointViewList, yList, xList, lineXList, canvasOffset[1])
                viewModel.getEqPresetPointLiveData().value?.let { equalizerManager?.setPreset(convertEqData(it)) }
                // Removed after the first run because the layout param changes above cause another
                // layout pass, which would otherwise rebuild the manager again.
                lastDrawing?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // モード監視
        viewModel.getInputModeLiveData(this).apply {
            // The owner here is the fragment rather than its view, so when onViewCreated runs
            // again for a recreated view, an observer from the earlier view would still be
            // registered; clearing first keeps a single observer.
            removeObservers(this@BluetoothControllerEqualizerFragment)
            observe(this@BluetoothControllerEqualizerFragment, object : Observer<Int> {
                override fun onChanged(mode: Int) {
                    // The mode value serves directly as the adapter position for both the
                    // selection and the scroll, and setEqDrawingCompleted is called only after the
                    // list has been updated.
                    mAdapter.updateSelectItem(mode)
                    recyclerView?.scrollToPosition(mode)
                    viewModel.setEqDrawingCompleted()
                }
            })
        }

        // EQViewのEQを切り替える
        viewModel.getEqPresetPointLiveData().run {
            removeObservers(this@BluetoothControllerEqualizerFragment)
            observe(this@BluetoothControllerEqualizerFragment, object : Observer<List<Int>> {
                override fun onChanged(eqPointList: List<Int>) {
                    equalizerManager?.setPreset(convertEqData(eqPointList))
                }
            })
        }
    }

    // EQ表示を切り替える時にデータを変換するメソッド
    private fun convertEqData(eqPointList: List<Int>): MutableList<Int> {
        // Device values are read as signed bytes: 0 maps to centre row 6, 1..6 to rows 5..0 above
        // it, and 250..255, that is -6..-1, to rows 12..7 below it; anything else falls back to
        // the centre. Example: 3 gives row 3 and 253 gives 256 - 253 + 6 = 9.
        val list: MutableList<Int> = ArrayList()
        for (data in eqPointList) {
            if (data == 0) list.add(EQ_POINT_CENTER_VALUE)
            else if (data <= BAND_VALUE) list.add(EQ_POINT_CENTER_VALUE - data)
            else if (250 <= data && data <= 255) list.add(256 - data + EQ_POINT_CENTER_VALUE)
            else list.add(EQ_POINT_CENTER_VALUE)
        }
        return list
    }

    // EQViewのポイント値を送信用のEQ値に変換するメソッド
    fun convertEqDataForSend(eqPointList: List<Int>): List<Int> {
        // Reverses convertEqData for rows 0..12: row 6 sends 0, rows above it send positive steps
        // and rows below send the two's complement byte. Example: row 2 sends 6 - 2 = 4 and row 9
        // sends 256 - 3 = 253, which convertEqData turns back into row 9.
        val list: MutableList<Int> = ArrayList()
        for (data in eqPointList) {
            if (data == EQ_POINT_CENTER_VALUE) list.add(0)
            else if (data <= EQ_POINT_CENTER_VALUE) list.add(EQ_POINT_CENTER_VALUE - data)
            else if (data >= EQ_POINT_CENTER_VALUE) list.add(256 - (data - EQ_POINT_CENTER_VALUE))
        }
        return list
    }

    companion object {
        /**
         * Index of the zero row in the 13-row grid, with six steps of boost above it and six of
         * cut below.
         */
        private const val EQ_POINT_CENTER_VALUE = 6
        /**
         * Number of bands, matching the six vertical lines and six point views, and also the
         * largest step either way from the centre.
         */
        private const val BAND_VALUE = 6
        private const val BAND_SETTING_VALUE = BAND_VALUE * 2 // 6 * 2 = 12
    }
}
