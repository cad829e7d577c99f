/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the description text of a chart; setEnabled(boolean) shows or hides it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
