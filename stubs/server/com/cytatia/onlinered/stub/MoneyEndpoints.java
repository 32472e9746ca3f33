package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Backend stand-in endpoints of the money jobs: VIP plans and orders, coins and their orders, the
 * pay gateway, flowers and popularity, the wallet and withdrawals, and the bank card.
 *
 * The gateway answers as an unpaid one would: it hands out the parameters for the payment SDKs and
 * every order stays unpaid, so no endpoint grants VIP, coins or a paid fee. Membership comes only
 * from a paid VIP order, coins only from a paid recharge and wallet money from popularity, so tests
 * pay the orders that the app made with paid() and seed money with purse() (test code only).
 * Reference data: the "money" key of data.json.
 */
public final class MoneyEndpoints {

    /** The money of one account. */
    public static final class Purse {
        public int coins;
        /** Flowers received, and the popularity they brought that is not exchanged yet. */
        public int flowers;
        public int popular;
        /** Wallet money that can be withdrawn, and all money earned. */
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal income = BigDecimal.ZERO;
        /** Paid recharges (RecordListEntity rows); exchanges of flowers for coins (none can occur). */
        final List<JsonObject> recharges = new ArrayList<>();
        final List<JsonObject> exchanges = new ArrayList<>();
        /** Exchanges of popularity into wallet money (popularity record rows), newest first. */
        final List<JsonObject> popularExchanges = new ArrayList<>();
        /** Withdrawals (WithDrawListEntity rows), newest first. */
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** The bound card (bindUnionPay fields), null when none. */
        public Map<String, String> card;
        /** A binding waiting for its SMS code or small amount, and the tries it has left. */
        Map<String, String> binding;
        int tries;
        /** The free first authentication, or the last paid fee, was used by a bound card: a new binding owes the fee. */
        boolean authenticated;
        /** A withdrawal waiting for its SMS code: orderNo, messageOrderNo, amount, code. */
        String[] withdrawal;
    }

    private static final int TRIES = 5;
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final Map<String, Purse> PURSES = new HashMap<>();
    /** Flowers given: giver, receiver, num, createTime. */
    private static final List<JsonObject> GIFTS = new ArrayList<>();
    private static BackendStub server;
    private static JsonObject money;
    private static int nextNo = 1;

    private MoneyEndpoints() {
    }

    static void install(BackendStub s) {
        server = s;
        money = s.data().getAsJsonObject("money");
        s.onUser("app/user/vip/getVipInfosList", (c, a) -> data(money.getAsJsonObject("vipRights").get(a.userType())));
        s.onUser("app/user/vip/createVip", MoneyEndpoints::vipOrder);
        s.onUser("app/ShowcoinOrder/index/getShowcoin", (c, a) -> with("showcoin", purse(a).coins));
        s.onUser("app/ShowcoinOrder/index/create", MoneyEndpoints::coinOrder);
        s.onUser("app/ShowcoinOrder/index/rechargeRecord", (c, a) -> page(purse(a).recharges, c));
        s.onUser("app/ShowcoinOrder/index/exchangeRecord", (c, a) -> page(purse(a).exchanges, c));
        s.onUser("app/ImageOrder/createPayOrder", MoneyEndpoints::payOrder);
        s.onUser("app/pay/gateway/create", MoneyEndpoints::gateway);
        s.onUser("app/flowers/giveFlowerToUser", MoneyEndpoints::giveFlowers);
        s.onUser("app/flowers/getMyReceiveFlowersRecord", (c, a) -> page(flowerRows(a, "receiver", "giver"), c));
        s.onUser("app/flowers/getMyGiveFlowersRecord", (c, a) -> page(flowerRows(a, "giver", "receiver"), c));
        s.onUser("app/flowers/queryMyPopularValue", MoneyEndpoints::popularity);
        s.onUser("app/flowers/getPopularValueRecord", (c, a) -> page(popularRecords(a), c));
        s.onUser("app/withdraw/isConvertible", (c, a) -> status(money.get("exchangeOpen").getAsBoolean() ? "1" : "0", ""));
        s.onUser("app/withdraw/whetherOopenAccount", (c, a) -> purse(a).card != null ? status("1", "")
                : status("0", server.pageUrl() + "/fundAccount"));
        s.onUser("app/withdraw/saveWithdraw", MoneyEndpoints::exchange);
        s.onUser("app/withdraw/isLook", MoneyEndpoints::wallet);
        s.onUser("app/withdraw/getWithdrawData", (c, a) -> data(obj("canUseAmount", purse(a).balance.toPlainString())));
        s.onUser("app/withdraw/sendMessages", MoneyEndpoints::withdrawCode);
        s.onUser("app/withdraw/withdrawCash", MoneyEndpoints::withdraw);
        s.onUser("app/withdraw/withdrawList", MoneyEndpoints::withdrawals);
        s.onUser("app/bank/getBankSimpleInfo", MoneyEndpoints::card);
        s.onUser("app/bank/unBindBank", MoneyEndpoints::unbind);
        s.onUser("app/bank/getAuthenticationStatus", (c, a) -> data(obj("authenticationStatus",
                "2".equals(a.perType()) ? 2 : 1, "orderStatus", purse(a).authenticated ? 2 : 1)));
        s.on("app/bank/getProvinceDtoList", c -> data(money.get("bankRegions")));
        s.on("app/bank/getBankNameAndCode", MoneyEndpoints::branches);
        s.onUser("app/bank/bindUnionPay", MoneyEndpoints::bind);
        s.onUser("app/bank/bindReUnionPay", (c, a) -> confirm(a, c.p("memberAcctNo"), c.p("messageCheckCode")));
        s.onUser("app/bank/checkAmount", (c, a) -> confirm(a, c.p("memberAcctNo"), c.p("authAmt")));
    }

