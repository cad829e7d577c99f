package com.wellebex.winner.tools;

/** The answer to a permission request made through PermissionsFragment. */
public interface IPermissionsCallback {

    /** Every permission asked for is held. */
    void granted();

    /** These permissions were refused. */
    void denied(String[] permissions);
}
