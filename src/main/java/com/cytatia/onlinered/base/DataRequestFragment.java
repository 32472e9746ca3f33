/*
 * Fragment counterpart of DataRequestActivity. setList records list mode, takes a layout manager
 * from Util.getRecyclerViewManager, and calls the setEmpty and setAdapter hooks, which subclasses
 * override. The paging fields mirror the activity base, but here the refresh, load-more and
 * empty-view methods have empty bodies. The open and cloase header callbacks manage the same kind
 * of invisible dialog as the activity. They also check that a host activity exists and is not
 * finishing.
 */
package com.cytatia.onlinered.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.Util;

import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;

public class DataRequestFragment extends Fragment implements NewHeaderRefreshView.openClos {


    @BindView(R.id.recycler_view)
    protected
    RecyclerView recyclerView;

    MaterialHeader materialHeader;
    StoreHouseHeader storeHouseHeader;

    protected LinearLayoutManager linearLayoutManager;

    protected View view;

    protected ArrayList dataArray = new ArrayList();
    protected String page_size = "10";

    protected int total_page = -1;
    protected int page_num = 1;

    private boolean isList = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    public void setList(boolean lis) {


        this.isList = lis;
        recyclerView.setHasFixedSize(false);

        if (lis) {
            setEmpty();

            // List-mode screens start invisible. Nothing in this class shows the list again, so a
            // subclass must show it once data arrives.
            recyclerView.setVisibility(View.INVISIBLE);

        }

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        setAdapter();

        refreshingString();


    }

    protected void requrestRefresh() {

    }

    protected void startRefresh() {

    }

    protected void refreshingString() {

        NewHeaderRefreshView headerView = new NewHeaderRefreshView(getActivity(), this);

    }

    @Override
    public void missTop(){

    }

    /**
     * Only delegates to chenckData, whose body here is empty.
     */
    protected void endRefresh() {

        chenckData();
    }

    protected void setEmpty() {

    }

    protected void setAdapter() {

    }

    public void chenckData() {

    }

    protected void disenableReresh() {

    }

    Dialog noneDialog =null;



    @Override
    public void open() {
        //关闭
        if(noneDialog!=null&&noneDialog.isShowing()){
            noneDialog.cancel();
        }

    }

    @Override
    public void cloase() {
        // getActivity() returns null while the fragment is detached, so both the build step and
        // the show step check it first.
        if(noneDialog==null) {
            if (getActivity()!=null&&!getActivity().isFinishing()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFrash);

                builder.setView(View.inflate(getActivity(), R.layout.layout_none, null));
                builder.setCancelable(true);
                noneDialog = builder.create();


                noneDialog.getWindow().setDimAmount(0);

                Window dialogWindow = noneDialog.getWindow();

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.alpha = 0.0f;
                dialogWindow.setAttributes(lp);
                noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            noneDialog.show();
        }

    }
}
