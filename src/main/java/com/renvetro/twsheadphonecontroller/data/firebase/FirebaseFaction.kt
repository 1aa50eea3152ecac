/*
 * Wraps Firebase Authentication and Cloud Storage in one shared object. It signs in anonymously
 * when needed, lists a storage folder and hands the file paths it finds to firebaseStoragePath,
 * which later answers meta-information and version queries per product. Callers normally await
 * getFirebaseStoragePath or getFirebaseProductPath first, because until a listing has filled
 * firebaseStoragePath the getters fall back to "" or 0. Downloads of terms, privacy policy,
 * release notes, HTML and update files go into new temp files and are reported through a Deferred
 * (null on failure) or a MutableLiveData.
 */
package com.renvetro.twsheadphonecontroller.data.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.tool.AppLog
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object FirebaseFaction : FirebaseFactionInterface {

    private val TAG = FirebaseFaction::class.java.simpleName

    private val auth = FirebaseAuth.getInstance()
    /**
     * Holds the path list from the last successful listing; every meta-information and version
     * getter reads from it.
     */
    private val firebaseStoragePath = FirebaseStoragePath()

    // Clear files left in the cache directory by earlier downloads
    init {
        deleteTemporaryFile()
    }

    /**
     * Set to true after any successful listing and never reset, so it shows that some listing has
     * succeeded, not which folder was listed.
     */
    private var isGetPath = false
    private var termsOfServiceFile: File? = null
    private var privacyPolicyStorageLocation: File? = null

    override fun isFirebaseLogin(): Boolean {
        // True whenever FirebaseAuth holds a user, including an anonymous user kept from an
        // earlier session.
        return auth.currentUser != null
    }

    override fun isGetFirebaseStoragePath(): Boolean {
        return isGetPath
    }

    override fun getFirebaseStoragePath(): Deferred<Boolean> {
        AppLog.e(TAG, "getFirebaseStoragePath2")
        // Clears the cache directory before the shared list is read, so anything left there by
        // earlier work is removed first.
        deleteTemporaryFile()
        // Lists the folder "/bin/SmartHeadset/Shared/".
        return getStorageFileList("Shared")
    }

    override fun getFirebaseProductPath(product: String): Deferred<Boolean> {
        AppLog.e(TAG, "getFirebaseProductPath")
        // For product "X" this lists "/bin/SmartHeadset/X/". Unlike getFirebaseStoragePath, it
        // leaves the cache directory as it is.
        return getStorageFileList(product)
    }

    override fun getUpdateFileMetaInformation(product: String): String {
        // A missing entry gives "" instead of null. The Int getters below likewise give 0, so an
        // unknown product reads as version 0.0.0.
        return firebaseStoragePath.getUpdateFileMetaInformation(product) ?: ""
    }
    override fun getUpdateFileMajorVer(product: String): Int {
        return firebaseStoragePath.getUpdateFileMajorVer(product) ?: 0
    }
    override fun getUpdateFileMinorVer(product: String): Int {
        return firebaseStoragePath.getUpdateFileMinorVer(product) ?: 0
    }
    override fun getUpdateFileMaintenanceVer(product: String): Int {
        return firebaseStoragePath.getUpdateFileMaintenanceVer(product) ?: 0
    }

    override fun getTermsOfServiceFile(product: String): Deferred<File?> {
        // Runs in GlobalScope, so the download is not cancelled along with the caller; await
        // yields the file, or null.
        return GlobalScope.async {
            AppLog.e(TAG, "getTermsOfServiceFile")
            // The continuation is resumed exactly once on each path: at once when there is no
            // meta-information, otherwise from the success or failure listener.
            suspendCoroutine<File?> { continuation ->
                val fileMetaInformation = firebaseStoragePath.getAgreementFileMetaInformation(product)
                if (fileMetaInformation == null) {
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                // createTempFile makes a new file with a unique name, so repeated calls do not
                // overwrite one another. It can throw IOException, which then surfaces at await.
                val cachefile = File.createTempFile("terms", ".html")
                cachefile.deleteOnExit()
                // The meta-information string is used directly as the storage object path.
                val storageRef = Firebase.storage.reference.child(fileMetaInformation)
                storageRef.getFile(cachefile)
                    .addOnSuccessListener {
                        // Kept on the object as the most recently downloaded terms file.
                        termsOfServiceFile = cachefile
                        continuation.resume(cachefile)
                    }
                    .addOnFailureListener {
                        continuation.resume(null)
                    }
            }
        }
    }
    override fun getAgreementFileMajorVer(product: String): Int {
        return firebaseStoragePath.getAgreementFileMajorVer(product) ?: 0
    }
    override fun getAgreementFileMinorVer(product: String): Int {
        return firebaseStoragePath.getAgreementFileMinorVer(product) ?: 0
    }
    override fun getAgreementFileMaintenanceVer(product: String): Int {
        return firebaseStoragePath.getAgreementFileMaintenanceVer(product) ?: 0
    }

    override fun getPrivacyPolicyStorageLocation(product: String): Deferred<File?> {
        // Follows the same flow as getTermsOfServiceFile, using the privacy policy path from
        // firebaseStoragePath.
        return GlobalScope.async {
            AppLog.e(TAG, "getPrivacyPolicyStorageLocation")
            suspendCoroutine<File?> { continuation ->
                val fileMetaInformation = firebaseStoragePath.getPrivacyPolicyFileMetaInformation(product)
                if (fileMetaInformation == null) {
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                val cachefile = File.createTempFile("privacy", ".html")
                cachefile.deleteOnExit()
                val storageRef = Firebase.storage.reference.child(fileMetaInformation)
                storageRef.getFile(cachefile)
                    .addOnSuccessListener {
                        privacyPolicyStorageLocation = cachefile
                        continuation.resume(cachefile)
                    }
                    .addOnFailureListener {
                        continuation.resume(null)
                    }
            }
        }
    }

    override fun getPrivacyPolicyFileMajorVer(product: String): Int {
        return firebaseStoragePath.getPrivacyPolicyFileMajorVer(product) ?: 0
    }

    override fun getPrivacyPolicyFileMinorVer(product: String): Int {
        return firebaseStoragePath.getPrivacyPolicyFileMinorVer(product) ?: 0
    }

    override fun getPrivacyPolicyFileMaintenanceVer(product: String): Int {
        return firebaseStoragePath.getPrivacyPolicyFileMaintenanceVer(product) ?: 0
    }

    override fun getReleaseNoteFileMetaInformation(product: String): Deferred<File?> {
        // Follows the same download flow, using the release-note path from firebaseStoragePath.
        return GlobalScope.async {
            AppLog.e(TAG, "getReleaseNoteFileMetaInformation")
            suspendCoroutine<File?> { continuation ->
                val fileMetaInformation =
                    firebaseStoragePath.getReleaseNoteFileMetaInformation(product)
                if (fileMetaInformation == null) {
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                val cachefile = File.createTempFile("privacy", ".html")
                cachefile.deleteOnExit()
                val storageRef = Firebase.storage.reference.child(fileMetaInformation)
                storageRef.getFile(cachefile)
                    .addOnSuccessListener {
                        privacyPolicyStorageLocation = cachefile
                        continuation.resume(cachefile)
                    }
                    .addOnFailureListener {
                        continuation.resume(null)
                    }
            }
        }
    }

    /**
     * Declared because createTempFile can throw IOException before any download starts.
     */
    @Throws(IOException::class)
    override fun getDownloadHtmlFile(path: String): MutableLiveData<File?>  {
        // Returned at once with no value set. Observers are notified only when the download ends,
        // with the file or null. postValue may be called from any thread and delivers on the main
        // thread.
        val file = MutableLiveData<File?>()
        val storageReference = Firebase.storage.reference
        val httpsRef = storageReference.child(path)
        val images = File.createTempFile("terms", ".html")
        images.deleteOnExit()

        httpsRef.getFile(images).addOnSuccessListener {
            AppLog.e(TAG, "成功")
            file.postValue(images)
        }.addOnFailureListener {
            AppLog.e(TAG, "失敗")
            file.postValue(null)
        }
        return file
    }

    override fun requestFirebaseLogin(): Deferred<Boolean> {
        // Runs on Dispatchers.Default. If a user already exists, the result is true without a
        // network request; otherwise the outcome of an anonymous sign-in decides it.
        return GlobalScope.async(Dispatchers.Default) {
            suspendCoroutine<Boolean> {
                if (isFirebaseLogin()) {
                    it.resume(true)
                } else {
                    auth.signInAnonymously()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                AppLog.e(TAG, "ログイン成功")
                                it.resume(true)
                            } else {
                                AppLog.e(TAG, "ログイン失敗")
                                it.resume(false)
                            }
                        }
                }
            }
        }
    }

    override fun getDownloadUpdateFile(path: String): MutableLiveData<File?> {
        val file = MutableLiveData<File?>()
        val storageReference = Firebase.storage.reference
        val httpsRef = storageReference.child(path)
        // Same pattern as getDownloadHtmlFile, but the download goes to a unique updateFile*.bin
        // temp file.
        val images = File.createTempFile("updateFile", ".bin")

        images.deleteOnExit()

        httpsRef.getFile(images).addOnSuccessListener {
            AppLog.e(TAG, "成功")
            file.postValue(images)
        }.addOnFailureListener {
            AppLog.e(TAG, "失敗")
            file.postValue(null)
        }
        return file
    }

    private fun deleteTemporaryFile() {
        // Walks only the top level of the directory. File.delete returns false on a non-empty
        // directory, so such entries remain.
        val dir = ExpansionApplication.instance.cacheDir
        // If listFiles returns null (cacheDir is not a readable directory), !! throws
        // NullPointerException; this can also happen while the object is being initialised.
        for (f in dir.listFiles()!!) {
            f.delete()
        }
    }

    private fun getStorageFileList(path: String): Deferred<Boolean> {
        return GlobalScope.async {
            AppLog.d(TAG, "getStorageFileList")

            // Both branches run the same listing. The else branch first signs in anonymously and
            // resolves false if sign-in fails.
            suspendCoroutine<Boolean> { continuation ->
                if (isFirebaseLogin()) {
                    AppLog.e(TAG, "ログイン済み")

                    val list = ArrayList<String>()

                    val storage = Firebase.storage
                    // For path "Shared" this resolves to "/bin/SmartHeadset/Shared/".
                    val listRef = storage.reference.child("/bin/SmartHeadset/$path/")

                    // Set on the shared default storage instance, so it also limits download
                    // retries of later getFile calls to 15 seconds.
                    storage.maxDownloadRetryTimeMillis = 15000L
                    // listAll returns files as items and subfolders as prefixes; only item paths
                    // are collected, so the contents of nested folders are left out.
                    listRef.listAll()
                        .addOnSuccessListener { listResult ->
                            for (item in listResult.items) {
                                list.add(item.path)
                            }
                            firebaseStoragePath.setFileInformation(list)
                            // Set only after setFileInformation, so isGetPath being true means the
                            // path data is already in place.
                            isGetPath = true
                            continuation.resume(true)
                        }
                        .addOnFailureListener {
                            continuation.resume(false)
                        }
                } else {
                    AppLog.e(TAG, "未ログイン")

                    auth.signInAnonymously()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val list = ArrayList<String>()

                                val storage = Firebase.storage
                                val listRef = storage.reference.child("/bin/SmartHeadset/$path/")

                                storage.maxDownloadRetryTimeMillis = 15000L
                                listRef.listAll()
                                    .addOnSuccessListener { listResult ->
                                        for (item in listResult.items) {
                                            list.add(item.path)
                                        }
                                        firebaseStoragePath.setFileInformation(list)
                                        isGetPath = true
                                        continuation.resume(true)
                                    }
                                    .addOnFailureListener {
                                        continuation.resume(false)
                                    }
                            } else {
                                // A failed anonymous sign-in leaves the storage list unrequested
                                // and isGetPath unchanged.
                                continuation.resume(false)
                            }
                        }
                }
            }
        }
    }
}
