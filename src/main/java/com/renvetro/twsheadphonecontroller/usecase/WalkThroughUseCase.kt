/*
 * Passes every walkthrough query and update to a single WalkThroughRepository. The completion flag
 * is exposed as separate set and clear calls, alongside the page image-name and text-id lists.
 */
package com.renvetro.twsheadphonecontroller.usecase

import com.renvetro.twsheadphonecontroller.repository.WalkThroughRepository
import com.renvetro.twsheadphonecontroller.repository.WalkThroughRepositoryInterface

/**
 * ウォークスルーユースケース
 */
class WalkThroughUseCase : WalkThroughUseCaseInterface{
    /**
     * The repository is created on first access, so constructing the use case alone creates no
     * repository.
     */
    private val repository:WalkThroughRepositoryInterface by lazy { WalkThroughRepository() }

    override fun isWalkThroughComplete(): Boolean {
        return repository.isWalkThroughComplete
    }

    override fun getPageImageFileNameList(): ArrayList<String> {
        return repository.getPageImageFileNameList()
    }

    override fun getPageTextIdList(): ArrayList<Int> {
        return repository.getPageTextIdList()
    }

    override fun setWalkThroughConfirmationCompleted() {
        repository.isWalkThroughComplete = true
    }

    /**
     * Writing false makes isWalkThroughComplete report the walkthrough as unconfirmed again.
     */
    override fun crystalWalkThroughConfirmationCompleted() {
        repository.isWalkThroughComplete = false
    }
}
