/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): easing curves of animations.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