    static void reset() {
        PURSES.clear();
        GIFTS.clear();
    }

    /** The account's money; tests seed coins or balance here, as a paid order would have left them. */
    public static Purse purse(Account account) {
        synchronized (server) {
            return PURSES.computeIfAbsent(account.userId, id -> new Purse());
        }
    }

    /** Test seeding: a Ping An card bound to the account's phone, as BankCardBindActivity binds one. */
    public static void cardBound(Account account, String cardNumber) {
        synchronized (server) {
            Purse purse = purse(account);
            purse.card = new HashMap<>();
            purse.card.put("bankType", "1");
            purse.card.put("memberName", account.name);
            purse.card.put("memberAcctNo", cardNumber);
            purse.card.put("mobile", account.mobile);
            purse.authenticated = true;
        }
    }

    /**
     * The gateway's payment notice, which only test code sends (nothing pays here): the order is
     * paid and does what it was made for (madeFor). A VIP order makes its account a member for a
     * year, with the plan's contact views; a view unlocks the celebrity for the payer; a recharge
     * credits its coins, with its record; an application fee sends the applications and a push fee
     * the push; the bank card authentication fee lets the next card bind. A publish fee's order is
     * only marked paid: the app sends it again with the task.
     */
    public static void paid(String orderId) {
        synchronized (server) {
            JsonObject order = server.orders.get(orderId);
            order.addProperty("paid", true);
            JsonObject madeFor = order.getAsJsonObject("madeFor");
            Account account = server.accountById(order.get("userId").getAsString());
            String tradeType = order.get("tradeType").getAsString();
            if ("0".equals(tradeType)) {
                JsonElement views = plan(account).get("num");
                account.vip = 1;
                account.vipEndTime = LocalDate.now().plusYears(1).toString();
                account.lookCount = views == null ? 0 : views.getAsInt();
            } else if ("1".equals(tradeType)) {
                BusinessEndpoints.viewPaid(account, madeFor.get("celebrityId").getAsString());
            } else if ("2".equals(tradeType)) {
                int coins = madeFor.get("buyNum").getAsInt();
                purse(account).coins += coins;
                purse(account).recharges.add(0, obj("user_id", Long.parseLong(account.userId), "order_id", orderId,
                        "buy_num", coins, "pay_num", coins, "pay_type", "1".equals(madeFor.get("payType").getAsString()) ? "ALIPAY" : "WXPAY",
                        "pay_amount", order.get("payAmount").getAsBigDecimal().setScale(2).toPlainString(),
                        "create_time", System.currentTimeMillis(), "recharge_time", System.currentTimeMillis()));
            } else if ("5".equals(tradeType)) {
                TaskHallEndpoints.apply(server, account, madeFor.get("id").getAsString(), madeFor.get("recruitmentIds").getAsString(), true);
            } else if ("7".equals(tradeType)) {
                BusinessEndpoints.push(account, madeFor.get("id").getAsString(), madeFor.get("isOneClick").getAsString(),
                        madeFor.get("celebrity_user_id").getAsString(), true);
            } else if ("6".equals(tradeType) && "8".equals(madeFor.get("type").getAsString())) {
                purse(account).authenticated = false;
            }
        }
    }

