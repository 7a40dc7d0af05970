/*
 * Shows the user's exchange order history as a paged list with pull-to-refresh and load-more.
 * initView attaches a HomePresenter, wires the list and requests page 1. Results come back through
 * the HomeContract.View callbacks getOrderList and onError. The orders list backs the adapter and
 * is cleared or appended in place. pageIndex counts the pages received since the last refresh, so
 * every request asks for pageIndex + 1.
 */
package com.welvarix.live.ui.act;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ExchangeRecordAdapter;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 兑换记录页面
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ExchangeRecordActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView recordList;
    /**
     * Backing list given to the adapter; responses clear and append to this same instance instead
     * of reassigning it, then call notifyDataSetChanged.
     */
    List<Order> orders = new ArrayList<>();
    ExchangeRecordAdapter adapter;
    /**
     * Pages received since the last refresh; 0 means the next response starts a fresh list.
     */
    int pageIndex = 0;

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> baseResponse) {
        // Both indicators are finished because this single callback serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A total under 10 is treated as the last page, and load-more stays off until a later
        // total reaches 10.
        refreshLayout.setEnableLoadMore(baseResponse.getTotal() >= 10);
        // Only the first load or a refresh leaves pageIndex at 0. Example: refresh sets 0 and
        // requests page 1, this response clears the rows and pageIndex becomes 1, then a load-more
        // asks for page 2.
        if (pageIndex == 0) {
            orders.clear();
        }
        pageIndex++;
        orders.addAll(baseResponse.getData());
        adapter.notifyDataSetChanged();
    }

    public void initGoodList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Requests the page after the last one received; pageIndex is only advanced when
                // the response arrives.
                mPresenter.getOrderList(pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Reset before requesting so the coming response clears the old rows instead of
                // appending to them.
                pageIndex = 0;
                mPresenter.getOrderList(1);
            }
        });
        recordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordList.addItemDecoration(new VerticalDecoration(this, R.drawable.bg_decoration_12));
        adapter = new ExchangeRecordAdapter(orders);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }


        });
        recordList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initView() {
        setTitle("兑换记录");
        hideOther(false);
        setOtherLayout(20, 20);
        setOtherBackRound(R.mipmap.ic_customer_right);
        // The presenter must be attached before initGoodList installs listeners that call it and
        // before the first request below.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        setOtherBackRound(R.mipmap.ic_customer_right);
        initGoodList();
        // First request; pageIndex is still 0, so the response fills an empty list.
        mPresenter.getOrderList(1);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_other})
    public void onClick(View view) {
        // tv_other is the only id bound to this handler; it passes the activity to
        // CommonUtils.goCustomer.
        switch (view.getId()) {
            case R.id.tv_other:
                CommonUtils.goCustomer(this);
                break;

        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Stops whichever indicator is running. pageIndex is left unchanged, so a retried gesture
        // asks for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        ToastUtils.showT(throwable.getMessage());

        hideLoading();
    }
}
