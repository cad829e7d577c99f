// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by any registry.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
