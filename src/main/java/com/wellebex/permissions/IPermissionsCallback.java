/*
 * Receives a permission request's result, with the refused permissions passed on denial.
 */
package com.wellebex.permissions;

public interface IPermissionsCallback {
    void granted();
    void denied(String[] permissions);
}
