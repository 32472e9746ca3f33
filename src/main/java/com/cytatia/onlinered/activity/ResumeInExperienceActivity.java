/*
 * Screen for adding or editing one project entry of a resume: it loads the list of types from the
 * server, lets the user pick one in a bottom grid dialog, and posts the title, description and
 * chosen type. onCreate reads the intent extras and starts getType. When an "id" extra is present,
 * the fetched list prefills the type, the text fields and the button labels for editing. The
 * dialog's adapter and its tap callback both write the shared selection fields (platformId,
 * platformName, platformContent) and the selected flags on the shared list items. save checks
 * those fields and the inputs before its request, and del removes the entry by project_id.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.OccupationListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeInExperienceActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Filled by getType and handed as the same instance to the dialog's adapter, so selected flags
     * set on these items decide how the grid is drawn.
     */
    private List<OccupationListBean.Data> IndustryList = new ArrayList<>();
    /**
     * Rebuilt on every tap of the type row; the adapter and the buttons reach it through this
     * field.
     */
    Dialog chooseDialog = null;
    /**
     * Keyed by grid position, these three maps hold at most the last tapped cell, because the
     * adapter clears them before each put; MapToString turns them into the selection fields.
     */
    Map<Integer , String> platformMap = new HashMap<>();
    Map<Integer , String> platformNameMap = new HashMap<>();
    Map<Integer , String> platformIDMap = new HashMap<>();
    /**
     * 类型名称
     */
    String platformName;
    /**
     * 选中类型的ID
     */
    String platformId = "";
    /**
     * 选中类型的说明
     */
    String platformContent;

    /**
     * Tip view of the dialog currently open; chooseType replaces it on each open, and grid taps
     * update it with the tapped type's content.
     */
    TextView tv_type_tip;


    /**
     * Intent extras read in onCreate: id is the type to preselect and switches the screen to edit
     * mode, project_id names the stored entry for save and delete, and content and title prefill
     * the inputs.
     */
    String resume_id ;
    String id ;
    String project_id ;
    String content ;
    String title ;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_in_experience);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resume_id = getIntent().getStringExtra("resume_id");
        id = getIntent().getStringExtra("id");
        project_id = getIntent().getStringExtra("project_id");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text against a limit of 140, e.g. "  ab " shows 2/140; this
                // watcher only updates the label.
                tv_msg_num.setText(et_msg.getText().toString().trim().length()+ "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getType();
    }

    /**
     * Fetches all types with an empty parameter map and refills IndustryList in place, which keeps
     * the adapter's reference valid. In edit mode every item whose id, as text, equals the id
     * extra is marked selected and its name shown, e.g. extra "3" matches an item whose getId() is
     * 3. The saved title and description are then filled in and delete is shown. Without an id,
     * delete is hidden and the button gets the label for a new entry.
     */
    void  getType(){
        HashMap<String, String> map = new HashMap<>();
        RestClient.apiService().getOccInfo(map).enqueue(new Callback<OccupationListBean>() {
            @Override
            public void onResponse(Call<OccupationListBean> call, Response<OccupationListBean> response) {
                // The body is used only when processResponseError returns true; otherwise the list
                // keeps its earlier contents and no prefill happens.
                if (RestClient.processResponseError(ResumeInExperienceActivity.this, response)) {
                    IndustryList.clear();
                    IndustryList.addAll(response.body().getData());
                    if (null != id && !"".equals(id)){
                        for (  OccupationListBean.Data itemLv :IndustryList){
                            if (id.equals(itemLv.getId()+"")){
                                tv_type.setText(itemLv.getName());
                                itemLv.setSelected(true);
                            }
                        }
                        // platformId takes the extra even when no list item matched, so save can
                        // still send it.
                        platformId = id;
                        et_msg.setText(content);
                        et_title.setText(title);
                        tv_msg_num.setText(content.length()+"/140");
                        tv_del.setVisibility(View.VISIBLE);
                        tv_btn.setText("保存");
                    }else{
                        tv_del.setVisibility(View.GONE);
                        tv_btn.setText("完成");
                    }
                }
            }

            @Override
            public void onFailure(Call<OccupationListBean> call, Throwable t) {
                RestClient.processNetworkError(ResumeInExperienceActivity.this, t);
            }
        });
    }

    /**
     * One handler for the three views wired by the generated binding class. The main button checks
     * only that the type label has text; save then checks platformId and the inputs.
     */
    @OnClick({R.id.ll_type,R.id.tv_del,R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_type:
                chooseType();
                break;
            case R.id.tv_btn:
                if (tv_type.getText().toString().isEmpty()){
                    ToastUtils.showToastShort("请选择类型");
                }else{
                    save();
                }
                break;
            case R.id.tv_del:
                del();
                break;
        }
    }

    /**
     * Builds a new dialog on each call: full screen width, wrapped height, pinned to the bottom,
     * holding a four-column grid of the types. Taps in the grid change the selection fields at
     * once. The confirm button keeps them and copies the name to the type label, while cancel or a
     * tap outside restores the values saved when the dialog opened.
     */
    void chooseType(){
        chooseDialog = new Dialog(this, R.style.BottomDialog);
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_resume_choose_type, null);
        //设置自定义布局
        chooseDialog.setContentView(contentView);
        // The layout params are read only after setContentView has attached the view to the
        // dialog.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //宽度铺满屏幕
        contentView.setLayoutParams(layoutParams);
        // A tap outside cancels the dialog, which runs the restoring cancel listener below.
        chooseDialog.setCanceledOnTouchOutside(true);
        //设置弹出位置
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置对话框大小
        WindowManager.LayoutParams lp = chooseDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseDialog.getWindow().setAttributes(lp);
        TextView tiTle = (TextView) chooseDialog.findViewById(R.id.tv_title);
        tv_type_tip = (TextView) chooseDialog.findViewById(R.id.tv_type_tip);
        // A type already marked as selected supplies platformName, so confirming without a tap
        // keeps that name on the label.
        for(OccupationListBean.Data itemLv : IndustryList){
            if(itemLv.isSelected()){
                tv_type_tip.setText(itemLv.content);
                platformName = itemLv.getName();
            }
        }
        if(IndustryList.size() >0){
            tv_type_tip.setText(IndustryList.get(0).content);
        }
        RecyclerView mRecyclerView = (RecyclerView) chooseDialog.findViewById(R.id.recycler_list);
        // Four cells per row, e.g. 10 types fill three rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4 ));
        TypeListAdapter citySelectAdapter = new TypeListAdapter(this, IndustryList);
        mRecyclerView.setAdapter(citySelectAdapter);
        // Called from the adapter's checkbox listener. It shows the tapped type's content, leaves
        // only the tapped item selected, and redraws the grid so the colours follow the flags.
        citySelectAdapter.setOnClickData(new OnClickData() {
            @Override
            public void onClick(int position) {
                tv_type_tip.setText(IndustryList.get(position).content);
                for(int i = 0; i < IndustryList.size(); i ++){
                    OccupationListBean.Data itemData = IndustryList.get(i);
                    if(i == position){
                        itemData.setSelected(true);
                    }else{
                        itemData.setSelected(false);
                    }
                }
                citySelectAdapter.notifyDataSetChanged();

            }
        });
        // Cancelling (the button or a tap outside) restores the choice held before the dialog
        // opened, with the grid's marks.
        final String lastPlatformId = platformId;
        final String lastPlatformName = platformName;
        final String lastPlatformContent = platformContent;
        // Only cancel paths reach this listener; the confirm button uses dismiss, which does not
        // trigger it, so the new choice stays.
        chooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                platformId = lastPlatformId;
                platformName = lastPlatformName;
                platformContent = lastPlatformContent;
                for (OccupationListBean.Data itemLv : IndustryList) {
                    // Ids are compared as text, the same way getType matches the id extra.
                    itemLv.setSelected((itemLv.getId() + "").equals(lastPlatformId));
                }
            }
        });
        TextView tv_success = (TextView) chooseDialog.findViewById(R.id.tv_success);
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != chooseDialog){
                    chooseDialog.dismiss();
                }
                // The maps are no longer needed here, because every tap has already copied the
                // choice into the platform fields; only the label is updated from platformName.
                platformMap.clear();
                platformNameMap.clear();
                platformIDMap.clear();
                tv_type.setText(platformName);
            }
        });
        TextView tv_cancel = (TextView) chooseDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != chooseDialog){
                    // cancel rather than dismiss, so the cancel listener runs and restores the
                    // earlier choice.
                    chooseDialog.cancel();
                }
            }
        });
        chooseDialog.show();
    }


    /**
     * Grid adapter over the activity's own type list (the constructor stores the passed
     * reference). Each cell is a checkbox whose look follows the item's selected flag. A checked
     * change records the position in the outer maps, reports it through OnClickData, and then
     * writes the outer selection fields.
     */
    class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.ViewHolder> {
        private OnClickData onClickData;
        List<OccupationListBean.Data> IndustryList =new ArrayList<>();
        Activity  mActivity;

        public TypeListAdapter(Activity mActivity , List<OccupationListBean.Data> IndustryList) {
            this.mActivity = mActivity;
            this.IndustryList = IndustryList;
        }

        public void setOnClickData(OnClickData onClickData) {
            this.onClickData = onClickData;
        }

        @Override
        public TypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_salary_type_list,parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OccupationListBean.Data data= IndustryList.get(position);
            holder.cb_unit.setText(data.getName());
            // The colours follow the item's flag, not the checkbox state, so after
            // notifyDataSetChanged the selected items are highlighted and every other cell shows
            // the normal style.
            if(data.isSelected()){
                holder.cb_unit.setBackgroundResource(R.drawable.bg_salary_unit_select);
                holder.cb_unit.setTextColor(getResources().getColor(R.color.white));
            }else{
                holder.cb_unit.setBackgroundResource(R.drawable.bg_platfrom_nor);
                holder.cb_unit.setTextColor(getResources().getColor(R.color.color999999));
            }

            // A new listener replaces the old one on each bind. The maps are cleared first, so
            // after a tap they hold just this position, e.g. tapping position 2 leaves {2="7"} in
            // platformIDMap if that item's id is 7, and platformId becomes "7".
            holder.cb_unit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    platformNameMap.clear();
                    platformIDMap.clear();
                    platformMap.clear();
                    platformMap.put(position, String.valueOf(IndustryList.get(position).content));
                    platformNameMap.put(position, String.valueOf(IndustryList.get(position).getName()));
                    platformIDMap.put(position, String.valueOf(IndustryList.get(position).getId()));
                    if(onClickData != null){
                        onClickData.onClick(position);
                    }
                    if (platformMap.size()>0){
                        platformId = MapToString(platformIDMap);
                        platformContent = MapToString(platformMap);
                        platformName = MapToString(platformNameMap);
                    }else {
                        platformId = "";
                        platformContent = "";
                        platformName = "";
                    }
                }
            });

        }

        /**
         * Joins the map's values with commas in iteration order and writes an empty string for
         * null values; keys are never read, so the declared key type does not matter. With one
         * entry, as the adapter leaves it, the result is that value alone, e.g. {2="7"} gives "7";
         * an empty map gives "".
         */
        public String MapToString(Map map) {
            StringBuffer sb = new StringBuffer();
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                sb.append(entry.getValue() == null ? "" : entry.getValue().toString()).append(it.hasNext() ? "," : "");
            }
            return sb.toString();
        }


        @Override
        public int getItemCount() {
            return IndustryList.size();
        }

        /**
         * Holder for one grid cell; the generated ViewHolder_ViewBinding class fills its checkbox.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_unit)
            CheckBox cb_unit;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Tap callback from the adapter to the dialog, carrying the adapter position of the tapped
     * cell.
     */
    public interface OnClickData {
        void onClick(int position);
    }


    /**
     * Checks in order that a type is chosen, that the title is not blank and that the description
     * is not blank, showing a short message and stopping at the first one that fails. The request
     * carries resume_id, the type id and the trimmed texts. id is added only when project_id is
     * non-empty, so an entry opened for editing is sent with its own id.
     */
    void save(){
        if (   platformId == null || platformId.equals("")    ){
            ToastUtils.showToastShort("请选择合作类型");
            return;
        }
        if (et_title.getText().toString().trim().equals("")){
            ToastUtils.showToastShort("请输入标题");
            return;
        }
        if (et_msg.getText().toString().trim().equals("")){
            ToastUtils.showToastShort("请输入描述");
            return;
        }
        Map<String,String> map = new HashMap<>();
        if ( null != project_id && !"".equals(project_id) ){
            map.put("id", project_id);
        }
        map.put("resume_id", resume_id);
        map.put("type", platformId);
        map.put("title", et_title.getText().toString().trim());
        map.put("content", et_msg.getText().toString().trim());
        RestClient.apiService().resumeSaveProject(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(ResumeInExperienceActivity.this, response)) {
                    ToastUtils.showToastShort("成功");
                    // RESULT_OK is set before finishing; a response rejected by
                    // processResponseError leaves the screen open with the inputs intact.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ResumeInExperienceActivity.this, t);
            }
        });
    }
    /**
     * Deletes the entry named by the project_id extra and, as in save, sets RESULT_OK and finishes
     * only on an accepted response.
     */
    void del(){
        RestClient.apiService().resumeDelProject(project_id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(ResumeInExperienceActivity.this, response)) {
                    ToastUtils.showToastShort("删除成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ResumeInExperienceActivity.this, t);
            }
        });
    }
}
