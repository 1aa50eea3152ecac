/*
 * Parses a storage path shaped [DataSource]/[Config]/[Language]/[Product]/[File] into the product,
 * the file type, three version numbers and the release channel, all fixed at construction.
 * FirebaseStoragePath builds one per listed path and compares their versions to keep the newest
 * file.
 */
package com.renvetro.twsheadphonecontroller.data.firebase

class FileMetaInformationFormat(path: String) {

    val path: String
    val product: String
    val filename: String
    val fileType: String
    val majorVer: Int
    val minorVer: Int
    val maintenanceVer: Int
    val updateType: String

    companion object {
        const val FILE_TYPE_PRIVACY_POLICY = "PP"
        const val FILE_TYPE_AGREEMENT = "AG"
        const val FILE_TYPE_FIRMWARE = "FW"
        const val FILE_TYPE_RELEASE_NOTE = "RN"
        const val UPDATE_TYPE_PRODUCT = "PUB"
        const val UPDATE_TYPE_DEVELOPMENT = "DEV"
    }

    init {
        this.path = path
        val listPath = path.split("/")

        product = listPath[3]
        filename = listPath[4]

        // Splitting on both '-' and '.' turns a name like FW-1_2_3-PUB.bin into FW, 1_2_3, PUB,
        // bin; a name with fewer parts throws IndexOutOfBoundsException.
        val listFileName = listPath[4].split("-", ".")
        fileType = listFileName[0]

        val listVer = listFileName[1].split("_")
        // Missing parts default to 0, so 1_2 gives 1.2.0; four or more parts give 0.0.0, and a
        // non-numeric part throws NumberFormatException.
        when (listVer.size) {
            3 -> {
                majorVer = listVer[0].toInt()
                minorVer = listVer[1].toInt()
                maintenanceVer = listVer[2].toInt()
            }
            2 -> {
                majorVer = listVer[0].toInt()
                minorVer = listVer[1].toInt()
                maintenanceVer = 0
            }
            1 -> {
                majorVer = listVer[0].toInt()
                minorVer = 0
                maintenanceVer = 0
            }
            else -> {
                majorVer = 0
                minorVer = 0
                maintenanceVer = 0
            }
        }

        updateType = listFileName[2]
    }
}
