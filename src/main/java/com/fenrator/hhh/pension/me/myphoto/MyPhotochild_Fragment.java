/*
 * Lists a user's photo albums in a two-column grid, lets the user add an album or open one, and
 * deletes checked albums in edit mode. The list loads from findUserPhotoAlbum when the view is
 * created and on every resume, and again after an add or once all deletes have ended. Edit mode
 * arrives as an EDITE broadcast from the host activity, whose 'other' extra shows or hides the
 * delete bar and the adapter's checkboxes. The delete bar asks for confirmation, then sends one
 * request per checked album. A shared counter, pendingDeletes, lets the last request to end
 * trigger a single reload.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.PhotoAlbumChoiceAdapter;
import com.fenrator.hhh.pension.dialog.AddPotoAlbumDialog;
import com.fenrator.hhh.pension.dialog.CenterDelDialog;
import com.fenrator.hhh.pension.me.mainpage.PicDetailActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import io.reactivex.functions.Action;

import java.util.ArrayList;

public class MyPhotochild_Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Album owner id taken from the ID argument; when it is empty, getdate falls back to the
     * logged-in user.
     */
    String id;

    private PhotoAlbumChoiceAdapter mAdapter;
    private ArrayList<GetPhotoAlbumRsp> mDatas = new ArrayList<>();
    @BindView(R.id.del_layout)
    LinearLayout delLayout;
    public String EDITE = "EDITE";


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to be set, since getArguments() returns null otherwise and this line
        // would throw.
        id = getArguments().getString("ID");

        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerview.setLayoutManager(manager);

        mAdapter = new PhotoAlbumChoiceAdapter(activity);

        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PhotoAlbumChoiceAdapter.OnRecyclerItemClickListener() {// 添加点击事件
            @Override
            public void onItemClick(View itemView, int position) {
                // The item at the last position opens the add-album dialog; any other position is
                // read from getList(), so positions must line up with that list.
                if (position == mAdapter.getItemCount() - 1) {
                    Toast.makeText(activity, "新加相册", Toast.LENGTH_SHORT).show();
                    AddPotoAlbumDialog dialog = new AddPotoAlbumDialog(activity, new AddPotoAlbumDialog.exitListener() {
                        @Override
                        public void exit(String name, String desc) {
                            MyPhotochild_Fragment.this.add(name, desc);
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(activity, PicDetailActivity.class);
                    intent.putExtra("NAME", mAdapter.getList().get(position).title);
                    intent.putExtra("ID", mAdapter.getList().get(position).id);
                    activity.startActivity(intent);
                }
            }
        });
        getdate();

    }

    private void getdate() {
        // A null or empty id falls back to the logged-in user's id. Success replaces the adapter
        // data, and an empty response only shows its message.
        App.api.findUserPhotoAlbum(TextUtils.isEmpty(id) ? App.getInstance().getuserLogin().userId : id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        App.logShowObj(rsp);
                        mAdapter.notifyData(rsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    private void add(String title, String content) {
        // Passes null as the first argument and the logged-in user as owner; on success the grid
        // reloads so the new album appears.
        App.api.saveOrUpdatePhotoAlbum(null, App.getInstance().getuserLogin().userId, title, content)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetPhotoAlbumRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetPhotoAlbumRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        getdate();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetPhotoAlbumRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the grid is fresh after returning from another screen; on
        // first display this repeats the load started in onViewCreated.
        getdate();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_photochild;
    }

    /**
     * Guards against registering the receiver again when onStart runs a second time, because
     * nothing unregisters it in onStop.
     */
    private boolean receiverRegistered = false;

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(EDITE);
        if (!receiverRegistered) {
            activity.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String pics = intent.getStringExtra("other");
                App.logShow("pics==" + pics);
                // 编辑 means edit mode has just ended, so the bar hides and showcheck gets false; 完成
                // shows both. Any other value shows the bar but keeps the checkboxes hidden.
                delLayout.setVisibility("编辑".equals(pics) ? View.GONE : View.VISIBLE);
                mAdapter.showcheck("完成".equals(pics));
            }
        }
    };
    /**
     * Holds the list last taken from the adapter; if the adapter's list is null, the previous
     * contents are reused.
     */
    ArrayList<GetPhotoAlbumRsp> list = new ArrayList<>();
    /**
     * Number of delete requests that have not yet ended. The list reloads when it drops to zero.
     */
    private int pendingDeletes;

    @Override
    public void onDestroy() {

        // Pairs with the registration made in onStart.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }


    @OnClick(R.id.del_layout)
    public void onViewClicked() {
        CenterDelDialog dialog = new CenterDelDialog(activity, new CenterDelDialog.exitListener() {
            @Override
            public void exit(boolean enter) {
                if (enter) {
                    if (mAdapter.getList() != null) list = mAdapter.getList();
                    // Checked albums are counted first so the second loop can tell which request
                    // is the last one.
                    int num = 0;
                    for (GetPhotoAlbumRsp rsp : list) if (rsp.ischecked) num++;
                    int num2 = 0;
                    // Raised by the full count before any request is sent. With three albums
                    // checked it becomes 3, so no request can bring it to zero and reload early.
                    pendingDeletes += num;
                    // 所有删除请求结束后刷新列表
                    for (GetPhotoAlbumRsp rsp : list) {
                        if (rsp.ischecked) {
                            // With two albums A and B checked, num is 2: A is sent with false and
                            // B, the last one, with true.
                            if (++num2 == num) delet("" + rsp.id ,true);
                            else delet("" + rsp.id ,false);
                        }
                    }

                }
            }

        }, "确认删除相册？");
        dialog.show();
    }

    /**
     * The list reloads once, after every pending delete has ended. An empty response only shows
     * its message.
     */
    private void delet(String id,Boolean refrush) {
        // doFinally runs once per request, whether it succeeds, fails or is disposed, so every
        // request lowers pendingDeletes exactly once. Only the request that brings it to zero
        // reloads the grid.
        App.api.deletePhotoAlbumById(id)
                .compose(RetrofitUtils.toMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (--pendingDeletes == 0) {
                            getdate();
                        }
                    }
                })
                .subscribe(new BaseObserver<GetObjectRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {

                        TostUtil.show(rsp.message);
                    }
                });

    }
}
