/*
 * Registers the shop's request paths on the BackendStub in install, each bound to a handler that
 * takes the call and, for user paths, an Account, and keeps all shop state in the public static
 * row lists, which reset empties while the shared nextId counter keeps counting across resets.
 * Catalogue answers are rebuilt on each call from the "shop" object of the stub's data, and cart,
 * wish and order checks all go through checkBuy, which needs one value of each specification and a
 * quantity within canBuy. createOrder first runs balance to price the items, then takes the order
 * id from MoneyEndpoints.order and stores the row under that id as UNPAID. After that, status
 * strings move only through move, meet, review and the paid and shipped hooks. paid and shipped
 * lock on the stub object, so install must have run before either is called.
 */
package com.cytatia.onlinered.stub;

import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.BackendStub.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in, shop part: the catalogue (data.json "shop": categories, goods with their
 * specifications and stock, SN goods with their codes, banners), cart, wish lists, delivery
 * addresses, shop orders and their reviews (with likes, replies and reports). Orders are made unpaid
 * in MoneyEndpoints' registry, whose gateway leaves them unpaid; stock is taken at payment, so it
 * never drops here. Only a test may move an order on as the gateway's notice and the shop's
 * dispatch would (paid, shipped); no endpoint does. A paid meeting gift (specialType 4) waits for
 * dispatch once giver and receiver have both confirmed the meeting.
 */
public final class ShopEndpoints {

    /** Rows as the beans read them, each with "userId" of its owner. */
    public static final List<JsonObject> addresses = new ArrayList<>();
    public static final List<JsonObject> cart = new ArrayList<>();
    public static final List<JsonObject> wishes = new ArrayList<>();
    public static final List<JsonObject> orders = new ArrayList<>();
    /** Reviews {id, productId, userId, ..., likers: [userId], replies: [{id, userId, ..., likers}]}. */
    public static final List<JsonObject> comments = new ArrayList<>();
    /** Reports of a review (type 1) or reply (type 2): {userId of the reporter, commentId, type, content}. */
    public static final List<JsonObject> reports = new ArrayList<>();

    private static final String UNPAID = "待付款", TO_SHIP = "待发货", SHIPPED = "已发货", DONE = "已完成",
            CANCELLED = "已取消", REVIEWED = "已评论", MEET = "等待确认见面", MET = "等待对方操作";
    private static BackendStub s;
    private static int nextId = 1;

    private ShopEndpoints() {
    }