    // ---- VIP, coins and the gateway

    private static Object vipOrder(Call call, Account account) {
        JsonObject order = order(account, "0", plan(account).get("currentPrice").getAsBigDecimal());
        order.addProperty("title", plan(account).get("title").getAsString());
        order.addProperty("userId", account.userId);
        return data(order);
    }

    /** payType 1 Alipay, 2 WeChat (this endpoint's own codes); a tile's price and its coins. */
    private static Object coinOrder(Call call, Account account) {
        if (!call.p("payType").matches("[12]")) {
            return fail(1, "请选择支付方式");
        }
        int yuan = number(call.p("payAmount"));
        boolean tile = false;
        for (JsonElement price : money.getAsJsonArray("coinTiles")) {
            tile |= price.getAsInt() == yuan;
        }
        if (!tile || number(call.p("buyNum")) != yuan * money.get("coinsPerYuan").getAsInt()) {
            return fail(1, "充值金额有误");
        }
        return data(order(account, "2", new BigDecimal(yuan), "buyNum", number(call.p("buyNum")), "payType", call.p("payType")));
    }

    /**
     * Orders of a fee: type 2 a task's publish or push fee (paid with tradeType 6 or 7), type 8 the
     * bank card authentication (tradeType 6).
     */
    private static Object payOrder(Call call, Account account) {
        JsonElement amount = money.getAsJsonObject("payOrderAmounts").get(call.p("type"));
        return amount == null ? fail(1, "订单类型有误") : data(order(account, "6", amount.getAsBigDecimal(), "type", call.p("type")));
    }

