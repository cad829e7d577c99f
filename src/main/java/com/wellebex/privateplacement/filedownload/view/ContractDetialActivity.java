/*
 * Displays one contract PDF and caches it on external storage, in a folder named by the fund code,
 * under a file named after the contract. On creation it looks for the cached file and renders it
 * at once if present. Otherwise it shows a progress bar and blocks touches, then asks the CRM
 * service for a download URL using the bucket name and object key. It fetches the bytes from that
 * URL, writes them to the cache path and renders the file. Every outcome of the byte callback ends
 * with the PENDING status, which hides the progress bar and re-enables touches.
 */
package com.wellebex.privateplacement.filedownload.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.ContractUrlBean;
import com.wellebex.privateplacement.filedownload.ByteCallBack;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.tools.Tool;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合同详情
 */
public class ContractDetialActivity extends PrivatePlacementBaseActivity implements OnPageChangeListener
        , OnLoadCompleteListener
        , OnPageErrorListener {
    private static final String TAG = "ContractDetialActivity";
    /**
     * Only PENDING changes the UI in updateUI. STARTED and FINISHED are passed along but leave the
     * progress bar and touch block as they are.
     */
    enum PDF_DL_STATUS {
        PENDING,
        STARTED,
        FINISHED
    }

    PDFView pdfView;
    /**
     * First page shown when a PDF loads; nothing in this class changes it from 0.
     */
    Integer pageNumber = 0;
    private String pdfFileName = "";
    String fileUrl;
    ProgressBar progressBar;
    /**
     * Cache path built in checkFileExist. It stays null when no storage is found, and both the
     * download and sharing read it.
     */
    String absolutepath;
    /**
     * Scroll handle reused for loads from a file; the byte-array load builds its own.
     */
    DefaultScrollHandle defaultScrollHandle;
    private String name;
    String bucketName;
    String objectKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_detial);
        initTitle();
        pdfView = (PDFView) findViewById(R.id.pdfView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Keys match those set by ContractListAdapter. The contract name also supplies the title
        // and the cached file name.
        if (null != getIntent()) {
            name = getIntent().getStringExtra("ContractName");
            bucketName = getIntent().getStringExtra("bucketName");
            objectKey = getIntent().getStringExtra("objectKey");
        }
        defaultScrollHandle = new DefaultScrollHandle(this);
        // Must run after the views are looked up, since both storage branches use progressBar and
        // the window flags.
        checkFileExist();
    }

    private void loadContract() {
        // Wraps the callback-style CRM request in an Observable. Success emits one ContractUrlBean
        // and then completes; failure becomes an Error whose message ends up in the toast.
        Observable.create(new Observable.OnSubscribe<ContractUrlBean>() {
            @Override
            public void call(final Subscriber<? super ContractUrlBean> subscriber) {
                PrivatePlacementOkHttpUtils.crmContractUrl(bucketName, objectKey, new PrivatePlacementOkHttpCallback<ContractUrlBean>() {
                    @Override
                    public void onSuccess(ContractUrlBean response) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String e) {
                        subscriber.onError(new Error(e));
                    }

                    @Override
                    public Class<ContractUrlBean> getClassType() {
                        return ContractUrlBean.class;
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContractUrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Runs on the main thread because of observeOn. It undoes the progress bar and
                    // touch block set in checkFileExist and shows the message prefixed with [CRM].
                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Toast.makeText(ContractDetialActivity.this, "[CRM]"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ContractUrlBean o) {
                        // The response data is the download URL. It is kept in fileUrl and handed
                        // to doViewPdf, which checks it for emptiness.
                        fileUrl = o.getData();
                        doViewPdf(fileUrl);
                    }
                });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void loadComplete(int nbPages) {
        // PDFView calls this after a document loads. It only logs the document metadata and the
        // bookmark tree.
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
     * Walks bookmarks depth-first, adding one dash per level. For example, a top bookmark "Terms"
     * on page index 2 with a child "Fees" on index 3 logs "- Terms, p 2" and then "-- Fees, p 3".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * An empty URL ends the flow here. The UI reset and toast are posted to the main thread, and
     * nothing is downloaded.
     */
    final void doViewPdf(String url) {
        if (Tool.isEmpty(url)) {
            HandlerHelper.runOnUIThread(new Runnable() {

                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Toast.makeText(ContractDetialActivity.this, "pdf文件不存在", Toast.LENGTH_SHORT).show();
                }

            });
            return;
        }
        // The target file is the cache path, which checkFileExist sets before this flow can start.
        startDownload(url, new File(absolutepath));
    }

    private void checkFileExist() {
        // Without storage, no path is built and nothing is loaded; the screen shows only its title
        // and a toast.
        boolean isExists = Tool.checkSaveLocationExists();
        String c_tafundcode = getIntent().getStringExtra("c_tafundcode");
        String pdfName = getIntent().getStringExtra("ContractName")+".pdf";
        if (isExists) { //判断SD卡是否存在
            // For example, fund code F001 and contract name Deal give <external
            // storage>/winner/F001/Deal.pdf. An absent contract name gives null.pdf, by string
            // concatenation.
            absolutepath =Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "winner" + File.separator + c_tafundcode + File.separator + pdfName;
            File file =  new File(absolutepath);
            // A cached copy is shown without any network request.
            if (file.exists()) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showPdf(file);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Touches stay blocked until an error, an empty URL or a PENDING status clears
                // this flag.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadContract();
            }
        } else {
            Toast.makeText(this, "没有检测到手机有存储卡", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPdf(final File f) {
        // Posted to the UI thread because downloadPdf calls this from the byte callback, whichever
        // thread that runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.fromFile(f)
                        .defaultPage(pageNumber)
                        .onPageChange(ContractDetialActivity.this)
                        .enableSwipe(true)
                        .onLoad(ContractDetialActivity.this)
                        .scrollHandle(defaultScrollHandle)
                        .spacing(10)
                        .onPageError(ContractDetialActivity.this)
                        .load();
            }
        });

    }

    /**
     * Loads straight from memory and is used only when downloadPdf has no target file. Unlike the
     * file overload, it runs on the calling thread.
     */
    private void showPdf(byte[] f) {
        pdfView.fromBytes(f)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableSwipe(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();
    }

    private void startDownload(String url, File f) {
        // STARTED only queues an updateUI call that changes nothing; the progress bar is already
        // showing from checkFileExist.
        onPdfDownloadStatus(PDF_DL_STATUS.STARTED);
        downloadPdf(url, f);
    }

    private void downloadPdf(String url,final File f) {
        PrivatePlacementOkHttpUtils.getPDFByte(url, new ByteCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ContractDetialActivity.this, "pdf文件下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, byte[] content) throws IOException {
                // FINISHED is posted before the write. The visible reset comes from the PENDING
                // posted in each branch below.
                onPdfDownloadStatus(PDF_DL_STATUS.FINISHED);

                if (content != null) {

                    if (null != f) {
                        // Tool.writeFile receives only the parent folder's name (the fund code)
                        // and the file name. The file is shown only when the write reports
                        // success; a failed write just clears the progress bar.
                        boolean writeResult =Tool.writeFile(ContractDetialActivity.this, content, f.getParentFile().getName(), f.getName());
                        onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                        if (writeResult) {
                            showPdf(f);
                        }
                    } else {
                        onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                        showPdf(content);
                    }
                } else {
                    onPdfDownloadStatus(PDF_DL_STATUS.PENDING);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });

    }

    /**
     * Sends each status change to the main thread, so download callbacks can report it from any
     * thread.
     */
    final void onPdfDownloadStatus(final PDF_DL_STATUS status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUI(status);
            }
        });
    }

    final void updateUI(PDF_DL_STATUS status) {
        switch (status) {
            case PENDING:
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            default:
                break;
        }
    }

    /**
     * Re-runs doViewPdf with whatever URL loadContract last stored in fileUrl.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            doViewPdf(fileUrl);
        }
    };

    private void initTitle() {
        findViewById(R.id.activity_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Sharing works only once the PDF exists at the cache path, whether it was cached
                // earlier or just downloaded; otherwise a toast is shown.
                File f = absolutepath == null ? null : new File(absolutepath);
                if (f == null || !f.exists()) {
                    Toast.makeText(ContractDetialActivity.this, "分享文件不存在!", Toast.LENGTH_SHORT).show();
                    return;
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(f));
                // Sends a file URI of the cached PDF with a wildcard MIME type through the system
                // chooser.
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "分享到："));
            }
        });

        // The name field is still unset here because onCreate calls initTitle before reading the
        // extras, so the title is read from the intent directly.
        String name = getIntent().getStringExtra("ContractName");
        TextView title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText(name);
    }
}
