package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows, fans, messages and feedback of the backend stand-in (jobs J31 to J34).
 *
 * A follow is a row of BackendStub.follows ("userId" follows "targetId"); createFollow (celebrityId
 * or userId) and createFollows (authorId) toggle it, and the followed account gets a system notice. Messages are
 * kept per receiver by kind: 100 system notices, 101 gifts and orders, 102 applications and
 * invitations; endpoints of other areas record theirs with message(...). Back-office messages
 * (小鹿仙) come from data.json "backPush", read or unread per account. The state is that of the one
 * stand-in of this class loader (BackendStub.shared()); BackendStub.reset() clears it.
 */
public final class SocialEndpoints {

    private static final List<JsonObject> messages = new ArrayList<>();        // each with "toId"
    private static final Set<String> backPushRead = new HashSet<>();           // "userId/messageId"
    private static final List<String[]> feedback = new ArrayList<>();          // {userId, text}
    private static long nextMessageId = 1;
    private static BackendStub stub;

    private final BackendStub s;

    private SocialEndpoints(BackendStub s) {
        this.s = s;
    }

    static void install(BackendStub s) {
        SocialEndpoints e = new SocialEndpoints(s);
        stub = s;
        s.onUser("app/follow/createFollow", (call, me) -> e.toggle(me, call.has("celebrityId") ? call.p("celebrityId") : call.p("userId")));
        s.onUser("app/follow/createFollows", (call, me) -> e.toggle(me, call.p("authorId")));
        s.onUser("app/follow/followList", (call, me) -> e.rows(call, me, true));
        s.onUser("app/follow/followLists", (call, me) -> e.rows(call, me, true));
        s.onUser("app/follow/fansList", (call, me) -> e.rows(call, me, false));
        s.onUser("app/follow/fansListNew", (call, me) -> e.rows(call, me, false));
        s.onUser("app/notify/getRetrieveNew", (call, me) -> s.page(mine(me, call.p("kind")), call));
        s.onUser("app/notify/getUnreadNumsNew", (call, me) -> s.withData(s.obj("system", unread(me, "100"),
                "gift", unread(me, "101"), "acquiring", unread(me, "102"), "gm", e.backPush(me, true).size())));
        s.onUser("app/notify/setAllRead", (call, me) -> e.read(me, call));
        s.onUser("app/notify/deleteByNotifyId", (call, me) -> e.delete(me, call.p("id")));
        s.onUser("app/notify/getBackPushRetrieve", (call, me) -> s.page(e.backPush(me, false), call));
        s.onUser("app/notify/setBackPushRead", (call, me) -> e.readBackPush(me, call.p("id")));
        s.onUser("app/suggest/createSuggest", (call, me) -> e.suggest(me, call.p("suggest")));
    }

    static synchronized void reset() {
        messages.clear();
        backPushRead.clear();
        feedback.clear();
    }

    // ---- for tests and other endpoints

