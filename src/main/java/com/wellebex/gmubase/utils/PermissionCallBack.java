package com.wellebex.gmubase.utils;

import android.os.Bundle;

/**
 * The outcome of a permission check.
 */
public interface PermissionCallBack {
    void onSucessed(Bundle bundle);

    void onFailed(Bundle bundle);
}
