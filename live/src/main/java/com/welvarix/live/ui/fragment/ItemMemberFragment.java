/*
 * Shows one membership tier and places an order for it. newInstance packs the level and the tier
 * into the fragment's arguments. onCreateView reads them back, fills the name and price, and wires
 * the buy button. A tap, once visitorIsLogin returns true, sends buyVip with this level and
 * reports the result as a toast.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.VippriceList;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;

/**
 * One membership tier of the membership screen: its name, its price and the button that asks the
 * server for a payment order of that level. The order is only placed; nothing is granted here, and
 * a refused or unpaid order shows the server's message.
 */
public class ItemMemberFragment extends Fragment {

    /**
     * The level is read in onCreateView and used later by the buy button's listener.
     */
    private int level;

    public static ItemMemberFragment newInstance(int level, VippriceList.DataBean price) {
        // Keeping both values in the arguments lets them come back when the system rebuilds the
        // fragment.
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putSerializable("price", price);
        ItemMemberFragment fragment = new ItemMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_member, container, false);
        // The level falls back to 1 when there are no arguments or no "level" key.
        level = getArguments() == null ? 1 : getArguments().getInt("level", 1);
        VippriceList.DataBean price = (VippriceList.DataBean) getArguments().getSerializable("price");
        TextView name = view.findViewById(R.id.tv_level_name);
        name.setText(price.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(price.getPrice() + "元");
        view.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // When visitorIsLogin returns false, no request is sent.
            if (!MyUserInstance.getInstance().visitorIsLogin()) {
                return;
            }
            // The level goes as decimal text; for example, level 3 is sent as "3".
            HttpUtils.getInstance().buyVip(String.valueOf(level), "1", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    // The success toast appears only when the response passes both check and
                    // swtichStatus.
                    if (jsonObject != null && HttpUtils.getInstance().swtichStatus(jsonObject)) {
                        ToastUtils.showT("订单已提交，未支付");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A request that fails to complete shows a fixed failure toast instead of a
                    // server message.
                    ToastUtils.showT("下单失败");
                }
            });
        });
        return view;
    }
}
