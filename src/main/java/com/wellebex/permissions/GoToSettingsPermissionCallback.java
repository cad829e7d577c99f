/*
 * Reports one of three outcomes of a settings-aware permission request: granted, denied, or sent
 * to app settings.
 */
package com.wellebex.permissions;

public interface GoToSettingsPermissionCallback {
    void granted();
    void denied();
    void goToSettings();
}
