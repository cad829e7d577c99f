/*
 * Blurs a mutable ARGB_8888 copy of the bitmap with a box filter in two passes. A horizontal pass
 * writes into a scratch array and a vertical pass writes back, each averaging every channel over a
 * window of 2·radius+1 pixels.
 */
package com.wellebex.winner.tools;

import android.graphics.Bitmap;

/** A box blur of a bitmap (for the blurred header backgrounds). */
public final class FastBlurUtil {

    private FastBlurUtil() {
    }

    /** A blurred copy; radius in pixels (below 1 gives an unchanged copy). */
    public static Bitmap doBlur(Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        // The source bitmap is never written, and even a radius below 1 returns a new copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, true);
        blurPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it: with
                // r = 2 at i = 0, k runs 0..2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255 for pixels whose sign bit is set.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
