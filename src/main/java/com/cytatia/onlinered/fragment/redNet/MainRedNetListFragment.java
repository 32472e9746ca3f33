/*
 * Shows a paged, pull-to-refresh list of recruitment items from RestClient, filtered by a chosen
 * city and a search keyword, and lets the user apply to one item or to a batch of checked items by
 * picking entries from their own notes list in a bottom dialog. NetworkRequest fills dataArray,
 * the adapter's getId and getCheck callbacks feed dataCheck and chooseSex, and chooseSex collects
 * note selections into idGet or myListGet before replyGet sends the application. Depending on the
 * server's retCode, replyGet may open a membership prompt or a paid flow (setVipPayDialog,
 * showPayDialog, getPayData), which ends in payForWx or payZhifuBao. An Alipay result comes back
 * through mHandler1, and onResume reads a stored int to report one result code. setAdapter must
 * run before the first NetworkRequest, because every response handler touches adapter and
 * mAdapterWrapper.
 */
package com.cytatia.onlinered.fragment.redNet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ChooseCityListActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.MyMemberRedActivity;
import com.cytatia.onlinered.adapter.NotesChooseListAdapter;
import com.cytatia.onlinered.adapter.rednet.MainRednetListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.TimeUtils;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three interfaces supply onLoad for scrolling to the end, nofify and missTop for the row
 * adapter, and open and cloase for the refresh header. Only onLoad and nofify do any work.
 */
