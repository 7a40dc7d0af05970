/*
 * Shows a match's odds in three tabs, types 1 to 3 (亚盘, 欧赔, 大小盘). initView creates and attaches
 * the presenter, asks it for the odds of the match id taken from the arguments, and binds the
 * adapter to data_List. The response comes back through getMatchOdd. It empties the three per-type
 * lists, regroups each non-empty input list by company with formateDate, and then copies the type
 * 1 list into data_List. Tab clicks restyle the tabs through initTab, then copy one per-type list
 * into data_List and notify the adapter, so data_List is the only state the adapter sees.
 */
package com.welvarix.live.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MatchOddData;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ExponentAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ExponentFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View  {


    /**
     * Views bound by Butter Knife from the fragment's layout. The three text views are restyled by
     * initTab, the three relative layouts are the click targets of onClick, and nothingLayout is
     * the empty-state view.
     */
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.tv_1)
    TextView tvTab1;
    @BindView(R.id.tv_2)
    TextView tvTab2;
    @BindView(R.id.tv_3)
    TextView tvTab3;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothingLayout;
    @BindView(R.id.rl_asia)
    RelativeLayout asiaLayout;
    @BindView(R.id.rl_eu)
    RelativeLayout euLayout;
    @BindView(R.id.rl_bs)
    RelativeLayout bsLayout;

    ExponentAdapter adapter;
    /**
     * Each list holds one entry per company, and each entry holds that company's first and last
     * row, or its only row. All three are emptied and refilled on every successful response.
     */
    private ArrayList<ArrayList<MatchOddData>> asiaList = new ArrayList<>();
    private ArrayList<ArrayList<MatchOddData>> euList = new ArrayList<>();
    private ArrayList<ArrayList<MatchOddData>> bsList = new ArrayList<>();
    /**
     * The list the adapter is built on. It always holds a copy of the entries of whichever
     * per-type list is on show.
     */
    private ArrayList<ArrayList<MatchOddData>> data_List = new ArrayList<>();
    /**
     * Read from the "matchid" argument and passed unchanged to the presenter.
     */
    private String matchid = "";

    //formateData  指数重新组装数据  ；type=1 亚盘；type=2 欧赔；type=3 大小盘;
    private void formateDate(ArrayList<MatchOddData> resultlist, int type){
        // formateDate appends and never clears, so callers must empty the target list first. Each
        // row's company id must be a non-null String, because of the equals call and the cast
        // below. Example: rows A1, B1, A2, A3 give two entries, [A1, A3] and [B1].
        HashSet companyIdList = new HashSet();

        for(int index = 0 ;index< resultlist.size();index++){
            companyIdList.add(resultlist.get(index).getCompany_id());
        }
        // HashSet iteration order is unspecified, so companies may not appear in the order they
        // arrived.
        Iterator iterator = companyIdList.iterator();

        while (iterator.hasNext())
        {
            String next = (String) iterator.next();

            // Gathers one company's rows, keeping their input order, by rescanning the whole input
            // once per company.
            ArrayList<MatchOddData> oddlist = new ArrayList<>();
            for(int index = 0 ;index<resultlist.size();index++){
                if(resultlist.get(index).getCompany_id().equals(next)){
                    oddlist.add(resultlist.get(index));
                }
            }

            // 每家公司只保留第一条和最后一条
            ArrayList<MatchOddData> listData = new ArrayList<>();
            // Never empty, since every id in the set came from resultlist. Three rows for a
            // company keep rows 0 and 2; a single row is kept once.
            if(oddlist.size() > 1){
                listData.add(oddlist.get(0));
                listData.add(oddlist.get(oddlist.size() - 1));
            }else{
                listData.add(oddlist.get(0));
            }

            // For a type other than 1 to 3, the grouped entries are built and then dropped.
            switch (type){
                case 1:
                    asiaList.add(listData);
                    break;
                case 2:
                    euList.add(listData);
                    break;
                case 3:
                    bsList.add(listData);
                    break;
            }
        }
    }

    private void initData() {

        if(getArguments() != null){
            // Bundle.getString returns null when the key is absent, so matchid can end up null
            // here, not "".
            matchid = getArguments().getString("matchid");
        }

        // mPresenter must already be set; initView creates it before calling here.
        mPresenter.getMatchOdd(matchid);
    }

    /**
     * Highlights the tab with the same number as the type codes. Any index other than 1 to 3
     * changes nothing.
     */
    private void initTab(int index){
        switch (index){
            case 1:
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab1.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_select));
                tvTab2.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                tvTab3.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                break;
            case 2:
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab1.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                tvTab2.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_select));
                tvTab3.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                break;
            case 3:
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.color_F06E1E));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTab1.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                tvTab2.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_unselect));
                tvTab3.setBackground(getActivity().getResources().getDrawable(R.drawable.exponenet_title_select));
                break;
        }
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> odd) {
        //1 :亚盘，2 :欧赔，3 :大小球
        if(odd.isSuccess()){
            // Cleared first, since formateDate only appends; without this, each response would add
            // duplicate company entries.
            asiaList.clear();
            euList.clear();
            bsList.clear();

            // These early returns show the empty view but leave data_List and the adapter
            // untouched.
            if(null == odd.getData()){
                nothingLayout.setVisibility(View.VISIBLE);
                return;
            }

            // An empty but non-null list gets past this check.
            if(odd.getData().getAsia() == null & odd.getData().getBs() == null & odd.getData().getEu() == null){
                nothingLayout.setVisibility(View.VISIBLE);
                return;
            }

            if(odd.getData().getAsia() != null && odd.getData().getAsia().size() != 0){
                formateDate(odd.getData().getAsia(),1);
            }

            if(odd.getData().getEu() != null && odd.getData().getEu().size() != 0){
                formateDate(odd.getData().getEu(),2);
            }

            if(odd.getData().getBs() != null && odd.getData().getBs().size() != 0){
                formateDate(odd.getData().getBs(),3);
            }

            //默认显示亚盘
            if(asiaList.size() != 0){
                // data_List is the list handed to the adapter, so it is cleared and refilled in
                // place, never reassigned.
                data_List.clear();
                data_List.addAll(asiaList);
                nothingLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initView(View view) {

        // The presenter is attached before initData, which uses it to send the request.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The request goes out before the adapter exists. getMatchOdd uses the adapter, so the
        // response must arrive after this method returns.
        initData();
        // The adapter is given data_List itself, which is why every other method mutates that list
        // and calls notifyDataSetChanged instead of replacing it.
        adapter = new ExponentAdapter(data_List);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.rl_asia, R.id.rl_eu, R.id.rl_bs})
    public void onClick(View view) {
        //1 :亚盘，2 :欧赔，3 :大小球
        switch (view.getId()) {
            case R.id.rl_asia:
                initTab(1);
                // Each tab rebuilds the shared list from its own type and shows the empty-state
                // view when that type has no rows.
                data_List.clear();
                if(asiaList.size() != 0){
                    data_List.addAll(asiaList);
                    nothingLayout.setVisibility(View.GONE);
                }else{
                    nothingLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_eu:
                initTab(2);
                data_List.clear();
                if(euList.size() != 0){
                    data_List.addAll(euList);
                    nothingLayout.setVisibility(View.GONE);
                }else{
                    nothingLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_bs:
                initTab(3);
                data_List.clear();
                if(bsList.size() != 0){
                    data_List.addAll(bsList);
                    nothingLayout.setVisibility(View.GONE);
                }else{
                    nothingLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it must contain every view id bound above.
        return R.layout.fragment_exponenet;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable message) {

    }
}
