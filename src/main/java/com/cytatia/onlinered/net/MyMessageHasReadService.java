/*
 * Marks a notification as read: keeps its id and kind and returns apiService.setRead(notify_id,
 * kind) as the observable that ApiManager executes.
 */
package com.cytatia.onlinered.net;

import rx.Observable;
import rx.Subscriber;

public class MyMessageHasReadService extends BaseService {

    String notify_id;
    String kind;

    public MyMessageHasReadService(Subscriber subscriber, String notify_id ,String kind) {
        super(subscriber);
        this.notify_id = notify_id;
        this.kind = kind;
    }

    @Override
    public Observable getObservable(RestClient.ApiService apiService) {

            return apiService.setRead(notify_id,kind);
    }
}
