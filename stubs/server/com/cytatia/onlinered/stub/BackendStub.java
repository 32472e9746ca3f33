package com.cytatia.onlinered.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in for the app's server (RestClient.ApiService): an HTTP server on 127.0.0.1 that
 * keeps its data in memory and answers each endpoint from what the app sent before. It is built
 * with the tests and the start only, never into the app.
 *
 * Answers are JSON in the shapes the beans read: retCode 0 is success, other codes carry
 * message/msg (BaseJSON). An endpoint that needs a session answers retCode 10007 when the request
 * carries no known token. Reference data that no screen creates comes from stubs/server/data.json.
 * Later work adds endpoints in register() with on(path, ...) or onUser(path, ...).
 */
public class BackendStub {

    /** Answers one request; the returned object is sent as JSON. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** Answers one request of a logged-in account. */
    public interface UserEndpoint {
        Object answer(Call call, Account account);
    }

    /** Read by net/Constants: the API base URL and the page base URL. */
    public static final String API_PROPERTY = "onlinered.api";
    public static final String PAGE_PROPERTY = "onlinered.main";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}");
    private static final int MAX_PASSWORD_FAILURES = 5;
    private static final String[] CHANNELS = {"", "网红", "商户", "MCN"};

    private static BackendStub shared;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private int nextId = 10001;

    final Map<String, Account> accounts = new LinkedHashMap<>();   // by phone
    final Map<String, Account> sessions = new HashMap<>();         // by token
    private final Map<String, String[]> smsSent = new HashMap<>();         // phone -> {code, smsAccessToken}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();                // "files/<name>" -> upload
    /** Published tasks (app/recruitment/list); the endpoints that publish them add here. */
    public final List<JsonObject> tasks = new ArrayList<>();
    /** Resumes, each with "userId" of its owner (app/resume/myList). */
    public final List<JsonObject> resumes = new ArrayList<>();
    /** Applications: a resume sent to a task ("userId" of the celebrity, "recruitment_id", see BusinessEndpoints). */
    public final List<JsonObject> applications = new ArrayList<>();
    /** Follows: "userId" follows "targetId". */
    public final List<JsonObject> follows = new ArrayList<>();
    /** Pay orders by orderId, oldest first, all made by MoneyEndpoints.order ("userId", "tradeType", "payAmount", "paid": nothing here pays, "madeFor"). */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    /** One account per phone. channel is the userType of the login channel it was made on. */
    public static class Account {
        public final String userId;
        public final String mobile;
        /** 1 celebrity, 2 merchant, 3 MCN. */
        public final String channel;
        public String name;
        public String password;
        public int passwordFailures;
        /** 1 while a verification record has passed (ManagementRed's authenticationStatus; ProfileEndpoints sets it). */
        public int authenticationStatus;
        public String latitude;
        public String longitude;
        /** Fields of updateEnterpriseUserInfo (name, industry, companyAddress, companyHead, ...). */
        public final Map<String, String> company = new HashMap<>();
        /**
         * The profile fields of the account's one record, which every answer reads: what it saved
         * (ProfileEndpoints.save: sex 1/2, birthday, city, headimgurl, ...) and its verification
         * states; also age, wx, is_kol, is_ws for 微商, which tests seed.
         */
        public final Map<String, String> info = new HashMap<>();
        /**
         * 1 for a member, until vipEndTime ("yyyy-MM-dd", "" for none); only a payment makes one
         * (MoneyEndpoints.paid). lookCount: contact views left.
         */
        public int vip;
        public String vipEndTime = "";
        public int lookCount;
        /** Identity verified: a business may publish tasks (ProfileEndpoints sets it with authenticationStatus). */
        public boolean verified;

        Account(String userId, String mobile, String channel, String name) {
            this.userId = userId;
            this.mobile = mobile;
            this.channel = channel;
            this.name = name;
        }

        /** SPUtil user_type: 2 for merchants, 1 for celebrities and MCN. */
        public String userType() {
            return "2".equals(channel) ? "2" : "1";
        }

        /** per_type "2" marks the MCN sub-role. */
        public String perType() {
            return "3".equals(channel) ? "2" : "1";
        }

        /** 1 once the company information form has been saved. */
        public int isInformation() {
            String companyName = company.get("name");
            return companyName != null && !companyName.isEmpty() ? 1 : 0;
        }
    }

    /** One request: query, form and multipart text fields in params, file parts in files. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Part> files = new HashMap<>();
        final String headerToken;

        Call(String method, String path, String headerToken) {
            this.method = method;
            this.path = path;
            this.headerToken = headerToken;
        }

        /** The field's value, "" when it was not sent. */
        public String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }
    }

    public static class Part {
        public final String type;
        public final byte[] bytes;

        Part(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Loads the reference data from stubs/server/data.json (the project folder is the working directory). */
    public BackendStub() {
        this("stubs/server/data.json");
    }

    public BackendStub(String dataFile) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dataFile).toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + new File(dataFile).getAbsolutePath(), e);
        }
        register();
    }

    /**
     * The stand-in of this class loader, started on first use. It points the app at itself through
     * the system properties that net/Constants reads, so call it before the app's classes load.
     */
    public static synchronized BackendStub shared() {
        if (shared == null) {
            shared = new BackendStub().start();
            System.setProperty(API_PROPERTY, shared.url());
            System.setProperty(PAGE_PROPERTY, shared.pageUrl());
        }
        return shared;
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendStub start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        // Started from a daemon thread, the server's dispatcher thread is a daemon too and never
        // keeps a finished run alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the API, ending in "/" as Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Base URL of the pages (Constants.MAIN_URL form: no trailing "/"). */
    public String pageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code made for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized Account account(String phone) {
        return accounts.get(phone);
    }

    /** The account of the user id, or null. */
    public synchronized Account accountById(String userId) {
        for (Account account : accounts.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    /** Makes and keeps a new SMS code for the phone, as a text message would carry it. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Ends every session: the next request that needs one gets retCode 10007. */
    public synchronized void endSessions() {
        sessions.clear();
    }

    /** Forgets everything the app sent; the reference data stays. */
    public synchronized void reset() {
        accounts.clear();
        sessions.clear();
        smsSent.clear();
        lastCodes.clear();
        files.clear();
        tasks.clear();
        resumes.clear();
        SocialEndpoints.reset();
        TaskHallEndpoints.reset();
        ProfileEndpoints.reset(this);
        applications.clear();
        follows.clear();
        orders.clear();
        BusinessEndpoints.reset();
        ShopEndpoints.reset();
        MoneyEndpoints.reset();
    }

    /** The reference data of data.json; a test may change it (e.g. the app version). */
    public JsonObject data() {
        return data;
    }

    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public void onUser(String path, final UserEndpoint endpoint) {
        routes.put(path, call -> {
            Account account = sessionOf(call);
            return account == null ? fail(10007, "登录已失效，请重新登录") : endpoint.answer(call, account);
        });
    }

    private void register() {
        on("app/register/sendSms", this::sendSms);
        on("app/login/mLogin", this::login);
        on("app/register/register", this::registerAccount);
        onUser("app/register/setPass", this::setPass);
        on("app/register/setPassword", this::resetPassword);
        on("app/appVersion/getAppVersionAndDescribe", this::appVersion);
        onUser("app/celebrity/updateLatAndLon", this::updatePosition);
        onUser("app/userinfo/updateEnterpriseUserInfo", this::updateCompany);
        on("app/city/citylist", call -> withData(data.get("cities")));
        on("app/industry/industryList", call -> withData(data.get("industries")));
        on("app/userinfo/livePlatform", call -> withData(data.get("platforms")));
        // Open: the company form uploads its logo before the new token is stored.
        on("app/upload/image", call -> upload(call, "image"));
        on("app/upload/uploads", call -> upload(call, "file"));
        onUser("app/upload/audio", (call, account) -> upload(call, "file"));
        onUser("app/userinfo/getcMyPage", (call, account) -> withData(profile(account)));
        onUser("app/userinfo/getEnterpriseUserInfo", (call, account) -> withData(profile(account)));
        AccountEndpoints.install(this);
        SocialEndpoints.install(this);
        TaskHallEndpoints.install(this);
        ResumeEndpoints.install(this);
        ProfileEndpoints.install(this);
        BusinessEndpoints.install(this);
        ShopEndpoints.install(this);
        MoneyEndpoints.install(this);
    }

    // ---- endpoints

    private Object sendSms(Call call) {
        String phone = call.p("mobile");
        if (!PHONE.matcher(phone).matches()) {
            return fail(1, "请输入正确的手机号");
        }
        String code = newCode(phone);
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        smsSent.put(phone, new String[]{code, accessToken});
        JsonObject answer = ok("验证码已发送");
        answer.addProperty("smsAccessToken", accessToken);
        return answer;
    }

    /** By SMS code (an unknown phone is registered on the channel) or by password. */
    private Object login(Call call) {
        String phone = call.p("mobile");
        String channel = call.p("userType");
        if (!channel.matches("[123]")) {
            return fail(1, "请选择登录通道");
        }
        Account account = accounts.get(phone);
        if (call.has("password")) {
            if (account == null) {
                return fail(201058, "该手机号码未注册");
            }
            if (account.passwordFailures >= MAX_PASSWORD_FAILURES) {
                return fail(201063, "密码错误次数过多，请联系客服");
            }
            if (account.password == null) {
                return fail(1, "该账号暂未设置密码，请使用验证码登录");
            }
            if (!account.password.equals(call.p("password"))) {
                account.passwordFailures++;
                if (account.passwordFailures >= MAX_PASSWORD_FAILURES) {
                    return fail(201063, "密码错误次数过多，请联系客服");
                }
                return fail(1, "密码错误，还可输入" + (MAX_PASSWORD_FAILURES - account.passwordFailures) + "次");
            }
        } else {
            String wrongCode = checkCode(call);
            if (wrongCode != null) {
                return fail(1, wrongCode);
            }
            if (account == null) {
                account = newAccount(phone, channel, phone);
            }
        }
        if (!account.channel.equals(channel)) {
            return fail(201064, "请前去" + CHANNELS[Integer.parseInt(account.channel)] + "通道登录!");
        }
        account.passwordFailures = 0;
        return startSession(account, "登录成功");
    }

    private Object registerAccount(Call call) {
        String phone = call.p("mobile");
        String channel = call.p("userType");
        if (!channel.matches("[123]")) {
            return fail(1, "请选择注册类型");
        }
        if (call.p("name").isEmpty()) {
            return fail(1, "请输入昵称");
        }
        String wrongPassword = checkPasswords(call);
        if (wrongPassword != null) {
            return fail(1, wrongPassword);
        }
        Account account = accounts.get(phone);
        if (account != null) {
            return account.channel.equals(channel)
                    ? fail(201025, "该手机号码已注册")
                    : fail(201064, "该手机号码已在" + CHANNELS[Integer.parseInt(account.channel)] + "通道注册");
        }
        String wrongCode = checkCode(call);
        if (wrongCode != null) {
            return fail(1, wrongCode);
        }
        account = newAccount(phone, channel, call.p("name"));
        account.password = call.p("password");
        return startSession(account, "注册成功");
    }

    /** Sets the password of the logged-in account. */
    private Object setPass(Call call, Account account) {
        String wrongPassword = checkPasswords(call);
        if (wrongPassword != null) {
            return fail(1, wrongPassword);
        }
        account.password = call.p("password");
        account.passwordFailures = 0;
        return ok("设置成功");
    }

    /** Sets the password of the phone's account, proven by an SMS code. */
    private Object resetPassword(Call call) {
        Account account = accounts.get(call.p("mobile"));
        if (account == null) {
            return fail(1, "该手机号码未注册");
        }
        String wrong = checkPasswords(call);
        if (wrong == null) {
            wrong = checkCode(call);
        }
        if (wrong != null) {
            return fail(1, wrong);
        }
        account.password = call.p("password");
        account.passwordFailures = 0;
        return ok("设置成功");
    }

    private Object appVersion(Call call) {
        JsonObject answer = ok("成功");
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("appVersion").entrySet()) {
            answer.add(entry.getKey(), entry.getValue());
        }
        String link = answer.get("APP_LINK").getAsString();
        if (!link.startsWith("http")) {
            answer.addProperty("APP_LINK", url() + link);
        }
        return answer;
    }

    private Object updatePosition(Call call, Account account) {
        if (!isNumber(call.p("latitude"))) {
            return fail(1, "纬度参数错误");
        }
        if (!isNumber(call.p("longitude"))) {
            return fail(1, "经度参数错误");
        }
        account.latitude = call.p("latitude");
        account.longitude = call.p("longitude");
        return ok("成功");
    }

    /** Saves the company fields that were sent; the first full form completes the account. */
    private Object updateCompany(Call call, Account account) {
        if (call.has("name") && call.p("name").isEmpty()) {
            return fail(1, "请填写企业名称");
        }
        for (String field : new String[]{"name", "industry", "companyAddress", "companyHead", "companyProfile", "homepage"}) {
            if (call.has(field)) {
                account.company.put(field, call.p(field));
            }
        }
        ProfileEndpoints.save(this, account, call);
        return ok("提交成功");
    }

    private Object upload(Call call, String partName) {
        Part part = call.files.get(partName);
        if (part == null) {
            return fail(1, "请选择上传文件");
        }
        String url = store(part.type, part.bytes);
        JsonObject answer = ok("上传成功");
        answer.addProperty("url", url);
        answer.addProperty("path", url);
        return answer;
    }

    /** Keeps the bytes as a file that the server serves; returns its URL. */
    synchronized String store(String type, byte[] bytes) {
        String name = "files/" + (nextId++) + (type.startsWith("image") ? ".png" : "");
        files.put(name, new Part(type, bytes));
        return url() + name;
    }

    // ---- helpers

    Account newAccount(String phone, String channel, String name) {
        Account account = new Account(String.valueOf(nextId++), phone, channel, name);
        accounts.put(phone, account);
        return account;
    }

    /** A new token for the account, answered in the RegisterRedNetBean shape. */
    private JsonObject startSession(Account account, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        JsonObject answer = ok(message);
        answer.add("data", obj("userId", account.userId, "token", token, "name", account.name,
                "userType", account.userType(), "perType", account.perType(), "vip", "" + account.vip, "status", "0",
                "url", "", "isInformation", account.isInformation(),
                "isPassword", account.password == null ? "0" : "1"));
        return answer;
    }

    /** The account of the request's token: tokenUser field, then token header, then token field. */
    Account sessionOf(Call call) {
        for (String token : new String[]{call.params.get("tokenUser"), call.headerToken, call.params.get("token")}) {
            if (token != null && sessions.containsKey(token)) {
                return sessions.get(token);
            }
        }
        return null;
    }

    /** Checks mobile/code/smsAccessToken against the last code sent; a good code is used up. */
    private String checkCode(Call call) {
        String[] sent = smsSent.get(call.p("mobile"));
        if (sent == null || !sent[1].equals(call.p("smsAccessToken"))) {
            return "请先获取验证码";
        }
        if (!sent[0].equals(call.p("code"))) {
            return "验证码错误";
        }
        smsSent.remove(call.p("mobile"));
        return null;
    }

    private String checkPasswords(Call call) {
        if (!PASSWORD.matcher(call.p("password")).matches()) {
            return "请使用6~12位字母和数字的组合";
        }
        if (!call.p("password").equals(call.p("affirmPassword"))) {
            return "两次密码输入不一致";
        }
        return null;
    }

    /** The account in the PersonalUser shape (PersonalJson.data). */
    JsonObject profile(Account account) {
        String companyName = account.company.get("name");
        String head = account.company.containsKey("companyHead") ? account.company.get("companyHead") : "";
        JsonObject profile = obj("id", account.userId, "userId", account.userId, "nickname", account.name,
                "name", companyName != null ? companyName : account.name, "mobile", account.mobile,
                "phone", account.mobile, "headimgurl", head, "sex", account.info.getOrDefault("sex", "0"),
                "age", account.info.getOrDefault("age", ""), "city", account.info.getOrDefault("city", ""), "signature", "",
                "userType", account.userType(), "perType", account.perType(), "vip", "" + account.vip,
                "vipEndTime", account.vipEndTime, "status", 0,
                "isPassword", account.password == null ? 0 : 1, "is_idCard", 0, "is_photo", 0, "is_verify", "0",
                "fans", SocialEndpoints.fans(account), "follow", SocialEndpoints.fans(account),
                "followCount", SocialEndpoints.following(account), "isFollow", 0, "collect", "0",
                "recruitNum", "" + BusinessEndpoints.approved(account.userId, "", account).size(), "artistNum", "0",
                "num", "" + (account.vip == 1 ? account.lookCount : 0), "myOrderNum", 0, "myOrderCount", 0,
                "companyHead", head, "companyAddress", account.company.get("companyAddress"),
                "companyProfile", account.company.get("companyProfile"), "homepage", account.company.get("homepage"),
                "industryName", industryName(account.company.get("industry")));
        ProfileEndpoints.overlay(this, account, profile);
        return profile;
    }

    private String industryName(String id) {
        for (JsonElement industry : data.getAsJsonArray("industries")) {
            if (industry.getAsJsonObject().get("id").getAsString().equals(id)) {
                return industry.getAsJsonObject().get("industryName").getAsString();
            }
        }
        return null;
    }

    List<JsonObject> owned(List<JsonObject> rows, Account account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (account.userId.equals(row.get("userId").getAsString())) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** One page of rows, by pageNum (from 1) and pageSize. */
    JsonObject page(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, number(call.p("pageNum"), 1));
        int pageSize = Math.max(1, number(call.p("pageSize"), 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        JsonObject answer = withData(gson.toJsonTree(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        return answer;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    JsonObject ok(String message) {
        return fail(0, message);
    }

    JsonObject fail(int retCode, String message) {
        return obj("retCode", retCode, "message", message, "msg", message);
    }

    JsonObject withData(Object data) {
        JsonObject answer = ok("成功");
        answer.add("data", gson.toJsonTree(data));
        return answer;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = read(exchange);
            Part file;
            Endpoint endpoint;
            synchronized (this) {
                file = files.get(call.path);
                endpoint = routes.get(call.path);
            }
            if (file != null) {
                send(exchange, 200, file.type, file.bytes);
            } else if (endpoint == null) {
                System.err.println("[backend stand-in] no endpoint for " + call.method + " /" + call.path);
                send(exchange, 404, "application/json; charset=utf-8", gson.toJson(fail(404, "no endpoint")).getBytes(StandardCharsets.UTF_8));
            } else {
                Object answer;
                synchronized (this) {
                    answer = endpoint.answer(call);
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("token"));
        parseForm(exchange.getRequestURI().getRawQuery(), call);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                parseMultipart(body, boundary.group(1), call);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call);
        }
        return call;
    }

    /** name=value pairs; the first value of a name wins (the interceptor appends token/source/vno). */
    private static void parseForm(String form, Call call) throws UnsupportedEncodingException {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!call.params.containsKey(name)) {
                call.params.put(name, value);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;   // past the delimiter and its CRLF ("--" ends the body)
            int contentStart = indexOf(body, headEnd, start);
            int next = contentStart < 0 ? -1 : indexOf(body, delimiter, contentStart);
            if (next < 0) {
                return;
            }
            String head = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, contentStart + 4, next - 2);
            Matcher name = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.MULTILINE).matcher(head);
            Matcher contentType = Pattern.compile("(?i)^content-type:\\s*(.+)$", Pattern.MULTILINE).matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    call.files.put(name.group(1), new Part(contentType.find() ? contentType.group(1).trim() : "application/octet-stream", content));
                } else if (!call.params.containsKey(name.group(1))) {
                    call.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