public class MainRedNetListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MainRednetListAdapter.NotifyList,NewHeaderRefreshView.openClos {


    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.all_tv)
    TextView allTv;

    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.ll_cb)
    LinearLayout llCb;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.cb_num)
    TextView cbNum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.go_search)
    LinearLayout goSearch;
    @BindView(R.id.ll_sign_rl)
    LinearLayout llSignRl;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;


    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.go_rl)
    TextView goRl;

    @BindView(R.id.actionLayout)
    LinearLayout actionLayout;
    /**
     * Set only by the second constructor. When the system recreates the fragment it uses the
     * no-argument constructor, so the value falls back to 0.
     */
    int status = 0;

    /**
     * Captured once in onActivityCreated. checkCanDoRefresh refuses a pull while this value is
     * positive.
     */
    private float ptrScrollY;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    MainRednetListAdapter adapter;
    /**
     * page_num and total_page hold the page counts the server last reported, not a local counter.
     * A total_page of -1 turns off the end-of-list check in NetworkRequest.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    private Activity mContext;
    /**
     * Holds every row loaded so far, across all pages. A refresh clears it and each response
     * appends to it.
     */
    protected List<RedMainListBean.Data> dataArray = new ArrayList<>();

    /**
     * The rows checked for a batch application. They are the same objects as in dataArray, so the
     * contains and remove calls find them by equals on those instances.
     */
    protected List<RedMainListBean.Data> dataCheck = new ArrayList<>();

    /**
     * Batch mode flag. all_tv toggles it, and it is passed to adapter.setData on every rebind.
     */
    private boolean isClick = false;
    /**
     * Whether the ll_cb select-all toggle is on. Each successful list load resets it to false.
     */
    private boolean isAll = false;
    private String city = "";
    /**
     * -2 means no city has been picked yet, and NetworkRequest then sends an empty cityId.
     */
    private int cityid = -2;
    /**
     * The keyword last submitted, which can differ from the text currently in searchTv. It changes
     * only on an editor action or when the field is cleared.
     */
    private String keyWords = "";
    Dialog chooseSexDialog = null;
    /**
     * Id of the note last tapped in the choose dialog. The empty string means nothing was tapped,
     * and the submit button refuses to send.
     */
    String idGet = "";
    /**
     * myList holds the user's notes shown in the dialog. myListGet holds the notes multi-selected
     * when per_type is "2".
     */
    private List<NotesMyListBean.Data> myList = new ArrayList<>();
    private List<NotesMyListBean.Data> myListGet = new ArrayList<>();
    private NotesChooseListAdapter chooseAdapter;
    private IWXAPI api;
    /**
     * Kept as a field so that onResume and mHandler1 can close it after the payment app returns.
     */
    Dialog payGetDialog ;

    public MainRedNetListFragment(){

    }

    @SuppressLint("ValidFragment")
    public MainRedNetListFragment(int status){
        this.status = status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the AdapterWrapper constructed in setAdapter.
        mContext = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_rednet, container, false);
        ButterKnife.bind(this, view);
        SystemBarHelper.setHeightAndPadding(getActivity(), rlTop);
        return view;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main_rednet;
    }

    @Override
    protected void loadData() {
        // Typing alone never searches. Only emptying the field has an effect here: it hides the
        // clear icon and, if a keyword had been applied, drops it and reloads page 1.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0){
                    iv_phonemiss.setVisibility(View.VISIBLE);
                }else{
                    iv_phonemiss.setVisibility(View.GONE);
                    // Skipping the reload when keyWords is already empty avoids a request when no
                    // filter was active.
                    if (!keyWords.isEmpty()){
                        keyWords = "";
                        NetworkRequest(true);
                    }
                }
            }
        });


        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this matches DONE, or GO, or a non-null key-down
                // event for Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        ||   event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // An empty field submits an empty keyword, which removes the keyword filter
                    // from the request.
                    keyWords = searchTv.getText().toString();
                    NetworkRequest(true);
                    return true;
                }
                return false;

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and wrapper must exist before NetworkRequest below, because its response
        // handler calls adapter.setData and onLoadMoreComplete.
        setAdapter();
        ptrScrollY = recyclerView.getScrollY();
        final NewHeaderRefreshView header = new NewHeaderRefreshView(getActivity(),this);

        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads both the recruitment list from page 1 and the user's notes, so
                // the dialog opened next shows current notes.
                NetworkRequest(true);
                setNotesList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (ptrScrollY >0){
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        tv_notfound.setText("暂无数据");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // payForWx sends its PayReq through this api instance.
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(),"YOUR_WECHAT_APP_ID");
        NetworkRequest(true);
        goRl.setText(TimeUtils.getStringDate());
    }



    protected void setAdapter() {
        // The row adapter is wrapped by AdapterWrapper, which SwipeToLoadHelper uses for the
        // load-more footer. The last setAdapter call, with the wrapper, decides what the
        // RecyclerView shows.
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new MainRednetListAdapter(getActivity());
        adapter.clickItem(new MainRednetListAdapter.clickItem() {
            @Override
            public void getId(String id, int pos) {
                // A single application needs at least one note loaded. The row's id and user_id
                // are passed as strings, together with pos, so that replyGet can mark that row
                // afterwards.
                if (myList.size()>0)
                    chooseSex(""+dataArray.get(pos).getId(),""+dataArray.get(pos).getUser_id(),pos);
                else {
                    ToastUtils.showToastShort("去创建资料");
                }
            }

            @Override
            public void getCheck(String id, int pos) {
                // Only row pos changes. An unchecked row is checked only if its status is -1, and
                // a checked row is unchecked. An unchecked row with any other status is left
                // alone.
                for (int i = 0; i < dataArray.size() ; i++) {
                    if (i == pos&&!dataArray.get(i).ischeck&&dataArray.get(i).getStatus()==-1) {     //选中并添加数据
                        dataArray.get(i).ischeck = true;
                        dataCheck.add(dataArray.get(i));
                        // The select-all icon turns on only when every loaded row is checked. For
                        // example, with 3 rows, checking all 3 gives 3/3 and the icon turns on,
                        // while 2/3 leaves it off.
                        if (dataCheck.size()==dataArray.size()){
                            iv_check.setImageResource(R.mipmap.zf_selected);
                        }
                    } else if (i == pos&&dataArray.get(i).ischeck){
                        if (dataCheck.size()>0&&dataCheck.contains(dataArray.get(i))){
                            dataCheck.remove(dataArray.get(i));
                        }
                        dataArray.get(i).ischeck = false;
                        // Any uncheck clears the select-all icon, because the list is then no
                        // longer fully checked.
                        iv_check.setImageResource(R.mipmap.zf_none);
                    }
                }
                adapter.notifyDataSetChanged();
                mAdapterWrapper.notifyDataSetChanged();
                cbNum.setText(""+dataCheck.size()+"/"+dataArray.size());
                // The apply button is styled as active only while at least one row is checked.
                if (dataCheck.size()>0){
                    tvBtn.setBackgroundResource(R.drawable.bg_mine_red);
                    tvBtn.setTextColor(getResources().getColor(R.color.white));
                }else{
                    tvBtn.setBackgroundResource(R.drawable.bg_find_head_g);
                    tvBtn.setTextColor(getResources().getColor(R.color.color999999));
                }

            }
        });
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the payment-method dialog when the user comes back to this screen, for example
        // from the payment app.
        if (payGetDialog!=null&&payGetDialog.isShowing()){
            payGetDialog.dismiss();
        }
        // The stored codes 1, 2 and 3 produce the success, failure and cancel toasts. Saving 0
        // afterwards makes each toast appear only once.
        int result = SPUtil.getInt("wxCode ");
        if (result == 1){
            ToastUtils.showToastShort("投递成功");
        }
        else if (result == 2){
            ToastUtils.showToastShort("支付失败");
        }
        else if (result == 3){
            ToastUtils.showToastShort("支付取消");
        }
        SPUtil.saveInt("wxCode ",0);
        // Reloads the notes on each resume, so myList is filled before the first getId check on
        // myList.size().
        setNotesList(true);
    }

    /**
     * 网络请求
     */

    public void NetworkRequest(boolean iSOnRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // A refresh asks for page 1. Load-more asks for the page after the last one the server
        // reported.
        if (iSOnRefresh)
            map.put("pageNum", "1");
        else
            map.put("pageNum", "" + (page_num + 1));
        map.put("pageSize", page_size + "");
        map.put("type", "0");
        // The sentinel -2 becomes an empty cityId.
        if (cityid != -2)
            map.put("cityId", "" + cityid);
        else
            map.put("cityId", "");

        // A null city, an empty city or "全国" (nationwide) all send an empty cityName, so the list
        // is not narrowed by name.
        if (city != null && !city.equals(""))
            if (city.equals("全国"))
                map.put("cityName", "");
            else
                map.put("cityName", "" + city);
        else
            map.put("cityName", "");

        map.put("keyWords",""+keyWords);
        // Load-more stops before any request once the last reported page has been reached, and the
        // footer is hidden. For example, page_num 3 with total_page 3 shows a toast and returns,
        // while total_page -1 always requests.
        if (!iSOnRefresh )
            if (total_page!=-1&&page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }


        RestClient.apiService().getRedMainList(map).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                // Called before the error check, so the pull header closes even when the response
                // is an error.
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Paging state is copied from the server's answer, which keeps the next
                    // load-more request in step with it.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (iSOnRefresh) {
                        // A refresh clears the checked rows too, so no selection points at rows
                        // that are gone.
                        dataArray.clear();
                        dataCheck.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // Rebinds the whole list with the current batch-mode flag, then resets the
                    // counter text and the select-all state, because no new row starts checked.
                    adapter.setData(dataArray,MainRedNetListFragment.this,isClick);
                    cbNum.setText(dataCheck.size()+"/"+dataArray.size());
                    iv_check.setImageResource(R.mipmap.zf_none);
                    isAll = false;
                    // Shows the empty-state view only when no rows are loaded.
                    if (dataArray.size()>0){
                        llNone.setVisibility(View.GONE);
                    }else{
                        llNone.setVisibility(View.VISIBLE);
                    }

                    onLoadMoreComplete();

                }
            }

            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                // Closes the pull header and the load-more footer on a network failure as well.
                ptrMain.refreshComplete();
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    @OnClick({R.id.iv_phonemiss})
    void miss(){
        // setText("") runs the text watcher first. The watcher clears keyWords and reloads, so the
        // check below then finds keyWords empty and does not send a second request.
        searchTv.setText("");
        iv_phonemiss.setVisibility(View.GONE);
        if (!keyWords.isEmpty()){
            keyWords = "";
            NetworkRequest(true);
        }
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Does nothing until setAdapter has created the helper and the wrapper. Otherwise it ends the
     * load-more state and redraws the wrapped list.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        // Lets the row adapter trigger a full reload from page 1.
        NetworkRequest(true);
    }

    @Override
    public void missTop() {

    }


    @OnClick({R.id.all_tv,R.id.ll_cb,R.id.tv_btn,R.id.tv_location,R.id.go_search})
    public void onClick(View view) {
        int i = view.getId();
        // Toggles batch mode and rebinds the list. The checkbox panel's visibility changes only
        // when rows exist, and the button label follows the mode.
        if (i == R.id.all_tv) {
            isClick = !isClick;
            adapter.setData(dataArray,MainRedNetListFragment.this,isClick);
            onLoadMoreComplete();
            cbNum.setText(dataCheck.size()+"/"+dataArray.size());
            if (dataArray.size()>0){
                if (isClick)
                    ll_check.setVisibility(View.VISIBLE);
                else
                    ll_check.setVisibility(View.GONE);
            }
            if (isClick)
                allTv.setText("取消批量");
            else
                allTv.setText("批量报名");
        } else if (i == R.id.ll_cb) {
            // Select-all always rebuilds dataCheck from nothing. Turning it on adds only rows with
            // status -1, so with 4 rows of which 3 have status -1 the counter reads 3/4. Turning
            // it off unchecks every row and leaves dataCheck empty.
            if (dataCheck.size()>0)
                dataCheck.clear();
            if (!isAll){
                for (int j = 0; j < dataArray.size() ; j++) {
                    RedMainListBean.Data red =  dataArray.get(j);   //选中并添加数据
                    if (red.getStatus()==-1){
                        red.ischeck = true;
                        dataCheck.add(red);
                    }
                }
                tvBtn.setBackgroundResource(R.drawable.bg_mine_red);
                tvBtn.setTextColor(getResources().getColor(R.color.white));
                iv_check.setImageResource(R.mipmap.zf_selected);
            }else{
                for (int j = 0; j < dataArray.size() ; j++) {
                    dataArray.get(j).ischeck = false;   //取消选中
                }
                tvBtn.setBackgroundResource(R.drawable.bg_find_head_g);
                tvBtn.setTextColor(getResources().getColor(R.color.color999999));
                iv_check.setImageResource(R.mipmap.zf_none);
            }
            cbNum.setText(""+dataCheck.size()+"/"+dataArray.size());
            adapter.notifyDataSetChanged();
            mAdapterWrapper.notifyDataSetChanged();
            // isAll flips after the branch runs, so the next tap does the opposite.
            isAll = !isAll;
        }else if (i == R.id.tv_btn){
                // Builds comma lists from the checked rows that still have status -1. For example,
                // rows (id 5, user 7) and (id 6, user 8) give "5,6" and "7,8" once the trailing
                // comma is trimmed.
                if (myList.size()>0){
                    if (dataCheck.size()>0){
                        String ids = "";
                        String userIds ="";
                        RedMainListBean.Data red;
                        for (int j = 0; j <dataCheck.size() ; j++) {
                            red = dataCheck.get(j);
                            if (red.getStatus()==-1){
                                userIds += red.getId()+",";
                                ids += red.getUser_id()+",";
                            }
                        }
                        // Skips the dialog when no checked row qualified, since the string is then
                        // empty. pos -1 marks a batch, so replyGet does not mark any single row.
                        if (userIds.length()>1)
                            chooseSex(userIds.substring(0,userIds.length()-1),ids.substring(0,ids.length()-1),-1);
                    }
                }else
                    ToastUtils.showToastShort("去创建资料");

        }else if (i ==R.id.tv_location ){
            // The result comes back to onActivityResult with request code 2090.
            Intent intent = new Intent(getActivity(), ChooseCityListActivity.class);
            startActivityForResult(intent, 2090);

        }
    }


    /**
     * Opens a full-width bottom dialog that lists myList, so the user can choose which note or
     * notes to send with the application. ids and userIds are passed through unchanged to
     * replyGet.
     */
    void chooseSex(String ids,String userIds,int pos) {
        chooseSexDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_notes_sure, null);
        chooseSexDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(layoutParams);
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = chooseSexDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(attributes);
        RecyclerView rv = chooseSexDialog.findViewById(R.id.recycler_list);
        rv.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        chooseAdapter = new NotesChooseListAdapter(getActivity());
        rv.setAdapter(chooseAdapter);
        // For per_type "2", the item ids become the filter for the notes request. chooseAdapter is
        // assigned first so that the asynchronous response in setNotesList updates this dialog's
        // list.
        if (SPUtil.getString("per_type").equals("2")){
            recruitment_id = ids;
            setNotesList(true);
        }
        chooseAdapter.setData(myList);
        chooseAdapter.clickItem(new NotesChooseListAdapter.clickItem() {
            @Override
            public void getId(String pos, int p) {
                // For per_type "2", a tap toggles that note in myListGet, and notes already sent
                // cannot be added. For any other type, the tap selects exactly one note. idGet
                // takes the tapped id in both cases.
                if (myList.size()>0){
                    idGet =  pos;
                    if (SPUtil.getString("per_type").equals("2")){
                        for (int i = 0; i < myList.size() ; i++) {
                            if (i == p&&!myList.get(i).isCheck&&!myList.get(i).isSend()) {     //选中并添加数据
                                myList.get(i).isCheck = true;
                                myListGet.add(myList.get(i));
                            } else if (i == p&& myList.get(i).isCheck){
                                if (myListGet.size()>0&&myListGet.contains(myList.get(i))){
                                    myListGet.remove(myList.get(i));
                                }
                                myList.get(i).isCheck = false;
                            }
                        }
                    }else{
                        for (int i = 0; i < myList.size() ; i++) {
                            if (i == p)
                                myList.get(i).isCheck = true;
                            else
                                myList.get(i).isCheck = false;
                        }
                    }
                    chooseAdapter.setData(myList);
                }
            }
        });
       TextView tvMiss = chooseSexDialog.findViewById(R.id.tv_miss);
        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs a tapped note. For per_type "2", the selected ids are joined
                // with commas, and nothing is sent if none is selected. Other types send idGet
                // alone. The dialog closes either way.
                if ("".equals(idGet)){
                    ToastUtils.showToastShort("请选择简历资料");
                    return;
                }

                if (SPUtil.getString("per_type").equals("2")){
                    if (myListGet.size()>0){
                        String i ="";
                        for (int j = 0; j < myListGet.size() ; j++) {
                             i +=  ""+myListGet.get(j).getId()+",";
                        }
                        replyGet(i.substring(0,i.length()-1),ids,userIds,pos);
                    }
                }else{
                    replyGet(""+idGet,ids,userIds,pos);
                }
                if (chooseSexDialog != null) chooseSexDialog.cancel();

            }
        });

        ImageView close = chooseSexDialog.findViewById(R.id.close_iv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseSexDialog != null) chooseSexDialog.cancel();
            }
        });

        chooseSexDialog.show();
    }

    private void replyGet(String id,String recruitmentIds,String userIds,int pos) {
        // Sends the note id(s), the recruitment ids and the user ids. The retCode values 80004 and
        // 80006 each open the membership dialog and stop, and 90009 opens the pay prompt with the
        // returned amount and order id.
        Map<String,String> map = new HashMap<>();
        map.put("id",""+id);
        map.put("recruitmentIds",recruitmentIds);
        map.put("userIds",""+userIds);
        RestClient.apiService().redNetSendName(map).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (response.body() != null && response.body().getRetCode() == 80004) { // 投递次数用尽
                    setVipDialog(false);
                    return;
                }
                if (response.body() != null && response.body().getRetCode() == 80006) { // 会员已过期
                    setVipDialog(true);
                    return;
                }
                if (response.body() != null && response.body().getRetCode() == 90009) { // 投递次数已用尽，需支付
                    setVipPayDialog(""+response.body().data.payAmount,response.body().data.orderId);
                }
                if (RestClient.processResponseError(mActivity, response)) {
                    ToastUtils.showToastShort("投递成功");
                    // For a single application, that row's status becomes 0. Because getCheck and
                    // the batch button accept only status -1, the row can no longer be selected.
                    if (pos !=-1){
                        for (int j = 0; j < dataArray.size(); j++) {
                            if (j ==pos)
                                dataArray.get(j).setStatus(0);
                        }
                        if (!SPUtil.getString("per_type").equals("2")){
                            adapter.notifyDataSetChanged();
                            onLoadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(mActivity, t);
            }
        });
        // Runs right after enqueueing, before any response arrives, so the next dialog starts with
        // no notes selected.
        myListGet.clear();
        idGet = "";
        for (int i = 0; i < myList.size(); i++) {
            myList.get(i).isCheck= false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Takes the picked city's id (0 if the extra is missing) and its name, stores both with
        // SPUtil under "cCity" and "cityid", and reloads page 1 with that filter.
        if (resultCode == activity.RESULT_OK&&requestCode==2090){
            cityid = data.getIntExtra("id",0);
            city =  data.getStringExtra("name");
            tvLocation.setText(city);
            SPUtil.saveString("cCity",city);
            SPUtil.saveInt("cityid",cityid);
            NetworkRequest(true);

        }
    }



    private void setVipPayDialog(String payMoney,String orderId) {
        // A modal prompt that cannot be dismissed by tapping outside it. It shows the amount in
        // highlighted HTML, and its buy button hands the same amount and order id to
        // showPayDialog.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("提示");
        tvContent.setText(Html.fromHtml("您的投递次数已用尽<br>报名此任务需支付<font color = '#FC3D6C'>" + payMoney + "元</font>"));
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("点击购买");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPayDialog(payMoney,orderId);
            }
        });
        dialog.show();
    }


    void showPayDialog(String payMoney,String orderId) {
        // A full-screen bottom sheet where the two rows act as a radio pair over two checkboxes,
        // with cb_z checked by default. It stays open after pay is tapped and is closed by
        // onResume or mHandler1.
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = payGetDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(attributes);
        LinearLayout ll_w = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_z = payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);

        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);

        TextView tv_pay = payGetDialog.findViewById(R.id.tv_btn);
        TextView tvCancel = payGetDialog.findViewById(R.id.tv_cancel);

        tv_money.setText("￥"+payMoney);
        cb_z.setChecked(true);
        ll_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });

        ll_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cb_w selects payType 2 and anything else selects 3. The request goes to
                // getPayData with the order id from the server.
                if (cb_w.isChecked()){
                   getPayData(2,orderId);
                }else{
                    getPayData(3,orderId);
                }
            }
        });
        payGetDialog.show();
    }


    public void getPayData(final int payType, String id) {
        // Asks the payment gateway for the parameters of this order, then hands the returned
        // string map to the handler for the chosen payType. showPayDialog passes only 2 or 3.
        Map<String, String> map = new HashMap<>();

        map.put("orderId", id);
        map.put("tradeType", "5");
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    Map<String, String> data = (Map<String, String>) response.body().getData();
                    if (payType == 2) // 微信
                        payForWx(data);
                    else if (payType == 3)
                        payZhifuBao(data);
                    else
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    public void payForWx(Map<String, String> data) {
        // Copies the server's signed fields into a PayReq for the WeChat open SDK. packageValue is
        // a fixed string rather than a server field.
        PayReq request = new PayReq();
        request.appId = data.get("appid");
        request.partnerId = data.get("partnerid");
        request.prepayId = data.get("prepayid");
        request.nonceStr = data.get("noncestr");
        request.timeStamp = data.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = data.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    public void payZhifuBao(final Map<String, String> data) {
        // payV2 blocks until the user finishes in the Alipay SDK, so it runs on a new thread. Its
        // result map goes to mHandler1 with what = 1 so that the UI work happens on the handler's
        // thread.
        final String payInfo = data.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
                public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    /**
     * Built with the no-argument constructor, it is bound to the looper of the thread that creates
     * the fragment, and handleMessage runs there.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog!=null&&payGetDialog.isShowing())
                        payGetDialog.dismiss();
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                      // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("投递成功");
                        SPUtil.saveString("vip_type","1");
                        NetworkRequest(true);// 刷新状态
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
/********************** 投递***********************/

    private int page_size1 = 10;
    /**
     * The paging state for the notes list shown in the choose dialog, kept apart from the
     * recruitment list's paging. recruitment_id is set by chooseSex for per_type "2".
     */
    private int page_num1 = 1;
    private int total_page1 = 1;
    private String recruitment_id = "";

    /**
     * Every response replaces myList entirely, whatever page was asked for. Load-more stops only
     * when page_num1 is greater than total_page1.
     */
    private void setNotesList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", page_size1 + "");
        map.put("recruitment_id",""+recruitment_id);
        if (isRefresh)
            map.put("pageNum", "1");
        else
            map.put("pageNum", "" + (page_num1 + 1));

        if (!isRefresh )
            if (total_page1!=-1&&page_num1 > total_page1) {
                ToastUtils.showToastShort("没有更多数据");
                return;
            }

        RestClient.apiService().getMyNotesList(map).enqueue(new Callback<NotesMyListBean>() {
            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {


                if (RestClient.processResponseError(getActivity(), response)) {
                    total_page1 = response.body().totalPage;
                    page_num1 = response.body().pageNum;
                    myList.clear();
                    myList.addAll(response.body().data);
                    // chooseAdapter is null until chooseSex first runs. Before that, only myList
                    // is filled, which the size checks in getId and tv_btn rely on.
                    if (chooseAdapter!=null){
                        chooseAdapter.setData(myList);
                        chooseAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });



    }

    private void setVipDialog(boolean isVipExpired) {
        // The membership prompt for retCode 80004 (flag false) or 80006 (flag true). Its right
        // button opens MyMemberRedActivity when the stored user_type is 1 and MyMemberActivity for
        // any other value.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("提示");
        if (isVipExpired)
            tvContent.setText("您的会员已过期" + "\n" + "开通会员，获取更多权限");
        else
            tvContent.setText("您的投递次数已用尽" + "\n" + "开通会员，获取更多权限");
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("前往开通");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (SPUtil.getInt("user_type") == 1) {
                    Intent intent = new Intent(getActivity(), MyMemberRedActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }
}
