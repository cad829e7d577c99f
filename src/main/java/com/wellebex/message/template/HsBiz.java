package com.wellebex.message.template;

import java.util.HashMap;

/**
 * The templates of one biz (message type), by command (function id) and version.
 */
public class HsBiz {
    private final String id;
    private final HashMap<String, HsRecordTemplate> templates = new HashMap<String, HsRecordTemplate>();

    public HsBiz(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void putTemplate(int cmdTypeId, int version, HsRecordTemplate template) {
        templates.put(cmdTypeId + "_" + version, template);
    }

    public HsRecordTemplate getTemplate(int cmdTypeId, int version) {
        return templates.get(cmdTypeId + "_" + version);
    }
}
