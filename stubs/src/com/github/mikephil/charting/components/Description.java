/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the description text of a chart; g(boolean) shows or hides it, as setEnabled does.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public void g(boolean enabled) {
        setEnabled(enabled);
    }
}
