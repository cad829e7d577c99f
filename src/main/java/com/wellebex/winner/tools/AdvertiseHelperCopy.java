/*
 * Builds two lists of banner models, advertisements and financial products, from parameter config
 * strings. Each entry gets its image from app file storage, or from a bundled drawable when no
 * cached file exists. Missing sources are queued, and background threads fetch them in one of
 * three ways: copied from assets, fetched over HTTP, or requested as a file download whose reply
 * reaches the handler keyed by event id. Each downloaded file is saved under a name flattened from
 * its source. The model with that same file name then gets the new bitmap. Everything runs once,
 * in the constructor behind getInstance.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AdvertiseModel;
import com.wellebex.winner.network.RequestAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertiseHelperCopy implements NetConnStatusListener {
    private static AdvertiseHelperCopy instance;
    /**
     * Fallback drawables for advertisements. Row i uses index i modulo the array length, so with
     * three entries row 4 falls back to index 1. All three entries are the same drawable, so every
     * fallback advert shows the same image.
     */
    private final int[] sceneResIds = new int[]{R.drawable.scene1, R.drawable.scene1, R.drawable.scene1};
    /**
     * Fallback drawables for financial products, chosen the same way: row index modulo three.
     */
    private int[] financialProductResIds = new int[]{R.drawable.financial_product1, R.drawable.financial_product2, R.drawable.financial_product3};
    /**
     * Monitor that onConnectSuccess notifies.
     */
    private Object lock = new Object();
    private NetworkManager networkManager;
    /**
     * Receives download replies. msg.obj carries an INetworkEvent whose event id a download thread
     * registered in requestCallbacks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                return;
            }
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // Waits until the requesting thread has stored this event id.
                synchronized (requestCallbacks) {
                }
                // A nonzero return code is a failure. The event's entry is dropped so the map does
                // not keep holding the list, and no file is written.
                if (event.getReturnCode() != 0) {
                    HsLog.error("AdvertiseHelper", "download failed " + event.getErrorInfo());
                    requestCallbacks.remove(event.getEventId());
                    return;
                }
                // Only replies with this function id carry file content. Other replies just have
                // their entry removed below.
                if (event.getFunctionId() == 303) {
                    MacsFileDownPacket macsFileDownPacket = new MacsFileDownPacket(event.getMessageBody());
                    byte[] bytes = macsFileDownPacket.getFileContentBytes();
                    String fileName = "macs_" + macsFileDownPacket.getFileName().replace("/", "_");
                    try {
                        //保存文件
                        File f = createCacheFile(fileName);
                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            fos.write(bytes);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    } catch (Exception e) {
                        HsLog.error("AdvertiseHelper", "save macs file failed " + e);
                    }
                    // Runs even when saving threw. A missing or undecodable file decodes to null,
                    // and the model keeps its fallback image.
                    applyDownloadedBitmapForEvent(fileName, event.getEventId());
                }
                // Also reached for other function ids. The remove does nothing if
                // applyDownloadedBitmapForEvent already took the entry.
                requestCallbacks.remove(event.getEventId());
            }
        }
    };
    private Context context;
    /**
     * The loaders must run in this order. initAdvertisements may create requestCallbacks, and
     * initFinancialProducts then reuses that map instead of replacing it.
     */
    private AdvertiseHelperCopy(Context context) {
        this.context = context;
        initAdvertisements();
        initFinancialProducts();
    }

    /**
     * Sources of adverts with no cached image. The download thread reads this list and clears it
     * when finished.
     */
    List<String> pendingResourceUrls;
    List<AdvertiseModel> advertisements;
    List<AdvertiseModel> financialProducts;
    List<String> pendingFinancialUrls;
    /**
     * Maps an event id to the model list that should receive that download. It is created only
     * when some image is pending, so it stays null if everything was already cached.
     */
    Map<Integer, List<AdvertiseModel>> requestCallbacks;
    private void initAdvertisements() {
        pendingResourceUrls = new ArrayList<>();
        String config = WinnerApplication.getInstance().getParamConfig().getString("advertisement");
        // Configs starting with 1 or 2 are one comma list of type,text,text and need at least
        // three parts. Every advert gets the same texts and a bundled image, with an empty file
        // name, so no download ever matches it.
        if (config.startsWith("1") || config.startsWith("2")) {
            String[] infos = config.split(",");
            advertisements = new ArrayList<>(sceneResIds.length);
            for (int i = 0; i < sceneResIds.length; i++) {
                int type = Tool.parseInt(infos[0], 1);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), sceneResIds[i]);
                advertisements.add(new AdvertiseModel(type, "", bitmap, infos[1], infos[2]));
            }
        } else if (config.startsWith("0")) {
            String[] infos = config.split(",");
            advertisements = new ArrayList<>(infos.length - 1);
            for (int i = 1; i < infos.length; i++) {
                String[] fields = infos[i].split("\\|");
                int type = Tool.parseInt(fields[0], 1);
                String f = fields[1].replace("://", "_").replace(":", "_").replace("/", "_");
                Bitmap bitmap = loadBitmapFromFile(f);
                if (bitmap == null) {
                    pendingResourceUrls.add(fields[1]);
                    // i starts at 1 here, so the first entry falls back to sceneResIds[1].
                    bitmap = BitmapFactory.decodeResource(context.getResources(), sceneResIds[i % sceneResIds.length]);
                }
                advertisements.add(new AdvertiseModel(type, f, bitmap, fields[2], fields.length < 4 ? null : fields[3]));
            }
        } else {
            // In any other config, each comma part is source|text|text, and the type is parsed
            // from the source field with default 1. With fewer than three parts the loop never
            // runs and the list is empty. An empty config also lands here and yields an empty
            // list.
            String[] infos = config.split(",");
            advertisements = new ArrayList<>(infos.length - 1);
            for (int i = 0; i < infos.length && infos.length > 2; i++) {
                String[] fields = infos[i].split("\\|");
                int type = Tool.parseInt(fields[0], 1);
                String f = fields[0].replace("://", "_").replace(":", "_").replace("/", "_");
                Bitmap bitmap = loadBitmapFromFile(f);
                if (bitmap == null) {
                    pendingResourceUrls.add(fields[0]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), sceneResIds[i % sceneResIds.length]);
                }
                // The first text passes through Tool.formatConfigValue, unlike the 0 format, which
                // uses it raw.
                advertisements.add(new AdvertiseModel(type, f, bitmap, Tool.formatConfigValue(context, fields[1]), fields[2]));
            }
        }

        // The map must exist before the thread starts, because the thread registers event ids in
        // it.
        if (pendingResourceUrls.size() > 0) {
            requestCallbacks = new ConcurrentHashMap<>(5);
            downloadPendingResources();
        }
    }

    /**
     * Same scheme as initAdvertisements, but with semicolon-separated entries and a type default
     * of 2.
     */
    private void initFinancialProducts() {
        pendingFinancialUrls = new ArrayList<>();
        String config = WinnerApplication.getInstance().getParamConfig().getString("financial_products");

        // A config starting with 2 builds three products, all with the texts from the second and
        // third semicolon parts.
        if (config.startsWith("2")) {
            String[] infos = config.split(";");
            financialProducts = new ArrayList<>();
            for (int i = 0; i < financialProductResIds.length; i++) {
                int type = Tool.parseInt(infos[0], 2);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), financialProductResIds[i]);
                financialProducts.add(new AdvertiseModel(type, "", bitmap, infos[1], infos[2]));
            }
        } else {
            // An empty config is swapped for a built-in list of three macs sources, so that case
            // yields three products.
            if (config.length() == 0) {
                config = "macs://fp/financial_product1.png|http://www.baidu.com|产品1;macs://fp/financial_product2.png|http://www.sina.com/|产品2;macs://fp/financial_product3.png|http://www.sina.com.cn/|产品3";
            }
            String[] infos = config.split(";");
            financialProducts = new ArrayList<>();
            for (int i = 0; i < infos.length && infos.length > 2; i++) {
                String[] fields = infos[i].split("\\|");
                int type = Tool.parseInt(fields[0], 2);
                String f = fields[0].replace("://", "_").replace(":", "_").replace("/", "_");
                Bitmap bitmap = loadBitmapFromFile(f);
                if (bitmap == null) {
                    pendingFinancialUrls.add(fields[0]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), financialProductResIds[i % financialProductResIds.length]);
                }
                financialProducts.add(new AdvertiseModel(type, f, bitmap, Tool.formatConfigValue(context, fields[1]), fields[2]));
            }
        }
        if (pendingFinancialUrls.size() > 0) {
            // Reuses any map initAdvertisements made, so both download sets share one event-id
            // table.
            if (requestCallbacks == null) {
                requestCallbacks = new ConcurrentHashMap<>(5);
            }
            // Only macs sources are requested on this thread. Every other entry keeps its bundled
            // fallback image.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String url : pendingFinancialUrls) {
                        try {
                            if (url.startsWith("res://")) {
                                continue;
                            } else if (url.startsWith("macs://")) {
                                // The request and the put form one locked step, so a reply cannot
                                // be handled before its id is in the map.
                                synchronized (requestCallbacks) {
                                    int eventId = requestFileDownload(url.substring(7), handler);
                                    requestCallbacks.put(eventId, financialProducts);
                                }
                                continue;
                            } else if (url.startsWith("http://")) {
                                // http resources are not downloaded here
                                continue;
                            }
                        } catch (Exception e) {
                            HsLog.error("AdvertiseHelper", url + " download falied\n " + e);
                        }
                    }

                    // Cleared once all requests are sent, while replies may still be arriving on
                    // the handler.
                    pendingFinancialUrls.clear();
                }
            }).start();
        }
    }

    /**
     * Returns the event id that the reply's INetworkEvent carries. The handler uses that id to
     * find the target list.
     */
    private int requestFileDownload(String url, Handler handler) {
        return RequestAPI.requestMacsFileDown(url, handler);
    }

    /**
     * Looks up the flat name in app file storage. Returns null when the file is absent or
     * BitmapFactory cannot decode it.
     */
    private Bitmap loadBitmapFromFile(String url) {
        File f = context.getFileStreamPath(url);
        Bitmap bitmap = null;
        if (f.exists()) {
            bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        }
        return bitmap;
    }

    /**
     * Walks the advert queue on a new thread. res entries are copied from assets, http entries are
     * fetched directly, and macs entries are requested and bound to advertisements by event id.
     * One failure is logged and the loop moves on.
     */
    public void downloadPendingResources() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : pendingResourceUrls) {
                    try {
                        if (url.startsWith("res://")) {
                            downloadAssetResource(url.substring(6));
                        } else if (url.startsWith("macs://")) {
                            synchronized (requestCallbacks) {
                                int eventId = requestFileDownload(url.substring(7), handler);
                                requestCallbacks.put(eventId, advertisements);
                            }
                        } else if (url.startsWith("http://")) {
                            downloadHttpResource(url);
                        }
                    } catch (Exception e) {
                        HsLog.error("AdvertiseHelper", url + " download falied\n " + e);
                    }
                }

                pendingResourceUrls.clear();
            }
        }).start();
    }

    /**
     * Resolves the name in app file storage and creates the file if absent. An existing file is
     * kept, and the caller's FileOutputStream then overwrites it.
     */
    final File createCacheFile(String file) throws IOException {
        File f = context.getFileStreamPath(file);
        f.createNewFile();
        return f;
    }

    final void downloadAssetResource(String url) throws IOException {
        String fileName = "res_" + url.replace("/", "_");
        File f = createCacheFile(fileName);
        InputStream is = context.getAssets().open(url);
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
                copyStream(is, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }

        // Only advertisements are searched, which fits because only the advert queue copies
        // assets.
        applyDownloadedBitmap(fileName);
    }

    /**
     * Copies in 1 KB chunks until end of stream. A zero-length read falls back to a single-byte
     * read, so the loop keeps making progress or stops at -1.
     */
    private void copyStream(InputStream is, FileOutputStream fos) throws IOException {
        byte[] bs = new byte[1024];
        while (true) {
            int len = is.read(bs);
            if (len == -1)
                break;
            if (len != 0)
                fos.write(bs, 0, len);
            else {
                int c = is.read();
                if (c < 0)
                    break;
                fos.write(c);
            }
        }
    }

    /**
     * A reply other than 200 is logged and nothing is cached. The outer finally disconnects in
     * every case.
     */
    final void downloadHttpResource(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                HsLog.error("AdvertiseHelper", "download http failed " + url);
                return;
            }

            InputStream is = connection.getInputStream();
            String fileName = url.replace("://", "_").replace(":", "_").replace("/", "_");
            try {
                FileOutputStream fos = new FileOutputStream(createCacheFile(fileName));
                try {
                    copyStream(is, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }

            applyDownloadedBitmap(fileName);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Takes the event's list out of the map, so a second reply with the same id finds nothing.
     * Only the first model with a matching file name is updated, and a null decode leaves its
     * bitmap unchanged.
     */
    public void applyDownloadedBitmapForEvent(String fileName, int eventId) {
        List<AdvertiseModel> list = requestCallbacks.remove(eventId);
        if (list == null)
            return;
        for (AdvertiseModel advertiseModel : list) {
            if (advertiseModel.getFileName().equals(fileName)) {
                Bitmap bitmap = loadBitmapFromFile(fileName);
                if (bitmap != null) {
                    advertiseModel.setBitmap(bitmap);
                }
                break;
            }
        }
    }

    /**
     * Same matching as applyDownloadedBitmapForEvent, but always over advertisements.
     */
    public void applyDownloadedBitmap(String fileName) {
        for (AdvertiseModel advertiseModel : advertisements) {
            if (advertiseModel.getFileName().equals(fileName)) {
                Bitmap bitmap = loadBitmapFromFile(fileName);
                if (bitmap != null) {
                    advertiseModel.setBitmap(bitmap);
                }
                break;
            }
        }
    }

    /**
     * Returns the live list. Bitmaps in it may be replaced later as downloads finish.
     */
    public List<AdvertiseModel> getAdvertisements() {
        return advertisements;
    }

    public List<AdvertiseModel> getFinancialProducts() {
        return financialProducts;
    }

    @Override
    public void onConnectSuccess(int i) {
        // Wakes one thread waiting on lock, if any.
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void onConnectFailed(int i) {

    }

    @Override
    public void onReConnect(int i) {

    }

    @Override
    public void onConnectStatusChanged(int i) {

    }

    @Override
    public void onConnectClosed(int i) {

    }

    /**
     * The first caller's context is kept for the life of the instance. Contexts passed in later
     * are ignored.
     */
    public static AdvertiseHelperCopy getInstance(Context context) {
        if (instance == null) {
            synchronized (AdvertiseHelperCopy.class) {
                if (instance == null) {
                    instance = new AdvertiseHelperCopy(context);
                }
            }
        }

        return instance;
    }
}
