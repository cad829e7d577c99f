/*
 * Headless fragment that checks the runtime permissions named in its arguments, asks the system
 * for those not yet granted, reports the outcome to an IPermissionsCallback and then removes
 * itself. newInstance fills in the arguments and the callback, and the check starts in
 * onActivityCreated once the fragment is attached. A system request is answered in
 * onRequestPermissionsResult, matched by the shared request code, and that method removes the
 * fragment. Every other path removes it straight away.
 */
package com.wellebex.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

class PermissionsFragment : Fragment() {

    /**
     * Set only by newInstance and not kept in the arguments, so an instance built another way has
     * no callback and every report is skipped by the safe calls.
     */
    private var callback : IPermissionsCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        if (bundle == null) {
            dismissSelf()
        } else {
            val activity = activity
            if (activity == null) {
                dismissSelf()
            } else {
                val permissions = bundle.getStringArray("Permissions")
                // A missing or empty array leaves nothing to check, so the fragment removes itself
                // without calling the callback.
                if (permissions == null || permissions.isEmpty()) {
                    dismissSelf()
                } else {
                    val denied = ArrayList<String>()
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            denied.add(permission)
                        }
                    }
                    // Example: asked for camera and location with only camera granted, location is
                    // passed on to be requested; with both granted, granted() fires and no dialog
                    // appears.
                    if (denied.isEmpty()) {
                        callback?.granted()
                        dismissSelf()
                    } else {
                        requestMissingPermissions(denied)
                    }
                }
            }
        }
    }

    /**
     * When every missing permission reports true for shouldShowRequestPermissionRationale, they
     * all go to denied() with no system request. If any reports false, the whole list is requested
     * at once.
     */
    private fun requestMissingPermissions(permissions: List<String>) {
        val canRequest = ArrayList<String>()
        val canNotRequest = ArrayList<String>()
        for (permission in permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                canRequest.add(permission)
            } else {
                canNotRequest.add(permission)
            }
        }
        if (canNotRequest.isEmpty()) {
            callback?.denied(canRequest.toTypedArray())
            dismissSelf()
        } else {
            requestPermissions(permissions.toTypedArray(), permissionRequestCode)
        }
    }

    /**
     * grantResults[i] answers permissions[i]. Example: [camera, location] with [GRANTED, DENIED]
     * reports location as denied. An empty result array reaches denied() with an empty list, since
     * granted() needs at least one result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val denied = ArrayList<String>()
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied.add(permissions[i])
                }
            }
            if (denied.isEmpty() && grantResults.isNotEmpty()) {
                callback?.granted()
            } else {
                callback?.denied(denied.toTypedArray())
            }
        }
        dismissSelf()
    }

    /**
     * commitAllowingStateLoss lets removal go through even after the host has saved its state; a
     * detached fragment has no manager, so nothing happens.
     */
    private fun dismissSelf() {
        val manager = fragmentManager
        if (manager != null) {
            val transaction = manager.beginTransaction()
            if (transaction != null) {
                val remove = transaction.remove(this)
                remove?.commitAllowingStateLoss()
            }
        }
    }

    companion object {

        private val permissionRequestCode = 10001

        @JvmStatic
        fun newInstance(permissions: Array<String>, callback: IPermissionsCallback): PermissionsFragment {
            val bundle = Bundle()
            bundle.putStringArray("Permissions", permissions)
            val fragment = PermissionsFragment()
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }

    }

}
