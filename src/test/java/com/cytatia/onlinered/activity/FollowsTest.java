/*
 * Tests following between celebrity and merchant accounts in both directions. Results are checked
 * on screen (button text, list rows, counts) and in the stub's follow records through
 * SocialEndpoints. A later login switches the acting account, so the order of logins decides who
 * follows whom. followBack is shared by two tests and follows a named fan back from the 粉丝 list.
 * searchFollows seeds its follows straight into the stub.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.editProfile;
import static com.cytatia.onlinered.AppDriver.holds;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.loginBusiness;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.row;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.business.MainListFragmentTest;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.SocialEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Rule
    public final TestRule session = session();

    /**
     * J31: a celebrity follows a company from its page and finds it under 我的 → 关注; she names
     * herself 小鹿 (女) and saves an introduction; the merchant finds 小鹿 under 我的 → 粉丝, follows
     * back there and then lists her under 关注 with her sex and introduction, and among the 女神 of
     * its home.
     */
    @Test
    public void followsShowOnBothSides() {
        loginBusiness("13900002222", "星光传媒");
        String business = server().account("13900002222").userId;
        // The celebrity logs in last, so the follow made on the company page is hers, as the
        // follows(celebrity, business) check confirms.
        Activity main = login("13800001111", 0);
        String celebrity = server().account("13800001111").userId;

        Activity company = start(CompanyDetailInfoActivity.class, new Intent().putExtra("id", business));
        // The button reads "+ 关注" once loaded and "已关注" after following.
        waitFor(() -> "+ 关注".equals(text(company, R.id.tv_btn)));
        click(company, R.id.tv_btn);
        waitFor(() -> "已关注".equals(text(company, R.id.tv_btn)));
        assertTrue(SocialEndpoints.follows(celebrity, business));

        click(main, R.id.tabitem4);
        waitFor(() -> "1".equals(text(main, R.id.flo_num)));   // she follows one company
        click(main, R.id.ll_gz);
        Activity follows = next(main);
        assertTrue(follows instanceof MyFollowListBusinessActivity);
        row(follows, R.id.recycler_view, "星光传媒");
        // The celebrity's name and introduction are set here so the merchant's lists can show
        // them.
        editProfile(main, "小鹿", LocalDate.of(2000, 1, 1), "爱旅行的主播");

        Activity businessMain = login("13900002222", 2);
        // The merchant sees her under 粉丝 and follows back; the merchant's fans list is a
        // BusinessFallowListActivity.
        assertTrue(followBack(businessMain, "小鹿", business, celebrity) instanceof BusinessFallowListActivity);

        click(businessMain, R.id.ll_gz);
        Activity mine = next(businessMain);
        assertTrue(mine instanceof MyFollowListActivity);
        View her = row(mine, R.id.recycler_view, "小鹿");
        // Her row carries the introduction and a visible sex icon.
        assertTrue(holds(her, "爱旅行的主播") && her.findViewById(R.id.img_sex).getVisibility() == View.VISIBLE);
        click(businessMain, R.id.tabitem1);
        assertEquals("小鹿", MainListFragmentTest.names(businessMain, 1));
    }

    /**
     * A merchant follows a celebrity on the profile; a second tap asks first and then unfollows. The
     * celebrity finds the merchant under 粉丝 and follows back there.
     */
    @Test
    public void profileFollowToggles() {
        login("13800001111", 0);
        String celebrity = server().account("13800001111").userId;
        loginBusiness("13900002222", "星光传媒");
        String business = server().account("13900002222").userId;
        // The profile takes the celebrity's id as a long, parsed from the stub's string userId.
        Activity profile = start(MinePersonalActivity.class,
                new Intent().putExtra("id", Long.parseLong(celebrity)).putExtra("userType", 5));
        waitFor(() -> "+ 关注".equals(text(profile, R.id.tv_btn)));
        click(profile, R.id.tv_btn);
        waitFor(() -> "已关注".equals(text(profile, R.id.tv_btn)));
        assertTrue(SocialEndpoints.follows(business, celebrity));

        // A second tap on a followed profile asks for confirmation before unfollowing.
        click(profile, R.id.tv_btn);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确定取消关注", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.btn_right).performClick();
        waitFor(() -> "+ 关注".equals(text(profile, R.id.tv_btn)));
        assertFalse(SocialEndpoints.follows(business, celebrity));
        // A third tap follows again with no dialog, which leaves the follow in place for the
        // celebrity's followBack.
        click(profile, R.id.tv_btn);
        waitFor(() -> SocialEndpoints.follows(business, celebrity));

        Activity main = login("13800001111", 0);
        // Seen from the celebrity, the fans list is a MyFallowListActivity.
        assertTrue(followBack(main, "星光传媒", celebrity, business) instanceof MyFallowListActivity);
    }

    /** From 我的 → 粉丝, follows the fan shown as name back; returns the fans list. */
    private static Activity followBack(Activity main, String name, String me, String fan) {
        click(main, R.id.tabitem4);
        click(main, R.id.ll_fs);
        Activity fans = next(main);
        // The fans list is reached through the mine tab; only the tv_btn of the row showing name
        // is tapped.
        row(fans, R.id.recycler_view, name).findViewById(R.id.tv_btn).performClick();
        // The row is looked up anew on each check rather than held. The button is hidden once the
        // follow back succeeds.
        waitFor(() -> !row(fans, R.id.recycler_view, name).findViewById(R.id.tv_btn).isShown());
        assertTrue(SocialEndpoints.follows(me, fan));
        return fans;
    }

    /** The search in my follows refuses an empty text, finds by name and keeps the history. */
    @Test
    public void searchFollows() {
        login("13800001111", 0);
        // Both celebrity accounts exist in the stub only after logging in; the merchant logs in
        // last and is the acting account.
        login("13800003333", 0);
        Activity main = loginBusiness("13900002222", "星光传媒");
        String business = server().account("13900002222").userId;
        // The follows are written straight into the stub under the merchant's name, skipping the
        // UI.
        SocialEndpoints.follow(business, server().account("13800001111").userId, "星光传媒");
        SocialEndpoints.follow(business, server().account("13800003333").userId, "星光传媒");
        click(main, R.id.tabitem4);
        click(main, R.id.ll_gz);
        Activity follows = next(main);
        click(follows, R.id.iv_search);
        Activity search = next(follows);
        EditText field = search.findViewById(R.id.search_tv);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("搜索内容不能为空!", toast());

        // "3333" matches only 13800003333, and the search is saved to the history as "3333".
        field.setText("3333");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        View list = search.findViewById(R.id.recycler_list);
        waitFor(() -> holds(list, "13800003333"));
        assertFalse(holds(list, "13800001111"));
        assertEquals("3333", SPUtil.getString("searchHistory"));
    }
}
