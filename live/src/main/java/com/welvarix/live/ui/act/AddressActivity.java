/*
 * Shows the user's shipping addresses as a vertical list loaded through AddressPresenter, with
 * edit and delete actions on each row and a title-bar button that opens EditAddressActivity to add
 * one. initView attaches the presenter before initGoodList, which builds the adapter over
 * addressList and asks for the first fetch. The getUserAddressList callback refills that same list
 * in place so the adapter shows the new rows. A confirmed delete goes to the presenter, and its
 * delAddress callback fetches the list again, as onRestart does.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.AddressContract;
import com.welvarix.live.dialog.CommonDialog;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.presenter.AddressPresenter;
import com.welvarix.live.ui.adapter.AddressAdapter;
import com.welvarix.live.util.VerticalDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
@RequiresApi(api = 23)
public class AddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {
    @BindView(R.id.rv_address)
    RecyclerView recyclerView;

    AddressAdapter addressAdapter;
    /**
     * The adapter is given this very list object, so rows are changed by clearing and refilling
     * it; assigning a new list to the field would leave the adapter showing the old one.
     */
    List<Address> addressList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        hideOther(false);
        setOther("添加");
        // The presenter must be created and attached before initGoodList runs, because that method
        // ends by calling mPresenter.getUserAddressList().
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        initGoodList();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the loading indicator is hidden; the list keeps whatever rows it last showed.
        hideLoading();
    }

    public void initGoodList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalDecoration(this, R.drawable.bg_decoration));
        addressAdapter = new AddressAdapter(addressList);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit: {
                        // The row's Address is passed under the "address" extra, so the edit
                        // screen opens on that entry; the add button further down sends no extra.
                        startActivity(new Intent(AddressActivity.this, EditAddressActivity.class).putExtra("address", addressList.get(position)));
                        break;
                    }
                    case R.id.tv_delete: {
                        new CommonDialog.Builder()
                                .setTitle("确定删除地址")
                                .setMessage("")
                                .setCancelBtn("取消", null)
                                .setConfirmBtn("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The address of the row whose delete button was tapped;
                                        // the list is asked again once the server answers.
                                        mPresenter.delAddress(addressList.get(position).getId());
                                    }
                                })
                                .build()
                                .show(getSupportFragmentManager());
                        break;
                    }
                }
            }
        });
        recyclerView.setAdapter(addressAdapter);
        // The first fetch is asked for only after the adapter is attached, so the callback's
        // notifyDataSetChanged has an adapter to notify.
        mPresenter.getUserAddressList();
    }

    @Override
    public void getUserAddressList(BaseResponse<ArrayList<Address>> result) {
        if (result != null) {
            // A null result leaves the current rows untouched; a non-null one replaces them all
            // with result.getData().
            addressList.clear();
            addressList.addAll(result.getData());
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delAddress(BaseResponse<String> data) {
        // The response body is not read; any answer to a delete leads to a fresh fetch, so the row
        // disappears only once the server's list no longer has it.
        mPresenter.getUserAddressList();
    }

    /**
     * Back from the edit screen: the list shows what the server now holds.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getUserAddressList();
    }

    @OnClick({R.id.tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other: {
                // No extra is put here, unlike the tv_edit action, so EditAddressActivity starts
                // without an existing address.
                startActivity(new Intent(this, EditAddressActivity.class));
                break;
            }
        }
    }
}
