// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by any registry.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
