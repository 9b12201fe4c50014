/*
 * Builds the nursing-home landing screen from two independent requests. findNearAreaByName fills a
 * four-column grid of areas, and nursingHomeBySearch fills a two-column grid of homes. Both
 * adapters are created in onCreate before either request starts, because each callback writes
 * straight into its own adapter. The two requests can finish in either order, and each one touches
 * only its own list. Empty results show the server's message as a toast.
 */
package com.fenrator.hhh.pension.home.yanglaoyuan;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.YanglaohotoAdapter;
import com.fenrator.hhh.pension.adapter.YanglaozhaoListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.fenrator.hhh.pension.responsebean.GetYanglaolistRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.Map;

public class YanglaozhaoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Receives the area list from getdArea.
     */
    private YanglaozhaoListAdapter adapter;
    /**
     * Receives the nursing-home list from getdate.
     */
    private YanglaohotoAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_yanglao_zhao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("养老院展馆");
        GridLayoutManager manager = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(manager);
        adapter = new YanglaozhaoListAdapter(this);
        recyclerView.setAdapter(adapter);

        GridLayoutManager manager2 = new GridLayoutManager(this,2);
        recyclerView2.setLayoutManager(manager2);
        mAdapter = new YanglaohotoAdapter(this);
        recyclerView2.setAdapter(mAdapter);
        // Both requests are fired back to back; neither waits for the other.
        getdArea();
        // The empty areaID makes getdate leave areaId out of the query, unlike YanglaoActivity,
        // which always sends one.
        getdate("0","","1");
    }

    private void getdArea() {
        // The area query uses a fixed name rather than an intent extra, so the grid asks for the
        // same areas on each visit.
        App.api.findNearAreaByName("广州市").compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetNearListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> data) {
                App.logShowObj(data);
                // Base2Observer's response holds the list at data.data, one level shallower than
                // the data.data.data of the home search.
                adapter.adddate(data.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> data) {
                TostUtil.show(data.message);
            }
        });
    }

    private void getdate(String indexStatus, String areaID, String page) {
        Map<String,String> map = new HashMap<>();
        map.put("indexStatus",indexStatus);
        // TextUtils.isEmpty treats null and "" alike, so either one drops the key; for example
        // ("0","","1") sends only indexStatus=0 and page=1.
        if (!TextUtils.isEmpty(areaID)){
            map.put("areaId",areaID);
        }
        map.put("page",page);
        App.api.nursingHomeBySearch(map).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetYanglaolistRsp>(YanglaozhaoActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetYanglaolistRsp> data) {
                App.logShowObj(data);
                // The homes go to the second, two-column grid through notifyData, not to the area
                // adapter.
                mAdapter.notifyData(data.data.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetYanglaolistRsp> data) {
                TostUtil.show(data.message);
            }
        });
    }

    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.titleback){
            finish();
        }
    }
}
