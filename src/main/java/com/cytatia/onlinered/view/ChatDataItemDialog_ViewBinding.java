/*
 * Connects a ChatDataItemDialog to the views of its window. The constructor looks up each view by
 * id and stores it in the dialog's matching field. Nine clickable views get a debounced listener
 * that forwards to the dialog's single onViewClicked handler, and those nine views are also kept
 * in this object's own fields so unbind can detach their listeners later. Construction must happen
 * after the dialog's content is in place, because every lookup is required. unbind may run only
 * once: it clears both the dialog's fields and the listeners.
 */
package com.cytatia.onlinered.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.green.hand.library.widget.EmojiBoard;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds ChatDataItemDialog's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class ChatDataItemDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ChatDataItemDialog target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View viewAddIv;

  private View viewPictureLl;

  private View viewSendMess;

  private View viewExpressIv;

  private View viewGiftLl;

  private View viewCameraLl;

  private View viewVoiceIv;

  /**
   * hand and flower_iv get a listener but have no field in the dialog, so these two fields are the
   * only way unbind reaches them.
   */
  private View viewHand;

  private View viewFlowerIv;

  @UiThread
  public ChatDataItemDialog_ViewBinding(ChatDataItemDialog target) {
    // The one-argument form binds against the decor view of the dialog's window. The dialog's
    // content must already be set there for the required lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDataItemDialog_ViewBinding(final ChatDataItemDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the same kind of
    // named message if it is not.
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    viewAddIv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished with the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares onViewClicked, which receives the clicked view p0 and so can
        // tell the views apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_ll, "field 'pictureLl' and method 'onViewClicked'");
    target.pictureLl = Utils.castView(view, R.id.picture_ll, "field 'pictureLl'", LinearLayout.class);
    viewPictureLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, with no local reference kept.
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_mess, "field 'sendMess' and method 'onViewClicked'");
    target.sendMess = Utils.castView(view, R.id.send_mess, "field 'sendMess'", Button.class);
    viewSendMess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_iv, "field 'expressIv' and method 'onViewClicked'");
    target.expressIv = Utils.castView(view, R.id.express_iv, "field 'expressIv'", ImageView.class);
    viewExpressIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_ll, "field 'giftLl' and method 'onViewClicked'");
    target.giftLl = Utils.castView(view, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    viewGiftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_ll, "field 'cameraLl' and method 'onViewClicked'");
    target.cameraLl = Utils.castView(view, R.id.camera_ll, "field 'cameraLl'", LinearLayout.class);
    viewCameraLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // devi_list is bound without a cast, so the dialog field takes it as a plain View.
    target.devi_list = Utils.findRequiredView(source, R.id.devi_list, "field 'devi_list'");
    view = Utils.findRequiredView(source, R.id.voice_iv, "field 'voiceIv' and method 'onViewClicked'");
    target.voiceIv = Utils.castView(view, R.id.voice_iv, "field 'voiceIv'", ImageView.class);
    viewVoiceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.inputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'inputLl'", LinearLayout.class);
    target.setVoice = Utils.findRequiredViewAsType(source, R.id.set_voice, "field 'setVoice'", TextView.class);
    target.chatLl = Utils.findRequiredViewAsType(source, R.id.chat_ll, "field 'chatLl'", LinearLayout.class);
    target.llAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_add_bottom, "field 'llAddBottom'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.emoji_board = Utils.findRequiredViewAsType(source, R.id.emoji_board, "field 'emoji_board'", EmojiBoard.class);
    // hand must be present in the layout and gets the shared click handler, but the dialog keeps
    // no field for it.
    view = Utils.findRequiredView(source, R.id.hand, "method 'onViewClicked'");
    viewHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flower_iv, "method 'onViewClicked'");
    viewFlowerIv = view;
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
    ChatDataItemDialog target = this.target;
    // A second call fails here, instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the dialog.
    this.target = null;

    // Nulling every field drops the dialog's references to its views; any later read of them from
    // the dialog sees null.
    target.addIv = null;
    target.pictureLl = null;
    target.videoLl = null;
    target.userHead = null;
    target.userName = null;
    target.recyclerTime = null;
    target.tv_none = null;
    target.chatInput = null;
    target.sendMess = null;
    target.expressIv = null;
    target.giftLl = null;
    target.cameraLl = null;
    target.devi_list = null;
    target.voiceIv = null;
    target.bottomLl = null;
    target.rl_voice = null;
    target.micImage = null;
    target.recordingHint = null;
    target.inputLl = null;
    target.setVoice = null;
    target.chatLl = null;
    target.llAddBottom = null;
    target.llBottom = null;
    target.llComment = null;
    target.llCollection = null;
    target.imgSex = null;
    target.ivHead = null;
    target.emoji_board = null;

    // Listeners are removed as well as references, because each anonymous listener captured the
    // final target parameter and would otherwise keep calling onViewClicked on an unbound dialog.
    viewAddIv.setOnClickListener(null);
    viewAddIv = null;
    viewPictureLl.setOnClickListener(null);
    viewPictureLl = null;
    viewSendMess.setOnClickListener(null);
    viewSendMess = null;
    viewExpressIv.setOnClickListener(null);
    viewExpressIv = null;
    viewGiftLl.setOnClickListener(null);
    viewGiftLl = null;
    viewCameraLl.setOnClickListener(null);
    viewCameraLl = null;
    viewVoiceIv.setOnClickListener(null);
    viewVoiceIv = null;
    viewHand.setOnClickListener(null);
    viewHand = null;
    viewFlowerIv.setOnClickListener(null);
    viewFlowerIv = null;
  }
}
