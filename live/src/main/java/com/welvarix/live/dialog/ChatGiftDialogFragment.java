package com.welvarix.live.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.interfaces.OnSendGiftFinish;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.ui.fragment.ChatGiftFragment;
import com.welvarix.live.ui.fragment.ChatUserBagGiftFragment;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.MyUserInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift panel of the match room: the gift list and the user's bag on two pages, the coin
 * balance and a send button. Send hands the gift last picked on either page, with a count of one,
 * to the OnSendGiftFinish listener; the balance follows setmCoin. Other rooms change where the
 * panel sits (place) and the two pages (createPages).
 */
public class ChatGiftDialogFragment extends BaseDialog {

    private OnSendGiftFinish onSendGiftFinish;
    private ChatGiftBean checkedGift;
    private String mCoin;
    private TextView tvCoin;
    private TextView tvTabGift;
    private TextView tvTabBag;

    public void setOnSendGiftFinish(OnSendGiftFinish onSendGiftFinish) {
        this.onSendGiftFinish = onSendGiftFinish;
    }

    /**
     * The new balance after a gift was sent; shown at once when the panel is open.
     */
    public void setmCoin(String mCoin) {
        this.mCoin = mCoin;
        showCoin();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_gift;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void initViewAndData() {
        place();
        View root = getView();
        tvCoin = root.findViewById(R.id.tv_coin);
        tvTabGift = root.findViewById(R.id.tv_tab_gift);
        tvTabBag = root.findViewById(R.id.tv_tab_bag);
        ViewPager viewPager = root.findViewById(R.id.vp_gift);
        // Each opening starts from the balance the user instance holds, not a stale one.
        if (MyUserInstance.getInstance().getUserinfo() != null) {
            mCoin = MyUserInstance.getInstance().getUserinfo().getGold();
        }
        showCoin();
        checkedGift = null;

        List<Fragment> fragments = createPages();
        List<String> titles = new ArrayList<>();
        titles.add("礼物");
        titles.add("背包");
        viewPager.setAdapter(new BaseFragmentAdapter(fragments, titles, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvTabGift.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tvTabBag.setOnClickListener(v -> viewPager.setCurrentItem(1));
        selectTab(0);

        root.findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (checkedGift == null) {
                ToastUtils.showT("请选择礼物");
                return;
            }
            if (onSendGiftFinish != null) {
                onSendGiftFinish.onSendClick(checkedGift, "1");
            }
        });
    }

    protected void place() {
        setGravity(Gravity.BOTTOM);
        setFillWidth(true);
    }

    /**
     * The gift page and the bag page, each handing the gift picked on it to setCheckedGift.
     */
    protected List<Fragment> createPages() {
        ChatGiftFragment giftFragment = new ChatGiftFragment();
        giftFragment.setActionListener(this::setCheckedGift);
        ChatUserBagGiftFragment bagFragment = new ChatUserBagGiftFragment();
        bagFragment.setActionListener(this::setCheckedGift);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(giftFragment);
        fragments.add(bagFragment);
        return fragments;
    }

    protected void setCheckedGift(ChatGiftBean gift) {
        checkedGift = gift;
    }

    private void selectTab(int position) {
        tvTabGift.setTextColor(getResources().getColor(position == 0 ? R.color.color_333333 : R.color.color_999999));
        tvTabBag.setTextColor(getResources().getColor(position == 1 ? R.color.color_333333 : R.color.color_999999));
    }

    private void showCoin() {
        if (tvCoin != null) {
            tvCoin.setText("金币：" + (mCoin == null ? "0" : mCoin));
        }
    }

    @Override
    public void onDestroyView() {
        tvCoin = null;
        super.onDestroyView();
    }
}
