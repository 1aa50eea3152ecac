package com.renvetro.twsheadphonecontroller.usecase

/**
 * ウォークスルーユースケースインターフェース
 */
interface WalkThroughUseCaseInterface {
    /**
     * ウォークスルーの確認ステータスを取得する。
     *
     * @return true:確認完了済み、false:未確認
     */
    fun isWalkThroughComplete():Boolean

    /**
     * 表示するウォークスルーの画像ファイル名一覧を取得する。
     */
    fun getPageImageFileNameList():ArrayList<String>

    /**
     * 表示するウォークスルーのテキストid一覧を取得する。
     */
    fun getPageTextIdList(): ArrayList<Int>

    /**
     * ウォークスルーの確認完了を設定する。
     */
    fun setWalkThroughConfirmationCompleted()

    /**
     * ウォークスルーの確認完了を解除する。
     */
    fun crystalWalkThroughConfirmationCompleted()

}
