package com.wellebex.message.template;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The field ids that a message of one biz, command and version carries.
 */
public class HsRecordTemplate {
    private final Set<Integer> fieldIds = new LinkedHashSet<Integer>();

    public void addField(int id) {
        fieldIds.add(id);
    }

    public boolean contains(int id) {
        return fieldIds.contains(id);
    }

    public Set<Integer> getFieldIds() {
        return fieldIds;
    }
}
