/*
 * Each opening builds the panel. It shows the gold that PsimUserInstance holds, and a logged-in
 * user also gets a server refresh that updates both the user instance and the label. Two child
 * pages report picks into one shared field, and the tab colours follow the pager. The send button
 * reads the shared pick. onDestroyView stops the refresh and drops the label, so later balance
 * updates are only stored.
 */
package com.gallalio.simple.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimChatGiftBean;
import com.gallalio.simple.net.PsimRetrofitClient;
import com.gallalio.simple.net.PsimRxScheduler;
import com.gallalio.simple.ui.adapter.PsimBaseFragmentAdapter;
import com.gallalio.simple.ui.fragment.PSimChatGiftFragment;
import com.gallalio.simple.ui.fragment.PSimUserBagGiftFragment;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;

/**
 * Gift panel of the live room in portrait: the gift list and the user's bag on two pages, the coin
 * balance and a send button. Send hands the gift last picked on either page, with a count of one,
 * to the OnPsimSendGiftFinish listener; the balance follows setmCoin.
 */
public class PSimGiftDialogFragment2 extends PSimBaseDialog {

    private OnPsimSendGiftFinish onSendGiftFinish;
    /**
     * Written by both pages' listeners, so the last pick on either page wins.
     */
    private PSimChatGiftBean checkedGift;
    private String mCoin;
    /**
     * Null outside the view's lifetime; showCoin checks this before writing.
     */
    private TextView tvCoin;
    private TextView tvTabGift;
    private TextView tvTabBag;
    private Disposable goldRequest;

    public void setOnSendGiftFinish(OnPsimSendGiftFinish onSendGiftFinish) {
        this.onSendGiftFinish = onSendGiftFinish;
    }

    /**
     * The new balance after a gift was sent; shown at once when the panel is open.
     */
    public void setmCoin(String mCoin) {
        this.mCoin = mCoin;
        // Before the view exists this only stores the value, and the next opening replaces it
        // whenever the user instance has user info.
        showCoin();
    }

    @Override
    public int getLayout() {
        return R.layout.u3_dialog_gift;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.BOTTOM);
        setFillWidth(true);
        View root = requireView();
        tvCoin = root.findViewById(R.id.tv_coin);
        tvTabGift = root.findViewById(R.id.tv_tab_gift);
        tvTabBag = root.findViewById(R.id.tv_tab_bag);
        ViewPager viewPager = root.findViewById(R.id.vp_gift);
        // Each opening shows the balance the user instance holds, then the user's current gold
        // from the server: a red packet or a sign-in may have changed it since.
        if (PsimUserInstance.getInstance().getUserinfo() != null) {
            // Without user info the previous mCoin stays, and showCoin prints "0" if it is null.
            mCoin = PsimUserInstance.getInstance().getUserinfo().getGold();
        }
        showCoin();
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            // Sent only when visitorIsLogin2() is true, with an empty form body.
            goldRequest = PsimRetrofitClient.getInstance().getApi().getUserInfo(new FormBody.Builder().build())
                    .compose(PsimRxScheduler.Flo_io_main())
                    .subscribe(response -> {
                        // All three checks must pass. The user instance is updated too, so the
                        // next opening starts from the fresh gold. Errors are ignored and leave
                        // the seeded balance.
                        if (response.isSuccess() && response.getData() != null && PsimUserInstance.getInstance().getUserinfo() != null) {
                            PsimUserInstance.getInstance().getUserinfo().setGold(response.getData().getGold());
                            setmCoin(response.getData().getGold());
                        }
                    }, error -> {
                    });
        }
        // Cleared so a gift picked during an earlier opening cannot be sent.
        checkedGift = null;

        PSimChatGiftFragment giftFragment = new PSimChatGiftFragment();
        giftFragment.setActionListener(item -> checkedGift = item);
        PSimUserBagGiftFragment bagFragment = new PSimUserBagGiftFragment();
        bagFragment.setActionListener(item -> checkedGift = item);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(giftFragment);
        fragments.add(bagFragment);
        List<String> titles = new ArrayList<>();
        titles.add("礼物");
        titles.add("背包");
        // Page order matters: index 0 is the gift list and 1 is the bag, matching the tab clicks
        // and selectTab.
        viewPager.setAdapter(new PsimBaseFragmentAdapter(fragments, titles, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvTabGift.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tvTabBag.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // Needed because the pager starts on page 0 without calling onPageSelected.
        selectTab(0);

        root.findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (checkedGift == null) {
                PsimToastUtils.showT("请选择礼物");
                return;
            }
            if (onSendGiftFinish != null) {
                // The count is always the string "1".
                onSendGiftFinish.onSendClick(checkedGift, "1");
            }
        });
    }

    private void selectTab(int position) {
        // Example: position 1 greys the gift tab (999999) and darkens the bag tab (333333).
        tvTabGift.setTextColor(getResources().getColor(position == 0 ? R.color.color_333333 : R.color.color_999999));
        tvTabBag.setTextColor(getResources().getColor(position == 1 ? R.color.color_333333 : R.color.color_999999));
    }

    private void showCoin() {
        if (tvCoin != null) {
            // Example: mCoin "120" shows "金币：120"; null shows "金币：0".
            tvCoin.setText("金币：" + (mCoin == null ? "0" : mCoin));
        }
    }

    @Override
    public void onDestroyView() {
        if (goldRequest != null) {
            // Stops a pending refresh from writing gold after the panel is gone.
            goldRequest.dispose();
        }
        tvCoin = null;
        super.onDestroyView();
    }
}
