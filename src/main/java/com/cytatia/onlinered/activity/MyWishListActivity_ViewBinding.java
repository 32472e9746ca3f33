/*
 * Wires MyWishListActivity's fields and click handlers to views in its layout and undoes that
 * wiring on unbind. The constructor looks up each view by id and assigns it to the matching
 * activity field. Clickable views get a DebouncingOnClickListener that forwards to onViewClicked,
 * getRead or share. Each clickable view is also kept in a private field so that unbind can remove
 * its listener. After unbind, the activity's bound fields are null and must not be used.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyWishListActivity_ViewBinding implements Unbinder {
  private MyWishListActivity target;

  /**
   * Held only so unbind can detach listeners. edit_read and iv_share have no activity field, so
   * these are their only references here.
   */
  private View cbAllView;
  private View tvManagerView;
  private View tvManagerListView;
  private View btnCheckView;
  private View tvDeleteView;
  private View btnAddView;
  private View editReadView;
  private View ivShareView;

  @UiThread
  public MyWishListActivity_ViewBinding(MyWishListActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishListActivity_ViewBinding(final MyWishListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message. A layout missing one of these views therefore fails at bind time
    // rather than later.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once, cast, remembered and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_list, "field 'tv_manager_list' and method 'onViewClicked'");
    target.tv_manager_list = Utils.castView(view, R.id.tv_manager_list, "field 'tv_manager_list'", TextView.class);
    tvManagerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // edit_read and iv_share only get listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.edit_read, "method 'getRead'");
    editReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.cbAll = null;
    target.tvManager = null;
    target.tv_manager_list = null;
    target.btnCheck = null;
    target.tvDelete = null;
    target.btnAdd = null;
    target.ll_bottom = null;

    // Listeners are removed so that the views no longer reach the activity through them.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvManagerListView.setOnClickListener(null);
    tvManagerListView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    editReadView.setOnClickListener(null);
    editReadView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