    public static boolean follows(String follower, String followed) {
        synchronized (stub) {
            for (JsonObject follow : stub.follows) {
                if (follow.get("userId").getAsString().equals(follower) && follow.get("targetId").getAsString().equals(followed)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Records that the follower (named so) follows the account, with a notice to the account. */
    public static void follow(String follower, String followed, String followerName) {
        synchronized (stub) {
            stub.follows.add(stub.obj("userId", follower, "targetId", followed));
        }
        message(followed, "100", "203", "新增粉丝", followerName + "关注了你", follower, follower);
    }

    /**
     * Records a message for the user (kind 100, 101 or 102; activityType names the screen a tap
     * opens, subjectId its object) and returns it, unread, so the caller may add fields such as
     * orderContent.
     */
    public static synchronized JsonObject message(String toId, String kind, String activityType, String title,
                                                  String content, String subjectId, String fromId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("toId", toId);
        m.addProperty("kind", kind);
        m.addProperty("activityType", activityType);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("subjectId", subjectId);
        m.addProperty("fromId", fromId);
        m.addProperty("state", "0");
        m.addProperty("haveHandled", "0");
        m.addProperty("timeline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        messages.add(m);
        return m;
    }

    /** The user's messages of the kind, newest first (all kinds for null). */
    public static synchronized List<JsonObject> messages(String userId, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("toId").getAsString().equals(userId) && (kind == null || m.get("kind").getAsString().equals(kind))) {
                rows.add(0, m);
            }
        }
        return rows;
    }

    /** The feedback texts the user sent. */
    public static synchronized List<String> feedback(String userId) {
        List<String> texts = new ArrayList<>();
        for (String[] sent : feedback) {
            if (sent[0].equals(userId)) {
                texts.add(sent[1]);
            }
        }
        return texts;
    }

    static int fans(Account account) {
        return count("targetId", account.userId);
    }

    static int following(Account account) {
        return count("userId", account.userId);
    }

    // ---- follows

    private Object toggle(Account me, String userId) {
        Account other = s.accountById(userId);
        if (other == null) {
            return s.fail(1, "用户不存在");
        }
        if (other == me) {
            return s.fail(1, "不能关注自己");
        }
        boolean following = !follows(me.userId, other.userId);
        if (following) {
            follow(me.userId, other.userId, name(me));
        } else {
            s.follows.removeIf(f -> f.get("userId").getAsString().equals(me.userId) && f.get("targetId").getAsString().equals(other.userId));
        }
        // data: "0" followed, "1" not (as the fans lists' followStatus); follow: 1 followed, 0 not.
        JsonObject answer = s.ok(following ? "关注成功" : "已取消关注");
        answer.addProperty("data", following ? "0" : "1");
        answer.addProperty("follow", following ? 1 : 0);
        return answer;
    }

    /** Whom I follow (mine true) or who follows me, newest first, by keyWord in the name. */
    private Object rows(Call call, Account me, boolean mine) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : s.follows) {
            Account other = s.accountById(follow.get(mine ? "targetId" : "userId").getAsString());
            if (follow.get(mine ? "userId" : "targetId").getAsString().equals(me.userId) && other != null
                    && name(other).contains(call.p("keyWord"))) {
                rows.add(0, row(other, me));
            }
        }
        return s.page(rows, call);
    }

    /**
     * One row of the follow and fans lists (FollowListBean and FallowListEntity read it): the
     * account, followStatus 0 when I follow it and 1 when not, and for a business its task count and
     * latest task ("recruitment", which the list reads unconditionally: empty without tasks).
     */
    private JsonObject row(Account other, Account me) {
        JsonObject profile = s.profile(other);
        JsonObject recruitment = new JsonObject();
        int tasks = 0;
        for (JsonObject task : s.tasks) {
            JsonElement owner = task.has("user_id") ? task.get("user_id") : task.get("userId");
            if (owner != null && owner.getAsString().equals(other.userId)) {
                tasks++;
                for (String key : new String[]{"id", "title", "typeName", "salary", "unit", "work_area", "req_sex",
                        "req_fans_num", "recruit_date", "identityName", "status", "type"}) {
                    if (task.has(key)) {
                        recruitment.add(key, task.get(key));
                    }
                }
            }
        }
        return s.obj("id", Long.parseLong(other.userId), "user_id", other.userId, "nickname", name(other),
                "name", name(other), "headimgurl", profile.get("headimgurl"),
                "sex", BackendStub.number(profile.get("sex").getAsString(), 0), "signature", profile.get("signature"),
                "companyProfile", profile.get("companyProfile"), "followStatus", follows(me.userId, other.userId) ? 0 : 1,
                "status", 0, "perType", Integer.parseInt(other.perType()), "recruitmentNum", tasks, "recruitment", recruitment);
    }

    private String name(Account account) {
        return s.profile(account).get("name").getAsString();
    }

    private static int count(String side, String userId) {
        synchronized (stub) {
            int n = 0;
            for (JsonObject follow : stub.follows) {
                n += follow.get(side).getAsString().equals(userId) ? 1 : 0;
            }
            return n;
        }
    }

    // ---- messages

    private static List<JsonObject> mine(Account me, String kind) {
        return messages(me.userId, kind);
    }

    private static int unread(Account me, String kind) {
        int n = 0;
        for (JsonObject m : mine(me, kind)) {
            n += "0".equals(m.get("state").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** setAllRead: one message by id, else all of the kind. */
    private Object read(Account me, Call call) {
        for (JsonObject m : mine(me, call.p("kind"))) {
            if (call.p("id").isEmpty() || call.p("id").equals(m.get("id").getAsString())) {
                m.addProperty("state", "1");
            }
        }
        return s.ok("操作成功");
    }

    private Object delete(Account me, String id) {
        for (JsonObject m : mine(me, null)) {
            if (m.get("id").getAsString().equals(id)) {
                messages.remove(m);
                return s.ok("删除成功");
            }
        }
        return s.fail(1, "消息不存在");
    }

    /** The back-office messages with this account's read state (only the unread ones if asked). */
    private List<JsonObject> backPush(Account me, boolean unreadOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : s.data().getAsJsonArray("backPush")) {
            JsonObject m = element.getAsJsonObject().deepCopy();
            boolean read = backPushRead.contains(me.userId + "/" + m.get("id").getAsString());
            m.addProperty("state", read ? "1" : "0");
            if (!unreadOnly || !read) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** setBackPushRead: one message by id, else all. */
    private Object readBackPush(Account me, String id) {
        for (JsonObject m : backPush(me, false)) {
            if (id.isEmpty() || id.equals(m.get("id").getAsString())) {
                backPushRead.add(me.userId + "/" + m.get("id").getAsString());
            }
        }
        return s.ok("操作成功");
    }

    // ---- feedback

    private Object suggest(Account me, String text) {
        if (text.isEmpty()) {
            return s.fail(1, "请输入反馈内容");
        }
        if (text.length() > 240) {
            return s.fail(1, "反馈内容不能超过240字");
        }
        feedback.add(new String[]{me.userId, text});
        return s.ok("提交成功");
    }
}
