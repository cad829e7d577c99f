/*
 * Receives a camera capture's outcome: the photo file, or a failure code and message.
 */
package com.wellebex.privateplacement.investor;

import java.io.File;

public interface CameraCallback {
    void onSuccess(File file);

    void onFailure(int code,CharSequence error);
}
