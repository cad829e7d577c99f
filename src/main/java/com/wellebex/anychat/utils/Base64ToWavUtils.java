/*
 * Saves Base64 audio as a .wav file under AnyChat/TTS on external storage and checks whether one
 * exists; both build the path through wavFile, so a name saved by saveWav is found by isExitFile.
 */
package com.wellebex.anychat.utils;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * TTS语音文件：base64音频保存为 SD卡/AnyChat/TTS/文件名.wav
 */
public class Base64ToWavUtils {

    static File wavFile(String fileName) {
        return new File(FileUtils.getSDCardRoot() + "/AnyChat/TTS/" + fileName + ".wav");
    }

    public static boolean isExitFile(Context context, String fileName) {
        return wavFile(fileName).isFile();
    }

    public static boolean saveWav(Context context, String fileName, String base64) {
        File file = wavFile(fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            // On bad Base64 or a write error, the file already opened is deleted, so no empty or
            // partial file passes isExitFile.
            file.delete();
            return false;
        }
    }
}
