// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by any registry.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/** Shows where the reader is in the document. */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);
}
