package com.wellebex.message.fields;

import com.wellebex.message.HsCommRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A field holding a list of records (rows), such as the quotes of several codes.
 */
public class HsCommSequenceItem extends HsFieldItem {
    private final List<HsCommRecord> records = new ArrayList<HsCommRecord>();

    public HsCommSequenceItem() {
        typeCode = TYPE_SEQUENCE;
    }

    public int getCount() {
        return records.size();
    }

    public int size() {
        return records.size();
    }

    public HsCommRecord getRecord(int index) {
        return records.get(index);
    }

    /** Appends a new empty row and returns it for filling. */
    public HsCommRecord addRecord() {
        HsCommRecord record = new HsCommRecord();
        records.add(record);
        return record;
    }

    public void add(HsCommRecord record) {
        records.add(record);
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public long getLong() {
        return records.size();
    }

    @Override
    public String getString() {
        return String.valueOf(records.size());
    }
}
