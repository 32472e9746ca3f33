/*
 * Connects NewBuildNotesActivity's view fields to its layout and routes clicks on the save button
 * and the clear icon to the activity's single onClick(View) handler, then releases it all in
 * unbind. Each view is found by id under source, cast to the field's type and stored in the
 * activity. The two clickable views are also kept here so unbind can remove their listeners.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class NewBuildNotesActivity_ViewBinding implements Unbinder {
  private NewBuildNotesActivity target;

  private View saveBtnView;

  private View ivPhonemissView;

  @UiThread
  public NewBuildNotesActivity_ViewBinding(NewBuildNotesActivity target) {
    // Searches from the decor view, so it relies on setContentView having run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBuildNotesActivity_ViewBinding(final NewBuildNotesActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing id or wrong view class makes this throw, with the quoted field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    // The clicked view is passed through so onClick can branch on its id; this debouncing listener
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'onClick'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes and labels are required as well, so the layout must contain all six ids or
    // binding fails.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    target.cbAll1 = Utils.findRequiredViewAsType(source, R.id.cb_all1, "field 'cbAll1'", CheckBox.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.cbAll2 = Utils.findRequiredViewAsType(source, R.id.cb_all2, "field 'cbAll2'", CheckBox.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBuildNotesActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.etTitle = null;
    target.ivPhonemiss = null;
    target.cbAll = null;
    target.tvBase = null;
    target.cbAll1 = null;
    target.tvType = null;
    target.cbAll2 = null;
    target.tvExperience = null;

    // Removing the listeners drops their captured reference to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
  }
}
