/*
 * Creates the Retrofit service once and runs each BaseService's Observable through shared
 * scheduler and result-filter transformers before subscribing the service's own subscriber.
 * execute1 adds a 400 ms main-thread debounce and drops blank text first.
 */
package com.cytatia.onlinered.net;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ApiManager {
    private static RestClient.ApiService apiService;

    public static RestClient.ApiService getApiService() {
        if (apiService == null) {
            apiService = RestClient.retrofit().create(RestClient.ApiService.class);
        }
        return apiService;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void execute(BaseService service) {
        service.getObservable(getApiService())
                .compose(ApiSchedulersHelper.io_main())
                .compose(ApiResultFilter.handleResult())
                .subscribe(service.getSubscirber());
    }

    public static void execute1(BaseService service) {
        // Only the last item in each 400 ms quiet window passes: items at 0, 100 and 350 ms yield
        // just the 350 ms one, emitted near 750 ms.
        service.getObservable(getApiService())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Whitespace-only text such as "  " trims to length 0 and is dropped.
                        return charSequence.toString().trim().length() > 0;
                    }
                })
                .compose(ApiSchedulersHelper.io_main())
                .compose(ApiResultFilter.handleResult())
                .subscribe(service.getSubscirber());
    }

}
