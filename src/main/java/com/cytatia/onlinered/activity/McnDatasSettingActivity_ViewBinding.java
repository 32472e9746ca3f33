/*
 * Wires the views of McnDatasSettingActivity's layout into its fields and sends clicks on selected
 * views to the activity's methods. The constructor finds each view by id under a root view and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field
 * and attaches a DebouncingOnClickListener that calls the matching target method. The layout must
 * already be inflated under the root passed in, because every lookup happens in the constructor.
 * unbind reverses this work: it nulls each field the constructor filled, detaches and drops each
 * stored listener view, and may run only once per binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.RightDetailCell;

/**
 * Holds the activity plus one reference per view that got a click listener, so unbind can detach
 * those listeners later; views bound only to fields are not kept here.
 */
public class McnDatasSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    private McnDatasSettingActivity target;

    /**
     * Each view field from here to the end of the list is written once in the constructor and read
     * only by unbind, which detaches that view's listener and then clears the field.
     */
    private View view2131297038;
    private View view2131296892;
    private View view2131296958;
    private View view2131297079;
    private View view2131296877;
    private View view2131297128;
    private View view2131297008;
    private View view2131297364;
    private View view2131297043;
    private View view2131296999;
    private View view2131297039;
    private View view2131297930;
    private View view2131297932;
    private View view2131297415;
    private View view2131297417;
    private View view2131297420;
    private View view2131296919;

    /**
     * Uses the activity window's decor view as the lookup root, so it must run after
     * setContentView has inflated the layout; otherwise the required lookups throw.
     */
    @UiThread
    public McnDatasSettingActivity_ViewBinding(McnDatasSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each required lookup throws IllegalStateException, naming the
     * field or method in its message, when the id is absent from source. The cast throws when the
     * view is not of the stated class. A layout change that drops or retypes one of these ids
     * therefore fails here, at bind time, rather than later as a null field.
     */
    @UiThread
    public McnDatasSettingActivity_ViewBinding(final McnDatasSettingActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click handler, so the same object is
        // cast into the field and given the listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_nickeName = Utils.findRequiredViewAsType(source, R.id.ll_nickeName, "field 'll_nickeName'", LinearLayout.class);
        target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", EditText.class);
        // The field name differs from its id (user_head), so renaming either one means editing
        // this line to match.
        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'avatarImageView'", ImageView.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", RoundedImageView.class);
        target.iv_identity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'iv_identity'", ImageView.class);
        target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        // Looked up once, with a description naming both the field and the method, so a missing
        // view reports both uses in the exception.
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'pickGender'");
        target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
        view2131297038 = view;
        // The debouncing listener drops a click that arrives before the main thread has finished
        // with the previous debounced click, so a fast double tap does not run pickGender twice.
        view2131297038.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickGender();
            }
        });
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        // Same pattern as ll_sex: one lookup fills ll_birth and attaches the pickBirthday listener
        // to that same view.
        view = Utils.findRequiredView(source, R.id.ll_birth, "field 'll_birth' and method 'pickBirthday'");
        target.ll_birth = Utils.castView(view, R.id.ll_birth, "field 'll_birth'", LinearLayout.class);
        view2131296892 = view;
        view2131296892.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickBirthday();
            }
        });
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        // The handler name heughtSettings must match the activity's method exactly; the call is
        // checked at compile time, so renaming either side breaks this class until both agree.
        view = Utils.findRequiredView(source, R.id.ll_height, "field 'll_height' and method 'heughtSettings'");
        target.ll_height = Utils.castView(view, R.id.ll_height, "field 'll_height'", LinearLayout.class);
        view2131296958 = view;
        view2131296958.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.heughtSettings();
            }
        });
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_weight, "field 'll_weight' and method 'weightSettings'");
        target.ll_weight = Utils.castView(view, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
        view2131297079 = view;
        view2131297079.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weightSettings();
            }
        });
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        // ll_address drives chooseGetDistrict; as with the other clickable rows, the stored view
        // is kept only so unbind can remove this listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'chooseGetDistrict'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        view2131296877 = view;
        view2131296877.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseGetDistrict();
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // These rows and their text views are bound as fields only; no click listener is attached
        // to them in this class.
        target.ll_bind_wechat = Utils.findRequiredViewAsType(source, R.id.ll_bind_wechat, "field 'll_bind_wechat'", LinearLayout.class);
        target.tv_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
        target.ll_bind_alipay = Utils.findRequiredViewAsType(source, R.id.ll_bind_alipay, "field 'll_bind_alipay'", LinearLayout.class);
        target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
        // my_addresses_cell is cast to RightDetailCell rather than LinearLayout, so changing the
        // row's view type in the layout requires changing the class named here too.
        view = Utils.findRequiredView(source, R.id.my_addresses_cell, "field 'my_addresses_cell' and method 'goToMyAddresses'");
        target.my_addresses_cell = Utils.castView(view, R.id.my_addresses_cell, "field 'my_addresses_cell'", RightDetailCell.class);
        view2131297128 = view;
        view2131297128.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMyAddresses();
            }
        });
        // These three cells are fields only, with no listener in this class.
        target.pay_psd = Utils.findRequiredViewAsType(source, R.id.pay_psd, "field 'pay_psd'", RightDetailCell.class);
        target.real_name_cell = Utils.findRequiredViewAsType(source, R.id.real_name_cell, "field 'real_name_cell'", RightDetailCell.class);
        target.mobile_cell_saller = Utils.findRequiredViewAsType(source, R.id.mobile_cell_saller, "field 'mobile_cell_saller'", RightDetailCell.class);
        // ll_password is both a field and the trigger for changePassword, so it is stored for
        // unbind like the other dual-use rows.
        view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'changePassword'");
        target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        view2131297008 = view;
        view2131297008.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        // et_intro is cast as TextView, so the activity field must be TextView or a supertype; an
        // EditText in the layout still passes because it is a TextView subclass.
        target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", TextView.class);
        target.note_intro = Utils.findRequiredViewAsType(source, R.id.note_intro, "field 'note_intro'", TextView.class);
        target.intro_num = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'intro_num'", TextView.class);
        target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_bwh = Utils.findRequiredViewAsType(source, R.id.tv_bwh, "field 'tv_bwh'", TextView.class);
        target.tv_douyin = Utils.findRequiredViewAsType(source, R.id.tv_douyin, "field 'tv_douyin'", TextView.class);
        target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
        target.tv_weibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tv_weibo'", TextView.class);
        // save_button is both a field and the trigger for OnSubmitData, so it follows the same
        // find, cast, store and listen sequence.
        view = Utils.findRequiredView(source, R.id.save_button, "field 'save_button' and method 'OnSubmitData'");
        target.save_button = Utils.castView(view, R.id.save_button, "field 'save_button'", TextView.class);
        view2131297364 = view;
        view2131297364.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSubmitData();
            }
        });
        // From here on, views are bound for clicks only: the description names just the method,
        // and no activity field is set, so the activity cannot reach these views through fields
        // filled here.
        view = Utils.findRequiredView(source, R.id.ll_sign, "method 'kindNameSettings'");
        view2131297043 = view;
        view2131297043.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kindNameSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_note, "method 'notesNameSettings'");
        view2131296999 = view;
        view2131296999.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notesNameSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shielding, "method 'shieldingSettings'");
        view2131297039 = view;
        view2131297039.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shieldingSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_bg_cell, "method 'backSettings'");
        view2131297930 = view;
        view2131297930.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_head_cell, "method 'changeAvatar'");
        view2131297932 = view;
        view2131297932.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAvatar();
            }
        });
        // The four views from here on share onViewClicked and pass the clicked view p0, so the
        // activity must tell them apart by that argument. Adding another view to this group needs
        // only a new lookup, stored field and listener in the same pattern.
        view = Utils.findRequiredView(source, R.id.set_camera, "method 'onViewClicked'");
        view2131297415 = view;
        view2131297415.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_identity, "method 'onViewClicked'");
        view2131297417 = view;
        view2131297417.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_video, "method 'onViewClicked'");
        view2131297420 = view;
        view2131297420.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
        view2131296919 = view;
        view2131296919.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires an overriding subclass to call this method, so the fields and listeners
     * still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Takes and clears the target first, so a second call finds null and throws instead of
        // nulling fields on an activity that is already released.
        McnDatasSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field the constructor filled, so the activity holds no view references from
        // this binding afterward.
        target.toolbar = null;
        target.ll_nickeName = null;
        target.tv_nickName = null;
        target.avatarImageView = null;
        target.image_back = null;
        target.iv_identity = null;
        target.iv_camera = null;
        target.iv_video = null;
        target.ll_mobile = null;
        target.tv_mobile = null;
        target.ll_sex = null;
        target.tv_sex = null;
        target.ll_birth = null;
        target.tv_birth = null;
        target.ll_height = null;
        target.tv_height = null;
        target.ll_weight = null;
        target.tv_weight = null;
        target.ll_address = null;
        target.tv_address = null;
        target.ll_bind_wechat = null;
        target.tv_bind_wechat = null;
        target.ll_bind_alipay = null;
        target.tv_bind_alipay = null;
        target.my_addresses_cell = null;
        target.pay_psd = null;
        target.real_name_cell = null;
        target.mobile_cell_saller = null;
        target.ll_password = null;
        target.tv_password = null;
        target.et_intro = null;
        target.note_intro = null;
        target.intro_num = null;
        target.tv_occupation = null;
        target.tv_income = null;
        target.tv_bwh = null;
        target.tv_douyin = null;
        target.tv_quick = null;
        target.tv_weibo = null;
        target.save_button = null;

        // Detaching each listener drops the anonymous listener, which captures target; otherwise
        // the view would keep the activity reachable through it. Clearing the field then releases
        // the view from this binding.
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
        view2131297930.setOnClickListener(null);
        view2131297930 = null;
        view2131297932.setOnClickListener(null);
        view2131297932 = null;
        view2131297415.setOnClickListener(null);
        view2131297415 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297420.setOnClickListener(null);
        view2131297420 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
    }
}
