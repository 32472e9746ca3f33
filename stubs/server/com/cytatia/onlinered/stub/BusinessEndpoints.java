package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The business side of the backend stand-in: publishing and managing tasks, pushing them to
 * celebrities, the applications received, finding celebrities and unlocking their contacts, and
 * the pay orders these create (never paid: nothing here can pay).
 *
 * Rules: a business publishes once verified (else 800010); a non-member has "freePublishes" free
 * publishes, then each needs a paid publish order (80007). A published or edited task is under
 * review (taskStatus 2) until review(id, pass) (or GET admin/recruitment/review?id=&pass=1)
 * approves it (1: recruiting; it then joins BackendStub.tasks, the celebrities' hall) or refuses it
 * (3). Only an approved task can be pushed; a non-member has "freePushes" pushes a task, then
 * 90010 with a push order, whose payment notice sends the push. A member (Account.vip 1) unlocks a
 * contact for one of its lookCount views; with none left 80001 asks for a paid view, whose notice
 * unlocks it; a non-member is told to join (80004).
 */
public final class BusinessEndpoints {

    static final int RECRUITING = 1, REVIEW = 2, REFUSED = 3, ENDED = 4;

    private static BackendStub s;
    private static JsonObject ref;
    /** Tasks not in the hall: under review or refused. */
    private static final List<JsonObject> review = new ArrayList<>();
    private static final Map<String, Integer> published = new HashMap<>();      // userId -> publishes
    private static final Map<String, Integer> pushUses = new HashMap<>();       // task id -> pushes
    private static final List<String[]> pushes = new ArrayList<>();             // {task id, celebrity userId}
    private static final Map<String, Set<String>> unlocked = new HashMap<>();   // business -> celebrities
    /** Ids of tasks (TaskHallEndpoints.publish too), applications and orders. */
    static int nextId = 1;

    private BusinessEndpoints() {
    }

    static void reset() {
        review.clear();
        published.clear();
        pushUses.clear();
        pushes.clear();
        unlocked.clear();
    }

    static void install(BackendStub server) {
        s = server;
        ref = s.data().getAsJsonObject("business");
        s.on("app/recruitment/selectHasType", call -> s.withData(ref.get("taskTypes")));
        s.on("app/recruitment/rewardTypeList", call -> s.withData(ref.get("rewardTypes")));
        s.on("app/celebrity/menuList", call -> s.withData(ref.get("searchMenu")));
        s.on("admin/recruitment/review", call -> review(call.p("id"), "1".equals(call.p("pass")))
                ? s.ok("审核完成") : s.fail(1, "该任务不在审核中"));
        s.onUser("app/recruitment/releaseCheck", (call, a) -> releaseCheck(a));
        s.onUser("app/recruitment/save", BusinessEndpoints::save);
        s.onUser("app/recruitment/myListCount", BusinessEndpoints::count);
        s.onUser("app/recruitment/myList", (call, a) -> s.page(mine(a, call.p("type")), call));
        s.onUser("app/recruitment/detial", BusinessEndpoints::detail);
        s.onUser("app/recruitment/hisList", (call, a) -> s.page(approved(call.p("userId"), call.p("type"), a), call));
        s.onUser("app/recruitment/delete", BusinessEndpoints::delete);
        s.onUser("app/ImageOrder/createImageOrder", (call, a) -> s.withData(order(a, "look", "celebrityId", call.p("celebrityId"))));
        s.onUser("app/recruitment/isPushList", (call, a) -> withTotal(pushed(call.p("id")), call));
        s.onUser("app/recruitment/celebrityList", (call, a) -> withTotal(recommended(task(call.p("id"))), call));
        s.onUser("app/follow/followListByPush", BusinessEndpoints::followed);
        s.onUser("app/recruitment/pushRecruitment", BusinessEndpoints::push);
        s.onUser("app/resume/supplierList", BusinessEndpoints::applications);
        s.onUser("app/resume/isRead", (call, a) -> mark(call, a, "is_read", 1));
        s.onUser("app/resume/supplierDelete", (call, a) -> mark(call, a, "enterprise_deleted", 1));
        s.onUser("app/resume/invitation", BusinessEndpoints::invite);
        s.onUser("app/resume/undetermined", (call, a) -> mark(call, a, "status", 2));
        s.onUser("app/resume/updateStarMarker", (call, a) -> mark(call, a, "star_marker", -1));
        s.onUser("app/resume/detialsForSupplier", BusinessEndpoints::resume);
        s.on("app/celebrity/list", BusinessEndpoints::celebrities);
        s.onUser("app/user/vip/findLook", (call, a) -> {
            JsonObject answer = s.ok("成功");
            answer.addProperty("isLook", unlocked(a, call.p("celebrityId")) ? "1" : "0");
            return answer;
        });
        s.onUser("app/user/vip/findVipInfo", BusinessEndpoints::vipInfo);
        s.onUser("app/user/vip/deductLookCount", BusinessEndpoints::lookPhoto);
    }

    // ---- tasks

    private static Object releaseCheck(Account a) {
        if (!a.verified) {
            return s.fail(800010, "您还未认证");
        }
        if (a.vip != 1 && published.getOrDefault(a.userId, 0) >= ref.get("freePublishes").getAsInt()) {
            return s.fail(80007, "免费发布次数已用完，需付费发布");
        }
        return s.ok("可以发布");
    }

    /** Publishes a task, or (with id) edits an own one; either way it goes (back) under review. */
    private static Object save(Call call, Account a) {
        JsonObject task = call.p("id").isEmpty() ? null : task(call.p("id"));
        if (!call.p("id").isEmpty() && !own(task, a)) {
            return s.fail(1, "该任务不存在");
        }
        String[][] required = {{"title", "请填写任务标题"}, {"req_content", "请填写任务内容"}, {"type", "请选择任务类型"},
                {"province", "请选择工作地区"}, {"salary_type", "请选择薪酬"}, {"platformIds", "请选择平台"}};
        for (String[] field : required) {
            if (call.p(field[0]).isEmpty()) {
                return s.fail(1, field[1]);
            }
        }
        if (call.p("title").length() > 30) {
            return s.fail(1, "任务标题不能超过30字");
        }
        long date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(call.p("recruit_date")).getTime();
        } catch (ParseException e) {
            return s.fail(1, "请选择时间");
        }
        if (task == null) {
            Object refused = releaseCheck(a);
            JsonObject order = s.orders.get(call.p("orderId"));
            if (!call.p("orderId").isEmpty() && (order == null || !order.get("paid").getAsBoolean())) {
                return s.fail(1, "订单未支付");
            } else if (call.p("orderId").isEmpty() && ((JsonObject) refused).get("retCode").getAsInt() != 0) {
                return refused;
            }
            task = new JsonObject();
            task.addProperty("id", nextId++);
            task.addProperty("user_id", a.userId);
            task.addProperty("status", -1);
            published.merge(a.userId, 1, Integer::sum);
            review.add(task);
        } else if (s.tasks.remove(task)) {
            review.add(task);
        }
        for (String field : new String[]{"title", "req_content", "province", "city", "district", "work_area",
                "platformIds", "identityIds", "reward_name", "reward_explain"}) {
            task.addProperty(field, call.p(field));
        }
        for (String field : new String[]{"type", "salary_type", "req_sex", "req_fans_num"}) {
            task.addProperty(field, BackendStub.number(call.p(field), 0));
        }
        double start = money(call.p("start_money")), end = money(call.p("end_money"));
        task.addProperty("start_money", start);
        task.addProperty("end_money", end);
        task.addProperty("salary", String.format(Locale.CHINA, "%.0f-%.0f元", start, end));
        task.addProperty("unit", "元");
        task.addProperty("typeName", names(ref.getAsJsonArray("taskTypes"), call.p("type"), "name"));
        task.addProperty("typeCode", BackendStub.number(call.p("type"), 0));
        task.addProperty("platformName", names(s.data().getAsJsonArray("platforms"), call.p("platformIds"), "platformName"));
        task.addProperty("identityName", names(s.data().getAsJsonArray("occupations"), call.p("identityIds"), "name"));
        task.addProperty("recruit_date", date);
        task.addProperty("end_time", date + 24 * 3600 * 1000L - 1);
        task.addProperty("update_time", System.currentTimeMillis());
        JsonArray pics = new JsonArray();
        for (JsonElement pic : new JsonParser().parse(call.p("picList").isEmpty() ? "[]" : call.p("picList")).getAsJsonArray()) {
            pics.add(s.obj("columns", s.obj("pic_url", pic.getAsJsonObject().get("pic_url").getAsString(), "pic_title", "")));
        }
        task.add("picList", pics);
        String company = a.company.get("name"), head = a.company.get("companyHead");
        task.addProperty("name", company != null ? company : a.name);
        task.addProperty("nickname", a.name);
        task.addProperty("company_head", head);
        task.addProperty("head_portrait_url", head);
        task.addProperty("company_profile", a.company.get("companyProfile"));
        task.addProperty("verifyStatus", a.verified ? 3 : 0);
        setStatus(task, REVIEW);
        System.out.println("[backend stand-in] task " + task.get("id") + " awaits review: GET " + s.url()
                + "admin/recruitment/review?id=" + task.get("id") + "&pass=1 (or pass=0)");
        return s.ok("提交成功，等待审核");
    }

    /** The stand-in's review of a task under review: approved tasks join the hall (BackendStub.tasks). */
    public static boolean review(String id, boolean pass) {
        synchronized (s) {
            JsonObject task = task(id);
            if (task == null || task.get("taskStatus").getAsInt() != REVIEW) {
                return false;
            }
            setStatus(task, pass ? RECRUITING : REFUSED);
            if (pass) {
                review.remove(task);
                s.tasks.add(task);
            }
            return true;
        }
    }

    /** Ends a recruiting task (its date has passed). */
    public static void end(String id) {
        synchronized (s) {
            setStatus(task(id), ENDED);
        }
    }

    private static void setStatus(JsonObject task, int status) {
        task.addProperty("taskStatus", status);
        task.addProperty("audit_status", status == REVIEW ? 14 : status == REFUSED ? 16 : 15);
    }

    private static JsonObject task(String id) {
        for (List<JsonObject> list : Arrays.asList(review, s.tasks)) {
            for (JsonObject task : list) {
                if (task.get("id").getAsString().equals(id)) {
                    return task;
                }
            }
        }
        return null;
    }

    private static boolean own(JsonObject task, Account a) {
        return task != null && task.get("user_id").getAsString().equals(a.userId);
    }

    /** The account's tasks, newest first, of one taskStatus (type) or all. */
    private static List<JsonObject> mine(Account a, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> list : Arrays.asList(review, s.tasks)) {
            for (JsonObject task : list) {
                if (own(task, a) && (type.isEmpty() || task.get("taskStatus").getAsString().equals(type))) {
                    rows.add(task);
                }
            }
        }
        rows.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        return rows;
    }

    /** A company's approved tasks (in the hall, recruiting or ended), newest first, of one task type or all, as the viewer sees them. */
    static List<JsonObject> approved(String userId, String type, Account viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : s.tasks) {
            if (TaskHallEndpoints.str(task, "user_id").equals(userId) && (type.isEmpty() || TaskHallEndpoints.str(task, "type").equals(type))) {
                rows.add(0, TaskHallEndpoints.view(s, task, viewer));
            }
        }
        return rows;
    }

    private static Object count(Call call, Account a) {
        return s.withData(s.obj("inRecruitmentNum", mine(a, "1").size(), "auditNum", mine(a, "2").size(),
                "notPassNum", mine(a, "3").size(), "isOverNum", mine(a, "4").size()));
    }

    /** Anyone sees a task of the hall; its owner also sees it under review. As TaskHallEndpoints.view shows it. */
    private static Object detail(Call call, Account a) {
        JsonObject task = task(call.p("id"));
        if (task == null || !own(task, a) && !s.tasks.contains(task)) {
            return s.fail(1, "该任务不存在");
        }
        return s.withData(TaskHallEndpoints.view(s, task, a));
    }

    private static Object delete(Call call, Account a) {
        JsonObject task = task(call.p("id"));
        if (!own(task, a)) {
            return s.fail(1, "该任务不存在");
        }
        review.remove(task);
        s.tasks.remove(task);
        return s.ok("删除成功");
    }

    // ---- pay orders

    /** A new unpaid order of the account in the registry: "push" (tradeType 7) or "look" (a contact view, 1), made for what madeFor holds. */
    private static JsonObject order(Account a, String kind, Object... madeFor) {
        JsonObject order = MoneyEndpoints.order(a, "push".equals(kind) ? "7" : "1", ref.getAsJsonObject("prices").get(kind).getAsBigDecimal(), madeFor);
        order.addProperty("title", kind);
        return order;
    }

    // ---- push

    private static JsonObject celebrityRow(Account c) {
        JsonElement head = s.profile(c).get("headimgurl");
        return s.obj("id", c.userId, "user_id", c.userId, "nickname", c.name, "sex", c.info.getOrDefault("sex", "0"),
                "head_portrait_url", head, "headimgurl", head, "signature", "", "status", 1, "followStatus", 1);
    }

    private static List<JsonObject> pushed(String taskId) {
        List<JsonObject> rows = new ArrayList<>();
        for (String[] push : pushes) {
            if (push[0].equals(taskId)) {
                rows.add(celebrityRow(byId(push[1])));
            }
        }
        return rows;
    }

    /** Celebrities of the task's sex (if it asks one) not yet pushed it. */
    private static List<JsonObject> recommended(JsonObject task) {
        List<JsonObject> rows = new ArrayList<>();
        for (Account c : s.accounts.values()) {
            int sex = task == null ? 0 : task.get("req_sex").getAsInt();
            if ("1".equals(c.channel) && task != null && !wasPushed(task, c.userId)
                    && (sex == 0 || ("" + sex).equals(c.info.get("sex")))) {
                rows.add(celebrityRow(c));
            }
        }
        return rows;
    }

    private static boolean wasPushed(JsonObject task, String userId) {
        for (String[] push : pushes) {
            if (push[0].equals(task.get("id").getAsString()) && push[1].equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject withTotal(List<JsonObject> rows, Call call) {
        JsonObject answer = s.page(rows, call);
        answer.addProperty("totalRow", rows.size());
        return answer;
    }

    /** The celebrities the business follows. */
    private static Object followed(Call call, Account a) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : s.follows) {
            Account c = byId(follow.get("targetId").getAsString());
            if (follow.get("userId").getAsString().equals(a.userId) && c != null && "1".equals(c.channel)) {
                rows.add(celebrityRow(c));
            }
        }
        return withTotal(rows, call);
    }

    private static Object push(Call call, Account a) {
        return push(a, call.p("id"), call.p("isOneClick"), call.p("celebrity_user_id"), false);
    }

    /** Pushes the task (to every recommended celebrity when isOneClick); paid: the notice of its push order (MoneyEndpoints.paid). */
    static Object push(Account a, String taskId, String isOneClick, String celebrityUserId, boolean paid) {
        JsonObject task = task(taskId);
        if (!own(task, a)) {
            return s.fail(1, "该任务不存在");
        }
        if (task.get("taskStatus").getAsInt() != RECRUITING) {
            return s.fail(1, "该职位未通过审核");
        }
        boolean oneClick = "true".equals(isOneClick);
        List<String> targets = new ArrayList<>();
        if (oneClick) {
            for (JsonObject row : recommended(task)) {
                targets.add(row.get("user_id").getAsString());
            }
        } else {
            Account c = byId(celebrityUserId);
            if (c == null || !"1".equals(c.channel)) {
                return s.fail(1, "该红人不存在");
            }
            if (wasPushed(task, c.userId)) {
                return s.fail(1, "已推送过该红人");
            }
            targets.add(c.userId);
        }
        if (targets.isEmpty()) {
            return s.fail(1, "暂无可推送的红人");
        }
        String id = task.get("id").getAsString();
        if (!paid && a.vip != 1 && pushUses.getOrDefault(id, 0) >= ref.get("freePushes").getAsInt()) {
            JsonObject answer = s.fail(90010, "免费推送次数已用完");
            answer.add("data", order(a, "push", "id", id, "isOneClick", isOneClick, "celebrity_user_id", celebrityUserId));
            return answer;
        }
        pushUses.merge(id, 1, Integer::sum);
        for (String userId : targets) {
            pushes.add(new String[]{id, userId});
        }
        return s.ok(oneClick ? "一键推送成功" : "推送成功");
    }

    // ---- applications received

    /**
     * Stores an application (app/resume/send; tests seed them here): a copy of the resume (fields
     * of app/resume/myList rows, "userId" of the applying account, "id", "celebrity_id") sent to
     * the task, with a message to the task's business. status 0 applied, 1 invited, 2 undecided;
     * deleted: by the applicant.
     */
    public static JsonObject apply(JsonObject resume, String taskId) {
        synchronized (s) {
            int id = nextId++;
            String userId = resume.get("userId").getAsString();
            String celebrity = TaskHallEndpoints.str(resume, "celebrity_id");
            JsonObject task = task(taskId);
            JsonObject application = s.obj("id", id, "resume_backups_id", "" + id, "recruitment_id", taskId,
                    "resume_id", TaskHallEndpoints.str(resume, "id"), "celebrity_id", celebrity.isEmpty() ? userId : celebrity,
                    "userId", userId, "business_id", task == null ? "" : TaskHallEndpoints.str(task, "user_id"),
                    "status", 0, "is_read", 0, "star_marker", 0, "enterprise_deleted", 0, "deleted", false,
                    "create_time", System.currentTimeMillis(), "resume", resume.deepCopy());
            s.applications.add(application);
            if (task != null) {
                SocialEndpoints.message(TaskHallEndpoints.str(task, "user_id"), "102", "207", "收到报名",
                        TaskHallEndpoints.str(resume, "name") + "报名了任务" + TaskHallEndpoints.str(task, "title"), taskId, userId);
            }
            return application;
        }
    }

    /** The account's received applications: status 0 all, 1 invited, 2 undecided; recruitment_id "0" all tasks. */
    private static Object applications(Call call, Account a) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject application : s.applications) {
            String taskId = application.get("recruitment_id").getAsString();
            String status = call.p("status");
            if (own(task(taskId), a) && application.get("enterprise_deleted").getAsInt() == 0
                    && (call.p("recruitment_id").matches("0?") || call.p("recruitment_id").equals(taskId))
                    && (status.matches("0?") || application.get("status").getAsString().equals(status))) {
                JsonObject row = application.getAsJsonObject("resume").deepCopy();
                for (String field : new String[]{"id", "resume_backups_id", "is_read", "status"}) {
                    row.add(field, application.get(field));
                }
                row.addProperty("send", true);
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return s.page(rows, call);
    }

    private static JsonObject application(String id, Account a) {
        for (JsonObject application : s.applications) {
            if ((application.get("id").getAsString().equals(id) || application.get("resume_backups_id").getAsString().equals(id))
                    && own(task(application.get("recruitment_id").getAsString()), a)) {
                return application;
            }
        }
        return null;
    }

    /** Sets a field of an own application; -1 toggles it. */
    private static Object mark(Call call, Account a, String field, int value) {
        JsonObject application = application(call.p("id"), a);
        if (application == null) {
            return s.fail(1, "该报名不存在");
        }
        application.addProperty(field, value >= 0 ? value : 1 - application.get(field).getAsInt());
        return s.ok("操作成功");
    }

    /** Invites the applicant, with a message to its account that opens the task. */
    private static Object invite(Call call, Account a) {
        JsonObject application = application(call.p("id"), a);
        if (application != null) {
            JsonObject task = task(application.get("recruitment_id").getAsString());
            SocialEndpoints.message(application.get("userId").getAsString(), "102", "204", "收到邀请",
                    task.get("name").getAsString() + "邀请你参加任务" + task.get("title").getAsString(), task.get("id").getAsString(), a.userId);
        }
        return mark(call, a, "status", 1);
    }

    /** The resume an application carries, in the NotesDetailBean shape, with the task and the business's marks. */
    private static Object resume(Call call, Account a) {
        JsonObject application = application(call.p("id"), a);
        if (application == null) {
            return s.fail(1, "该简历不存在");
        }
        JsonObject task = task(application.get("recruitment_id").getAsString());
        JsonObject data = application.getAsJsonObject("resume").deepCopy();
        data.add("id", application.get("id"));
        data.add("resume_backups_id", application.get("resume_backups_id"));
        data.add("celebrity_id", application.get("userId"));
        data.add("invitationStatus", application.get("status"));
        data.add("star_marker", application.get("star_marker"));
        data.addProperty("isLook", unlocked(a, application.get("userId").getAsString()) ? "1" : "0");
        data.addProperty("user_type", "1");
        data.addProperty("org_status", -1);
        data.add("recruitment_title", task.get("title"));
        data.addProperty("req_sex", task.get("req_sex").getAsString());
        data.add("work_area", task.get("work_area"));
        data.add("typeName", task.get("typeName"));
        data.add("salary", task.get("salary"));
        return s.withData(data);
    }

    // ---- celebrities and their contacts

    /**
     * The celebrity accounts by the home and search lists' type: 0 all, 1 online (logged in),
     * 2 nearby (with a position, nearest first), 3 男神, 4 女神, 5 KOL, 6 微商; by keyWords in the name
     * and by platformId among the platforms the celebrity bound on her resume.
     */
    private static Object celebrities(Call call) {
        List<Account> found = new ArrayList<>();
        for (Account c : s.accounts.values()) {
            String type = call.p("type");
            boolean kind = type.matches("0?") || "1".equals(type) && s.sessions.containsValue(c)
                    || "2".equals(type) && c.latitude != null || "3".equals(type) && "1".equals(c.info.get("sex"))
                    || "4".equals(type) && "2".equals(c.info.get("sex")) || "5".equals(type) && "1".equals(c.info.get("is_kol"))
                    || "6".equals(type) && "1".equals(c.info.get("is_ws"));
            boolean platform = call.p("platformId").isEmpty();
            for (JsonObject bound : platforms(c)) {
                platform |= bound.get("platformId").getAsString().equals(call.p("platformId"));
            }
            if ("1".equals(c.channel) && kind && platform && c.name.contains(call.p("keyWords"))) {
                found.add(c);
            }
        }
        if ("2".equals(call.p("type")) && isNumber(call.p("latitude")) && isNumber(call.p("longitude"))) {
            double lat = Double.parseDouble(call.p("latitude")), lon = Double.parseDouble(call.p("longitude"));
            found.sort((x, y) -> Double.compare(distance(x, lat, lon), distance(y, lat, lon)));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Account c : found) {
            JsonObject p = s.profile(c);
            rows.add(s.obj("id", c.userId, "real_name", c.name, "head_portrait_url", p.get("headimgurl"),
                    "sex", BackendStub.number(p.get("sex").getAsString(), 0), "age", BackendStub.number(p.get("age").getAsString(), 0),
                    "city", p.get("city"),
                    "is_kol", BackendStub.number(c.info.get("is_kol"), 0), "user_type", 1, "platformList", platforms(c)));
        }
        return s.page(rows, call);
    }

    /** The platforms the celebrity bound on her resume (ResumeEndpoints.savePlatform) as list rows. */
    private static List<JsonObject> platforms(Account c) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray bound = ResumeEndpoints.celebrity(c.userId).getAsJsonArray("platformList");
        for (JsonElement platform : bound == null ? new JsonArray() : bound) {
            JsonObject p = platform.getAsJsonObject();
            rows.add(s.obj("platformId", p.get("platformId"), "platform_name", p.get("platformName"), "fens_num", p.get("fensNum")));
        }
        return rows;
    }

    private static double distance(Account c, double lat, double lon) {
        return Math.hypot(Double.parseDouble(c.latitude) - lat, Double.parseDouble(c.longitude) - lon);
    }

    private static boolean isNumber(String text) {
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    static boolean unlocked(Account a, String celebrityId) {
        return unlocked.getOrDefault(a.userId, Collections.emptySet()).contains(celebrityId);
    }

    /** A paid view (the notice of a tradeType 1 order): the celebrity is unlocked for the payer, her contact and items. */
    static void viewPaid(Account a, String celebrityId) {
        unlocked.computeIfAbsent(a.userId, k -> new HashSet<>()).add(celebrityId);
    }

    /**
     * Without celebrityId: the membership (80004 none, 80001 no views left, else success), with the
     * plan and the views left as data (the VIP page reads it whatever the code). With it: a member
     * gets the contact, spending a view the first time (80001 when none is left).
     */
    private static Object vipInfo(Call call, Account a) {
        String id = call.p("celebrityId");
        Account c = byId(id);
        if (id.isEmpty() || c == null) {
            JsonObject answer = a.vip != 1 ? s.fail(80004, "您还未开通会员")
                    : a.lookCount > 0 ? s.ok("成功") : s.fail(80001, "您的VIP免费次数已用完");
            answer.add("data", AccountEndpoints.membership(s, a));
            return answer;
        }
        if (a.vip != 1) {
            return s.withData(s.obj("vip", 0));
        }
        if (!unlock(a, id)) {
            return s.fail(80001, "您的VIP免费次数已用完");
        }
        return s.withData(s.obj("vip", 1, "vipEndTime", a.vipEndTime, "num", a.lookCount, "mobile", c.mobile,
                "wx", c.info.getOrDefault("wx", "")));
    }

    /** A member unlocks the celebrity, spending a view the first time; false when none is left. */
    private static boolean unlock(Account a, String celebrityId) {
        if (!unlocked(a, celebrityId)) {
            if (a.lookCount <= 0) {
                return false;
            }
            a.lookCount--;
            viewPaid(a, celebrityId);
        }
        return true;
    }

    /**
     * A celebrity's photo (lookId, type 1; no profile holds videos) for a member, who unlocks the
     * celebrity as for the contact: 80004 for a non-member, 80001 when no view is left.
     */
    private static Object lookPhoto(Call call, Account a) {
        JsonObject photo = ProfileEndpoints.photo(s, call.p("celebrityId"), call.p("lookId"));
        if (photo == null) {
            return s.fail(1, "该照片不存在");
        }
        if (a.vip != 1) {
            return s.fail(80004, "您还未开通会员");
        }
        return unlock(a, call.p("celebrityId")) ? s.withData(s.obj("url", photo.get("url"))) : s.fail(80001, "您的VIP免费次数已用完");
    }

    /** Creates an account (channel 1 celebrity, 2 merchant) with profile fields (key, value, ...), as registration and the profile editor would. */
    public static Account account(String phone, String channel, String name, String... info) {
        synchronized (s) {
            Account c = s.newAccount(phone, channel, name);
            for (int i = 0; i < info.length; i += 2) {
                c.info.put(info[i], info[i + 1]);
            }
            return c;
        }
    }

    // ---- helpers

    private static Account byId(String userId) {
        for (Account account : s.accounts.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    private static double money(String text) {
        return isNumber(text) ? Double.parseDouble(text) : 0;
    }

    /** The names of the comma-separated ids in a reference list. */
    private static String names(JsonArray list, String ids, String nameKey) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            for (JsonElement item : list) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    names.append(names.length() > 0 ? "," : "").append(item.getAsJsonObject().get(nameKey).getAsString());
                }
            }
        }
        return names.toString();
    }
}
