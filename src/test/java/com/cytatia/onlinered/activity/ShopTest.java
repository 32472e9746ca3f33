package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.tapDialog;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.shop.ShopCarFragment;
import com.cytatia.onlinered.stub.ShopEndpoints;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop: addresses (J30), browsing and buying (J27), orders (J28) and wish lists (J29). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static final String ME = "13800003333";

    @Before
    public void setUp() {
        server().reset();
    }

    @After
    public void tearDown() {
        idle();
    }

    /** J30: from 我的, add two addresses, make the second the default, edit and delete one. */
    @Test
    public void managesAddresses() {
        Activity main = login(ME, 0);
        click(main, R.id.tabitem4);
        click(main, R.id.my_logistics);
        Activity list = next(main);
        addAddress(list, "张三", "13900001111", "朝阳路1号");
        addAddress(list, "李四", "13900002222", "天河路2号");
        assertEquals(2, ShopEndpoints.addresses.size());
        assertTrue(ShopEndpoints.addresses.get(0).get("is_default").getAsBoolean());

        row(list, R.id.recycler_view, 1).findViewById(R.id.ll_default).performClick();
        waitFor(() -> ShopEndpoints.addresses.get(1).get("is_default").getAsBoolean());
        assertEquals("默认地址", label(row(list, R.id.recycler_view, 1), R.id.tv_default));

        row(list, R.id.recycler_view, 0).findViewById(R.id.surface).performClick();
        Activity edit = next(list);
        type(edit, R.id.et_nickname, "张三丰");
        save(edit, list);
        assertEquals("张三丰", ShopEndpoints.addresses.get(0).get("name").getAsString());

        row(list, R.id.recycler_view, 1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> ShopEndpoints.addresses.size() == 1);
        assertTrue(ShopEndpoints.addresses.get(0).get("is_default").getAsBoolean());
    }

    /** J27: my profile, wish list, 添加: the shop; a product into the cart, then bought now and left unpaid. */
    @Test
    public void browsesAndBuys() {
        Activity main = login(ME, 0);
        click(main, R.id.tabitem4);
        click(main, R.id.user_head_cell);
        Activity profile = next(main);
        click(profile, R.id.my_wish);   // the wish list wants a delivery address first
        tapDialog(R.id.btn_right);
        Activity addresses = next(profile);
        addAddress(addresses, "张三", "13900001111", "朝阳路1号");
        back(addresses, profile);
        click(profile, R.id.my_wish);
        Activity wishList = next(profile);
        click(wishList, R.id.btn_add);
        Activity shop = next(wishList);
        row(shop.findViewById(R.id.recycler_view), 0).performClick();
        Activity product = next(shop);
        assertEquals("丝绒口红", text(product, R.id.tv_name));

        click(product, R.id.tv_shop_car);
        pick(0, 1);
        tapDialog(R.id.tv_btn);
        waitFor(() -> ShopEndpoints.cart.size() == 1);
        click(shop, R.id.tabitem2);
        View cartRow = row(in(shop, ShopCarFragment.class).findViewById(R.id.recycler_view), 0);
        assertEquals("豆沙", label(cartRow, R.id.tv_sku));

        click(product, R.id.tv_buy_btn);
        pick(0, 0);
        ((TextView) dialogView(R.id.tv_num)).setText("9");
        assertEquals("3", ((TextView) dialogView(R.id.tv_num)).getText().toString());   // 正红: 3 in stock
        ((TextView) dialogView(R.id.tv_num)).setText("2");
        tapDialog(R.id.tv_btn);
        Activity order = next(product);
        waitFor(() -> "朝阳路1号".equals(text(order, R.id.tv_address).replaceAll(".* ", "")));
        click(order, R.id.pay_btn);
        waitFor(() -> ShopEndpoints.orders.size() == 1);
        tapDialog(R.id.ll_pay_zfb);
        tapDialog(R.id.tv_btn);   // Alipay: the served SDK cannot pay here
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("付款失败", text(next(order), R.id.tv_state));
        JsonObject made = ShopEndpoints.orders.get(0);
        assertEquals("待付款", made.get("status").getAsString());
        assertEquals("178.00", made.get("totalPrice").getAsString());
    }

    /** Picks a value of a specification in the product's choice sheet. */
    static void pick(int spec, int value) {
        RecyclerView values = row((RecyclerView) dialogView(R.id.rec_cc), spec).findViewById(R.id.shop_item_list);
        row(values, value).performClick();
        idle();
    }

    /** The view of the screen's fragment of that class. */
    static View in(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String label(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Adds an address from the address list through the form. */
    static void addAddress(Activity list, String name, String phone, String address) {
        click(list, R.id.new_address_button);
        Activity form = next(list);
        type(form, R.id.et_nickname, name);
        type(form, R.id.et_mobile, phone);
        type(form, R.id.et_address, address);
        click(form, R.id.et_district);
        tapDialog(R.id.tv_success);
        save(form, list);
    }

    private static void save(Activity form, Activity list) {
        click(form, R.id.save_address_button);
        tapDialog(R.id.btn_right);
        waitFor(form::isFinishing);
        back(form, list);
    }

    static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** The view of a list row, laid out. */
    static View row(RecyclerView recycler, int position) {
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
