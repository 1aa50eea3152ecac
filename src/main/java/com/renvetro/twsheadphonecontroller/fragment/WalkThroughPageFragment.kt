/*
 * Shows one walkthrough page by loading an app asset into a WebView. newInstance stores the asset
 * path in the arguments, and onCreate reads it back. On each resume the asset is loaded again and
 * the view stays hidden until loading finishes; onPause hides it once more.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvetro.twsheadphonecontroller.R

/**
 *  画像内部の遷移を行うクラス
 */
class WalkThroughPageFragment : Fragment() {

    private var imageDestination: String = ""
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default value gives an empty path when the argument is missing.
            imageDestination = it.getString(WALK_THROUGH_IMAGE_RESOURCES_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //レイアウトの変数取得
        val rootView = inflater.inflate(R.layout.fragment_walk_through_page, container, false)

        // UIコンポーネントの引用
        webView = rootView.findViewById(R.id.fragment_walk_through_page_image)

        // Stays hidden until onPageFinished, so a partly loaded page is never shown.
        webView.visibility = View.INVISIBLE

        return rootView
    }

    override fun onResume() {
        super.onResume()

        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)
        // With overview mode and a wide viewport, the smallest initial scale lets the page start
        // zoomed out to fit the view width.
        webView.setInitialScale(1)

        webView.loadUrl("file:///android_asset/" + imageDestination)

        // A new client is set on every resume; its onPageFinished shows the view again.
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

            override fun onPageFinished(view: WebView, url: String) {
                webView.visibility = View.VISIBLE
            }
        })
    }

    override fun onPause() {
        super.onPause()
        webView.visibility = View.INVISIBLE
    }

    companion object {
        // 表示する画像の引数キー
        private const val WALK_THROUGH_IMAGE_RESOURCES_ID = "image"

        // 画像のリソース
        fun newInstance(imageDestination: String): WalkThroughPageFragment {
            // Arguments survive fragment recreation, whereas constructor parameters would be lost.
            val fragment = WalkThroughPageFragment()
            val args = bundleOf(WALK_THROUGH_IMAGE_RESOURCES_ID to imageDestination)
            fragment.arguments = args
            return fragment
        }
    }
}
