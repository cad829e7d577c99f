/*
 * Shows the PDF named by the intent's "link" extra. When external storage is mounted, the PDF is
 * cached as a file in app storage. onWellebexCreate starts a worker thread that runs doViewPdf,
 * which renders an existing cached file or hands the link to startDownload. startDownload posts a
 * status and calls downloadPdf, which fetches the bytes on a second thread. The byte callback
 * saves and shows the file, or shows the bytes from memory when there is no target file. Every
 * PDFView load and status update is posted to the UI thread, and the activity is the load,
 * page-change and page-error listener for the loads in both showPdf methods.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Serves as its own PDFView listener, so each showPdf load passes this instance; loadComplete
 * writes document metadata and the bookmark tree to the log.
 */
public class NewPDFViewActivity extends AbstractActivity implements OnLoadCompleteListener,
        OnPageChangeListener, OnPageErrorListener
{
    private static final String TAG = "NewPDFViewActivity";

    /**
     * Page opened first by every load; PDFView counts pages from 0, so the first page is shown.
     */
    Integer pageNumber = 0;
    /**
     * Holds the "link" extra, which doViewPdf uses both as the download URL and to build the cache
     * file name.
     */
    String pdfnameid;

    PDFView pdfView;
    DefaultScrollHandle defaultScrollHandle;

    private String name;
    private String pdfFileName = "";

    private ProgressDialog mDialog;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.newpdf_layout);

        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Without an intent both extras stay null; doViewPdf then rejects the link and the title
        // is null.
        if (getIntent() != null)
        {
            pdfnameid = getIntent().getStringExtra("link");
            name = getIntent().getStringExtra("name");
        }
        // Built once here and reused by the file-based showPdf; the byte-based one creates its own
        // handle.
        defaultScrollHandle = new DefaultScrollHandle(WinnerApplication.getInstance());

        // doViewPdf checks storage and the file system, so it runs off the UI thread.
        Thread thread = new Thread(networkTask);
        thread.start();
    }


    Runnable networkTask = new Runnable()
    {
        @Override
        public void run()
        {
            doViewPdf(pdfnameid);
        }
    };

    final void doViewPdf(String urlStr)
    {
        // With no usable link a toast is shown and nothing is loaded or downloaded.
        if (Tool.isEmptyString(urlStr))
        {
            Tool.showToast("pdf文件不存在");
            return;
        }

        boolean bMounted = Tool.isExternalStorageMounted();

        String fileName = "hswinner_" + urlStr + ".pdf";
        if (bMounted)
        {
            // "://" is replaced before ":" and "/" so the scheme separator collapses to one
            // underscore instead of three.
            fileName = fileName.replace("://","_").replace(":","_").replace("/", "_");
            // The cache path is <app external files dir>/winner/<fileName>; a file already there
            // is shown without any network request.
            String saveDown = this.getExternalFilesDir(null)+File.separator + "winner" + File.separator + fileName;
            File file = new File(saveDown);
            if (file.exists())
            {
                showPdf(file);
            }else
            {
                startDownload(urlStr, file);
            }
        }
        else
        {
            // Without mounted storage there is no cache file, so the downloaded bytes are shown
            // from memory and fetched again on every visit.
            startDownload(urlStr, null);
        }
    }

    private void showPdf(final File file)
    {
        // Posted to the UI thread because doViewPdf calls this from the worker thread.
        this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                pdfView.fromFile(file).defaultPage(pageNumber).onPageChange(NewPDFViewActivity.this)
                        .enableSwipe(true).onLoad(NewPDFViewActivity.this).scrollHandle(defaultScrollHandle)
                        .spacing(10).onPageError(NewPDFViewActivity.this).load();
            }
        });
    }

    private void showPdf(final byte[] pdfBytes)
    {
        // Posted to the UI thread: the download callback runs on the download thread.
        this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                pdfView.fromBytes(pdfBytes).defaultPage(pageNumber).onPageChange(NewPDFViewActivity.this).enableSwipe(true)
                        .onLoad(NewPDFViewActivity.this)
                        .scrollHandle(new DefaultScrollHandle(WinnerApplication.getInstance()))
                        .spacing(10).onPageError(NewPDFViewActivity.this).load();
            }
        });
    }

    /**
     * Reports STARTED before the request goes out; targetFile is null when nothing is to be
     * written to disk.
     */
    private void startDownload(String urlStr, final File targetFile)
    {
        onPdfDownloadStatus(PDF_DL_STATUS.STARTED);
        downloadPdf(urlStr, targetFile);
    }

    /**
     * Download progress passed to onPdfDownloadStatus. STARTED is sent before the request and
     * FINISHED when a response arrives. PENDING is sent once handling ends, whether on failure, on
     * null bytes, after saving or before showing bytes.
     */
    enum PDF_DL_STATUS
    {
        PENDING,
        STARTED,
        FINISHED
    }

    /**
     * Can be called from any thread, because the status is handed to updateUI on the UI thread.
     */
    final void onPdfDownloadStatus(final PDF_DL_STATUS status)
    {
        NewPDFViewActivity.this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                updateUI(status);
            }
        });

    }

    final void updateUI(PDF_DL_STATUS status)
    {
        switch (status)
        {
            default:
                break;
        }
    }

    private void downloadPdf(String fileUrl, final File targetFile)
    {
        ByteCallBack pdfCallBack = new ByteCallBack()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                Log.e(TAG, "pdf download failed", e);
                // On failure the status returns to PENDING and a toast is shown; nothing is
                // rendered and no file is written.
                onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                Tool.showToast("pdf文件下载失败");
            }

            @Override
            public void onResponse(Call call, byte[] bytes)
                    throws IOException
            {
                onPdfDownloadStatus(PDF_DL_STATUS.FINISHED);
                // Null bytes end with PENDING and nothing shown.
                if (bytes != null)
                {
                    if (targetFile != null)
                    {
                        File parentFile = targetFile.getParentFile();
                        // Tool.saveFile is given only the folder name "winner" and the file name,
                        // not the full path; the file is shown only when it reports success.
                        boolean res = Tool.saveFile(NewPDFViewActivity.this, bytes, parentFile.getName(), targetFile.getName());
                        onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                        if (res)
                            showPdf(targetFile);
                    }else
                    {
                        onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                        showPdf(bytes);
                    }
                }else
                {
                    onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                }
            }

            // The work is done in the byte[] overload above, so this one has no body.
            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {

            }
        };
        // downloadBytes reads the whole body synchronously, so it runs off the UI thread; the
        // callback is called on that thread.
        final String url = fileUrl;
        final ByteCallBack callBack = pdfCallBack;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                OkHttpUtils.downloadBytes(url, callBack);
            }
        }, "pdf-download").start();
    }

    private void displayFromUri(Uri uri) {
        pdfFileName = getFileName(uri);

        pdfView.fromUri(uri).defaultPage(pageNumber).onPageChange(this)
                .enableSwipe(true).onLoad(this).scrollHandle(new DefaultScrollHandle(WinnerApplication.getInstance()))
                .spacing(10).onPageError(this).load();
    }

    /**
     * Uses the display name that a content URI reports. It falls back to the URI's last path
     * segment for other schemes, or when the query returns no row.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return name;
    }

    /**
     * Called by PDFView once a document has loaded; metadata and the table of contents are read
     * back from pdfView and written to the log.
     */
    @Override
    public void loadComplete(int nbPages)
    {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Listener for page changes on the PDFView
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPageError(int page, Throwable t)
    {
    }

    /**
     * Logs bookmarks depth first, with a dash prefix that grows by one per level. A top-level
     * "Intro" on page index 0 logs "- Intro, p 0", and its child "Scope" on index 2 logs "--
     * Scope, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    /**
     * Extends OkHttp's Callback with an onResponse that takes the body as a byte array;
     * downloadPdf hands an implementation to OkHttpUtils.downloadBytes.
     */
    public interface ByteCallBack extends Callback
    {

        @Override
        void onFailure(Call call, IOException e);

        void onResponse(Call call, byte[] bytes)
                throws IOException;
    }
}
