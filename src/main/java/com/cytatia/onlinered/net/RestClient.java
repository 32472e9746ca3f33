/*
 * Builds one lazily created OkHttp and Retrofit client and exposes the endpoint interface over it,
 * together with two helpers that turn failures into toasts. Each request goes through a logging
 * interceptor and then a second interceptor. The second one adds client headers and appends the
 * stored token, the source and the app version either as query parameters or onto the end of a
 * form body, depending on the method and the URL. apiService() builds on retrofit(), so the first
 * call to either one creates the shared client. processResponseError reads the body's retCode, and
 * on code 10007 it clears the session and opens the login screen. processNetworkError maps
 * exception messages to toasts.
 */
package com.cytatia.onlinered.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.bean.AccountMessageBean;
import com.cytatia.onlinered.bean.AddressListJSON;
import com.cytatia.onlinered.bean.AliPayBiEntity;
import com.cytatia.onlinered.bean.AppVersionEntity;
import com.cytatia.onlinered.bean.BankInfoBean;
import com.cytatia.onlinered.bean.BankListBean;
import com.cytatia.onlinered.bean.BankPassCodeBean;
import com.cytatia.onlinered.bean.BankStatusGetBean;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseResultBean;
import com.cytatia.onlinered.bean.BaseStatus;
import com.cytatia.onlinered.bean.BusinessInfoBean;
import com.cytatia.onlinered.bean.BusinessMainListBean;
import com.cytatia.onlinered.bean.CelebrityRecommendBean;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.CityNewListBean;
import com.cytatia.onlinered.bean.CollectionListBean;
import com.cytatia.onlinered.bean.Comment;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.bean.CreatedOrderEntity;
import com.cytatia.onlinered.bean.ExperienceDetailBean;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.bean.FallowListEntity;
import com.cytatia.onlinered.bean.FindIsLookBean;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.FlowersChangeListEntity;
import com.cytatia.onlinered.bean.FollowListBean;
import com.cytatia.onlinered.bean.GetShowcoinEntity;
import com.cytatia.onlinered.bean.GiveFlowersEntity;
import com.cytatia.onlinered.bean.GoodOrderEntity;
import com.cytatia.onlinered.bean.GoodsCategoryBean;
import com.cytatia.onlinered.bean.IndustryListBean;
import com.cytatia.onlinered.bean.IsCollectBean;
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.bean.McnActorDetailBean;
import com.cytatia.onlinered.bean.MenuListBean;
import com.cytatia.onlinered.bean.MessageGoodEntity;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
import com.cytatia.onlinered.bean.MineMoreListBean;
import com.cytatia.onlinered.bean.NoteIdBean;
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.bean.NotesDetailTypeBean;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.bean.OccActorListBean;
import com.cytatia.onlinered.bean.OccupationListBean;
import com.cytatia.onlinered.bean.OpenAccountBean;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.bean.Paginator;
import com.cytatia.onlinered.bean.PersonalBean;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PlatformListBean;
import com.cytatia.onlinered.bean.PopularValueRecordBean;
import com.cytatia.onlinered.bean.PopularityDataBean;
import com.cytatia.onlinered.bean.PostDetailBean;
import com.cytatia.onlinered.bean.Praise;
import com.cytatia.onlinered.bean.PushSendBean;
import com.cytatia.onlinered.bean.RecommedListBean;
import com.cytatia.onlinered.bean.RecordListEntity;
import com.cytatia.onlinered.bean.RecruitmentListCountBean;
import com.cytatia.onlinered.bean.RecruitmentMyListBean;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.bean.RegisterRedNetBean;
import com.cytatia.onlinered.bean.ResumeCurrencyEntity;
import com.cytatia.onlinered.bean.RewardTypeListBean;
import com.cytatia.onlinered.bean.SalaryTypeListBean;
import com.cytatia.onlinered.bean.SendMsgBean;
import com.cytatia.onlinered.bean.ShieldJson;
import com.cytatia.onlinered.bean.ShopCarInfoEntity;
import com.cytatia.onlinered.bean.ShunfengEntity;
import com.cytatia.onlinered.bean.UnReadJson;
import com.cytatia.onlinered.bean.UnitListBean;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.UploadAvatarJSON;
import com.cytatia.onlinered.bean.VerifyDetailListBean;
import com.cytatia.onlinered.bean.VipBottomListBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.bean.VipInfoListBean;
import com.cytatia.onlinered.bean.WithDrawListEntity;
import com.cytatia.onlinered.bean.shop.AddressEntity;
import com.cytatia.onlinered.bean.shop.AskOrderCreateEntity;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.bean.shop.GoodOrderListJSON;
import com.cytatia.onlinered.bean.shop.GoodShopDetailEntity;
import com.cytatia.onlinered.bean.shop.GoodShopListEntity;
import com.cytatia.onlinered.bean.shop.ShopBannerEntity;
import com.cytatia.onlinered.bean.shop.ShopCarBalanceEntity;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.bean.shop.ShopCommentReplyEntity;
import com.cytatia.onlinered.bean.shop.StockEntity;
import com.cytatia.onlinered.util.SystemUtil;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.video.publish.VideoBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Static holder only: the client, the interface proxy and the error helpers are all reached
 * through static members, so every caller shares one configured client.
 */
public class RestClient {
    /**
     * Stays null until the first retrofit() call, then holds the built instance. No shown code
     * resets it, so the timeouts, interceptors and base URL stay fixed for the rest of the
     * process.
     */
    static Retrofit mRetrofit;
    /**
     * Cached proxy returned by apiService(). It is created from mRetrofit, so it always uses that
     * same client and its interceptors.
     */
    static ApiService mApiService;

    public static int TYPEWX = 0;

