package com.cytatia.onlinered.stub;

import com.google.gson.JsonObject;

/** Endpoints the start jobs (J1-J6) need beyond login: the VIP line of the celebrity's 我的 tab. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(BackendStub s) {
        // Nothing is paid here, so no account is a member: vip 0 (FindVipInfoBean.Data, 1 = member).
        s.onUser("app/user/vip/findCVipInfo", (call, account) -> {
            JsonObject data = new JsonObject();
            data.addProperty("vip", 0);
            data.addProperty("mobile", account.mobile);
            data.addProperty("nickname", account.name);
            JsonObject answer = new JsonObject();
            answer.addProperty("retCode", 0);
            answer.addProperty("message", "成功");
            answer.add("data", data);
            return answer;
        });
    }
}
