/*
 * Reads a text asset into one string by appending its lines. The line terminators are dropped, so
 * the lines are joined with no separator.
 */
package com.wellebex.privateplacement.optionsPickerView;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On any IOException, such as a missing asset, the text read so far is returned. That
            // is an empty string if nothing was read.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