    static void install(BackendStub stub) {
        s = stub;
        s.on("app/product/categoryList", call -> s.withData(shop().get("categories")));
        s.on("app/product/getSowing", call -> s.withData(shop().get("banners")));
        s.on("app/product/list", ShopEndpoints::goods);
        s.onUser("app/product/getMobieDetail", (call, me) -> detail(product(call.p("id")), me, null));
        s.onUser("app/product/wish/getProductDetail", (call, me) -> {
            JsonObject wish = row(wishes, call.p("id"), null);
            return wish == null ? s.fail(1, "该心愿不存在") : detail(product(wish.get("productId").getAsString()), me, wish);
        });
        s.on("app/product/stocks", ShopEndpoints::stock);
        s.on("app/product/comment/list", call -> listed(comments, call.p("product_id"), call));
        s.on("app/product/comment/queryReplyComments", call -> {
            JsonObject comment = row(comments, call.p("review_id"), null);
            return comment == null ? s.fail(1, "评论不存在") : s.withData(s.obj("productReplyDtoList",
                    s.obj("list", listed(comment.getAsJsonArray("replies"), null, call).get("data"))));
        });
        s.onUser("app/product/comment/likeComment", (call, me) -> like(row(comments, call.p("id"), null), call, me));
        s.onUser("app/product/comment/likeReply", (call, me) -> like(reply(call.p("id")), call, me));
        s.onUser("app/product/comment/replyComment", ShopEndpoints::replyTo);
        s.onUser("app/product/comment/deleteProductComment", (call, me) -> {
            JsonObject comment = row(comments, call.p("id"), me);
            if (comment == null) {
                return s.fail(1, "评论不存在");
            }
            comments.remove(comment);
            return s.ok("删除成功");
        });
        s.onUser("app/product/comment/report", ShopEndpoints::report);
        s.onUser("app/cart/add", ShopEndpoints::addToCart);
        s.onUser("app/cart/update", ShopEndpoints::updateCart);
        s.onUser("app/cart/index", (call, me) -> page(lines(cart, me, null), call));
        s.onUser("app/cart/delete", (call, me) -> remove(cart, me, call.p("ids").split("#")));
        s.onUser("app/product/wish/add", ShopEndpoints::addWish);
        s.onUser("app/product/wish/list", (call, me) -> page(lines(wishes, null,
                call.p("userId").isEmpty() ? me.userId : call.p("userId")), call));
        s.onUser("app/product/wish/delete", (call, me) -> remove(wishes, me, call.p("ids").split(",")));
        s.onUser("app/product/ordernew/balance", ShopEndpoints::balance);
        s.onUser("app/product/ordernew/create", ShopEndpoints::createOrder);
        s.onUser("app/product/ordernew/list", ShopEndpoints::orderList);
        s.onUser("app/product/ordernew/detail", (call, me) -> {
            JsonObject order = order(call.p("orderId"), me);
            if (order == null) {
                return s.fail(1, "订单不存在");
            }
            JsonObject answer = s.ok("成功");
            answer.add("orderDetail", orderRow(order, me));
            return answer;
        });
        s.onUser("app/product/ordernew/cancel", (call, me) -> move(call.p("orderId"), me, UNPAID, CANCELLED, "订单已取消"));
        s.onUser("app/product/order/done", (call, me) -> move(call.p("orderId"), me, SHIPPED, DONE, "已确认收货"));
        s.onUser("app/product/ordernew/userConfirm", ShopEndpoints::meet);
        s.onUser("app/product/ordernew/remind", ShopEndpoints::remind);
        s.onUser("app/product/ordernew/checkIdentifier", ShopEndpoints::checkIdentifier);
        s.onUser("app/product/ordernew/delete", ShopEndpoints::deleteOrder);
        s.onUser("app/express/queryKdn", ShopEndpoints::logistics);
        s.onUser("app/product/comment/comments", ShopEndpoints::review);
        s.onUser("app/address/retrieve", (call, me) -> s.withData(owned(addresses, me)));
        s.onUser("app/address/getDefault", (call, me) -> s.withData(defaultAddress(me.userId)));
        s.onUser("app/address/create", (call, me) -> saveAddress(call, me, null));
        s.onUser("app/address/update", (call, me) -> {
            JsonObject address = row(addresses, call.p("id"), me);
            return address == null ? s.fail(1, "地址不存在") : saveAddress(call, me, address);
        });
        s.onUser("app/address/isdefault", (call, me) -> {
            JsonObject address = row(addresses, call.p("id"), me);
            return address == null ? s.fail(1, "地址不存在") : makeDefault(address);
        });
        s.onUser("app/address/delete", ShopEndpoints::deleteAddress);
    }

    static void reset() {
        addresses.clear();
        cart.clear();
        wishes.clear();
        orders.clear();
        comments.clear();
        reports.clear();
    }

    /** The gateway's payment notice: the order is paid and waits for dispatch, a meeting gift (specialType 4) for the meeting first. */
    public static void paid(String orderId) {
        synchronized (s) {
            JsonObject order = row(orders, orderId, null);
            order.addProperty("status", "4".equals(order.get("specialType").getAsString()) ? MEET : TO_SHIP);
            order.addProperty("payTime", System.currentTimeMillis());
            MoneyEndpoints.paid(orderId);
        }
    }

    /** The shop's dispatch of a paid order. */
    public static void shipped(String orderId) {
        synchronized (s) {
            JsonObject order = row(orders, orderId, null);
            if (TO_SHIP.equals(order.get("status").getAsString())) {
                order.addProperty("status", SHIPPED);
                order.addProperty("shipTime", System.currentTimeMillis());
            }
        }
    }

    // ---- catalogue

    private static JsonObject shop() {
        return s.data().getAsJsonObject("shop");
    }

