/*
 * Checks a set of runtime permissions from a headless fragment and reports the outcome through
 * IPermissionsCallback. createInstance stores the permission names in arguments and the callback
 * in a plain field. onActivityCreated finds the ungranted ones and either reports granted at once,
 * reports denied when every missing one should show a rationale, or asks the system;
 * onRequestPermissionsResult then reports the answer. Every reported outcome is followed by
 * removeSelf. The callback is not kept in arguments, so a recreated instance has none and its ?.
 * calls do nothing.
 */
package com.wellebex.winner.tools

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

class PermissionsFragment : Fragment() {
    private var callback: IPermissionsCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        // Missing arguments or a missing host activity end the check silently, with no callback.
        if (args == null) {
            removeSelf()
            return
        }

        val host = activity
        if (host == null) {
            removeSelf()
            return
        }

        val perms = args.getStringArray("Permissions")
        // An empty list also removes the fragment without calling granted or denied.
        if (perms == null || perms.isEmpty()) {
            removeSelf()
        } else {
            val missingPerms = ArrayList<String>()

            // Visits every element; the lambda never stops the iteration.
            perms.any {
                if (ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED) {
                    missingPerms += it
                }
                false
            }

            if (missingPerms.isEmpty()) {
                callback?.granted()
                removeSelf()
            } else {
                requestMissingPermissions(missingPerms)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            val deniedPerms = ArrayList<String>()

            for (index in permissions.indices) {
                // Example: permissions [A, B] with results [GRANTED, DENIED] gives deniedPerms
                // [B].
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    deniedPerms += permissions[index]
                }
            }

            // An empty result array, which the system can return when the request is interrupted,
            // goes to denied with an empty array rather than granted.
            if (deniedPerms.isEmpty() && grantResults.isNotEmpty()) {
                callback?.granted()
            } else {
                callback?.denied(deniedPerms.toTypedArray())
            }
        }
        // Runs for any request code, so the fragment is removed after the first result it
        // receives.
        removeSelf()
    }

    private fun removeSelf() {
        // commitAllowingStateLoss lets removal go ahead even after the host has saved its state;
        // with no fragment manager nothing happens.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    private fun requestMissingPermissions(missingPerms: MutableList<String>) {
        val permsToBeRequested = ArrayList<String>()
        val unsatisfiedPerms = ArrayList<String>()

        missingPerms.any {
            if (!shouldShowRequestPermissionRationale(it)) {
                permsToBeRequested += it
            } else {
                unsatisfiedPerms += it
            }
            false
        }

        // Example: missing [B] where B should show a rationale leaves permsToBeRequested empty, so
        // denied([B]) is reported without a system prompt.
        if (permsToBeRequested.isEmpty()) {
            callback?.denied(unsatisfiedPerms.toTypedArray())
            removeSelf()
        } else {
            // Requests every missing permission, including those in unsatisfiedPerms, once at
            // least one qualifies.
            requestPermissions(missingPerms.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 10001

        @JvmStatic
        fun createInstance(permissions: Array<String>, iPermissionsCallback: IPermissionsCallback): PermissionsFragment {
            val args = Bundle()
            args.putStringArray("Permissions", permissions)
            val fragment = PermissionsFragment()
            fragment.arguments = args
            fragment.callback = iPermissionsCallback
            return fragment
        }
    }
}
