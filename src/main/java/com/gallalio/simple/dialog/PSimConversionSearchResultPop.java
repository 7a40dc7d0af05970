/*
 * Shows a full-width popup that lists conversations matching a search keyword, or an empty-state
 * message when there are none. It reuses the contact search result layout. initResultList connects
 * a vertical RecyclerView to PSimConversationItemAdapter and gives the adapter user statuses plus
 * the app-wide friends list. Tapping a conversation opens a chat screen. The height leaves room
 * for the soft keyboard, with the keyboard height read once during construction.
 */
package com.gallalio.simple.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.adapter.PSimConversationItemAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.PsimUIKit;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PSimConversionSearchResultPop extends PopupWindow {

    //用户列表
    RecyclerView recyclerView;
    View emptyView;
    TextView emptyText;
    PSimConversationItemAdapter adapter;
    List<V2TIMConversation> conversationList;
    private List<V2TIMUserStatus> userStatusList = new ArrayList<>();
    String keyword;
    Context context;

    /**
     * conversationList must be non-null, because initResultList calls isEmpty on it.
     */
    public PSimConversionSearchResultPop(Context context, List<V2TIMUserStatus> userStatusList, List<V2TIMConversation> conversationList, String keyword) {
        super(context);
        this.context = context;
        this.userStatusList = userStatusList;
        this.conversationList = conversationList;
        this.keyword = keyword;
        // Must come after the field assignments, because initResultList reads every one of them.
        initResultList();
        setBackgroundDrawable(null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Same sizing as the contact search popup. For example, a 2000px screen, an 800px keyboard
        // and 132dp ≈ 396px at density 3 give about 804px.
        setHeight(PsimUIKit.getAppContext().getResources().getDisplayMetrics().heightPixels - PsimSoftKeyBoardUtil.getSoftKeyBoardHeight() - UIUtil.dip2px(context, 132));
    }

    private void initResultList() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_contact_search_result_psim, null);
        this.setContentView(view);
        recyclerView = view.findViewById(R.id.rv_result);
        emptyView = view.findViewById(R.id.v_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PSimConversationItemAdapter(conversationList, context, keyword);
        adapter.setUserStatus(userStatusList);
        // Reads the friends list's current value once, when the popup is built. Later changes to
        // the shared list are not passed on to this adapter.
        adapter.setV2TIMFriendInfoList(PsimApp.friendsList.getValue());
        adapter.setOnItemClickListener(new PSimConversationItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(V2TIMConversation conversation) {
                // Opens PSimChatActivity for the conversation's user ID, using the conversation's
                // display name.
                PsimUserInstance.getInstance().startChatActivity(context, conversation.getUserID(), conversation.getShowName(), PSimChatActivity.class);

            }
        });
        recyclerView.setAdapter(adapter);
        // Either the list is shown, or the empty view and the empty text are shown, never both.
        if (conversationList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("暂无数据");
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
