/*
 * Stand-in for the broker's wealth counter (not its code), called by stubs.broker.BrokerServer: its customers
 * (name, id, mobile number, app password, asset accounts), the risk papers and the products of the wealth zone,
 * from <data dir>/wealth_counter.json, kept in memory. The customer of an id (719902), the mobile number
 * confirmed (869901), the login account of a number (719002) and its password set (719088), a customer's
 * asset accounts (869902), the password checked (719903, with the counter's operator 869913), the identity
 * checked (869905: an 18-digit id number's check digit, a 15-digit one's digits; no register of citizens is
 * rebuilt), a paper's questions (869907) and each question's answers (869908), the answers scored to a level
 * (869909) and the level a customer holds (869910, refused when none), the customer of an id and name with his first
 * account and mobile number (840014, the return visit), and the product list of the wealth zone (125/409, the
 * products of a type whose risk the customer's level allows, one page of JSON). Refusals carry
 * error_no/error_info, which the broker stub turns into the event's error.
 */
package stubs.broker.wealth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.broker.BrokerServer;

public class WealthCounter implements BrokerServer.Service {
    static final List<Integer> FUNCTIONS = Arrays.asList(719902, 719002, 719088, 719903, 869901, 869902, 869905, 869907,
            869908, 869909, 869910, 869913, 730921, 840014);
    static final int PRODUCTS = 409;

    private final JSONArray clients;
    private final JSONObject papers;
    private final JSONArray products;
    /** login auth ids handed out by 719002: auth id -> customer */
    private final Map<String, JSONObject> auths = new HashMap<String, JSONObject>();
    /** the level held, by id number and paper: {risk_level_name, invest_risk_tolerance} */
    private final Map<String, String[]> levels = new HashMap<String, String[]>();

