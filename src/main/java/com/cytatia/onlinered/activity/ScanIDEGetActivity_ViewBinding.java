/*
 * Connects ScanIDEGetActivity to its layout. Each bound field is looked up under the source view
 * and cast to its declared type. Four clickable views get debouncing listeners that forward to the
 * matching handlers on the activity. Those four views are kept in the view2131296379-style fields
 * so that unbind can detach their listeners. unbind may run once; a second call throws because
 * target has already been nulled.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ScanIDEGetActivity_ViewBinding implements Unbinder {
  private ScanIDEGetActivity target;

  private View view2131296379;

  private View view2131296779;

  private View view2131296367;

  private View view2131296529;

  @UiThread
  public ScanIDEGetActivity_ViewBinding(ScanIDEGetActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set;
    // ScanIDEGetActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanIDEGetActivity_ViewBinding(final ScanIDEGetActivity target, View source) {
    this.target = target;

    View view;
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // btn_sure is looked up once and serves both as the field and as the click source. The
    // description string names both, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onDelClicked'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    // btn_cancel and edit_sure have no field in the activity, so this class holds the only
    // references, which unbind needs to clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure, "method 'onEditClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanIDEGetActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_title = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etId = null;
    target.btn_sure = null;
    target.iv_phonemiss = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the released activity.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
