/*
 * Binds the views of a NotesDataSaveNewActivity layout to the activity's fields and sends clicks
 * on seven of them to the activity's single onClick method, following Butter Knife's Unbinder
 * contract. The constructor does every lookup at once against a source view, by default the
 * window's decor view. It keeps each view that received a listener in its own field. A later
 * unbind() nulls the activity's view fields and detaches those listeners. Construct the binding
 * once the layout is in place, and call unbind exactly once, because a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the only references needed to undo the binding: the activity, plus each view that carries
 * a click listener.
 */
public class NotesDataSaveNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in and whose onClick receives clicks. It is set to null by
   * unbind, and a null value is how a repeated unbind is detected.
   */
  private NotesDataSaveNewActivity target;

  /**
   * These seven click-bound views are remembered so unbind can remove their listeners. For tv_home
   * and tv_phone they are the only references, since the activity has no fields for those two
   * views.
   */
  private View btnImgClickView;
  private View llUnderClickView;
  private View enterBtnClickView;
  private View btnUnderClickView;
  private View ivStarClickView;
  private View tvHomeClickView;
  private View tvPhoneClickView;

  /**
   * Searches the whole window by using the decor view as the source. It must run after the
   * activity's content view is set, or the required lookups fail.
   */
  @UiThread
  public NotesDataSaveNewActivity_ViewBinding(NotesDataSaveNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and assigns the result to the matching activity field. A missing
   * id or a view of the wrong type makes construction fail, and the description strings name the
   * field or method for the error message.
   */
  @UiThread
  public NotesDataSaveNewActivity_ViewBinding(final NotesDataSaveNewActivity target, View source) {
    this.target = target;

   // Reused as scratch for each view that is both stored and given a click listener, so the same
   // instance can be cast into the field and remembered here.
   View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up untyped first, because this one view is cast into btnImg and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onClick'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", ImageView.class);
    btnImgClickView = view;
    // Butter Knife's debouncing listener swallows a second click that arrives before it re-enables
    // itself on the main thread, which guards onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards the clicked view to the same onClick, so the
        // activity must tell the sources apart by the view's id.
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.devi = Utils.findRequiredView(source, R.id.devi, "field 'devi'");
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tv_good_organ = Utils.findRequiredViewAsType(source, R.id.tv_good_organ, "field 'tv_good_organ'", TextView.class);
    target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    target.llOldCity = Utils.findRequiredViewAsType(source, R.id.ll_old_city, "field 'llOldCity'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    target.writeBtn1 = Utils.findRequiredViewAsType(source, R.id.write_btn1, "field 'writeBtn1'", ImageView.class);
    target.llExper = Utils.findRequiredViewAsType(source, R.id.ll_exper, "field 'llExper'", LinearLayout.class);
    target.imageCompany = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'imageCompany'", RoundedImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    target.ll_empty3 = Utils.findRequiredViewAsType(source, R.id.ll_empty3, "field 'll_empty3'", LinearLayout.class);
    // Registers the ll_under container for the shared onClick and also stores it in its field.
    view = Utils.findRequiredView(source, R.id.ll_under, "field 'll_under' and method 'onClick'");
    target.ll_under = Utils.castView(view, R.id.ll_under, "field 'll_under'", LinearLayout.class);
    llUnderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The cast demands a TextView despite the ll_ prefix, so the layout element under this id must
    // be a TextView or a subclass.
    target.ll_empty4 = Utils.findRequiredViewAsType(source, R.id.ll_empty4, "field 'll_empty4'", TextView.class);
    target.writeBtn = Utils.findRequiredViewAsType(source, R.id.write_btn, "field 'writeBtn'", ImageView.class);
    target.llWrite1 = Utils.findRequiredViewAsType(source, R.id.ll_write1, "field 'llWrite1'", LinearLayout.class);
    target.recyclerIdea = Utils.findRequiredViewAsType(source, R.id.recycler_idea, "field 'recyclerIdea'", RecyclerView.class);
    target.writeBtn2 = Utils.findRequiredViewAsType(source, R.id.write_btn2, "field 'writeBtn2'", ImageView.class);
    target.llExper1 = Utils.findRequiredViewAsType(source, R.id.ll_exper1, "field 'llExper1'", LinearLayout.class);
    target.recyclerCompany = Utils.findRequiredViewAsType(source, R.id.recycler_company, "field 'recyclerCompany'", RecyclerView.class);
    target.writeBtn3 = Utils.findRequiredViewAsType(source, R.id.write_btn3, "field 'writeBtn3'", ImageView.class);
    target.llExper2 = Utils.findRequiredViewAsType(source, R.id.ll_exper2, "field 'llExper2'", LinearLayout.class);
    target.recyclerPlatform = Utils.findRequiredViewAsType(source, R.id.recycler_platform, "field 'recyclerPlatform'", RecyclerView.class);
    target.llInfoAll = Utils.findRequiredViewAsType(source, R.id.ll_info_all, "field 'llInfoAll'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_company_status = Utils.findRequiredViewAsType(source, R.id.iv_company_status, "field 'iv_company_status'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    // Registers the enter_btn text view for the shared onClick and also stores it in its field.
    view = Utils.findRequiredView(source, R.id.enter_btn, "field 'enter_btn' and method 'onClick'");
    target.enter_btn = Utils.castView(view, R.id.enter_btn, "field 'enter_btn'", TextView.class);
    enterBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Registers the btn_under text view for the shared onClick and also stores it in its field.
    view = Utils.findRequiredView(source, R.id.btn_under, "field 'btn_under' and method 'onClick'");
    target.btn_under = Utils.castView(view, R.id.btn_under, "field 'btn_under'", TextView.class);
    btnUnderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // Registers the iv_star image view for the shared onClick and also stores it in its field.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // Bound only for its click: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    tvHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only for its click, like tv_home, so tvPhoneClickView is the sole handle for detaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Undoes the constructor's work. Subclasses overriding it must call super, as the annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first and the activity fields can still be
    // reached through the local.
    NotesDataSaveNewActivity target = this.target;
    // A second call sees the null left by the first one and throws instead of nulling everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so afterwards the activity holds no view
    // references and any code that still reads these fields gets null.
    target.toolbarTitle = null;
    target.btnImg = null;
    target.toolbar = null;
    target.rlTitle = null;
    target.devi = null;
    target.tvGoodNum = null;
    target.tv_good_organ = null;
    target.iv_rz = null;
    target.image = null;
    target.llBase = null;
    target.tvCity = null;
    target.tvGoodOld = null;
    target.llOldCity = null;
    target.tvIntro = null;
    target.llIntro = null;
    target.writeBtn1 = null;
    target.llExper = null;
    target.imageCompany = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.ll_empty3 = null;
    target.ll_under = null;
    target.tv_num = null;
    target.ll_empty4 = null;
    target.writeBtn = null;
    target.llWrite1 = null;
    target.recyclerIdea = null;
    target.writeBtn2 = null;
    target.llExper1 = null;
    target.recyclerCompany = null;
    target.writeBtn3 = null;
    target.llExper2 = null;
    target.recyclerPlatform = null;
    target.llInfoAll = null;
    target.ll_empty = null;
    target.iv_company_status = null;
    target.scrollView = null;
    target.ll_bottom = null;
    target.ll_head = null;
    target.enter_btn = null;
    target.btn_under = null;
    target.tv_occupation = null;
    target.tv_price = null;
    target.tv_sex = null;
    target.tv_distance = null;
    target.iv_star = null;
    target.ptrMain = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable. The field is then nulled so the binding drops the view
    // as well.
    btnImgClickView.setOnClickListener(null);
    btnImgClickView = null;
    llUnderClickView.setOnClickListener(null);
    llUnderClickView = null;
    enterBtnClickView.setOnClickListener(null);
    enterBtnClickView = null;
    btnUnderClickView.setOnClickListener(null);
    btnUnderClickView = null;
    ivStarClickView.setOnClickListener(null);
    ivStarClickView = null;
    // The two click-only views are detached the same way. These fields are the binding's last
    // references to them.
    tvHomeClickView.setOnClickListener(null);
    tvHomeClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
  }
}
