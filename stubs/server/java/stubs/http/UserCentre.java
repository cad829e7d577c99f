/*
 * Stand-in for the user centre (not its code): users kept in memory by mobile number, the SMS codes it
 * issues (printed in its log instead of sent), access tokens, and each user's base information.
 * /client/sms/auth_code/send and check, /client/regist (with the code sent to the number), /client/login, /client/loginbycode,
 * /client/base/get and set, /client/headimg/set (the image is then served under /client/headimg/),
 * /client/opinion/save, /client/pwd/modify and rset (a new password with the SMS code), and the bound trading accounts: /clienttrans/save, query, unbind (the
 * private-fund accounts, /clienttrans/*YALC*, are PrivateFundCentre's). Answers carry error_no (and error_code, result) 0, or -1 with error_info; where the callers look only at the
 * HTTP status (register, SMS code send and check, password change) a refusal also has status 400.
 */
package stubs.http;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class UserCentre implements HttpStubServer.Service {
    static final String[] BASE_FIELDS = {"nick_name", "client_name", "gender", "birthday", "id_no", "id_kind", "address", "img_file_name"};

    static class User {
        final String clientId;
        final String mobile;
        String password;
        final Map<String, String> base = new LinkedHashMap<String, String>();

        User(String clientId, String mobile, String password) {
            this.clientId = clientId;
            this.mobile = mobile;
            this.password = password;
            for (String field : BASE_FIELDS) {
                base.put(field, "");
            }
        }
    }

    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, User> tokens = new HashMap<String, User>();
    private final SecureRandom random = new SecureRandom();
    private final java.util.List<String[]> opinions = new java.util.ArrayList<String[]>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    /** client_id -> its bound trading accounts, each the fields the app reads. */
    private final Map<String, java.util.List<JSONObject>> bound = new HashMap<String, java.util.List<JSONObject>>();
    private int nextClientId = 100001;

    @Override
    public synchronized Response handle(Request request) {
        switch (request.path) {
            case "/client/sms/auth_code/send":
                return sendCode(request.get("mobile_tel"));
            case "/client/sms/auth_code/check":
                return codeOk(request) ? ok(new JSONObject()) : refuse("验证码错误");
            case "/client/regist":
                return register(request);
            case "/client/login":
                User known = users.get(request.get("mobile_tel"));
                if (known == null || request.get("password").isEmpty() || !request.get("password").equals(known.password)) {
                    return fail("用户名或密码错误");
                }
                return login(known);
            case "/client/loginbycode":
                if (!codeOk(request)) {
                    return fail("验证码错误");
                }
                User user = users.get(request.get("mobile_tel"));
                if (user == null) {
                    user = create(request.get("mobile_tel"), "");
                }
                return login(user);
            case "/client/base/get":
                return baseGet(request);
            case "/client/base/set":
                return baseSet(request);
            case "/client/opinion/save":
                if (request.get("client_id").isEmpty() || request.get("opinion").isEmpty()) {
                    return Response.error(400, "-1", "意见内容为空");
                }
                opinions.add(new String[]{request.get("client_id"), request.get("opinion")});
                return ok(new JSONObject());
            case "/client/headimg/set":
                return headImage(request);
            case "/client/pwd/modify":
                return modifyPassword(request);
            case "/client/pwd/rset":
                return resetPassword(request);
            case "/clienttrans/save":
                return bind(request);
            case "/clienttrans/query":
                return bindings(request);
            case "/clienttrans/unbind":
                return unbind(request);
            default:
                if (request.path.startsWith("/client/headimg/")) {
                    byte[] image = images.get(request.path.substring("/client/headimg/".length()));
                    return image == null ? Response.error(404, "-1", "no image") : new Response(200, "image/png", image);
                }
                return null;
        }
    }

    /** The issued code of this number, printed as the SMS the user would get. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private Response sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return refuse("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stub SMS] " + mobile + ": " + code);
        return ok(new JSONObject());
    }

    private boolean codeOk(Request request) {
        String code = request.get("auth_check_code").isEmpty() ? request.get("auth_code") : request.get("auth_check_code");
        return !code.isEmpty() && code.equals(codes.get(request.get("mobile_tel")));
    }

    private User create(String mobile, String password) {
        User user = new User(String.valueOf(nextClientId++), mobile, password);
        users.put(mobile, user);
        return user;
    }

    private Response register(Request request) {
        String mobile = request.get("mobile_tel");
        if (!mobile.matches("1\\d{10}") || request.get("password").isEmpty()) {
            return refuse("手机号码或密码为空");
        }
        if (users.containsKey(mobile)) {
            return refuse("该手机号已注册");
        }
        if (!codeOk(request)) {
            return refuse("验证码错误");
        }
        return login(create(mobile, request.get("password")));
    }

    /** The new password (passwd of new_passwd_lsti) replaces the old one when passwd_lsti holds the old one. */
    private Response modifyPassword(Request request) {
        User user = byToken(request);
        if (user == null || !user.clientId.equals(request.get("client_id"))) {
            return refuse("登录已失效，请重新登录");
        }
        String old = passwd(request, "passwd_lsti");
        String fresh = passwd(request, "new_passwd_lsti");
        if (!old.equals(user.password)) {
            return refuse("原密码错误");
        }
        if (fresh.isEmpty() || !fresh.equals(passwd(request, "dupl_passwd_lsti"))) {
            return refuse("两次输入的新密码不一致");
        }
        user.password = fresh;
        tokens.values().removeIf(user::equals);
        return ok(new JSONObject().fluentPut("result", "0"));
    }

    /** The number's password becomes the one given, when the SMS code sent to it is given too. */
    private Response resetPassword(Request request) {
        User user = users.get(request.get("mobile_tel"));
        if (user == null) {
            return refuse("该手机号未注册");
        }
        if (!codeOk(request)) {
            return refuse("验证码错误");
        }
        if (request.get("password").isEmpty()) {
            return refuse("新密码为空");
        }
        user.password = request.get("password");
        tokens.values().removeIf(user::equals);
        return ok(new JSONObject().fluentPut("result", "0"));
    }

    /** The passwd of a {"option":..,"passwd":..} field, "" when absent. */
    private static String passwd(Request request, String field) {
        if (request.get(field).isEmpty()) {
            return "";
        }
        String value = com.alibaba.fastjson.JSON.parseObject(request.get(field)).getString("passwd");
        return value == null ? "" : value;
    }

    /** A new access token for the user. */
    private Response login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return ok(new JSONObject().fluentPut("client_id", user.clientId).fluentPut("access_token", token)
                .fluentPut("mobile_tel", user.mobile));
    }

    private User byToken(Request request) {
        String token = request.header("access_token").isEmpty() ? request.get("access_token") : request.header("access_token");
        return tokens.get(token);
    }

    private Response baseGet(Request request) {
        User user = byToken(request);
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        JSONObject data = new JSONObject(true);
        data.put("client_id", user.clientId);
        data.put("mobile_tel", user.mobile);
        data.putAll(user.base);
        // the head image's address and the nick name also stand beside the data, where the login pages read them
        return ok(new JSONObject().fluentPut("head_img_url", user.base.get("img_file_name"))
                .fluentPut("nick_name", user.base.get("nick_name")).fluentPut("data", data));
    }

    private Response baseSet(Request request) {
        User user = byToken(request);
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        for (String field : BASE_FIELDS) {
            if (request.params.containsKey(field)) {
                user.base.put(field, request.get(field));
            }
        }
        return ok(new JSONObject());
    }

    /** Keeps the uploaded head image (Base64 in head_img) and makes it the user's img_file_name. */
    private Response headImage(Request request) {
        User user = byToken(request);
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(request.get("head_img"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return fail("头像为空");
        }
        String name = "head_" + user.clientId + "_" + (images.size() + 1) + ".png";
        images.put(name, image);
        user.base.put("img_file_name", request.base + "/client/headimg/" + name);
        return ok(new JSONObject().fluentPut("data", new JSONObject().fluentPut("img_file_name", user.base.get("img_file_name"))));
    }

    private User byClientId(String clientId) {
        for (User user : users.values()) {
            if (user.clientId.equals(clientId)) {
                return user;
            }
        }
        return null;
    }

    /** Binds a trading account (fund_account, trading_desks) to the user. */
    private Response bind(Request request) {
        User user = byClientId(request.get("client_id"));
        String fundAccount = request.get("fund_account");
        if (user == null || fundAccount.isEmpty()) {
            return fail("绑定参数错误");
        }
        java.util.List<JSONObject> accounts = bound.computeIfAbsent(user.clientId, k -> new java.util.ArrayList<JSONObject>());
        for (JSONObject account : accounts) {
            if (fundAccount.equals(account.getString("fund_account"))) {
                return fail("该账户已绑定");
            }
        }
        JSONObject account = new JSONObject(true);
        account.put("app_client_id", request.get("app_client_id").isEmpty() ? user.clientId : request.get("app_client_id"));
        account.put("fund_account", fundAccount);
        account.put("app_type", request.get("app_type"));
        // an account bound without its type is a trading account on the first desk
        account.put("account_type", request.get("account_type").isEmpty() ? "1" : request.get("account_type"));
        account.put("trading_desks", request.get("trading_desks").isEmpty() ? "1" : request.get("trading_desks"));
        account.put("count_type", account.getString("account_type"));
        account.put("client_name", request.get("client_name").isEmpty() ? user.base.get("client_name") : request.get("client_name"));
        account.put("id_kind", request.get("id_kind").isEmpty() ? user.base.get("id_kind") : request.get("id_kind"));
        account.put("id_no", request.get("id_no").isEmpty() ? user.base.get("id_no") : request.get("id_no"));
        accounts.add(account);
        return ok(new JSONObject().fluentPut("result", "0"));
    }

    /** The trading accounts bound to a user-centre client (the private-fund services list them with theirs). */
    public synchronized java.util.List<JSONObject> bound(String clientId) {
        return new java.util.ArrayList<JSONObject>(bound.getOrDefault(clientId, new java.util.ArrayList<JSONObject>()));
    }

    /** The user's bound accounts (of app_type when given), a JSON array. */
    private Response bindings(Request request) {
        if (byClientId(request.get("client_id")) == null) {
            return Response.error(400, "-1", "客户不存在");
        }
        com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
        for (JSONObject account : bound.getOrDefault(request.get("client_id"), new java.util.ArrayList<JSONObject>())) {
            if (request.get("app_type").isEmpty() || request.get("app_type").equals(account.getString("app_type"))) {
                rows.add(account);
            }
        }
        return Response.json(rows);
    }

    /** Unbinds the named fund_account, or every account when none is named. */
    private Response unbind(Request request) {
        java.util.List<JSONObject> accounts = bound.get(request.get("client_id"));
        if (byClientId(request.get("client_id")) == null || accounts == null || accounts.isEmpty()) {
            return fail("没有绑定的账户");
        }
        String fundAccount = request.get("fund_account");
        accounts.removeIf(account -> fundAccount.isEmpty() || fundAccount.equals(account.getString("fund_account")));
        return ok(new JSONObject().fluentPut("result", "0"));
    }

    /** The opinions users sent, [client_id, opinion]. */
    public synchronized java.util.List<String[]> getOpinions() {
        return new java.util.ArrayList<String[]>(opinions);
    }

    private static Response ok(JSONObject answer) {
        JSONObject full = new JSONObject(true);
        full.put("error_no", "0");
        full.put("error_code", 0);
        full.put("error_info", "");
        full.putAll(answer);
        return Response.json(full);
    }

    /** The same error, with HTTP status 400: the answer the callers that look at the status check for. */
    private static Response refuse(String info) {
        Response answer = fail(info);
        return new Response(400, answer.type, answer.data);
    }

    private static Response fail(String info) {
        JSONObject full = new JSONObject(true);
        full.put("error_no", "-1");
        full.put("error_code", -1);
        full.put("result", "-1");
        full.put("error_info", info);
        return Response.json(full);
    }
}
