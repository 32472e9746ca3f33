/*
 * Looks up the views of MinePersonFragment's layout by resource id, stores them in the fragment's
 * fields and attaches debounced click listeners to six of them. Five of these forward the tapped
 * View to target.onViewClicked, while the ll_show_sound container calls target.showSound with no
 * argument. Three clickable views, ll_video, ll_photo and ll_ide, get no fragment field and are
 * held only by this binder. unbind, allowed once, nulls every fragment field and then detaches and
 * forgets each listener.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Holds target from construction until unbind; the six View fields exist only so unbind can remove
 * listeners, including those on views the fragment never stores.
 */
public class MinePersonFragment_ViewBinding implements Unbinder {
  private MinePersonFragment target;

  private View editSignClick;
  private View tvActorListClick;
  private View llShowSoundClick;
  private View llVideoClick;
  private View llPhotoClick;
  private View llIdeClick;

  /**
   * Must be called on the main thread with source containing every id below; if one of these ids
   * is removed from the fragment's layout or its view class changes, binding fails here at runtime
   * with an IllegalStateException naming the quoted field or method.
   */
  @UiThread
  public MinePersonFragment_ViewBinding(final MinePersonFragment target, View source) {
    this.target = target;

    View view;
    target.mineRecycler = Utils.findRequiredViewAsType(source, R.id.mine_recycler, "field 'mineRecycler'", RecyclerView.class);
    target.photo_recycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'photo_recycler'", RecyclerView.class);
    target.post_recycler = Utils.findRequiredViewAsType(source, R.id.post_recycler, "field 'post_recycler'", RecyclerView.class);
    target.personIdeVideo = Utils.findRequiredViewAsType(source, R.id.person_ide_video, "field 'personIdeVideo'", TextView.class);
    target.tv_not_ps = Utils.findRequiredViewAsType(source, R.id.tv_not_ps, "field 'tv_not_ps'", TextView.class);
    target.tv_not_video = Utils.findRequiredViewAsType(source, R.id.tv_not_video, "field 'tv_not_video'", TextView.class);
    target.personIdePhoto = Utils.findRequiredViewAsType(source, R.id.person_ide_photo, "field 'personIdePhoto'", TextView.class);
    target.personIdeName = Utils.findRequiredViewAsType(source, R.id.person_ide_name, "field 'personIdeName'", TextView.class);
    target.personSex = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'personSex'", TextView.class);
    target.personBirth = Utils.findRequiredViewAsType(source, R.id.person_birth, "field 'personBirth'", TextView.class);
    target.personHeight = Utils.findRequiredViewAsType(source, R.id.person_height, "field 'personHeight'", TextView.class);
    target.personWeight = Utils.findRequiredViewAsType(source, R.id.person_weight, "field 'personWeight'", TextView.class);
    target.personIntro = Utils.findRequiredViewAsType(source, R.id.person_intro, "field 'personIntro'", TextView.class);
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.person_job = Utils.findRequiredViewAsType(source, R.id.person_job, "field 'person_job'", TextView.class);
    target.person_income = Utils.findRequiredViewAsType(source, R.id.person_income, "field 'person_income'", TextView.class);
    target.person_bwh = Utils.findRequiredViewAsType(source, R.id.person_bwh, "field 'person_bwh'", TextView.class);
    target.person_fans_dou = Utils.findRequiredViewAsType(source, R.id.person_fans_dou, "field 'person_fans_dou'", TextView.class);
    target.person_fans_quick = Utils.findRequiredViewAsType(source, R.id.person_fans_quick, "field 'person_fans_quick'", TextView.class);
    target.person_fans_wei = Utils.findRequiredViewAsType(source, R.id.person_fans_wei, "field 'person_fans_wei'", TextView.class);
    target.personalLl = Utils.findRequiredViewAsType(source, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    target.intro_title = Utils.findRequiredViewAsType(source, R.id.intro_title, "field 'intro_title'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // Fetched as a plain View first so the same instance is both cast into edit_sign and kept in
    // editSignClick for later listener removal.
    view = Utils.findRequiredView(source, R.id.edit_sign, "field 'edit_sign' and method 'onViewClicked'");
    target.edit_sign = Utils.castView(view, R.id.edit_sign, "field 'edit_sign'", TextView.class);
    editSignClick = view;
    // The debounce ignores a repeat tap until the main thread has handled this one; onViewClicked
    // receives the tapped View, so the fragment must branch on it to tell its five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_sign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recycler_sign'", RecyclerView.class);
    target.busName = Utils.findRequiredViewAsType(source, R.id.bus_name, "field 'busName'", TextView.class);
    target.bus_info = Utils.findRequiredViewAsType(source, R.id.bus_info, "field 'bus_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actor_list, "field 'tvActorList' and method 'onViewClicked'");
    target.tvActorList = Utils.castView(view, R.id.tv_actor_list, "field 'tvActorList'", TextView.class);
    tvActorListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_show_sound, "field 'll_show_sound' and method 'showSound'");
    target.ll_show_sound = Utils.castView(view, R.id.ll_show_sound, "field 'll_show_sound'", LinearLayout.class);
    llShowSoundClick = view;
    // Unlike the other handlers, this one discards the tapped View and calls showSound directly,
    // so showSound does not learn which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSound();
      }
    });
    target.iv_isplaying = Utils.findRequiredViewAsType(source, R.id.iv_isplaying, "field 'iv_isplaying'", ImageView.class);
    target.iv_isplaying_show = Utils.findRequiredViewAsType(source, R.id.iv_isplaying_show, "field 'iv_isplaying_show'", ImageView.class);
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    target.ll_all_verify = Utils.findRequiredViewAsType(source, R.id.ll_all_verify, "field 'll_all_verify'", LinearLayout.class);
    target.ll_company_verify = Utils.findRequiredViewAsType(source, R.id.ll_company_verify, "field 'll_company_verify'", LinearLayout.class);
    target.company_ide_verify = Utils.findRequiredViewAsType(source, R.id.company_ide_verify, "field 'company_ide_verify'", TextView.class);
    target.tv_title_audio = Utils.findRequiredViewAsType(source, R.id.tv_title_audio, "field 'tv_title_audio'", TextView.class);
    // Bound without a cast, so view_photo and view_video accept any View subclass the layout
    // declares under these ids.
    target.view_photo = Utils.findRequiredView(source, R.id.view_photo, "field 'view_photo'");
    target.ll_photos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'll_photos'", LinearLayout.class);
    target.view_video = Utils.findRequiredView(source, R.id.view_video, "field 'view_video'");
    target.ll_videos = Utils.findRequiredViewAsType(source, R.id.ll_videos, "field 'll_videos'", LinearLayout.class);
    target.ll_sound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'll_sound'", LinearLayout.class);
    // The description names only the method because ll_video has no fragment field; llVideoClick
    // is the only reference kept, and it exists for unbind.
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    llPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ide follows the same pattern as ll_video and ll_photo: routed to onViewClicked, with no
    // fragment field and a reference kept only for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_ide, "method 'onViewClicked'");
    llIdeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment drop its view hierarchy; fragment code that runs
    // after unbind must expect these fields to be null.
    target.mineRecycler = null;
    target.photo_recycler = null;
    target.post_recycler = null;
    target.personIdeVideo = null;
    target.tv_not_ps = null;
    target.tv_not_video = null;
    target.personIdePhoto = null;
    target.personIdeName = null;
    target.personSex = null;
    target.personBirth = null;
    target.personHeight = null;
    target.personWeight = null;
    target.personIntro = null;
    target.personal_name = null;
    target.person_job = null;
    target.person_income = null;
    target.person_bwh = null;
    target.person_fans_dou = null;
    target.person_fans_quick = null;
    target.person_fans_wei = null;
    target.personalLl = null;
    target.intro_title = null;
    target.tv_sign = null;
    target.edit_sign = null;
    target.recycler_sign = null;
    target.busName = null;
    target.bus_info = null;
    target.tvActorList = null;
    target.llBusiness = null;
    target.ll_show_sound = null;
    target.iv_isplaying = null;
    target.iv_isplaying_show = null;
    target.tv_audio_time = null;
    target.ll_all_verify = null;
    target.ll_company_verify = null;
    target.company_ide_verify = null;
    target.tv_title_audio = null;
    target.view_photo = null;
    target.ll_photos = null;
    target.view_video = null;
    target.ll_videos = null;
    target.ll_sound = null;

    // Listener removal covers all six clickable views, including the three the fragment has no
    // field for; each anonymous listener captured target, so one left attached would keep the
    // fragment reachable from its view.
    editSignClick.setOnClickListener(null);
    editSignClick = null;
    tvActorListClick.setOnClickListener(null);
    tvActorListClick = null;
    llShowSoundClick.setOnClickListener(null);
    llShowSoundClick = null;
    llVideoClick.setOnClickListener(null);
    llVideoClick = null;
    llPhotoClick.setOnClickListener(null);
    llPhotoClick = null;
    llIdeClick.setOnClickListener(null);
    llIdeClick = null;
  }
}
