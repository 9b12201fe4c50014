/*
 * Shows a vertical list of nursing homes for one area. onCreate reads the AreaID extra, puts a
 * YanglaoListAdapter into the RecyclerView, then requests page 1 through nursingHomeBySearch. The
 * BaseObserver callback either hands the returned list to that adapter or, on an empty result,
 * shows the server message as a toast. The adapter has to exist before the request starts, because
 * the callback writes straight into it.
 */
package com.fenrator.hhh.pension.home.yanglaoyuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.YanglaoListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetYanglaolistRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.Map;

public class YanglaoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private YanglaoListAdapter adapter;
    private int areaID;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_yanglao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below uses the bound views, so they must already be set when super.onCreate
        // returns; otherwise title would be null here.
        super.onCreate(savedInstanceState);

        title.setText("养老院展馆列表");
        // A missing extra yields 0, so areaID is never absent: with no AreaID, the request still
        // sends areaId "0".
        areaID = getIntent().getIntExtra("AreaID",0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new YanglaoListAdapter(this);
        recyclerView.setAdapter(adapter);
        // areaID+"" turns the int into text such as "0" or "12", which is never empty, so getdate
        // always adds the areaId key on this screen.
        getdate("1",areaID+"","1");

    }

    /**
     * Builds the query map from the three strings; areaId is left out only for an empty or null
     * value.
     */
    private void getdate(String indexStatus, String areaID, String page) {
        Map<String,String> map = new HashMap<>();
        map.put("indexStatus",indexStatus);
        if (!TextUtils.isEmpty(areaID)){
            map.put("areaId",areaID);
        }
        map.put("page",page);
        App.api.nursingHomeBySearch(map).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetYanglaolistRsp>(YanglaoActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetYanglaolistRsp> data) {
                App.logShowObj(data);
                // The list sits two levels down in the response body; writing to the adapter here
                // needs the callback to run on the main thread.
                adapter.adddate(data.data.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetYanglaolistRsp> data) {
                TostUtil.show(data.message);
            }
        });
    }

    /**
     * Only titleback is bound to this handler, so every click that reaches it closes the screen.
     */
    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.titleback){
            finish();
        }
    }
}
