package com.wellebex.gmubase.manager;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

/**
 * The signed-in user of the light pages ("" when none): set by setUser at login.
 */
public class UserManager {
    public static void setUser(String uid, String nickname) {
        SharedPreferencesManager.setPreferenceValue("light_user_id", uid == null ? "" : uid);
        SharedPreferencesManager.setPreferenceValue("light_user_nickname", nickname == null ? "" : nickname);
    }

    public static String getUid() {
        return SharedPreferencesManager.getStringPreferenceSaveValue("light_user_id");
    }

    public static String getNickname() {
        return SharedPreferencesManager.getStringPreferenceSaveValue("light_user_nickname");
    }
}
