/*
 * Stand-in for the private-fund services (not their code): the YALC binding paths of the user centre
 * (/client/sms/auth_code/sendYALC, /clienttrans/doBindYALC, doBindYALC2, queryYALC, doUnBindYALC) -- queryYALC lists the user centre's bound accounts after the private-fund ones --, the account system
 * (/fundOnLine/*.json, /ext/*.json, /video/*.json), the CRM (/SaleScheduleController, /CustomerQualificationController,
 * /privateFund*Controller, the contract files: /FundInfoController/selectFundInfoFileForLC, /FileController/FileDownloadURL,
 * contractExport, each pointing at the e-sign stand-in's file view) and fund direct sales (/ds/pub/*, /ds/pri/*). Bindings, bank cards, qualification
 * applications (by the CRM's user_id header), customers' e-mail (getOfCustInfo, updateEmail), document tasks and their files, video witnesses, fund applications,
 * signed files, balances and refunds are kept in memory, seeded from stubs/server/data/privatefund.json. Its investors are
 * the account system's known customers (id number, private-fund client, qualification, risk level); an order belongs to one
 * of them and says in its nodes which steps it still needs: e-sign (operate_type 1), recording (2), signing a file (3) and
 * payment (priority 100, which the customer's finish closes), taken one after another.
 * The YALC SMS code is printed in the log instead of sent; a face image sent for verification passes
 * (the face check itself is not rebuilt), and a card picture is never recognised (no OCR: the user types it). Answers carry error_no "0" (account system),
 * code "0" (CRM) or "ETS-5BP0000" (direct sales).
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class PrivateFundCentre implements HttpStubServer.Service {
    private static final String FUND_OK = "ETS-5BP0000";
    private final JSONObject seed;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, JSONArray> bindings = new HashMap<String, JSONArray>();
    private final Map<String, JSONArray> cards = new HashMap<String, JSONArray>();
    private final Map<String, String> qualification = new HashMap<String, String>();
    private final JSONArray signed = new JSONArray();
    private final JSONArray applications = new JSONArray();
    private final JSONArray remits = new JSONArray();
    private final Map<String, JSONObject> tasks = new HashMap<String, JSONObject>();
    private final Map<String, String> witnesses = new HashMap<String, String>();
    /** E-mail addresses of the account system's customers, by id_no. */
    private final Map<String, String> emails = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 500001;
    /** The server this service answers in, whose user centre keeps the client's other bound accounts. */
    private final HttpStubServer server;

    public PrivateFundCentre(File dataDir, HttpStubServer server) throws IOException {
        this.server = server;
        File data = new File(dataDir, "privatefund.json");
        seed = data.exists() ? JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        JSONObject seededCards = seed.getJSONObject("cards");
        for (String client : seededCards == null ? java.util.Collections.<String>emptySet() : seededCards.keySet()) {
            cards.put(client, seededCards.getJSONArray(client));
        }
    }

    @Override
    public synchronized Response handle(Request request) {
        String path = request.path;
        JSONObject json = request.body.startsWith("{") ? JSON.parseObject(request.body) : new JSONObject();
        switch (path) {
            case "/crm":
            case "/crmapi/jsp/mobilePage2/wealth/riskDisclosure.html":
                // the qualified investor's commitment, at the CRM's address (its crmapi page, or the address itself)
                return new Response(200, "text/html; charset=utf-8", COMMITMENT.getBytes(StandardCharsets.UTF_8));
            case "/client/sms/auth_code/sendYALC": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(request.get("client_id"), code);
                System.out.println("YALC SMS code for client " + request.get("client_id") + ": " + code);
                JSONObject answer = new JSONObject();
                answer.put("mobile_tel", seed.getString("mobile"));
                return Response.json(answer);
            }
            case "/clienttrans/doBindYALC":
                if (!request.get("auth_check_code").equals(codes.get(request.get("client_id")))) {
                    return Response.json(new JSONArray());
                }
                codes.remove(request.get("client_id"));
                return Response.json(bind(request));
            case "/clienttrans/doBindYALC2":
                return Response.json(bind(request));
            case "/clienttrans/queryYALC": {
                // the private-fund accounts first, then the accounts bound at the user centre
                JSONArray all = (JSONArray) list(bindings, request.get("client_id")).clone();
                all.addAll(server.service(UserCentre.class).bound(request.get("client_id")));
                return Response.json(all);
            }
            case "/clienttrans/doUnBindYALC": {
                JSONArray list = list(bindings, request.get("client_id"));
                int before = list.size();
                list.removeIf(record -> ((JSONObject) record).getString("id_no").equals(request.get("id_no")));
                return before == list.size() ? account("-1", "没有绑定的账户", null) : account("0", "", null);
            }
            case "/fundOnLine/GetClientId.json":
                if (request.get("client_name").isEmpty() || request.get("id_no").isEmpty()) {
                    return account("-1", "客户信息不完整", null);
                }
                return account("0", "", kv("client_id", "F" + nextId++));
            case "/fundOnLine/qryAdequacy.json": {
                JSONArray clients = new JSONArray();
                if (!owner(request.get("client_id")).equals(request.get("client_id"))) {
                    JSONObject client = kv("client_id", request.get("client_id"));
                    JSONObject investor = investor(request.get("client_id"));
                    client.put("prof_flag", "0");
                    client.put("corp_risk_level", investor == null ? "-1" : investor.getString("risk_level"));
                    client.put("corp_end_date", java.time.LocalDate.now().plusYears(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                    clients.add(client);
                }
                return account("0", "", kv("clientList", clients));
            }
            case "/fundOnLine/identity/idnumber_verification/stateless.json": {
                boolean face = request.body.length() > 0;
                JSONObject answer = kv("code", face ? 1000 : 2001);
                answer.put("verification_score", face ? 90.0 : 0.0);
                answer.put("message", face ? "" : "没有人脸图像");
                answer.put("error_no", "0");
                return Response.json(answer);
            }
            case "/fundOnLine/checkQualifiedInvestor.json": {
                String state = qualification(owner(request.get("client_id")));
                String until = "1".equals(state) ? java.time.LocalDate.now().plusYears(2).toString() : "";
                JSONObject answer = kv("qualified_investor_asset_flag", state);
                answer.put("qualified_investor_fund_flag", state);
                answer.put("qualified_investor_asset_date", until);
                answer.put("qualified_investor_fund_date", until);
                // the product check: may this investor buy the product (a qualified investor may)
                answer.put("prod_flag", !request.get("prod_code").isEmpty() && "1".equals(state) ? "1" : "0");
                return account("0", "", answer);
            }
            case "/fundOnLine/queryPreofaccobank.json":
                return account("0", "", kv("bank_account_data", list(cards, request.get("client_id")).toJSONString()));
            case "/fundOnLine/addPreofaccobank.json":
                return addCard(request);
            case "/fundOnLine/delPreofaccobank.json": {
                JSONArray list = list(cards, request.get("client_id"));
                for (int i = 0; i < list.size(); i++) {
                    if (list.getJSONObject(i).getString("bank_account").equals(request.get("bank_account"))) {
                        list.remove(i);
                        return account("0", "", null);
                    }
                }
                return account("-1", "银行卡不存在", null);
            }
            case "/fundOnLine/getAllBanks.json":
                return account("0", "", kv("data", seed.getJSONArray("banks")));
            case "/fundOnLine/authBankInfo.json": {
                boolean valid = request.get("acc_no").matches("\\d{12,19}");
                JSONObject data = kv("code", valid ? "0" : "1");
                data.put("desc", valid ? "鉴权成功" : "银行卡号无效");
                JSONObject answer = kv("success", true);
                answer.put("data", data);
                return Response.json(answer);
            }
            case "/SaleScheduleController/selectSaleDepart":
                return crm(seed.getJSONArray("branches"));
            case "/CustomerQualificationController/selectApplyType": {
                JSONArray types = new JSONArray();
                // which qualifications an investor may declare himself (the others need proof: the certificate pages)
                boolean applied = "2".equals(qualification.get(request.header("user_id")));
                for (String type : new String[]{"A", "B"}) {
                    JSONObject item = kv("apply_type", type);
                    item.put("apply_type_prompt", "A".equals(type) ? "资管" : "私募");
                    item.put("is_enable_apply", !applied && seed.getJSONObject("self_declared").getBooleanValue(type));
                    item.put("unable_reason", applied ? "申请审核中" : "");
                    types.add(item);
                }
                return crm(types);
            }
            case "/CustomerQualificationController/apply":
                qualification.put(request.header("user_id"), "2");
                return crm(null);
            case "/privateFundFinancingController/orderList": {
                JSONArray orders = new JSONArray();
                String statuses = "," + json.getString("status") + ",";
                for (Object order : seed.getJSONArray("orders")) {
                    // no status (审核查询): every order of the customer
                    if ((statuses.equals(",,") || statuses.contains("," + ((JSONObject) order).getString("status") + ","))
                            && ((JSONObject) order).getString("c_custno").equals(json.getString("c_custno"))) {
                        orders.add(order);
                    }
                }
                return crm(orders);
            }
            case "/privateFundFinancingController/orderDetail": {
                JSONObject order = order(json.getString("order_no"));
                return order == null ? crmError("100404", "订单不存在") : crm(order);
            }
            case "/privateFundFinancingController/orderCancel":
            case "/privateFundCancelController/submitCancelOrder": {
                String orderNo = json.containsKey("cancel_no") ? json.getString("cancel_no").substring(1) : json.getString("order_no");
                JSONObject order = order(orderNo);
                if (order == null || !"22".equals(order.getString("status"))) {
                    return crmError("100409", "订单不能撤销");
                }
                order.put("status", "60");
                order.put("status_desc", "已撤单");
                return crm(null);
            }
            case "/privateFundCancelController/customCancelOrderList": {
                JSONArray list = new JSONArray();
                String wanted = "," + json.getString("cancel_status") + ",";
                for (Object item : seed.getJSONArray("orders")) {
                    JSONObject order = (JSONObject) item;
                    String state = "22".equals(order.getString("status")) ? "10" : "60".equals(order.getString("status")) ? "20" : null;
                    if (state != null && wanted.contains("," + state + ",")) {
                        JSONObject cancel = (JSONObject) order.clone();
                        cancel.put("cancel_no", "C" + order.getString("order_no"));
                        cancel.put("cancel_status", state);
                        cancel.put("cancel_status_desc", "10".equals(state) ? "可撤单" : "已撤单");
                        list.add(cancel);
                    }
                }
                return crm(list);
            }
            case "/privateFundProcedureManageController/searchCurrentNode": {
                JSONObject order = order(json.getString("order_no"));
                JSONObject node = order == null ? null : node(order);
                return order == null ? crmError("100404", "订单不存在") : node == null ? crmError("100409", "订单没有待办步骤") : crm(node);
            }
            case "/privateFundProcedureManageController/submitNode": {
                // the step done (its node id: N<order>-<index>) moves the order on to its next step
                String id = String.valueOf(json.getString("node_id"));
                JSONObject order = id.startsWith("N") && id.contains("-") ? order(id.substring(1, id.lastIndexOf('-'))) : null;
                JSONObject node = order == null ? null : node(order);
                if (node == null || !id.equals(node.getString("node_id")) || "100".equals(node.getString("priority"))) {
                    return crmError("100409", "步骤不是订单的当前步骤");
                }
                if (json.containsKey("video_type")) {
                    order.put("video_type", json.getString("video_type"));
                }
                order.put("node", order.getIntValue("node") + 1);
                JSONObject next = node(order);
                return next == null ? crmError("100409", "订单没有待办步骤") : crm(next);
            }
            case "/privateFundProcedureManageController/custFinish": {
                // the payment made: the order leaves the customer's hands for the fund's confirmation
                JSONObject order = order(json.getString("order_no"));
                JSONObject node = order == null ? null : node(order);
                if (node == null || !"100".equals(node.getString("priority"))) {
                    return crmError("100409", "订单不能完成");
                }
                order.put("node", order.getIntValue("node") + 1);
                order.put("c_tradeacco", json.getString("c_tradeacco"));
                order.put("vc_bankacco", json.getString("vc_bankacco"));
                order.put("status", "24");
                order.put("status_desc", "待确认");
                return crm(null);
            }
            case "/privateFundFinancingController/contractFundList": {
                JSONArray withContracts = new JSONArray();
                for (Object order : seed.getJSONArray("orders")) {
                    if (seed.getJSONObject("contracts").containsKey(((JSONObject) order).getString("ttd_order_no"))) {
                        withContracts.add(order);
                    }
                }
                return crm(withContracts);
            }
            case "/privateFundFinancingController/contractExport":
                return contract(json.getString("objectKey")) == null ? crmError("-1", "合同不存在")
                        : crm(request.base + "/ttd-api-service/file/view/" + json.getString("objectKey"));
            case "/FundInfoController/selectFundInfoFileForLC": {
                JSONObject fundOrder = orderOfFund(json.getString("c_fundcode"));
                JSONArray files = new JSONArray();
                JSONArray contracts = fundOrder == null ? null : seed.getJSONObject("contracts").getJSONArray(fundOrder.getString("ttd_order_no"));
                for (int i = 0; contracts != null && i < contracts.size(); i++) {
                    JSONObject file = kv("c_filename", contracts.getJSONObject(i).getString("typeDesc"));
                    file.put("l_storageid", contracts.getJSONObject(i).getString("objectKey"));
                    files.add(file);
                }
                return Response.json(files);
            }
            case "/FileController/FileDownloadURL":
                return contract(json.getString("l_storageid")) == null ? Response.error(404, "-1", "文件不存在")
                        : Response.json(request.base + "/ttd-api-service/file/view/" + json.getString("l_storageid"));
            case "/privateFundFinancingController/contractList": {
                JSONArray contracts = seed.getJSONObject("contracts").getJSONArray(json.getString("ttd_order_no"));
                return crm(contracts == null ? new JSONArray() : contracts);
            }
            case "/privateFundSupplementController/supplementList": {
                JSONArray tasks = new JSONArray();
                for (Object task : seed.getJSONArray("supplements")) {
                    if (((JSONObject) task).getString("sign_status").equals(json.getString("sign_status"))
                            && ((JSONObject) task).getString("c_custno").equals(json.getString("c_custno"))) {
                        tasks.add(task);
                    }
                }
                return crm(tasks);
            }
            case "/privateFundSupplementController/searchSignFile": {
                JSONObject task = seeded("supplements", "private_task_no", json.getString("private_task_no"));
                return task == null ? crmError("100012", "补签任务不存在") : crm(task);
            }
            case "/privateFundProcedureManageController/saveStandardSignUrl": {
                signed.add(json);
                return crm(null);
            }
            case "/privateFundSupplementController/saveSupplementSignUrl":
                signed.add(json);
                if (seeded("supplements", "private_task_no", json.getString("private_task_no")) != null) {
                    seeded("supplements", "private_task_no", json.getString("private_task_no")).put("sign_status", "2");
                }
                return crm(null);
            case "/ds/pub/account/logincheck":
                return fund(new JSONObject());
            case "/ds/pub/query/remittancebalancequery":
                return fund(kv("remittanceBalanceQuerys", seed.getJSONArray("balances")));
            case "/ds/pub/query/bankaccountquery":
                return fund(kv("bankAccountQuerys", new JSONArray(java.util.Collections.singletonList(seed.getJSONObject("fund_bank")))));
            case "/ds/pub/trade/returnremit":
                return refund(request);
            case "/ds/pri/query/prifundmarketcacheinfoquery":
            case "/ds/pub/query/fundmarketinfoquery": {
                JSONObject fundOrder = orderOfFund(request.get("out_fund_code"));
                if (fundOrder == null) {
                    return fundError("基金不存在");
                }
                JSONObject row = kv("fund_code", fundOrder.getString("c_tafundcode"));
                row.put("fund_name", fundOrder.getString("c_fundname"));
                row.put("money_type", "156");
                return fund(kv(path.contains("cache") ? "fundMarketCacheInfoQuerys" : "fundMarketInfoQuerys", new JSONArray().fluentAdd(row)));
            }
            case "/ds/pub/trade/subscribeapply":
            case "/ds/pub/trade/purchaseapply":
            case "/ds/pub/trade/remittanceapply":
            case "/ds/pub/trade/redeem":
            case "/ds/pub/trade/modifybonus":
                return apply(request);
            case "/ds/pub/trade/antimoneylaunderipinfocollect": {
                for (Object item : applications) {
                    if (((JSONObject) item).getString("allot_no").equals(request.get("allot_no"))) {
                        ((JSONObject) item).put("ip_collected", true);
                        return fund(new JSONObject());
                    }
                }
                return fundError("申请编号不存在");
            }
            case "/ds/pub/query/remitdetailquery": {
                JSONArray rows = new JSONArray();
                for (Object item : remits) {
                    String date = ((JSONObject) item).getString("apply_date");
                    if (((JSONObject) item).getString("trade_acco").equals(request.get("client_id"))
                            && date.compareTo(request.get("begin_date")) >= 0 && date.compareTo(request.get("end_date")) <= 0) {
                        rows.add(item);
                    }
                }
                JSONObject answer = kv("remitDetailQuerys", rows);
                answer.put("total_count", String.valueOf(rows.size()));
                answer.put("rowcount", String.valueOf(rows.size()));
                return fund(answer);
            }
            default:
                return fundOnLine(request);
        }
    }

    /** The account system's tasks: documents (addTask, saveTask, saveTaskUrl), video witness, agreements, account opening. */
    private Response fundOnLine(Request request) {
        String client = request.get("client_id").isEmpty() ? request.get("clientId") : request.get("client_id");
        switch (request.path) {
            case "/fundOnLine/identity/image_verification/stateless.json": {
                boolean face = !request.get("filepath1").isEmpty() && !request.get("filepath2").isEmpty();
                JSONObject answer = kv("code", face ? 1000 : 2001);
                answer.put("verification_score", face ? 90.0 : 0.0);
                answer.put("message", face ? "" : "没有人脸图像");
                answer.put("error_no", "0");
                return Response.json(answer);
            }
            case "/fundOnLine/IdRecognize.json":
                // the recogniser is not rebuilt: nothing is read from the picture, the user types the card in
                return Response.json(kv("code", 400).fluentPut("message", "无法识别，请手动输入"));
            case "/fundOnLine/addTask.json": {
                if (client.isEmpty() || request.get("task_type").isEmpty()) {
                    return account("-1", "任务参数错误", null);
                }
                String id = "S" + nextId++;
                JSONObject task = kv("client_id", client);
                task.put("files", new JSONArray());
                tasks.put(id, task);
                JSONObject image = kv("imageNo", "Q" + request.get("task_type"));
                image.put("imageName", "证明材料");
                image.put("imageType", "1");
                image.put("upFlag", "1");
                image.put("haveScan", "0");
                JSONObject answer = kv("scantask_id", id);
                answer.put("imageNoList", new JSONArray().fluentAdd(image));
                return account("0", "", answer);
            }
            case "/fundOnLine/saveTask.json":
            case "/fundOnLine/saveTaskUrl.json": {
                JSONObject task = tasks.get(request.get("scantask_id"));
                String file = request.path.contains("Url") ? request.get("scantask_url") : request.get("file_stream");
                if (task == null || file.isEmpty() || request.get("image_no").isEmpty()) {
                    return account("-1", task == null ? "任务不存在" : "文件为空", null);
                }
                task.getJSONArray("files").add(kv(request.get("image_no"), file));
                return account("0", "", kv("success_info", "保存成功"));
            }
            case "/ext/modifyQualifiedInvestor.json": {
                JSONObject task = tasks.get(request.get("archivesScan.scantaskId"));
                if (task == null || task.getJSONArray("files").isEmpty()) {
                    return Response.json(kv("code", "-1").fluentPut("message", "请先上传证明材料"));
                }
                qualification.put(owner(client), "2");
                return Response.json(kv("code", "0").fluentPut("message", ""));
            }
            case "/video/addVideoWitness.json": {
                if (client.isEmpty() || request.get("prod_code").isEmpty()) {
                    return Response.json(kv("errorNo", "-1").fluentPut("errorInfo", "见证参数错误"));
                }
                String position = "V" + nextId++;
                witnesses.put(position, "0");
                JSONObject answer = kv("errorNo", "0");
                answer.put("position_str", position);
                answer.put("serial_no", position);
                answer.put("init_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                return Response.json(answer);
            }
            case "/video/modVideoWitness.json":
                if (!witnesses.containsKey(request.get("position_str"))) {
                    return Response.json(kv("erron_no", "-1").fluentPut("errorInfo", "见证记录不存在"));
                }
                witnesses.put(request.get("position_str"), "1");
                return Response.json(kv("erron_no", "0"));
            case "/fundOnLine/getAgreeTemplateInfoDetail.json": {
                if (orderOfFund(request.get("prod_code")) == null) {
                    return account("-1", "产品不存在", null);
                }
                JSONArray template = seed.getJSONObject("templates").getJSONArray(request.get("image_no"));
                if (template == null) {
                    return account("-1", "录制模板不存在", null);
                }
                for (Object part : template) {
                    ((JSONObject) part).put("imageNo", request.get("image_no"));
                    ((JSONObject) part).put("businessScene", request.get("businessScene"));
                }
                return account("0", "", kv("greeTemplateInfoDetail", template));
            }
            case "/fundOnLine/getOfCustInfo.json":
                return request.get("id_no").isEmpty() ? account("-1", "证件号码为空", null)
                        : account("0", "", kv("e_mail", emails.getOrDefault(request.get("id_no"), "")));
            case "/fundOnLine/updateEmail.json":
                if (request.get("id_no").isEmpty() || !request.get("e_mail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return account("-1", "电子邮箱格式不正确", null);
                }
                emails.put(request.get("id_no"), request.get("e_mail"));
                return account("0", "", null);
            case "/fundOnLine/openAccountAndProductMatch.json": {
                if (client.isEmpty() || orderOfFund(request.get("prod_code")) == null || request.get("bank_account").isEmpty()) {
                    return account("-1", "开户参数错误", null);
                }
                // the card's trade account at the fund's sales, for its next payments
                for (Object card : list(cards, client)) {
                    if (((JSONObject) card).getString("bank_account").equals(request.get("bank_account"))) {
                        ((JSONObject) card).put("trade_account", "T" + client);
                    }
                }
                return account("0", "", kv("tradeAccount", "T" + client));
            }
            default:
                return null;
        }
    }

    /** The contract file stored under this object key, or null. */
    private JSONObject contract(String objectKey) {
        for (Object files : seed.getJSONObject("contracts").values()) {
            for (Object file : (JSONArray) files) {
                if (((JSONObject) file).getString("objectKey").equals(objectKey)) {
                    return (JSONObject) file;
                }
            }
        }
        return null;
    }

    /** A seed order of the fund with this TA fund code. */
    private JSONObject orderOfFund(String taFundCode) {
        return seeded("orders", "c_tafundcode", taFundCode);
    }

    /** The first row of the seed's list whose key has this value, or null. */
    private JSONObject seeded(String list, String key, String value) {
        for (Object row : seed.getJSONArray(list)) {
            if (((JSONObject) row).getString(key).equals(value)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** A fund application (subscribe, purchase, redeem, bonus change): kept with a new allot_no. */
    private Response apply(Request request) {
        if (orderOfFund(request.get("fund_code")) == null || request.get("trade_acco").isEmpty()) {
            return fundError("基金或交易账号不存在");
        }
        String amount = request.path.endsWith("redeem") ? request.get("shares") : request.path.endsWith("modifybonus") ? "0" : request.get("balance");
        if (!request.path.endsWith("modifybonus") && !amount.matches("\\d+(\\.\\d+)?")) {
            return fundError("申请金额或份额无效");
        }
        if (request.path.endsWith("modifybonus") && request.get("auto_buy").isEmpty()) {
            return fundError("分红方式为空");
        }
        JSONObject answer = kv("allot_no", "AL" + nextId++);
        answer.put("apply_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        answer.put("balance", amount);
        answer.put("fund_code", request.get("fund_code"));
        answer.put("trade_acco", request.get("trade_acco"));
        answer.put("kind", request.path.substring(request.path.lastIndexOf('/') + 1));
        applications.add(answer.clone());
        return fund(answer);
    }

    /** The fund applications made, in order (kind, fund_code, trade_acco, balance, allot_no). */
    public synchronized JSONArray applications() {
        return (JSONArray) applications.clone();
    }

    private JSONObject order(String orderNo) {
        return seeded("orders", "order_no", orderNo);
    }

    /** The user-centre client that a bound private-fund client (app_client_id) belongs to. */
    private String owner(String appClientId) {
        for (Map.Entry<String, JSONArray> entry : bindings.entrySet()) {
            for (Object record : entry.getValue()) {
                if (((JSONObject) record).getString("app_client_id").equals(appClientId)) {
                    return entry.getKey();
                }
            }
        }
        return appClientId;
    }

    /** The YALC code last issued to a user-centre client (the SMS it would get). */
    public synchronized String lastCode(String clientId) {
        return codes.get(clientId);
    }

    /** The private-fund accounts bound to a user-centre client. */
    public synchronized JSONArray bindings(String clientId) {
        return (JSONArray) list(bindings, clientId).clone();
    }

    /** The bank cards of a private-fund client. */
    public synchronized JSONArray cards(String appClientId) {
        return (JSONArray) list(cards, appClientId).clone();
    }

    /** A user-centre client's qualification state: 0 none, 1 qualified (a known qualified investor), 2 applied. */
    public synchronized String qualification(String clientId) {
        if (qualification.containsKey(clientId)) {
            return qualification.get(clientId);
        }
        for (Object record : list(bindings, clientId)) {
            JSONObject investor = investor(((JSONObject) record).getString("app_client_id"));
            if (investor != null && "1".equals(investor.getString("qualified"))) {
                return "1";
            }
        }
        return "0";
    }

    /** The account system's known customer of this private-fund client, or null. */
    private JSONObject investor(String appClientId) {
        return seeded("investors", "app_client_id", appClientId);
    }

    /** The order's current step (its node, with the id N<order>-<index>), or null when none is left. */
    private JSONObject node(JSONObject order) {
        JSONArray nodes = order.getJSONArray("nodes");
        int index = order.getIntValue("node");
        if (nodes == null || index >= nodes.size()) {
            return null;
        }
        JSONObject node = (JSONObject) nodes.getJSONObject(index).clone();
        node.put("node_id", "N" + order.getString("order_no") + "-" + index);
        if (!node.containsKey("priority")) {
            node.put("priority", "0");
        }
        if ("2".equals(node.getString("operate_type"))) {
            // the recording's document task, made for the order once
            String task = "T" + order.getString("order_no");
            if (!tasks.containsKey(task)) {
                tasks.put(task, kv("client_id", order.getString("c_custno")).fluentPut("files", new JSONArray()));
            }
            node.put("scan_task_id", task);
        }
        return node;
    }

    /** The remittance balance of a trade account. */
    public synchronized String balance(String tradeAcco) {
        for (Object item : seed.getJSONArray("balances")) {
            if (((JSONObject) item).getString("trade_acco").equals(tradeAcco)) {
                return ((JSONObject) item).getString("current_balance");
            }
        }
        return null;
    }

    /** The status of an order (22 to sign, 24 signed, 60 cancelled). */
    public synchronized String orderStatus(String orderNo) {
        JSONObject order = order(orderNo);
        return order == null ? null : order.getString("status");
    }

    /** The recording an order's step was done with: 1 single (the AI's), 2 double (with an agent); null before. */
    public synchronized String videoType(String orderNo) {
        JSONObject order = order(orderNo);
        return order == null ? null : order.getString("video_type");
    }

    /** The signing results saved to the CRM, in order. */
    public synchronized JSONArray signedFiles() {
        return (JSONArray) signed.clone();
    }

    private JSONArray bind(Request request) {
        JSONObject record = new JSONObject();
        JSONObject known = seeded("investors", "id_no", request.get("id_no"));
        record.put("app_client_id", known == null ? "A" + nextId++ : known.getString("app_client_id"));
        record.put("fund_account", known == null ? "F" + nextId++ : known.getString("fund_account"));
        record.put("app_type", "1");
        // the asset account (type 7) of the wealth pages
        record.put("account_type", "7");
        record.put("count_type", "7");
        record.put("client_name", request.get("client_name"));
        record.put("id_kind", request.get("id_kind"));
        record.put("id_no", request.get("id_no"));
        list(bindings, request.get("client_id")).add(record);
        JSONArray answer = new JSONArray();
        answer.add(record);
        return answer;
    }

    private Response addCard(Request request) {
        JSONArray list = list(cards, request.get("client_id"));
        for (Object card : list) {
            if (((JSONObject) card).getString("bank_account").equals(request.get("bank_account"))) {
                return account("-1", "该银行卡已添加", null);
            }
        }
        JSONObject card = new JSONObject();
        for (String field : new String[]{"client_id", "bank_no", "bank_name", "bank_account", "bank_account_name"}) {
            card.put(field, request.get(field));
        }
        for (Object bank : seed.getJSONArray("banks")) {
            if (((JSONObject) bank).getString("bank_no").equals(request.get("bank_no"))) {
                card.put("bank_no_value", ((JSONObject) bank).getString("bank_name"));
            }
        }
        card.put("account_status", "0");
        list.add(card);
        return account("0", "", null);
    }

    private Response refund(Request request) {
        for (Object item : seed.getJSONArray("balances")) {
            JSONObject balance = (JSONObject) item;
            if (balance.getString("trade_acco").equals(request.get("trade_acco"))) {
                BigDecimal amount = new BigDecimal(request.get("cash_amount").isEmpty() ? "0" : request.get("cash_amount"));
                BigDecimal left = new BigDecimal(balance.getString("current_balance"));
                if (amount.signum() <= 0 || amount.compareTo(left) > 0) {
                    return fundError("退款金额无效");
                }
                balance.put("current_balance", left.subtract(amount).setScale(2).toPlainString());
                JSONObject remit = kv("trade_acco", balance.getString("trade_acco"));
                remit.put("apply_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
                remit.put("balance", amount.setScale(2).toPlainString());
                remit.put("capital_state", "0");
                remit.put("bank_account", seed.getJSONObject("fund_bank").getString("bank_account"));
                remit.put("bank_account_name", seed.getJSONObject("fund_bank").getString("bank_name"));
                remits.add(remit);
                return fund(new JSONObject());
            }
        }
        return fundError("交易账号不存在");
    }

    private static JSONArray list(Map<String, JSONArray> map, String key) {
        JSONArray list = map.get(key);
        if (list == null) {
            list = new JSONArray();
            map.put(key, list);
        }
        return list;
    }

    private static JSONObject kv(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    private static Response account(String errorNo, String errorInfo, JSONObject fields) {
        JSONObject answer = fields == null ? new JSONObject() : fields;
        answer.put("error_no", errorNo);
        answer.put("error_info", errorInfo);
        return Response.json(answer);
    }

    private static final String COMMITMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合格投资者承诺函</title></head><body>"
            + "<h3>合格投资者承诺函</h3><p>本人承诺：本人符合《私募投资基金监督管理暂行办法》规定的合格投资者条件，"
            + "具备相应的风险识别能力和风险承担能力，投资于单只私募基金的金额不低于100万元；"
            + "本人提供的证明材料真实、准确、完整，如有虚假，本人愿承担由此产生的一切后果。</p></body></html>";

    private static Response crm(Object data) {
        JSONObject answer = kv("code", "0");
        answer.put("success", true);
        answer.put("message", "");
        answer.put("data", data);
        return Response.json(answer);
    }

    private static Response crmError(String code, String message) {
        JSONObject answer = kv("code", code);
        answer.put("success", false);
        answer.put("message", message);
        return Response.json(answer);
    }

    private static Response fund(JSONObject fields) {
        fields.put("code", FUND_OK);
        fields.put("message", "");
        return Response.json(fields);
    }

    private static Response fundError(String message) {
        JSONObject answer = kv("code", "ETS-5BP9999");
        answer.put("message", message);
        return Response.json(answer);
    }
}
