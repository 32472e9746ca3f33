/*
 * Binds the profile attestation screen's toolbar and its four certificate text views into the
 * activity's fields, and clears those fields again on unbind. The constructor must run after the
 * activity's content view is set, because every lookup is required. unbind may be called only once
 * per binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ProfileAttestationActivity_ViewBinding implements Unbinder {
  private ProfileAttestationActivity target;

  @UiThread
  public ProfileAttestationActivity_ViewBinding(ProfileAttestationActivity target) {
    // Searches the window's decor view, so the whole activity layout must already be inflated by
    // the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileAttestationActivity_ViewBinding(ProfileAttestationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, so a layout edit fails here at bind time.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_certificates_type = Utils.findRequiredViewAsType(source, R.id.tv_certificates_type, "field 'tv_certificates_type'", TextView.class);
    target.tv_certificates_name = Utils.findRequiredViewAsType(source, R.id.tv_certificates_name, "field 'tv_certificates_name'", TextView.class);
    target.tv_certificates_id = Utils.findRequiredViewAsType(source, R.id.tv_certificates_id, "field 'tv_certificates_id'", TextView.class);
    target.tv_certificates_phone = Utils.findRequiredViewAsType(source, R.id.tv_certificates_phone, "field 'tv_certificates_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAttestationActivity target = this.target;
    // target doubles as the "already unbound" flag: it is cleared before the fields, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.tv_certificates_type = null;
    target.tv_certificates_name = null;
    target.tv_certificates_id = null;
    target.tv_certificates_phone = null;
  }
}
