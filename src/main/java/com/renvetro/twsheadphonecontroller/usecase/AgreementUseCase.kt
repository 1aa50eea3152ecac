package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.AgreementRepository
import com.renvetro.twsheadphonecontroller.repository.AgreementRepositoryInterface
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface

import java.io.File

class AgreementUseCase : AgreementUseCaseInterface {

    /**
     * Repositories are created on first use, not at construction.
     */
    private val agreementRepository: AgreementRepositoryInterface by lazy {
        AgreementRepository()
    }

    private val firebaseRepository: FirebaseRepositoryInterface by lazy {
        FirebaseRepository()
    }

    override fun isGetFirebaseStoragePath(): Boolean {
        return firebaseRepository.isGetFirebaseStoragePath()
    }

    override fun requestFirebaseStoragePath(): LiveData<Boolean> {
        // Passes the value through unchanged.
        return Transformations.map(firebaseRepository.getFirebaseStoragePath()) {
            return@map it
        }
    }

    override fun getTermsOfServiceStorageLocation(): LiveData<File> {
        return Transformations.map(firebaseRepository.getTermsOfServiceStorageLocation("Shared")) {
            return@map it
        }
    }

    override fun getPrivacyPolicyStorageLocation(): LiveData<File> {
        return Transformations.map(firebaseRepository.getPrivacyPolicyStorageLocation("Shared")) {
            return@map it
        }
    }

    override fun getPrivacyPolicyUrl(): String {
        return agreementRepository.getPrivacyPolicyDestination()
    }

    override fun isAgreementComplete(): Boolean {
        return agreementRepository.isAgreementComplete()
    }

    /**
     * True only when the stored agreement and privacy policy versions are not behind the remote
     * ones.
     */
    override fun isLatestAgreementConfirmationVersion(): Boolean {
        var result = false

        // Agreement version
        val agreementFileMajorVer = agreementRepository.getAgreementFileMajorVer()
        val firebaseAgreementFileMajorVer = firebaseRepository.getAgreementFileMajorVer(ProductData.PRODUCT_NAME)
        // Any agreement component lower than the remote one, each compared on its own, counts as
        // outdated.
        result = !(agreementFileMajorVer < firebaseAgreementFileMajorVer ||
                agreementRepository.getAgreementFileMinorVer() < firebaseRepository.getAgreementFileMinorVer(ProductData.PRODUCT_NAME) ||
                agreementRepository.getAgreementFileMaintenanceVer() < firebaseRepository.getAgreementFileMaintenanceVer(ProductData.PRODUCT_NAME))

        // Privacy Policy version
        if (result &&
            ((agreementRepository.getPrivacyPolicyFileMajorVer() < firebaseRepository.getPrivacyPolicyFileMajorVer(ProductData.PRODUCT_NAME)) ||
                ((agreementRepository.getPrivacyPolicyFileMajorVer() == firebaseRepository.getPrivacyPolicyFileMajorVer(ProductData.PRODUCT_NAME)) &&
                        ((agreementRepository.getPrivacyPolicyFileMinorVer() < firebaseRepository.getPrivacyPolicyFileMinorVer(ProductData.PRODUCT_NAME)) ||
                                ((agreementRepository.getPrivacyPolicyFileMinorVer() == firebaseRepository.getPrivacyPolicyFileMinorVer(ProductData.PRODUCT_NAME)) &&
                                        (agreementRepository.getPrivacyPolicyFileMaintenanceVer() < firebaseRepository.getPrivacyPolicyFileMaintenanceVer(ProductData.PRODUCT_NAME))))))) {
            // Not match
            result = false
        }

        return result
    }

    override fun setAgreementComplete() {
        // Stores the remote versions, so later checks compare against what the user accepted.
        agreementRepository.setAgreementComplete(
            true,
            firebaseRepository.getAgreementFileMajorVer(ProductData.PRODUCT_NAME),
            firebaseRepository.getAgreementFileMinorVer(ProductData.PRODUCT_NAME),
            firebaseRepository.getAgreementFileMaintenanceVer(ProductData.PRODUCT_NAME),
            firebaseRepository.getPrivacyPolicyFileMajorVer(ProductData.PRODUCT_NAME),
            firebaseRepository.getPrivacyPolicyFileMinorVer(ProductData.PRODUCT_NAME),
            firebaseRepository.getPrivacyPolicyFileMaintenanceVer(ProductData.PRODUCT_NAME)
        )
    }

    override fun crystalAgreementComplete() {
        // Clears the flag and zeroes every version, so any remote version above 0 reads as
        // outdated.
        agreementRepository.setAgreementComplete(false, 0, 0, 0, 0, 0, 0)
    }
}
