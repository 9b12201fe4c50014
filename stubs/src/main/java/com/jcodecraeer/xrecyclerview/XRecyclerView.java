// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which is not served here.
// A plain RecyclerView that asks its LoadingListener for more rows when scrolled to the end and for a
// refresh when pulled down at the top; no header or footer views, so adapter positions are unchanged.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean isNoMore;
    // Kept only; this stand-in draws no header or footer.
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageRes;

    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageRes = resId;
    }

    // Callers call this after every load; a list loaded again may have more pages again.
    public void refreshComplete() {
        isRefreshing = false;
        isNoMore = false;
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        isLoadingMore = false;
        isNoMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    // Checked after the scroll callback, so the listener may change the adapter.
    private final Runnable checkLoadMore = new Runnable() {
        @Override
        public void run() {
            loadMoreIfAtEnd();
        }
    };

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            removeCallbacks(checkLoadMore);
            post(checkLoadMore);
        }
    }

    private void loadMoreIfAtEnd() {
        Adapter<?> adapter = getAdapter();
        if (mLoadingListener == null || isLoadingMore || isNoMore || isRefreshing
                || adapter == null || adapter.getItemCount() == 0 || canScrollVertically(1)) {
            return;
        }
        isLoadingMore = true;
        mLoadingListener.onLoadMore();
    }

    // Pull to refresh: a downward drag of 60dp that starts with the list at its top.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                if (downAtTop && pulled > 60 * getResources().getDisplayMetrics().density
                        && mLoadingListener != null && !isRefreshing) {
                    isRefreshing = true;
                    isNoMore = false;
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
