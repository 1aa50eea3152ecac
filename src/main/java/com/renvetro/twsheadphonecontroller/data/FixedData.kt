/*
 * Holds fixed app data: the equalizer preset names, the walkthrough pages (image file names and
 * message string resources) and the two privacy-policy addresses. It is all plain data, with no
 * logic.
 */
package com.renvetro.twsheadphonecontroller.data

import com.renvetro.twsheadphonecontroller.R

object FixedData {

    /**
     * Preset names shared across the app. User1 is included, and Unknown is left out of
     * ProductData's supported list.
     */
    enum class PresetType {
        Bass,
        Classic,
        Flat,
        Jazz,
        Pop,
        Rock,
        User1,
        Unknown
    }

    // ウォークスルー画面のイメージファイル名リスト
    val walkThroughImageFileNameList: ArrayList<String> = arrayListOf("animated_01.html","animated_02.html","animated_03.html")

    // ウォークスルー画面のメッセージリスト
    val WalkThroughTextIdList: ArrayList<Int> = arrayListOf(
        R.string.WalkThroughPageViewController_Message1,
        R.string.WalkThroughPageViewController_Message2,
        R.string.WalkThroughPageViewController_Message3)

    val URL_PRIVACY_POLICY_JP_URL: String = "https://www.vendor.example/jp/privacy/kouhyou.html"
    val URL_PRIVACY_POLICY_OTHER_URL: String = "https://www.vendor.example/en/privacy.html"
}
