/*
 * Runs one RxJava request whose response is a BaseBeanListRsp and turns each stage into UI
 * feedback. onSubscribe checks the connection and starts the progress dialog and loading state.
 * onNext branches on the response code and hands off to the subclass's onHandleSuccess or
 * onHandleEmpty. onError or onComplete then closes the dialog and disposes the subscription. The
 * Disposable stored in onSubscribe is shared by these callbacks, so onSubscribe must run first.
 */
package com.fenrator.hhh.pension.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.UiView.DialogHelper;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.fenrator.hhh.pension.tools.NetUtils;
import com.fenrator.hhh.pension.tools.StringUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseBeanListRsp<T>> {
    private static final String TAG = "BaseObserver";
    private Context mContext;
    private String message;
    private Disposable dis;
    private EmptyLayout emptyLayout;
    private XRecyclerView recyclerView;


    /**
     * Only this constructor sets message, so only observers built with it show a progress dialog.
     */
    protected BaseObserver(Context context, String msg) {
        mContext = context;
        this.message = msg;
    }

    protected BaseObserver(Context context, EmptyLayout layout) {
        mContext = context;
        emptyLayout = layout;
    }


    /**
     * Only this constructor takes an XRecyclerView, which onError then stops and hides.
     */
    protected BaseObserver(Context context, EmptyLayout layout, XRecyclerView recyclerView) {
        mContext = context;
        emptyLayout = layout;
        this.recyclerView = recyclerView;
    }

    protected BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.dis = d;
        // With no connection the request is not left waiting: onComplete is called directly, which
        // closes any dialog and disposes d.
        if (!NetUtils.isNetWorkConnected()) {
            TostUtil.show("亲，你断网了啊！");
            onComplete();
        } else {
            if (emptyLayout != null)
                emptyLayout.setEmptyStatus(1);
            onRequestStartOrEnd(true);
        }
    }


    @Override
    public void onNext(BaseBeanListRsp<T> tBaseRsp) {
        Log.d(TAG, "onNext");
        // Success means code equals "0". The empty-state status is set before onHandleSuccess
        // runs: 3 when data is empty, hidden otherwise.
        if ("0".equals(tBaseRsp.code)) {
            if (StringUtils.isEmpty(tBaseRsp.data)) {
                if (emptyLayout != null)
                    emptyLayout.setEmptyStatus(3);
            } else {
                if (emptyLayout != null)
                    emptyLayout.hide();
            }
            onHandleSuccess(tBaseRsp);
            // 这些返回码表示登录已失效，需要重新登录
            if ("201".equals(tBaseRsp.message)||"202".equals(tBaseRsp.message)||"203".equals(tBaseRsp.message)){
                TostUtil.show("您已被迫下线，请重新登录！");
                CDUtil.deleteDataCache("LoginDate");
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else {
            // Non-zero codes go to onHandleEmpty. onNext never closes the dialog; that waits for
            // onComplete or onError.
            onHandleEmpty(tBaseRsp);
            if (emptyLayout != null)
                emptyLayout.setEmptyStatus(2);
        }

    }

    /**
     * 返回成功时的处理
     */
    protected abstract void onHandleSuccess(BaseBeanListRsp<T> tBaseRsp);


    /**
     * 返回失败时的处理
     */
    protected abstract void onHandleEmpty(BaseBeanListRsp<T> tBaseRsp);


    @Override
    public void onError(Throwable e) {
        onRequestStartOrEnd(false);
        if (recyclerView != null) {
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
            recyclerView.setVisibility(View.GONE);
        }
        if (emptyLayout != null)
            emptyLayout.setEmptyStatus(2);
        Log.e(TAG, e.getStackTrace() + ":" + e.getMessage());
        // Only timeouts and refused connections get a toast; other errors are only logged.
        if (e instanceof SocketTimeoutException) {
            TostUtil.show("网络中断，请检查您的网络状态!");
        } else if (e instanceof ConnectException) {
            TostUtil.show("服务器连接失败！");
        }
        isDis();
    }


    @Override
    public void onComplete() {
        onRequestStartOrEnd(false);
        isDis();
        Log.d(TAG, "onComplete");
    }

    public void showProgressDialog() {
        // If message is "加载", the dialog shows "加载数据中...". A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            DialogHelper.showProgressDialog(mContext, message + "数据中...", true);
        }
    }

    /**
     * Relies on dis having been set by onSubscribe; if this runs before that, dis is null and this
     * throws a NullPointerException.
     */
    private void isDis() {
        if (!dis.isDisposed()) {
            dis.dispose();
        }

    }

    /**
     * true opens the dialog only when a context exists; false closes it even if none was shown.
     */
    protected void onRequestStartOrEnd(boolean isStart) {
        if (isStart) {
            if (mContext != null) {
                showProgressDialog();
            }
        } else {
            closeProgressDialog();
        }

    }

    /**
     * 关闭进度条
     */
    public void closeProgressDialog() {
        DialogHelper.closeProgressDialog();
    }
}
