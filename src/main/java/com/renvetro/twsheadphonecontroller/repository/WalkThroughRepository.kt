package com.renvetro.twsheadphonecontroller.repository

import com.renvetro.twsheadphonecontroller.data.FixedData
import com.renvetro.twsheadphonecontroller.data.SharedData

/**
 * MVP-I Model：チュートリアルの実行有無、実行時の画面情報保持に関する処理を行う
 */
class WalkThroughRepository() : WalkThroughRepositoryInterface {

    /**
     * チュートリアルの実施有無
     */
    override var isWalkThroughComplete: Boolean
        get() {

            // チュートリアル実施有無を返す
            return SharedData.isWalkThroughComplete
        }
        set(walkThroughComplete) {

            // チュートリアル実施有無を格納
            SharedData.setWalkThroughComplete(walkThroughComplete)
        }

    /**
     * 画像タイルの取得
     *
     * @return  取得した画像タイル情報
     */
    override fun getPageImageFileNameList(): ArrayList<String> {

        // 画像タイル情報を返す
        return FixedData.walkThroughImageFileNameList
    }

    /**
     * テキストIDの取得
     *
     * @return  取得したテキストID
     */
    override fun getPageTextIdList(): ArrayList<Int> {

        // テキストIDを返す
        return FixedData.WalkThroughTextIdList
    }
}
