package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.google.gson.JsonObject;

/** Endpoints the start jobs (J1-J6) need beyond login: the VIP line of the celebrity's 我的 tab. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(BackendStub s) {
        s.onUser("app/user/vip/findCVipInfo", (call, account) -> s.withData(membership(s, account)));
    }

    /**
     * The account's membership (FindVipInfoBean.Data): the plan of its side (data.json
     * money.vipPlans), vip 1 for a member, its end date and the contact views left. Nothing here is
     * paid, so only test code makes a member (MoneyEndpoints.paid).
     */
    static JsonObject membership(BackendStub s, Account account) {
        JsonObject data = s.data().getAsJsonObject("money").getAsJsonObject("vipPlans").getAsJsonObject(account.userType()).deepCopy();
        data.addProperty("vip", account.vip);
        data.addProperty("num", account.vip == 1 ? account.lookCount : 0);
        data.addProperty("vipEndTime", account.vipEndTime);
        data.addProperty("nickname", account.name);
        data.addProperty("mobile", account.mobile);
        data.add("headimgurl", s.profile(account).get("headimgurl"));
        return data;
    }
}
