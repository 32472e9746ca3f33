package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * Endpoints of the profiles (view, close the verification notice, edit) and of identity
 * verification (business and MCN records, the celebrity's real name, photo and video), with the
 * data they keep. A personal record is checked at once: an ID number may verify one account only.
 * The other verifications wait for the platform's review; tests play the reviewer with review().
 */
public final class ProfileEndpoints {

    /** Profile fields an account saves itself (updateUserInfo, updateEnterpriseUserInfo) besides its nickname. */
    private static final String[] FIELDS = {"name", "headimgurl", "sex", "birthday", "height", "weight",
            "city", "occupation", "signature", "income", "threeCircles", "soundContent", "speechDuration"};
    private static final Map<BackendStub, ProfileEndpoints> OF = new WeakHashMap<>();

    private final BackendStub s;
    private final Map<String, JsonArray> photos = new HashMap<>();
    /** viewer userId -> the users whose verification notice the viewer closed. */
    private final Map<String, Set<String>> closedNotices = new HashMap<>();
    /** userId -> the other users who opened the profile (its visitors, viewsNum). */
    private final Map<String, Set<String>> visitors = new HashMap<>();
    /** Business and MCN verification records (VerifyDetailListBean.Data), each with its owner. */
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, String> qrCodes = new HashMap<>();
    /** Reports of a photo: {userId of the reporter, owner, photo id, content}. */
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextId = 1;

    private ProfileEndpoints(BackendStub s) {
        this.s = s;
    }

    static void install(BackendStub s) {
        ProfileEndpoints p = new ProfileEndpoints(s);
        OF.put(s, p);
        s.onUser("app/userinfo/updateUserInfo", p::updateUser);
        s.onUser("app/userinfo/getCUserInfo", (call, a) -> s.withData(p.view(a, a)));
        s.onUser("app/userinfo/getUserInfo", (call, a) -> p.viewOther(a, call.p("celebrityId")));
        s.onUser("app/userinfo/getEUserInfo", (call, a) -> p.viewOther(a, call.p("userId")));
        s.onUser("app/userinfo/delImageVideo", (call, a) -> p.photos.getOrDefault(a.userId, new JsonArray()).remove(photo(s, a.userId, call.p("id")))
                ? s.ok("删除成功") : s.fail(1, "该照片不存在"));
        s.onUser("app/black/reportUser", p::reportPhoto);
        s.onUser("app/verify/closeVerifyNotify", (call, a) -> {
            p.closedNotices.computeIfAbsent(a.userId, k -> new LinkedHashSet<>()).add(call.p("authorId"));
            return s.ok("已关闭");
        });
        s.onUser("app/userinfo/authDetials", (call, a) -> s.withData(p.recordsOf(a)));
        s.onUser("app/userinfo/auth", p::submitRecord);
        s.onUser("app/userinfo/cancelReview", p::cancelRecord);
        s.onUser("app/verify/verifyIdCard", (call, a) -> call.p("realName").isEmpty() || call.p("idCard").isEmpty()
                ? s.fail(1, "请填写姓名和身份证号码") : p.pending(a, "is_idCard", "realName", call.p("realName")));
        s.onUser("app/verify/verifyPhoto", (call, a) -> call.p("photo").isEmpty()
                ? s.fail(1, "请上传认证照片") : p.pending(a, "is_photo", "photoUrl", call.p("photo")));
        s.onUser("app/verify/getSign", (call, a) -> s.withData(UUID.randomUUID().toString()));
        s.onUser("app/verify/saveVideoVerify", (call, a) -> {
            if (call.p("fileId").isEmpty()) {
                return s.fail(1, "请上传认证视频");
            }
            a.info.put("videoPhoto", call.p("videoPhoto"));
            return p.pending(a, "is_verify", "fileId", call.p("fileId"));
        });
    }

    static void reset(BackendStub s) {
        ProfileEndpoints p = OF.get(s);
        p.photos.clear();
        p.closedNotices.clear();
        p.visitors.clear();
        p.records.clear();
        p.qrCodes.clear();
        p.reports.clear();
    }

    /**
     * Keeps the profile fields of the request in the account's one record (the nickname is its
     * name, the rest its info); "images" adds photos, "backgroundImage" sets the background.
     */
    static void save(BackendStub s, Account account, Call call) {
        ProfileEndpoints p = OF.get(s);
        if (call.has("nickname")) {
            account.name = call.p("nickname");
        }
        for (String field : FIELDS) {
            if (call.has(field)) {
                account.info.put(field, call.p(field));
            }
        }
        if (call.has("backgroundImage")) {
            account.info.put("personageBackground", call.p("backgroundImage"));
        }
        for (String url : call.p("images").split(",")) {
            if (!url.isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", String.valueOf(p.nextId++));
                photo.addProperty("url", url);
                photo.addProperty("visible", "1");
                p.photos.computeIfAbsent(account.userId, k -> new JsonArray()).add(photo);
            }
        }
    }

    /** A report of a photo (id) by its reason (content), kept with the photo's owner. */
    private Object reportPhoto(Call call, Account reporter) {
        for (String owner : photos.keySet()) {
            if (photo(s, owner, call.p("id")) != null) {
                reports.add(s.obj("userId", reporter.userId, "owner", owner, "id", call.p("id"), "content", call.p("content")));
                return s.ok("举报成功");
            }
        }
        return s.fail(1, "该照片不存在");
    }

    /** The user's photo of the id ({id, url, visible}), or null. */
    static JsonObject photo(BackendStub s, String userId, String id) {
        for (JsonElement photo : OF.get(s).photos.getOrDefault(userId, new JsonArray())) {
            if (photo.getAsJsonObject().get("id").getAsString().equals(id)) {
                return photo.getAsJsonObject();
            }
        }
        return null;
    }

    /** The age in years of a yyyy-MM-dd birthday, "" for none. */
    static String age(String birthday) {
        return birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                ? String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears()) : "";
    }

    /** Adds what the account saved and its verifications to its profile. */
    static void overlay(BackendStub s, Account account, JsonObject profile) {
        ProfileEndpoints p = OF.get(s);
        Map<String, String> fields = account.info;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            profile.addProperty(field.getKey(), field.getValue());
        }
        String age = age(fields.get("birthday"));
        if (!age.isEmpty()) {
            profile.addProperty("age", age);
        }
        profile.add("imgesCelebrityList", p.photos.containsKey(account.userId) ? p.photos.get(account.userId) : new JsonArray());
        profile.addProperty("viewsNum", p.visitors.getOrDefault(account.userId, new HashSet<>()).size());
        JsonObject company = p.latestRecord(account, 2);
        int review = company == null ? -1 : company.get("supplierAuditStatus").getAsInt();
        profile.addProperty("status", review == 1 ? 3 : review == 0 ? 4 : 0);
        profile.addProperty("qualificationStatus", review == 1 || review == 0 ? String.valueOf(review) : "");
        profile.addProperty("qrCode", p.qrCode(account));
        profile.addProperty("qrCodeMcn", p.qrCode(account));
    }

    /**
     * The platform's review: every verification of the account waiting for it passes or is
     * rejected with the remark.
     */
    public static void review(BackendStub s, String phone, boolean pass, String remark) {
        ProfileEndpoints p = OF.get(s);
        synchronized (s) {
            Account account = s.account(phone);
            for (JsonObject record : p.recordsOf(account)) {
                if (record.get("supplierAuditStatus").getAsInt() == 0) {
                    record.addProperty("supplierAuditStatus", pass ? 1 : 2);
                    record.addProperty("authenticationStatus", pass ? 1 : 2);
                    record.addProperty("remark", pass ? "" : remark);
                }
            }
            p.openGates(account);
            Map<String, String> fields = account.info;
            for (String state : new String[]{"is_idCard", "is_photo", "is_verify"}) {
                if ("2".equals(fields.get(state))) {
                    fields.put(state, pass ? "1" : "0");
                }
            }
        }
    }

    // ---- profiles

    /** The profile fields, or (platformId) a self-media account of the celebrity's resume. */
    private Object updateUser(Call call, Account account) {
        if (call.has("platformId")) {
            return ResumeEndpoints.savePlatform(s, call, account);
        }
        if (call.has("nickname") && call.p("nickname").isEmpty()) {
            return s.fail(1, "请输入昵称");
        }
        save(s, account, call);
        return s.ok("修改成功");
    }

    /**
     * The target's profile as the viewer sees it: whether the viewer follows, the notice closed,
     * the flowers received, whether it keeps wishes, and a celebrity's phone only to itself or to
     * a viewer who unlocked the contact.
     */
    private JsonObject view(Account viewer, Account target) {
        if (viewer != target) {
            visitors.computeIfAbsent(target.userId, k -> new HashSet<>()).add(viewer.userId);
        }
        JsonObject profile = s.profile(target);
        boolean follows = SocialEndpoints.follows(viewer.userId, target.userId);
        profile.addProperty("isFollow", follows ? 1 : 0);
        profile.addProperty("followStatus", follows ? 0 : 1);
        boolean look = viewer == target || "2".equals(target.userType()) || BusinessEndpoints.unlocked(viewer, target.userId);
        profile.addProperty("isLook", look ? "1" : "0");
        profile.addProperty("mobile", look ? target.mobile : "");
        profile.addProperty("phone", look ? target.mobile : "");
        profile.addProperty("flower", MoneyEndpoints.purse(target).flowers);
        boolean wishing = false;
        for (JsonObject wish : ShopEndpoints.wishes) {
            wishing |= wish.get("userId").getAsString().equals(target.userId);
        }
        profile.addProperty("existWishes", wishing);
        Set<String> closed = closedNotices.get(viewer.userId);
        profile.addProperty("verifyNotify", closed != null && closed.contains(target.userId) ? 1 : 0);
        return profile;
    }

    private Object viewOther(Account viewer, String userId) {
        Account target = s.accountById(userId);
        return target == null ? s.fail(1, "该用户不存在") : s.withData(view(viewer, target));
    }

    /** A QR picture of the profile link (type 203, id), made once per account. */
    private String qrCode(Account account) {
        if (!qrCodes.containsKey(account.userId)) {
            String link = s.pageUrl() + "/pages/company/mine/center/center?type=203&id=" + account.userId;
            try (ByteArrayOutputStream png = new ByteArrayOutputStream()) {
                BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
                BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_BYTE_BINARY);
                for (int x = 0; x < 200; x++) {
                    for (int y = 0; y < 200; y++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                    }
                }
                ImageIO.write(image, "png", png);
                qrCodes.put(account.userId, s.store("image/png", png.toByteArray()));
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return qrCodes.get(account.userId);
    }

    // ---- verification

    private List<JsonObject> recordsOf(Account account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("sourceId").getAsString().equals(account.userId)) {
                mine.add(record);
            }
        }
        return mine;
    }

    private JsonObject latestRecord(Account account, int subType) {
        JsonObject latest = null;
        for (JsonObject record : recordsOf(account)) {
            if (record.get("subType").getAsInt() == subType) {
                latest = record;
            }
        }
        return latest;
    }

    /** A personal (subType 1) or company (2) verification; with "id", the rejected record sent again. */
    private Object submitRecord(Call call, Account account) {
        String[] needed = "1".equals(call.p("subType")) ? new String[]{"contactName", "idCard"}
                : "2".equals(call.p("subType")) ? new String[]{"companyName", "serialNumber", "commercialImg", "legalName",
                "corporateIdentityCard", "originalImg", "identifiyFrontImg", "identifiyBackImg"} : null;
        if (needed == null) {
            return s.fail(1, "请选择认证类型");
        }
        for (String field : needed) {
            if (call.p(field).isEmpty()) {
                return s.fail(1, "请完善认证信息");
            }
        }
        for (JsonObject other : records) {
            if (!other.get("sourceId").getAsString().equals(account.userId) && !call.p("idCard").isEmpty()
                    && other.has("idCard") && other.get("idCard").getAsString().equalsIgnoreCase(call.p("idCard"))) {
                return s.fail(1, "该身份证号码已被其他账号认证");
            }
        }
        JsonObject record = null;
        for (JsonObject mine : recordsOf(account)) {
            if (mine.get("supplierAuditStatus").getAsInt() == 0) {
                return s.fail(1, "认证审核中，请勿重复提交");
            }
            if (mine.get("id").getAsString().equals(call.p("id"))) {
                record = mine;
            }
        }
        if (record == null) {
            record = s.obj("id", nextId++, "sourceId", account.userId);
            records.add(record);
        }
        for (String field : new String[]{"subType", "contactName", "idCard", "typeCertificate", "companyName", "serialNumber",
                "typesPersonalDocuments", "commercialImg", "legalName", "corporateIdentityCard", "originalImg",
                "identifiyFrontImg", "identifiyBackImg", "extUrl", "extTwoUrl"}) {
            if (call.has(field)) {
                record.addProperty(field, call.p(field));
            }
        }
        int state = "1".equals(call.p("subType")) ? 1 : 0;
        record.addProperty("supplierAuditStatus", state);
        record.addProperty("authenticationStatus", state);
        record.addProperty("remark", "");
        openGates(account);
        return s.ok(state == 1 ? "认证成功" : "提交成功，等待审核");
    }

    /** Withdraws the account's verification that has not passed. */
    private Object cancelRecord(Call call, Account account) {
        for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
            JsonObject record = it.next();
            if (record.get("sourceId").getAsString().equals(account.userId) && record.get("supplierAuditStatus").getAsInt() != 1) {
                it.remove();
                openGates(account);
                return s.ok("已取消认证");
            }
        }
        return s.fail(1, "没有可取消的认证");
    }

    /**
     * A passed record opens the account's gates, publishing (verified) and the MCN roster
     * (authenticationStatus); without one they are closed.
     */
    private void openGates(Account account) {
        boolean passed = false;
        for (JsonObject record : recordsOf(account)) {
            passed |= record.get("supplierAuditStatus").getAsInt() == 1;
        }
        account.verified = passed;
        account.authenticationStatus = passed ? 1 : 0;
    }

    /** A celebrity verification sent for review: the state "2" (审核中) and what was sent. */
    private Object pending(Account account, String state, String key, String value) {
        Map<String, String> fields = account.info;
        if ("1".equals(fields.get(state))) {
            return s.fail(1, "已通过认证");
        }
        fields.put(state, "2");
        fields.put(key, value);
        return s.ok("提交成功，等待审核");
    }
}
