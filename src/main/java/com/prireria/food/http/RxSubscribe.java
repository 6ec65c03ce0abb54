package com.prireria.food.http;

import android.app.ProgressDialog;
import android.content.Context;

import com.prireria.food.util.Dialog_Utils;
import com.prireria.food.util.IException;
import com.prireria.food.util.ViewInject;

import rx.Subscriber;

/**
 * Subscriber for server calls: shows a progress dialog while the call runs (when asked) and turns
 * an error into a readable message.
 */
public abstract class RxSubscribe<T> extends Subscriber<T> {

    private Context mContext;
    private boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscribe(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (showDialog) {
            dialog = Dialog_Utils.getProgressDialog(mContext);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // IException carries the server's msg; anything else failed on the way.
        if (e instanceof IException) {
            _onError(e.getMessage());
        } else {
            e.printStackTrace();
            _onError(ViewInject.NETWORK_ERROR);
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
