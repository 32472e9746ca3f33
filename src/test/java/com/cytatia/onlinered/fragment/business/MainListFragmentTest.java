/*
 * Robolectric tests of a business user's home, which lists celebrities in four pager pages. home()
 * seeds three celebrity accounts and one business account into the stub, logs the business in and
 * starts MainBusinessActivity. list() and names() read the tv_name rows of one page once they
 * appear, and contact() taps a row's contact button. businessFindsCelebrities checks the four
 * lists, the search, a profile, a member's unlock and a platform filter. contactRules checks the
 * non-member offer and the paid view used once a member's free views run out.
 */
package com.cytatia.onlinered.fragment.business;

import static com.cytatia.onlinered.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.SearchBusinessActivity;
import com.cytatia.onlinered.activity.SelfMediaPlatformListActivity;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.fragment.redNet.ResumeTest;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.BackendStub;
import com.cytatia.onlinered.stub.BusinessEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainListFragmentTest {

    @Rule
    public final TestRule fresh = session();

    /** Celebrities 小美 (女神, KOL), 小帅 (男神), 小红 (女神, 微商); a business (member when vip) logged in on its home. */
    static Activity home(int vip, int lookCount) {
        // After the phone come a 1 for the celebrities (the business gets 2, the value later
        // passed to session) and a name, then key and value pairs. These pairs decide which lists
        // show her, for example is_kol for 小美 and is_ws for 小红.
        BusinessEndpoints.account("13800000000", "1", "小美", "sex", "2", "is_kol", "1", "wx", "xiaomei");
        BusinessEndpoints.account("13800000001", "1", "小帅", "sex", "1");
        BusinessEndpoints.account("13800000002", "1", "小红", "sex", "2", "is_ws", "1");
        BackendStub.Account business = BusinessEndpoints.account("13900002222", "2", "王经理");
        business.company.put("name", "星光传媒");
        // vip and lookCount are set before the session starts, so the home loads with them;
        // businessFindsCelebrities uses (1, 1) and contactRules (0, 0).
        business.vip = vip;
        business.lookCount = lookCount;
        session("13900002222", "2");
        return start(MainBusinessActivity.class, new Intent());
    }

    /** The names a pager's list (page index) shows once loaded, and its row of the name. */
    public static String names(Activity activity, int page) {
        // Element 0 of list() is the builder of names joined by single spaces, for example "小美 小红"
        // for page 1.
        return String.valueOf(list(activity, page, null)[0]);
    }

    /**
     * Returns two elements: the names builder, and the last row whose tv_name equals name, or null
     * if none does. A null name never matches. An array is used because the lambda cannot assign
     * local variables.
     */
    static Object[] list(Activity activity, int page, String name) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The page is made current and the looper idled before its fragment's view is read.
        pager.setCurrentItem(page);
        idle();
        RecyclerView rows = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler_view);
        Object[] found = {new StringBuilder(), null};
        waitFor(() -> {
            StringBuilder names = (StringBuilder) found[0];
            // Cleared on each poll so the names are rebuilt from the rows shown now, not added
            // twice.
            names.setLength(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(R.id.tv_name);
                // A row without tv_name adds nothing, and the space goes in only after a first
                // name, so no separator leads.
                names.append(text == null ? "" : (names.length() > 0 ? " " : "") + text.getText());
                found[1] = text != null && text.getText().toString().equals(name) ? rows.getChildAt(i) : found[1];
            }
            // The wait ends only once a name shows, so a page that stays empty never returns.
            return names.length() > 0;
        });
        return found;
    }

    /** Taps the row's contact button a second after any tap before (ButtonUtils drops faster repeats). */
    static void contact(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.tv_btn).performClick();
    }

    /**
     * J17: the four lists and the search find celebrities by kind; a profile opens; a member unlocks
     * 小美's contact; once 小美 has bound 抖音 on her resume, 女神 filtered by 抖音 lists her alone.
     */
    @Test
    public void businessFindsCelebrities() {
        Activity home = home(1, 1);
        // With this seed the pages read 小美, then 小美 小红, then 小帅, then 小红, joined here by bars.
        assertEquals("小美|小美 小红|小帅|小红", names(home, 0) + "|" + names(home, 1) + "|" + names(home, 2) + "|" + names(home, 3));

        click(home, R.id.go_search);
        Activity search = next(home);
        // Text is typed only once the search pager has an adapter, since names(search, 3) reads
        // its fourth page.
        waitFor(() -> ((ViewPager) search.findViewById(R.id.pager)).getAdapter() != null);
        ((EditText) search.findViewById(R.id.search_tv)).setText("小");
        ((EditText) search.findViewById(R.id.search_tv)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // The keyword 小 matches all three names, yet the fourth page of the search shows only 小帅.
        assertEquals("小帅", names(search, 3));

        // The row is kept and tapped again later for contact while the profile screen is in front.
        View xiaomei = (View) list(home, 0, "小美")[1];
        xiaomei.performClick();
        Activity profile = next(home);
        assertTrue(profile instanceof MinePersonalActivity);
        waitFor(() -> "小美".equals(text(profile, R.id.tv_name)));

        // With vip 1 and one view left, the contact prompt is confirmed and the seeded phone and
        // wx are shown. The business's lookCount drops from 1 to 0.
        contact(xiaomei);
        waitFor(() -> "是否获取".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        waitFor(() -> "联系方式".equals(dialogText(R.id.tv_msg)));
        assertEquals("手机号：13800000000\n微信号：xiaomei", dialogText(R.id.tv_content));
        assertEquals(0, server().account("13900002222").lookCount);

        // 小美 logs in to bind 抖音 through ResumeTest.bindDouyin, then the business session is
        // restored on the same home activity.
        login("13800000000", 0);
        ResumeTest.bindDouyin(start(SelfMediaPlatformListActivity.class, new Intent()));
        session("13900002222", "2");
        ViewPager pager = home.findViewById(R.id.pager);
        ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.ll_category).performClick();
        View platforms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) platforms.findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);   // 抖音
        // 小红 drops out once the filter applies, leaving 小美 as the only 女神 bound to 抖音.
        waitFor(() -> !names(home, 1).contains("小红"));
        assertEquals("小美", names(home, 1));
    }

    /** A non-member tapping a contact is asked to join; a member with no views left gets a paid view, unpaid until the gateway's notice. */
    @Test
    public void contactRules() {
        // With vip 0 the contact tap offers membership, and its right button opens
        // MyMemberActivity.
        Activity home = home(0, 0);
        contact((View) list(home, 0, "小美")[1]);
        waitFor(() -> "是否开通会员特权".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        assertEquals(MyMemberActivity.class, next(home).getClass());

        // The vip change is made on the stub, then the session and home restart so it is loaded.
        // lookCount stays 0, so the next tap asks to pay.
        server().account("13900002222").vip = 1;
        session("13900002222", "2");
        home = start(MainBusinessActivity.class, new Intent());
        contact((View) list(home, 0, "小美")[1]);
        waitFor(() -> "是否付费".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        // The Alipay choice and the pay button end in the 支付失败 toast, and findLook still reports
        // isLook 0 for 小美.
        dialogClick(R.id.ll_pay_zfb);
        dialogClick(R.id.tv_btn);
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("0", call("app/user/vip/findLook", "token", SPUtil.getString("token"), "celebrityId",
                server().account("13800000000").userId).get("isLook").getAsString());
        paid("1");
        // After paid("1") the contact tap goes straight to the contact details, with no prompt
        // first.
        contact((View) list(home, 0, "小美")[1]);
        waitFor(() -> "手机号：13800000000\n微信号：xiaomei".equals(dialogText(R.id.tv_content)));
    }
}
