package com.prireria.food.http;

import com.prireria.food.base.BaseBean;
import com.prireria.food.util.IException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit singleton for the shop services. Every service method carries an absolute URL.
 */
public class NetHttpApi {

    private static NetHttpApi instance;
    private Retrofit retrofit;

    private NetHttpApi() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://www.shop-api.example/api.php/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized NetHttpApi getInstance() {
        if (instance == null) {
            instance = new NetHttpApi();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Runs a server call on the io thread and hands its info to the subscriber on the main thread.
     * A reply whose result is not "success", or that has no info, ends in an IException with msg.
     */
    public static <T> void request(Observable<BaseBean<T>> observable, RxSubscribe<T> subscribe) {
        observable.map(new Func1<BaseBean<T>, T>() {
            @Override
            public T call(BaseBean<T> bean) {
                if (!"success".equals(bean.getResult()) || bean.getInfo() == null) {
                    throw new IException(bean.getMsg());
                }
                return bean.getInfo();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
}
