package com.renvetro.twsheadphonecontroller.fragment

/**
 * backボタン拒否処理
 */
interface OnBackPressHandler {

    /**
     * BackKey override処理
     */
    fun onBackPressed()
}
