/*
 * Builds a map from biz name to HsBiz, filing each line's field ids under its command and version;
 * for example "A 201 1 10 11" puts fields 10 and 11 under key 201_1 of biz A.
 */
package com.wellebex.message.template;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Reads the protocol template file that the server sends at connect: one line per template,
 * "biz command version fieldId fieldId ...", blank lines and lines starting with # skipped.
 * A missing or unreadable file gives an empty map.
 */
public class TemplateParser {
    private final String path;

    public TemplateParser(String path) {
        this.path = path;
    }

    public HashMap<String, HsBiz> parse() {
        HashMap<String, HsBiz> bizMap = new HashMap<String, HsBiz>();
        if (path == null || !new File(path).isFile()) {
            return bizMap;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+");
                // Lines with fewer than three words are skipped; exactly three gives a template
                // with no fields.
                if (parts.length < 3) {
                    continue;
                }
                HsBiz biz = bizMap.get(parts[0]);
                if (biz == null) {
                    biz = new HsBiz(parts[0]);
                    // The biz is added before the numbers are parsed, so a line with a bad number
                    // can leave a biz with no templates.
                    bizMap.put(parts[0], biz);
                }
                HsRecordTemplate template = new HsRecordTemplate();
                for (int i = 3; i < parts.length; i++) {
                    template.addField(Integer.parseInt(parts[i]));
                }
                // A later line with the same command and version replaces the earlier template.
                biz.putTemplate(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), template);
            }
        } catch (IOException | NumberFormatException e) {
            // A bad number stops the whole read; templates from earlier lines are still returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bizMap;
    }
}
