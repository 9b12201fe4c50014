/*
 * Lists the signed-in user's messages in pages from messagefindListBySearch, into a list the
 * activity owns and MessageAdapter reads directly. The first page loads once in onCreate. Refresh
 * resets to page 1, and load-more derives the next page from how many rows are held. Tapping a row
 * calls open, which sends two separate requests: one marks the message read and one fetches its
 * detail for an AlertDialog.
 */
package com.fenrator.hhh.pension.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: my messages ten a page. Opening one marks it read (userReadMsg) and shows its detail in a
 * dialog; the me tab's dot follows on its resume.
 */
public class MessageActivity extends BaseActivity {
    private XRecyclerView recyclerView;
    private EmptyLayout emptyLayout1;
    /**
     * Shared by getData, which clears and appends to it, and MessageAdapter, which reads its rows
     * and count; the adapter must be notified after each change.
     */
    private List<GetMessageListRsp.DataBean> list = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("消息");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout1 = findViewById(R.id.empty_layout1);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The next page follows from the rows held: 20 rows give page 3, while 15 rows
                // mean the last page was short and nothing more is asked; an empty list gives page
                // 1 again.
                if (list.size() % 10 == 0) {
                    pageIndex = list.size() / 10 + 1;
                    getData();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setAdapter(new MessageAdapter());
        // Loaded here rather than in onResume, so coming back from another screen does not reload
        // the list.
        getData();
    }

    private void getData() {
        // pageIndex is read again when the reply arrives rather than captured, so the handlers
        // below use whatever page is current at that time.
        App.api.messagefindListBySearch(App.getInstance().getuserLogin().userId, "" + pageIndex).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetMessageListRsp>(this, emptyLayout1, recyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMessageListRsp> rsp) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        // Page 1 replaces the held rows; any later page appends to them.
                        if (pageIndex == 1) list.clear();
                        list.addAll(rsp.data.list);
                        // A later page with no rows ends load-more; on page 1, an empty reply
                        // falls through to the empty status below.
                        if (pageIndex > 1 && rsp.data.list.isEmpty()) recyclerView.setNoMore(true);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (list.isEmpty()) emptyLayout1.setEmptyStatus(3);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMessageListRsp> rsp) {
                        // An empty reply keeps the held rows and only stops both spinners, so the
                        // user can pull again.
                        TostUtil.show(rsp.message);
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * The two requests run independently: the detail dialog depends only on messagefindById, and a
     * successful read mark changes nothing on this screen.
     */
    private void open(GetMessageListRsp.DataBean msg) {
        // Marking read uses userMsgId, while the detail request below uses msgId.
        App.api.userReadMsg(msg.userMsgId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
        App.api.messagefindById(msg.msgId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetMessageDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMessageDetailRsp> rsp) {
                        // A positive button with a null listener just dismisses the dialog; a
                        // blank line separates the date from the content.
                        new AlertDialog.Builder(MessageActivity.this).setTitle(rsp.data.title)
                                .setMessage(rsp.data.createDate + "\n\n" + rsp.data.content)
                                .setPositiveButton("知道了", null).show();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMessageDetailRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(MessageActivity.this).inflate(R.layout.layout_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Held in a final local so the click listener opens the row bound at this moment, not
            // whatever that position holds later.
            final GetMessageListRsp.DataBean msg = list.get(position);
            holder.name.setText(msg.msgTitle);
            holder.time.setText(msg.msgDate);
            holder.text.setText(msg.msgContent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(msg);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name, time, text;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                time = view.findViewById(R.id.time);
                text = view.findViewById(R.id.text);
            }
        }
    }
}
