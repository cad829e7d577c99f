/*
 * Stand-in for the broker's customer-service subsystem (101; not its code): the branches (20027
 * CustomerBranchInfoQuery) and the cities of their regions (50203 CustomerCityQuery) of
 * stubs/server/data/branches.csv. Answers are the project's own TablePacket bytes.
 */
package stubs.broker.customer;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.broker.BrokerServer;

public class CustomerServer implements BrokerServer.Service {
    static final int CUSTOMER = 101;

    /** region no, city, branch name, address, telephone, web address, map */
    private final List<String[]> branches = new ArrayList<String[]>();

    public CustomerServer(File dataDir) throws IOException {
        File file = new File(dataDir, "branches.csv");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split(",");
                if (f.length == 7 && !line.startsWith("#")) {
                    branches.add(f);
                }
            }
        }
    }

    @Override
    public boolean handles(int sub, int fid) {
        return sub == CUSTOMER && (fid == 20027 || fid == 50203);
    }

    @Override
    public byte[] answer(int sub, int fid, byte[] body) {
        TablePacket answer = new TablePacket(sub, fid);
        CommonDataset ds = answer.getDataset();
        if (fid == 20027) {
            for (String c : new String[] {"l_depart_no", "vc_region_no", "vc_depart_name", "vc_address", "vc_tel_no", "vc_url", "vc_baidu_map"}) {
                ds.addColumn(c);
            }
            for (int i = 0; i < branches.size(); i++) {
                String[] b = branches.get(i);
                row(answer, String.valueOf(i + 1), b[0], b[2], b[3], b[4], b[5], b[6]);
            }
        } else {
            Map<String, String> cities = new LinkedHashMap<String, String>();
            for (String[] b : branches) {
                cities.put(b[0], b[1]);
            }
            for (String c : new String[] {"l_city_id", "vc_region_no", "vc_city_name"}) {
                ds.addColumn(c);
            }
            for (Map.Entry<String, String> city : cities.entrySet()) {
                row(answer, city.getKey(), city.getKey(), city.getValue());
            }
        }
        return answer.pack();
    }

    private static void row(TablePacket answer, String... values) {
        CommonDataset ds = answer.getDataset();
        ds.appendRow();
        for (int k = 0; k < values.length; k++) {
            ds.updateString(ds.getColumnName(k + 1), values[k]);
        }
    }
}