    /**
     * Builds the client only when mRetrofit is null and returns the cached instance on every later
     * call. The base URL comes from Constants.APIURL at build time, so a later change to it does
     * not reach an instance that already exists.
     */
    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            //日志拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Tests the FLAG_DEBUGGABLE bit of the running app's ApplicationInfo. A debuggable
            // build gives a non-zero AND result and therefore true.
            boolean debuggable = (MyApplication.getInstance().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // BODY logs complete request and response lines, headers and bodies, which include the
            // token header, but only on debuggable builds. Release builds log nothing.
            logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            //okHttp设置
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Read, connect and write timeouts are each 30 seconds. A stall past any of them fails
            // the call with SocketTimeoutException, which processNetworkError turns into a
            // network-interrupted toast.
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(30, TimeUnit.SECONDS);
            //添加拦截器
            httpClient.addInterceptor(logging);
            // Added after the logging interceptor. OkHttp runs application interceptors in the
            // order they were added, so the logger records the request as it was before this
            // interceptor added its headers and parameters.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The request as Retrofit built it from the ApiService annotations. It is
                    // immutable, so every change below goes through newBuilder().
                    Request original = chain.request();

                    // The package name and version are looked up on every request instead of once,
                    // which costs a PackageManager call per request.
                    String packageName = MyApplication.getInstance().getPackageName();
                    // Sent unchanged as the mobileVno header. What SystemUtil returns is defined
                    // elsewhere.
                    String mVersionName = SystemUtil.getSystemVersion();
                    // Starts empty, so if the lookup below throws, the vno header and the vno
                    // parameter carry an empty string instead of failing the request.
                    String VersionNma = "";
                    try {
                        // versionName of this app's own package. The package name comes from the
                        // running application, so the lookup is for the app itself.
                        VersionNma = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // The exception is only printed and the request continues with the empty
                        // version.
                        e.printStackTrace();
                    }

                    // Adds the source, vno, mobileVno and token headers. The "" + concatenation
                    // turns a null from SPUtil into the text "null" rather than throwing. The
                    // .method call rebuilds with the original method and body, so nothing else
                    // about the request changes here.
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("source", "android")
                            .addHeader("vno", "" + VersionNma)
                            .addHeader("mobileVno", mVersionName)
                            .addHeader("token", "" + SPUtil.getString("token"))
                            .method(original.method(), original.body());

                    // This request already carries the headers. The steps below may also copy the
                    // same token, source and vno into the URL or the body.
                    Request request = requestBuilder.build();
                    // The token is read from storage on every request. A login or logout that
                    // saves a new token therefore takes effect on the next call without rebuilding
                    // the client.
                    String token = "";
                    // A non-empty token selects the branch that also appends token as a parameter.
                    // processResponseError writes an empty token on code 10007, which moves later
                    // requests into the else branch.
                    token = SPUtil.getString("token");
                    // Only logs whether a token exists, never its value.
                    Log.i("TAG", ">>>>>>>>>>>>token present: " + (token.length() > 0));
                    // Both sides of this branch share the same structure. GET requests and POSTs
                    // to "upload" URLs get their extras as query parameters. Other POSTs get them
                    // appended to the form body, and any other method keeps only the headers.
                    if (token.length() > 0) {
                        // GET branch: the extras are appended as query parameters.
                        // addQueryParameter always appends, so a call that already sends token or
                        // source as a query parameter ends up with that name twice.
                        if (request.method() == "GET") {
                            // Example: with token "abc" and version "2.1", app/city/list becomes
                            // app/city/list?token=abc&source=android&vno=2.1. Any existing query
                            // parameters stay in front of these.
                            HttpUrl url = request.url().newBuilder()
                                    .addQueryParameter("token", token)
                                    .addQueryParameter("source", "android")
                                    .addQueryParameter("vno", VersionNma)
                                    .build();
                            request = request.newBuilder().url(url).build();
                        } else if (request.method() == "POST") {
                            // Tests the whole URL text, so it matches the multipart endpoints
                            // app/upload/uploads, app/upload/audio and app/upload/image. It also
                            // matches any other URL that contains "upload" anywhere. Those
                            // multipart bodies are not form-encoded text, so the extras go on the
                            // URL instead of being appended to the body.
                            if (request.url().toString().contains("upload")) {
                                HttpUrl url = request.url().newBuilder()
                                        .addQueryParameter("token", token)
                                        .addQueryParameter("source", "android")
                                        .addQueryParameter("vno", VersionNma)
                                        .build();
                                request = request.newBuilder().url(url).build();
                            } else {
                                // Form POSTs get the extras written onto the end of the encoded
                                // body. Example: a body of id=5 with token abc and version 2.1
                                // becomes id=5&token=abc&source=android&vno=2.1. The values are
                                // concatenated exactly as they are. An empty form body would start
                                // with the & character.
                                request = interceptRequest(request, "&token=" + token + "&source=android&vno=" + VersionNma);
                                // Returning here gives the same result as falling through to the
                                // final proceed. It only skips the remaining branch checks.
                                return chain.proceed(request);
                            }
                        }
                    } else {
                        // Same routing as the token branch, but only source and vno are added.
                        // Example: app/register/sendSms?mobile=1 gains &source=android&vno=2.1.
                        if (request.method() == "GET") {
                            // As in the token branch, the parameters are appended after any query
                            // parameters the call already built.
                            HttpUrl url = request.url().newBuilder()
                                    .addQueryParameter("source", "android")
                                    .addQueryParameter("vno", VersionNma)
                                    .build();
                            // The rebuilt request keeps the headers added above, because only the
                            // URL is replaced.
                            request = request.newBuilder().url(url).build();

                        } else if (request.method() == "POST") {
                            // The same URL text test as in the token branch, so upload endpoints
                            // still get their extras on the URL when no one is logged in.
                            if (request.url().toString().contains("upload")) {
                                // The query string for uploads without a token carries only source
                                // and vno.
                                HttpUrl url = request.url().newBuilder()
                                        .addQueryParameter("source", "android")
                                        .addQueryParameter("vno", VersionNma)
                                        .build();
                                // Only the URL changes here, so the multipart body and its content
                                // type stay as Retrofit built them.
                                request = request.newBuilder().url(url).build();
                            } else {
                                // Without a token the appended text is only
                                // &source=android&vno=<version>, so a body of mobile=1 becomes
                                // mobile=1&source=android&vno=2.1.
                                request = interceptRequest(request, "&source=android&vno=" + VersionNma);
                                // An early return with the same effect as falling through to the
                                // final proceed.
                                return chain.proceed(request);
                            }
                        }

                    }

                    // Reached by the GET and upload branches with their rewritten URL, and by any
                    // method other than the two tested, which goes out with only the headers
                    // added.
                    return chain.proceed(request);
                }
            });

            // Endpoint paths in ApiService have no leading slash, so Retrofit resolves them
            // relative to the path of Constants.APIURL. Gson converts JSON bodies into each
            // method's declared bean type. The RxJava adapter lets a method return rx.Observable
            // instead of Call.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Constants.APIURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        // Every caller, including apiService(), receives this single shared instance.
        return mRetrofit;
    }

    //把附加参数追加到表单请求体末尾
    public static Request interceptRequest(Request request, String token) throws IOException {
        // The whole body is held in memory. That is acceptable for small form bodies, which are
        // the only ones the interceptor routes here.
        BufferedSink bufferedSink = new Buffer();
        // Writes the body exactly as Retrofit encoded it, so the existing fields keep their form
        // encoding.
        request.body().writeTo(bufferedSink);
        bufferedSink.writeString(token, Charset.defaultCharset());
        // RequestBody.create computes the new length from the combined string, so Content-Length
        // covers the appended suffix.
        RequestBody requestBody = RequestBody.create(request.body().contentType(), bufferedSink.buffer().readUtf8());
        // Only the body is replaced, so the URL and the headers added earlier stay on the rebuilt
        // request.
        request = request.newBuilder().post(requestBody).build();
        return request;
    }

    /**
     * Lazily creates the Retrofit proxy for ApiService and caches it. If no client exists yet,
     * this call also builds it through retrofit(). Each interface method then becomes an HTTP call
     * through the shared client and its interceptors.
     */
    public static ApiService apiService() {
        if (mApiService == null) {
            mApiService = retrofit().create(ApiService.class);
        }
        return mApiService;
    }

    /**
     * Shows one toast for a failed call, chosen by testing the exception type and its message text
     * in a fixed order, with the first match winning. A null exception, or one whose localized
     * message is null, produces nothing. The context parameter is not read.
     */
    public static void processNetworkError(Context context, Throwable e) {
        // Throwable's default getLocalizedMessage returns getMessage. With that default, a
        // non-null localized message means the getMessage calls below are also non-null.
        if (e != null && e.getLocalizedMessage() != null) {
            // Tested first, so a connect failure whose message says it could not reach the host
            // gets the service-connection toast and never reaches the type checks below.
            if (e.getLocalizedMessage().contains("Failed to connect to")) {
                ToastUtils.showToastShort("服务连接异常，请稍后再试");
            } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                Log.e("api", "接口调用失败: ---> [" + e.getMessage() + "]");
                ToastUtils.showToastShort("网络中断，请检查您的网络状态");
            } else {
                // Every remaining exception is logged before its message is matched against known
                // fragments.
                Log.e("api", "接口调用失败: ---> [" + e.getMessage() + "]");

                if (e.getMessage().contains("Failed to connect to")) {
                    ToastUtils.showToastShort("似乎已断开与互联网的连接");
                } else if (e.getMessage().contains("Unable to resolve host")) {
                    ToastUtils.showToastShort("似乎已断开与互联网的连接");
                } else if (e.getMessage().contains("Use JsonReader.setLenient(true)")) {
                    //非json数据不提示
                } else if (e.getMessage().contains("CertPathValidatorException")) {
                    // A certificate path validation failure during TLS is shown as a generic
                    // service error instead of the raw exception text.
                    ToastUtils.showToastShort("服务异常，请稍后再试");
                } else if (e.getMessage().contains("[End of input at line 1")) {
                    //服务器返回数据为空值
                    ToastUtils.showToastShort("服务异常，请稍后再试");
                } else {
                    // Anything unrecognised shows the raw exception message as the toast text.
                    ToastUtils.showToastShort(e.getMessage());
                }
            }
        }
    }

    /**
     * Returns true only for a 2xx response whose body has retCode 0. Every other case returns
     * false after one side effect. Code 1 shows the message, 10007 logs the user out and opens
     * login, any other code with a message shows it, a missing message is logged, and a non-2xx
     * status shows a generic service toast. Example: a body with retCode 1 and the message
     * "parameter error" shows that toast and returns false. The caller must pass a response whose
     * body is a BaseJSON, because the body is cast without a type check.
     */
    public static Boolean processResponseError(final Context context, retrofit2.Response response) {
        // A null context, or one with no resources, returns false straight away without showing
        // anything, so callers whose screen is gone get no toast.
        if (context == null || context.getResources() == null) {
            return false;
        }
        // isSuccessful covers HTTP status codes 200 to 299. Other statuses skip retCode handling
        // and go to the generic toast at the end.
        if (response.isSuccessful()) {
            // retCode 1 is the server's general failure code here. The message is shown unless it
            // is null or is the one specific longitude-parameter message, which is suppressed.
            if (((BaseJSON) response.body()).getRetCode() == 1) {
                if (response.body() == null || ((BaseJSON) response.body()).getMessage() == null
                        || !((BaseJSON) response.body()).getMessage().equals("经度参数错误")) {
                    // Shows the server's own message text for this retCode 1 failure.
                    ToastUtils.showToastShort(((BaseJSON) response.body()).getMessage());
                }
                return false;
            } else if (((BaseJSON) response.body()).getRetCode() == 0) {
                return true;
            } else if (((BaseJSON) response.body()).getMessage() != null) {
                // 10007 forces a logout: the stored session values are cleared, the app's screens
                // are closed through exitAll, and the login activity is started.
                if (((BaseJSON) response.body()).getRetCode() == 10007) {
                    // The toast tells the user to log in again before their session is cleared.
                    ToastUtils.showToastShort("请重新登录");
                    // Resets each stored session value, namely the login flag, user id, user data,
                    // token, name and the three type strings, and sets user_type to 0. Clearing
                    // token makes the interceptor stop sending it from the next request on.
                    SPUtil.saveboolean("islog", false);
                    SPUtil.saveString("userId", "");
                    SPUtil.saveObjectToShare("user_data", "");
                    SPUtil.saveString("token", "");
                    SPUtil.saveString("userName", "");
                    SPUtil.saveString("per_type", "");
                    SPUtil.saveString("vip_type", "");
                    SPUtil.saveString("status_type", "");
                    SPUtil.saveInt("user_type", 0);
                    // Called before the login activity is started, so the login screen is launched
                    // after exitAll has run.
                    MyApplication.getInstance().exitAll();

                    // The login screen is opened from the caller's context, whatever kind of
                    // context that is.
                    Intent intent = new Intent(context, LoginInfoActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity, such as the application context. Activities
                    // start normally without it.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);

                } else {
                    // For every other non-zero code with a message, the server's message is shown
                    // as it is.
                    ToastUtils.showToastShort(((BaseJSON) response.body()).getMessage());
                }
            } else {
                // A non-zero code without a message only reaches the log, and the user sees
                // nothing.
                Log.e("Stareal", "缺少错误信息");
            }
        } else {
            // A non-2xx HTTP status gets a generic service toast, and the body is not read.
            ToastUtils.showToastShort("服务异常");
        }
        return false;
    }

    /**
     * Retrofit endpoint declarations. Each path is relative to Constants.APIURL, and most start
     * with app/, while a few start with pay/, mobile/ or gatTicket/. Form POSTs get extra fields
     * appended by the interceptor, and GETs get extra query parameters. Every method returns Call
     * except setRead and uploadAttach, which return Observable through the RxJava adapter.
     * Retrofit rejects null keys and null values inside a FieldMap or QueryMap with
     * IllegalArgumentException, so maps passed in must hold no nulls.
     */
    public interface ApiService {
        //发送短信
        @GET("app/register/sendSms")
        Call<SendMsgBean> sendMessage(@Query("mobile") String mobile);

        //VIP列表
        @GET("app/user/vip/getVipInfosList")
        Call<VipBottomListBean> getListVipInfo();

        /**
         * Takes no parameters, but the interceptor still appends source, vno and, when the user is
         * logged in, token to the query string.
         */
        @GET("app/celebrity/menuList")
        Call<MenuListBean> menuListInfo();

        //VIP创建订单
        @FormUrlEncoded
        @POST("app/user/vip/createVip")
        Call<VipCreatOrderBean> checkVipCreate(@FieldMap Map<String, String> params);

        //VIP查询
        @GET("app/user/vip/findVipInfo")
        Call<FindVipInfoBean> findVipInfo(@QueryMap Map<String, String> map);

        /**
         * Same response type and map-based query as findVipInfo above, but sent to the
         * findCVipInfo path.
         */
        @GET("app/user/vip/findCVipInfo")
        Call<FindVipInfoBean> findVipRedInfo(@QueryMap Map<String, String> map);

        /**
         * The form fields come entirely from the map, so Retrofit uses each key as a field name
         * and sends each value as that field's value.
         */
        @FormUrlEncoded
        @POST("app/pay/gateway/create")
        Call<BaseResult> payGateWay(@FieldMap Map<String, String> map);

        /**
         * The path starts with app/pay. The showcoinPayCreate method below posts to
         * pay/showcoinPay/create without the app/ prefix, so it resolves to a different location
         * under the base URL.
         */
        @FormUrlEncoded
        @POST("app/pay/flowerPay/create")
        Call<AliPayBiEntity> payFlowerCreate(@FieldMap Map<String, String> map);

        //使用鲜花率值兑换成金币
        @FormUrlEncoded
        @POST("pay/showcoinPay/create")
        Call<AliPayBiEntity> showcoinPayCreate(@FieldMap Map<String, String> map);

        //查询鲜花率
        @GET("app/flowers/queryMyPopularValue")
        Call<PopularityDataBean> getQueryPopular();

        /**
         * Unlike findVipInfo, this call takes no map, so only the interceptor's parameters are
         * sent.
         */
        @GET("app/user/vip/findVipInfos")
        Call<VipInfoListBean> checkListVipInfo();


        //圈圈
        @GET("app/category/list")
        Call<OccupationListBean> getOccInfo(@QueryMap Map<String, String> params);

        //app/userinfo/findCelebrityInfoList
        @GET("app/userinfo/findCelebrityInfoList")
        Call<OccActorListBean> getOccActorList(@QueryMap Map<String, String> params);

        //app/userinfo/celebrityInfoList
        @GET("app/userinfo/celebrityInfoList")
        Call<OccActorListBean> getOccList(@QueryMap Map<String, String> params);

        //鲜花率功能详情
        @GET("app/flowers/getPopularValueRecord")
        Call<PopularValueRecordBean> getPopularValueRecord(@QueryMap Map<String, String> params);

        //推送招募信息
        @FormUrlEncoded
        @POST("app/recruitment/pushRecruitment")
        Call<PushSendBean> pushSendSuccess(@FieldMap Map<String, String> params);

        //设置星标
        @FormUrlEncoded
        @POST("app/userinfo/starMarker")
        Call<BaseJSON> setStarMarker(@Field("id") String id, @Field("starMarker") String status);


        //发布招募接口
        @FormUrlEncoded
        @POST("app/recruitment/save")
        Call<BaseJSON> recruitmentSave(@FieldMap Map<String, Object> params);

        //发布招募查询
        @GET("app/recruitment/releaseCheck")
        Call<BaseStatus> releaseCheck();

        //修改简历私密状态
        @FormUrlEncoded
        @POST("app/resume/updateIsPrivate")
        Call<ResumeCurrencyEntity> resumeIsPrivate(@Field("celebrity_id") String type);

        /**
         * A single form field, id, to which the interceptor adds its suffix, for example
         * id=7&token=abc&source=android&vno=2.1.
         */
        @FormUrlEncoded
        @POST("app/resume/deleteProject")
        Call<BaseJSON> resumeDelProject(@Field("id") String id);


        //关闭认证通知
        @FormUrlEncoded
        @POST("app/verify/closeVerifyNotify")
        Call<BaseJSON> closeMessage(@Field("authorId") String id);

        //扣除VIP查看次数
        @FormUrlEncoded
        @POST("app/user/vip/deductLookCount")
        Call<BaseResultBean> getLookCountVip(@Field("celebrityId") String celebrityId, @Field("lookId") String lookId, @Field("type") String type);

        //查询查看状态
        @GET("app/user/vip/findLook")
        Call<FindIsLookBean> getIsFindLook(@Query("celebrityId") String celebrityId);

        /**
         * The same path is also declared by getCelebrityRecommend with CelebrityRecommendBean.
         * Gson parses the same JSON into whichever bean type the called method declares.
         */
        @GET("app/celebrity/recommend")
        Call<RecommedListBean> getRecommendList();

        /**
         * A no-argument GET whose result is parsed as BaseStatus, the same type used by
         * releaseCheck and checkVerifyStatus.
         */
        @GET("app/userinfo/managementRed")
        Call<BaseStatus> getManagementRed();

        //招募信息详情
        @GET("app/recruitment/detial")
        Call<PostDetailBean> getPostDetail(@Query("id") String id);

        //设置为默认的简历
        @FormUrlEncoded
        @POST("app/resume/setDefault")
        Call<BaseJSON> setDefault(@Field("id") String id);

        /**
         * Uses the path followList. getFollowsList uses followLists and getFollowListByPushList
         * uses followListByPush, so these are three separate endpoints that share FollowListBean.
         */
        @GET("app/follow/followList")
        Call<FollowListBean> getFollowList(@QueryMap Map<String, String> params);

        //兑换记录查询（鲜花兑换金币）
        @GET("app/ShowcoinOrder/index/exchangeRecord")
        Call<RecordListEntity> exchangeRecord(@QueryMap Map<String, String> params);

        //充值记录查询
        @GET("app/ShowcoinOrder/index/rechargeRecord")
        Call<RecordListEntity> rechargeRecord(@QueryMap Map<String, String> params);

        //查询个人主页信息
        @GET("app/userinfo/getcMyPage")
        Call<PersonalJson> getRedNetInfo();

        //设置已读的消息通知
        @FormUrlEncoded
        @POST("app/notify/setAllRead")
        Observable<BaseResult> setRead(@Field("id") String id, @Field("kind") String kind);

        //设置已读的消息通知(全部)
        @FormUrlEncoded
        @POST("app/notify/setAllRead")
        Call<BaseJSON> notify_AllRead(@Field("kind") String kind);

        //获取已推送列表
        @GET("app/recruitment/isPushList")
        Call<FindRecommendPushListEntity> getIsPushList(@QueryMap Map<String, String> params);

        //获取推送红人的数据
        @GET("app/recruitment/celebrityList")
        Call<FindRecommendPushListEntity> getRecommendPushList(@QueryMap Map<String, String> params);


        /**
         * Deletes a single notification by id, sent as a form field.
         */
        @FormUrlEncoded
        @POST("app/notify/deleteByNotifyId")
        Call<BaseJSON> deleteMessage(@Field("id") String id);

        //创建查看图片订单
        @FormUrlEncoded
        @POST("app/ImageOrder/createImageOrder")
        Call<VipCreatOrderBean> getLookImageOrderVip(@Field("resumeId") String resumeId, @Field("celebrityId") String celebrityId);

        //获取消息列表(新)
        @GET("app/notify/getBackPushRetrieve")
        Call<MessageGoodEntity> getMessageGoodList(@QueryMap Map<String, String> params);

        /**
         * Sends id and kind to setBackPushRead. The related list comes from getMessageGoodList,
         * which uses getBackPushRetrieve.
         */
        @FormUrlEncoded
        @POST("app/notify/setBackPushRead")
        Call<BaseJSON> getMessageGoodRead(@Field("id") String id, @Field("kind") String kind);

        //获取消息列表(新)
        @GET("app/notify/getRetrieveNew")
        Call<MessagePraiseEntity> getMessageList(@QueryMap Map<String, String> params);

        //仅获取未读的消息数量(新)
        @GET("app/notify/getUnreadNumsNew")
        Call<UnReadJson> getReadNew();

        //我发布简历列表
        @GET("app/resume/myList")
        Call<NotesMyListBean> getMyNotesList(@QueryMap Map<String, String> params);

        //添加收藏
        @FormUrlEncoded
        @POST("app/recruitment/setCollection")
        Call<IsCollectBean> setCollection(@Field("id") String id);

        //发给我简历列表
        @GET("app/resume/supplierList")
        Call<NotesMyListBean> getBusAllList(@QueryMap Map<String, String> params);

        //删除发送的简历
        @FormUrlEncoded
        @POST("app/resume/resumeSendDelete")
        Call<BaseJSON> getResumeDelete(@Field("id") String id);

        //商家简历
        @FormUrlEncoded
        @POST("app/resume/supplierDelete")
        Call<BaseJSON> getBossDelete(@Field("id") String id);

        //商家简历
        @FormUrlEncoded
        @POST("app/resume/invitation")
        Call<BaseJSON> getBossInvitaion(@Field("id") String id);

        //商家简历
        @FormUrlEncoded
        @POST("app/resume/undetermined")
        Call<BaseJSON> getBossUndeter(@Field("id") String id);

        //设置用户为星标用户
        @FormUrlEncoded
        @POST("app/resume/updateStarMarker")
        Call<BaseJSON> setBusinessStarMarker(@Field("id") String id);

        //发给我简历详情
        @GET("app/resume/supplierDetial")
        Call<NotesDetailBean> getBusNotesDetail(@Query("id") String id);

        /**
         * The path string has to match the server path character for character. It is separate
         * from supplierDetial, although both return NotesDetailBean for an id.
         */
        @GET("app/resume/detialsForSupplier")
        Call<NotesDetailBean> getBusNotesDetailGet(@Query("id") String id);

        //更新显示时间
        @GET("app/recruitment/refresh")
        Call<BaseJSON> checkRefreshStatus(@Query("id") String id);

        //我发布简历详情
        @GET("app/resume/detial")
        Call<NotesDetailBean> getMyNotesDetail(@Query("id") String id);

        //删除我的简历列表
        @FormUrlEncoded
        @POST("app/resume/resumeDelete")
        Call<BaseJSON> deleteNoteList(@FieldMap Map<String, Object> params);

        //删除体验经历
        @FormUrlEncoded
        @POST("app/resume/deleteExperience")
        Call<BaseJSON> deleteExperience(@Field("id") String id);

        //保存运营类型
        @FormUrlEncoded
        @POST("app/resume/saveOrderType")
        Call<BaseJSON> saveExperienceOrderType(@FieldMap Map<String, String> params);

        //保存机构信息
        @FormUrlEncoded
        @POST("app/resume/updateOrgInfo")
        Call<BaseJSON> saveOrgInfo(@FieldMap Map<String, String> params);

        //删除机构信息
        @FormUrlEncoded
        @POST("app/resume/deleteOrgInfo")
        Call<BaseJSON> deleteOrgInfo(@FieldMap Map<String, String> params);

        //投递简历
        @FormUrlEncoded
        @POST("app/resume/send")
        Call<VipCreatOrderBean> redNetSendName(@FieldMap Map<String, String> params);

        //保存项目经历
        @FormUrlEncoded
        @POST("app/resume/saveResumeProject")
        Call<BaseJSON> resumeSaveProject(@FieldMap Map<String, String> params);

        //解绑银行卡
        @FormUrlEncoded
        @POST("app/bank/unBindBank")
        Call<BaseJSON> unBindBank(@Field("memberAcctNo") String cardNo);

        //查询银行卡认证状态
        @GET("app/bank/getAuthenticationStatus")
        Call<BankStatusGetBean> getAuthStatus();

        //绑定银行卡
        @FormUrlEncoded
        @POST("app/bank/bindUnionPay")
        Call<BankPassCodeBean> bindBankPayMap(@FieldMap Map<String, String> params);

        //校验绑卡短信验证码
        @FormUrlEncoded
        @POST("app/bank/bindReUnionPay")
        Call<BankPassCodeBean> bindBankCodeMap(@FieldMap Map<String, String> params);

        //校验鉴权金额
        @FormUrlEncoded
        @POST("app/bank/checkAmount")
        Call<BankPassCodeBean> bankCheckAmount(@Field("authAmt") String authAmt, @Field("memberAcctNo") String cardNo);

        //申请提现
        @FormUrlEncoded
        @POST("app/withdraw/saveWithdraw")
        Call<BaseJSON> applyWithDraw(@FieldMap Map<String, Object> params);

        //活动提现
        @FormUrlEncoded
        @POST("app/withdraw/activityWithdraw")
        Call<BaseJSON> applyActivityWithDraw(@FieldMap Map<String, Object> params);

        //提现到银行卡
        @FormUrlEncoded
        @POST("app/withdraw/withdrawCash")
        Call<BaseJSON> cashToCard(@Field("messageOrderNo") String timeStamp, @Field("code") String code, @Field("orderNo") String orderNo);

        //获取可提现金币
        @GET("app/withdraw/getWithdrawData")
        Call<PopularityDataBean> geWithDrawData(@Query("orderType") String orderType);

        //是否可以提现
        @GET("app/withdraw/isLook")
        Call<AccountMessageBean> geWithLookData();


        //登录
        @FormUrlEncoded
        @POST("app/login/mLogin")
        Call<RegisterRedNetBean> loginRedNet(@FieldMap Map<String, String> params);

        //加入黑名单
        @FormUrlEncoded
        @POST("app/black/addToBlackList")
        Call<ShieldJson> addToBlackList(@Field("targetUserId") String token, @Field("channel") String channel);

        //获取最新版本的版本信息
        @GET("app/appVersion/getAppVersionAndDescribe")
        Call<AppVersionEntity> getAppVersionAndDescribe();

        //查询当前用户是否可以兑换
        @GET("app/withdraw/isConvertible")
        Call<OpenAccountBean> getIsConvertible();

        //查询当前用户是否开户
        @GET("app/withdraw/whetherOopenAccount")
        Call<OpenAccountBean> getIsOpenAccount();

        //开户时获取用户信息
        @GET("app/bank/getBankSimpleInfo")
        Call<BankInfoBean> getBankMsgInfo();

        //提交企业信息
        @FormUrlEncoded
        @POST("app/userinfo/updateEnterpriseUserInfo")
        Call<BaseJSON> updateBussinessUserInfo(@FieldMap Map<String, String> params);

        //商家用户查询个人信息
        @GET("app/userinfo/getEUserInfo")
        Call<BusinessInfoBean> getBusinessInfo(@Query("userId") String userId);

        //省份地区
        @GET("app/bank/getProvinceDtoList")
        Call<CityNewListBean> getProvinceCityList();

        //查询银行名称和编码
        @GET("app/bank/getBankNameAndCode")
        Call<BankListBean> getBankAndCode(@QueryMap Map<String, String> params);

        //获取直播平台
        @GET("app/userinfo/livePlatform")
        Call<PlatformListBean> getLivePlatform();

        //设置密码
        @FormUrlEncoded
        @POST("app/register/setPass")
        Call<BaseJSON> setPass(@FieldMap Map<String, String> params);

        //修改登录密码
        @FormUrlEncoded
        @POST("app/register/setPassword")
        Call<BaseJSON> setPassword(@FieldMap Map<String, String> params);

        //保存简历基本信息
        @FormUrlEncoded
        @POST("app/resume/saveBaseInfo")
        Call<BaseJSON> saveBaseExperienceInfo(@FieldMap Map<String, String> params);

        //查询红人信息
        @GET("app/userinfo/findcelebrityInfo")
        Call<PersonalJson> userInfoShowSet();

        //保存体验经历
        @FormUrlEncoded
        @POST("app/resume/saveExperience")
        Call<BaseJSON> saveExperienceAdd(@FieldMap Map<String, String> params);

        //保存简历标题
        //接口地址：/app/resume/saveTitleNew
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/resume/saveTitleNew")
        Call<BaseJSON> resumeSetTitle(@FieldMap Map<String, String> params);

        //查询认证详情
        //接口地址：/app/userinfo/authDetials
        // 接口方法：GET
        @GET("app/userinfo/authDetials")
        Call<VerifyDetailListBean> getVerifyListDetail();


        //获取关注列表
        @GET("app/follow/followLists")
        Call<FollowListBean> getFollowsList(@QueryMap Map<String, String> params);

        //新建简历标题
        //接口地址：/app/resume/saveTitle
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/resume/saveTitle")
        Call<NoteIdBean> newBaseExperience(@FieldMap Map<String, String> params);

        //关注，取消关注
        //接口地址：/app/follow/createFollow
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/follow/createFollow")
        Call<LittleEntity> followcreate(@Field("celebrityId") String id);

        /**
         * Same path as followcreate. followcreate always sends exactly one celebrityId field,
         * while this method sends whatever fields the map holds.
         */
        @FormUrlEncoded
        @POST("app/follow/createFollow")
        Call<LittleEntity> followcreateMap(@FieldMap Map<String, String> params);

        //关注，取消关注
        //接口地址：/app/follow/createFollows
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/follow/createFollows")
        Call<LittleEntity> followcreates(@Field("authorId") String id);

        //反馈意见
        @FormUrlEncoded
        @POST("app/suggest/createSuggest")
        Call<BaseJSON> feedback(@Field("suggest") String token);


        //注册
        @FormUrlEncoded
        @POST("app/register/register")
        Call<RegisterRedNetBean> registerRedNet(@FieldMap Map<String, String> params);

        //地址列表查询
        @GET("app/address/retrieve")
        Call<AddressListJSON> addresses();

        //地址默认状态修改
        @FormUrlEncoded
        @POST("app/address/isdefault")
        Call<BaseJSON> defaultAddress(@Field("id") String id);

        //查看默认地址
        @GET("app/address/getDefault")
        Call<AddressEntity> getMyDefaultAddress();

        //地址删除
        @FormUrlEncoded
        @POST("app/address/delete")
        Call<BaseJSON> deleteAddress(@Field("id") String id, @Field("default") boolean check);

        //地址修改更新
        @FormUrlEncoded
        @POST("app/address/update")
        Call<BaseJSON> updateAddress(@FieldMap Map<String, String> params);

        //地址创建增加
        @FormUrlEncoded
        @POST("app/address/create")
        Call<BaseJSON> createAddress(@FieldMap Map<String, String> params);

        //上传头像
        @Multipart
        @POST("app/upload/uploads")
        Call<UploadAvatarJSON> uploadAvatar(@Part("file\"; filename=\"file.png\" ") RequestBody body);

        //app/upload/audio
        @Multipart
        @POST("app/upload/audio")
        Call<UploadAttachJSON> uploadAudio(@Part MultipartBody.Part file);

        //app/upload/image
        @Multipart
        @POST("app/upload/image")
        Observable<UploadAttachJSON> uploadAttach(@Part("image\"; filename=\"attach.png\" ") RequestBody body);

        //礼品订单列表
        @GET("app/product/ordernew/list")
        Call<GoodOrderListJSON> giftGoodOrderList(@QueryMap Map<String, String> params);

        //查询快递
        @GET("app/express/queryKdn")
        Call<ShunfengEntity> expressQueryKdn(@Query("orderId") String orderId);

        //接口地址：/app/verify/saveVideoVerify
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/verify/saveVideoVerify")
        Call<BaseJSON> saveVideoVerify(@FieldMap Map<String, String> params);

        // 接口地址：/app/userinfo/getUserInfo
        // 接口方法：get
        @GET("app/userinfo/getUserInfo")
        Call<OtherscenterEntity> userInfoCenterBus(@Query("celebrityId") String celebrityId);

        // 接口地址：/app/userinfo/getCUserInfo
        // 接口方法：get
        @GET("app/userinfo/getCUserInfo")
        Call<OtherscenterEntity> userInfoCenter();

        //接口地址：/app/product/getMobieDetail
        // 接口方法：get
        @GET("app/product/getMobieDetail")
        Call<GoodShopDetailEntity> shoDetailGet(@Query("id") String id);

        // 接口地址：/app/product/wish/getProductDetail
        // 接口方法：get
        @GET("app/product/wish/getProductDetail")
        Call<GoodShopDetailEntity> getProductDetail(@Query("id") String id);

        //购物主页
        //接口方法：GET
        @GET("app/product/getSowing")
        Call<ShopBannerEntity> getShopBannerList();

        //接口方法：GET
        @GET("app/product/list")
        Call<GoodShopListEntity> getGoodNewList(@QueryMap Map<String, String> params);

        @GET("app/product/stocks")
        Call<StockEntity> shopStockGet(@Query("id") String id, @Query("spid") String spid);

        //cart/add
        @FormUrlEncoded
        @POST("app/cart/add")
        Call<BaseJSON> addShopCar(@FieldMap Map<String, String> params);

        /**
         * Posts to the wish list path, not the cart path used by addShopCar, and parses the reply
         * as BaseResult rather than BaseJSON.
         */
        @FormUrlEncoded
        @POST("app/product/wish/add")
        Call<BaseResult> addShopCarList(@FieldMap Map<String, String> params);

        //app/product/ordernew/create
        @FormUrlEncoded
        @POST("app/product/ordernew/create")
        Call<AskOrderCreateEntity> shopOrderCreate(@FieldMap Map<String, String> params);

        //订单取消
        @FormUrlEncoded
        @POST("app/product/ordernew/cancel")
        Call<BaseJSON> GoodOrderCancelNew(@Field("orderId") String orderId);

        //购物车
        // cart/index
        @GET("app/cart/index")
        Call<ShopCarInfoEntity> getShopCarInfo(@QueryMap Map<String, String> params);


        //结算
        @FormUrlEncoded
        @POST("app/product/ordernew/balance")
        Call<ShopCarBalanceEntity> toBalance(@Field("items") String items);

        //app/product/wish/list
        @GET("app/product/wish/list")
        Call<ShopCarEntity> getShopCarList(@QueryMap Map<String, String> params);

        //app/cart/delete
        @GET("app/cart/delete")
        Call<BaseJSON> deleteGoods(@Query("ids") String ids);

        //app/product/wish/delete
        @FormUrlEncoded
        @POST("app/product/wish/delete")
        Call<BaseJSON> deleteShopCarList(@Field("ids") String ids);


        //app/cart/update
        @FormUrlEncoded
        @POST("app/cart/update")
        Call<BaseJSON> updateShopCar(@FieldMap Map<String, String> params);

        //app/product/categoryList
        @GET("app/product/categoryList")
        Call<ClassifyShopEntity> classifyShopList();

        //更新经纬度
        @FormUrlEncoded
        @POST("app/celebrity/updateLatAndLon")
        Call<BaseJSON> updatePosition(@Field("latitude") String latitude, @Field("longitude") String longitude);

        //城市选择
        //接口地址：/app/city/citylist
        // 接口方法：GET
        @GET("app/city/citylist")
        Call<CityListBean> getCityList();

        //保存明星信息
        @FormUrlEncoded
        @POST("app/userinfo/saveCelebrityInfo")
        Call<BaseJSON> updateSaveCelebrityInfo(@FieldMap Map<String, String> params);


        //查询行业种类
        @GET("app/industry/industryList")
        Call<IndustryListBean> getIndustryListTwo(@Query("type") String type);

        //查询行业种类
        @GET("app/industry/industryList")
        Call<IndustryListBean> getIndustryList();

        //查询标价单位类型
        //接口地址：/app/celebrity/unitList
        // 接口方法：GET
        @GET("app/celebrity/unitList")
        Call<UnitListBean> getUnitList();

        //根据行业查寻基础分类类型
        //接口地址：/app/recruitment/selectHasType
        // 接口方法：GET
        @GET("app/recruitment/selectHasType")
        Call<GoodsCategoryBean> getGoodsCategory();

        //根据行业查寻基础分类类型
        //接口地址：/app/recruitment/selectHasType
        // 接口方法：GET
        @GET("app/recruitment/selectHasType")
        Call<GoodsCategoryBean> getGoodsCategoryList(@QueryMap Map<String, String> params);

        /**
         * app/userinfo/livePlatform is also declared by getLivePlatform with PlatformListBean.
         * This method parses the same endpoint's JSON into ExperienceListBean.
         */
        @GET("app/userinfo/livePlatform")
        Call<ExperienceListBean> getPlatformList();

        /**
         * Same endpoint as getPlatformList with an added pType query parameter. A null pType is
         * omitted, which makes the call identical to getPlatformList.
         */
        @GET("app/userinfo/livePlatform")
        Call<ExperienceListBean> getSelfPlatformList(@Query("pType") String pType);

        //体验经历列表
        //接口地址：/app/resume/experienceList
        // 接口方法：GET
        @GET("app/resume/experienceList")
        Call<ExperienceListBean> getExperienceList(@Query("resume_id") String resumeId);

        //体验经历详情
        //接口地址：/app/resume/experienceDetail
        // 接口方法：GET
        @GET("app/resume/experienceDetail")
        Call<ExperienceDetailBean> getExperienceDetail(@Query("id") String id);

        //保存用户基本信息
        //接口地址：/app/userinfo/updateUserInfo
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/userinfo/updateUserInfo")
        Call<BaseJSON> updateUserInfo(@FieldMap Map<String, String> params);

        //查询三类列表
        //接口地址：/app/celebrity/list
        // 接口方法：GET
        @GET("app/celebrity/list")
        Call<BusinessMainListBean> getBusinessMainList(@QueryMap Map<String, String> params);

        //获取收藏列表
        //接口地址：/app/recruitment/collectionList
        // 接口方法：GET
        @GET("app/recruitment/collectionList")
        Call<CollectionListBean> getCollectionList(@QueryMap Map<String, String> params);

        //查询明星基本信息
        //接口地址：/app/userinfo/getCelebrityInfoDetails
        // 接口方法：GET
        @GET("app/userinfo/getCelebrityInfoDetails")
        Call<McnActorDetailBean> getCelebrityInfoDetails(@Query("id") String id);

        //接口地址：/app/recruitment/myList
        // 接口方法：GET
        @GET("app/recruitment/myList")
        Call<RedMainListBean> getRecruitmentMyList(@QueryMap Map<String, Object> params);

        //接口地址：/app/recruitment/list
        // 接口方法：GET
        @GET("app/recruitment/list")
        Call<RedMainListBean> getRedMainList(@QueryMap Map<String, String> params);

        //招募信息（二级页面的）
        @GET("app/recruitment/myList")
        Call<RedMainListBean> getOccApartList(@QueryMap Map<String, String> params);

        //接口地址：/app/recruitment/hisList
        // 接口方法：GET
        @GET("app/recruitment/hisList")
        Call<RedMainListBean> getOccHisList(@QueryMap Map<String, String> params);

        //接口地址：/app/recruitment/sendList
        // 接口方法：GET
        @GET("app/recruitment/sendList")
        Call<RedMainListBean> getMyRedMainList(@QueryMap Map<String, String> params);

        //我的招募列表
        // 接口方法：GET
        @GET("mobile/app/recruitment/myList")
        Call<RecruitmentMyListBean> getRecruitmentList();

        //首页列表
        // 接口方法：GET
        @GET("app/celebrity/recommend")
        Call<CelebrityRecommendBean> getCelebrityRecommend();

        //添加认证用户信息
        //接口地址：/ app/userinfo/auth
        // 接口方法：POST
        @FormUrlEncoded
        @POST("app/userinfo/auth")
        Call<BaseJSON> getUserInfoAuth(@FieldMap Map<String, String> params);

        //获取招募数量
        @GET("app/recruitment/myListCount")
        Call<RecruitmentListCountBean> getRecruitmentMyListCount();

        //取消审核
        @FormUrlEncoded
        @POST("app/userinfo/cancelReview")
        Call<BaseJSON> getCancelUser(@FieldMap Map<String, String> params);

        //城市列表
        // 接口方法：GET
        @GET("app/city/list")
        Call<ChooseCityEntity> cityList();

        //查询照片和视频
        // 接口方法：GET
        @GET("app/userinfo/getPhotoAndVideo")
        Call<MineMoreListBean> queryPhotoList(@QueryMap Map<String, Object> params);

        //照片删除
        @GET("app/userinfo/delImageVideo")
        Call<BaseJSON> getImgVideoDelete(@Query("id") String id);

        //账号密码登陆
        @FormUrlEncoded
        @POST("gatTicket/login")
        Call<PersonalBean> login(@FieldMap Map<String, String> params);

        // 接口方法：GET
        @GET("app/resume/detialsForCelebrity")
        Call<NotesDetailBean> resumeCelebrityDetial(@Query("celebrity_id") String type, @Query("isReview") boolean isReview);

        // 接口方法：GET
        @GET("app/resume/detialsForCelebrity")
        Call<NotesDetailBean> resumeCelebrityDetailMap(@QueryMap Map<String, String> map);

        //查询商家信息
        @GET("app/userinfo/getEnterpriseUserInfo")
        Call<PersonalJson> getBusinessInfo();

        //删除订单
        @FormUrlEncoded
        @POST("app/product/ordernew/delete")
        Call<BaseJSON> GoodOrderDeleteNew(@Field("orderId") String orderId);

        //订单完成
        @FormUrlEncoded
        @POST("app/product/order/done")
        Call<BaseJSON> GoodOrderDone(@Field("orderId") String orderId);

        //用户确认
        @FormUrlEncoded
        @POST("app/product/ordernew/userConfirm")
        Call<BaseJSON> GoodOrderMeetingNew(@Field("id") String id);

        //订单提醒
        @FormUrlEncoded
        @POST("app/product/ordernew/remind")
        Call<BaseJSON> GoodOrderRemindNew(@Field("id") String id);

        //商品评价
        @FormUrlEncoded
        @POST("app/product/comment/comments")
        Call<BaseJSON> GoodReviews(@FieldMap Map<String, String> params);

        //按用户加入黑名单
        @FormUrlEncoded
        @POST("app/black/addToBlackListByUser")
        Call<BaseJSON> addToBlackListByUser(@FieldMap Map<String, Object> params);

        //身份证认证
        @FormUrlEncoded
        @POST("app/verify/verifyIdCard")
        Call<BaseJSON> addVerifyIdCard(@FieldMap Map<String, String> params);

        //给用户送花
        @FormUrlEncoded
        @POST("app/flowers/giveFlowerToUser")
        Call<GiveFlowersEntity> appointGiveFlowers(@Field("token") String token, @Field("flowerNum") String flowerNum,
                                                   @Field("celebrityId") String celebrityId);

        //查询认证状态
        @GET("app/userinfo/getStatus")
        Call<BaseStatus> checkVerifyStatus();

        //创建支付订单
        @FormUrlEncoded
        @POST("app/ImageOrder/createPayOrder")
        Call<CreatePayOrderBean> createPayOrder(@FieldMap Map<String, String> params);

        //删除明星信息
        @FormUrlEncoded
        @POST("app/userinfo/delCelebrityInfo")
        Call<BaseJSON> delCelebrityInfo(@Field("id") String id);

        //删除运营类型
        @FormUrlEncoded
        @POST("app/resume/deleteOrderType")
        Call<BaseJSON> deleteOrderType(@FieldMap Map<String, String> params);

        //删除照片
        @FormUrlEncoded
        @POST("app/photo/deletePhoto")
        Call<BaseJSON> deletePhotoActivity(@FieldMap Map<String, Object> params);

        //举报用户
        @FormUrlEncoded
        @POST("app/black/reportUser")
        Call<BaseJSON> editPhotoTip(@FieldMap Map<String, Object> params);

        //删除招募
        @FormUrlEncoded
        @POST("app/recruitment/delete")
        Call<BaseJSON> getBusinessDelete(@Field("id") String id);

        //商家粉丝列表
        @GET("app/follow/fansListNew")
        Call<FallowListEntity> getBusinessFansList(@QueryMap Map<String, String> params);

        //推送用的关注列表
        @GET("app/follow/followListByPush")
        Call<FollowListBean> getFollowListByPushList(@QueryMap Map<String, String> params);

        //提现发送短信
        @FormUrlEncoded
        @POST("app/withdraw/sendMessages")
        Call<AccountMessageBean> getIsOpenMessage(@Field("withTranAmt") String withTranAmt);

        //我的粉丝列表
        @GET("app/follow/fansList")
        Call<FallowListEntity> getMyFallowList(@QueryMap Map<String, String> params);

        //我送出的鲜花记录
        @GET("app/flowers/getMyGiveFlowersRecord")
        Call<FlowersChangeListEntity> getMyGiveFlowersRecord(@QueryMap Map<String, String> params);

        //我收到的鲜花记录
        @GET("app/flowers/getMyReceiveFlowersRecord")
        Call<FlowersChangeListEntity> getMyReceiveFlowersRecord(@QueryMap Map<String, String> params);

        //商家个人信息
        @GET("app/userinfo/getEUserInfo")
        Call<OtherscenterEntity> getPersonBusinessInfo(@Query("userId") String userId);

        //报酬类型列表
        @GET("app/recruitment/rewardTypeList")
        Call<RewardTypeListBean> getRewardTypeList();

        //薪资类型列表
        @GET("app/recruitment/salaryTypeList")
        Call<SalaryTypeListBean> getSalaryTypeList();

        //商品评论列表
        @GET("app/product/comment/list")
        Call<Paginator<List<Comment>>> getShopCommentsList(@QueryMap Map<String, String> params);

        //商品评论回复列表
        @GET("app/product/comment/queryReplyComments")
        Call<ShopCommentReplyEntity> getShopCommentsReplyList(@QueryMap Map<String, String> params);

        //查询金币
        @GET("app/ShowcoinOrder/index/getShowcoin")
        Call<GetShowcoinEntity> getShowcoin();

        //获取视频签名
        @GET("app/verify/getSign")
        Call<VideoBean> getVideoSign();

        //用金币送花
        @FormUrlEncoded
        @POST("app/flowers/giveFlowerByShowCoin")
        Call<BaseJSON> giveFlowerByShowCoin(@FieldMap Map<String, String> params);

        //简历设为已读
        @FormUrlEncoded
        @POST("app/resume/isRead")
        Call<BaseJSON> isRead(@Field("id") String id);

        //订单校验
        @FormUrlEncoded
        @POST("app/product/ordernew/checkIdentifier")
        Call<BaseJSON> orderCheekIdentifier(@FieldMap Map<String, String> params);

        //运营类型详情
        @GET("app/resume/orderTypeDetials")
        Call<NotesDetailTypeBean> orderTypeDetail(@Query("id") String id);

        //点赞评论回复
        @FormUrlEncoded
        @POST("app/product/comment/likeReply")
        Call<Praise> praiseShopReplyView(@FieldMap Map<String, String> params);

        //点赞评论
        @FormUrlEncoded
        @POST("app/product/comment/likeComment")
        Call<Praise> praiseShopView(@FieldMap Map<String, String> params);

        //订单详情
        @GET("app/product/ordernew/detail")
        Call<GoodOrderEntity> productOrderDetail(@Query("orderId") String orderId);

        //保存简历运营类型
        @FormUrlEncoded
        @POST("app/resume/saveResumeOrderType")
        Call<BaseJSON> saveResumeOrderType(@FieldMap Map<String, String> params);

        //删除商品评论
        @FormUrlEncoded
        @POST("app/product/comment/deleteProductComment")
        Call<BaseJSON> shopCommentDel(@FieldMap Map<String, String> params);

        //回复商品评论
        @FormUrlEncoded
        @POST("app/product/comment/replyComment")
        Call<BaseJSON> shopCommentReply(@FieldMap Map<String, String> params);

        //举报商品评论
        @FormUrlEncoded
        @POST("app/product/comment/report")
        Call<BaseJSON> shopCommentReport(@FieldMap Map<String, String> params);

        //创建金币订单
        @FormUrlEncoded
        @POST("app/ShowcoinOrder/index/create")
        Call<CreatedOrderEntity> showcoinOrderCreate(@FieldMap Map<String, String> params);

        //照片认证
        @FormUrlEncoded
        @POST("app/verify/verifyPhoto")
        Call<BaseJSON> verifyPhotoId(@Field("photo") String photo);

        //提现记录
        @GET("app/withdraw/withdrawList")
        Call<WithDrawListEntity> withDrawList(@QueryMap Map<String, String> params);
    }


}