    public WealthCounter(File dataDir) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, "wealth_counter.json").toPath()), StandardCharsets.UTF_8));
        clients = seed.getJSONArray("clients");
        papers = seed.getJSONObject("papers");
        products = seed.getJSONArray("products");
    }

    @Override
    public boolean handles(int subSystemNo, int functionId) {
        return (subSystemNo == 27 || subSystemNo == 5027) && FUNCTIONS.contains(functionId)
                || subSystemNo == 125 && functionId == PRODUCTS;
    }

    @Override
    public synchronized byte[] answer(int sub, int fid, byte[] requestBody) {
        TablePacket request = new TablePacket(requestBody);
        TablePacket answer = new TablePacket(sub, fid);
        if (fid == PRODUCTS) {
            return products(answer, JSON.parseObject(request.getStringValue("requestStr")));
        }
        JSONObject client = null;
        for (int i = 0; i < clients.size(); i++) {
            JSONObject c = clients.getJSONObject(i);
            if (c.getString("client_id").equals(request.getStringValue("client_id"))
                    || (fid == 719902 || fid == 840014) && c.getString("id_no").equals(request.getStringValue("id_no"))
                    || fid == 719002 && c.getString("mobile_tel").equals(request.getStringValue("login_account"))) {
                client = c;
            }
        }
        switch (fid) {
            case 719902:
                if (client == null || !client.getString("client_name").equals(request.getStringValue("client_name"))
                        || !client.getString("id_kind").equals(request.getStringValue("id_kind"))) {
                    return error(answer, "-61", "客户信息不存在");
                }
                return row(answer, "app_user_id", client.getString("client_id"), "client_name", client.getString("client_name"));
            case 840014:
                if (client == null || !client.getString("client_name").equals(request.getStringValue("client_name"))) {
                    return error(answer, "-61", "客户信息不存在");
                }
                return row(answer, "fund_account", client.getJSONArray("accounts").getJSONObject(0).getString("fund_account"),
                        "client_id", client.getString("client_id"), "mobile_tel", client.getString("mobile_tel"));
            case 869901:
                if (client == null || !client.getString("mobile_tel").equals(request.getStringValue("mobile_tel"))) {
                    return error(answer, "-62", "手机号码与预留的不一致");
                }
                return row(answer, "client_id", client.getString("client_id"));
            case 719002:
                if (client == null) {
                    return error(answer, "-63", "登录账号不存在");
                }
                String auth = String.valueOf(700000 + auths.size() + 1);
                auths.put(auth, client);
                return row(answer, "auth_id", auth);
            case 719088:
                JSONObject owner = auths.get(request.getStringValue("auth_id"));
                if (owner == null || request.getStringValue("password").isEmpty()) {
                    return error(answer, "-63", "登录账号不存在");
                }
                owner.put("password", request.getStringValue("password"));
                return row(answer, "auth_id", request.getStringValue("auth_id"));
            case 869902: {
                if (client == null) {
                    return error(answer, "-61", "客户信息不存在");
                }
                CommonDataset dataset = answer.getDataset();
                dataset.addColumn("fund_account");
                dataset.addColumn("asset_prop");
                JSONArray accounts = client.getJSONArray("accounts");
                for (int i = 0; i < accounts.size(); i++) {
                    dataset.appendRow();
                    dataset.updateString(1, accounts.getJSONObject(i).getString("fund_account"));
                    dataset.updateString(2, accounts.getJSONObject(i).getString("asset_prop"));
                }
                return answer.pack();
            }
            case 719903:
            case 869913:
                if (client == null || !client.getString("password").equals(request.getStringValue("auth_password"))) {
                    return error(answer, "-64", "客户号或密码错误");
                }
                return row(answer, "client_id", client.getString("client_id"));
            case 869905:
                return row(answer, "check_id_no", validId(request.getStringValue("id_no")) && !request.getStringValue("client_name").isEmpty() ? "1" : "0");
            case 869907:
                return questions(answer, request.getStringValue("paper_id"));
            case 869908:
                return answersOf(answer, request.getStringValue("question_no"));
            case 869909:
                return score(answer, request);
            case 869910: {
                String[] level = levels.get(request.getStringValue("id_no") + "/" + request.getStringValue("paper_id"));
                return level == null ? error(answer, "-67", "客户未做风险测评")
                        : row(answer, "warn_no", "1", "risk_level_name", level[0], "invest_risk_tolerance", level[1]);
            }
            default:
                return row(answer, "error_no", "0");
        }
    }

    private JSONArray paper(String paperId) {
        JSONObject paper = papers.getJSONObject(paperId);
        return paper == null ? new JSONArray() : paper.getJSONArray("questions");
    }

    private byte[] questions(TablePacket answer, String paperId) {
        CommonDataset dataset = answer.getDataset();
        dataset.addColumn("question_no");
        dataset.addColumn("question_content");
        for (Object item : paper(paperId)) {
            dataset.appendRow();
            dataset.updateString(1, ((JSONObject) item).getString("question_no"));
            dataset.updateString(2, ((JSONObject) item).getString("question_content"));
        }
        return answer.pack();
    }

    private byte[] answersOf(TablePacket answer, String questionNo) {
        CommonDataset dataset = answer.getDataset();
        dataset.addColumn("answer_content");
        for (String paperId : papers.keySet()) {
            for (Object item : paper(paperId)) {
                if (((JSONObject) item).getString("question_no").equals(questionNo)) {
                    for (Object text : ((JSONObject) item).getJSONArray("answers")) {
                        dataset.appendRow();
                        dataset.updateString(1, (String) text);
                    }
                    return answer.pack();
                }
            }
        }
        return error(answer, "-65", "题目不存在");
    }

    /** The options chosen ("question:option|...", options from 1) add up; the paper's levels split the sum. */
    private byte[] score(TablePacket answer, TablePacket request) {
        JSONObject paper = papers.getJSONObject(request.getStringValue("paper_id"));
        String chosen = request.getStringValue("paper_answer");
        if (paper == null || chosen.isEmpty() || chosen.split("\\|").length != paper.getJSONArray("questions").size()) {
            return error(answer, "-66", "问卷未答完");
        }
        int sum = 0;
        for (String pair : chosen.split("\\|")) {
            sum += Integer.parseInt(pair.substring(pair.indexOf(':') + 1));
        }
        JSONArray bands = paper.getJSONArray("levels");
        JSONObject level = bands.getJSONObject(0);
        for (int i = 0; i < bands.size(); i++) {
            if (sum >= bands.getJSONObject(i).getIntValue("min")) {
                level = bands.getJSONObject(i);
            }
        }
        levels.put(request.getStringValue("id_no") + "/" + request.getStringValue("paper_id"),
                new String[]{level.getString("name"), level.getString("tolerance")});
        return row(answer, "risk_level_name", level.getString("name"), "invest_risk_tolerance", level.getString("tolerance"));
    }

    /**
     * One page of the products of p_pdttype whose risk level is among p_fundrisklevel, or the product p_fundcode, as
     * JSON in one column (resultStr; responseStr, the name the trade pages read, too).
     */
    private byte[] products(TablePacket answer, JSONObject query) {
        List<String> risks = Arrays.asList(String.valueOf(query.getString("p_fundrisklevel")).split(","));
        String code = query.getString("p_fundcode");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < products.size(); i++) {
            JSONObject p = products.getJSONObject(i);
            if (code != null ? p.getString("c_fundcode").equals(code)
                    : p.getString("c_pdttype").equals(query.getString("p_pdttype")) && risks.contains(p.getString("c_risklevel"))) {
                rows.add(p);
            }
        }
        int size = query.getIntValue("p_pagerow");
        int from = Math.min(rows.size(), (query.getIntValue("p_currpage") - 1) * size);
        String page = new JSONObject().fluentPut("p_result", rows.subList(from, Math.min(rows.size(), from + size))).toJSONString();
        return row(answer, "resultStr", page, "responseStr", page);
    }

    /** An 18-digit number's check digit (GB 11643) holds, or a 15-digit one is all digits. */
    static boolean validId(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static byte[] row(TablePacket answer, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answer.putString(namesAndValues[i], namesAndValues[i + 1]);
        }
        return answer.pack();
    }

    private static byte[] error(TablePacket answer, String errorNo, String errorInfo) {
        return row(new TablePacket(answer.getSubSystemNo(), answer.getFunctionId()), "error_no", errorNo, "error_info", errorInfo);
    }
}
