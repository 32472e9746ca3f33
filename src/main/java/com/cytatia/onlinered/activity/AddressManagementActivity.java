/*
 * Shows the user's saved addresses in a list loaded from the REST API, and toggles an empty-state
 * view depending on whether any came back. onCreate binds the views, reads the tag, isFromPay and
 * isFromOrder extras, installs the adapter and starts a refreshing request. The response fills
 * dataArray, which is handed to the adapter together with those flags. Creating an address opens
 * another screen for a result and reloads on RESULT_OK, and the adapter's setDefault callback
 * rebuilds the adapter and reloads.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.AddressAdapter;
import com.cytatia.onlinered.bean.AddressListJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressManagementActivity extends BaseActivity implements AddressAdapter.IntSetDefault {

  @BindView(R.id.rl_title)
  RelativeLayout rl_title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.ll_none)
  LinearLayout ll_none;

  final int NEW_ADDRESS_INTENT = 1;
  AddressAdapter adapter;
  boolean isFromPay = false;
  boolean isFromOrder = false;
  String tag;

  /**
   * Owned by this activity and passed by reference to the adapter on each successful response, so
   * clearing or appending here changes what the adapter holds.
   */
  private ArrayList dataArray = new ArrayList<>();

  public AddressManagementActivity() {
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_management);
    ButterKnife.bind(this);
    SystemBarHelper.immersiveStatusBar(this, 0f);
    SystemBarHelper.setStatusBarDarkMode(this);
    SystemBarHelper.setHeightAndPadding(this, rl_title);
    toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
    // The listener reads tag and dataArray when it is clicked, not when it is created, so
    // assigning tag a few lines later still takes effect.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // An empty list is treated as "nothing to return" only when the caller passed a non-empty
        // tag; otherwise back simply closes the screen.
        if (tag != null && !tag.isEmpty() && dataArray.size() == 0) {
          // caller asked for an address but the list is empty
          setResult(9990);
          finish();
        } else {
          finish();
        }
      }
    });
    tag = getIntent().getStringExtra("tag");
    isFromPay = getIntent().getBooleanExtra("isFromPay", false);
    isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
    setAdapter();
    startRequest(true);
  }

  @Override protected String activityName() {
    return "地址管理";
  }

  protected void setAdapter() {
    recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
    // A fresh adapter starts without data; setData is only called after a response arrives, so the
    // list stays blank until the request completes.
    adapter = new AddressAdapter(this);
    recyclerView.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  public void missTop() {

  }

  protected void setEmpty() {
  }

  /**
   * With isRefresh true the old entries are cleared before the new page is appended; false would
   * append to what is already there. Every call shown passes true.
   */
  protected void startRequest(final boolean isRefresh) {
    RestClient.apiService().addresses().enqueue(new Callback<AddressListJSON>() {
      @Override public void onResponse(Call<AddressListJSON> call, Response<AddressListJSON> response) {
        // The list and empty view are only touched when processResponseError returns true;
        // otherwise the previous contents remain on screen.
        if (RestClient.processResponseError(AddressManagementActivity.this, response)) {
          if (isRefresh) {
            dataArray.clear();
          }
          dataArray.addAll(response.body().data);
          adapter.setData(dataArray, isFromPay, isFromOrder, AddressManagementActivity.this, tag);
          adapter.notifyDataSetChanged();
          // For example, a response with zero addresses leaves dataArray empty and shows ll_none;
          // one or more hides it.
          if (dataArray.size() > 0) {
            ll_none.setVisibility(View.GONE);
          } else {
            ll_none.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override public void onFailure(Call<AddressListJSON> call, Throwable t) {
        RestClient.processNetworkError(AddressManagementActivity.this, t);
      }
    });
  }

  @OnClick(R.id.new_address_button) void newAddress() {
    Intent intent = new Intent(this, NewAddressActivity.class);
    startActivityForResult(intent, NEW_ADDRESS_INTENT);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case NEW_ADDRESS_INTENT:
        if (resultCode == RESULT_OK) {
          startRequest(true);
        }
        break;
    }
  }

  /**
   * Replacing the adapter discards its old data, and the following refresh passes the flags and
   * tag to the new instance.
   */
  @Override public void setDefault() {
    Log.e("default", "--------------------------");
    setAdapter();
    startRequest(true);
  }
}
