/*
 * RxJava observer for list-style responses that routes each reply to onHandleSuccess or
 * onHandleEmpty and sets the status of an optional EmptyLayout. onSubscribe checks connectivity
 * first and ends the stream at once when offline. Network errors become toast messages. Both
 * onError and onComplete go through isDis, which disposes the subscription stored in onSubscribe.
 */
package com.fenrator.hhh.pension.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.fenrator.hhh.pension.tools.NetUtils;
import com.fenrator.hhh.pension.tools.StringUtils;
import com.fenrator.hhh.pension.tools.TostUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class Base2Observer<T> implements Observer<BaseBeanList2Rsp<T>> {
    private static final String TAG = "BaseObserver";
    private Context mContext;
    private Disposable dis;
    private EmptyLayout emptyLayout;
    private String message;

    /**
     * Called for code "0", whether or not data is empty; onHandleEmpty is called for any other
     * code.
     */
    protected abstract void onHandleSuccess(BaseBeanList2Rsp<T> rsp);

    protected abstract void onHandleEmpty(BaseBeanList2Rsp<T> rsp);

    protected Base2Observer(Context context, String message) {
        this.mContext = context;
        this.message = message;
    }

    protected Base2Observer(Context context, EmptyLayout emptyLayout) {
        this.mContext = context;
        this.emptyLayout = emptyLayout;
    }

    protected Base2Observer(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable dis) {
        this.dis = dis;
        // When offline, onComplete disposes the subscription at once, so normally no reply reaches
        // either handler. When online, the layout is set to status 1.
        if (!NetUtils.isNetWorkConnected()) {
            TostUtil.show("亲，你断网了啊！");
            onComplete();
        } else {
            if (emptyLayout != null) {
                emptyLayout.setEmptyStatus(1);
            }
        }
    }

    @Override
    public void onNext(BaseBeanList2Rsp<T> rsp) {
        Log.d(TAG, "onNext");
        if ("0".equals(rsp.code)) {//返回状态正确
            if (StringUtils.isEmpty(rsp.data)) {
                if (emptyLayout != null) {
                    emptyLayout.setEmptyStatus(3);
                }
            } else {
                if (emptyLayout != null) {
                    emptyLayout.hide();
                }
            }
            onHandleSuccess(rsp);
            //登录状态判断
            if ("201".equals(rsp.message) || "202".equals(rsp.message) || "203".equals(rsp.message)) {
                TostUtil.show("您已被迫下线，请重新登录！");
                CDUtil.deleteDataCache("LoginDate");
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

        } else {//返回状态错误
            onHandleEmpty(rsp);
            if (emptyLayout != null) {
                emptyLayout.setEmptyStatus(2);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyStatus(2);
        }

        Log.e(TAG, e.getStackTrace() + ":" + e.getMessage());
        // SocketTimeoutException and ConnectException each get their own toast; every other error
        // shares one message.
        if (e instanceof SocketTimeoutException) {
            TostUtil.show("网络中断，请检查您的网络状态!");
        } else if (e instanceof ConnectException) {
            TostUtil.show("服务器连接失败！");
        } else {
            TostUtil.show("服务没有响应！");
        }
        isDis();
    }

    @Override
    public void onComplete() {
        isDis();
        Log.d(TAG, "onComplete");
    }

    /**
     * Guards against disposing twice. dis must already have been set by onSubscribe.
     */
    private void isDis() {
        if (!dis.isDisposed()) {
            dis.dispose();
        }
    }
}
