package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.data.paramconfig.ParamConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** The user's files kept by the app (folder "userdata" in the app's files) and the bundled config. */
public final class FileUtils {

    private static FileUtils instance;
    private final File dir;

    private FileUtils(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "userdata");
    }

    public static synchronized FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /** Deletes every file kept for the user (on logout or account switch). */
    public void clear() {
        Tool.deleteFile(dir);
    }

    /** The bundled parameter defaults. */
    public static InputStream openConfigStream(Context context) throws IOException {
        return context.getAssets().open(ParamConfig.DEFAULT_FILE);
    }
}
