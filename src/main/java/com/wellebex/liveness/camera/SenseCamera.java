/*
 * Makes the shared camera and its builder return this package's types, so a screen can chain
 * builder calls and get this SenseCamera from build().
 */
package com.wellebex.liveness.camera;

import android.content.Context;

/**
 * The camera of the motion check (the front camera, facing 1, as the check asks for it).
 */
public class SenseCamera extends quality.ui.camera.SenseCamera {

    /**
     * Package-private, so code outside this package gets a camera only through the Builder.
     */
    SenseCamera(Builder builder) {
        super(builder);
    }

    public static class Builder extends quality.ui.camera.SenseCamera.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Each override calls the parent setter and returns this Builder, so the next call in a
         * chain stays on this type.
         */
        @Override
        public Builder setFacing(int facing) {
            super.setFacing(facing);
            return this;
        }

        @Override
        public Builder setRequestedPreviewSize(int width, int height) {
            super.setRequestedPreviewSize(width, height);
            return this;
        }

        @Override
        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }
}
