package com.wellebex.update;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the pages of offline packs are: a page URL on APPID.vhost.light.com belongs to the pack
 * APPID.vhost.light.com (the id under which OfflineUpdateManager updates and reports it), whose
 * versions are unzipped into files/stream/APPID/VERSION/. A pack with no local version yet is
 * loaded sync-first: the page waits for its download.
 */
public class H5OfflinePackManager {
    private static final String DOMAIN_SUFFIX = ".vhost.light.com";
    private static final H5OfflinePackManager INSTANCE = new H5OfflinePackManager();

    public static H5OfflinePackManager getInstance() {
        return INSTANCE;
    }

    /** The pack id (its virtual domain) of a page URL, or null when the page is in no pack. */
    public String getPackId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith(DOMAIN_SUFFIX) ? host : null;
    }

    /** Whether the page must wait for the pack's update: a pack with no local version yet. */
    public static boolean isSyncPack(String packId) {
        return packId != null && INSTANCE.latestVersionDir(packId) == null;
    }

    /** ["useLocal", file URL of the page in the newest local version], or null when there is none. */
    public List<String> getLoadInfo(String url) {
        String local = getLocalFile(url);
        if (local == null) {
            return null;
        }
        List<String> info = new ArrayList<String>();
        info.add("useLocal");
        info.add("file://" + local);
        return info;
    }

    /** The page's file in the newest local version of its pack, or null. */
    public String getLocalFile(String url) {
        String packId = getPackId(url);
        File dir = packId == null ? null : latestVersionDir(packId);
        if (dir == null) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        File file = new File(dir, path == null ? "" : path);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    private File latestVersionDir(String packId) {
        Context context = HybridCore.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File[] versions = new File(context.getFilesDir(), "stream/" + packId.substring(0, packId.indexOf('.'))).listFiles();
        File latest = null;
        if (versions != null) {
            for (File version : versions) {
                if (version.isDirectory() && (latest == null || compareVersions(version.getName(), latest.getName()) > 0)) {
                    latest = version;
                }
            }
        }
        return latest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
