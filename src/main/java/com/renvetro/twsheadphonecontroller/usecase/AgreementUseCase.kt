/*
 * Decides whether the user has accepted the current terms and privacy policy by comparing locally
 * stored accepted versions from AgreementRepository with the versions FirebaseRepository reports
 * under "Shared". Storage path and document locations are passed through from the Firebase
 * repository as LiveData. setAgreementComplete records the remote versions as accepted, and
 * crystalAgreementComplete clears the flag and zeroes every stored version.
 */
package com.renvetro.twsheadphonecontroller.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.renvetro.twsheadphonecontroller.data.ProductData
import com.renvetro.twsheadphonecontroller.repository.AgreementRepository
import com.renvetro.twsheadphonecontroller.repository.AgreementRepositoryInterface
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepository
import com.renvetro.twsheadphonecontroller.repository.FirebaseRepositoryInterface

import java.io.File

class AgreementUseCase : AgreementUseCaseInterface {

    /**
     * Both repositories are created on first use, not when the use case is built.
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
        // The identity map returns a new LiveData that mirrors the source, and it only updates
        // while observed.
        return firebaseRepository.getFirebaseStoragePath().map {
            return@map it
        }
    }

    override fun getTermsOfServiceStorageLocation(): LiveData<File?> {
        return firebaseRepository.getTermsOfServiceStorageLocation("Shared").map {
            return@map it
        }
    }

    override fun getPrivacyPolicyStorageLocation(): LiveData<File?> {
        return firebaseRepository.getPrivacyPolicyStorageLocation("Shared").map {
            return@map it
        }
    }

    override fun getPrivacyPolicyUrl(): String {
        return agreementRepository.getPrivacyPolicyDestination()
    }

    override fun isAgreementComplete(): Boolean {
        return agreementRepository.isAgreementComplete()
    }

    override fun isLatestAgreementConfirmationVersion(): Boolean {
        var result = false

        // Agreement version
        val agreementFileMajorVer = agreementRepository.getAgreementFileMajorVer()
        val firebaseAgreementFileMajorVer = firebaseRepository.getAgreementFileMajorVer("Shared")
        // Each agreement part is compared on its own: local 1.2.3 against remote 1.2.4 fails on
        // maintenance, so result is false.
        result = !(agreementFileMajorVer < firebaseAgreementFileMajorVer ||
                agreementRepository.getAgreementFileMinorVer() < firebaseRepository.getAgreementFileMinorVer("Shared") ||
                agreementRepository.getAgreementFileMaintenanceVer() < firebaseRepository.getAgreementFileMaintenanceVer("Shared"))

        // Privacy Policy version
        if (result &&
            ((agreementRepository.getPrivacyPolicyFileMajorVer() < firebaseRepository.getPrivacyPolicyFileMajorVer("Shared")) ||
                ((agreementRepository.getPrivacyPolicyFileMajorVer() == firebaseRepository.getPrivacyPolicyFileMajorVer("Shared")) &&
                        ((agreementRepository.getPrivacyPolicyFileMinorVer() < firebaseRepository.getPrivacyPolicyFileMinorVer("Shared")) ||
                                ((agreementRepository.getPrivacyPolicyFileMinorVer() == firebaseRepository.getPrivacyPolicyFileMinorVer("Shared")) &&
                                        (agreementRepository.getPrivacyPolicyFileMaintenanceVer() < firebaseRepository.getPrivacyPolicyFileMaintenanceVer("Shared"))))))) {
            // Not match
            result = false
        }

        return result
    }

    override fun setAgreementComplete() {
        // Stores the current remote versions as accepted, so the version check returns true until
        // a remote value rises.
        agreementRepository.setAgreementComplete(
            true,
            firebaseRepository.getAgreementFileMajorVer("Shared"),
            firebaseRepository.getAgreementFileMinorVer("Shared"),
            firebaseRepository.getAgreementFileMaintenanceVer("Shared"),
            firebaseRepository.getPrivacyPolicyFileMajorVer("Shared"),
            firebaseRepository.getPrivacyPolicyFileMinorVer("Shared"),
            firebaseRepository.getPrivacyPolicyFileMaintenanceVer("Shared")
        )
    }

    override fun crystalAgreementComplete() {
        // With every local version at 0, the version check returns false whenever any of the six
        // remote values is above zero.
        agreementRepository.setAgreementComplete(false, 0, 0, 0, 0, 0, 0)
    }
}
