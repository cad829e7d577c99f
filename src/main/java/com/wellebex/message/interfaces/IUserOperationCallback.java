package com.wellebex.message.interfaces;

import java.util.HashMap;

/**
 * The user information that a login, registration or update answers.
 */
public interface IUserOperationCallback {
    void onResponse(HashMap<String, String> result, IH5Session session);
}
