/*
 * Stand-in for the insurance company's two app back ends and the app update file, for local runs
 * and tests: AppService under /insapp/, the gas-cover service (GasInsService) under /ins/ and the
 * update XML at /baoxian/updateinfo/insurance.xml (reached as an HTTP proxy, so absolute request
 * URIs are accepted). Plain Java 8, com.sun.net.httpserver and Gson, on 127.0.0.1 only.
 * Data comes from server/seed.json on the class path; submitted policies are kept in memory per
 * instance and show up in that instance's queries. Nothing is ever paid: a submitted policy stays
 * an unpaid order without a policy number, and /pay only shows the order.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every request goes through one handler, which merges query and urlencoded form-body parameters
 * (a body value replaces a query value of the same name) and dispatches on the path alone; unknown
 * paths get a 404, and any RuntimeException becomes a 500 carrying the exception text. The policy
 * lists begin as deep copies of the seed arrays, so submissions never change the parsed seed,
 * while users, houses, base data and update info are read straight from it. Both kinds of order
 * number join a prefix, a 14-digit second-level timestamp and a four-digit counter that the two
 * kinds share, so the first gas order ends in 0001.
 */
public class InsuranceServer {

    /** Query parameter → house key, for the address searches and searchHouse. */
    private static final String[][] HOUSE_CRITERIA = {
            {"city", "city"}, {"street", "street"}, {"comm", "comm"}, {"build", "build"}, {"unit", "unit"},
            {"roomnum", "roomnumber"}, {"name", "name_last"}, {"idnumber", "idnumber"},
            {"partner", "partner"}, {"vstelle", "vstelle"}};
    private static final String[] HOME_REQUIRED = {"salesplancode", "bukrs", "gasnum", "ypcode", "ystadat", "yenddat",
            "name", "idype", "idnumber", "mobile", "relation", "bname", "bidype", "bidnumber", "kunnr"};
    private static final String[] GAS_REQUIRED = {"creatorId", "gasUserId", "insrncCode", "userName", "userTel",
            "idNo", "beginDate", "endDate"};
    private static final String HOME_PREFIX = "gscPolicyVo[0].";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final List<JsonObject> gasPolicies = new CopyOnWriteArrayList<>();
    private final List<JsonObject> homePolicies = new CopyOnWriteArrayList<>();
    private final AtomicInteger orderSeq = new AtomicInteger();
    private final HttpServer http;
    private final ExecutorService executor;

