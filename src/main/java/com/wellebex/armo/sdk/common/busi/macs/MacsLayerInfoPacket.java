/*
 * Decodes a function 654 reply into a map of layer records keyed by layer name and held in a
 * static field read through getLayerInfos. The byte constructor walks every row with moveNext,
 * copies each row's code, name, count and market list into a LayerInfo, then assigns the finished
 * map. Because the field is static, each parsed reply replaces the map, and it stays null until
 * the first one is parsed.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.macs.bean.LayerInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MacsLayerInfoPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 654;

    private static Map<String, LayerInfo> layerInfos;

    public MacsLayerInfoPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        rewind();
        Map<String, LayerInfo> params = new LinkedHashMap<String, LayerInfo>();

        while (moveNext()) {
            LayerInfo lay = new LayerInfo();
            String marketName = getMarkerName();
            lay.setMarker(getMarker());
            lay.setMarkerName(marketName);
            lay.setCodeNum(getCodeNum());
            lay.setMarkets(getMarkets());
            // A repeated marker name overwrites the earlier record, and LinkedHashMap keeps that
            // name at its first position.
            params.put(marketName, lay);
        }

        layerInfos = params;
    }

    public MacsLayerInfoPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 分层代码
     * @return
     */
    public long getMarker() {
        if (dataset != null) {
            return dataset.getLong("marker");
        } else {
            return 0L;
        }
    }

    /**
     * 分层代码名称
     * @return
     */
    public String getMarkerName() {
        if (dataset != null) {
            return dataset.getString("marker_name");
        } else {
            return "";
        }
    }

    /**
     * 品种数量
     * @return
     */
    public int getCodeNum() {
        if (dataset != null) {
            return dataset.getInt("code_num");
        } else {
            return 0;
        }
    }

    /**
     * 交易市场 多个以逗号分隔
     * @return
     */
    public List<Short> getMarkets() {
        String markets = null;

        if (dataset != null) {
            markets = dataset.getString("markets");
        }
        // Example: "1,2" yields [1, 2]; a null or empty column yields null rather than an empty
        // list, and a non-numeric item such as " 2" makes parseShort throw NumberFormatException.
        if (markets != null && markets.length() > 0) {
            String[] marketsArr = markets.split(",");
            List<Short> availableMarketCodes = new ArrayList<Short>();
            for (String marketStr : marketsArr) {
                availableMarketCodes.add(Short.parseShort(marketStr));
            }
            return availableMarketCodes;
        }
        return null;
    }

    public static Map<String, LayerInfo> getLayerInfos() {
        return layerInfos;
    }
}
