// Replacement for the app's backend (which can't be had here): a small in-memory HTTP server on 127.0.0.1 that
// answers every endpoint of com.lorvorio.retrofit.Apis in the app's {code, msg, data} form. State changes only
// through the endpoints; catalogue data and the demo user's back-office results come from seed.json beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ReplacementServer {

    private static final String MSG_TOKEN = "登录已失效，请重新登录";
    private static final Set<String> OPEN_PATHS = Set.of("/jwt/registerCode", "/jwt/register", "/jwt/loginCode",
            "/jwt/token", "/jwt/findPasswordCode", "/jwt/findPassword");
    private static final Map<String, String> COMPANY_STATUS = Map.of("1", "待设立", "2", "设立中", "2-1", "设立中",
            "3", "办理中", "4", "使用中");
    private static final Map<String, String> ORDER_STATUS = Map.of("1", "待付款", "2", "已完成", "3", "已取消",
            "4", "待接单", "5", "已退回");
    private static final Map<String, String> BILL_STATUS = Map.of("0", "待申请", "1", "审核中", "2", "开票中",
            "3", "已开票", "4", "已驳回", "5", "已邮寄", "6", "已签收");
    private static final Map<String, String> INVOICE_TYPE = Map.of("1", "增值税普通发票", "2", "增值税专用发票");
    private static final Map<String, String> PAY_TYPE = Map.of("1", "支付宝", "2", "线下转账");
    private static final Map<String, String> CUSTOMER_TYPE = Map.of("1", "一般纳税人", "2", "小规模纳税人");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final List<JsonObject> mUsers = new ArrayList<>();
    private final Map<String, JsonObject> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();       // "purpose:phone" or "legal:legalId" -> code
    private final Map<String, byte[]> mFiles = new HashMap<>();       // "<id>/<name>" -> bytes
    private final Set<String> mBizTokens = new HashSet<>();           // face check tokens not yet verified
    private HttpServer mServer;
    private ExecutorService mExecutor;
    private String mBaseUrl;
    private JsonObject mSeed;
    private long mSeq = 1000;

    /** A failure answered as {code, msg, data:null}; msg is the text the app toasts. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Part {
        String name;
        String fileName;
        byte[] data;
    }

    public static ReplacementServer start(int port) {
        ReplacementServer s = new ReplacementServer();
        try {
            s.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.mBaseUrl = "http://127.0.0.1:" + s.mServer.getAddress().getPort();
        s.loadSeed();
        s.mServer.createContext("/", s::handle);
        s.mExecutor = Executors.newFixedThreadPool(4);
        s.mServer.setExecutor(s.mExecutor);
        s.mServer.start();
        return s;
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    /** A copy of what is stored for the token's user (e.g. its "feedback", which no endpoint lists), or null. */
    public synchronized JsonObject userOf(String token) {
        JsonObject u = mTokens.get(token);
        return u == null ? null : u.deepCopy();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8870);
        System.out.println(s.baseUrl());
    }

    private void loadSeed() {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", mBaseUrl);
            mSeed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : mSeed.getAsJsonObject("images").entrySet()) {
            mFiles.put("seed/" + e.getKey(), png(e.getValue().getAsString()));
        }
        for (JsonElement u : mSeed.getAsJsonArray("users")) {
            mUsers.add(u.getAsJsonObject().deepCopy());
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            JsonObject reply = new JsonObject();
            synchronized (this) {
                try {
                    JsonElement data = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), raw,
                            ex.getRequestHeaders());
                    reply.addProperty("code", 200);
                    reply.addProperty("msg", "");
                    reply.add("data", data);
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("msg", f.getMessage());
                    reply.add("data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply.addProperty("code", 500);
                    reply.addProperty("msg", "服务器繁忙，请稍后重试");
                    reply.add("data", JsonNull.INSTANCE);
                }
            }
            byte[] out = mGson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] data;
        synchronized (this) {
            data = mFiles.get(key);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif",
                "image/gif", "webp", "image/webp", "pdf", "application/pdf", "mp4", "video/mp4");
        ex.getResponseHeaders().set("Content-Type", types.getOrDefault(ext, "application/octet-stream"));
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject jsonBody(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Parts of a multipart/form-data body, in order. */
    private static List<Part> multipart(Headers h, byte[] raw) {
        List<Part> parts = new ArrayList<>();
        String ct = h.getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) {
            return parts;
        }
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] buf = new byte[raw.length + 2];
        buf[0] = '\r';
        buf[1] = '\n';
        System.arraycopy(raw, 0, buf, 2, raw.length);
        int pos = indexOf(buf, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= buf.length || (buf[start] == '-' && buf[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(buf, delim, start);
            int headEnd = indexOf(buf, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(buf, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    p.name = headerParam(line, "name");
                    p.fileName = headerParam(line, "filename");
                }
            }
            p.data = Arrays.copyOfRange(buf, headEnd + 4, next);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String line, String key) {
        for (String item : line.split(";")) {
            String t = item.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private String storeFile(Part p) {
        String name = p.fileName == null ? "" : p.fileName.substring(p.fileName.lastIndexOf('/') + 1);
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.matches("[._]*")) {
            name = "file";
        }
        String key = Long.toHexString(mRandom.nextLong() & Long.MAX_VALUE) + "/" + name;
        mFiles.put(key, p.data);
        return mBaseUrl + "/files/" + key;
    }

    /** An 8x8 PNG of one colour ("RRGGBB"), so that seeded image URLs load. */
    static byte[] png(String hex) {
        int rgb = Integer.parseInt(hex, 16);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 8; y++) {
                    z.write(0);
                    for (int x = 0; x < 8; x++) {
                        z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            pngChunk(d, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            pngChunk(d, "IDAT", pixels.toByteArray());
            pngChunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void pngChunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- small helpers

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    /** A string value, or null when absent or JSON null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String v(JsonObject o, String key) {
        String s = s(o, key);
        return s == null ? "" : s;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String need(JsonObject o, String key, String msg) {
        String s = s(o, key);
        if (empty(s)) {
            throw fail(msg);
        }
        return s.trim();
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** Adds e in front, so that lists show the newest first. */
    private static void prepend(JsonArray a, JsonElement e) {
        a.add(e);
        for (int i = a.size() - 1; i > 0; i--) {
            a.set(i, a.get(i - 1));
        }
        a.set(0, e);
    }

    private static JsonObject find(JsonArray a, String idKey, String id, String msg) {
        for (JsonElement e : a) {
            if (id != null && id.equals(s(e.getAsJsonObject(), idKey))) {
                return e.getAsJsonObject();
            }
        }
        throw fail(msg);
    }

    /** Copies the keys as strings ("" when absent) from src into dst. */
    private static JsonObject copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) {
            dst.addProperty(k, v(src, k));
        }
        return dst;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    private static JsonArray strings(JsonObject o, String key) {
        JsonArray a = new JsonArray();
        if (o.get(key) instanceof JsonArray) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.isJsonPrimitive()) {
                    a.add(e.getAsString());
                }
            }
        }
        return a;
    }

    private static int intOr(String s, int def) {
        try {
            int i = Integer.parseInt(s.trim());
            return i > 0 ? i : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q, int defLimit) {
        int page = intOr(q.get("page"), 1);
        int limit = intOr(q.get("limit"), defLimit);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            rows.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("rows", rows);
        return o;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String amount(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String newId(String prefix) {
        return prefix + (++mSeq);
    }

    private static void checkPhone(String phone) {
        if (empty(phone)) {
            throw fail("请输入手机号");
        }
        if (!phone.matches("^1\\d{10}$")) {
            throw fail("请输入正确的手机号");
        }
    }

    private String sendCode(String purpose, String target) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(purpose + ":" + target, code);
        return code;
    }

    private void useCode(String purpose, String target, String code) {
        if (empty(code) || !code.trim().equals(mCodes.get(purpose + ":" + target))) {
            throw fail("验证码错误");
        }
        mCodes.remove(purpose + ":" + target);
    }

    private String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user);
        return token;
    }

    private static String token(Headers h) {
        String a = h.getFirst("Authorization");
        if (a == null) {
            a = h.getFirst("token");
        }
        if (a != null && a.startsWith("Bearer ")) {
            a = a.substring(7);
        }
        return a == null ? null : a.trim();
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : mUsers) {
            if (value != null && value.equals(s(u, key))) {
                return u;
            }
        }
        return null;
    }

    private static void checkPassword(String pwd) {
        if (empty(pwd)) {
            throw fail("请输入密码");
        }
        if (pwd.length() < 6 || pwd.length() > 18) {
            throw fail("密码长度为6-18位");
        }
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject pkg(String id) {
        for (JsonElement e : mSeed.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String typeName(String typeId) {
        for (JsonElement e : mSeed.getAsJsonArray("companyTypes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(typeId)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private JsonObject packageView(JsonObject p) {
        JsonObject r = copy(p, new JsonObject(), "id", "name", "price", "taxRate", "serviceTime", "giveTime",
                "vatReturn", "taxpayerType", "taxpayerTypeName", "quota", "description", "companyTypeId");
        r.addProperty("companyTypeName", typeName(v(p, "companyTypeId")));
        return r;
    }

    // ---------------------------------------------------------------- views of the user's data

    private JsonObject company(JsonObject u, String id) {
        return find(arr(u, "companies"), "id", id, "公司不存在");
    }

    private JsonObject legal(JsonObject u, String id) {
        return find(arr(u, "legals"), "legalId", id, "法人不存在");
    }

    private JsonObject companyRow(JsonObject c) {
        JsonObject r = copy(c, new JsonObject(), "id", "companyName", "companyStatus", "companyNo", "serviceEndTime",
                "totalSurplus", "invoiceMoney", "legalEmail", "dockName", "dockNum", "dockPhone", "dockEmail", "address",
                "industryId", "industryName", "registeredCapital");
        r.addProperty("companyStatusName", COMPANY_STATUS.getOrDefault(v(c, "companyStatus"), ""));
        r.addProperty("companyType", typeName(v(c, "typeId")));
        return r;
    }

    private JsonObject companyDetail(JsonObject c) {
        JsonObject r = copy(c, new JsonObject(), "id", "typeId", "reason", "serviceEndTime", "totalSurplus",
                "invoiceMoney", "taxPreRate", "progress", "submitEstablishTime", "nameAuditTime", "registerTime",
                "accountTime", "taxTime", "dataFlag", "chooseInvoiceType", "taxpayerType", "taxpayerTypeName",
                "billLockFlag");
        r.addProperty("name", v(c, "companyName"));
        r.addProperty("type", typeName(v(c, "typeId")));
        r.addProperty("status", v(c, "companyStatus"));
        r.addProperty("statusName", COMPANY_STATUS.getOrDefault(v(c, "companyStatus"), ""));
        r.addProperty("companyNO", v(c, "companyNo"));
        return r;
    }

    private JsonObject orderView(JsonObject u, JsonObject o) {
        JsonObject p = pkg(v(o, "packageId"));
        JsonObject r = copy(o, new JsonObject(), "orderId", "orderNo", "status", "packageId", "companyId", "createTime",
                "payTime", "payType", "outOrderNo", "payName", "voucher", "money", "reject");
        r.addProperty("statusName", ORDER_STATUS.getOrDefault(v(o, "status"), ""));
        r.addProperty("payTypeName", PAY_TYPE.getOrDefault(v(o, "payType"), ""));
        r.addProperty("companyTypeName", typeName(v(p, "companyTypeId")));
        r.addProperty("packageName", v(p, "name"));
        r.addProperty("amount", empty(s(o, "amount")) ? v(p, "price") : v(o, "amount"));
        r.addProperty("serviceTime", v(p, "serviceTime"));
        r.addProperty("giveTime", v(p, "giveTime"));
        r.addProperty("taxRate", v(p, "taxRate"));
        r.addProperty("quota", v(p, "quota"));
        r.addProperty("taxpayer", v(p, "taxpayerTypeName"));
        r.addProperty("name", empty(s(u, "name")) ? v(u, "username") : v(u, "name"));
        boolean show = false;
        for (JsonObject c : list(arr(u, "companies"))) {
            show |= v(c, "id").equals(v(o, "companyId")) && "1".equals(v(c, "companyStatus"));
        }
        r.addProperty("isShow", "2".equals(v(o, "status")) && show ? "1" : "0");
        copy(mSeed.getAsJsonObject("bank"), r, "openingBank", "bankAccount", "accountName", "notice");
        return r;
    }

    private JsonObject billView(JsonObject u, JsonObject b) {
        JsonObject r = copy(b, new JsonObject(), "billId", "companyId", "billStatus", "submitTime", "auditTime",
                "auditReason", "invoiceType", "invoiceMoney", "invoiceContent", "expressNumber", "addressId", "contractId");
        r.addProperty("billStatusName", BILL_STATUS.getOrDefault(v(b, "billStatus"), ""));
        r.addProperty("invoiceTypeName", INVOICE_TYPE.getOrDefault(v(b, "invoiceType"), ""));
        JsonObject c = null;
        for (JsonObject x : list(arr(u, "companies"))) {
            c = v(x, "id").equals(v(b, "companyId")) ? x : c;
        }
        r.addProperty("companyName", v(c, "companyName"));
        r.addProperty("companyTypeId", v(c, "typeId"));
        r.addProperty("companyTypeName", typeName(v(c, "typeId")));
        copy(c, r, "taxpayerType", "taxpayerTypeName", "totalSurplus");
        JsonObject k = null;
        for (JsonObject x : list(arr(u, "contracts"))) {
            k = v(x, "contractId").equals(v(b, "contractId")) ? x : k;
        }
        r.addProperty("contractName", v(k, "contractName"));
        r.addProperty("customerName", v(k, "customerName"));
        r.add("invoiceList", strings(b, "invoiceList"));
        r.add("voucherList", strings(b, "voucherList"));
        r.add("confirmationList", strings(b, "confirmationList"));
        return r;
    }

    /**
     * The string holds only the trade number and the amount. It has no app id, method or
     * signature, so it is not the signed order string that Alipay's app SDK needs to start a real
     * payment.
     */
    private String alipayStr(JsonObject u, JsonObject order) {
        JsonObject o = orderView(u, order);
        return "out_trade_no=" + v(o, "orderNo") + "&total_amount=" + v(o, "amount");
    }

    private static boolean moneyMatches(String value, String filter) {
        BigDecimal m = money(value);
        if (m == null) {
            return false;
        }
        int dash = filter.indexOf('-');
        if (dash < 0) {
            BigDecimal f = money(filter);
            return f != null && m.compareTo(f) == 0;
        }
        BigDecimal lo = money(filter.substring(0, dash));
        BigDecimal hi = money(filter.substring(dash + 1));
        return (lo == null || m.compareTo(lo) >= 0) && (hi == null || m.compareTo(hi) < 0);
    }

    // ---------------------------------------------------------------- endpoints

    private static void method(String actual, String expected) {
        if (!expected.equals(actual)) {
            throw new Fail(405, "请求方式错误");
        }
    }

    private JsonElement route(String m, String path, Map<String, String> q, byte[] raw, Headers h) {
        JsonObject u = null;
        if (!OPEN_PATHS.contains(path)) {
            u = mTokens.get(token(h));
            if (u == null) {
                throw new Fail(401, MSG_TOKEN);
            }
        }
        JsonObject b = jsonBody(raw);
        JsonObject seed = mSeed;
        switch (path) {
            // ---------------- session
            case "/jwt/registerCode": {
                method(m, "GET");
                checkPhone(q.get("phone"));
                if (userBy("phone", q.get("phone")) != null) {
                    throw fail("该手机号已注册");
                }
                return new JsonPrimitive(sendCode("register", q.get("phone")));
            }
            case "/jwt/register": {
                method(m, "POST");
                String phone = s(b, "phone");
                checkPhone(phone);
                String username = need(b, "username", "请输入用户名");
                String msgCode = need(b, "msgCode", "请输入验证码");
                String password = s(b, "password");
                checkPassword(password);
                if (userBy("phone", phone) != null) {
                    throw fail("该手机号已注册");
                }
                if (userBy("username", username) != null || userBy("phone", username) != null) {
                    throw fail("该用户名已被使用");
                }
                useCode("register", phone, msgCode);
                JsonObject user = obj("userId", newId("U"), "phone", phone, "username", username, "password", password,
                        "name", username, "photo", "", "email", "", "wechat", "", "contactAddress", "",
                        "createTime", now());
                mUsers.add(user);
                return obj("token", issueToken(user));
            }
            case "/jwt/loginCode": {
                method(m, "GET");
                checkPhone(q.get("phone"));
                if (userBy("phone", q.get("phone")) == null) {
                    throw fail("该手机号未注册");
                }
                return new JsonPrimitive(sendCode("login", q.get("phone")));
            }
            case "/jwt/token": {
                method(m, "POST");
                String account = need(b, "username", "请输入账号");
                JsonObject user;
                if ("1".equals(s(b, "loginType"))) {
                    user = userBy("username", account);
                    user = user == null ? userBy("phone", account) : user;
                    if (user == null || !v(user, "password").equals(s(b, "password"))) {
                        throw fail("账号或密码错误");
                    }
                } else if ("2".equals(s(b, "loginType"))) {
                    user = userBy("phone", account);
                    if (user == null) {
                        throw fail("该手机号未注册");
                    }
                    useCode("login", account, s(b, "msgCode"));
                } else {
                    throw fail("登录方式错误");
                }
                return obj("token", issueToken(user));
            }
            case "/jwt/refresh": {
                method(m, "GET");
                mTokens.remove(token(h));
                return new JsonPrimitive(issueToken(u));
            }
            case "/jwt/findPasswordCode": {
                method(m, "GET");
                checkPhone(q.get("phone"));
                if (userBy("phone", q.get("phone")) == null) {
                    throw fail("该手机号未注册");
                }
                return new JsonPrimitive(sendCode("findPassword", q.get("phone")));
            }
            case "/jwt/findPassword": {
                method(m, "POST");
                String phone = s(b, "phone");
                checkPhone(phone);
                JsonObject user = userBy("phone", phone);
                if (user == null) {
                    throw fail("该手机号未注册");
                }
                String password = s(b, "password");
                checkPassword(password);
                useCode("findPassword", phone, s(b, "msgCode"));
                user.addProperty("password", password);
                return new JsonObject();
            }

            // ---------------- uploads
            case "/simpleTax/headSculpture/upload": {
                method(m, "POST");
                for (Part p : multipart(h, raw)) {
                    if ("headSculpture".equals(p.name)) {
                        return new JsonPrimitive(storeFile(p));
                    }
                }
                throw fail("请选择头像图片");
            }
            case "/simpleTax/batch/upload": {
                method(m, "POST");
                JsonArray urls = new JsonArray();
                for (Part p : multipart(h, raw)) {
                    if ("file".equals(p.name)) {
                        urls.add(storeFile(p));
                    }
                }
                if (urls.size() == 0) {
                    throw fail("请选择要上传的文件");
                }
                return urls;
            }

            // ---------------- user
            case "/simpleTax/userApp/userInfo": {
                method(m, "GET");
                JsonObject r = copy(u, new JsonObject(), "userId", "phone", "photo", "name", "username", "email",
                        "wechat", "contactAddress");
                r.addProperty("invoiceCount", String.valueOf(arr(u, "bills").size()));
                r.addProperty("orderCount", String.valueOf(arr(u, "orders").size()));
                return r;
            }
            case "/simpleTax/userApp/personalInfo": {
                method(m, "PUT");
                String username = s(b, "username");
                if (username != null) {
                    if (empty(username)) {
                        throw fail("用户名不能为空");
                    }
                    JsonObject other = userBy("username", username.trim());
                    if ((other != null && other != u) || (!username.trim().equals(v(u, "phone")) && userBy("phone", username.trim()) != null)) {
                        throw fail("该用户名已被使用");
                    }
                    u.addProperty("username", username.trim());
                }
                for (String k : new String[]{"name", "email", "wechat", "contactAddress"}) {
                    if (s(b, k) != null) {
                        u.addProperty(k, s(b, k));
                    }
                }
                if (!empty(s(b, "photo"))) {
                    u.addProperty("photo", s(b, "photo"));
                }
                return new JsonPrimitive("");
            }
            case "/simpleTax/userApp/alterPassword": {
                method(m, "PUT");
                String old = s(b, "oldPassword");
                if (old != null && !old.equals(v(u, "password"))) {
                    throw fail("原密码错误");
                }
                String pwd = s(b, "newPassword") != null ? s(b, "newPassword") : s(b, "password");
                checkPassword(pwd);
                u.addProperty("password", pwd);
                return new JsonObject();
            }
            case "/simpleTax/messageApp/notice": {
                method(m, "GET");
                // The list holds the newest first; the oldest unread notice is shown.
                List<JsonObject> notices = list(arr(u, "notices"));
                for (int i = notices.size() - 1; i >= 0; i--) {
                    JsonObject n = notices.get(i);
                    if (!"1".equals(v(n, "read"))) {
                        return copy(n, new JsonObject(), "messageId", "title", "content");
                    }
                }
                return new JsonObject();
            }
            case "/simpleTax/messageApp/markRead": {
                method(m, "PUT");
                find(arr(u, "notices"), "messageId", s(b, "messageId"), "消息不存在").addProperty("read", "1");
                return new JsonPrimitive("");
            }
            case "/simpleTax/feedbackApp/feedback": {
                method(m, "POST");
                String content = need(b, "content", "请输入反馈内容");
                if (content.length() > 200) {
                    throw fail("反馈内容不能超过200字");
                }
                arr(u, "feedback").add(obj("content", content, "createTime", now()));
                return new JsonPrimitive("");
            }

            // ---------------- orders and the account statement
            case "/simpleTax/orderApp/mOrderPage": {
                method(m, "GET");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : list(arr(u, "orders"))) {
                    rows.add(orderView(u, o));
                }
                return page(rows, q, 10);
            }
            case "/simpleTax/orderApp/orderInfo":
            case "/simpleTax/orderApp/accountInfo": {
                method(m, "GET");
                return orderView(u, find(arr(u, "orders"), "orderId", q.get("orderId"), "订单不存在"));
            }
            case "/simpleTax/orderApp/cancelOrder": {
                method(m, "PUT");
                JsonObject o = find(arr(u, "orders"), "orderId", s(b, "orderId"), "订单不存在");
                if (!"1".equals(v(o, "status"))) {
                    throw fail("当前订单状态不可取消");
                }
                o.addProperty("status", "3");
                return new JsonPrimitive("");
            }
            case "/simpleTax/orderApp/mAccountPage": {
                method(m, "GET");
                Map<String, List<JsonObject>> months = new TreeMap<>((a, c) -> c.compareTo(a));
                for (JsonObject o : list(arr(u, "orders"))) {
                    // Payments made: paid orders and offline transfers awaiting acceptance.
                    boolean paid = "2".equals(v(o, "status")) || "4".equals(v(o, "status"));
                    if (paid && !empty(s(o, "payType")) && v(o, "payTime").length() >= 7) {
                        months.computeIfAbsent(v(o, "payTime").substring(0, 7), k -> new ArrayList<>()).add(o);
                    }
                }
                List<JsonObject> rows = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : months.entrySet()) {
                    BigDecimal sum = BigDecimal.ZERO;
                    JsonArray items = new JsonArray();
                    e.getValue().sort((a, c) -> v(c, "payTime").compareTo(v(a, "payTime")));
                    for (JsonObject o : e.getValue()) {
                        JsonObject view = orderView(u, o);
                        BigDecimal a = money(v(view, "amount"));
                        sum = a == null ? sum : sum.add(a);
                        items.add(copy(view, new JsonObject(), "orderId", "payType", "payTypeName", "companyTypeName",
                                "packageName", "amount", "payTime", "status", "statusName"));
                    }
                    JsonObject row = obj("accountDate", e.getKey(), "expenses", amount(sum));
                    row.add("accountList", items);
                    rows.add(row);
                }
                return page(rows, q, 2);
            }
            case "/simpleTax/pay": {
                method(m, "POST");
                String payType = v(b, "payType");
                if (!"1".equals(payType) && !"2".equals(payType)) {
                    throw fail("请选择支付方式");
                }
                JsonObject order;
                if (!empty(s(b, "orderId"))) {
                    order = find(arr(u, "orders"), "orderId", s(b, "orderId"), "订单不存在");
                    if (!"1".equals(v(order, "status"))) {
                        throw fail("当前订单状态不可支付");
                    }
                } else if (!empty(s(b, "packageId"))) {
                    JsonObject p = pkg(s(b, "packageId"));
                    if (p == null) {
                        throw fail("套餐不存在");
                    }
                    String companyId = newId("C");
                    String orderId = newId("O");
                    JsonObject c = obj("id", companyId, "typeId", v(p, "companyTypeId"),
                            "companyName", typeName(v(p, "companyTypeId")) + "（待核名）", "companyStatus", "1",
                            "createCompanyStatus", "1", "companyNo", "", "serviceEndTime", "", "totalSurplus", "",
                            "invoiceMoney", "", "packageId", v(p, "id"), "orderId", orderId,
                            "taxpayerType", v(p, "taxpayerType"), "taxpayerTypeName", v(p, "taxpayerTypeName"),
                            "taxPreRate", v(p, "taxRate"), "billLockFlag", "0", "reason", "");
                    prepend(arr(u, "companies"), c);
                    order = obj("orderId", orderId, "orderNo", "JSB" + System.currentTimeMillis() + mSeq,
                            "status", "1", "packageId", v(p, "id"), "companyId", companyId, "amount", v(p, "price"),
                            "createTime", now());
                    prepend(arr(u, "orders"), order);
                } else {
                    throw fail("订单信息错误");
                }
                if ("2".equals(payType)) {
                    order.addProperty("money", need(b, "money", "请输入转账金额"));
                    order.addProperty("payTime", need(b, "time", "请选择转账时间"));
                    order.addProperty("payName", need(b, "name", "请输入付款人姓名"));
                    order.addProperty("voucher", need(b, "voucher", "请上传转账凭证"));
                    order.addProperty("payType", "2");
                    order.addProperty("status", "4");
                }
                return obj("companyId", v(order, "companyId"), "alipayStr", "1".equals(payType) ? alipayStr(u, order) : "");
            }

            // ---------------- addresses
            case "/simpleTax/addressApp/address": {
                method(m, "POST");
                String addressee = need(b, "addressee", "请输入收件人");
                String phone = need(b, "addresseePhone", "请输入联系电话");
                String address = need(b, "address", "请输入详细地址");
                JsonObject a;
                if (empty(s(b, "addressId"))) {
                    a = obj("addressId", newId("A"));
                    prepend(arr(u, "addresses"), a);
                } else {
                    a = find(arr(u, "addresses"), "addressId", s(b, "addressId"), "地址不存在");
                }
                a.addProperty("addressee", addressee);
                a.addProperty("addresseePhone", phone);
                a.addProperty("address", address);
                return new JsonPrimitive("");
            }
            case "/simpleTax/addressApp/mAddressPage": {
                method(m, "GET");
                return page(list(arr(u, "addresses")), q, 10);
            }
            case "/simpleTax/addressApp/delAddress": {
                method(m, "DELETE");
                arr(u, "addresses").remove(find(arr(u, "addresses"), "addressId", s(b, "addressId"), "地址不存在"));
                return new JsonPrimitive("");
            }

            // ---------------- home and catalogue
            case "/simpleTax/bannerApp/banners": {
                method(m, "GET");
                return seed.getAsJsonArray("banners").deepCopy();
            }
            case "/simpleTax/companyApp/companyTypeList": {
                method(m, "GET");
                return seed.getAsJsonArray("companyTypes").deepCopy();
            }
            case "/simpleTax/companyApp/packageList": {
                method(m, "GET");
                JsonArray r = new JsonArray();
                for (JsonObject p : list(seed.getAsJsonArray("packages"))) {
                    if (v(p, "companyTypeId").equals(q.get("companyTypeId"))) {
                        r.add(packageView(p));
                    }
                }
                return r;
            }
            case "/simpleTax/companyApp/packageDetail": {
                method(m, "GET");
                JsonObject p = pkg(q.get("packageId"));
                if (p == null) {
                    throw fail("套餐不存在");
                }
                JsonObject r = copy(seed.getAsJsonObject("bank"), packageView(p), "openingBank", "bankAccount",
                        "accountName", "notice");
                r.addProperty("orderId", "");
                return r;
            }
            case "/simpleTax/sBusinessApp/AllBusiness": {
                method(m, "GET");
                JsonElement r = seed.getAsJsonObject("business").get(String.valueOf(q.get("companyTypeId")));
                if (r == null) {
                    JsonObject none = obj("businessLimit", "0");
                    none.add("business", new JsonArray());
                    return none;
                }
                return r.deepCopy();
            }
            case "/simpleTax/dictApp/getDictListByValue": {
                method(m, "GET");
                JsonElement r = seed.getAsJsonObject("dicts").get(String.valueOf(q.get("type")));
                return r == null ? new JsonArray() : r.deepCopy();
            }
            case "/simpleTax/industryApp/industryList": {
                method(m, "GET");
                return seed.getAsJsonArray("industries").deepCopy();
            }
            case "/simpleTax/dataApp/getUploadType": {
                method(m, "GET");
                company(u, q.get("companyId"));
                return seed.getAsJsonArray("uploadTypes").deepCopy();
            }
            case "/simpleTax/billApp/conditions": {
                method(m, "GET");
                return seed.getAsJsonObject("invoiceConditions").deepCopy();
            }

            // ---------------- companies and their creation
            case "/simpleTax/companyApp/companyList": {
                method(m, "GET");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : list(arr(u, "companies"))) {
                    rows.add(companyRow(c));
                }
                return page(rows, q, 10);
            }
            case "/simpleTax/companyApp/detail": {
                method(m, "GET");
                return companyDetail(company(u, q.get("id")));
            }
            case "/simpleTax/companyApp/getData": {
                method(m, "GET");
                JsonObject c = company(u, q.get("id"));
                JsonObject data = c.get("data") instanceof JsonObject ? c.getAsJsonObject("data") : new JsonObject();
                JsonObject r = copy(data, new JsonObject(), "name", "legalName", "registeredCapital", "type",
                        "establishTime", "area", "industryName", "creditCode", "registrationNumber", "period",
                        "approvalTime", "registrationAuthority", "registrationAddress", "license");
                r.addProperty("name", empty(s(data, "name")) ? v(c, "companyName") : v(data, "name"));
                r.addProperty("type", empty(s(data, "type")) ? typeName(v(c, "typeId")) : v(data, "type"));
                return r;
            }
            case "/simpleTax/companyApp/getCreateCompanyStatus": {
                method(m, "GET");
                JsonObject c = company(u, q.get("companyId"));
                JsonObject l = null;
                for (JsonObject x : list(arr(u, "legals"))) {
                    l = v(x, "legalId").equals(v(c, "legalId")) ? x : l;
                }
                return obj("createCompanyStatus", v(c, "createCompanyStatus"), "companyId", v(c, "id"),
                        "legalId", v(c, "legalId"), "phone", v(l, "phone"), "legalName", v(l, "name"),
                        "legalNum", v(l, "legalNum"));
            }
            case "/simpleTax/legalApp/legalPage": {
                method(m, "GET");
                String search = q.get("search");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : list(arr(u, "legals"))) {
                    if (empty(search) || v(l, "name").contains(search.trim()) || v(l, "phone").contains(search.trim())) {
                        rows.add(copy(l, new JsonObject(), "legalId", "name", "phone", "legalNum"));
                    }
                }
                return page(rows, q, 10);
            }
            case "/simpleTax/legalApp/addLegal": {
                method(m, "POST");
                String name = need(b, "name", "请输入法人姓名");
                String phone = need(b, "phone", "请输入法人手机号");
                String idCard = need(b, "idCard", "请输入法人身份证号");
                String cardZ = need(b, "cardZ", "请上传身份证人像面");
                String cardF = need(b, "cardF", "请上传身份证国徽面");
                for (JsonObject l : list(arr(u, "legals"))) {
                    if (idCard.equalsIgnoreCase(v(l, "legalNum"))) {
                        throw fail("该法人已存在");
                    }
                }
                prepend(arr(u, "legals"), obj("legalId", newId("L"), "name", name, "phone", phone, "legalNum", idCard,
                        "cardZ", cardZ, "cardF", cardF, "createTime", now()));
                return new JsonPrimitive("");
            }
            case "/simpleTax/legalApp/chooseLegal": {
                method(m, "PUT");
                JsonObject l = legal(u, s(b, "legalId"));
                JsonObject c = company(u, s(b, "companyId"));
                if (!"1".equals(v(c, "companyStatus"))) {
                    throw fail("公司已提交设立");
                }
                c.addProperty("legalId", v(l, "legalId"));
                return new JsonPrimitive("");
            }
            case "/simpleTax/userApp/getBizToken": {
                method(m, "POST");
                need(b, "idcard_name", "身份信息不完整");
                need(b, "idcard_number", "身份信息不完整");
                String bizToken = "biz" + UUID.randomUUID().toString().replace("-", "");
                mBizTokens.add(bizToken);
                return obj("biz_token", bizToken);
            }
            case "/simpleTax/userApp/verify": {
                method(m, "POST");
                String bizToken = s(b, "biz_token");
                if (!mBizTokens.remove(bizToken)) {
                    throw fail("人脸识别令牌无效");
                }
                // The liveness stand-in's data of a passed check: {"biz_token", "result":"PASS"}.
                JsonObject data = JsonParser.parseString(s(b, "meglive_data")).getAsJsonObject();
                boolean passed = bizToken.equals(v(data, "biz_token")) && "PASS".equals(v(data, "result"));
                JsonObject r = obj("biz_no", bizToken, "result_message", passed ? "SUCCESS" : "NOT_SAME_PERSON");
                r.addProperty("result_code", passed ? 1000 : 2000);
                return r;
            }
            case "/simpleTax/legalApp/verificationCode": {
                method(m, "GET");
                return new JsonPrimitive(sendCode("legal", v(legal(u, q.get("legalId")), "legalId")));
            }
            case "/simpleTax/legalApp/verification": {
                method(m, "PUT");
                JsonObject l = legal(u, s(b, "legalId"));
                JsonObject c = company(u, s(b, "companyId"));
                if (!"1".equals(v(c, "companyStatus"))) {
                    throw fail("公司已提交设立");
                }
                String email = need(b, "email", "请输入邮箱");
                useCode("legal", v(l, "legalId"), s(b, "code"));
                c.addProperty("legalId", v(l, "legalId"));
                c.addProperty("legalEmail", email);
                c.addProperty("createCompanyStatus", "5");
                return new JsonPrimitive("");
            }
            case "/simpleTax/companyApp/addDockMan": {
                method(m, "PUT");
                JsonObject c = company(u, s(b, "companyId"));
                if (!"1".equals(v(c, "companyStatus"))) {
                    throw fail("公司已提交设立");
                }
                c.addProperty("dockName", need(b, "dockName", "请输入对接人姓名"));
                c.addProperty("dockNum", need(b, "dockNum", "请输入对接人身份证号"));
                c.addProperty("dockPhone", need(b, "dockPhone", "请输入对接人手机号"));
                c.addProperty("dockEmail", need(b, "dockEmail", "请输入对接人邮箱"));
                c.addProperty("address", need(b, "address", "请输入邮寄地址"));
                c.addProperty("createCompanyStatus", "6");
                return new JsonPrimitive("");
            }
            case "/simpleTax/companyApp/createCompany": {
                method(m, "PUT");
                JsonObject c = company(u, s(b, "companyId"));
                if (!"1".equals(v(c, "companyStatus"))) {
                    throw fail("公司已提交设立");
                }
                String industryId = need(b, "industryId", "请选择行业类型");
                String capital = need(b, "registeredCapital", "请输入注册资本");
                if (!capital.matches("\\d{1,10}")) {
                    throw fail("请输入正确的注册资本");
                }
                c.addProperty("industryId", industryId);
                c.addProperty("industryName", v(b, "industryName"));
                c.addProperty("registeredCapital", capital);
                c.addProperty("companyStatus", "2");
                c.addProperty("progress", "1");
                c.addProperty("dataFlag", "1");
                c.addProperty("submitEstablishTime", now());
                return new JsonObject();
            }
            case "/simpleTax/dataApp/uploadData": {
                method(m, "POST");
                JsonObject c = company(u, s(b, "companyId"));
                String items = need(b, "list", "请上传资料");
                // list is a string holding [{id, content}]: every upload type needs its file(s), type 4 a PDF.
                Map<String, String> content = new HashMap<>();
                for (JsonElement e : JsonParser.parseString(items).getAsJsonArray()) {
                    content.put(v(e.getAsJsonObject(), "id"), v(e.getAsJsonObject(), "content"));
                }
                for (JsonObject t : list(seed.getAsJsonArray("uploadTypes"))) {
                    String urls = content.getOrDefault(v(t, "id"), "");
                    if (urls.isEmpty() || urls.split(",").length != ("1".equals(v(t, "type")) ? 2 : 1)
                            || "4".equals(v(t, "type")) && !urls.toLowerCase().endsWith(".pdf")) {
                        throw fail("请上传" + v(t, "name"));
                    }
                }
                c.addProperty("uploadList", items);
                c.addProperty("dataFlag", "3");
                return new JsonPrimitive("");
            }
            case "/simpleTax/companyApp/getCompleteData": {
                method(m, "GET");
                JsonObject c = company(u, q.get("companyId"));
                return copy(c.getAsJsonObject("completeData"), new JsonObject(), "education", "affiliation",
                        "businessId", "extra", "sealFlag");
            }
            case "/simpleTax/companyApp/completeData": {
                method(m, "PUT");
                JsonObject c = company(u, s(b, "companyId"));
                JsonObject d = obj("businessId", v(b, "businessId"), "extra", v(b, "extra"),
                        "sealFlag", need(b, "sealFlag", "请选择是否刻章"),
                        "education", need(b, "education", "请选择学历"),
                        "affiliation", need(b, "politicalAffiliation", "请选择政治面貌"));
                if (empty(s(b, "businessId")) && empty(s(b, "extra"))) {
                    throw fail("请添加经营范围");
                }
                c.add("completeData", d);
                c.addProperty("dataFlag", "6");
                return new JsonPrimitive("");
            }

            // ---------------- invoices, customers, contracts
            case "/simpleTax/customerApp/customerList": {
                method(m, "GET");
                JsonArray r = new JsonArray();
                for (JsonObject k : list(arr(u, "customers"))) {
                    if (v(k, "companyId").equals(q.get("companyId"))) {
                        r.add(k.deepCopy());
                    }
                }
                return r;
            }
            case "/simpleTax/customerApp/customers": {
                method(m, "POST");
                String companyId = v(company(u, s(b, "companyId")), "id");
                JsonObject k;
                if (empty(s(b, "customerId"))) {
                    k = obj("customerId", newId("K"), "companyId", companyId, "createTime", now());
                    prepend(arr(u, "customers"), k);
                } else {
                    k = find(arr(u, "customers"), "customerId", s(b, "customerId"), "客户不存在");
                }
                k.addProperty("customerName", need(b, "customerName", "请输入客户名称"));
                copy(b, k, "customerType", "txpayerNumber", "unitAddress", "officeTel", "bankAccount", "openingBank");
                k.addProperty("customerTypeName", CUSTOMER_TYPE.getOrDefault(v(b, "customerType"), ""));
                return new JsonPrimitive("");
            }
            case "/simpleTax/contractApp/contractList": {
                method(m, "GET");
                JsonArray r = new JsonArray();
                for (JsonObject k : list(arr(u, "contracts"))) {
                    if (v(k, "companyId").equals(q.get("companyId"))) {
                        r.add(k.deepCopy());
                    }
                }
                return r;
            }
            case "/simpleTax/contractApp/contract": {
                method(m, "POST");
                String companyId = v(company(u, s(b, "companyId")), "id");
                String name = need(b, "contractName", "请输入合同名称");
                JsonArray images = strings(b, "contractList");
                if (images.size() == 0) {
                    throw fail("请上传合同");
                }
                JsonObject customer = find(arr(u, "customers"), "customerId", s(b, "customerId"), "请选择客户");
                JsonObject k = obj("contractId", newId("H"), "companyId", companyId, "contractName", name,
                        "customerId", v(customer, "customerId"), "customerName", v(customer, "customerName"),
                        "createTime", now());
                k.add("contractList", images);
                prepend(arr(u, "contracts"), k);
                return new JsonPrimitive("");
            }
            case "/simpleTax/billApp/bill": {
                method(m, "POST");
                JsonObject c = company(u, s(b, "companyId"));
                if (!"4".equals(v(c, "companyStatus"))) {
                    throw fail("公司状态异常，暂不能开票");
                }
                if ("1".equals(v(c, "billLockFlag"))) {
                    throw fail("该公司开票已锁定");
                }
                String type = v(b, "invoiceType");
                if (!INVOICE_TYPE.containsKey(type)) {
                    throw fail("请选择发票类型");
                }
                BigDecimal money = money(need(b, "invoiceMoney", "请输入开票金额"));
                if (money == null || money.signum() <= 0) {
                    throw fail("请输入正确的开票金额");
                }
                BigDecimal surplus = money(v(c, "totalSurplus"));
                if (surplus != null && money.compareTo(surplus) > 0) {
                    throw fail("开票金额超过剩余额度");
                }
                String content = need(b, "invoiceContent", "请输入开票内容");
                find(arr(u, "contracts"), "contractId", s(b, "contractId"), "请选择合同");
                find(arr(u, "addresses"), "addressId", s(b, "addressId"), "请选择邮寄地址");
                JsonObject bill = obj("billId", newId("B"), "companyId", v(c, "id"), "invoiceType", type,
                        "invoiceMoney", amount(money), "invoiceContent", content, "billStatus", "1",
                        "submitTime", now(), "auditTime", "", "auditReason", "", "expressNumber", "",
                        "addressId", s(b, "addressId"), "contractId", s(b, "contractId"));
                bill.add("voucherList", strings(b, "voucherList"));
                bill.add("confirmationList", strings(b, "confirmationList"));
                bill.add("invoiceList", new JsonArray());
                prepend(arr(u, "bills"), bill);
                if (surplus != null) {
                    c.addProperty("totalSurplus", amount(surplus.subtract(money)));
                }
                BigDecimal invoiced = money(v(c, "invoiceMoney"));
                c.addProperty("invoiceMoney", amount(invoiced == null ? money : invoiced.add(money)));
                return new JsonPrimitive("");
            }
            case "/simpleTax/billApp/mBillPage": {
                method(m, "GET");
                String type = q.get("invoiceType");
                String status = q.get("billStatus");
                String companyType = q.get("companyType");
                String money = q.get("invoiceMoney");
                String start = q.get("startDate");
                String end = q.get("endDate");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject bill : list(arr(u, "bills"))) {
                    JsonObject r = billView(u, bill);
                    String month = v(r, "submitTime").length() >= 7 ? v(r, "submitTime").substring(0, 7) : "";
                    if ((empty(type) || type.equals(v(r, "invoiceType")))
                            && (empty(status) || status.equals(v(r, "billStatus")))
                            && (empty(companyType) || companyType.equals(v(r, "companyTypeId")))
                            && (empty(money) || moneyMatches(v(r, "invoiceMoney"), money.trim()))
                            && (empty(start) || month.compareTo(start.trim()) >= 0)
                            && (empty(end) || month.compareTo(end.trim()) <= 0)) {
                        rows.add(r);
                    }
                }
                return page(rows, q, 10);
            }
            case "/simpleTax/billApp/billInfo": {
                method(m, "GET");
                return billView(u, find(arr(u, "bills"), "billId", q.get("billId"), "发票申请不存在"));
            }
            case "/simpleTax/billApp/packageInfo": {
                method(m, "GET");
                JsonObject bill = find(arr(u, "bills"), "billId", q.get("billId"), "发票申请不存在");
                if (!(bill.get("express") instanceof JsonObject)) {
                    throw fail("暂无物流信息");
                }
                JsonObject r = bill.getAsJsonObject("express").deepCopy();
                if (empty(s(r, "nu"))) {
                    r.addProperty("nu", v(bill, "expressNumber"));
                }
                arr(r, "data");
                return r;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }
}
