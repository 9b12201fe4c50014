/*
 * A welfare-entry list screen with a search box and a province → city → district picker held in a
 * drop-down menu. onCreate builds the picker panel and the list view, hands both to DropDownMenu,
 * loads the top-level areas (parent "0") and then loads page "1" with no filter. Province and city
 * clicks reload the picker with that area's children through areadate, while a district click only
 * sets its label. The shared field aeraid carries the last clicked area from the picker to the OK
 * button, which then filters the list through getData.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.AreaListAdapter;
import com.fenrator.hhh.pension.adapter.FulisheListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetFulisheListRsp;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FulisheActivity extends BaseActivity {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    private String headers[] = {"广州市"};
    private List<View> popupViews = new ArrayList<>();
    private AreaListAdapter cityAdapter;
    private FulisheListAdapter mAdapter;
    private List<GetNearListRsp> list1 = new ArrayList<>();
    String aeraid;

    /**
     * The bound views are used straight after super.onCreate, so binding must already have
     * happened there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().startLocationXY();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keys run a search, and returning false leaves the
                // action unconsumed so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    App.logShow(searchEdit.getText().toString());
                    // A text search sends empty area values, which getData drops, so it ignores
                    // any district chosen in the picker.
                    getData(searchEdit.getText().toString(), "", "", "1");
                }
                return false;
            }
        });
        // Inflated with no parent because the view is handed to DropDownMenu as a popup panel
        // rather than added here.
        View contentView1 = getLayoutInflater().inflate(R.layout.custom_layout4, null);
        RecyclerView recyclerView1 = (RecyclerView) contentView1.findViewById(R.id.recyclerViewcity);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        cityAdapter = new AreaListAdapter(this);
        recyclerView1.setAdapter(cityAdapter);
        final TextView text1 = (TextView) contentView1.findViewById(R.id.text1);
        final TextView text2 = (TextView) contentView1.findViewById(R.id.text2);
        final TextView text3 = (TextView) contentView1.findViewById(R.id.text3);
        cityAdapter.setOnItemClickListener(new AreaListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int aeraId, String name, String adressid, String type) {
                // Holds the id of the last clicked item at any level, so after a province, city
                // and district click it is the district's id.
                aeraid = aeraId + "";
                // A province pick also resets the district label to its placeholder "区域", so a
                // district chosen under an earlier province is not kept.
                if ("省".equals(type)) {
                    text1.setText(name);
                    text1.setTextColor(getResources().getColor(R.color.theme));
                    text3.setText("区域");
                    text3.setTextColor(getResources().getColor(R.color.black));
                    areadate(aeraId + "");
                } else if ("市".equals(type)) {
                    text2.setText(name);
                    text2.setTextColor(getResources().getColor(R.color.theme));
                    areadate(aeraId + "");
                } else if (type.contains("区") | type.contains("县")) {
                    text3.setText(name);
                    text3.setTextColor(getResources().getColor(R.color.theme));
                }

            }
        });

        TextView tvnext = (TextView) contentView1.findViewById(R.id.ok);
        tvnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab shows the district label even when it is still the placeholder.
                mDropDownMenu.setTabText(text3.getText().toString());
                mDropDownMenu.closeMenu();
                // No request is made unless an area was clicked and a district was picked; for
                // example, province plus city with no district leaves text3 as "区域", so the menu
                // just closes.
                if (!TextUtils.isEmpty(aeraid) && !text3.getText().toString().equals("区域"))
                    getData("", aeraid, text3.getText().toString(), "1");
            }
        });
        TextView tvreset = (TextView) contentView1.findViewById(R.id.rest);
        tvreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the top-level areas and restores all three placeholders; aeraid keeps
                // its value, but OK sends nothing because text3 is the placeholder again.
                areadate("0");
                text1.setText("省份");
                text1.setTextColor(getResources().getColor(R.color.black));
                text2.setText("城市");
                text2.setTextColor(getResources().getColor(R.color.black));
                text3.setText("区域");
                text3.setTextColor(getResources().getColor(R.color.black));
            }
        });


        popupViews.add(contentView1);


        // Inflated against the content root with attachToRoot false, so layout params resolve but
        // DropDownMenu, not the root, becomes the parent.
        View contentView = LayoutInflater.from(this).inflate(R.layout.common_recyclerview_notsemptylayout, (ViewGroup) findViewById(android.R.id.content), false);
        RecyclerView contentView2 = (RecyclerView) contentView.findViewById(R.id.rv_content);
        // Must be assigned before the first getData, because each BaseObserver is given this empty
        // layout.
        empty_layout1 = (EmptyLayout) contentView.findViewById(R.id.empty_layout1);
        contentView2.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FulisheListAdapter(this);
        contentView2.setAdapter(mAdapter);
        //init dropdownview

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // Top-level areas for the picker and the unfiltered first page load separately; a null
        // area name counts as empty in getData.
        areadate("0");
        getData("", "", null, "1");
    }

    private EmptyLayout empty_layout1;

    /**
     * Builds the query from non-empty values only, plus page; for example, ("", "12", "X区", "1")
     * sends {areaId=12, areaName=X区, page=1}.
     */
    private void getData(String searchText, String areaId, String areaName, String page) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchText))
            map.put("searchText", searchText);
        if (!TextUtils.isEmpty(areaId))
            map.put("areaId", areaId);
        if (!TextUtils.isEmpty(areaName))
            map.put("areaName", areaName);
        map.put("page", page);
        App.api.findAllWelfare(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetFulisheListRsp>(this, empty_layout1) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetFulisheListRsp> getFulisheListRsp) {
                        App.logShowObj(getFulisheListRsp);
                        // Even after the list is handed over, an empty page still switches the
                        // empty layout to status 3 and gives the adapter null.
                        mAdapter.adddate(getFulisheListRsp.data.list);
                        if (getFulisheListRsp.data.list == null || getFulisheListRsp.data.list.size() == 0) {
                            // show the "no data" state
                            empty_layout1.setEmptyStatus(3);
                            mAdapter.adddate(null);
                        }

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetFulisheListRsp> getFulisheListRsp) {
                        // On an empty response the server's message is shown as a toast and the
                        // adapter is given null.
                        TostUtil.show(getFulisheListRsp.message);
                        mAdapter.adddate(null);
                    }
                });
    }

    /**
     * Loads the child areas of parentId into the picker; "0" gives the top level. Each success
     * replaces list1 and feeds the adapter.
     */
    private void areadate(String parentId) {
        App.api.findAreaByPId(parentId).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetNearListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> listRsp) {
                        App.logShowObj(listRsp);
                        list1 = listRsp.data;
                        cityAdapter.adddate(listRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> listRsp) {
                        TostUtil.show(listRsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fulishe;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first, and a second press leaves the screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
