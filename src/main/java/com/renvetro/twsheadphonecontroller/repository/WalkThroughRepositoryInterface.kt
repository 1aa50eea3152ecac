package com.renvetro.twsheadphonecontroller.repository

/**
 * チュートリアルの実行有無、実行時の画面情報保持に関する処理を行うInterface
 */
interface WalkThroughRepositoryInterface {

    /**
     * チュートリアルの実施有無
     */
    var isWalkThroughComplete: Boolean

    /**
     * 画像ファイル格納ListのGetter
     *
     * @return  取得したファイル名
     */
    fun getPageImageFileNameList(): ArrayList<String>

    /**
     * テキストIDのGetter
     *
     * @return  取得したテキストID
     */
    fun getPageTextIdList(): ArrayList<Int>
}
