/*
 * Keeps, for each product, the newest firmware, release note, agreement and privacy policy file
 * found in a list of storage paths. setFileInformation parses each path, drops files from the
 * other release channel, and stores a file only if no entry exists or its version is at least the
 * stored one. The getters then read the stored path or version numbers and return null when
 * nothing has been stored.
 */
package com.renvetro.twsheadphonecontroller.data.firebase

import com.renvetro.twsheadphonecontroller.BuildConfig

class FirebaseStoragePath {

    /**
     * Each map holds, per product, the newest file of one type; entries are only added or
     * replaced, never removed.
     */
    private val UpdateFileMetaInfomationList: MutableMap<String, FileMetaInformationFormat> = mutableMapOf()
    private val ReleaseNoteFileMetaInfomationList: MutableMap<String, FileMetaInformationFormat> = mutableMapOf()
    private val AgreementFileMetaInfomationList: MutableMap<String, FileMetaInformationFormat> = mutableMapOf()
    private val PrivacyPolicyFileMetaInfomationList: MutableMap<String, FileMetaInformationFormat> = mutableMapOf()

    /**
     * Each getter returns null when no file of that type for the product has passed
     * setFileInformation.
     */
    fun getUpdateFileMetaInformation(product: String): String? {
        return UpdateFileMetaInfomationList[product]?.path
    }

    fun getUpdateFileMajorVer(product: String): Int? {
        return UpdateFileMetaInfomationList[product]?.majorVer
    }

    fun getUpdateFileMinorVer(product: String): Int? {
        return UpdateFileMetaInfomationList[product]?.minorVer
    }

    fun getUpdateFileMaintenanceVer(product: String): Int? {
        return UpdateFileMetaInfomationList[product]?.maintenanceVer
    }

    fun getReleaseNoteFileMetaInformation(product: String): String? {
        return ReleaseNoteFileMetaInfomationList[product]?.path
    }

    fun getAgreementFileMetaInformation(product: String): String? {
        return AgreementFileMetaInfomationList[product]?.path
    }

    fun getAgreementFileMajorVer(product: String): Int? {
        return AgreementFileMetaInfomationList[product]?.majorVer
    }

    fun getAgreementFileMinorVer(product: String): Int? {
        return AgreementFileMetaInfomationList[product]?.minorVer
    }

    fun getAgreementFileMaintenanceVer(product: String): Int? {
        return AgreementFileMetaInfomationList[product]?.maintenanceVer
    }

    fun getPrivacyPolicyFileMetaInformation(product: String): String? {
        return PrivacyPolicyFileMetaInfomationList[product]?.path
    }

    fun getPrivacyPolicyFileMajorVer(product: String): Int? {
        return PrivacyPolicyFileMetaInfomationList[product]?.majorVer
    }

    fun getPrivacyPolicyFileMinorVer(product: String): Int? {
        return PrivacyPolicyFileMetaInfomationList[product]?.minorVer
    }

    fun getPrivacyPolicyFileMaintenanceVer(product: String): Int? {
        return PrivacyPolicyFileMetaInfomationList[product]?.maintenanceVer
    }

    /**
     * Can be called repeatedly; results merge with earlier calls because the maps are never
     * cleared. A malformed path throws from FileMetaInformationFormat and stops the loop, keeping
     * the entries stored before it.
     */
    fun setFileInformation(pathList: List<String>) {
        pathList.forEach {
            // [DataSource]/[Config]/[Language]/[Product]/[File]
            val buf = FileMetaInformationFormat(it)

            // ステージング環境か本番環境かを判定する。
            val stage =
                BuildConfig.FLAVOR
            // The official flavor accepts only PUB files; every other flavor accepts only DEV
            // files.
            val updateType =
                if (stage == "official") FileMetaInformationFormat.UPDATE_TYPE_PRODUCT else FileMetaInformationFormat.UPDATE_TYPE_DEVELOPMENT
            if (buf.updateType != updateType) {
                return@forEach
            }

            // File types other than the four constants fall through the when and are ignored.
            when (buf.fileType) {
                FileMetaInformationFormat.FILE_TYPE_RELEASE_NOTE -> {
                    val tmp = ReleaseNoteFileMetaInfomationList[buf.product]
                    if (tmp == null) {
                        ReleaseNoteFileMetaInfomationList[buf.product] = buf
                    } else {
                        // Equal versions also win, so a later duplicate in pathList replaces the
                        // earlier entry.
                        if (checkLatestFile(buf, tmp)) {
                            ReleaseNoteFileMetaInfomationList[buf.product] = buf
                        }
                    }

                }
                FileMetaInformationFormat.FILE_TYPE_PRIVACY_POLICY -> {
                    val tmp = PrivacyPolicyFileMetaInfomationList[buf.product]
                    if (tmp == null) {
                        PrivacyPolicyFileMetaInfomationList[buf.product] = buf
                    } else {
                        if (checkLatestFile(buf, tmp)) {
                            PrivacyPolicyFileMetaInfomationList[buf.product] = buf
                        }
                    }
                }
                FileMetaInformationFormat.FILE_TYPE_AGREEMENT -> {
                    val tmp = AgreementFileMetaInfomationList[buf.product]
                    if (tmp == null) {
                        AgreementFileMetaInfomationList[buf.product] = buf
                    } else {
                        if (checkLatestFile(buf, tmp)) {
                            AgreementFileMetaInfomationList[buf.product] = buf
                        }
                    }
                }
                FileMetaInformationFormat.FILE_TYPE_FIRMWARE -> {
                    val tmp = UpdateFileMetaInfomationList[buf.product]
                    if (tmp == null) {
                        UpdateFileMetaInfomationList[buf.product] = buf
                    } else {
                        if (checkLatestFile(buf, tmp)) {
                            UpdateFileMetaInfomationList[buf.product] = buf
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns true when buf1's version is greater than or equal to buf2's, comparing major, then
     * minor, then maintenance. For example 1.2.0 against 1.1.9 is true because the minors decide,
     * while 1.9.9 against 2.0.0 is false at the major number.
     */
    private fun checkLatestFile(
        buf1: FileMetaInformationFormat,
        buf2: FileMetaInformationFormat
    ): Boolean {
        if (buf1.majorVer < buf2.majorVer) {
            return false
        } else if (buf1.majorVer == buf2.majorVer) {
            if (buf1.minorVer < buf2.minorVer) {
                return false
            } else if (buf1.minorVer == buf2.minorVer) {
                if (buf1.maintenanceVer < buf2.maintenanceVer) {
                    return false
                }
            }
        }
        return true
    }
}
