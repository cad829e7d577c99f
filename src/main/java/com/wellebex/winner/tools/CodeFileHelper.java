/*
 * Keeps each trade counter's contract code table in memory and in step with the trade servers.
 * loadTradeServers builds counterMessages from the "trade_servers_list" config, reads each
 * counter's last file CRC from default shared preferences, and loads its table from a downloaded
 * file, a bundled asset, or the "trade_futures_default" asset. downloadCodeTables then posts one
 * request per counter carrying that CRC. updateHandler matches each reply to its counter by event
 * id, stores the new CRC, writes any returned table through importCodeTable and saveCodeTable, and
 * reloads the map. resetCodeTableVersions blanks the stored CRCs, so the next request starts from
 * an empty version.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Xml;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.CommonEvent_2;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.CounterMessage;
import com.wellebex.winner.network.MacsNetManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class CodeFileHelper {

    /**
     * loadTradeServers rebuilds this list on every call. Responses are matched to entries by
     * event id.
     */
    static List<CounterMessage> counterMessages = new ArrayList<CounterMessage>();

    /** The loaded code tables by counter id. */
    private static final Map<String, HashMap<String, CodeMessage>> codeMaps = new HashMap<String, HashMap<String, CodeMessage>>();

    /** Keeps a counter's code table here and in the application. */
    private static void putCodeMap(String counterId, HashMap<String, CodeMessage> codeMap) {
        codeMaps.put(counterId, codeMap);
        WinnerApplication.putCodeMap(counterId, codeMap);
    }

    /** The code table of a counter, or null before it is loaded. */
    public static HashMap<String, CodeMessage> getCodeMap(String counterId) {
        return codeMaps.get(counterId);
    }

    /**
     * Rebuilds counterMessages from the current config and, as a side effect, reloads every listed
     * counter's table into codeMaps and the application.
     */
    private static void loadTradeServers() {
        counterMessages.clear();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance().getApplicationContext());
        String trademap = WinnerApplication.getInstance().getParamConfig().getValue("trade_servers_list");
        if (!Tool.isNullOrEmpty(trademap)) {
            String keys[] = trademap.split(",");
            for (int i = 0; i < keys.length; i++) {
                // Each comma-separated entry is split on ":" and its third part is the counter id,
                // so "x:y:c1" gives "c1". An entry with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] server = keys[i].split(":");
                CounterMessage counterMessage = new CounterMessage();
                counterMessage.setCounterId(server[2]);
                // The CRC is stored under the bare counter id. It is empty when the counter has
                // never been downloaded, or after resetCodeTableVersions.
                String crc = sp.getString(server[2], "");
                counterMessage.setFileCrc(crc);
                HashMap<String, CodeMessage> codeMap = loadCodeTable(WinnerApplication.getContext(), server[2]);
                // A null map (parse failure) or an empty map falls back to the bundled default
                // table, so every listed counter gets an entry in codeMaps.
                if (codeMap != null && codeMap.size() > 0) {
                    putCodeMap(server[2], codeMap);
                } else {
                    codeMap = loadCodeTableFromAssets("trade_futures_default");
                    putCodeMap(server[2], codeMap);
                }
                counterMessages.add(counterMessage);
            }
        }
    }

    public static void downloadCodeTables() {
        loadTradeServers();
        // The list is never null here, so an empty list means the config named no servers and no
        // request is sent.
        if (counterMessages == null || counterMessages.size() == 0) {
            Tool.showToast("柜台信息异常，码表下载中止");
            return;
        }
        for (int j = 0; j < counterMessages.size(); j++) {
            CounterMessage counterMessage = counterMessages.get(j);
            // 65089 is the function id that updateHandler checks to recognise replies to these
            // requests.
            TablePacket tablePacket = new TablePacket(111, 65089);
            INetworkEvent event = EventFactory.createNetworkEvent();
            event.addTradeNvData("operation", "0");
            event.addTradeNvData("subpath", "mobile");
            event.addTradeNvData("filename", "contractCodeInfo.xml");
            event.addTradeNvData("client_ver", "");
            // Sends the CRC last stored for this counter. An empty value, as after
            // resetCodeTableVersions, asks without a known version.
            event.addTradeNvData("file_crc32", counterMessage.getFileCrc());
            event.addTradeNvData("algorithm", "");
            event.addTradeNvData("position", "");
            tablePacket.putString("trade_server", Tool.getTradeMessage(counterMessage.getCounterId()));
            event.setBizPacket(tablePacket);
            event.setTradeMessage(Tool.getTradeMessage(counterMessage.getCounterId()));
            // The returned event id is the only link between the asynchronous reply and this
            // counter, so it must be stored before any reply is handled.
            counterMessage.setEventId(MacsNetManager.postPlainEvent(event, updateHandler));
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * first initializes this class, and that thread must have a looper.
     */
    public static Handler updateHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                return;
            }
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent networkMessage = (INetworkEvent) msg.obj;
                // A non-zero return code is a failure. Only replies for the code table function
                // show the toast, and other functions are ignored.
                if (networkMessage.getReturnCode() != 0) {
                    if (networkMessage.getFunctionId() == 65089) {
                        Tool.showToast("代码表更新失败：请在设置中手动更新");
                    }
                } else {
                    if (networkMessage.getFunctionId() == 65089) {
                        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance().getApplicationContext()).edit();
                        // The cast assumes every successful reply for this function is a
                        // CommonEvent_2. Any other type throws ClassCastException inside the
                        // handler.
                        CommonEvent_2 commonEvent = (CommonEvent_2) networkMessage;
                        TablePacket returnPacket = new TablePacket(networkMessage.getMessageBody());
                        for (int i = 0; i < counterMessages.size(); i++) {
                            CounterMessage counterMessage = counterMessages.get(i);
                            // Only the counter whose stored event id equals the reply's is
                            // updated. Replies that arrive after loadTradeServers rebuilt the list
                            // match nothing.
                            if (counterMessage.getEventId() == networkMessage.getEventId()) {
                                String crc = returnPacket.getStringValue("file_crc32");
                                counterMessage.setFileCrc(crc);
                                sp.putString(counterMessage.getCounterId(), crc);
                                // The table bytes travel in attribute "600". When that attribute
                                // is absent, only the CRC is updated and the table is reloaded
                                // from whatever is already on disk.
                                if (null != commonEvent.getByteArrayAttributeValue("600")) {
                                    byte[] bytes = commonEvent.getByteArrayAttributeValue("600");
                                    InputStream in = new ByteArrayInputStream(bytes);
                                    importCodeTable(in, counterMessage.getCounterId());
                                }
                                // Reloads from the file just written, or the earlier file or
                                // asset, with the same default fallback as loadTradeServers.
                                HashMap<String, CodeMessage> codeMap = loadCodeTable(WinnerApplication.getContext(), counterMessage.getCounterId());
                                if (codeMap != null && codeMap.size() > 0) {
                                    putCodeMap(counterMessage.getCounterId(), codeMap);
                                } else {
                                    codeMap = loadCodeTableFromAssets("trade_futures_default");
                                    putCodeMap(counterMessage.getCounterId(), codeMap);
                                }
                            }
                        }
                        // The CRCs of all matched counters go to disk in one synchronous commit
                        // after the loop.
                        sp.commit();
                    }
                }
            }
        }
    };

    /**
     * Parses server XML with dom4j, turning each Item child of the root into a CodeMessage. An
     * empty or missing amount_per_hand or futu_price_step becomes 0. A non-numeric value throws,
     * is caught, and only shows a toast, so nothing is saved. The table is saved as key + ".xml",
     * which is the name loadCodeTable opens for the bare key.
     */
    static void importCodeTable(InputStream i, String key) {
        ArrayList<CodeMessage> codes = new ArrayList<CodeMessage>();
        try {
            WinnerApplication.getInstance().getApplicationContext().getAssets();
            SAXReader saxReader = new SAXReader();
            // the data comes from the server: never resolve external entities
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document document = saxReader.read(i);
            Element root = document.getRootElement();
            Iterator element = root.elementIterator("Item");
            while (element.hasNext()) {
                CodeMessage code = new CodeMessage();
                Element node = (Element) element.next();
                code.setContractCode(node.attributeValue("contract_code"));
                code.setContractName(node.attributeValue("contract_name"));
                code.setExchangeType(node.attributeValue("futu_exch_type"));
                if (Tool.isNullOrEmpty(node.attributeValue("amount_per_hand"))) {
                    code.setAmountPerHand(0);
                } else {
                    code.setAmountPerHand(Integer.parseInt(node.attributeValue("amount_per_hand")));
                }
                if (Tool.isNullOrEmpty(node.attributeValue("futu_price_step"))) {
                    code.setPriceStep(0.0F);
                } else {
                    code.setPriceStep(Float.parseFloat(node.attributeValue("futu_price_step")));
                }
                code.setHqCode(node.attributeValue("hq_code"));

                codes.add(code);
            }
            // saveCodeTable returns false when external storage is not mounted, when the directory
            // cannot be created, or when the write or rename fails.
            if (!saveCodeTable(WinnerApplication.getContext(), codes, key + ".xml")) {
                Tool.showToast("码表文件保存报错");
            }
        } catch (Exception e) {
            Tool.showToast("码表文件保存报错：" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Writes to externalFilesDir/packageName/key, so key must already include the extension. Most
     * failures become false rather than an exception.
     */
    public static boolean saveCodeTable(Context ctx, ArrayList<CodeMessage> addCodes, String key) throws Exception {
// 获得外置SDCard的状态。
        String sdCardStatus = Environment.getExternalStorageState();
        // Without mounted external storage, nothing is written and false is returned, which leaves
        // loadCodeTable to read the bundled asset.
        boolean sdCardExist = sdCardStatus.equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdCardDir = new File(ctx.getExternalFilesDir(null) + "/" + WinnerApplication.getInstance().getApplicationContext().getPackageName());
            if (!sdCardDir.exists()) {
                if (!sdCardDir.mkdirs()) {
                    return false;
                }
            }
            File file = new File(ctx.getExternalFilesDir(null) + "/" + WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + key);
            // Serialises into a ".tmp" sibling and renames it at the end, so the target is
            // replaced only after a complete write. A failed write leaves the previous table
            // readable.
            File tempFile = new File(file.getPath() + ".tmp");
            XmlSerializer serializer = Xml.newSerializer();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(tempFile);
                serializer.setOutput(fileOutputStream, "UTF-8");
                serializer.startDocument("UTF-8", true);
                for (int i = 0; i < addCodes.size(); i++) {
                    CodeMessage code = addCodes.get(i);
                    serializer.startTag(null, "Item");

                    serializer.attribute(null, "contract_code", code.getContractCode());
                    serializer.attribute(null, "futu_exch_type", code.getExchangeType());
                    serializer.attribute(null, "futu_price_step", code.getPriceStep() + "");
                    serializer.attribute(null, "contract_name", code.getContractName());
                    serializer.attribute(null, "amount_per_hand", code.getAmountPerHand() + "");
                    // hq_code is omitted when null, and loadCodeTable then reads it back as null
                    // and indexes the item by contract code only.
                    if (code.getHqCode() != null) {
                        serializer.attribute(null, "hq_code", code.getHqCode() + "");
                    }

                    serializer.endTag(null, "Item");
                }
                serializer.endDocument();
                fileOutputStream.flush();
                fileOutputStream.close();
                // Nulling the stream after a successful close keeps the finally block from closing
                // it a second time.
                fileOutputStream = null;
                return tempFile.renameTo(file);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else
            return false;
    }

    /**
     * Reads key + ".xml" and indexes each Item under its upper-cased contract code and, if
     * present, under its hq_code. For example, contract_code "ab1" with hq_code "x9" yields the
     * keys "AB1" and "x9" for one object. A later item with the same key replaces the earlier one.
     */
    public static HashMap<String, CodeMessage> loadCodeTable(Context c, String key) {
        HashMap<String, CodeMessage> ts = new HashMap<String, CodeMessage>(2000);
        InputStream in = null;
        try {
            File file = new File(c.getExternalFilesDir(null) + "/" + WinnerApplication.getInstance().getApplicationContext().getPackageName() + "/" + key + ".xml");
            // With no downloaded file, the bundled asset of the same name is used, and a missing
            // asset also ends in null.
            if (!file.exists()) {
                in = WinnerApplication.getInstance().getApplicationContext().getAssets().open(key + ".xml");
            } else {
                in = new FileInputStream(file);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("Item".equals(parser.getName())) {
                            CodeMessage c0 = new CodeMessage();
                            String exchangCodeTemp = parser
                                    .getAttributeValue(null, "contract_code");
                            String futuExchTypeTemp = parser
                                    .getAttributeValue(null, "futu_exch_type");
                            String futuPriceStepTemp = parser
                                    .getAttributeValue(null, "futu_price_step");
                            String amountPerHandTemp = parser
                                    .getAttributeValue(null, "amount_per_hand");
                            String hqCodeTemp = parser.getAttributeValue(null, "hq_code");
                            // A missing or non-numeric amount_per_hand or futu_price_step, or a
                            // missing contract_code, throws. The catch returns null, so one bad
                            // item discards the whole table and callers fall back to the default
                            // asset.
                            c0.setAmountPerHand(Integer.parseInt(amountPerHandTemp));
                            c0.setContractCode(exchangCodeTemp);
                            c0.setPriceStep(Float.parseFloat(futuPriceStepTemp));
                            c0.setExchangeType(futuExchTypeTemp);
                            c0.setHqCode(hqCodeTemp);
                            ts.put(exchangCodeTemp.toUpperCase(), c0);
                            if (!Tool.isEmpty(hqCodeTemp)) {
                                ts.put(hqCodeTemp, c0);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            // null marks failure, which differs from an empty map for a well-formed file with no
            // Item elements. Callers treat both the same way.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ts;
    }

    /**
     * Uses the same Item parsing and dual keys as loadCodeTable, but only reads from assets. A
     * missing or malformed asset returns null, which callers store as is.
     */
    public static HashMap<String, CodeMessage> loadCodeTableFromAssets(String key) {
        HashMap<String, CodeMessage> ts = new HashMap<String, CodeMessage>(2000);
        InputStream in = null;
        try {
            in = WinnerApplication.getInstance().getApplicationContext().getAssets().open(key + ".xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("Item".equals(parser.getName())) {
                            CodeMessage c = new CodeMessage();
                            String exchangCodeTemp = parser
                                    .getAttributeValue(null, "contract_code");
                            String futuExchTypeTemp = parser
                                    .getAttributeValue(null, "futu_exch_type");
                            String futuPriceStepTemp = parser
                                    .getAttributeValue(null, "futu_price_step");
                            String amountPerHandTemp = parser
                                    .getAttributeValue(null, "amount_per_hand");
                            String hqCodeTemp = parser.getAttributeValue(null, "hq_code");

                            c.setContractCode(exchangCodeTemp);
                            c.setExchangeType(futuExchTypeTemp);
                            c.setPriceStep(Float.parseFloat(futuPriceStepTemp));
                            c.setAmountPerHand(Integer.parseInt(amountPerHandTemp));
                            c.setHqCode(hqCodeTemp);
                            ts.put(exchangCodeTemp.toUpperCase(), c);
                            if (!Tool.isEmpty(hqCodeTemp)) {
                                ts.put(hqCodeTemp, c);
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ts;
    }

    public static void resetCodeTableVersions() {
        // Reloading first makes sure the blanked keys match the counters currently configured.
        loadTradeServers();
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance().getApplicationContext()).edit();
        for (int i = 0; i < counterMessages.size(); i++) {
            sp.putString(counterMessages.get(i).getCounterId(), "");
            counterMessages.get(i).setFileCrc("");
        }
        // commit writes synchronously, so the loadTradeServers call inside a following
        // downloadCodeTables reads back the blank CRCs.
        sp.commit();
    }

    /** Downloads every counter's code table again (from empty versions). */
    public static void updateCodeFile() {
        resetCodeTableVersions();
        downloadCodeTables();
    }

    /** Forgets the downloaded code tables' versions, so the next start fetches them whole. */
    public static void clearCodeFile() {
        resetCodeTableVersions();
    }
}
