/*
 * Round-trips a record through its byte form and reads it back from a buffer at an offset, using
 * the same template. The record holds strings, a negative long, an int, a field the template
 * leaves out and a nested sequence of two sub-records.
 */
package com.wellebex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

import org.junit.Test;

/** The record codec that the H5 session's messages rest on. */
public class HsCommRecordTest {
    @Test
    public void recordWithRowsSurvivesTheWireAndTemplateDropsUnlistedFields() {
        HsCommRecord record = new HsCommRecord();
        record.putString(55, "浦发银行");
        record.putLong(44, -1234567890123L);
        record.putInt(273, 93000);
        record.putString(999, "not in the template");
        // putSequence returns the item held in the record, so rows added to it are written by
        // toBytes.
        HsCommSequenceItem rows = record.putSequence(20030);
        rows.addRecord().putString(48, "600000");
        rows.addRecord().putString(48, "000001");
        HsRecordTemplate template = new HsRecordTemplate();
        // Field 999 is left out of the template, so after reading it must come back as the shared
        // empty item and read as a null string.
        for (int id : new int[]{55, 44, 273, 20030}) {
            template.addField(id);
        }
        record.setTemplate(template);

        byte[] wire = record.toBytes();
        // Three leading bytes place the record at a non-zero offset. The reader must start at the
        // given offset, and its length must match the written bytes alone.
        byte[] framed = new byte[wire.length + 3];
        System.arraycopy(wire, 0, framed, 3, wire.length);
        HsCommRecord read = new HsCommRecord(framed, 3, template);

        assertEquals(wire.length, read.length);
        assertEquals("浦发银行", read.getString(55));
        assertEquals(-1234567890123L, read.getLong(44));
        assertEquals(93000, read.getInt(273));
        // An int field also reads back as its decimal string.
        assertEquals("93000", read.getString(273));
        assertSame(HsNoneItem.INSTANCE, read.getItem(999));
        assertNull(read.getString(999));
        HsCommSequenceItem readRows = (HsCommSequenceItem) read.getItem(20030);
        assertEquals(2, readRows.getCount());
        assertEquals("000001", readRows.getRecord(1).getString(48));
    }
}
