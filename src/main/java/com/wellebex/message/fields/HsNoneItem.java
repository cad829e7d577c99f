package com.wellebex.message.fields;

/**
 * The field a record gives for an id it does not hold; compared by identity with INSTANCE.
 */
public final class HsNoneItem extends HsFieldItem {
    public static final HsNoneItem INSTANCE = new HsNoneItem();

    private HsNoneItem() {
        super((byte) 0, new byte[0]);
    }

    @Override
    public long getLong() {
        return 0;
    }

    @Override
    public String getString() {
        return null;
    }

    @Override
    public byte[] getBytes() {
        return null;
    }
}
