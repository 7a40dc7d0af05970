/*
 * Reuses the match-room gift panel and changes only its frame: the dialog_base theme instead of
 * dialog_bottom, a place at the vertical middle of the end edge without full width, and the
 * horizontal gift and bag pages.
 */
package com.welvarix.live.dialog;

import android.support.v4.app.Fragment;
import android.view.Gravity;

import com.welvarix.live.R;
import com.welvarix.live.ui.fragment.ChatGiftHorizontalFragment;
import com.welvarix.live.ui.fragment.ChatUserBagGiftHorizontalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift panel of the live room in full screen, at the right edge, with the full-screen gift and bag
 * pages.
 */
public class ChatGiftDialogHorizontalFragment2 extends ChatGiftDialogFragment {

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    protected void place() {
        // END follows the layout direction, so in a right-to-left layout the panel sits on the
        // left.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setFillWidth(false);
    }

    /**
     * The order must stay gift first, bag second, because the parent's tabs switch to pages 0 and
     * 1 and title them in that order.
     */
    @Override
    protected List<Fragment> createPages() {
        ChatGiftHorizontalFragment giftFragment = new ChatGiftHorizontalFragment();
        // Both pages report picks to setCheckedGift, so the parent's send button sends whichever
        // gift was picked last.
        giftFragment.setActionListener(this::setCheckedGift);
        ChatUserBagGiftHorizontalFragment bagFragment = new ChatUserBagGiftHorizontalFragment();
        bagFragment.setActionListener(this::setCheckedGift);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(giftFragment);
        fragments.add(bagFragment);
        return fragments;
    }
}
