/*
 * Base for list screens that load data page by page on a CustomUltimateRecyclerview, with
 * pull-to-refresh and load-more. setList configures the list, runs the setEmpty and setAdapter
 * hooks, and wires both gestures to startRequest. startRequest gets true for a refresh and false
 * for the next page. endRequest then stops the refresh animation and, in list mode, turns
 * load-more on or off from page_num and total_page and shows the empty view when dataArray is
 * empty. The refresh header calls open and cloase, which cancel and show an invisible dialog.
 */
package com.cytatia.onlinered.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.view.ItemLinearLayoutManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;

public abstract class DataRequestActivity extends BaseActivity implements NewHeaderRefreshView.openClos {

    /**
     * Null until the binding class fills it, so setList and endRequest work only after binding.
     */
    @BindView(R.id.recycler_view)
    protected CustomUltimateRecyclerview recyclerView;

    MaterialHeader materialHeader;
    StoreHouseHeader storeHouseHeader;

    protected LinearLayoutManager linearLayoutManager;

    /**
     * The items loaded so far. chenckData reads only its size, to choose between the empty view
     * and the list.
     */
    protected ArrayList dataArray = new ArrayList();
    protected String page_size = "10";

    /**
     * Starts at -1, so page_num never equals it and endRequest keeps load-more enabled until a
     * subclass sets the real page count.
     */
    protected int total_page = -1;
    protected int page_num = 1;

    public boolean isList = false;

    /**
     * pull-to-refresh calls this with true and load-more calls it with false. endRequest is the
     * matching step that stops the refresh indicator.
     */
    protected abstract void startRequest(boolean shouldRefresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog that cloase may have shown, so it does not stay open past the
        // activity.
        if (noneDialog != null && noneDialog.isShowing()) {
            noneDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * A shortcut that always runs the setEmpty hook.
     */
    public void setList(boolean lis) {
        setList(lis, true);
    }

    /**
     * Enables load-more only in list mode. It then sets the layout manager, background and adapter
     * before refreshingString wires up the refresh gestures.
     */
    public void setList(boolean lis, boolean setEmpty) {


        this.isList = lis;

        recyclerView.setHasFixedSize(false);

        if (lis) {

            recyclerView.enableLoadmore();

        } else {

            recyclerView.disableLoadmore();

        }

        if (setEmpty) {


            setEmpty();


        }

        linearLayoutManager = new ItemLinearLayoutManager(DataRequestActivity.this);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setCustomSwipeToRefresh();
        recyclerView.setRecylerViewBackgroundColor(ContextCompat.getColor(DataRequestActivity.this, R.color.white));

        setAdapter();

        refreshingString();

    }


    /**
     * Installs NewHeaderRefreshView as the pull header, starts a refresh, and routes both
     * pull-to-refresh and load-more to startRequest.
     */
    protected void refreshingString() {

        storeHouseHeader = new StoreHouseHeader(DataRequestActivity.this);

        NewHeaderRefreshView headerView = new NewHeaderRefreshView(DataRequestActivity.this, this);



        storeHouseHeader.initWithString("Du Jiao Show");
        storeHouseHeader.setTextColor(getResources().getColor(R.color.star_orange));

        recyclerView.mPtrFrameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        recyclerView.mPtrFrameLayout.removePtrUIHandler(materialHeader);

        recyclerView.mPtrFrameLayout.setHeaderView(headerView);
        recyclerView.mPtrFrameLayout.addPtrUIHandler(headerView);

        recyclerView.mPtrFrameLayout.autoRefresh(false);

        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }
        });


        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxPosition) {
                startRequest(false);

            }

        });


    }

    /**
     * Always stops the refresh indicator and shows the list. The paging and empty-view checks
     * apply only in list mode.
     */
    protected void endRequest() {

        recyclerView.mPtrFrameLayout.refreshComplete();
        recyclerView.setVisibility(View.VISIBLE);

        if (!isList) {
            return;
        }


        // For example, with total_page 3, page_num 3 disables load-more and page_num 2 keeps it
        // enabled. Subclasses maintain both counters.
        if (page_num == total_page) {

            recyclerView.disableLoadmore();

        } else {

            recyclerView.enableLoadmore();

        }

        chenckData();
    }

    protected void setEmpty() {

    }

    protected void setAdapter() {

    }

    public void chenckData() {

        if (dataArray.size() == 0) {

            recyclerView.showEmptyView();


        } else {


            recyclerView.hideEmptyView();


        }

    }

    /**
     * Reinstalls the same handler that refreshingString sets, which undoes disenableReresh.
     */
    public void requrestRefresh() {

        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }
        });

    }

    /**
     * checkCanDoRefresh returning false blocks pull gestures, while startRequest(true) stays the
     * handler's refresh action.
     */
    public void disenableReresh() {

        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
    }

    /**
     * Built on the first cloase call and reused after that; cloase shows it and open cancels it.
     */
    Dialog noneDialog =null;



    @Override
    public void open() {
        if(noneDialog!=null&&noneDialog.isShowing()){
            noneDialog.cancel();
        }
    }

    @Override
    public void cloase() {



        // Built only once, and not while the activity is finishing. Zero dim, zero window alpha
        // and a transparent background keep the dialog invisible while it sits over the screen.
        if(noneDialog==null) {
            if(!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogFrash);
                builder.setView(View.inflate(this, R.layout.layout_none, null));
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
       // Skipped while the activity is finishing.
       if(!isFinishing()){
           noneDialog.show();
       }

    }
}
