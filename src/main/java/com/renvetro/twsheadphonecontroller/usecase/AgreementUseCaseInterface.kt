/*
 * Contract for agreement state: fetching the remote storage path, locating terms and privacy
 * documents, comparing accepted versions with remote ones, and recording or clearing acceptance.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData

import java.io.File

interface AgreementUseCaseInterface {
    fun isGetFirebaseStoragePath(): Boolean
    fun requestFirebaseStoragePath(): LiveData<Boolean>
    fun getTermsOfServiceStorageLocation(): LiveData<File?>
    fun getPrivacyPolicyStorageLocation(): LiveData<File?>
    fun getPrivacyPolicyUrl(): String
    fun isAgreementComplete(): Boolean
    fun isLatestAgreementConfirmationVersion(): Boolean
    fun setAgreementComplete()
    fun crystalAgreementComplete()
}
