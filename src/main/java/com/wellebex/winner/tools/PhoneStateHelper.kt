/*
 * Supplies the phone number, a device identifier and a subscriber identifier, each cached in a
 * field of this singleton object. The two identifier methods try sources in turn: stored default
 * shared preferences, TelephonyManager when READ_PHONE_STATE is granted, and finally a random
 * UUID. They write the chosen value back to preferences so later process starts get the same one.
 * None of the three public methods returns null, though the phone number may be empty. The cache
 * fields are plain vars with no locking.
 */
package com.wellebex.winner.tools

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import android.util.Base64
import java.util.UUID

object PhoneStateHelper {
    private const val SUBSCRIBER_ID_KEY = "winner_subscriber_id"
    private const val DEVICE_ID_KEY = "winner_device_id"

    private var lineNumber: String? = null
    private var deviceId: String? = null
    private var subscriberId: String? = null

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getPhoneNumber(context: Context): String = if (lineNumber.isNullOrEmpty()) {
        // Falls back to an empty string only when both permissions are denied; either one granted
        // leads to the TelephonyManager read.
        val tChannel: String? = if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_NUMBERS") != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            ""
        } else {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number
        }
        // An empty result is cached as "", which still counts as empty, so the next call reads it
        // again.
        lineNumber = if (tChannel.isNullOrEmpty()) "" else tChannel
        lineNumber!!
    } else {
        lineNumber!!
    }

    /**
     * Sources are tried in this order: loadFallbackId, preferences, TelephonyManager.deviceId,
     * Settings ANDROID_ID, then a random UUID; the first non-empty value wins.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getDeviceId2(context: Context): String = if (deviceId.isNullOrEmpty()) {
        deviceId = loadFallbackId(context)
        if (deviceId.isNullOrEmpty()) {
            deviceId = getPreference(context, DEVICE_ID_KEY)
            if (deviceId.isNullOrEmpty()) {
                deviceId = if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                } else {
                    null
                }
                if (deviceId.isNullOrEmpty()) {
                    // Reached when the permission is missing or the telephony ID came back null or
                    // empty.
                    deviceId = Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
                    if (deviceId.isNullOrEmpty()) {
                        deviceId = generateUuid(false)
                    }
                }
            }
        }
        // Written whenever the in-memory cache was empty, even when the value just came from
        // preferences.
        putPreference(context, DEVICE_ID_KEY, deviceId)
        deviceId!!
    } else {
        deviceId!!
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getSubscriberId2(context: Context): String = if (subscriberId.isNullOrEmpty()) {
        // A value read from preferences is returned without being cached.
        var storedId = getPreference(context, SUBSCRIBER_ID_KEY)
        if (storedId.isNullOrEmpty()) {
            storedId = if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId
            } else {
                null
            }
            if (storedId.isNullOrEmpty()) {
                storedId = generateUuid(false)
            }
            // Only a newly obtained ID is stored and cached here; a stored one skips this block.
            putPreference(context, SUBSCRIBER_ID_KEY, storedId)
            subscriberId = storedId
        }
        storedId!!
    } else {
        subscriberId!!
    }

    // No alternative ID source; always null.
    private fun loadFallbackId(@Suppress("UNUSED_PARAMETER") context: Context): String? = null

    /**
     * Returns null when the key has never been written.
     */
    private fun getPreference(context: Context, key: String): String? = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)

    /**
     * Every call in this object passes false, so the result is the standard 36-character dashed
     * UUID text.
     */
    private fun generateUuid(byteForm: Boolean): String {
        val uuidString = UUID.randomUUID().toString()
        return if (byteForm) {
            encodeUuid(uuidString)
        } else {
            uuidString
        }
    }

    private fun putPreference(context: Context, key: String, value: String?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, value).apply()
    }

    /**
     * Removing the dashes leaves 32 hex digits, which become 16 bytes and then 22 URL-safe Base64
     * characters because padding and line breaks are turned off.
     */
    private fun encodeUuid(hexValue: String): String = String(Base64.encode(hexToBytes(hexValue.replace("-", "")), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE))

    // Parses pairs of lowercase hex digits into bytes.
    private fun hexToBytes(h: String?): ByteArray {
        return if (h.isNullOrEmpty()) {
            ByteArray(0)
        } else {
            val hb = h!!.toByteArray(Charsets.UTF_8)
            // An odd-length string drops its last digit, since the byte count is the length
            // shifted right by one.
            val b = ByteArray(hb.size shr 1)
            for (i in b.indices) {
                var x = hexDigitValue(hb[i shl 1]) shl 4
                // Example: "1f" gives 1 shl 4 = 16, then 16 or 15 = 31.
                x = x or hexDigitValue(hb[(i shl 1) + 1])
                b[i] = x.toByte()
            }
            b
        }
    }

    private fun hexDigitValue(b: Byte): Int {
        // Bytes above the decimal digit range are treated as the letters a to f, which count from
        // 10.
        return if (b > 0x39) {
            b - 0x61 + 10
        } else {
            b - 0x30
        }
    }
}
