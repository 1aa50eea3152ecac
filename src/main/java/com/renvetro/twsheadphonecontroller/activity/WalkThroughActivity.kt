/*
 * Shows a paged tutorial made of a ViewPager of images from the view model, a tab indicator, a
 * description text and a Next button. The pager's scroll offset decides which page counts as
 * current, and that index is passed to the view model. The activity observes a page-change
 * LiveData and shows its string resource as the description. When a confirmed-state LiveData emits
 * true, it opens MainActivity and finishes. onCreate binds the layout, then finds the views, then
 * registers the observers.
 */
package com.renvetro.twsheadphonecontroller.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.WalkThroughPageAdapter
import com.renvetro.twsheadphonecontroller.databinding.ActivityWalkThroughBinding
import com.renvetro.twsheadphonecontroller.tool.AppLog
import com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel

/**
 * アプリ起動時のチュートリアルActivity
 */
public class WalkThroughActivity : AppCompatActivity() {

    /**
     * ViewModelへの参照
     */
    private val viewModel: WalkThroughViewModel by lazy {
        // Created lazily on first access; NewInstanceFactory builds WalkThroughViewModel through
        // its no-argument constructor.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(WalkThroughViewModel::class.java)
    }

    /**
     * 現在表示中と判断しているページ位置
     */
    private var currentTag = 0

    /**
     * 説明文表示用テキストビューの参照
     */
    private lateinit var descriptionTextView: TextView

    /**
     * 説明画像表示用のページャーView参照
     */
    private lateinit var viewPager: ViewPager

    /**
     * @see AppCompatActivity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d(TAG, "onCreate")
        val binder = DataBindingUtil.setContentView(
            this,
            R.layout.activity_walk_through
        ) as ActivityWalkThroughBinding

        binder.apply {
            vm = viewModel
            lifecycleOwner = this@WalkThroughActivity
        }

        // Views are looked up before observers are added because the page observer writes the
        // lateinit descriptionTextView.
        initViewComponent()
        initLiveData()
    }

    /**
     * View部品の初期化
     */
    private fun initViewComponent() {
        // 各Viewの参照
        descriptionTextView = findViewById(R.id.walk_through_screen_description_text)
        viewPager = findViewById(R.id.walk_through_screen_view_pager)

        // ViewPager設定
        val fragmentManager = supportFragmentManager
        viewPager.adapter = WalkThroughPageAdapter(fragmentManager,viewModel.getPageImageFileNameList())

        // ページ変更監視設定
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                // nop
            }

            override fun onPageSelected(position: Int) {
                // nop
            }

            // The page counts as changed once it is more than half scrolled: position 2 with
            // offset 0.6 gives tag 3, and with offset 0.4 gives tag 2.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ViewPagerのスクロールオフセットでページ変更を判断
                val tag = position + if (positionOffset > 0.5) 1 else 0

                // 状態の変化したときにLiveDataの変更
                if (currentTag != tag) {
                    // The view model is only updated when the tag changes, not on every scroll
                    // frame.
                    viewModel.setCurrentPage(tag)
                }
                currentTag = tag

                // 画面下に表示されている説明文のアニメーション
                // (ページ変わる時に消す->新しいページになってから表示)
                val alpha = Math.abs(positionOffset - 0.5f) * 2
                // The text fades out and back in across a swipe: offset 0 gives alpha 1, 0.25
                // gives 0.5, 0.5 gives 0 and 0.75 gives 0.5.
                descriptionTextView.alpha = alpha
            }

        })
        // 最初のページへ
        viewModel.setCurrentPage(0)

        // ViewPager下(画面下)のTabLayoutとViewPagerをセット
        val tabLayout = findViewById<TabLayout>(R.id.walk_through_screen_tab_layout)
        // With autoRefresh true, the tabs are rebuilt whenever the pager's adapter data changes.
        tabLayout.setupWithViewPager(viewPager,true)

        // Nextボタン押下のリスナー設定
        val button = findViewById<Button>(R.id.walk_through_next_button)
        // ViewPager clamps currentItem to the last page, so pressing Next there stays put.
        button.setOnClickListener {
            // 現在のページ+1へ
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    /**
     * live data処理の初期化
     */
    private fun initLiveData() {
        // 確認終了通知をViewModelから受け取るとメイン画面へ
        viewModel.getWalkThroughConfirmedState().apply {
            // Earlier observers are removed first so that repeated setup never stacks duplicate
            // handlers.
            removeObservers(this@WalkThroughActivity)
            observe(this@WalkThroughActivity, { result ->
                if (result){
                    val i = Intent(this@WalkThroughActivity, MainActivity::class.java)
                    startActivity(i)
                    // Finishing keeps Back from returning to the tutorial.
                    finish()
                }
            })
        }

        // イメージ変更通知で説明文変更
        viewModel.getChangePageLiveData().apply {
            removeObservers (this@WalkThroughActivity)
            observe(this@WalkThroughActivity, {
                // The LiveData value is a string resource id.
                descriptionTextView.text = getString(it)
            })
        }
    }

    companion object{
        private const val TAG = "WalkThroughActivity"
    }
}
