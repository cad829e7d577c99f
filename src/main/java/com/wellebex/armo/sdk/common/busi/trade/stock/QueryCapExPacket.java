/*
 * Deprecated fund query variant under function 28003 that keeps all QueryCapPacket accessors and
 * adds a remaining balance getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

@Deprecated
public class QueryCapExPacket extends QueryCapPacket {
    public static final int FUNCTION_ID3 = 28003;

    public QueryCapExPacket(int wPacketType, int wFunctionId) {
        super(wPacketType, wFunctionId);
    }

    public QueryCapExPacket(byte[] buffer) {
        super(buffer);
        // QueryCapPacket's buffer constructor first sets 405; this line then replaces it, so the
        // packet ends with 28003.
        setFunctionId(FUNCTION_ID3);
    }

    public QueryCapExPacket() {
        super(103, FUNCTION_ID3);
    }

    /**
     * @return 剩余额度
     */
    public String getRemainBalance() {
        if (dataset != null)
            return dataset.getString("remain_balance");
        return null;
    }
}