    /**
     * The one pay gateway, for every order of the registry. payType 2 WeChat, 3 Alipay: the SDK
     * parameters of an unpaid order of the account, which stays unpaid.
     */
    private static Object gateway(Call call, Account account) {
        JsonObject order = server.orders.get(call.p("orderId"));
        if (order == null || !order.get("userId").getAsString().equals(account.userId)) {
            return fail(1, "订单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            return fail(1, "订单状态已改变");
        }
        String id = order.get("orderId").getAsString();
        if ("3".equals(call.p("payType"))) {
            return data(obj("action", "out_trade_no=" + id + "&total_amount=" + order.get("payAmount").getAsString()));
        }
        if ("2".equals(call.p("payType"))) {
            return data(obj("appid", "", "partnerid", "", "prepayid", id, "noncestr", Long.toHexString(RANDOM.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        }
        return fail(1, "请选择支付方式");
    }

    // ---- flowers and popularity

    private static Object giveFlowers(Call call, Account account) {
        int num = number(call.p("flowerNum"));
        Account receiver = server.accountById(call.p("celebrityId"));
        if (num < 1) {
            return fail(1, "请选择鲜花数量");
        }
        return receiver == null ? fail(1, "用户不存在") : with("gapPayFlowersNum", give(account, receiver, num));
    }

    /**
     * Flowers paid in coins (also test seeding, after a paid recharge), with a gift message to the
     * receiver. With too few coins nothing is given; returns how many flowers the coins are short of.
     */
    public static int give(Account giver, Account receiver, int num) {
        synchronized (server) {
            int price = money.get("coinsPerFlower").getAsInt();
            Purse purse = purse(giver);
            if (purse.coins < num * price) {
                return num - purse.coins / price;
            }
            purse.coins -= num * price;
            purse(receiver).flowers += num;
            purse(receiver).popular += num * money.get("popularPerFlower").getAsInt();
            GIFTS.add(0, obj("giver", giver.userId, "receiver", receiver.userId, "num", num, "createTime", System.currentTimeMillis()));
            SocialEndpoints.message(receiver.userId, "101", "202", "收到鲜花", "", "", giver.userId).addProperty("orderContent",
                    GSON.toJson(obj("nickName", server.profile(giver).get("name"), "num", "" + num, "userId", giver.userId)));
            return 0;
        }
    }

    /** The flowers the account got (or gave), each row naming the other side. */
    private static List<JsonObject> flowerRows(Account account, String mine, String other) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject gift : GIFTS) {
            Account them = server.accountById(gift.get(other).getAsString());
            if (gift.get(mine).getAsString().equals(account.userId) && them != null) {
                int num = gift.get("num").getAsInt();
                JsonObject profile = server.profile(them);
                rows.add(obj("id", Long.parseLong(them.userId), "nickname", profile.get("name"), "headimgurl", profile.get("headimgurl"),
                        "sex", profile.get("sex"),
                        "flower_num", num, "coin_num", 0, "allNum", num, "createTime", gift.get("createTime").getAsLong()));
            }
        }
        return rows;
    }

    private static Object popularity(Call call, Account account) {
        String today = day(System.currentTimeMillis());
        int flowersToday = 0;
        for (JsonObject gift : GIFTS) {
            if (gift.get("receiver").getAsString().equals(account.userId) && today.equals(day(gift.get("createTime").getAsLong()))) {
                flowersToday += gift.get("num").getAsInt();
            }
        }
        Purse purse = purse(account);
        return data(obj("popularValueT", flowersToday * money.get("popularPerFlower").getAsInt(),
                "popularValue", purse.popular, "withdrawRatio", money.get("withdrawRatio").getAsDouble(),
                "amount", purse.balance.doubleValue(), "canUseAmount", purse.balance.toPlainString(), "unUseAmount", "0"));
    }

    /** What changed the popularity, newest first: the flowers received and the exchanges into money. */
    private static List<JsonObject> popularRecords(Account account) {
        List<JsonObject> rows = new ArrayList<>(purse(account).popularExchanges);
        for (JsonObject gift : flowerRows(account, "receiver", "giver")) {
            int num = gift.get("flower_num").getAsInt();
            rows.add(obj("remark", gift.get("nickname").getAsString() + "送的" + num + "朵鲜花", "createTime", gift.get("createTime"),
                    "popularValue", num * money.get("popularPerFlower").getAsInt()));
        }
        rows.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
        return rows;
    }

    /** Popularity into wallet money at withdrawRatio; no more than the account has. */
    private static Object exchange(Call call, Account account) {
        int value = number(call.p("popularValue"));
        Purse purse = purse(account);
        if (value < 1) {
            return fail(1, "请输入人气值");
        }
        if (value > purse.popular) {
            return fail(1, "人气值不足");
        }
        BigDecimal yuan = money.get("withdrawRatio").getAsBigDecimal().multiply(new BigDecimal(value)).setScale(2, BigDecimal.ROUND_DOWN);
        purse.popular -= value;
        purse.balance = purse.balance.add(yuan);
        purse.income = purse.income.add(yuan);
        purse.popularExchanges.add(0, obj("remark", "兑换" + yuan.toPlainString() + "元", "createTime", System.currentTimeMillis(), "popularValue", -value));
        return ok("兑换成功");
    }

    // ---- wallet

    private static Object wallet(Call call, Account account) {
        Purse purse = purse(account);
        JsonObject answer = ok("成功");
        answer.addProperty("acctAvailBal", purse.balance.toPlainString());
        answer.addProperty("acctAssureAmt", "0.00");
        answer.addProperty("pendingAmount", purse.withdrawal == null ? "0" : purse.withdrawal[2]);
        answer.addProperty("serviceCharge", money.get("withdrawFee").getAsString());
        answer.addProperty("generalIncome", purse.income.toPlainString());
        answer.addProperty("cardNumber", purse.card == null ? "" : purse.card.get("memberName"));
        return answer;
    }

    /** At least 1 yuan, the amount and the fee within the balance, to the bound card: texts a code to its phone. */
    private static Object withdrawCode(Call call, Account account) {
        Purse purse = purse(account);
        if (purse.card == null) {
            return fail(1, "请先绑定银行卡");
        }
        BigDecimal amount = decimal(call.p("withTranAmt"));
        if (amount == null || amount.compareTo(BigDecimal.ONE) < 0) {
            return fail(1, "提现金额最少1元");
        }
        if (amount.add(money.get("withdrawFee").getAsBigDecimal()).compareTo(purse.balance) > 0) {
            return fail(1, "余额不足");
        }
        String code = server.newCode(purse.card.get("mobile"));
        purse.withdrawal = new String[]{"W" + nextNo++, "M" + nextNo++, amount.toPlainString(), code};
        JsonObject answer = ok("验证码已发送");
        answer.addProperty("orderNo", purse.withdrawal[0]);
        answer.addProperty("messageOrderNo", purse.withdrawal[1]);
        return answer;
    }

    private static Object withdraw(Call call, Account account) {
        Purse purse = purse(account);
        String[] pending = purse.withdrawal;
        if (pending == null || !pending[0].equals(call.p("orderNo")) || !pending[1].equals(call.p("messageOrderNo"))) {
            return fail(1, "提现订单不存在");
        }
        if (!pending[3].equals(call.p("code"))) {
            return fail(1, "验证码错误");
        }
        BigDecimal amount = new BigDecimal(pending[2]);
        BigDecimal fee = money.get("withdrawFee").getAsBigDecimal();
        purse.balance = purse.balance.subtract(amount).subtract(fee);
        purse.withdrawal = null;
        String card = purse.card.get("memberAcctNo");
        purse.withdrawals.add(0, obj("id", nextNo++, "type", 2, "title", "提现", "createTime", System.currentTimeMillis(),
                "income", amount.add(fee).toPlainString(), "actual_arrival_amount", amount.toPlainString(),
                "remark", "提现到" + bankOf(purse.card).get("bank").getAsString() + "(" + card.substring(Math.max(0, card.length() - 4)) + ")",
                "withdraw_msg", "处理中"));
        return ok("提现申请已提交");
    }

    /** The withdrawals, of one month when startAndEndTime ("yyyy-MM") is sent, with their sum. */
    private static Object withdrawals(Call call, Account account) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : purse(account).withdrawals) {
            if (!call.has("startAndEndTime") || day(row.get("createTime").getAsLong()).startsWith(call.p("startAndEndTime"))) {
                rows.add(row);
                sum = sum.add(new BigDecimal(row.get("actual_arrival_amount").getAsString()));
            }
        }
        JsonObject answer = page(rows, call);
        answer.addProperty("withdrawDeposit", sum.toPlainString());
        return answer;
    }

