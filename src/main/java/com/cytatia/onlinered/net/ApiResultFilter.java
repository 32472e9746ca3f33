package com.cytatia.onlinered.net;

import com.cytatia.onlinered.bean.BaseJSON;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lets a BaseJSON answer through only when its retCode is 0; any other code becomes an
 * ApiException on the error path. Answers of other types pass unchanged.
 */
public class ApiResultFilter {

    public static <T> Observable.Transformer<T, T> handleResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T t) {
                        if (t instanceof BaseJSON && ((BaseJSON) t).getRetCode() != 0) {
                            BaseJSON json = (BaseJSON) t;
                            String message = json.getMessage() != null ? json.getMessage() : json.getMsg();
                            return Observable.error(new ApiException(json.getRetCode(), message));
                        }
                        return Observable.just(t);
                    }
                });
            }
        };
    }
}
