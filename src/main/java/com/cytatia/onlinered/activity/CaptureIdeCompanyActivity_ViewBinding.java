/*
 * Connects a CaptureIdeCompanyActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's matching field, and attaches debounced click listeners. Those
 * listeners forward to the activity's onViewClicked, or to onDelClicked for one image. The lookups
 * are required, so a missing id or a view of the wrong class fails while the binding is being
 * built. Each view that gets a listener is also kept in a private field here, so unbind can detach
 * it after the activity's fields are cleared. The binding must be built on the UI thread after the
 * content view is set, and unbind may be called only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Exposed through Unbinder so whoever holds it can release every binding with a single unbind
 * call; target stays non-null from construction until that call.
 */
public class CaptureIdeCompanyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private CaptureIdeCompanyActivity target;

    /**
     * Each of these sixteen fields holds a view that got a click listener, including
     * rl_photo_business and ll_cert, which have no field on the activity. Keeping them here lets
     * unbind detach every listener without reading the activity's fields, which it has already
     * nulled by then.
     */
    private View editSureView;
    private View btnSureView;
    private View ivPhonemissView;
    private View llCompanyView;
    private View etSumView;
    private View rlIdeFaceView;
    private View rlIdeFrontView;
    private View rlIdeBackView;
    private View btnCancelView;
    private View ivDeleteView;
    private View ivDelete1View;
    private View ivDelete2View;
    private View ivDelete3View;
    private View tvHomeView;
    private View rlPhotoBusinessView;
    private View llCertView;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * hierarchy; the content view must already be set, or every required lookup throws.
     */
    @UiThread
    public CaptureIdeCompanyActivity_ViewBinding(CaptureIdeCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout change that drops or retypes one of these ids shows up
     * here as an exception. Its message includes the quoted field or method description.
     */
    @UiThread
    public CaptureIdeCompanyActivity_ViewBinding(final CaptureIdeCompanyActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a listener, so it can
        // be cast, saved and wired from one lookup.
        View view;
        target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        // edit_sure needs the untyped lookup followed by castView, because the same view is also
        // stored in editSureView and given a listener.
        view = Utils.findRequiredView(source, R.id.edit_sure, "field 'editSure' and method 'onViewClicked'");
        target.editSure = Utils.castView(view, R.id.edit_sure, "field 'editSure'", TextView.class);
        editSureView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending on the main thread. A fast double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on because most controls here share onViewClicked,
                // and the view is the only thing that tells them apart there.
                target.onViewClicked(clicked);
            }
        });
        // These three containers are bound only as fields, with no listener, so the activity can
        // address them directly.
        target.nested_first = Utils.findRequiredViewAsType(source, R.id.nested_first, "field 'nested_first'", LinearLayout.class);
        target.nested_second = Utils.findRequiredViewAsType(source, R.id.nested_second, "field 'nested_second'", LinearLayout.class);
        target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
        // btn_sure shares the same onViewClicked handler as edit_sure.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_phonemiss is the only control wired to onDelClicked, which takes no argument, so the
        // clicked view is not forwarded.
        view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onDelClicked'");
        target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
        ivPhonemissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDelClicked();
            }
        });
        // tv_company is looked up as an EditText, and the cast fails if the layout declares it as
        // any other view class.
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
        // The company row as a whole forwards clicks, not only the tv_company field inside it.
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        llCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        // et_sum is an EditText that also forwards its clicks to onViewClicked, so the activity
        // hears taps on it through the shared handler.
        view = Utils.findRequiredView(source, R.id.et_sum, "field 'etSum' and method 'onViewClicked'");
        target.etSum = Utils.castView(view, R.id.et_sum, "field 'etSum'", EditText.class);
        etSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_miss and iv_business_license are bound only as fields; clicks for the licence area
        // come through rl_photo_business, wired near the end.
        target.ivMiss = Utils.findRequiredViewAsType(source, R.id.iv_miss, "field 'ivMiss'", ImageView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
        target.ivIdeFace = Utils.findRequiredViewAsType(source, R.id.iv_ide_face, "field 'ivIdeFace'", ImageView.class);
        // The face, front and back photo containers each forward clicks to onViewClicked, while
        // their inner ImageViews are bound only as fields.
        view = Utils.findRequiredView(source, R.id.rl_ide_face, "field 'rlIdeFace' and method 'onViewClicked'");
        target.rlIdeFace = Utils.castView(view, R.id.rl_ide_face, "field 'rlIdeFace'", RelativeLayout.class);
        rlIdeFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivIdeFront = Utils.findRequiredViewAsType(source, R.id.iv_ide_front, "field 'ivIdeFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ide_front, "field 'rlIdeFront' and method 'onViewClicked'");
        target.rlIdeFront = Utils.castView(view, R.id.rl_ide_front, "field 'rlIdeFront'", RelativeLayout.class);
        rlIdeFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivIdeBack = Utils.findRequiredViewAsType(source, R.id.iv_ide_back, "field 'ivIdeBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ide_back, "field 'rlIdeBack' and method 'onViewClicked'");
        target.rlIdeBack = Utils.castView(view, R.id.rl_ide_back, "field 'rlIdeBack'", RelativeLayout.class);
        rlIdeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btn_cancel joins the shared handler as well, so onViewClicked must tell it apart from
        // btn_sure and edit_sure by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The step labels are bound without listeners and are only read or updated by the
        // activity.
        target.step_two = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'step_two'", TextView.class);
        target.step_three = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'step_three'", TextView.class);
        target.step_two_tv = Utils.findRequiredViewAsType(source, R.id.step_two_tv, "field 'step_two_tv'", TextView.class);
        target.step_three_tv = Utils.findRequiredViewAsType(source, R.id.step_three_tv, "field 'step_three_tv'", TextView.class);
        // The field recycler_photos is bound from the id recycler_photo; the quoted description
        // uses the field name, so an error names the field rather than the id.
        target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recycler_photos'", RecyclerView.class);
        // The four delete icons, iv_delete through iv_delete3, each forward to the shared
        // onViewClicked and not to onDelClicked.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
        target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
        ivDelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
        target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
        ivDelete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'onViewClicked'");
        target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
        ivDelete3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_home is the last control that has both an activity field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onViewClicked'");
        target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_photo_business and ll_cert only take clicks. No activity field is assigned, so the
        // reference held here is the only one that unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_photo_business, "method 'onViewClicked'");
        rlPhotoBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cert, "method 'onViewClicked'");
        llCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls the activity's view fields first, then detaches and drops each listener. Calling it a
     * second time throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CaptureIdeCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before any other step means a repeat call is rejected even if a later
        // step here throws.
        this.target = null;

        // Nulls every activity field the constructor assigned, so the activity keeps no reference
        // to these views after unbinding.
        target.tool_title = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.etName = null;
        target.etId = null;
        target.editSure = null;
        target.nested_first = null;
        target.nested_second = null;
        target.ll_success = null;
        target.btn_sure = null;
        target.iv_phonemiss = null;
        target.tvCompany = null;
        target.llCompany = null;
        target.typeName = null;
        target.etSum = null;
        target.ivMiss = null;
        target.ivBusinessLicense = null;
        target.tvCardType = null;
        target.llCardType = null;
        target.ivIdeFace = null;
        target.rlIdeFace = null;
        target.ivIdeFront = null;
        target.rlIdeFront = null;
        target.ivIdeBack = null;
        target.rlIdeBack = null;
        target.btnCancel = null;
        target.step_two = null;
        target.step_three = null;
        target.step_two_tv = null;
        target.step_three_tv = null;
        target.recycler_photos = null;
        target.iv_delete = null;
        target.iv_delete1 = null;
        target.iv_delete2 = null;
        target.iv_delete3 = null;
        target.tv_home = null;

        // Listener removal uses the views saved in this class rather than the activity fields
        // nulled above. This also reaches rl_photo_business and ll_cert, which never had an
        // activity field.
        editSureView.setOnClickListener(null);
        editSureView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        ivPhonemissView.setOnClickListener(null);
        ivPhonemissView = null;
        llCompanyView.setOnClickListener(null);
        llCompanyView = null;
        etSumView.setOnClickListener(null);
        etSumView = null;
        rlIdeFaceView.setOnClickListener(null);
        rlIdeFaceView = null;
        rlIdeFrontView.setOnClickListener(null);
        rlIdeFrontView = null;
        rlIdeBackView.setOnClickListener(null);
        rlIdeBackView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivDelete1View.setOnClickListener(null);
        ivDelete1View = null;
        ivDelete2View.setOnClickListener(null);
        ivDelete2View = null;
        ivDelete3View.setOnClickListener(null);
        ivDelete3View = null;
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        rlPhotoBusinessView.setOnClickListener(null);
        rlPhotoBusinessView = null;
        llCertView.setOnClickListener(null);
        llCertView = null;
    }
}
