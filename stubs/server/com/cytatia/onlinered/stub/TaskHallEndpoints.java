package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in, the celebrity side of tasks: the task hall (app/recruitment/list) and its city
 * picker (app/city/list), a task as
 * its viewer sees it (view(), which app/recruitment/detial answers), applying with resumes (app/resume/send), collections and my applications. The fee of an
 * application beyond the quota is an order of MoneyEndpoints' registry; its payment notice sends the application.
 *
 * The hall is BackendStub.tasks, the tasks BusinessEndpoints approved (taskStatus 1 recruiting, 4
 * ended), in the row shape the hall answers (RedMainListBean and PostDetailBean keys); publish()
 * seeds one. Applications are BackendStub.applications, made by BusinessEndpoints.apply.
 */
public final class TaskHallEndpoints {

    /** Collected task ids per userId, in the order collected. */
    static final Map<String, Set<String>> collections = new HashMap<>();
    public static Set<String> collectionOf(String userId) {
        return collections.getOrDefault(userId, new LinkedHashSet<>());
    }

    private TaskHallEndpoints() {
    }

    static void install(BackendStub s) {
        s.onUser("app/recruitment/list", (call, account) -> s.page(hall(s, call, account), call));
        s.on("app/city/list", call -> s.withData(cities(s)));
        s.onUser("app/resume/send", (call, account) -> apply(s, account, call.p("id"), call.p("recruitmentIds"), false));
        s.onUser("app/recruitment/setCollection", (call, account) -> collect(s, call, account));
        s.onUser("app/recruitment/collectionList", (call, account) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : collectionOf(account.userId)) {
                JsonObject task = task(s, id);
                if (task != null) {
                    rows.add(0, view(s, task, account));
                }
            }
            return s.page(rows, call);
        });
        s.onUser("app/recruitment/sendList", (call, account) -> s.page(myApplications(s, call, account), call));
        s.onUser("app/resume/resumeSendDelete", (call, account) -> {
            for (JsonObject application : s.applications) {
                if (application.get("id").getAsString().equals(call.p("id")) && account.userId.equals(str(application, "userId"))) {
                    application.addProperty("deleted", true);
                    return s.ok("删除成功");
                }
            }
            return s.fail(1, "该投递不存在");
        });
    }

    static void reset() {
        collections.clear();
        ResumeEndpoints.reset();
    }

    /**
     * Stores a task as recruitmentSave would: the fields TaskPublishActivity sends (title,
     * req_content, type, province, city, district, work_area, salary_type, start_money, end_money,
     * req_sex, recruit_date, platformIds, req_fans_num, identityIds, reward_name, reward_explain)
     * plus the names the lists show (typeName, platformName, identityName when known), published
     * by the business userId under its company name, recruiting (taskStatus 1).
     */
    public static JsonObject publish(BackendStub s, String businessId, String companyName, Map<String, String> form) {
        JsonObject task = new JsonObject();
        for (Map.Entry<String, String> field : form.entrySet()) {
            task.addProperty(field.getKey(), field.getValue());
        }
        long now = System.currentTimeMillis();
        task.addProperty("user_id", businessId);
        task.addProperty("name", companyName);
        task.addProperty("taskStatus", 1);
        task.addProperty("update_time", now);
        if (str(task, "recruit_date").isEmpty()) {
            task.addProperty("recruit_date", now);
        }
        String start = str(task, "start_money");
        String end = str(task, "end_money");
        task.addProperty("salary", start.equals(end) ? start + "元" : start + "-" + end + "元");
        synchronized (s) {
            task.addProperty("id", BusinessEndpoints.nextId++);
            s.tasks.add(task);
        }
        return task;
    }

    // ---- tasks

    static JsonObject task(BackendStub s, String id) {
        for (JsonObject task : s.tasks) {
            if (str(task, "id").equals(id)) {
                return task;
            }
        }
        return null;
    }

    /** The city picker's rows (ChooseCityEntity.Data): every city of data.json, with its id, initial (sorts) and hot mark (status "Y"). */
    private static List<JsonObject> cities(BackendStub s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement province : s.data().getAsJsonArray("cities")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("mallCityList")) {
                JsonObject c = city.getAsJsonObject();
                rows.add(s.obj("id", c.get("id"), "name", c.get("cityName"), "sorts", c.get("sorts"), "status", c.get("status")));
            }
        }
        return rows;
    }

    /** Recruiting tasks, newest first, by city name and keyword. */
    private static List<JsonObject> hall(BackendStub s, Call call, Account account) {
        String city = call.p("cityName");
        String keyWords = call.p("keyWords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : s.tasks) {
            int taskStatus = task.has("taskStatus") ? task.get("taskStatus").getAsInt() : 1;
            boolean inCity = city.isEmpty() || city.equals(str(task, "city")) || str(task, "work_area").contains(city);
            boolean matches = keyWords.isEmpty() || str(task, "title").contains(keyWords)
                    || str(task, "req_content").contains(keyWords) || str(task, "name").contains(keyWords);
            if (taskStatus == BusinessEndpoints.RECRUITING && inCity && matches) {
                rows.add(0, view(s, task, account));
            }
        }
        return rows;
    }

    /**
     * The task as the account sees it (app/recruitment/detial, the lists): its own application's
     * status (-1 none, 1 invited, else 0 applied), and collection mark.
     */
    static JsonObject view(BackendStub s, JsonObject task, Account account) {
        JsonObject row = task.deepCopy();
        for (String key : new String[]{"identityName", "platformName", "typeName", "req_content", "company_profile"}) {
            if (!row.has(key)) {
                row.addProperty(key, "");
            }
        }
        if (!row.has("req_sex") || str(row, "req_sex").isEmpty()) {
            row.addProperty("req_sex", 0);
        }
        if (!row.has("picList")) {
            row.add("picList", new JsonArray());
        }
        JsonObject application = lastApplication(s, str(task, "id"), account.userId);
        row.addProperty("status", application == null ? -1 : application.get("status").getAsInt() == 1 ? 1 : 0);
        row.addProperty("application_id", application == null ? 0 : application.get("id").getAsInt());
        row.addProperty("isCollection", collectionOf(account.userId).contains(str(task, "id")));
        return row;
    }

    private static JsonObject lastApplication(BackendStub s, String taskId, String userId) {
        JsonObject last = null;
        for (JsonObject application : s.applications) {
            if (taskId.equals(str(application, "recruitment_id")) && userId.equals(str(application, "userId"))) {
                last = application;
            }
        }
        return last;
    }

    /** True when the resume has been sent to one of the tasks (ids comma-separated). */
    static boolean sent(BackendStub s, String resumeId, String taskIds) {
        List<String> ids = Arrays.asList(taskIds.split(","));
        for (JsonObject application : s.applications) {
            if (resumeId.equals(str(application, "resume_id")) && ids.contains(str(application, "recruitment_id"))) {
                return true;
            }
        }
        return false;
    }

    // ---- applying

    /**
     * ids: resume ids, recruitmentIds: task ids (each comma-separated), as app/resume/send sends
     * them. Past the free applications of data.json "applyQuota" (members have no limit), the
     * application waits for a paid order: retCode 90009 with the order, whose payment notice
     * (MoneyEndpoints.paid, test code only) sends it (paid).
     */
    static Object apply(BackendStub s, Account account, String ids, String recruitmentIds, boolean paid) {
        List<JsonObject> resumes = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject resume = ResumeEndpoints.resume(s, id.trim());
            if (resume == null || !account.userId.equals(str(resume, "userId"))) {
                return s.fail(1, "请选择简历资料");
            }
            resumes.add(resume);
        }
        List<JsonObject> tasks = new ArrayList<>();
        for (String id : recruitmentIds.split(",")) {
            JsonObject task = task(s, id.trim());
            if (task == null) {
                return s.fail(1, "该任务不存在");
            }
            tasks.add(task);
        }
        List<JsonObject[]> pairs = new ArrayList<>();
        for (JsonObject task : tasks) {
            for (JsonObject resume : resumes) {
                if (!sent(s, str(resume, "id"), str(task, "id"))) {
                    pairs.add(new JsonObject[]{task, resume});
                }
            }
        }
        if (pairs.isEmpty()) {
            return s.fail(1, "已投递过该任务");
        }
        JsonObject quota = s.data().getAsJsonObject("applyQuota");
        int used = 0;
        for (JsonObject application : s.applications) {
            used += account.userId.equals(str(application, "userId")) ? 1 : 0;
        }
        if (!paid && used + pairs.size() > quota.get("free").getAsInt()) {
            JsonObject order = MoneyEndpoints.order(account, "5", quota.get("fee").getAsBigDecimal().multiply(new BigDecimal(pairs.size())),
                    "id", ids, "recruitmentIds", recruitmentIds);
            order.addProperty("title", "任务报名");
            JsonObject answer = s.fail(90009, "投递次数已用尽，需支付");
            answer.add("data", order);
            return answer;
        }
        for (JsonObject[] pair : pairs) {
            BusinessEndpoints.apply(ResumeEndpoints.backup(s, pair[1]), str(pair[0], "id"));
        }
        return s.ok("投递成功");
    }

    // ---- collections and my applications

    private static Object collect(BackendStub s, Call call, Account account) {
        if (task(s, call.p("id")) == null) {
            return s.fail(1, "该任务不存在");
        }
        Set<String> mine = collections.computeIfAbsent(account.userId, k -> new LinkedHashSet<>());
        boolean collected = mine.add(call.p("id")) || !mine.remove(call.p("id"));
        JsonObject answer = s.ok(collected ? "收藏成功" : "取消收藏");
        answer.addProperty("isCollection", collected);
        return answer;
    }

    /** status 0: applied, 1 or 3: invited, none: all; celebrity_id: one celebrity of an MCN. */
    private static List<JsonObject> myApplications(BackendStub s, Call call, Account account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject application : s.applications) {
            int status = application.get("status").getAsInt();
            boolean wanted = !call.has("status") || ("0".equals(call.p("status")) ? status != 1 : status == 1);
            JsonObject task = task(s, str(application, "recruitment_id"));
            if (task != null && wanted && account.userId.equals(str(application, "userId"))
                    && !application.get("deleted").getAsBoolean()
                    && (call.p("celebrity_id").isEmpty() || call.p("celebrity_id").equals(str(application, "celebrity_id")))) {
                JsonObject row = view(s, task, account);
                row.addProperty("status", status);
                row.addProperty("application_id", application.get("id").getAsInt());
                rows.add(0, row);
            }
        }
        return rows;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
