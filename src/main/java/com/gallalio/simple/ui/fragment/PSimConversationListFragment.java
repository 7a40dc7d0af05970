/*
 * Shows the IM user's one-to-one conversations in a list, with a name filter over them and an
 * entry to the contact list. initView3 registers with EventBus, sends taps from both adapters to
 * openChat, hooks the search box and adds an SDK conversation listener. After that,
 * fetchConversations is the one path that reloads the shared conversations list. It is triggered
 * by that listener, by the login event and by onResume. search reads the same list, so each reload
 * runs an open search again. onDestroy removes the SDK listener and the EventBus registration that
 * initView3 added.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseCommonView;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.act.PSimContactListActivity;
import com.gallalio.simple.ui.adapter.PSimConversationItemAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PSimClearEditText;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des Psim 私信会话列表 (home chat tab): the user's C2C conversations, a search over their names,
 * and the way to the contact list. The list is read again on IM login, on conversation changes
 * and whenever the tab comes back.
 */
public class PSimConversationListFragment extends PSimBaseMvpFragment<PSimBasePresenter> implements PSimBaseCommonView {

    /**
     * These view fields must be set before initView3 runs, because it and search use them without
     * null checks.
     */
    PSimClearEditText etSearch;
    View vSearchBg;
    View vBg;
    RecyclerView rvConversation;
    TextView tvCancel;
    View v_search_result;
    View v_search_empty;
    RecyclerView rv_search;

    /**
     * The current C2C conversations. Each successful read in fetchConversations replaces the
     * reference with a new list, and search filters whatever list this holds at the time.
     */
    private List<V2TIMConversation> conversations = new ArrayList<>();
    private PSimConversationItemAdapter chatListAdapter;
    /**
     * Made again on every non-blank search, with the keyword, and set on rv_search in place of the
     * previous one.
     */
    private PSimConversationItemAdapter searchAdapter;
    /**
     * Points at search(). It is held in a field so onDestroy can drop it.
     */
    private PSimClearEditText.onContentChangedListener contentChangedListener;
    /**
     * Kept so onDestroy can remove the same instance that was registered with the SDK.
     */
    private V2TIMConversationListener conversationListener;

    @Override
    protected int getLayoutId() {
        return R.layout.u3_fragment_conversation_list;
    }

