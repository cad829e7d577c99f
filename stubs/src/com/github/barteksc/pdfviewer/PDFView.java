// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by any registry:
// shows the pages one under another, drawn by Android's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends FrameLayout {
    private final ScrollView mScroll;
    private final LinearLayout mPages;
    private int mPageCount;
    private int mCurrentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroll = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        mScroll.addView(mPages);
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openFileDescriptor(uri, "r"));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(() -> {
            // android-pdf-viewer hands the bytes straight to its pdfium decoder; this stub first
            // writes them to a temporary file in the cache directory, because PdfRenderer reads
            // only a file descriptor.
            File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            file.deleteOnExit();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        });
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** PdfRenderer reads no document information: the meta data are empty. */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /** PdfRenderer reads no outline: the table of contents is empty. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    interface Source {
        ParcelFileDescriptor open() throws IOException;
    }

    public class Configurator {
        private final Source mSource;
        private int mDefaultPage;
        private int mSpacing;
        private boolean mSwipe = true;
        private OnLoadCompleteListener mOnLoad;
        private OnPageChangeListener mOnPageChange;
        private OnPageErrorListener mOnPageError;
        private ScrollHandle mScrollHandle;

        Configurator(Source source) {
            mSource = source;
        }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            mSwipe = enable;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            mSpacing = spacingDp;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChange = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            mOnPageError = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            mScrollHandle = handle;
            return this;
        }

        public void load() {
            mPages.removeAllViews();
            mCurrentPage = -1;
            mScroll.setEnabled(mSwipe);
            int spacing = (int) (mSpacing * getResources().getDisplayMetrics().density);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Unlike android-pdf-viewer, which decodes on a background thread and renders pages
            // lazily as they come into view, this stub opens the document and renders every page
            // to a full-width bitmap on the calling thread before load returns.
            try (ParcelFileDescriptor fd = mSource.open(); PdfRenderer renderer = new PdfRenderer(fd)) {
                mPageCount = renderer.getPageCount();
                for (int i = 0; i < mPageCount; i++) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        image.setImageBitmap(bitmap);
                    } catch (RuntimeException e) {
                        if (mOnPageError != null) {
                            mOnPageError.onPageError(i, e);
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = spacing;
                    mPages.addView(image, params);
                }
            } catch (IOException | RuntimeException e) {
                // A document that fails to open goes to the page-error listener as page 0, and
                // onLoad is not called; android-pdf-viewer reports that case to its separate
                // OnErrorListener instead.
                if (mOnPageError != null) {
                    mOnPageError.onPageError(0, e);
                }
                return;
            }
            if (mScrollHandle != null) {
                mScrollHandle.setupLayout(PDFView.this);
            }
            mScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> showPage(pageAt(y)));
            int page = Math.max(0, Math.min(mDefaultPage, mPageCount - 1));
            mScroll.post(() -> {
                if (page < mPages.getChildCount()) {
                    mScroll.scrollTo(0, mPages.getChildAt(page).getTop());
                }
            });
            showPage(page);
            if (mOnLoad != null) {
                mOnLoad.loadComplete(mPageCount);
            }
        }

        private int pageAt(int scrollY) {
            for (int i = mPages.getChildCount() - 1; i >= 0; i--) {
                if (mPages.getChildAt(i).getTop() <= scrollY) {
                    return i;
                }
            }
            return 0;
        }

        private void showPage(int page) {
            if (page == mCurrentPage || mPageCount == 0) {
                return;
            }
            mCurrentPage = page;
            if (mScrollHandle != null) {
                mScrollHandle.setPageNum(page + 1);
            }
            if (mOnPageChange != null) {
                mOnPageChange.onPageChanged(page, mPageCount);
            }
        }
    }
}
