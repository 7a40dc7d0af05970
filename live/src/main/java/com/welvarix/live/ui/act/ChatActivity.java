/*
 * Shows a one-to-one chat in a Tencent IM UIKit ChatLayout, configured from a ChatInfo passed in
 * the launching Intent.
 */
package com.welvarix.live.ui.act;

import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends OthrBase2Activity {

    /*
     * 单聊参数类，单聊生命周期内的常用参数都在这里
     * */
    private ChatInfo mChatInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {

        hideTitle(true);
        ChatLayout mChatLayout = findViewById(R.id.chat_layout);
        // initDefault runs before setChatInfo, and the ChatInfo comes from the "chatInfo"
        // serializable extra.
        mChatLayout.initDefault();
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        mChatLayout.setChatInfo(mChatInfo);

    }
}
