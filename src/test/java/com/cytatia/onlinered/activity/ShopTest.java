/*
 * Robolectric tests of the shop flows: addresses, browsing, the cart, buying, orders, reviews and
 * wish lists. Each test starts from a reset stub server and idles the main looper at the end.
 * Screens are driven through AppDriver. What the stub received is then read straight from the
 * static ShopEndpoints and SocialEndpoints lists, so every flow is checked on screen and
 * server-side. The static helpers at the bottom chain together: product opens a detail page,
 * buyNow reaches the order screen, ready waits for pricing, pay makes an order and lets Alipay
 * fail, and buyWish buys from someone's wish list. All list access goes through row, which waits
 * for the rows and lays the list out so their views exist.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.holds;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.tap;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.saved;
import static com.cytatia.onlinered.AppDriver.useSession;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.fragment.TrueGiftListFragment;
import com.cytatia.onlinered.fragment.shop.NewShopOrderFragment;
import com.cytatia.onlinered.fragment.shop.ShopCarFragment;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.ShopEndpoints;
import com.cytatia.onlinered.stub.SocialEndpoints;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The shop: addresses (J30), browsing and buying (J27), orders (J28) and wish lists (J29). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Default buyer; followsOrders and keepsAndFulfilsWishes bring in other numbers for a merchant
     * and a second buyer.
     */
    private static final String ME = "13800003333";

    @Before
    public void setUp() {
        // Asserts such as orders.get(0) and addresses.size() count on the stub server's reset
        // state at the start of each test.
        server().reset();
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper before the next test starts.
        idle();
    }

    /** J30: from 我的, add two addresses, make the second the default, edit and delete one. */
    @Test
    public void managesAddresses() {
        Activity list = fromMine(R.id.my_logistics);
        addAddress(list, "张三", "13900001111", "朝阳路1号");
        addAddress(list, "李四", "13900002222", "天河路2号");
        assertEquals(2, ShopEndpoints.addresses.size());
        // The first address saved is the default one.
        assertTrue(ShopEndpoints.addresses.get(0).get("is_default").getAsBoolean());

        // Row 1 is the second address. Tapping its default area must make it the default on the
        // stub and relabel its row.
        row(list, R.id.recycler_view, 1).findViewById(R.id.ll_default).performClick();
        waitFor(() -> ShopEndpoints.addresses.get(1).get("is_default").getAsBoolean());
        assertEquals("默认地址", label(row(list, R.id.recycler_view, 1), R.id.tv_default));

        // Tapping a row's surface opens the edit form for that address; save confirms it and
        // returns to the list.
        row(list, R.id.recycler_view, 0).findViewById(R.id.surface).performClick();
        Activity edit = next(list);
        type(edit, R.id.et_nickname, "张三丰");
        save(edit, list);
        assertEquals("张三丰", ShopEndpoints.addresses.get(0).get("name").getAsString());

        // Deleting row 1, the current default, leaves one address, and that one is the default
        // again.
        row(list, R.id.recycler_view, 1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> ShopEndpoints.addresses.size() == 1);
        assertTrue(ShopEndpoints.addresses.get(0).get("is_default").getAsBoolean());
    }

    /** J27: my profile, wish list, 添加: the shop with its banners; two products into the cart (its badge counts them, 全选 clears them once both are chosen, one deleted), then one bought now and left unpaid. */
    @Test
    public void browsesAndBuys() {
        Activity profile = fromMine(R.id.user_head_cell);
        click(profile, R.id.my_wish);   // the wish list wants a delivery address first
        dialogClick(R.id.btn_right);
        Activity addresses = next(profile);
        addAddress(addresses, "张三", "13900001111", "朝阳路1号");
        // Back on the profile with an address saved, so the wish list now opens without the
        // dialog.
        back(addresses, profile);
        click(profile, R.id.my_wish);
        Activity wishList = next(profile);
        click(wishList, R.id.btn_add);
        Activity shop = next(wishList);
        waitFor(() -> shop.findViewById(R.id.rl_banner).getVisibility() == View.VISIBLE);
        // The stub supplies two banners, so the banner pager's adapter holds two pages.
        assertEquals(2, ((XBanner) shop.findViewById(R.id.ibanner)).getViewPager().getAdapter().getCount());
        row(shop.findViewById(R.id.recycler_view), 0).performClick();
        Activity product = next(shop);
        assertEquals("丝绒口红", waitText(product, R.id.tv_name));

        click(product, R.id.tv_shop_car);
        // First specification, its second value; the cart line below reads that value as 豆沙.
        pick(0, 1);
        dialogClick(R.id.tv_btn);
        waitFor(() -> ShopEndpoints.cart.size() == 1);
        // Product 102 has no specification to pick, so the sheet is confirmed directly.
        Activity cream = product("102");
        click(cream, R.id.tv_shop_car);
        dialogClick(R.id.tv_btn);
        waitFor(() -> ShopEndpoints.cart.size() == 2);
        back(cream, shop, false);
        // The shop's cart badge counts lines: two products make it read 2.
        waitFor(() -> "2".equals(text(shop, R.id.car_num)));
        click(shop, R.id.tabitem2);
        View cart = in(shop, ShopCarFragment.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_view);
        assertEquals("豆沙", label(row(lines, 0), R.id.tv_sku));
        row(lines, 0).findViewById(R.id.iv_choose).performClick();
        row(lines, 1).findViewById(R.id.iv_choose).performClick();
        // Choosing each line one by one checks 全选.
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        cart.findViewById(R.id.cb_all).performClick();   // both chosen one by one: 全选 clears them
        idle();
        // With nothing chosen, the amount to pay is ￥0.
        assertEquals("￥0", label(cart, R.id.tv_pay_money));
        // In manage mode, choosing the second line and pressing 删除, then confirming, removes one
        // line on the stub.
        tap(cart, "管理");
        row(lines, 1).findViewById(R.id.iv_choose).performClick();
        tap(cart, "删除");
        dialogClick(R.id.btn_right);
        waitFor(() -> ShopEndpoints.cart.size() == 1);
        back(cream, shop, false);
        // The badge follows the stub's cart: one line left reads 1.
        waitFor(() -> "1".equals(text(shop, R.id.car_num)));

        // The first product's page is still open; 立即购买 with the first value and a typed quantity
        // of 2 opens the order screen.
        click(product, R.id.tv_buy_btn);
        pick(0, 0);
        ((TextView) dialogView(R.id.tv_num)).setText("2");
        dialogClick(R.id.tv_btn);
        Activity order = next(product);
        waitFor(() -> text(order, R.id.tv_address).endsWith("朝阳路1号"));
        // Alipay cannot pay here, so the status page reports failure while the order stays on the
        // stub.
        assertEquals("付款失败", text(pay(order), R.id.tv_state));
        JsonObject made = ShopEndpoints.orders.get(0);
        assertEquals("待付款", made.get("status").getAsString());
        // The stored total is the price for the two units set in the sheet.
        assertEquals("178.00", made.get("totalPrice").getAsString());
        click(shop, R.id.tabitem3);
        // The orders tab's 全部 list shows the new order first, unpaid.
        assertEquals("待付款", label(row(orders(shop, 0), 0), R.id.tv_order_state));
    }

    /** J27's refusals: a product without its specification, more than the stock, no address; an SN order keeps its code. */
    @Test
    public void refusesIncompletePurchases() {
        login(ME, 0);
        Activity product = product("101");
        click(product, R.id.tv_buy_btn);
        // Confirming before choosing a colour is refused with this toast.
        dialogClick(R.id.tv_btn);
        assertEquals("请选择色号", toast());
        pick(0, 1);   // 豆沙: 2 in stock
        ((TextView) dialogView(R.id.tv_num)).setText("9");
        // Typing 9 is clamped to the 2 in stock, and the plus button then refuses to go further.
        assertEquals("2", ((TextView) dialogView(R.id.tv_num)).getText().toString());
        dialogView(R.id.iv_add).performClick();
        assertEquals("不能再多了", toast());

        // The buyer has no address yet, so the order screen shows the add-address prompt and
        // paying is refused without making an order.
        Activity order = buyNow("102");
        waitFor(() -> order.findViewById(R.id.add_tv_address).getVisibility() == View.VISIBLE);
        click(order, R.id.pay_btn);
        assertEquals("请填写收货人", toast());
        assertTrue(ShopEndpoints.orders.isEmpty());

        // The address list is started directly, without going through 我的.
        addAddress(start(AddressManagementActivity.class, new Intent()), "张三", "13900001111", "朝阳路1号");
        Activity sn = ready(buyNow("302"));   // sold against the merchant's code only
        click(sn, R.id.pay_btn);
        ((TextView) dialogView(R.id.et_sn)).setText("XH2024000");
        dialogClick(R.id.tv_sure);
        // A wrong code gets this toast and no order is made.
        waitFor(() -> "识别码错误".equals(toast()));
        assertTrue(ShopEndpoints.orders.isEmpty());
        click(sn, R.id.pay_btn);
        ((TextView) dialogView(R.id.et_sn)).setText("XH2024001");   // the right code makes the order
        dialogClick(R.id.tv_sure);
        waitFor(() -> ShopEndpoints.orders.size() == 1);
        // Once the right code has made the order, Alipay fails; the status page's list button
        // leads to the detail showing the code.
        Activity status = alipay(sn);
        click(status, R.id.tv_list);
        assertEquals("XH2024001", waitText(next(status), R.id.tv_order_identity));
    }

    /** J28 on the business main screen's orders tab: orders by status, detail, cancel, delete, remind; a meeting gift confirmed and reminded on the giver's rows. */
    @Test
    public void followsOrders() {
        login(ME, 0);   // a star with an address and a wish, for the meeting gift at the end
        addAddress(start(AddressManagementActivity.class, new Intent()), "张三", "13900001111", "朝阳路1号");
        click(product("102"), R.id.tv_shop_add);
        dialogClick(R.id.tv_btn);
        waitFor(() -> ShopEndpoints.wishes.size() == 1);
        // Captures the star's session so useSession can bring it back at the end. Element 1 is
        // used as the star's user id.
        String[] star = saved();
        Activity main = merchant("13800004444");
        addAddress(start(AddressManagementActivity.class, new Intent()), "王五", "13900003333", "南京路3号");
        // Two orders by the merchant, both made and left unpaid. The second is then marked paid by
        // the gateway notice below.
        pay(buyNow("102"));
        pay(buyNow("301"));
        String unpaid = ShopEndpoints.orders.get(0).get("orderId").getAsString();
        ShopEndpoints.paid(ShopEndpoints.orders.get(1).get("orderId").getAsString());   // the gateway's notice
        click(main, R.id.tabitem3);
        // Newest first: row 0 is the paid 301 order (待发货), row 1 the unpaid one.
        assertEquals("待发货", label(row(orders(main, 0), 0), R.id.tv_order_state));
        assertEquals("待付款", label(row(orders(main, 0), 1), R.id.tv_order_state));
        // Tab 1 lists only the one unpaid order.
        assertEquals(1, rows(orders(main, 1)));   // 待付款

        // Each order row holds a nested list of its items; tapping the first item opens the order
        // detail.
        row(row(orders(main, 1), 0).findViewById(R.id.rec), 0).performClick();
        Activity detail = next(main);
        waitFor(() -> "待付款".equals(text(detail, R.id.tv_order_type)));
        click(detail, R.id.tv_pay_btn);
        dialogClick(R.id.ll_pay_wx);
        dialogClick(R.id.tv_btn);   // WeChat, which is not installed here
        waitFor(() -> "您还未安装微信客户端".equals(toast()));
        // Cancelling closes the order (交易关闭). Deleting it finishes the detail but keeps the record
        // on the stub, flagged deleted and with its id unchanged.
        click(detail, R.id.tv_cancel_btn);
        dialogClick(R.id.btn_right);
        waitFor(() -> "交易关闭".equals(text(detail, R.id.tv_order_type)));
        click(detail, R.id.tv_del_btn);
        dialogClick(R.id.btn_right);
        waitFor(detail::isFinishing);
        assertTrue(ShopEndpoints.orders.get(0).get("deleted").getAsBoolean());
        assertEquals(unpaid, ShopEndpoints.orders.get(0).get("orderId").getAsString());

        // The paid order's detail waits for the seller; its remind button only answers with a
        // toast.
        row(row(orders(main, 0), 0).findViewById(R.id.rec), 0).performClick();
        Activity paid = next(main);
        waitFor(() -> "等待卖家发货".equals(text(paid, R.id.tv_order_type)));
        click(paid, R.id.tv_tixing_btn);
        assertEquals("已通知商家尽快发货", toast());

        Activity status = buyWish(star[1], R.id.gone_money_pay);   // a gift given at a meeting (specialType 4)
        // The meeting gift is the third order made in this test.
        String gift = ShopEndpoints.orders.get(2).get("orderId").getAsString();
        ShopEndpoints.paid(gift);
        Activity sent = Robolectric.buildActivity(MyGiftActivity.class, new Intent()).setup().recreate().get();   // 礼物, turned
        RecyclerView sentGifts = (RecyclerView) in(sent, TrueGiftListFragment.class).findViewById(R.id.recycler_view);
        waitFor(() -> rows(sentGifts) == 1);
        RecyclerView given = orders(start(ShopMainActivity.class, new Intent().putExtra("pos", 2)), 0);   // the giver's 我的订单
        // Confirming the meeting on the giver's row sets it to wait for the other side. Reminding
        // then stores one message to the star.
        row(given, 0).findViewById(R.id.tv_look_btn).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> "等待对方操作".equals(label(row(given, 0), R.id.tv_order_state)));
        row(given, 0).findViewById(R.id.tv_re_btn).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> SocialEndpoints.messages(star[1], "101").size() == 1);
        // The status page leads to the gift's detail. Its remind button stores a second message,
        // and the first stored message must point at the gift order.
        click(status, R.id.tv_list);
        Activity meeting = next(status);
        waitFor(() -> "等待对方操作".equals(text(meeting, R.id.tv_order_type)));
        click(meeting, R.id.tv_mind);
        waitFor(() -> SocialEndpoints.messages(star[1], "101").size() == 2);
        assertEquals(gift, SocialEndpoints.messages(star[1], "101").get(0).get("subjectId").getAsString());

        useSession(star);   // the star confirms too, from 我的 → 礼物
        RecyclerView received = (RecyclerView) in(start(MyGiftActivity.class, new Intent()), TrueGiftListFragment.class)
                .findViewById(R.id.recycler_view);
        // The star's row shows the meeting badge before confirming; once both sides have
        // confirmed, it moves to 待发货.
        waitFor(() -> row(received, 0).findViewById(R.id.ba_meet).getVisibility() == View.VISIBLE);
        row(received, 0).findViewById(R.id.tv_meet).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> "待发货".equals(label(row(received, 0), R.id.tv_state)));
        View messages = start(MessageGiftListActivity.class, new Intent()).findViewById(R.id.recycler_view);
        // The star's gift messages list the meeting reminder and the note that the other side
        // confirmed.
        waitFor(() -> holds(messages, "见面提醒"));
        assertTrue(holds(messages, "对方已确认见面，请尽快确认"));
    }

    /**
     * J28 on a star's 我的订单 rows: an unpaid order cancelled and deleted, a paid one reminded, then dispatched: its
     * track, receipt and review screen. After delivery from the status page to the detail, the parcel's track, receipt
     * and a review with a picture.
     */
    @Test
    public void reviewsDeliveredOrder() throws Exception {
        login(ME, 0);
        addAddress(start(AddressManagementActivity.class, new Intent()), "张三", "13900001111", "朝阳路1号");
        // Three orders are made by this buyer. The first is paid and shipped, the second only
        // paid, and the third, for product 301, left unpaid.
        Activity status = pay(buyNow("102"));
        String orderId = ShopEndpoints.orders.get(0).get("orderId").getAsString();
        pay(buyNow("102"));
        pay(buyNow("301"));
        String onRows = ShopEndpoints.orders.get(1).get("orderId").getAsString();
        ShopEndpoints.paid(orderId);
        ShopEndpoints.shipped(orderId);
        ShopEndpoints.paid(onRows);
        Activity shop = start(ShopMainActivity.class, new Intent().putExtra("pos", 2));
        RecyclerView all = orders(shop, 0);   // newest first: 301 unpaid, the paid one, the shipped one
        // Row 1 is the paid order, still unshipped, so its remind button answers with a toast. The
        // order is then shipped on the stub.
        row(all, 1).findViewById(R.id.tv_remind_btn).performClick();
        assertEquals("已通知商家尽快发货", toast());
        ShopEndpoints.shipped(onRows);
        // Cancelling the unpaid row 0 marks it 已取消; deleting it drops it from the list, leaving
        // two rows.
        row(all, 0).findViewById(R.id.tv_cancel_btn).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> "已取消".equals(label(row(all, 0), R.id.tv_order_state)));
        row(all, 0).findViewById(R.id.tv_del_btn).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> rows(all) == 2);
        // Row 0 is now the shipped second order: logistics, confirmed receipt (已完成) and review,
        // whose screen gets that order.
        row(all, 0).findViewById(R.id.tv_logistics_btn).performClick();
        assertEquals("顺丰速运", waitText(next(shop), R.id.tv_logistics_name));
        row(all, 0).findViewById(R.id.tv_confirm_btn).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> "已完成".equals(label(row(all, 0), R.id.tv_order_state)));
        row(all, 0).findViewById(R.id.tv_evaluate_btn).performClick();
        assertEquals(onRows, ((GoodOrder) next(shop).getIntent().getSerializableExtra("GoodEntity")).orderId);

        // The first order's status page leads to its detail, which follows it through logistics
        // and receipt to 交易成功.
        click(status, R.id.tv_list);
        Activity detail = next(status);
        waitFor(() -> "卖家已发货".equals(text(detail, R.id.tv_order_type)));
        click(detail, R.id.tv_chakanwuliu);
        assertEquals("顺丰速运", waitText(next(detail), R.id.tv_logistics_name));
        click(detail, R.id.tv_get_btn);
        dialogClick(R.id.btn_right);
        waitFor(() -> "交易成功".equals(text(detail, R.id.tv_order_type)));

        click(detail, R.id.tv_pj_btn);
        Activity review = next(detail);
        // Publishing with no text is refused with this toast.
        click(review, R.id.tv_btn);
        assertEquals("请填充信息", toast());
        View item = row(review, R.id.rec, 0);
        ((TextView) item.findViewById(R.id.et_content)).setText("很好用");
        // The permissions are granted up front so tapping the image cell launches the picker
        // rather than asking.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(item.findViewById(R.id.rec_img), 0).findViewById(R.id.image).performClick();
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        // A real 4×4 PNG on disk, so the path handed back as the picked media points at an
        // existing image.
        File picture = File.createTempFile("review", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(picture.getPath()))));
        // The picture list of the first item must reach two entries once the picked picture is in.
        waitFor(() -> row(review, R.id.rec, 0).findViewById(R.id.rec_img) != null
                && ((RecyclerView) row(review, R.id.rec, 0).findViewById(R.id.rec_img)).getAdapter().getItemCount() == 2);
        click(review, R.id.tv_btn);
        assertEquals("发布成功", text(next(review), R.id.tv_state));
        assertEquals("很好用", ShopEndpoints.comments.get(0).get("content").getAsString());
        assertEquals(1, ShopEndpoints.comments.get(0).getAsJsonArray("images").size());
        // Publishing stores one comment with one image and moves the order to 已评论; the product
        // page then counts one review.
        assertEquals("已评论", ShopEndpoints.orders.get(0).get("status").getAsString());
        Activity product = product("102");
        assertEquals("宝贝评价(1)", waitText(product, R.id.comment_num));

        View comment = row(product, R.id.recycler_comment, 0);   // liked, answered, its answer liked and reported, deleted
        comment.findViewById(R.id.praise).performClick();
        // Liking the comment raises its count to 1. Answering it through the input dialog gets a
        // success toast.
        waitFor(() -> "1".equals(label(comment, R.id.like)));
        comment.findViewById(R.id.reply_ico).performClick();
        ((TextView) dialogView(R.id.comment)).setText("谢谢支持");
        dialogClick(R.id.input_confirm);
        waitFor(() -> "发表评论成功".equals(toast()));
        comment.findViewById(R.id.reply).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        // The replies dialog lists the one answer; it is liked, then reported through the report
        // dialog.
        waitFor(() -> "评论详情(1)".equals(text(replies, R.id.all_tv)));
        View reply = row((RecyclerView) replies.findViewById(R.id.reply_list), 0);
        assertEquals("谢谢支持", label(reply, R.id.content));
        reply.findViewById(R.id.praise).performClick();
        waitFor(() -> "1".equals(label(reply, R.id.like)));
        reply.findViewById(R.id.add_tip).performClick();
        dialogClick(R.id.tv_success);
        waitFor(() -> "举报成功".equals(toast()));
        assertEquals("2", ShopEndpoints.reports.get(0).get("type").getAsString());
        replies.dismiss();
        // Deleting the comment empties the stub's comment list.
        comment.findViewById(R.id.del).performClick();
        waitFor(ShopEndpoints.comments::isEmpty);
    }

    /** J29: my wish list filled from product pages, seen and trimmed; someone else buys from it on my profile. */
    @Test
    public void keepsAndFulfilsWishes() {
        login(ME, 0);
        String myId = server().account(ME).userId;
        addAddress(start(AddressManagementActivity.class, new Intent()), "张三", "13900001111", "朝阳路1号");
        // Product 101 with its first value and a quantity of 2, and product 102 as it is, make two
        // wishes on the stub.
        click(product("101"), R.id.tv_shop_add);
        pick(0, 0);
        ((TextView) dialogView(R.id.tv_num)).setText("2");
        dialogClick(R.id.tv_btn);
        click(product("102"), R.id.tv_shop_add);
        dialogClick(R.id.tv_btn);
        waitFor(() -> ShopEndpoints.wishes.size() == 2);
        Activity wishes = start(MyWishListActivity.class, new Intent().putExtra("id", myId));
        assertEquals("丝绒口红", label(row(wishes, R.id.recycler_view, 0), R.id.shop_name));
        click(wishes, R.id.tv_manager_list);
        // In manage mode, deleting with nothing chosen is refused. Choosing row 1 and confirming
        // leaves one wish.
        click(wishes, R.id.tv_delete);
        assertEquals("请选择要删除的商品", toast());
        row(wishes, R.id.recycler_view, 1).findViewById(R.id.checkbox).performClick();
        click(wishes, R.id.tv_delete);
        dialogClick(R.id.btn_right);
        waitFor(() -> ShopEndpoints.wishes.size() == 1);

        SPUtil.saveboolean("islog", false);   // logged out, as 退出登录 leaves it
        // A second buyer buys the first of the owner's remaining wishes.
        login("13800005555", 0);
        buyWish(myId, R.id.tv_money_pay);
        JsonObject gift = ShopEndpoints.orders.get(0);
        // A wish bought with this button is stored with specialType 3 and the owner as receiver.
        // It also carries the owner's address and stays unpaid.
        assertEquals("3", gift.get("specialType").getAsString());
        assertEquals(myId, gift.get("receiver").getAsString());
        assertEquals("张三", gift.getAsJsonObject("address").get("name").getAsString());
        assertEquals("待付款", gift.get("status").getAsString());
    }

    /** Logs in from the launcher and opens an entry of 我的. */
    static Activity fromMine(int entry) {
        // Logs in the default buyer, then opens the 我的 tab and the chosen entry.
        Activity main = login(ME, 0);
        click(main, R.id.tabitem4);
        click(main, entry);
        return next(main);
    }

    /** Opens a product's page and waits for it. */
    static Activity product(String id) {
        Activity product = start(ShopNewDetailActivity.class, new Intent().putExtra("id", id));
        // The page counts as loaded once its name is not empty.
        waitFor(() -> !text(product, R.id.tv_name).isEmpty());
        return product;
    }

    /** 立即购买 on a product without specifications: the order screen. */
    static Activity buyNow(String id) {
        Activity product = product(id);
        click(product, R.id.tv_buy_btn);
        dialogClick(R.id.tv_btn);
        return next(product);
    }

    /** Makes the order and pays with Alipay, which cannot pay here; returns the status page. */
    static Activity pay(Activity order) {
        ready(order);
        // Counts orders before the click, so the wait sees a new order and not one made earlier.
        int made = ShopEndpoints.orders.size();
        click(order, R.id.pay_btn);
        waitFor(() -> ShopEndpoints.orders.size() > made);
        return alipay(order);
    }

    /** Pays the order just made with Alipay, which cannot pay here; returns the status page. */
    static Activity alipay(Activity order) {
        dialogClick(R.id.ll_pay_zfb);
        dialogClick(R.id.tv_btn);
        // Chooses Alipay, confirms, and waits for its failure toast before taking the status page.
        waitFor(() -> "支付失败".equals(toast()));
        return next(order);
    }

    /** The order screen once it has priced the items and (but for a gift) found the address. */
    static Activity ready(Activity order) {
        // A gift order carries a specialType extra and is ready without an address; any other
        // order also needs the address block shown.
        waitFor(() -> text(order, R.id.tv_price).startsWith("￥") && (order.getIntent().hasExtra("specialType")
                || order.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE));
        return order;
    }

    /** On the owner's profile, TA的心愿单: the first wish bought with that button (立即购买 3 or 4); returns the status page. */
    static Activity buyWish(String ownerId, int button) {
        // The profile expects the owner id as a long and a userType of 5.
        Activity profile = start(MinePersonalActivity.class,
                new Intent().putExtra("id", Long.parseLong(ownerId)).putExtra("userType", 5));
        waitFor(() -> profile.findViewById(R.id.wish_ll_ta).getVisibility() == View.VISIBLE);
        click(profile, R.id.ta_wish);
        // Chooses the first wish in the sheet, then buys it with the button given.
        row((RecyclerView) dialogView(R.id.coupon_list), 0).findViewById(R.id.checkbox).performClick();
        dialogClick(button);
        return pay(next(profile));
    }

    /** Logs in a merchant whose company form was saved before (J4); returns the business main screen. */
    static Activity merchant(String phone) {
        // The first login is followed by a company name set on the stub account; the second login
        // then opens the business main screen.
        login(phone, 2);
        server().account(phone).company.put("name", "星河商贸");
        return login(phone, 2);
    }

    /** The order list of a status tab (0 全部, 1 待付款, ...) of the screen's orders. */
    static RecyclerView orders(Activity activity, int tab) {
        // Collects the lists of every order fragment in the order fragments returns them, so the
        // tab index picks one. A missing tab throws IndexOutOfBoundsException.
        List<View> lists = new ArrayList<>();
        for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager())) {
            if (fragment instanceof NewShopOrderFragment) {
                lists.add(fragment.getView().findViewById(R.id.recycler_view));
            }
        }
        return (RecyclerView) lists.get(tab);
    }

    /**
     * Waits for the text to be non-empty, then reads it again.
     */
    static String waitText(Activity activity, int id) {
        waitFor(() -> !text(activity, id).isEmpty());
        return text(activity, id);
    }

    /** Picks a value of a specification in the product's choice sheet. */
    static void pick(int spec, int value) {
        // The specification's row holds its own list of values; tapping a value and idling lets
        // the sheet update.
        RecyclerView values = row((RecyclerView) dialogView(R.id.rec_cc), spec).findViewById(R.id.shop_item_list);
        row(values, value).performClick();
        idle();
    }

    /** The rows a list shows, without the load-more footer. */
    static int rows(RecyclerView recycler) {
        // An AdapterWrapper adds one footer item, so five items mean four rows.
        return recycler.getAdapter().getItemCount() - (recycler.getAdapter() instanceof AdapterWrapper ? 1 : 0);
    }

    /** The view of the screen's fragment of that class. */
    static View in(Activity activity, Class<? extends Fragment> type) {
        // Returns the first match in the depth-first order of fragments; if there is none, the
        // test fails with an AssertionError.
        for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager())) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragments of a manager and of their children, in the order they were added. */
    static List<Fragment> fragments(FragmentManager manager) {
        // Depth-first, each fragment before its children, through every level of child managers.
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            all.add(fragment);
            all.addAll(fragments(fragment.getChildFragmentManager()));
        }
        return all;
    }

    static String label(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks only in the most recently shown dialog.
     */
    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** J30's refusals: a phone not of 11 digits from 1, an empty name or address, no region. */
    @Test
    public void refusesIncompleteAddresses() {
        login(ME, 0);
        Activity form = start(NewAddressActivity.class, new Intent());
        type(form, R.id.et_nickname, "张三");
        // Ten digits: the mobile field gets the error, and nothing is saved.
        type(form, R.id.et_mobile, "1390000111");
        type(form, R.id.et_address, "朝阳路1号");
        click(form, R.id.save_address_button);
        assertEquals("请输入正确的手机号", ((TextView) form.findViewById(R.id.et_mobile)).getError().toString());
        type(form, R.id.et_mobile, "13900001111");
        // A single space counts as an empty name; an empty address gets its own error.
        type(form, R.id.et_nickname, " ");
        type(form, R.id.et_address, "");
        click(form, R.id.save_address_button);
        assertEquals("请输入姓名", ((TextView) form.findViewById(R.id.et_nickname)).getError().toString());
        assertEquals("请输入地址", ((TextView) form.findViewById(R.id.et_address)).getError().toString());
        type(form, R.id.et_nickname, "张三");
        type(form, R.id.et_address, "朝阳路1号");
        click(form, R.id.save_address_button);
        // With every field valid, the form still needs a region, so it only shows a toast and the
        // stub keeps no address.
        assertEquals("请选择所在地区", toast());
        assertTrue(ShopEndpoints.addresses.isEmpty());
    }

    /** Adds an address from the address list through the form. */
    static void addAddress(Activity list, String name, String phone, String address) {
        click(list, R.id.new_address_button);
        Activity form = next(list);
        type(form, R.id.et_nickname, name);
        type(form, R.id.et_mobile, phone);
        type(form, R.id.et_address, address);
        // The region is picked by confirming the region dialog as it opens.
        click(form, R.id.et_district);
        dialogClick(R.id.tv_success);
        save(form, list);
    }

    /**
     * Saving asks for a confirmation; the form finishes only after the answer, then the test
     * returns to the list.
     */
    private static void save(Activity form, Activity list) {
        click(form, R.id.save_address_button);
        dialogClick(R.id.btn_right);
        waitFor(form::isFinishing);
        back(form, list);
    }

    static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** The view of a list row, laid out. */
    static View row(RecyclerView recycler, int position) {
        // Waits until the adapter holds enough rows, not counting a footer. A fixed 1080×5000
        // layout is needed because findViewHolderForAdapterPosition only finds rows that have been
        // laid out.
        waitFor(() -> recycler.getAdapter() != null && rows(recycler) > position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