    private static JsonObject product(String id) {
        for (JsonElement product : shop().getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of goods: a category (kind), hot ones only when hot is "1", best sellers first. */
    private static Object goods(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : shop().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if ((call.p("kind").isEmpty() || call.p("kind").equals(product.get("categoryId").getAsString()))
                    && (!"1".equals(call.p("hot")) || product.get("hot").getAsInt() == 1)) {
                rows.add(s.obj("id", product.get("id"), "name", product.get("name"), "image", product.get("image"),
                        "price", product.get("price"), "sales", product.get("sales")));
            }
        }
        rows.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        return s.page(rows, call);
    }

    /** A product's page; for a wish, its chosen values are marked and its owner is the receiver. */
    private static Object detail(JsonObject product, Account me, JsonObject wish) {
        if (product == null) {
            return s.fail(1, "商品不存在");
        }
        List<Integer> chosen = wish == null ? new ArrayList<>() : ids(wish.getAsJsonArray("spvIds"));
        JsonArray specs = new JsonArray();
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            JsonArray values = new JsonArray();
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject row = value.getAsJsonObject().deepCopy();
                row.addProperty("selected", chosen.contains(row.get("id").getAsInt()));
                values.add(row);
            }
            specs.add(s.obj("specification", s.obj("name", spec.getAsJsonObject().get("name")), "specificationValues", values));
        }
        List<JsonObject> wishers = new ArrayList<>();
        boolean collected = false;
        for (JsonObject row : wishes) {
            if (row.get("productId").getAsString().equals(product.get("id").getAsString())) {
                wishers.add(new JsonObject());
                collected |= row.get("userId").getAsString().equals(me.userId);
            }
        }
        int stock = product.get("stock").getAsInt();
        JsonObject item = s.obj("id", product.get("id"), "name", product.get("name"), "image", product.get("image"),
                "price", product.get("price"), "sales", product.get("sales"), "detail", product.get("detail"),
                "product_category_id", product.get("categoryId"), "stock", stock, "identifier_id", string(product, "identifier_id"),
                "advanceTime", 0, "canBuyNumber", canBuy(product, stock), "limitNumber", canBuy(product, stock),
                "disabled", 0, "notJoinCart", 0);
        JsonArray images = new JsonArray();
        images.add(product.get("image"));
        return s.withData(s.obj("collected", collected, "wishNumber", wish == null ? 0 : wish.get("quantity").getAsInt(),
                "receiverId", wish == null ? 0 : Integer.parseInt(wish.get("userId").getAsString()),
                "product", item, "imageList", images, "specifications", specs, "collectUserList", wishers));
    }

    private static int canBuy(JsonObject product, int stock) {
        return product.has("limit") ? Math.min(stock, product.get("limit").getAsInt()) : stock;
    }

    private static Object stock(Call call) {
        JsonObject product = product(call.p("id"));
        List<Integer> chosen = new ArrayList<>();
        for (String id : call.p("spid").split(",")) {
            chosen.add(BackendStub.number(id, -1));
        }
        String wrong = product == null ? "商品不存在" : checkSpec(product, chosen);
        if (wrong != null) {
            return s.fail(1, wrong);
        }
        JsonObject answer = s.ok("成功");
        answer.addProperty("stock", stock(product, chosen));
        answer.add("price", product.get("price"));
        return answer;
    }

    /** null when the ids name one value of every specification of the product. */
    private static String checkSpec(JsonObject product, List<Integer> chosen) {
        int found = 0;
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            int inSpec = 0;
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                inSpec += chosen.contains(value.getAsJsonObject().get("id").getAsInt()) ? 1 : 0;
            }
            if (inSpec != 1) {
                return "请选择" + spec.getAsJsonObject().get("name").getAsString();
            }
            found++;
        }
        return found == chosen.size() ? null : "商品规格有误";
    }

    /** The stock of the chosen values: the lowest of the product's and theirs. */
    private static int stock(JsonObject product, List<Integer> chosen) {
        int stock = product.get("stock").getAsInt();
        for (JsonObject value : values(product, chosen)) {
            stock = Math.min(stock, value.get("stock").getAsInt());
        }
        return stock;
    }

    private static List<JsonObject> values(JsonObject product, List<Integer> chosen) {
        List<JsonObject> values = new ArrayList<>();
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                if (chosen.contains(value.getAsJsonObject().get("id").getAsInt())) {
                    values.add(value.getAsJsonObject());
                }
            }
        }
        return values;
    }

    /** The spvIds of a speci field ("[{\"spvId\":5}]", "[]" or ""). */
    private static List<Integer> speci(String speci) {
        List<Integer> ids = new ArrayList<>();
        if (speci.startsWith("[")) {
            for (JsonElement value : new JsonParser().parse(speci).getAsJsonArray()) {
                ids.add(value.getAsJsonObject().get("spvId").getAsInt());
            }
        }
        return ids;
    }

    /** The problem with buying quantity of the product in those values, or null. */
    private static String checkBuy(JsonObject product, List<Integer> chosen, int quantity) {
        if (product == null) {
            return "商品不存在";
        }
        String wrong = checkSpec(product, chosen);
        if (wrong == null && quantity < 1) {
            wrong = "请选择数量";
        }
        int stock = wrong == null ? stock(product, chosen) : 0;
        if (wrong == null && quantity > canBuy(product, stock)) {
            wrong = "库存仅剩" + stock + "件";
        }
        return wrong;
    }

    /** Reviews of a product (or a review's replies, productId null) as the viewer sees them: newest or most liked first. */
    private static JsonObject listed(Iterable<? extends JsonElement> rows, String productId, Call call) {
        Account viewer = s.sessionOf(call);
        List<JsonObject> listed = new ArrayList<>();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if (productId == null || row.get("productId").getAsString().equals(productId)) {
                JsonArray likers = (JsonArray) row.remove("likers");
                row.addProperty("likes", likers.size());
                row.addProperty("isPraise", viewer != null && likers.contains(new JsonPrimitive(viewer.userId)) ? 1 : 0);
                if (row.has("replies")) {
                    row.addProperty("replyNumbers", row.remove("replies").getAsJsonArray().size());
                }
                listed.add(0, row);
            }
        }
        if ("likes".equals(call.p("sorting_Rule"))) {
            listed.sort((a, b) -> b.get("likes").getAsInt() - a.get("likes").getAsInt());
        }
        return page(listed, call);
    }

    private static JsonObject reply(String id) {
        for (JsonObject comment : comments) {
            for (JsonElement reply : comment.getAsJsonArray("replies")) {
                if (reply.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return reply.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Likes a review or reply, or takes the like back (cancel_like 1); praise 1 when that changed it. */
    private static Object like(JsonObject row, Call call, Account me) {
        if (row == null) {
            return s.fail(1, "评论不存在");
        }
        JsonArray likers = row.getAsJsonArray("likers");
        JsonPrimitive liker = new JsonPrimitive(me.userId);
        boolean cancel = "1".equals(call.p("cancel_like"));
        boolean changes = likers.contains(liker) == cancel;
        if (changes && cancel) {
            likers.remove(liker);
        } else if (changes) {
            likers.add(liker);
        }
        JsonObject answer = s.ok("成功");
        answer.addProperty("praise", changes ? 1 : 0);
        return answer;
    }

    /** A reply to a review: parent_id 0 and the review's review_id, or to a reply: the review's parent_id. */
    private static Object replyTo(Call call, Account me) {
        String parent = call.p("parent_id");
        JsonObject comment = row(comments, parent.isEmpty() || "0".equals(parent) ? call.p("review_id") : parent, null);
        if (comment == null) {
            return s.fail(1, "评论不存在");
        }
        comment.getAsJsonArray("replies").add(s.obj("id", nextId++, "userId", me.userId, "nickName", me.name, "headimgurl", "",
                "content", call.p("reply_content"), "created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "likers", new ArrayList<String>()));
        return s.ok("发表评论成功");
    }

    private static Object report(Call call, Account me) {
        String id = call.p("commentId");
        if (("2".equals(call.p("type")) ? reply(id) : row(comments, id, null)) == null) {
            return s.fail(1, "评论不存在");
        }
        reports.add(s.obj("userId", me.userId, "commentId", id, "type", call.p("type"), "content", call.p("content")));
        return s.ok("举报成功");
    }

    // ---- cart and wish lists: rows {id, userId, productId, spvIds, quantity(, payNum)}

    private static Object addToCart(Call call, Account me) {
        JsonObject product = product(call.p("productId"));
        List<Integer> chosen = speci(call.p("specification"));
        int quantity = BackendStub.number(call.p("quantity"), 0);
        for (JsonObject line : owned(cart, me)) {
            if (line.get("productId").getAsString().equals(call.p("productId")) && ids(line.getAsJsonArray("spvIds")).equals(chosen)) {
                quantity += line.get("quantity").getAsInt();
                String wrong = checkBuy(product, chosen, quantity);
                if (wrong != null) {
                    return s.fail(1, wrong);
                }
                line.addProperty("quantity", quantity);
                return s.ok("成功");
            }
        }
        String wrong = checkBuy(product, chosen, quantity);
        if (wrong != null) {
            return s.fail(1, wrong);
        }
        cart.add(s.obj("id", nextId++, "userId", me.userId, "productId", call.p("productId"), "spvIds", chosen,
                "quantity", quantity, "payNum", 0));
        return s.ok("成功");
    }

    private static Object updateCart(Call call, Account me) {
        JsonObject line = row(cart, call.p("id"), me);
        if (line == null) {
            return s.fail(1, "购物车中没有该商品");
        }
        List<Integer> chosen = speci(call.p("specification"));
        int quantity = BackendStub.number(call.p("quantity"), 0);
        String wrong = checkBuy(product(line.get("productId").getAsString()), chosen, quantity);
        if (wrong != null) {
            return s.fail(1, wrong);
        }
        line.add("spvIds", s.obj("spvIds", chosen).get("spvIds"));
        line.addProperty("quantity", quantity);
        return s.ok("成功");
    }

    /** A new wish (isUpdate 0) or a wish's new quantity (isUpdate 1, wishId). */
    private static Object addWish(Call call, Account me) {
        JsonObject wish = "1".equals(call.p("isUpdate")) ? row(wishes, call.p("wishId"), me) : null;
        if ("1".equals(call.p("isUpdate")) && wish == null) {
            return s.fail(1, "该心愿不存在");
        }
        String productId = wish == null ? call.p("productId") : wish.get("productId").getAsString();
        List<Integer> chosen = wish == null ? speci(call.p("speci")) : ids(wish.getAsJsonArray("spvIds"));
        int quantity = BackendStub.number(call.p("quantity"), 0);
        String wrong = checkBuy(product(productId), chosen, quantity);
        if (wrong != null) {
            return s.fail(1, wrong);
        }
        if (wish == null) {
            wishes.add(s.obj("id", nextId++, "userId", me.userId, "productId", productId, "spvIds", chosen,
                    "quantity", quantity, "payNum", 0));
        } else {
            wish.addProperty("quantity", quantity);
        }
        return s.ok("成功");
    }

    /** Cart lines (ShopCarInfoEntity) of an account, or wishes (ShopCarEntity) of an owner. */
    private static List<JsonObject> lines(List<JsonObject> rows, Account me, String owner) {
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!row.get("userId").getAsString().equals(me != null ? me.userId : owner)) {
                continue;
            }
            JsonObject product = product(row.get("productId").getAsString());
            List<Integer> chosen = ids(row.getAsJsonArray("spvIds"));
            int stock = stock(product, chosen), quantity = row.get("quantity").getAsInt(), payNum = row.get("payNum").getAsInt();
            JsonArray values = new JsonArray();
            for (JsonObject value : values(product, chosen)) {
                values.add(s.obj("id", value.get("id"), "name", value.get("name")));
            }
            answer.add(s.obj("id", row.get("id"), "productId", product.get("id"), "goodId", product.get("id"),
                    "productName", product.get("name"), "goodName", product.get("name"), "mainImg", product.get("image"),
                    "productPrice", product.get("price"), "goodPrice", product.get("price"), "count", product.get("price"),
                    "quantity", quantity, "payNum", payNum, "maxNum", quantity - payNum, "wishStag", payNum >= quantity,
                    "stock", stock, "canBuyNumber", canBuy(product, stock), "limitNumber", canBuy(product, stock),
                    "specification", specNames(product, chosen), "specificationValues", values, "disabled", 0,
                    "cartProductState", stock >= quantity ? 1 : 4, "productState", stock >= quantity - payNum ? 1 : 4));
        }
        return answer;
    }

    private static JsonObject page(List<JsonObject> rows, Call call) {
        JsonObject answer = s.page(rows, call);
        answer.addProperty("totalRow", rows.size());
        return answer;
    }

    private static String specNames(JsonObject product, List<Integer> chosen) {
        StringBuilder names = new StringBuilder();
        for (JsonObject value : values(product, chosen)) {
            names.append(names.length() > 0 ? " " : "").append(value.get("name").getAsString());
        }
        return names.toString();
    }

    // ---- orders

    /** Prices the items [{productId, pcount, speci}] before an order is made of them. */
    private static Object balance(Call call, Account me) {
        JsonArray items = parseItems(call.p("items"));
        if (items == null) {
            return s.fail(1, "请选择商品");
        }
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = product(item.get("productId").getAsString());
            List<Integer> chosen = speci(item.get("speci").getAsString());
            int quantity = BackendStub.number(item.get("pcount").getAsString(), 0);
            String wrong = checkBuy(product, chosen, quantity);
            if (wrong != null) {
                return s.fail(1, wrong);
            }
            BigDecimal price = new BigDecimal(product.get("price").getAsString());
            JsonArray values = new JsonArray();
            values(product, chosen).forEach(values::add);
            lines.add(s.obj("orderItemId", nextId++, "productId", product.get("id").getAsString(),
                    "productName", product.get("name"), "productImg", product.get("image"), "price", price.toString(),
                    "quantity", quantity, "totalPrice", price.multiply(new BigDecimal(quantity)).toString(),
                    "categoryName", categoryName(product), "specificationValueNames", specNames(product, chosen),
                    "specificationValues", values, "sn", ""));
            total = total.add(price.multiply(new BigDecimal(quantity)));
            count += quantity;
        }
        return s.withData(s.obj("items", call.p("items"),
                "orderDto", s.obj("num", count, "totalPrice", total.toString(), "orderItems", lines)));
    }

    private static JsonArray parseItems(String items) {
        try {
            JsonArray array = new JsonParser().parse(items).getAsJsonArray();
            return array.size() > 0 ? array : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String categoryName(JsonObject product) {
        for (JsonElement category : shop().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").equals(product.get("categoryId"))) {
                return category.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /**
     * An unpaid order of the items. A normal order (specialType 0) goes to one of the buyer's
     * addresses; a gift from a wish list (3, 4) to the receiver's default address.
     */
    private static Object createOrder(Call call, Account me) {
        JsonObject priced = (JsonObject) balance(call, me);
        if (priced.get("retCode").getAsInt() != 0) {
            return priced;
        }
        boolean gift = !call.p("specialType").isEmpty() && !"0".equals(call.p("specialType"));
        String receiver = gift ? call.p("receiver") : null;
        JsonObject address = gift ? defaultAddress(receiver) : row(addresses, call.p("addressId"), me);
        if (address == null) {
            return s.fail(1, gift ? "对方还未填写收货地址" : "请填写收货人");
        }
        JsonObject dto = priced.getAsJsonObject("data").getAsJsonObject("orderDto");
        String orderId = MoneyEndpoints.order(me, "4", dto.get("totalPrice").getAsBigDecimal()).get("orderId").getAsString();
        orders.add(s.obj("orderId", orderId, "orderSn", "SO" + System.currentTimeMillis() % 100000000 + orderId,
                "buyerId", me.userId, "receiver", receiver, "identifier", call.p("identifier"),
                "celebrityId", gift ? call.p("celebrityId") : null, "specialType", gift ? call.p("specialType") : "0",
                "wishIds", call.p("wishIds"), "status", UNPAID, "memo", call.p("memo"), "created", System.currentTimeMillis(),
                "totalPrice", dto.get("totalPrice"), "orderItems", dto.get("orderItems"), "address", address.deepCopy(),
                "deleted", false, "met", new ArrayList<String>()));
        return s.withData(s.obj("orderId", orderId, "payFee", dto.get("totalPrice")));
    }

    /** The account's orders: type 0 bought or received, 1 gifts received, 2 gifts sent; by status. */
    private static Object orderList(Call call, Account me) {
        String status = !"0".equals(call.p("order_status")) ? null
                : "0".equals(call.p("payment_status")) ? UNPAID
                : "0".equals(call.p("shipping_status")) ? TO_SHIP
                : "1".equals(call.p("shipping_status")) ? SHIPPED
                : "2".equals(call.p("shipping_status")) ? DONE : null;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            boolean bought = order.get("buyerId").getAsString().equals(me.userId);
            boolean received = me.userId.equals(string(order, "receiver"));
            boolean gift = !"0".equals(order.get("specialType").getAsString());
            String type = call.p("type");
            String now = order.get("status").getAsString();
            if (!order.get("deleted").getAsBoolean() && (status == null || status.equals(now) || DONE.equals(status) && REVIEWED.equals(now))
                    && ("1".equals(type) ? received && gift : "2".equals(type) ? bought && gift : bought || received)) {
                rows.add(orderRow(order, me));
            }
        }
        return s.page(rows, call);
    }

    /** An order as GoodOrder (lists) and GoodOrderEntity.OrderDetail (detail) read it. */
    private static JsonObject orderRow(JsonObject order, Account me) {
        JsonObject address = order.getAsJsonObject("address");
        Account buyer = s.accountById(order.get("buyerId").getAsString());
        Account receiver = order.get("receiver").isJsonNull() ? null : s.accountById(order.get("receiver").getAsString());
        boolean meeting = MEET.equals(order.get("status").getAsString());
        boolean met = order.getAsJsonArray("met").contains(new JsonPrimitive(me.userId));
        String status = meeting && met ? MET : order.get("status").getAsString();
        boolean paid = order.has("payTime");
        return s.obj("orderId", order.get("orderId"), "orderSn", order.get("orderSn"), "buyerId", order.get("buyerId"),
                "buyerNickName", s.profile(buyer).get("name"), "receiver", order.get("receiver"),
                "receiverNickName", receiver == null ? null : s.profile(receiver).get("name"), "celebrityId", order.get("celebrityId"),
                "specialType", order.get("specialType"), "status", status, "orderStatus", status,
                "totalPrice", order.get("totalPrice"), "payFee", order.get("totalPrice"), "postFee", 0,
                "buyerMemo", order.get("memo"), "identifier", order.get("identifier"), "orderCreated", order.get("created"),
                "myOrderFlag", order.get("buyerId").getAsString().equals(me.userId), "canConfirm", meeting && !met, "remind", meeting && met,
                "receiverName", address.get("name"), "receiverPhone", address.get("mobile"),
                "receiverProvince", address.get("province"), "receiverCity", address.get("city"),
                "receiverAddr", address.get("district").getAsString() + address.get("address").getAsString(),
                "pay_type", paid ? "1" : null, "pay_time", paid ? order.get("payTime") : 0,
                "takeDate", order.has("shipTime") ? order.get("shipTime").getAsLong() + 3 * 86400000L : 0,
                "orderItems", order.get("orderItems"));
    }

    private static JsonObject order(String orderId, Account me) {
        JsonObject order = row(orders, orderId, null);
        return order == null || order.get("deleted").getAsBoolean()
                || !order.get("buyerId").getAsString().equals(me.userId) && !me.userId.equals(string(order, "receiver"))
                ? null : order;
    }

    /** Moves one of the buyer's orders from one status to the next. */
    private static Object move(String orderId, Account me, String from, String to, String message) {
        JsonObject order = order(orderId, me);
        if (order == null || !from.equals(order.get("status").getAsString())) {
            return s.fail(1, order == null ? "订单不存在" : "订单状态已改变");
        }
        order.addProperty("status", to);
        if (CANCELLED.equals(to)) {
            s.orders.remove(orderId);
        }
        return s.ok(message);
    }

    /** One side of a paid meeting gift confirms the meeting; once both have, the gift waits for dispatch. */
    private static Object meet(Call call, Account me) {
        JsonObject order = order(call.p("id"), me);
        if (order == null || !MEET.equals(order.get("status").getAsString())) {
            return s.fail(1, order == null ? "订单不存在" : "订单状态已改变");
        }
        JsonArray met = order.getAsJsonArray("met");
        if (!met.contains(new JsonPrimitive(me.userId))) {
            met.add(me.userId);
        }
        if (met.size() == 2) {
            order.addProperty("status", TO_SHIP);
        }
        return s.ok("已确认见面");
    }

    /** After confirming the meeting, a notice to the other side to confirm it too, with the order's content. */
    private static Object remind(Call call, Account me) {
        JsonObject order = order(call.p("id"), me);
        if (order == null || !MEET.equals(order.get("status").getAsString())
                || !order.getAsJsonArray("met").contains(new JsonPrimitive(me.userId))) {
            return s.fail(1, order == null ? "订单不存在" : "订单状态已改变");
        }
        String buyer = order.get("buyerId").getAsString();
        JsonObject item = order.getAsJsonArray("orderItems").get(0).getAsJsonObject();
        SocialEndpoints.message(buyer.equals(me.userId) ? order.get("receiver").getAsString() : buyer, "101", "200",
                "见面提醒", "对方已确认见面，请尽快确认", order.get("orderId").getAsString(), me.userId).addProperty("orderContent",
                s.gson.toJson(s.obj("content", "对方已确认见面，请尽快确认", "nickName", s.profile(me).get("name"), "userId", me.userId,
                        "orderTitle", item.get("productName"), "orderImage", item.get("productImg"), "orderStatus", MEET)));
        return s.ok("已提醒对方");
    }

    /** The code of an SN product: each product of the order (productId "302,101") that asks for one lists it. */
    private static Object checkIdentifier(Call call, Account me) {
        for (String id : call.p("productId").split(",")) {
            JsonObject product = product(id);
            if (product == null) {
                return s.fail(1, "商品不存在");
            }
            if (product.has("identifiers") && !product.getAsJsonArray("identifiers").contains(new JsonPrimitive(call.p("identifier")))) {
                return s.fail(1, "识别码错误");
            }
        }
        return s.ok("验证成功");
    }

    private static Object deleteOrder(Call call, Account me) {
        JsonObject order = order(call.p("orderId"), me);
        String status = order == null ? "" : order.get("status").getAsString();
        if (!status.equals(CANCELLED) && !status.equals(DONE) && !status.equals(REVIEWED)) {
            return s.fail(1, order == null ? "订单不存在" : "该订单不能删除");
        }
        order.addProperty("deleted", true);
        return s.ok("删除成功");
    }

    private static Object logistics(Call call, Account me) {
        JsonObject order = order(call.p("orderId"), me);
        if (order == null || !order.has("shipTime")) {
            return s.fail(1, "暂无物流信息");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String shipped = format.format(new Date(order.get("shipTime").getAsLong()));
        JsonArray express = new JsonArray();
        express.add(s.obj("AcceptTime", shipped, "AcceptStation", "快件已揽收"));
        return s.withData(s.obj("shipperName", "顺丰速运", "expressNo", "SF" + order.get("orderSn").getAsString(),
                "express", express, "State", "2", "createDate", format.format(new Date(order.get("created").getAsLong())),
                "payDate", format.format(new Date(order.get("payTime").getAsLong())), "receiveType", false));
    }

    /** data: one review {product_id, order_id, order_item_id, content, score, is_show, img_url} an item. */
    private static Object review(Call call, Account me) {
        JsonArray items = parseItems(call.p("data"));
        JsonObject order = items == null ? null : order(items.get(0).getAsJsonObject().get("order_id").getAsString(), me);
        if (order == null || !DONE.equals(order.get("status").getAsString())) {
            return s.fail(1, order == null ? "订单不存在" : "该订单不能评价");
        }
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("content").getAsString().trim().isEmpty()) {
                return s.fail(1, "请填写评价内容");
            }
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String pictures = item.has("img_url") && !item.get("img_url").isJsonNull() ? item.get("img_url").getAsString() : "";
            JsonArray images = new JsonArray();
            for (String picture : pictures.split("\\|")) {
                if (!picture.isEmpty()) {
                    images.add(picture);
                }
            }
            boolean anonymous = "0".equals(item.get("is_show").getAsString());
            comments.add(s.obj("id", nextId++, "productId", item.get("product_id").getAsString(), "userId", me.userId,
                    "nickName", anonymous ? "匿名用户" : me.name, "headimgurl", "", "content", item.get("content"),
                    "score", (int) Double.parseDouble(item.get("score").getAsString()), "images", images,
                    "created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "likers", new ArrayList<String>(),
                    "replies", new ArrayList<JsonObject>(), "spec", ""));
        }
        order.addProperty("status", REVIEWED);
        return s.ok("评价成功");
    }

    // ---- addresses: rows {id, userId, name, mobile, province, city, district, address, postcode, is_default}

    private static Object saveAddress(Call call, Account me, JsonObject address) {
        String wrong = call.p("name").isEmpty() ? "请输入姓名" : !call.p("mobile").matches("1\\d{10}") ? "请输入正确的手机号"
                : call.p("address").isEmpty() ? "请输入地址" : call.p("province").isEmpty() ? "请选择所在地区" : null;
        if (wrong != null) {
            return s.fail(1, wrong);
        }
        if (address == null) {
            address = s.obj("id", nextId++, "userId", me.userId, "postcode", "200000", "is_default", false);
            addresses.add(address);
        }
        for (String field : new String[]{"name", "mobile", "province", "city", "district", "address"}) {
            address.addProperty(field, call.p(field));
        }
        if ("1".equals(call.p("default")) || defaultAddress(me.userId) == null) {
            makeDefault(address);
        }
        return s.ok("保存成功");
    }

    private static Object makeDefault(JsonObject address) {
        for (JsonObject other : addresses) {
            if (other.get("userId").equals(address.get("userId"))) {
                other.addProperty("is_default", other == address);
            }
        }
        return s.ok("设置成功");
    }

    /** A deleted default address hands its part to the oldest one left. */
    private static Object deleteAddress(Call call, Account me) {
        JsonObject address = row(addresses, call.p("id"), me);
        if (address == null) {
            return s.fail(1, "地址不存在");
        }
        addresses.remove(address);
        List<JsonObject> left = owned(addresses, me);
        if (address.get("is_default").getAsBoolean() && !left.isEmpty()) {
            makeDefault(left.get(0));
        }
        return s.ok("删除成功");
    }

    private static JsonObject defaultAddress(String userId) {
        for (JsonObject address : addresses) {
            if (address.get("userId").getAsString().equals(userId) && address.get("is_default").getAsBoolean()) {
                return address;
            }
        }
        return null;
    }

    // ---- helpers

    /** The row with that id (of that account, when one is given), or null. */
    private static JsonObject row(List<JsonObject> rows, String id, Account me) {
        for (JsonObject row : rows) {
            if (string(row, row.has("orderId") ? "orderId" : "id").equals(id)
                    && (me == null || row.get("userId").getAsString().equals(me.userId))) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> owned(List<JsonObject> rows, Account me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("userId").getAsString().equals(me.userId)) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static Object remove(List<JsonObject> rows, Account me, String[] ids) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = row(rows, id.trim(), me);
            if (row == null) {
                return s.fail(1, "请选择要删除的商品");
            }
            chosen.add(row);
        }
        rows.removeAll(chosen);
        return s.ok("成功");
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : array) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    private static String string(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
