/*
 * ButterKnife view binding: it looks up the pager and the dot row by id and assigns them to the
 * activity's fields, and unbind clears them again.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class PersonalPhotosListActivity_ViewBinding implements Unbinder {
  private PersonalPhotosListActivity target;

  @UiThread
  public PersonalPhotosListActivity_ViewBinding(PersonalPhotosListActivity target) {
    // With no source view given, it searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPhotosListActivity_ViewBinding(PersonalPhotosListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is missing or the
    // view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayoutDot = Utils.findRequiredViewAsType(source, R.id.ll_main_dot, "field 'mLinearLayoutDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPhotosListActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLinearLayoutDot = null;
  }
}
