package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.CityRecyclerAdapter;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.view.pop.PopSideBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * City picker: the located city and 全国, the hot cities, then every city under its initial, with
 * a letter bar to jump. The list comes from the SPUtil "cityList" cache (the one the settings
 * clear) or else from the server, which then fills the cache. A pick returns RESULT_OK with the
 * extras "id" (int, -1 for 全国) and "name".
 */
public class ChooseCityListActivity extends BaseActivity {

    private CityRecyclerAdapter adapter;
    private List<ChooseCityEntity.Data> cities = new ArrayList<>();
    private AMapLocation location = locations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_choose_city_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RecyclerView recyCity = findViewById(R.id.recy_city);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyCity.setLayoutManager(manager);
        ((PopSideBar) findViewById(R.id.contact_sidebar)).setOnTouchingLetterChangedListener(new PopSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter == null ? -1 : adapter.getPositionForSection(s);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Each resume takes one fix; a newer one replaces the last known city.
        getLocationObj(new getLocationObj() {
            @Override
            public void getThisAddress(AMapLocation aMapLocation) {
                location = aMapLocation;
                showLocated();
            }

            @Override
            public void getThisFailed() {
            }

            @Override
            public void closeLocation() {
            }
        });

        Object cached = SPUtil.getObjectFromShare("cityList");
        if (cached instanceof ChooseCityEntity && ((ChooseCityEntity) cached).data != null) {
            setCities(recyCity, ((ChooseCityEntity) cached).data);
        } else {
            RestClient.apiService().cityList().enqueue(new Callback<ChooseCityEntity>() {
                @Override
                public void onResponse(Call<ChooseCityEntity> call, Response<ChooseCityEntity> response) {
                    if (RestClient.processResponseError(ChooseCityListActivity.this, response)
                            && response.body().data != null) {
                        SPUtil.saveObjectToShare("cityList", response.body());
                        setCities(recyCity, response.body().data);
                    }
                }

                @Override
                public void onFailure(Call<ChooseCityEntity> call, Throwable t) {
                    RestClient.processNetworkError(ChooseCityListActivity.this, t);
                }
            });
        }
    }

    private void setCities(RecyclerView recyCity, List<ChooseCityEntity.Data> data) {
        cities = new ArrayList<>(data);
        // The adapter sorts the list it gets and puts its two fixed rows in front.
        adapter = new CityRecyclerAdapter(this, new ArrayList<>(data));
        adapter.setOnCityClickListener(new CityRecyclerAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, int id) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyCity.setAdapter(adapter);
        showLocated();
    }

    /**
     * Shows the located city when it is one of the list, matched by name ("杭州市" matches "杭州").
     */
    private void showLocated() {
        if (adapter == null || location == null || location.getCity() == null) {
            return;
        }
        for (ChooseCityEntity.Data city : cities) {
            if (city.name != null && !city.name.isEmpty() && location.getCity().startsWith(city.name)) {
                adapter.setData(city.name, "" + city.id);
                return;
            }
        }
    }

    @Override
    protected String activityName() {
        return "选择城市";
    }
}
