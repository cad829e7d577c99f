/*
 * Stores each location update in a shared Ref.ObjectRef holder, so the code that registered this
 * listener can read the latest fix; provider changes are logged under the "LocationUtil" tag.
 */
package com.alvoto.ctp.info

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import kotlin.jvm.internal.Ref

class LastLocationListener(private val locationRef: Ref.ObjectRef<Location?>) : LocationListener {
    override fun onLocationChanged(location: Location) {
        if (location != null) {
            Logger.log("LocationUtil", "onLocationChanged->" + location.toString())
            // Replaces the previous value, so the holder keeps only the most recent location.
            locationRef.element = location
        } else {
            Logger.log("LocationUtil", "onLocationChanged->null")
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
        Logger.log("LocationUtil", "onProviderEnabled->" + provider)
    }

    override fun onProviderDisabled(provider: String) {
        Logger.log("LocationUtil", "onProviderDisabled->" + provider)
    }

}
