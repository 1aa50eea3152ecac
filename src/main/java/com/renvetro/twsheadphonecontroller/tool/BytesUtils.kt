/*
 * Loads a Uri's whole content into memory through the ContentResolver and can hash it with MD5,
 * turning read failures into UpgradeException.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.content.Context
import android.net.Uri
import com.qualcomm.qti.libraries.upgrade.data.UpgradeException
import java.security.MessageDigest

/**
 * Reads the file behind a Uri through the ContentResolver; failures are thrown as UpgradeException.
 */
object BytesUtils {
    fun getBytesFromUri(context: Context, uri: Uri): ByteArray =
        try {
            // A null stream from openInputStream skips the catch and reaches the elvis below,
            // giving "Cannot open" rather than "Cannot read".
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            throw UpgradeException("Cannot read $uri: ${e.message}")
        } ?: throw UpgradeException("Cannot open $uri")

    fun getMD5FromUri(context: Context, uri: Uri): ByteArray =
        MessageDigest.getInstance("MD5").digest(getBytesFromUri(context, uri))
}
