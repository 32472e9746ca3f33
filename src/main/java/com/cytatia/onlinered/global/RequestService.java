/*
 * Refreshes the cached city list at most once every 24 hours, counted from a timestamp stored
 * under "firstTime". onStartCommand stops at once when the intent carries a "close" extra.
 * Otherwise it compares the stored time with now, and when a refresh is due it saves the current
 * time first and then calls getCityList. getCityList queries the API asynchronously. On success
 * the body goes to shared preferences and into the LitePal CityData table, replacing all its rows,
 * and the service stops itself after the callback whether the request succeeded or failed.
 */
package com.cytatia.onlinered.global;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.bean.CityData;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 
* 类说明：城市是否更新
*/
public class RequestService extends Service {
    private int SERVICE_ID = 2118;

    List<ChooseCityEntity.Data> cityData = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // With null here, clients can only start this service, not bind to it.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent with close=true stops the service directly; a null intent takes the
        // refresh path.
        if (intent != null && intent.getBooleanExtra("close", false)) {
            //关闭服务
            stopSelf();
        } else {
            long curretnTime = SPUtil.getLong("firstTime");
            // Zero is treated as no earlier fetch, so that start always requests the list.
            if (curretnTime == 0){
                //第一次进来网络请求
                long ctime = System.currentTimeMillis();
                // The time is saved before the request, so a failed request still waits a full 24
                // hours before the next try.
                SPUtil.saveLong("firstTime", ctime);//保存
                getCityList();

            } else {
                //2.判断间隔时间
                Long cha = System.currentTimeMillis() - SPUtil.getLong("firstTime");
                String hour = new SimpleDateFormat("HH").format(new Date());
                // formatHous drops partial hours, so 23 h 59 min elapsed gives 23 and the service
                // stops, while 24 h 0 min gives 24 and a refresh starts.
                if (formatHous(cha) >= 24) {//加上时限  定时服务
                    //网络请求
                    SPUtil.saveLong("firstTime", System.currentTimeMillis());//保存
                    getCityList();
                } else {
                    //关闭服务
                    stopSelf();
                }
            }
        }
        // The restart behaviour is left to the Service default.
        return super.onStartCommand(intent, flags, startId);
    }


    private void getCityList() {
        RestClient.apiService()
                .cityList()
                .enqueue(new Callback<ChooseCityEntity>() {
                    @Override
                    public void onResponse(Call<ChooseCityEntity> call, Response<ChooseCityEntity> response) {
                        // Only a response that processResponseError accepts is cached; stopSelf
                        // below runs either way.
                        if (RestClient.processResponseError(getApplicationContext(), response)) {
                            Log.e("缓存数据","缓存数据");
                            //缓存Share
                            SPUtil.saveObjectToShare("cityList", response.body());
                            //缓存数据库
                            //保存到LitPal
                            saveData(response.body());
                        }
                        stopSelf();
                    }

                    @Override
                    public void onFailure(Call<ChooseCityEntity> call, Throwable t) {
                        RestClient.processNetworkError(getApplicationContext(), t);
                        stopSelf();
                    }
                });
    }


    //保存到数据库
    private void saveData(ChooseCityEntity cityEntity) {
        //先删除
        DataSupport.deleteAll(CityData.class);
        // All rows were deleted first, so the table ends with one CityData per returned entry,
        // each holding only its name; an empty data list leaves the table empty.
        for (int i = 0; i < cityEntity.data.size(); i++) {
            CityData cityData = new CityData();
            cityData.setName(cityEntity.data.get(i).name);
            cityData.save();
        }
    }


    @Override
    public ComponentName startForegroundService(Intent service) {
        // Passes the call unchanged to the Context implementation.
        return super.startForegroundService(service);

    }


    /**
     * 将毫秒转换为小时数
     *
     * @param ms
     * @return Long
     */
    private Long formatHous(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // Integer division drops the remainder, so 5,400,000 ms divided by 3,600,000 gives 1 hour.
        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        return hour;
    }
}
