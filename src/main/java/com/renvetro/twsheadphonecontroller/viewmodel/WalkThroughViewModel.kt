/*
 * Drives the first-launch walkthrough screen. The page text IDs are read once from the use case.
 * setCurrentPage posts a last-page flag and the page's text ID for the screen to observe.
 * onConfirmedClick stores completion through the use case and then posts true.
 */
package com.renvetro.twsheadphonecontroller.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvetro.twsheadphonecontroller.usecase.WalkThroughUseCase
import com.renvetro.twsheadphonecontroller.usecase.WalkThroughUseCaseInterface

/**
 *  アプリ初回起動時のウォークスルーのViewModel
 *
 * @property useCase ウォークスルーの UseCase
 * @property textIdList 各ページに表示する文言のIDが格納された配列
 * @property isLastPage 最終ページ判定フラグ
 * @property isWalkThroughConfirmed ウォークスルー確認完了フラグ（ボタン押下）
 * @property changePageLiveData ページ切り替え用 LiveData
 */
class WalkThroughViewModel : ViewModel() {
    private val useCase : WalkThroughUseCaseInterface = WalkThroughUseCase()
    /**
     * Read once when the ViewModel is built; its size is the page count that setCurrentPage checks
     * against.
     */
    private val textIdList = useCase.getPageTextIdList()
    private var currentPage: Int = 0

    var isLastPage = MutableLiveData<Boolean>()

    /**
     * ウォークスルーに表示する画像のファイル名リストを返す
     * @return 画像ファイル名が入った配列
     */
    fun getPageImageFileNameList(): ArrayList<String> {
        return useCase.getPageImageFileNameList()
    }

    /**
     * Properties initialize in source order, so this block can use isLastPage only because it is
     * declared above.
     */
    init {
        // 初期値
        isLastPage.value = false
    }
    private val isWalkThroughConfirmed = MutableLiveData<Boolean>()
    private val changePageLiveData = MutableLiveData<Int>()

    fun getWalkThroughConfirmedState(): MutableLiveData<Boolean> {
        return isWalkThroughConfirmed
    }
    fun getChangePageLiveData() = changePageLiveData

    /**
     * ウォークスルーページ切替処理
     * @param page 切り替え後のページ
     */
    fun setCurrentPage(page: Int) {
        // Pages past the end are ignored. With three IDs, page 2 posts true and the third ID; page
        // 3 posts nothing.
        if (page < textIdList.size) {
            currentPage = page
            // 最後のページかどうかを通知する
            isLastPage.postValue(page + 1 == textIdList.size)
            // 表示の文言変更のために切り替えたページの文言のIDを通知する
            changePageLiveData.postValue(textIdList[currentPage])
        }
    }

    /**
     * ウォークスルー完了の場合の処理
     */
    fun onConfirmedClick(view: View) {
        // Completion is stored before the true is posted, and that post reaches observers later on
        // the main thread.
        useCase.setWalkThroughConfirmationCompleted()
        // ウォークスルー完了を通知する
        isWalkThroughConfirmed.postValue(true)
    }
}
