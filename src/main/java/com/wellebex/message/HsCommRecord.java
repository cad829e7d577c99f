package com.wellebex.message;

import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of fields by numeric id. On the wire: a 2-byte field count, then for each field its 4-byte id,
 * its 1-byte type and either a 4-byte length and the value, or for a sequence a 4-byte row count and the
 * rows, each a record. With a template set, toBytes writes only the fields that the template lists.
 */
public class HsCommRecord {
    protected final LinkedHashMap<Integer, HsFieldItem> fields = new LinkedHashMap<Integer, HsFieldItem>();
    protected HsRecordTemplate template;
    /** The number of bytes that parsing consumed. */
    public int length;

    public HsCommRecord() {
    }

    public HsCommRecord(byte[] data, int offset, HsRecordTemplate template) {
        this.template = template;
        length = parse(data, offset) - offset;
    }

    public void setTemplate(HsRecordTemplate template) {
        this.template = template;
    }

    public HsRecordTemplate getTemplate() {
        return template;
    }

    /** Reads the fields from data at offset; returns the offset after the record. */
    public int parse(byte[] data, int offset) {
        int count = ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
        int pos = offset + 2;
        for (int i = 0; i < count; i++) {
            int id = readInt(data, pos);
            byte type = data[pos + 4];
            pos += 5;
            if (type == HsFieldItem.TYPE_SEQUENCE) {
                int rows = readInt(data, pos);
                pos += 4;
                HsCommSequenceItem sequence = new HsCommSequenceItem();
                for (int r = 0; r < rows; r++) {
                    HsCommRecord row = new HsCommRecord();
                    pos = row.parse(data, pos);
                    sequence.add(row);
                }
                fields.put(id, sequence);
            } else {
                int len = readInt(data, pos);
                pos += 4;
                byte[] value = new byte[len];
                System.arraycopy(data, pos, value, 0, len);
                pos += len;
                fields.put(id, new HsFieldItem(type, value));
            }
        }
        return pos;
    }

    static int readInt(byte[] data, int pos) {
        return ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes.toByteArray();
    }

    void write(DataOutputStream out) throws IOException {
        LinkedHashMap<Integer, HsFieldItem> written = new LinkedHashMap<Integer, HsFieldItem>();
        for (Map.Entry<Integer, HsFieldItem> e : fields.entrySet()) {
            if (template == null || template.contains(e.getKey())) {
                written.put(e.getKey(), e.getValue());
            }
        }
        out.writeShort(written.size());
        for (Map.Entry<Integer, HsFieldItem> e : written.entrySet()) {
            HsFieldItem item = e.getValue();
            out.writeInt(e.getKey());
            out.writeByte(item.getTypeCode());
            if (item instanceof HsCommSequenceItem) {
                HsCommSequenceItem sequence = (HsCommSequenceItem) item;
                out.writeInt(sequence.getCount());
                for (int i = 0; i < sequence.getCount(); i++) {
                    sequence.getRecord(i).write(out);
                }
            } else {
                out.writeInt(item.getBytes().length);
                out.write(item.getBytes());
            }
        }
    }

    /** The field of this id, or HsNoneItem.INSTANCE when the record has none. */
    public HsFieldItem getItem(int id) {
        HsFieldItem item = fields.get(id);
        return item == null ? HsNoneItem.INSTANCE : item;
    }

    public HsFieldItem getField(int id) {
        return getItem(id);
    }

    public boolean has(int id) {
        return fields.containsKey(id);
    }

    public String getString(int id) {
        return getItem(id).getString();
    }

    public long getLong(int id) {
        return getItem(id).getLong();
    }

    public int getInt(int id) {
        return getItem(id).getInt();
    }

    public byte[] getBytes(int id) {
        return getItem(id).getBytes();
    }

    public void putInt(int id, int value) {
        fields.put(id, HsFieldItem.ofInt(value));
    }

    public void putLong(int id, long value) {
        fields.put(id, HsFieldItem.ofLong(value));
    }

    public void putString(int id, String value) {
        fields.put(id, HsFieldItem.ofString(value));
    }

    /** A null value removes the field. */
    public void putBytes(int id, byte[] value) {
        if (value == null) {
            fields.remove(id);
        } else {
            fields.put(id, new HsFieldItem(HsFieldItem.TYPE_BYTES, value));
        }
    }

    /** Puts an empty sequence under id and returns it, for adding rows. */
    public HsCommSequenceItem putSequence(int id) {
        HsCommSequenceItem sequence = new HsCommSequenceItem();
        fields.put(id, sequence);
        return sequence;
    }

    public void put(int id, HsFieldItem item) {
        fields.put(id, item);
    }
}
