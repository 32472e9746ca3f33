package com.cytatia.onlinered.stub;

import static com.cytatia.onlinered.stub.TaskHallEndpoints.str;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Backend stand-in, resumes and celebrities: a celebrity's resumes ("资料": title, privacy, up to 3
 * order intentions, projects, self-media platforms, affiliation) and an MCN's signed celebrities.
 *
 * A celebrity is {id, userId (the account that manages it), own, nickname, headimgurl, sex, ...,
 * starMarker, isPrivate, platformList}; a celebrity account has its own one (id = its userId,
 * own = true), made on first use, which reads its account's current nickname, head, sex and
 * signature (as its profile shows them) whenever it is looked up. A resume, kept in
 * BackendStub.resumes, is {id, userId, celebrity_id, title, status, is_default, org_name,
 * org_head_url, org_status (-1 none, 0 waiting review), orderTypeList, projectList}.
 */
public final class ResumeEndpoints {

    public static final List<JsonObject> celebrities = new ArrayList<>();
    private static int nextId = 70001;
    private static BackendStub server;

    private ResumeEndpoints() {
    }

    static void reset() {
        celebrities.clear();
    }

    static void install(BackendStub s) {
        server = s;
        s.onUser("app/resume/myList", (call, account) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject resume : s.owned(s.resumes, account)) {
                JsonObject celebrity = celebrity(str(resume, "celebrity_id"));
                rows.add(s.obj("id", str(resume, "id"), "title", str(resume, "title"), "name", str(celebrity, "nickname"),
                        "head_img", str(celebrity, "headimgurl"), "sex", str(celebrity, "sex"), "age", age(s, celebrity), "status", 1,
                        "send", TaskHallEndpoints.sent(s, str(resume, "id"), call.p("recruitment_id"))));
            }
            return s.page(rows, call);
        });
        s.onUser("app/resume/detialsForCelebrity", (call, account) -> detail(s, call, account));
        s.onUser("app/resume/saveTitleNew", (call, account) -> saveTitle(s, call, account));
        s.onUser("app/resume/updateIsPrivate", (call, account) -> {
            JsonObject celebrity = mine(account, call.p("celebrity_id"));
            if (celebrity == null) {
                return s.fail(1, "该红人不存在");
            }
            celebrity.addProperty("isPrivate", 1 - celebrity.get("isPrivate").getAsInt());
            JsonObject answer = s.ok("设置成功");
            answer.add("is_private", celebrity.get("isPrivate"));
            return answer;
        });
        s.onUser("app/resume/setDefault", (call, account) -> {
            JsonObject chosen = myResume(s, account, call.p("id"));
            if (chosen == null) {
                return s.fail(1, "该资料不存在");
            }
            for (JsonObject resume : s.owned(s.resumes, account)) {
                if (str(resume, "celebrity_id").equals(str(chosen, "celebrity_id"))) {
                    resume.addProperty("is_default", resume == chosen);
                }
            }
            return s.ok("设置成功");
        });
        s.onUser("app/resume/resumeDelete", (call, account) -> {
            JsonObject resume = myResume(s, account, call.p("id"));
            return resume != null && s.resumes.remove(resume) ? s.ok("删除成功") : s.fail(1, "该资料不存在");
        });
        s.onUser("app/resume/saveResumeOrderType", (call, account) -> saveOrderType(s, call, account));
        s.onUser("app/resume/orderTypeDetials", (call, account) -> {
            JsonObject[] found = part(s, account, "orderTypeList", call.p("id"));
            return found == null ? s.fail(1, "该接单意向不存在") : s.withData(found[1]);
        });
        s.onUser("app/resume/deleteOrderType", (call, account) -> removePart(s, account, "orderTypeList", call.p("id")));
        s.onUser("app/resume/saveResumeProject", (call, account) -> saveProject(s, call, account));
        s.onUser("app/resume/deleteProject", (call, account) -> removePart(s, account, "projectList", call.p("id")));
        s.onUser("app/resume/updateOrgInfo", (call, account) -> {
            JsonObject resume = myResume(s, account, call.p("id"));
            if (resume == null || call.p("org_name").isEmpty()) {
                return s.fail(1, resume == null ? "该资料不存在" : "请输入机构名称");
            }
            resume.addProperty("org_name", call.p("org_name"));
            resume.addProperty("org_head_url", call.p("org_head_url"));
            resume.addProperty("org_status", 0);
            return s.ok("保存成功");
        });
        s.onUser("app/resume/deleteOrgInfo", (call, account) -> {
            JsonObject resume = myResume(s, account, call.p("id"));
            if (resume == null) {
                return s.fail(1, "该资料不存在");
            }
            resume.addProperty("org_name", "");
            resume.addProperty("org_status", -1);
            return s.ok("删除成功");
        });
        s.on("app/category/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement occupation : s.data().getAsJsonArray("occupations")) {
                if (str(occupation.getAsJsonObject(), "name").contains(call.p("keyWords"))) {
                    rows.add(occupation);
                }
            }
            return s.withData(rows);
        });
        s.on("app/recruitment/salaryTypeList", call -> s.withData(s.data().get("salaryTypes")));
        s.on("app/celebrity/unitList", call -> s.withData(s.data().get("units")));
        s.onUser("app/userinfo/findcelebrityInfo", (call, account) -> {
            JsonObject profile = s.profile(account);
            JsonArray platform = new JsonArray();
            for (JsonElement bean : own(account).getAsJsonArray("platformList")) {
                platform.add(s.obj("columns", bean));
            }
            profile.add("platform", platform);
            return s.withData(profile);
        });
        // An MCN's signed celebrities.
        s.onUser("app/userinfo/celebrityInfoList", (call, account) -> {
            String owner = call.p("userId").isEmpty() ? account.userId : call.p("userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject celebrity : celebrities) {
                if (owner.equals(str(celebrity, "userId")) && !celebrity.get("own").getAsBoolean()
                        && str(celebrity, "nickname").contains(call.p("keyWord"))) {
                    rows.add(celebrity.get("starMarker").getAsInt() == 1 ? 0 : rows.size(), celebrity);
                }
            }
            JsonObject answer = s.page(rows, call);
            answer.addProperty("totalRow", rows.size());
            answer.addProperty("celebrityNum", rows.size());
            return answer;
        });
        s.onUser("app/userinfo/managementRed", (call, account) -> {
            JsonObject quota = s.data().getAsJsonObject("mcnQuota");
            JsonObject answer = s.ok("成功");
            answer.addProperty("authenticationStatus", account.authenticationStatus);
            answer.addProperty("vipStatus", account.vip);
            answer.addProperty("maxNum", quota.get("max").getAsInt());
            answer.addProperty("num", Math.max(0, quota.get("max").getAsInt() - signed(account)));
            answer.add("mobile", quota.get("mobile"));
            return answer;
        });
        s.onUser("app/userinfo/saveCelebrityInfo", (call, account) -> saveCelebrity(s, call, account));
        s.onUser("app/userinfo/getCelebrityInfoDetails", (call, account) -> {
            JsonObject celebrity = mine(account, call.p("id"));
            if (celebrity == null) {
                return s.fail(1, "该红人不存在");
            }
            JsonObject data = celebrity.deepCopy();
            JsonObject resume = defaultResume(s, str(celebrity, "id"));
            data.addProperty("isCreateResume", resume == null ? 0 : 1);
            data.addProperty("resumeId", resume == null ? 0 : resume.get("id").getAsInt());
            data.addProperty("title", resume == null ? "" : str(resume, "title"));
            return s.withData(data);
        });
        s.onUser("app/userinfo/starMarker", (call, account) -> {
            JsonObject celebrity = mine(account, call.p("id"));
            if (celebrity == null || !call.p("starMarker").matches("[01]")) {
                return s.fail(1, "该红人不存在");
            }
            celebrity.addProperty("starMarker", Integer.parseInt(call.p("starMarker")));
            return s.ok("设置成功");
        });
        s.onUser("app/userinfo/delCelebrityInfo", (call, account) -> {
            JsonObject celebrity = mine(account, call.p("id"));
            if (celebrity == null || celebrity.get("own").getAsBoolean()) {
                return s.fail(1, "该红人不存在");
            }
            celebrities.remove(celebrity);
            s.resumes.removeIf(resume -> str(resume, "celebrity_id").equals(call.p("id")));
            return s.ok("删除成功");
        });
    }

    // ---- celebrities

    static JsonObject celebrity(String id) {
        for (JsonObject celebrity : celebrities) {
            if (str(celebrity, "id").equals(id)) {
                if (celebrity.get("own").getAsBoolean()) {
                    JsonObject profile = server.profile(server.accountById(id));
                    for (String field : new String[]{"nickname", "headimgurl", "sex", "signature"}) {
                        celebrity.add(field, profile.get(field));
                    }
                }
                return celebrity;
            }
        }
        return new JsonObject();
    }

    /** The celebrity's age: an own record's is its account's (as its profile shows it), else from the birthday saved for it. */
    private static String age(BackendStub s, JsonObject celebrity) {
        return celebrity.has("own") && celebrity.get("own").getAsBoolean()
                ? str(s.profile(s.accountById(str(celebrity, "userId"))), "age") : ProfileEndpoints.age(str(celebrity, "birthday"));
    }

    /** The account's own celebrity record, made on first use. */
    private static JsonObject own(Account account) {
        if (!celebrity(account.userId).has("id")) {
            newCelebrity(account.userId, account, true);
        }
        return celebrity(account.userId);
    }

    private static JsonObject newCelebrity(String id, Account account, boolean own) {
        JsonObject celebrity = new JsonObject();
        celebrity.addProperty("id", Integer.parseInt(id));
        celebrity.addProperty("userId", account.userId);
        celebrity.addProperty("own", own);
        celebrity.addProperty("starMarker", 0);
        celebrity.addProperty("isPrivate", 0);
        celebrity.add("platformList", new JsonArray());
        celebrities.add(celebrity);
        return celebrity;
    }

    /** The account's own record ("" or its userId) or one it manages, else null. */
    private static JsonObject mine(Account account, String id) {
        if (id.isEmpty() || id.equals(account.userId)) {
            return own(account);
        }
        JsonObject celebrity = celebrity(id);
        return account.userId.equals(str(celebrity, "userId")) ? celebrity : null;
    }

    private static int signed(Account account) {
        int count = 0;
        for (JsonObject celebrity : celebrities) {
            count += account.userId.equals(str(celebrity, "userId")) && !celebrity.get("own").getAsBoolean() ? 1 : 0;
        }
        return count;
    }

    private static Object saveCelebrity(BackendStub s, Call call, Account account) {
        if (call.p("nickname").isEmpty()) {
            return s.fail(1, "请填写昵称");
        }
        JsonObject celebrity;
        if (call.p("id").isEmpty()) {
            if (signed(account) >= s.data().getAsJsonObject("mcnQuota").get("max").getAsInt()) {
                return s.fail(1, "可管理红人数已达上限");
            }
            celebrity = newCelebrity(String.valueOf(nextId++), account, false);
        } else if ((celebrity = mine(account, call.p("id"))) == null) {
            return s.fail(1, "该红人不存在");
        }
        for (String field : new String[]{"nickname", "headimgurl", "backgroundImage", "sex", "birthday", "height",
                "weight", "province", "city", "district", "signature", "remark"}) {
            if (call.has(field)) {
                celebrity.addProperty(field, call.p(field));
            }
        }
        return s.ok("保存成功");
    }

    /** Binds or changes a self-media account of my own record (resultType 1) or of celebrity "id". */
    /** updateUserInfo with platformId (ProfileEndpoints answers it): binds or edits a self-media account. */
    static Object savePlatform(BackendStub s, Call call, Account account) {
        JsonObject celebrity = mine(account, "1".equals(call.p("resultType")) ? "" : call.p("id"));
        if (celebrity == null || call.p("platformId").isEmpty()) {
            return s.fail(1, celebrity == null ? "该红人不存在" : "请选择自媒体平台");
        }
        JsonArray platforms = celebrity.getAsJsonArray("platformList");
        JsonObject bound = null;
        for (JsonElement platform : platforms) {
            JsonObject p = platform.getAsJsonObject();
            if (str(p, "id").equals(call.p("platId"))) {
                bound = p;
            } else if (!"0".equals(call.p("platformId")) && str(p, "platformId").equals(call.p("platformId"))) {
                return s.fail(1, "该媒体平台已经绑定");
            }
        }
        if (bound == null) {
            bound = s.obj("id", String.valueOf(nextId++), "platformId", call.p("platformId"), "fensNum", "0", "status", 0);
            platforms.add(bound);
        }
        bound.addProperty("platformName", call.p("customAccountName"));
        bound.addProperty("account", call.p("account"));
        bound.addProperty("accountName", call.p("accountName"));
        return s.ok("保存成功");
    }

    // ---- resumes

    static JsonObject resume(BackendStub s, String id) {
        for (JsonObject resume : s.resumes) {
            if (str(resume, "id").equals(id)) {
                return resume;
            }
        }
        return null;
    }

    private static JsonObject myResume(BackendStub s, Account account, String id) {
        JsonObject resume = resume(s, id);
        return resume != null && account.userId.equals(str(resume, "userId")) ? resume : null;
    }

    private static JsonObject defaultResume(BackendStub s, String celebrityId) {
        JsonObject first = null;
        for (JsonObject resume : s.resumes) {
            if (str(resume, "celebrity_id").equals(celebrityId)) {
                if (resume.get("is_default").getAsBoolean()) {
                    return resume;
                }
                first = first == null ? resume : first;
            }
        }
        return first;
    }

    /** Without an id a new resume of my own record or of the MCN's celebrity_id; the first is the default. */
    private static Object saveTitle(BackendStub s, Call call, Account account) {
        if (call.p("title").isEmpty()) {
            return s.fail(1, "请填写简历名称");
        }
        JsonObject resume = call.p("id").isEmpty() ? null : myResume(s, account, call.p("id"));
        if (resume == null) {
            JsonObject celebrity = mine(account, call.p("celebrity_id"));
            if (celebrity == null || !call.p("id").isEmpty()) {
                return s.fail(1, "该资料不存在");
            }
            resume = s.obj("id", nextId++, "userId", account.userId, "celebrity_id", str(celebrity, "id"),
                    "is_default", defaultResume(s, str(celebrity, "id")) == null, "org_name", "", "org_head_url", "",
                    "org_status", -1, "orderTypeList", new JsonArray(), "projectList", new JsonArray());
            s.resumes.add(resume);
        }
        resume.addProperty("title", call.p("title"));
        return s.ok("保存成功");
    }

    /**
     * The default resume of a celebrity (celebrity_id: mine when empty; a resume id is taken too)
     * in the NotesDetailBean shape; retCode 1000018 when there is none yet.
     */
    private static Object detail(BackendStub s, Call call, Account account) {
        JsonObject resume = resume(s, call.p("celebrity_id"));
        JsonObject celebrity = mine(account, call.p("celebrity_id"));
        if (celebrity != null) {
            resume = defaultResume(s, str(celebrity, "id"));
        }
        return resume == null ? s.fail(1000018, "暂无资料") : s.withData(backup(s, resume));
    }

    /** The resume in the NotesDetailBean shape, as shown and as sent with an application. */
    static JsonObject backup(BackendStub s, JsonObject resume) {
        JsonObject celebrity = celebrity(str(resume, "celebrity_id"));
        JsonObject data = resume.deepCopy();
        JsonArray platforms = new JsonArray();
        for (JsonElement platform : celebrity.getAsJsonArray("platformList")) {
            JsonObject p = platform.getAsJsonObject();
            platforms.add(s.obj("logo_url", str(p, "logoUrl"), "account_name", str(p, "accountName"), "fens_num", str(p, "fensNum")));
        }
        data.add("platformList", platforms);
        int parts = 1;
        for (JsonElement filled : new JsonElement[]{data.get("orderTypeList"), data.get("projectList"), platforms}) {
            parts += filled.getAsJsonArray().size() > 0 ? 1 : 0;
        }
        parts += str(resume, "org_name").isEmpty() ? 0 : 1;
        data.addProperty("percentage", parts * 20 + "%");
        data.addProperty("name", str(celebrity, "nickname"));
        data.addProperty("head_img", str(celebrity, "headimgurl"));
        data.addProperty("sex", str(celebrity, "sex"));
        data.addProperty("age", BackendStub.number(age(s, celebrity), 0));
        data.addProperty("signature", str(celebrity, "signature"));
        data.add("is_private", celebrity.get("isPrivate"));
        return data;
    }

    private static Object saveOrderType(BackendStub s, Call call, Account account) {
        JsonObject resume = myResume(s, account, call.p("resume_id"));
        JsonObject[] found = part(s, account, "orderTypeList", call.p("id"));
        if (found != null) {
            resume = found[0];
        } else if (resume == null) {
            return s.fail(1, "请先创建资料");
        } else if (resume.getAsJsonArray("orderTypeList").size() >= 3) {
            return s.fail(1, "接单意向最多只能添加3个");
        }
        if (call.p("city").isEmpty() || "不限".equals(call.p("city"))) {
            return s.fail(1, "请选择城市");
        }
        double start;
        double end;
        try {
            start = Double.parseDouble(call.p("start_money"));
            end = Double.parseDouble(call.p("end_money"));
        } catch (NumberFormatException e) {
            return s.fail(1, "请选择价格");
        }
        if (start > end) {
            return s.fail(1, "最低薪酬金额不能大于最高薪酬金额");
        }
        JsonObject orderType = found != null ? found[1]
                : s.obj("id", nextId++, "resume_id", resume.get("id").getAsInt());
        for (String field : new String[]{"type", "industry", "city", "salary_type", "start_money", "end_money", "unit"}) {
            orderType.addProperty(field, call.p(field));
        }
        orderType.addProperty("typeName", occupationName(s, call.p("type")));
        orderType.addProperty("salary", call.p("start_money") + "-" + call.p("end_money")
                + (call.p("unit").isEmpty() ? "" : "/" + call.p("unit")));
        if (found == null) {
            resume.getAsJsonArray("orderTypeList").add(orderType);
        }
        return s.ok("保存成功");
    }

    private static Object saveProject(BackendStub s, Call call, Account account) {
        JsonObject resume = myResume(s, account, call.p("resume_id"));
        if (resume == null || call.p("type").isEmpty() || call.p("title").isEmpty() || call.p("content").isEmpty()) {
            return s.fail(1, resume == null ? "请先创建资料" : "请填写完整的项目经历");
        }
        JsonObject[] found = part(s, account, "projectList", call.p("id"));
        JsonObject project = found != null ? found[1] : s.obj("id", String.valueOf(nextId++));
        project.addProperty("type", call.p("type"));
        project.addProperty("typeName", occupationName(s, call.p("type")));
        project.addProperty("title", call.p("title"));
        project.addProperty("content", call.p("content"));
        project.addProperty("status", 0);
        if (found == null) {
            resume.getAsJsonArray("projectList").add(project);
        }
        return s.ok("保存成功");
    }

    /** {resume, entry} of an order intention or project of my resumes, else null. */
    private static JsonObject[] part(BackendStub s, Account account, String list, String id) {
        for (JsonObject resume : s.owned(s.resumes, account)) {
            for (JsonElement entry : resume.getAsJsonArray(list)) {
                if (!id.isEmpty() && str(entry.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{resume, entry.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static Object removePart(BackendStub s, Account account, String list, String id) {
        JsonObject[] found = part(s, account, list, id);
        if (found == null) {
            return s.fail(1, "该条目不存在");
        }
        for (Iterator<JsonElement> it = found[0].getAsJsonArray(list).iterator(); it.hasNext(); ) {
            if (it.next() == found[1]) {
                it.remove();
            }
        }
        return s.ok("删除成功");
    }

    private static String occupationName(BackendStub s, String id) {
        for (JsonElement occupation : s.data().getAsJsonArray("occupations")) {
            if (str(occupation.getAsJsonObject(), "id").equals(id)) {
                return str(occupation.getAsJsonObject(), "name");
            }
        }
        return "";
    }
}