    private InsuranceServer(int port) throws IOException {
        try (InputStream in = InsuranceServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("gasPolicies")) {
            gasPolicies.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("homePolicies")) {
            homePolicies.add(e.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "insurance-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static InsuranceServer start(int port) {
        try {
            InsuranceServer server = new InsuranceServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        InsuranceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("InsuranceServer listening on " + server.base());
    }

    private String base() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            switch (path) {
                case "/insapp/ldapLogin":
                    json(ex, login(p));
                    break;
                case "/insapp/gscbasisdata":
                    json(ex, basisData(p.get("itcode")));
                    break;
                case "/insapp/gscpolicyquery":
                    json(ex, policyList(homePolicies, "gasnum", p.get("gasnum"), "燃气表号为空"));
                    break;
                case "/insapp/penpolicyquerybyempno":
                    json(ex, policyList(homePolicies, "salesplancode", p.get("empno"), "工号为空"));
                    break;
                case "/insapp/pencountquerybyempno":
                    json(ex, homeCount(p.get("empno")));
                    break;
                case "/insapp/policyquery":
                    json(ex, allPolicies(p.get("empno")));
                    break;
                case "/insapp/gscpolicysubmit":
                    json(ex, submitHome(p));
                    break;
                case "/insapp/searchStreet":
                    json(ex, levels(p, "street"));
                    break;
                case "/insapp/searchcommbycity":
                case "/insapp/searchComm":
                    json(ex, levels(p, "comm"));
                    break;
                case "/insapp/searchBuild":
                    json(ex, levels(p, "build"));
                    break;
                case "/insapp/searchUnit":
                    json(ex, levels(p, "unit"));
                    break;
                case "/insapp/searchRoom":
                    json(ex, levels(p, "roomnumber"));
                    break;
                case "/insapp/searchHouse":
                    json(ex, listResponse("1", "查询成功", matchingHouses(p)));
                    break;
                case "/ins/api/app/policy/list":
                    json(ex, gasPolicyList(p.get("empNo"), p.get("gasUserId")));
                    break;
                case "/ins/api/app/policy/count":
                    json(ex, gasCount(p.get("empNo")));
                    break;
                case "/ins/api/app/huatai/insuranceType":
                    json(ex, insuranceTypes(p.get("bukrs")));
                    break;
                case "/ins/page/app/huatai/pay":
                    send(ex, 200, "text/html; charset=UTF-8", submitGas(p));
                    break;
                case "/pay":
                    send(ex, 200, "text/html; charset=UTF-8", payPage(p.get("orderno")));
                    break;
                case "/baoxian/updateinfo/insurance.xml":
                    send(ex, 200, "text/xml; charset=UTF-8", updateXml());
                    break;
                default:
                    send(ex, 404, "text/plain; charset=UTF-8", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", e.toString());
        } finally {
            ex.close();
        }
    }

    // ---- AppService ----

    private JsonObject login(Map<String, String> p) {
        JsonObject user = user(p.get("userName"));
        JsonObject resp = new JsonObject();
        if (user == null) {
            resp.add("pdaRetBaseBean", base("0", "用户不存在"));
        } else if (!user.get("password").getAsString().equals(p.get("passWord"))) {
            resp.add("pdaRetBaseBean", base("0", "密码错误"));
        } else {
            JsonObject u = user.deepCopy();
            u.remove("password");
            resp.add("pdaRetBaseBean", base("1", "登录成功"));
            resp.add("user", u);
        }
        return resp;
    }

    private JsonObject basisData(String itcode) {
        if (user(itcode) == null) {
            JsonObject resp = new JsonObject();
            resp.addProperty("code", "01");
            resp.addProperty("errorMessage", "用户不存在");
            return resp;
        }
        return seed.getAsJsonObject("baseData");
    }

    private JsonObject policyList(List<JsonObject> policies, String key, String value, String emptyMessage) {
        if (empty(value)) {
            return listResponse("0", emptyMessage, new ArrayList<>());
        }
        return listResponse("1", "查询成功", where(policies, key, value));
    }

    private JsonObject homeCount(String empno) {
        JsonObject resp = new JsonObject();
        if (empty(empno)) {
            resp.add("pdaRetBaseBean", base("0", "工号为空"));
        } else {
            resp.add("pdaRetBaseBean", base("1", "查询成功"));
            resp.addProperty("count", where(homePolicies, "salesplancode", empno).size());
        }
        return resp;
    }

    /** Both lists of the employee; a list without entries is left out (null for the client). */
    private JsonObject allPolicies(String empno) {
        JsonObject resp = new JsonObject();
        if (empty(empno)) {
            resp.add("pdaRetBaseBean", base("0", "工号为空"));
            return resp;
        }
        resp.add("pdaRetBaseBean", base("1", "查询成功"));
        JsonArray assurances = new JsonArray();
        for (JsonObject g : where(gasPolicies, "creatorId", empno)) {
            assurances.add(toAssurance(g));
        }
        List<JsonObject> homes = where(homePolicies, "salesplancode", empno);
        if (assurances.size() > 0) {
            resp.add("assurancelist", assurances);
        }
        if (!homes.isEmpty()) {
            resp.add("gscPolicyVo", gson.toJsonTree(homes));
        }
        return resp;
    }

    /** A gas policy in the Assurance field names. */
    private JsonObject toAssurance(JsonObject g) {
        JsonObject a = new JsonObject();
        a.addProperty("werks", str(g, "dptCode"));
        a.addProperty("ygasnum", str(g, "gasUserId"));
        a.addProperty("ycardnum", str(g, "cardNo"));
        a.addProperty("yname", str(g, "userName"));
        a.addProperty("yphone", str(g, "userTel"));
        a.addProperty("yaddress", str(g, "gasUserAddress"));
        a.addProperty("ystadat", str(g, "beginDate"));
        a.addProperty("yenddat", str(g, "endDate"));
        a.addProperty("yincode", str(g, "insrncCode"));
        a.addProperty("yzzjbf", str(g, "insureMoney"));
        a.addProperty("ysaler", str(g, "creatorId"));
        a.addProperty("idnum", str(g, "idNo"));
        return a;
    }

    private JsonObject submitHome(Map<String, String> p) {
        JsonObject policy = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().startsWith(HOME_PREFIX)) {
                policy.addProperty(e.getKey().substring(HOME_PREFIX.length()), e.getValue());
            }
        }
        JsonObject resp = new JsonObject();
        String missing = missing(policy, HOME_REQUIRED);
        if (missing != null) {
            resp.addProperty("responseCode", "01");
            resp.addProperty("errorMessage", "缺少必填项：" + missing);
            return resp;
        }
        String orderno = orderNo("GSC");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        policy.addProperty("orderno", orderno);
        policy.addProperty("sdatum", now);
        policy.addProperty("suzeit", now);
        policy.remove("policyno");
        // The cover's dates are kept as dates: the renewal form shows them and adds the times again.
        policy.addProperty("ystadat", str(policy, "ystadat").split(" ")[0]);
        policy.addProperty("yenddat", str(policy, "yenddat").split(" ")[0]);
        homePolicies.add(policy);
        resp.addProperty("responseCode", "00");
        resp.addProperty("orderNo", orderno);
        resp.addProperty("gasCode", str(policy, "gasnum"));
        resp.addProperty("payUrl", base() + "/pay?orderno=" + orderno);
        return resp;
    }

    /** Distinct values of the level key among the matching houses; a blank level is " 无". */
    private JsonObject levels(Map<String, String> p, String level) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject h : matchingHouses(p)) {
            String v = str(h, level);
            values.add(empty(v) ? " 无" : v);
        }
        return listResponse("1", "查询成功", new ArrayList<>(values));
    }

    private List<JsonObject> matchingHouses(Map<String, String> p) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            boolean match = true;
            for (String[] c : HOUSE_CRITERIA) {
                String want = p.get(c[0]);
                if (!empty(want) && !want.trim().equals(str(h, c[1]).trim())) {
                    match = false;
                }
            }
            if (match) {
                result.add(h);
            }
        }
        return result;
    }

    // ---- GasInsService ----

    private JsonObject gasPolicyList(String empNo, String gasUserId) {
        JsonObject resp = new JsonObject();
        if (empty(empNo) && empty(gasUserId)) {
            resp.addProperty("success", false);
            resp.addProperty("errMsg", "工号和燃气用户号不能同时为空");
            return resp;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : gasPolicies) {
            if ((empty(empNo) || empNo.equals(str(g, "creatorId")))
                    && (empty(gasUserId) || gasUserId.equals(str(g, "gasUserId")))) {
                list.add(g);
            }
        }
        resp.addProperty("success", true);
        resp.add("data", gson.toJsonTree(list));
        return resp;
    }

    private JsonObject gasCount(String empNo) {
        JsonObject resp = new JsonObject();
        if (empty(empNo)) {
            resp.addProperty("success", false);
            resp.addProperty("errMsg", "工号为空");
        } else {
            resp.addProperty("success", true);
            resp.addProperty("data", where(gasPolicies, "creatorId", empNo).size());
        }
        return resp;
    }

    private JsonObject insuranceTypes(String bukrs) {
        JsonObject types = seed.getAsJsonObject("insuranceTypes");
        JsonObject resp = new JsonObject();
        resp.add("data", bukrs != null && types.has(bukrs) ? types.get(bukrs) : new JsonArray());
        return resp;
    }

    /** Stores the gas policy as an unpaid order and answers the payment page. */
    private String submitGas(Map<String, String> p) {
        JsonObject policy = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            policy.addProperty(e.getKey(), e.getValue());
        }
        String missing = missing(policy, GAS_REQUIRED);
        if (missing != null) {
            return page("提交失败", "<p>缺少必填项：" + html(missing) + "</p>");
        }
        String orderNo = orderNo("RQ");
        policy.remove("policyNo");
        policy.addProperty("orderNo", orderNo);
        policy.addProperty("applyDate", System.currentTimeMillis());
        gasPolicies.add(policy);
        return page("订单已提交，待支付", "<p>订单号：" + html(orderNo) + "</p>"
                + "<p>险种：" + html(str(policy, "insrncCode")) + " " + html(str(policy, "plan")) + "</p>"
                + "<p>投保人：" + html(str(policy, "userName")) + "</p>"
                + "<p>保费：" + html(str(policy, "insureMoney")) + " 元</p>");
    }

    /** The payment page of a home-policy order (payUrl); it only shows the order. */
    private String payPage(String orderno) {
        List<JsonObject> orders = where(homePolicies, "orderno", orderno);
        if (empty(orderno) || orders.isEmpty()) {
            return page("订单不存在", "<p>订单号：" + html(orderno) + "</p>");
        }
        JsonObject o = orders.get(0);
        return page("订单待支付", "<p>订单号：" + html(orderno) + "</p>"
                + "<p>方案：" + html(str(o, "pcontent")) + "</p>"
                + "<p>投保人：" + html(str(o, "name")) + "</p>"
                + "<p>保费：" + html(str(o, "fee")) + " 元</p>");
    }

    // ---- update file ----

    private String updateXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<update>\n");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("updateInfo").entrySet()) {
            xml.append("    <").append(e.getKey()).append('>').append(html(e.getValue().getAsString()))
                    .append("</").append(e.getKey()).append(">\n");
        }
        return xml.append("</update>\n").toString();
    }

    // ---- helpers ----

    private JsonObject user(String userName) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject base(String status, String statusStr) {
        JsonObject b = new JsonObject();
        b.addProperty("status", status);
        b.addProperty("statusStr", statusStr);
        return b;
    }

    private JsonObject listResponse(String status, String statusStr, List<?> data) {
        JsonObject resp = new JsonObject();
        resp.add("pdaRetBaseBean", base(status, statusStr));
        resp.add("data", gson.toJsonTree(data));
        return resp;
    }

    private static List<JsonObject> where(List<JsonObject> policies, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : policies) {
            if (str(o, key).equals(value)) {
                result.add(o);
            }
        }
        return result;
    }

    private static String missing(JsonObject o, String[] required) {
        List<String> missing = new ArrayList<>();
        for (String key : required) {
            if (empty(str(o, key))) {
                missing.add(key);
            }
        }
        return missing.isEmpty() ? null : String.join(", ", missing);
    }

    private String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", orderSeq.incrementAndGet());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + html(title) + "</title></head>"
                + "<body><h3>" + html(title) + "</h3>" + body + "</body></html>";
    }

    /** Query string plus, for form posts, the urlencoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String encoded, Map<String, String> p) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
