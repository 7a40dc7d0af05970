/*
 * Shows a full-width popup that lists contacts matching a search keyword, or an empty-state
 * message when there are none. The constructor stores the data, then initResultList inflates the
 * layout, connects a vertical RecyclerView to PSimContactItemAdapter, and opens a chat screen when
 * an item is tapped. Width and height are set only after the content exists, and the height leaves
 * room for the soft keyboard.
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
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.adapter.PSimContactItemAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.IndexBar.IndexFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.PsimUIKit;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PSimContactSearchResultPop extends PopupWindow {

    //用户列表
    RecyclerView recyclerView;
    View emptyView;
    TextView emptyText;
    PSimContactItemAdapter adapter;
    List<IndexFriendInfo> friendInfoList;
    List<V2TIMUserStatus> userStatusList = new ArrayList<>();
    String keyword;
    Context context;

    /**
     * friendInfoList must be non-null, because initResultList calls isEmpty on it.
     */
    public PSimContactSearchResultPop(Context context, List<V2TIMUserStatus> userStatusList, List<IndexFriendInfo> friendInfoList, String keyword) {
        super(context);
        this.userStatusList = userStatusList;
        this.context = context;
        this.friendInfoList = friendInfoList;
        this.keyword = keyword;
        // Must come after the field assignments, because initResultList reads context,
        // friendInfoList, userStatusList and keyword.
        initResultList();
        setBackgroundDrawable(null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Screen height minus the keyboard height minus 132dp. For example, a 2000px screen with
        // an 800px keyboard at density 3 (132dp ≈ 396px) gives a popup about 804px tall. The
        // keyboard height is read only once, here.
        setHeight(PsimUIKit.getAppContext().getResources().getDisplayMetrics().heightPixels - PsimSoftKeyBoardUtil.getSoftKeyBoardHeight() - UIUtil.dip2px(context, 132));
    }

    private void initResultList() {
        // Inflated with a null parent, so the root's layout_ attributes are ignored and the size
        // comes from setWidth and setHeight instead.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_contact_search_result_psim, null);
        this.setContentView(view);
        recyclerView = view.findViewById(R.id.rv_result);
        emptyView = view.findViewById(R.id.v_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PSimContactItemAdapter(friendInfoList, context, keyword);
        adapter.setUserStatus(userStatusList);
        // A tap opens PSimChatActivity for the contact's user ID, passing the profile nickname as
        // the name.
        adapter.setOnItemClickListener(info -> PsimUserInstance.getInstance().startChatActivity(context, info.getUserID(), info.getUserProfile().getNickName(), PSimChatActivity.class));
        recyclerView.setAdapter(adapter);
        // Only one of the two is shown: either the list, or the empty view with its text.
        if (friendInfoList.isEmpty()) {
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
