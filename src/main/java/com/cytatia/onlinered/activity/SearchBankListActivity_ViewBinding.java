/*
 * Binds SearchBankListActivity's search box, clear button, toolbar and list to its fields, sends
 * clicks on the clear button to miss and clicks on the cancel view to onViewClicked, and undoes
 * both in unbind. Lookups start from the given source view. ButterKnife's required lookups throw
 * if an id is missing. The two clicked views are kept so their debounced listeners can be removed.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SearchBankListActivity_ViewBinding implements Unbinder {
  private SearchBankListActivity target;

  private View ivPhonemissView;

  private View tvCancelView;

  @UiThread
  public SearchBankListActivity_ViewBinding(SearchBankListActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBankListActivity_ViewBinding(final SearchBankListActivity target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // One lookup supplies both the ivPhonemiss field and the view that receives the miss click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'miss'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    // tv_cancel gets no field on the activity. It is bound only so that a click finishes the
    // activity through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBankListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.ivPhonemiss = null;
    target.toolbar = null;
    target.recyclerType = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
