/*
 * Empty Fragment subclass that adds no behavior of its own.
 */
package com.wellebex.privateplacement.base;

import android.support.v4.app.Fragment;

public class PrivatePlacementBaseFragment extends Fragment {
}
