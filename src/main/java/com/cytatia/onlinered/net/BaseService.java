/*
 * Pairs a subscriber and optional parameters with a request built from the Retrofit service;
 * ApiManager.execute calls getObservable and then subscribes getSubscirber to the result.
 */
package com.cytatia.onlinered.net;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseService {

    Subscriber mSubscriber;
    /**
     * Null when the one-argument constructor is used.
     */
    Map<String, Object> paramMap;

    public BaseService(Subscriber subscriber) {
        super();
        this.mSubscriber = subscriber;
    }

    public BaseService(Subscriber subscriber, Map<String, Object> params) {
        super();
        this.mSubscriber = subscriber;
        this.paramMap = params;
    }

    public Subscriber getSubscirber() {
        return mSubscriber;
    }

    public Map<String,Object> getParamMap(){
        return paramMap;
    }

    abstract public Observable getObservable(RestClient.ApiService apiService);

}
