/*
 * Declares the operations for signing in to Firebase, resolving storage paths per product, reading
 * version numbers of the newest firmware, privacy policy and agreement files, and fetching files.
 * Sign-in, path lookups and document fetches return Deferred values to be awaited from a
 * coroutine, while update and HTML downloads deliver their File through MutableLiveData. The two
 * is-methods answer synchronously.
 */
package com.renvetro.twsheadphonecontroller.data.firebase

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import java.io.File
import java.io.IOException

interface FirebaseFactionInterface {
    fun requestFirebaseLogin(): Deferred<Boolean>

    fun isFirebaseLogin(): Boolean

    fun isGetFirebaseStoragePath(): Boolean

    fun getFirebaseStoragePath(): Deferred<Boolean>

    fun getFirebaseProductPath(product: String): Deferred<Boolean>

    fun getUpdateFileMetaInformation(product: String): String

    fun getUpdateFileMajorVer(product: String): Int

    fun getUpdateFileMinorVer(product: String): Int

    fun getUpdateFileMaintenanceVer(product: String): Int

    fun getPrivacyPolicyFileMajorVer(product: String): Int

    fun getPrivacyPolicyFileMinorVer(product: String): Int

    fun getPrivacyPolicyFileMaintenanceVer(product: String): Int

    fun getAgreementFileMajorVer(product: String): Int

    fun getAgreementFileMinorVer(product: String): Int

    fun getAgreementFileMaintenanceVer(product: String): Int

    fun getReleaseNoteFileMetaInformation(product: String): Deferred<File?>

    fun getDownloadUpdateFile(path: String): MutableLiveData<File?>

    fun getPrivacyPolicyStorageLocation(product: String): Deferred<File?>

    fun getTermsOfServiceFile(product: String): Deferred<File?>

    @Throws(IOException::class)
    fun getDownloadHtmlFile(path: String): MutableLiveData<File?>
}
