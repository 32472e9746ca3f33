/*
 * Shows a bottom-anchored chat panel for one other user, with a profile header, a message list, a
 * text box with an emoji board, a hold-to-talk voice recorder, picture picking and a flower-giving
 * request. onCreate lays out the window and calls initView. initView fills the header and the
 * friend fields from the PersonalUser given to the five-argument constructor, loads the list, and
 * wires the text watcher and the voice touch listener. The text, voice and image sends each
 * rebuild the shared sender map getMap and receiver map receiveMap from the stored user and the
 * friend fields. Each then refreshes the adapter from msgList and toggles the empty placeholder. A
 * background watchdog Runnable and a Handler cap a recording at RECORD_TIME_MAX, and the context
 * must be an Activity because it is cast to one for the adapter, the pickers and the permission
 * requests.
 */
package com.cytatia.onlinered.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.green.hand.library.widget.EmojiBoard;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ChatItemMsgAdapter;
import com.cytatia.onlinered.bean.ChatMsgBean;
import com.cytatia.onlinered.bean.GiveFlowersEntity;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.MediaRecorderAudio;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDataItemDialog extends Dialog {
    /**
     * Compared against the watchdog's count; if recording stops before the count reaches 1500,
     * isShort is set.
     */
    public static final int RECORD_TIME_MIN = 1500;// 最短录制时间，单位毫秒
    /**
     * Upper bound for the watchdog loop; at 10 ms per step the loop ends after 1500 iterations and
     * posts the timeout message.
     */
    public static final int RECORD_TIME_MAX = 15000;// 最长录制时间，单位毫秒
    /**
     * Message.what code that ties the watchdog's message to the timeout branch of handler.
     */
    private static final int RECORD_TIME_OUT = 0x9100;// 录音超时
    /**
     * Created in initRecord; the touch listener and the handler both check it for null before use.
     */
    private MediaRecorderAudio recorderAudio;

    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.picture_ll)
    LinearLayout pictureLl;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.chat_input)
    EditText chatInput;
    @BindView(R.id.send_mess)
    Button sendMess;
    @BindView(R.id.express_iv)
    ImageView expressIv;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.camera_ll)
    LinearLayout cameraLl;
    @BindView(R.id.devi_list)
    View devi_list;
    @BindView(R.id.voice_iv)
    ImageView voiceIv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Created in initView from the Activity cast of mContext; initMessage and every send path push
     * msgList into it through setData.
     */
    private ChatItemMsgAdapter chatItemMsgAdapter;
    private List<ChatMsgBean> msgList = new ArrayList<>();

    /**
     * Sender description for the next outgoing message; it is cleared and rebuilt on every send,
     * so a key such as sex from an earlier user does not linger when the current one has none.
     */
    Map<String, Object> getMap = new HashMap<>();
    /**
     * Receiver description, rebuilt together with getMap; its id comes from
     * Integer.parseInt(userGet), so userGet must hold a decimal integer before any send.
     */
    Map<String, Object> receiveMap = new HashMap<>();

    /**
     * These five friend fields start as empty strings and are set only in initView, and only when
     * an entity was supplied.
     */
    private String userGet = "";//聊天好友ID
    private String celebrityId = "";//好友角色ID
    private String getSex = "";//好友的性别
    private String getName = "";//好友的名称
    private String getImg = "";//好友的图片


    /**
     * Requested with REQUEST_AUDIO_CODE when a voice touch arrives without these grants.
     */
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.rl_voice)
    RelativeLayout rl_voice;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.recording_hint)
    TextView recordingHint;
    /**
     * True while the hold-to-talk panel replaces the text input row; voice_iv toggles it.
     */
    private boolean getVideo = false;
    /**
     * Static, so it holds whichever context the most recently constructed instance received.
     */
    private static Context mContext;
    /**
     * Request code sent with the voice permissions; the platform delivers the result to the
     * Activity's onRequestPermissionsResult, not to this dialog.
     */
    final int REQUEST_AUDIO_CODE = 10;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;
    @BindView(R.id.set_voice)
    TextView setVoice;
    @BindView(R.id.chat_ll)
    LinearLayout chatLl;
    @BindView(R.id.ll_add_bottom)
    LinearLayout llAddBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.emoji_board)
    EmojiBoard emoji_board;
    /**
     * Set on ACTION_DOWN and cleared on slide-up, release, cancel or timeout; the watchdog thread
     * polls it to know when to stop.
     */
    protected boolean isRecord = false;
    /**
     * Holds the recorder's file path between stopping and sending; it is reset to empty once a
     * voice message has been built.
     */
    private String recordPath = "";
    private boolean isError = false;
    /**
     * Wall-clock milliseconds at ACTION_DOWN, used on ACTION_UP to compute the recording length in
     * whole seconds.
     */
    private long startTime;
    private InputMethodManager imm;
    /**
     * Set by the watchdog when recording stopped before RECORD_TIME_MIN.
     */
    private boolean isShort = false;
    private OnCloseListener listener;
    String type;
    /**
     * Friend shown in the dialog; only the five-argument constructor sets it, and initView skips
     * the header and the list when it is null.
     */
    private PersonalUser entity;

    /**
     * Leaves entity, listener and type null, so initView shows no header and userGet stays empty.
     */
    public ChatDataItemDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ChatDataItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The only constructor that supplies the friend; type and listener are kept in fields.
     */
    public ChatDataItemDialog(Context context, int themeResId, PersonalUser personalUser, String type, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.type = type;
        this.entity = personalUser;
    }

    /**
     * Like the other short constructors, this one leaves entity null; the cancel listener goes to
     * the platform Dialog.
     */
    protected ChatDataItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_list);
        // Binding must follow setContentView so the view ids resolve, and it must precede
        // initView, which reads the bound fields.
        ButterKnife
                .bind(this);
        this.setCanceledOnTouchOutside(true);

        // Anchors the window to the bottom of the screen at full width and content height, with
        // the NewDialogAnim enter and exit style.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.NewDialogAnim);  //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Kept for hiding the soft keyboard when the emoji board or voice mode opens.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts the emoji board collapsed to a height of 10, the same value used each time it is
        // closed.
        Util.setWidthAndHeight(emoji_board, ViewGroup.LayoutParams.MATCH_PARENT, 10);
        emoji_board.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String name) {
                // The board reports "/DEL" for its backspace entry; a synthetic KEYCODE_DEL
                // key-down deletes text in the box the way a hardware backspace would.
                if (name.equals("/DEL")) {
                    chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                // Any other entry is inserted as text at the selection start.
                chatInput.getText().insert(chatInput.getSelectionStart(), name);
            }
        });
        recyclerTime.setLayoutManager(Util.getRecyclerViewManager(false, mContext));
        // Throws ClassCastException unless the dialog was built with an Activity context.
        chatItemMsgAdapter = new ChatItemMsgAdapter((Activity) mContext);
        recyclerTime.setAdapter(chatItemMsgAdapter);

        // Without an entity the header stays blank and initMessage is not called, so the list
        // keeps its layout state.
        if (entity != null) {
            // Turned into a string here and parsed back with Integer.parseInt when receiveMap is
            // built.
            userGet = entity.getUserId() + "";
            // Appends to the empty default, so after this single call it equals the friend's id as
            // a string.
            celebrityId += entity.getId();
            this.getSex = entity.getSex();
            this.getName = entity.getNickname();
            this.getImg = entity.getHeadimgurl();
            Glide.with(mContext)
                    .load(entity.getHeadimgurl())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.head_imgb)
                    .into(userHead);
            userName.setText(entity.getNickname());
            // Sex code "1" shows the boy icon and "2" the girl icon; any other value, or null,
            // hides the icon.
            if (entity.getSex() != null && entity.getSex().equals("1")) {
                imgSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                imgSex.setVisibility(View.VISIBLE);
            } else if (entity.getSex() != null && entity.getSex().equals("2")) {
                imgSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                imgSex.setVisibility(View.VISIBLE);
            } else {
                imgSex.setVisibility(View.GONE);
            }
            // Passes 30 as the page argument.
            initMessage(userGet + "", 30);
        }

        //输入框，设置事件监听后可实现可控件使用
        chatInput.setTag(null);
        // Keeps the send button visible exactly while the box holds at least one character; spaces
        // count here, while send_mess trims before its check.
        chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    sendMess.setVisibility(View.VISIBLE);
                } else {
                    sendMess.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Recorder setup runs last because its touch listener relies on the bound views and the
        // adapter.
        initRecord();
    }

    /**
     * 初始化聊天记录列表
     *
     * @param page
     */
    private void initMessage(String user, int page) {
        // Right after clear the list is empty, so the scroll branch below is skipped and initEmpty
        // shows the placeholder.
        msgList.clear();
        chatItemMsgAdapter.setData(msgList, null);
        // Jumping first leaves the smooth scroll only a short distance to the last item.
        if (msgList.size() > 0) {
            recyclerTime.scrollToPosition(msgList.size() - 1);
            //优化方案，加快停止速度
            recyclerTime.smoothScrollToPosition(chatItemMsgAdapter.getItemCount() - 1);
        }

        initEmpty();
    }

    /**
     * Shows the list, or the tv_none placeholder with the devi_list divider, depending on whether
     * msgList has items; every send path calls it after refreshing the adapter.
     */
    private void initEmpty() {
        if (msgList.size() > 0) {
            tv_none.setVisibility(View.GONE);
            devi_list.setVisibility(View.GONE);
            recyclerTime.setVisibility(View.VISIBLE);
        } else {
            tv_none.setVisibility(View.VISIBLE);
            devi_list.setVisibility(View.VISIBLE);
            recyclerTime.setVisibility(View.GONE);
        }
    }

    /**
     * 对用户信息上的操作以及聊天页面
     *
     * @param view
     */
    @OnClick({R.id.send_mess,R.id.hand, R.id.express_iv, R.id.flower_iv, R.id.gift_ll, R.id.camera_ll, R.id.voice_iv, R.id.picture_ll, R.id.add_iv})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick without a case here, such as hand, gift_ll and camera_ll, fall
        // through the switch and do nothing.
        switch (view.getId()) {
            // Opens the picker only when camera, read storage and write storage are all granted;
            // otherwise it asks for all three with request code 1002 and does not open the picker,
            // so a later tap is needed after granting.
            case R.id.picture_ll://相册或或者视频
                // Hides the recording overlay so it does not stay over the picker.
                if (rl_voice.getVisibility() == View.VISIBLE) {
                    rl_voice.setVisibility(View.GONE);
                }
                //判断是否拥有权限
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    //已经拥有
                    PictureVideoUtil.setPictureChoice((Activity) mContext, 1, false, false, null, 188);
                } else {
                    //拍照权限，写入文件权限
                    ActivityCompat.requestPermissions(
                            (Activity) mContext,
                            new String[]
                                    {Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                            1002);
                }
                break;
            // Only requests the same three permissions when any of them is missing; when all are
            // granted this case does nothing.
            case R.id.add_iv://展开添加
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //已经拥有
                } else {
                    //拍照权限，写入文件权限
                    ActivityCompat.requestPermissions(
                            (Activity) mContext,
                            new String[]
                                    {Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                            1002);
                }
                break;
            case R.id.send_mess://发送文字信息
                // Trimmed, so a box holding only spaces is rejected with a toast even though the
                // watcher showed the send button.
                String contentfig = chatInput.getText().toString().trim();
                if (TextUtils.isEmpty(contentfig)){
                    Util.toast(mContext,"内容不能为空");
                    return;
                }
                if (!"".equals(contentfig)) {
                    getMap.clear();
                    // When no user_data object is stored, getMap stays empty and does not even get
                    // the type key.
                    if (SPUtil.getObjectFromShare("user_data") != null) {
                        // A stored PersonalUser supplies id, name, avatar and sex; any other
                        // stored object falls back to the separate userId and userName strings, an
                        // empty avatar and sex "0".
                        if (SPUtil.getObjectFromShare("user_data") instanceof PersonalUser) {
                            PersonalUser user = (PersonalUser) SPUtil.getObjectFromShare("user_data");
                            getMap.put("id", user.getId());//发送人ID
                            getMap.put("name", user.getNickname());//发送者的姓名
                            getMap.put("avatar", user.getHeadimgurl());//发送者的头像
                            // The sender's celebrityId is the open friend's celebrityId when the
                            // stored user_type is 1, and an empty string otherwise.
                            if (SPUtil.getInt("user_type") == 1) {
                                getMap.put("celebrityId", celebrityId + "");//发送者的ID(如果是明星发送此处就不为空)
                            } else {
                                getMap.put("celebrityId", "");//发送者的ID(如果是明星发送此处就不为空)
                            }
                            // The male and female labels map to "1" and "2", the codes the header
                            // uses for the icons; other values pass through unchanged, and a null
                            // sex leaves the key out.
                            if (user.getSex() != null) {
                                if (user.getSex().equals("男")) {
                                    getMap.put("sex", "1");
                                } else if (user.getSex().equals("女")) {
                                    getMap.put("sex", "2");
                                } else {
                                    getMap.put("sex", user.getSex());
                                }
                            }
                        } else {
                            getMap.put("id", SPUtil.getString("userId"));//发送人ID
                            getMap.put("name", SPUtil.getString("userName"));//发送者的姓名
                            getMap.put("avatar", "");//发送者的头像
                            getMap.put("sex", "0");
                        }
                        getMap.put("type", "android");
                    }
                    receiveMap.clear();
                    // Throws NumberFormatException if userGet is not a decimal integer, for
                    // example the empty default when no entity was given.
                    receiveMap.put("id", Integer.parseInt(userGet));//接收人ID
                    if (this.getName != null) {
                        receiveMap.put("name", this.getName);//接收者的姓名
                    }
                    if (this.getImg != null) {
                        receiveMap.put("avatar", this.getImg);//接收者者的头像
                    }
                    // Only the text path adds celebrityId to receiveMap; the voice and image paths
                    // leave it out.
                    receiveMap.put("celebrityId", celebrityId + "");//好友角色ID
                    if (this.getSex != null) {
                        if (this.getSex.equals("男")) {
                            receiveMap.put("sex", "1");
                        } else if (this.getSex.equals("女")) {
                            receiveMap.put("sex", "2");
                        } else {
                            receiveMap.put("sex", this.getSex);
                        }
                    }
                    receiveMap.put("type", "android");

                    //最后再更新adapter 否则发送人款信息被刷
                    chatItemMsgAdapter.setData(msgList, null);
                    // The guard keeps the index size() - 1 from being -1 on an empty list.
                    if (msgList.size() > 0) {
                        recyclerTime.scrollToPosition(msgList.size() - 1);
                        //优化方案，加快停止速度
                        recyclerTime.smoothScrollToPosition(chatItemMsgAdapter.getItemCount() - 1);
                    }
                    // Clearing the box also fires the watcher, which hides the send button again.
                    chatInput.setText("");
                    initEmpty();
                }
                break;
            case R.id.flower_iv://给予花儿
                // show() runs before the click callback is attached; the callback dismisses this
                // picker and then sends the chosen count.
                final Dialog dialog = new MineGiveFlowerDialog(mContext);
                dialog.show();
                ((MineGiveFlowerDialog) dialog).click(new MineGiveFlowerDialog.click() {
                    @Override
                    public void clickBtn(String num) {
                        dialog.dismiss();
                        // With no entity the choice is dropped after the picker closes.
                        if (entity != null) {
                            // The friend is identified by entity.getId() here, not by getUserId as
                            // in userGet.
                            saveFlowerNew("" + String.valueOf(entity), "" + num, entity.getId() + "");
                        }
                    }
                });
                break;
            case R.id.express_iv://表情展开
                // When the board is open it shrinks back to height 10 and turns INVISIBLE rather
                // than GONE, so it keeps that small strip, and the window returns to ADJUST_RESIZE
                // for the keyboard.
                if (emoji_board.getVisibility() == View.VISIBLE) {
                    Util.setWidthAndHeight(emoji_board, ViewGroup.LayoutParams.MATCH_PARENT, 10);
                    emoji_board.setVisibility(View.INVISIBLE);
                    emoji_board.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                } else {
                    // Opening sizes the board to 23% of action bar height plus screen height; for
                    // example (168 + 1920) × 0.23 = 480.24, which the cast truncates to 480. The
                    // keyboard is hidden, and ADJUST_PAN stops the window from resizing while the
                    // board takes its place.
                    Util.setWidthAndHeight(emoji_board, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((Util.getActionBarHeight((Activity) mContext) + Util.getDisplay((Activity) mContext).heightPixels) * 0.23));
                    emoji_board.setVisibility(View.VISIBLE);
                    imm.hideSoftInputFromWindow(chatInput.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
            case R.id.voice_iv://语音功能

                // Entering voice mode swaps the input row for the hold-to-talk panel, hides the
                // keyboard, collapses an open emoji board the same way express_iv does, and hides
                // the send button.
                if (!getVideo) {
                    getVideo = true;
                    voiceIv.setImageResource(R.mipmap.icon_chat_keyboard);
                    inputLl.setVisibility(View.GONE);
                    videoLl.setVisibility(View.VISIBLE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(chatInput.getWindowToken(), 0);
                    }
                    if (emoji_board.getVisibility() == View.VISIBLE) {
                        Util.setWidthAndHeight(emoji_board, ViewGroup.LayoutParams.MATCH_PARENT, 10);
                        emoji_board.setVisibility(View.INVISIBLE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    if (sendMess.getVisibility() == View.VISIBLE) {
                        sendMess.setVisibility(View.GONE);
                    }
                } else {
                    // Leaving voice mode restores the input row and shows the send button again
                    // only when the box is non-empty, matching the watcher's rule.
                    getVideo = false;
                    voiceIv.setImageResource(R.mipmap.icon_chat_dialog_voice);
                    inputLl.setVisibility(View.VISIBLE);
                    videoLl.setVisibility(View.GONE);
                    if (!"".equals(chatInput.getText().toString())) {
                        sendMess.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Requests a flower gift of number for the user id through the REST service with the stored
     * token; the call is enqueued asynchronously, and on Android Retrofit delivers the callback on
     * the main thread.
     */
    void saveFlowerNew(String s, String number, String id) {
        String token = SPUtil.getString("token");
        RestClient.apiService().appointGiveFlowers(token, number, id).enqueue(new Callback<GiveFlowersEntity>() {
            @Override
            public void onResponse(Call<GiveFlowersEntity> call, Response<GiveFlowersEntity> response) {
                // A success toast appears only when RestClient.processResponseError returns true
                // and the body's gapPayFlowersNum is 0; any other outcome shows nothing here.
                if (RestClient.processResponseError(mContext, response)) {
                    if (response.body().gapPayFlowersNum == 0) {
                        Util.toast(mContext, "送花成功☺");
                    }
                }
            }

            @Override
            public void onFailure(Call<GiveFlowersEntity> call, Throwable t) {
                // Network failures are handed to RestClient for reporting.
                RestClient.processNetworkError(mContext, t);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecord() {
        recorderAudio = new MediaRecorderAudio();
        // The save folder is a fixed directory under the external storage root, set through a
        // static setter before any recording starts.
        MediaRecorderAudio.setAudioSavePath(Environment.getExternalStorageDirectory().getPath() + "/PMRed/");
        // Hold-to-talk: a press starts recording, and sliding above the panel stops it and deletes
        // the file. A release sends the clip if it lasted at least two whole seconds, and a system
        // cancel deletes it.
        videoLl.setOnTouchListener(new View.OnTouchListener() {//语音录入
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (recorderAudio == null) {
                    return false;
                }
                // Checks the write-storage and record-audio permissions on every touch event; if
                // either is missing, the gesture is refused by returning false and both
                // permissions are requested.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    // DOWN, MOVE, UP and CANCEL return true so the view keeps receiving the rest of
                    // the gesture. Any other action returns false and is not handled.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Set before the recorder starts so the watchdog launched below sees
                            // an active recording.
                            isRecord = true;
                            try {
                                // A media pause key event is sent through Util before recording
                                // starts; ACTION_UP sends play/pause after stopping.
                                Util.sendMediaButton(mContext, KeyEvent.KEYCODE_MEDIA_PAUSE);
                                startTime = new Date().getTime();
                                recorderAudio.setSoundName("");
                                recorderAudio.startRecord();
                                v.setPressed(true);
                                Glide.with(mContext)
                                        .load(R.mipmap.audio_holdon)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(micImage);
                                rl_voice.setVisibility(View.VISIBLE);
                                // Each press starts a new watchdog thread; it ends when isRecord
                                // goes false or the maximum time passes.
                                new Thread(runn).start();
                            } catch (IOException e) {
                                // A failed start sets isError; isRecord stays true until the
                                // gesture ends.
                                isError = true;
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                                isError = true;
                                // Also writes the stack trace to a debug file on external storage.
                                getExceptionAllinformation_01(e);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Y is relative to the panel, so a negative value means the finger has
                            // moved above its top edge, which stops the recording and deletes its
                            // file.
                            if (event.getY() < 0.0) {
                                System.out.println("ACTION_MOVE2");
                                Glide.with(mContext)
                                        .load(R.mipmap.audio_holdon)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(micImage);
                                showMoveUpToCancelHint();
                                try {
                                    recorderAudio.stopRecord();
                                    rl_voice.setVisibility(View.GONE);
                                    recordPath = recorderAudio.getPath();
                                    File file = new File(recordPath);
                                    // After this deletion, a release finds no file at the path and
                                    // does not send.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                isRecord = false;

                            } else {
                                // While the finger stays inside the panel, the hint reads as
                                // release-to-send on a transparent background.
                                showReleaseToCancelHint();
                                System.out.println("ACTION_MOVE2222");
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            try {
                                System.out.println("ACTION_UP2222");
                                // If stopping throws, the error is printed and the overlay hidden,
                                // and the send check below still runs with whatever recordPath
                                // holds.
                                recorderAudio.stopRecord();

                                Util.sendMediaButton(mContext, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);

                                rl_voice.setVisibility(View.GONE);
                                Glide.with(mContext)
                                        .load(R.mipmap.audio_holdon)
                                        .into(micImage);
                                recordPath = recorderAudio.getPath();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Glide.with(mContext)
                                        .load(R.mipmap.audio_holdon)
                                        .into(micImage);
                                rl_voice.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(recordPath)) {
                                File file = new File(recordPath);
                                // The cast binds to the long difference before the division, so
                                // this is whole seconds rounded down: 1999 ms gives 1 and is
                                // rejected, 2000 ms gives 2 and is sent, independent of
                                // RECORD_TIME_MIN.
                                int time = (int) (new Date().getTime() - startTime) / 1000;
                                // A clip that is too short, or whose file is missing, gets a
                                // toast, and the file is removed if present.
                                if (file.exists() && file.isFile() && time > 1) {
                                    // Same sender map as the text path, but without celebrityId.
                                    getMap.clear();
                                    if (SPUtil.getObjectFromShare("user_data") != null) {
                                        if (SPUtil.getObjectFromShare("user_data") instanceof PersonalUser) {
                                            PersonalUser user = (PersonalUser) SPUtil.getObjectFromShare("user_data");
                                            getMap.put("id", user.getId());//发送人ID
                                            getMap.put("name", user.getNickname());//发送者的姓名
                                            getMap.put("avatar", user.getHeadimgurl());//发送者的头像
                                            if (user.getSex() != null) {
                                                if (user.getSex().equals("男")) {
                                                    getMap.put("sex", "1");
                                                } else if (user.getSex().equals("女")) {
                                                    getMap.put("sex", "2");
                                                } else {
                                                    getMap.put("sex", user.getSex());
                                                }
                                            }
                                        } else {
                                            getMap.put("id", SPUtil.getString("userId"));//发送人ID
                                            getMap.put("name", SPUtil.getString("userName"));//发送者的姓名
                                            getMap.put("avatar", "");//发送者的头像
                                            getMap.put("sex", "0");
                                        }
                                        getMap.put("type", "android");
                                    }
                                    receiveMap.clear();
                                    receiveMap.put("id", Integer.parseInt(userGet));//接收人ID
                                    if (getName != null) {
                                        receiveMap.put("name", getName);//接收者的姓名
                                    }
                                    if (getImg != null) {
                                        receiveMap.put("avatar", getImg);//接收者者的头像
                                    }
                                    if (getSex != null) {
                                        if (getSex.equals("男")) {
                                            receiveMap.put("sex", "1");
                                        } else if (getSex.equals("女")) {
                                            receiveMap.put("sex", "2");
                                        } else {
                                            receiveMap.put("sex", getSex);
                                        }
                                    }
                                    receiveMap.put("type", "android");

                                    // Cleared so that a later release without a new recording does
                                    // not reuse this path.
                                    recordPath = "";
                                    chatItemMsgAdapter.setData(msgList, null);

                                    chatItemMsgAdapter.notifyItemInserted(msgList.size() - 1);
                                    if (msgList.size() > 0) {
                                        recyclerTime.scrollToPosition(msgList.size() - 1);
                                        //优化方案，加快停止速度
                                        recyclerTime.smoothScrollToPosition(chatItemMsgAdapter.getItemCount() - 1);
                                    }
                                    initEmpty();
                                } else {
                                    Util.toast(mContext, "录音时间太短");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                            isRecord = false;
                            break;
                        // CANCEL arrives when a parent takes over the gesture; the recording is
                        // stopped and its file deleted without sending.
                        case MotionEvent.ACTION_CANCEL:
                            rl_voice.setVisibility(View.GONE);
                            try {
                                recorderAudio.stopRecord();
                                recordPath = recorderAudio.getPath();
                                File file = new File(recordPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isRecord = false;
                            break;
                        default:
                            return false;
                    }
                    return true;
                } else {
                    ToastUtils.showToastShort("缺少相关权限，请在系统设置中配置相关权限");
                    ActivityCompat.requestPermissions((Activity) mContext,
                            permissions,
                            REQUEST_AUDIO_CODE);
                    // Returning false on ACTION_DOWN means the panel receives no further events
                    // for this gesture.
                    return false;
                }
            }
        });
    }

    /**
     * Watchdog run on a plain thread for each press. It sleeps in 10 ms steps, so count is the
     * number of steps times 10 and can fall behind real time when sleeps overshoot.
     */
    private Runnable runn = new Runnable() {
        public void run() {
            int count = 0;
            while (count < RECORD_TIME_MAX) {
                try {
                    // An interrupt is printed and counting continues.
                    Thread.sleep(10);
                    count += 10;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Stopping before a count of 1500 sets isShort; a stop seen at count 800 sets it,
                // one seen at 1600 does not.
                if (!isRecord) {
                    if (count < RECORD_TIME_MIN) {
                        isShort = true;
                    }
                    break;
                }
            }
            // Reaching 15000 means isRecord stayed true for the whole run, so the stop is handed
            // to handler, which touches the views on its own thread.
            if (count >= RECORD_TIME_MAX) {
                Message message = new Message();
                message.what = RECORD_TIME_OUT;
                handler.sendMessage(message);
            }

        }
    };

    /**
     * Hint shown while the finger stays over the panel.
     */
    public void showReleaseToCancelHint() {
        recordingHint.setText("松开手指直接发送");
        recordingHint.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Hint shown once the finger has slid above the panel, with a red rounded background.
     */
    public void showMoveUpToCancelHint() {
        recordingHint.setText("手指上滑，取消发送");
        recordingHint
                .setBackgroundResource(R.drawable.bg_tv_round_3_red);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so
     * timeout work runs there and not on the watchdog thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the recorder, clears isRecord and keeps the path; nothing is sent here,
            // because sending happens in ACTION_UP.
            if (msg.what == RECORD_TIME_OUT) {
                ToastUtils.showToastShort("已到达最长时限");
                if (recorderAudio != null) {
                    recorderAudio.stopRecord();
                    isRecord = false;
                    rl_voice.setVisibility(View.GONE);
                    recordPath = recorderAudio.getPath();
                }
            }
        }
    };


    /**
     * Callback pair stored by the five-argument constructor: a click carrying the dialog and a
     * position, and a dismiss notification.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int position);

        void dismiss();
    }

    /**
     * Single-method callback carrying an item index.
     */
    public interface OnItemClickListener {
        void setOnItemClick(int i);
    }

    /**
     * Captures the full stack trace as text and writes it to debug.txt in a fixed folder of
     * external storage, replacing any earlier contents.
     */
    public void getExceptionAllinformation_01(Exception ex) {
        String msg = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // A PrintStream over an in-memory buffer lets printStackTrace output be turned into a
        // String.
        PrintStream printStream = new PrintStream(baos);

        ex.printStackTrace(printStream);

        byte[] data = baos.toByteArray();

        // Decoded with the platform default charset, the same one getBytes uses below.
        msg = new String(data);
        printStream.close();

        try {

            baos.close();

        } catch (Exception e) {

        }

        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/Stareal/debug.txt");

        try {

            // createNewFile returns false when the file already exists, and the stream below
            // truncates it either way; if the folder is absent, the exception is caught and
            // printed.
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);

            try {
                fos.write(msg.getBytes());

                fos.flush();
            } finally {
                // Closed in finally so the descriptor is released even if write or flush throws.
                fos.close();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Builds the same sender and receiver maps as the voice path, then refreshes the list;
     * selectList must be non-null because the for-each loop dereferences it.
     */
    public void sendImgMsg(List<LocalMedia> selectList) {
        getMap.clear();
        if (SPUtil.getObjectFromShare("user_data") != null) {
            if (SPUtil.getObjectFromShare("user_data") instanceof PersonalUser) {
                PersonalUser user = (PersonalUser) SPUtil.getObjectFromShare("user_data");
                getMap.put("id", user.getId());//发送人ID
                getMap.put("name", user.getNickname());//发送者的姓名
                getMap.put("avatar", user.getHeadimgurl());//发送者的头像
                if (user.getSex() != null) {
                    if (user.getSex().equals("男")) {
                        getMap.put("sex", "1");
                    } else if (user.getSex().equals("女")) {
                        getMap.put("sex", "2");
                    } else {
                        getMap.put("sex", user.getSex());
                    }
                }
            } else {
                getMap.put("id", SPUtil.getString("userId"));//发送人ID
                getMap.put("name", SPUtil.getString("userName"));//发送者的姓名
                getMap.put("avatar", "");//发送者的头像
                getMap.put("sex", "0");
            }
            getMap.put("type", "android");
        }
        receiveMap.clear();
        // Same NumberFormatException rule as the other paths: userGet must hold a decimal integer.
        receiveMap.put("id", Integer.parseInt(userGet));//接收人ID
        if (getName != null) {
            receiveMap.put("name", getName);//接收者的姓名
        }
        if (getImg != null) {
            receiveMap.put("avatar", getImg);//接收者者的头像
        }
        if (getSex != null) {
            if (getSex.equals("男")) {
                receiveMap.put("sex", "1");
            } else if (getSex.equals("女")) {
                receiveMap.put("sex", "2");
            } else {
                receiveMap.put("sex", getSex);
            }
        }
        receiveMap.put("type", "android");

        for (LocalMedia local : selectList) {
        }

        chatItemMsgAdapter.setData(msgList, null);
        chatItemMsgAdapter.notifyItemInserted(msgList.size() - 1);
        if (msgList.size() > 0) {
            recyclerTime.scrollToPosition(msgList.size() - 1);
            //优化方案，加快停止速度
            recyclerTime.smoothScrollToPosition(chatItemMsgAdapter.getItemCount() - 1);
        }
        // Runs after the adapter refresh so the placeholder matches the current list size.
        initEmpty();
    }


}