    @Override
    protected void initView3(View view) {
        // The guard avoids a second register if the view is built again, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter starts on the initial empty list. Later lists reach it only through setData
        // in fetchConversations.
        chatListAdapter = new PSimConversationItemAdapter(conversations, getContext());
        chatListAdapter.setOnItemClickListener(this::openChat);
        rvConversation.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvConversation.setAdapter(chatListAdapter);
        rv_search.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Friend remarks shown in the rows follow the app-wide friend list.
        PsimApp.friendsList.observe(this, friendInfos -> {
            if (chatListAdapter != null) {
                chatListAdapter.setV2TIMFriendInfoList(friendInfos);
            }
        });
        // The app-wide status list is handed to the adapter on each change, but only while this
        // fragment's lifecycle is at least started.
        PsimApp.userStatusList.observe(this, userStatusList -> {
            if (chatListAdapter != null) {
                chatListAdapter.setUserStatus(userStatusList);
            }
        });

        // Every content change in the search box runs search again against the current list.
        contentChangedListener = this::search;
        etSearch.setListener(contentChangedListener);
        // Returning false lets the touch reach the edit text, so it still takes focus.
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                tvCancel.setVisibility(View.VISIBLE);
            return false;
        });

        // Both callbacks ignore the list they are given and read the whole list again. That way
        // new and changed conversations go through the same C2C filter.
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                fetchConversations();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                fetchConversations();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        // The first read is made only after the listener is in place, so a change that lands
        // between the two still triggers a reload.
        fetchConversations();
    }

    /**
     * Reads every conversation and keeps the C2C ones. A failed read leaves the list as it was.
     */
    private void fetchConversations() {
        // An offset of 0 and a count of Integer.MAX_VALUE ask for every conversation in one page,
        // so no paging is needed.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // chatListAdapter is null only before initView3 has made it. A null result is
                // dropped and the shown list stays as it was.
                if (result == null || chatListAdapter == null) {
                    return;
                }
                // If the SDK gives a null conversation list, an empty list is built and the screen
                // list is cleared.
                List<V2TIMConversation> list = new ArrayList<>();
                if (result.getConversationList() != null) {
                    for (V2TIMConversation conversation : result.getConversationList()) {
                        // Null entries and group conversations are left out. Only V2TIM_C2C ones
                        // stay.
                        if (conversation != null && conversation.getType() == V2TIMConversation.V2TIM_C2C) {
                            list.add(conversation);
                        }
                    }
                }
                conversations = list;
                // The adapter drops, in place, conversations without a last message.
                chatListAdapter.setData(conversations);
                // An open search is run again over the new list.
                if (v_search_result != null && v_search_result.getVisibility() == View.VISIBLE) {
                    // Example: with "ann" typed and the panel open, a new conversation named
                    // "Joanna" shows up in the results without any new input.
                    search();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "getConversationList failure, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Blank input closes the result panel. Otherwise the conversations whose shown name contains
     * the trimmed input, ignoring case, are listed; none shows the empty view.
     */
    private void search() {
        if (etSearch == null) {
            return;
        }
        String input = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        // Input made only of spaces is empty after the trim, so it closes the panel the same way
        // as a cleared box.
        if (TextUtils.isEmpty(input)) {
            v_search_result.setVisibility(View.GONE);
            vSearchBg.setBackgroundResource(R.color.color_main_bg);
            return;
        }
        String keyword = input.toLowerCase();
        List<V2TIMConversation> results = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            // A conversation with no show name never matches. The name is lowercased too, so the
            // match ignores case on both sides.
            if (conversation.getShowName() != null && conversation.getShowName().toLowerCase().contains(keyword)) {
                results.add(conversation);
            }
        }
        vSearchBg.setBackgroundResource(R.color.color_second_bg);
        // The keyword is passed to the new adapter along with the filtered list.
        searchAdapter = new PSimConversationItemAdapter(results, getContext(), keyword);
        searchAdapter.setOnItemClickListener(this::openChat);
        rv_search.setAdapter(searchAdapter);
        // Exactly one of the empty view and the result list is visible, chosen by whether anything
        // matched.
        v_search_empty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        rv_search.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        v_search_result.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the conversation's unread count, then opens the chat.
     */
    private void openChat(V2TIMConversation conversation) {
        // The unread count is cleared up to the server's current time. With a null callback the
        // result is never checked, and the chat opens whether or not the clear succeeds.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), V2TIMManager.getInstance().getServerTime(), conversation.getGroupReadSequence(), null);
        // The chat is started with the peer's user ID and show name.
        PsimUserInstance.getInstance().startChatActivity(getActivity(), conversation.getUserID(), conversation.getShowName(), PSimChatActivity.class);
    }

    /**
     * Handles taps by view id. Tapping the box shows Cancel, Cancel resets the search, and
     * tv_friends opens the contact list.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Cancel resets the whole search state: the text, the Cancel button, the keyboard,
                // the result panel and the background.
                etSearch.setText("");
                tvCancel.setVisibility(View.GONE);
                PsimSoftKeyBoardUtil.hideKeyBoard(etSearch);
                v_search_result.setVisibility(View.GONE);
                vSearchBg.setBackgroundResource(R.color.color_main_bg);
                break;
            case R.id.tv_friends:
                startActivity(new Intent(getContext(), PSimContactListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Conversations are read again once the IM login has gone through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imLoginSuccess(ImLoginSuccessEvent event) {
        fetchConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before initView3 the adapter is null and there is nothing to refresh. After that, each
        // return to this fragment reads the list again.
        if (chatListAdapter != null) {
            fetchConversations();
        }
    }

    /**
     * These view callbacks are left empty, so this screen shows no progress or error of its own.
     */
    @Override
    public void onErrOcurred(Throwable e) {
    }

    @Override
    public void popPSimProgress() {
    }

    @Override
    public void hidePSimProgress() {
    }

    @Override
    public void onDestroy() {
        // The anonymous listener holds a reference to this fragment, so it has to be removed from
        // the SDK here.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        contentChangedListener = null;
        // Undoes the register done in initView3.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
