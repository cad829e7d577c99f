// Stand-in for the AnyChat SDK's face recognition options.
package com.soltetra.anychat.ai;

import android.graphics.Bitmap;

public class AIAfrOpt {
    Bitmap image1;
    Bitmap image2;
    Bitmap image3;
    int mode;

    public Bitmap getImage1() {
        return image1;
    }

    public Bitmap getImage2() {
        return image2;
    }

    public Bitmap getImage3() {
        return image3;
    }

    public int getMode() {
        return mode;
    }
}
