/*
 * Turns a set of images into a PDF on a background thread, one page per image that can be decoded.
 * saveToPdf calls onStart, then queues a job that decodes each item with createBitmap and draws it
 * through a reused ImageView onto a page sized to the image. The job then writes the document to
 * the path. All jobs share one single-thread executor, so they run one after another in submission
 * order. The Context is held weakly.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class PdfHelper {
    private static final ExecutorService sExecutorService = Executors.newSingleThreadExecutor();

    /**
     * @param context   上下文
     * @param pdfPath   PDF 输出路径
     * @param imageList 图片列表
     * @param callback  回调
     * @param <T>       图片类型（Bitmap 文件路径 ）
     */
    @SuppressWarnings("unchecked")
    public static <T> void saveToPdf(Context context, String pdfPath, List<T> imageList, Callback<T> callback) {
        // toArray yields Object[], and the cast succeeds because T is erased to Object; the array
        // is only iterated afterwards.
        saveToPdf(context, pdfPath, (T[]) imageList.toArray(), callback);
    }

    /**
     * @param context      上下文
     * @param pdfFilePath  PDF 输出路径
     * @param imageObjects 图片
     * @param callback     回调
     * @param <T>          图片类型 （Bitmap 文件路径）
     */
    public static <T> void saveToPdf(final Context context, final String pdfFilePath, final T[] imageObjects, final Callback<T> callback) {
        // onStart runs on the calling thread before the job is queued, while onFinish runs later
        // on the executor thread, so UI work in onFinish must be posted to the main thread.
        if (callback != null) {
            callback.onStart();
        }
        // Weak so a queued job does not keep an Activity alive.
        final WeakReference<Context> reference = new WeakReference<Context>(context);
        sExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                saveImageToPdf(reference, pdfFilePath, imageObjects, callback);
                // A collected reference stays null, so onFinish is skipped whether the job bailed
                // out at the start or the Context went away mid-job; a failed write still reaches
                // onFinish.
                if (reference.get() == null) {
                    return;
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public interface Callback<T> {
        void onStart();

        void onFinish();
    }

    static <T> void saveImageToPdf(WeakReference<Context> reference, String pdfFilePath, T[] imageObjects, Callback<T> callback) {
        if (reference == null || reference.get() == null) {
            return;
        }
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = null;


        ImageView imageView = new ImageView(reference.get());
        for (T object : imageObjects) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha: a 1000×1000 image takes
            // about 2 MB rather than 4 MB.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap image = createBitmap(reference, options, object);
            // Items of an unknown type, missing files, and decodes that fail or run out of memory
            // produce no page.
            if (image != null) {
                imageView.setImageBitmap(image);
                // UNSPECIFIED lets the view measure to its drawable's size, and layout gives it
                // those bounds so draw has something to paint.
                imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                // Page size in points comes from options.outWidth and outHeight, which
                // createBitmap filled for this item, so a 1080×1920 image gives a 1080×1920-point
                // page; every page gets number 1.
                pageInfo = new PdfDocument.PageInfo.Builder(options.outWidth, options.outHeight, 1).create();
                View view = imageView;
                PDFDraw(reference, document, pageInfo, view);
            }
        }

        // The file is opened only after every page is drawn, and an existing file at the path is
        // replaced.
        OutputStream outputStream = getOutputStream(reference, pdfFilePath);
        if (outputStream == null) {
            document.close();
            return;
        }
        try {
            document.writeTo(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            // No partial PDF is left, so the upload that onFinish starts fails instead of sending it.
            new File(pdfFilePath).delete();
        }
        document.close();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static <T> Bitmap createBitmap(WeakReference<Context> reference, BitmapFactory.Options options, T object) {
        Bitmap bitmap = null;


        if (object instanceof Bitmap) {
            bitmap = (Bitmap) object;
            // A Bitmap skips decoding, so its size is copied into options by hand for the page
            // size.
            options.outWidth = bitmap.getWidth();
            options.outHeight = bitmap.getHeight();
        } else if (object instanceof InputStream) {
            // The stream is closed here whether or not decoding works, so callers cannot reuse it.
            InputStream inputStream = (InputStream) object;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (OutOfMemoryError ignored) {
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } else if (object instanceof String) {
            // A String is taken as a file path; a missing file gives null.
            File file = new File(((String) object));
            if (file.exists()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
                } catch (Exception ignored) {
                } catch (OutOfMemoryError ignored) {
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        } else if (object instanceof File) {
            File file = (File) object;
            // A File is opened without an existence check; FileNotFoundException is caught and
            // yields null.
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
            } catch (Exception ignored) {
            } catch (OutOfMemoryError ignored) {
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException ignored) {
                }
            }
        } else if (object instanceof Integer) {
            try {
                if (reference.get() != null) {
                    bitmap = BitmapFactory.decodeResource(reference.get().getResources(), (Integer) object, options);
                }
            } catch (Exception | OutOfMemoryError ignored) {
            }
        }
        return bitmap;
    }

    private static void PDFDraw(WeakReference<Context> reference, PdfDocument document, PdfDocument.PageInfo pageInfo, View mTestImage) {
        PdfDocument.Page page = document.startPage(pageInfo);

        View content = mTestImage;

        content.draw(page.getCanvas());

        document.finishPage(page);
    }

    private static OutputStream getOutputStream(WeakReference<Context> reference, String pdfFilePath) {
        // An existing file is deleted first; if the stream still cannot be opened, for example
        // because the folder is missing, null is returned.
        File pdfFile = new File(pdfFilePath);
        if (pdfFile.exists()){
            pdfFile.delete();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(pdfFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return outputStream;
    }
}