    // ---- bank card

    private static Object card(Call call, Account account) {
        Map<String, String> card = purse(account).card;
        if (card == null) {
            return ok("未绑定银行卡");
        }
        String number = card.get("memberAcctNo");
        JsonObject bank = bankOf(card);
        return data(obj("bankName", bank.get("bank").getAsString(), "colour", bank.get("colour").getAsString(),
                "memberAcctNo", number, "bankTypeStr", "储蓄卡",
                "likeMemberAcctNo", "**** **** **** " + number.substring(Math.max(0, number.length() - 4))));
    }

    private static Object unbind(Call call, Account account) {
        Purse purse = purse(account);
        if (purse.card == null || !purse.card.get("memberAcctNo").equals(call.p("memberAcctNo"))) {
            return fail(1, "银行卡不存在");
        }
        purse.card = null;
        return ok("解绑成功");
    }

    /** Branches of a city whose name holds the keyword. */
    private static Object branches(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement branch : money.getAsJsonArray("bankBranches")) {
            JsonObject row = branch.getAsJsonObject();
            if (row.get("cityCode").getAsString().equals(call.p("cityCode")) && row.get("bank_lname").getAsString().contains(call.p("bankLName"))) {
                rows.add(row);
            }
        }
        return page(rows, call);
    }

    /**
     * bankType 1 Ping An (identity fields), 2 another bank (with its branch). A business
     * (memberGlobalType 68) is checked with a small amount paid to the card, a person with an SMS
     * code to the phone. retCode 1 asks for the authentication fee.
     */
    private static Object bind(Call call, Account account) {
        Purse purse = purse(account);
        List<String> fields = new ArrayList<>();
        fields.add("memberName");
        fields.add("memberGlobalId");
        fields.add("memberAcctNo");
        if ("2".equals(call.p("bankType"))) {
            fields.add("cnapsBranchId");
            fields.add("acctOpenBranchName");
        } else if (!"1".equals(call.p("bankType"))) {
            return fail(1, "请选择银行");
        }
        for (String field : fields) {
            if (call.p(field).isEmpty()) {
                return fail(1, "请填写完整的银行卡信息");
            }
        }
        if (!call.p("mobile").matches("1\\d{10}")) {
            return fail(1, "请输入正确的手机号");
        }
        if (purse.card != null) {
            return fail(1, "已绑定银行卡，请先解绑");
        }
        if (purse.authenticated) {
            return fail(1, "请先支付鉴权费");
        }
        fields.add("bankType");
        fields.add("mobile");
        purse.binding = new HashMap<>();
        for (String field : fields) {
            purse.binding.put(field, call.p(field));
        }
        purse.binding.put("check", "68".equals(call.p("memberGlobalType"))
                ? String.format("0.%02d", 1 + RANDOM.nextInt(99)) : server.newCode(call.p("mobile")));
        purse.tries = TRIES;
        return data(obj("txnReturnCode", "000000", "txnReturnMsg", "已发送"));
    }

    /** The SMS code or small amount of the waiting binding; a wrong one costs a try. */
    private static Object confirm(Account account, String cardNumber, String check) {
        Purse purse = purse(account);
        if (purse.binding == null || !purse.binding.get("memberAcctNo").equals(cardNumber)) {
            return fail(1, "请先获取验证码");
        }
        String expected = purse.binding.get("check");
        BigDecimal amount = decimal(check);
        if (expected.equals(check) || expected.contains(".") && amount != null && amount.compareTo(new BigDecimal(expected)) == 0) {
            purse.card = purse.binding;
            purse.binding = null;
            purse.authenticated = true;
            return data(obj("txnReturnCode", "000000", "txnReturnMsg", "绑定成功"));
        }
        if (--purse.tries == 0) {
            purse.binding = null;
        }
        return data(obj("txnReturnCode", "E00001", "txnReturnMsg", "验证失败", "bindReUnionPayNum", purse.tries));
    }

    // ---- helpers

    private static JsonObject plan(Account account) {
        return money.getAsJsonObject("vipPlans").getAsJsonObject(account.userType());
    }

    /**
     * A new unpaid order of the account in the one registry (BackendStub.orders), paid through the
     * gateway with the tradeType (0 VIP, 1 a contact, 2 coins, 4 shop, 5 an application, 6 fees,
     * 7 a push), with what it was made for (madeFor: keys and values, from what the app sent);
     * every endpoint that makes a pay order makes it here.
     */
    public static JsonObject order(Account account, String tradeType, BigDecimal amount, Object... madeFor) {
        synchronized (server) {
            JsonObject order = obj("orderId", String.valueOf(System.currentTimeMillis()) + nextNo++, "userId", account.userId,
                    "tradeType", tradeType, "payAmount", amount.doubleValue(), "paid", false, "madeFor", obj(madeFor));
            server.orders.put(order.get("orderId").getAsString(), order);
            return order.deepCopy();
        }
    }

    /** The bank of a card: Ping An for bankType 1, else the bank of its branch. */
    private static JsonObject bankOf(Map<String, String> card) {
        for (JsonElement branch : money.getAsJsonArray("bankBranches")) {
            if (branch.getAsJsonObject().get("bank_bnkcode").getAsString().equals(card.get("cnapsBranchId"))) {
                return branch.getAsJsonObject();
            }
        }
        return money.getAsJsonObject("pingAn");
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject page(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, number(call.p("pageNum")));
        int pageSize = Math.max(1, call.has("pageSize") ? number(call.p("pageSize")) : 10);
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        JsonObject answer = data(rows.subList(from, Math.min(rows.size(), from + pageSize)));
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        answer.addProperty("totalRow", rows.size());
        return answer;
    }

    private static JsonObject status(String status, String url) {
        JsonObject answer = ok("成功");
        answer.addProperty("status", status);
        answer.addProperty("url", url);
        return answer;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    private static JsonObject with(String key, Object value) {
        JsonObject answer = ok("成功");
        answer.add(key, GSON.toJsonTree(value));
        return answer;
    }

    private static JsonObject data(Object value) {
        return with("data", value);
    }

    private static JsonObject ok(String message) {
        return fail(0, message);
    }

    private static JsonObject fail(int retCode, String message) {
        return obj("retCode", retCode, "message", message, "msg", message);
    }
}
