/*
 * Shows the IM friend list with sticky section headers, a search overlay and per-user online
 * status. initView3 builds the RecyclerView first, then fetchData asks the Tencent IM friendship
 * manager for friends, wraps each in an IndexFriendInfo and pushes one shared list into the
 * adapter, the suspension decoration and the index bar, then requests statuses for those user IDs.
 * Status lists observed from PsimApp.userStatusList are merged by user ID into a local list and
 * handed to the adapter. Typing in the search box filters the loaded list by remark or nickname
 * into a second RecyclerView. The list is fetched again when friends are added or an
 * ImLoginSuccessEvent is delivered, and the friendship listener is removed in onDestroy.
 */
package com.gallalio.simple.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseCommonView;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.adapter.PSimContactItemAdapter;
import com.gallalio.simple.util.PsimImUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.IndexBar.CustomLinearLayoutManager;
import com.gallalio.simple.widget.IndexBar.IndexFriendInfo;
import com.gallalio.simple.widget.IndexBar.widget.IndexBar;
import com.gallalio.simple.widget.PSimClearEditText;
import com.gallalio.simple.widget.suspension.SuspensionDecoration;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des Psim 通信录列表
 */
public class PSimContactListFragment extends PSimBaseMvpFragment<PSimBasePresenter> implements PSimBaseCommonView {
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;

    private CustomLinearLayoutManager mManager;

    private PSimContactItemAdapter chatListAdapter;
    @BindView(R.id.et_search)
    PSimClearEditText etSearch;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    SuspensionDecoration suspensionDecoration;
    /**
     * One list instance is shared by chatListAdapter, suspensionDecoration and the index bar;
     * fetchData clears and refills it in place, and the search filter reads from it.
     */
    private List<IndexFriendInfo> indexFriendInfos;
    /**
     * Rebuilt from scratch on every non-empty search change.
     */
    private List<IndexFriendInfo> v2TIMFriendInfoResults;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//HintTextView
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;//IndexBar

    private PSimClearEditText.onContentChangedListener contentChangedListener;

    private V2TIMFriendshipListener v2TIMFriendshipListener;

    @BindView(R.id.v_search_result)
    View v_search_result;

    @BindView(R.id.v_empty)
    View v_search_empty;

    @BindView(R.id.rv_result)
    RecyclerView rv_search;
    private PSimContactItemAdapter searchAdapter;

    /**
     * Starts empty; the first non-empty emission replaces it with the emitted list object itself,
     * and later merges then write into that same object.
     */
    private List<V2TIMUserStatus> userStatusList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list_psim;
    }

    @Override
    protected void initView3(View view) {
        // An early return here skips all setup, including the search listener and the status
        // observer.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Must run before fetchData, whose success callback uses chatListAdapter,
        // suspensionDecoration and mIndexBar.
        initRecyclerView();
        fetchData();
        // The listener is created and registered at most once per fragment instance.
        if (null == v2TIMFriendshipListener) {
            v2TIMFriendshipListener = new V2TIMFriendshipListener() {
                @Override
                public void onFriendInfoChanged(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                    super.onFriendInfoChanged(v2TIMFriendInfoList);
                }

                @Override
                public void onFriendListAdded(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                    super.onFriendListAdded(v2TIMFriendInfoList);
                    // Only additions trigger a refetch; profile changes and deletions call super
                    // and leave the displayed list unchanged.
                    if (null != v2TIMFriendInfoList && !v2TIMFriendInfoList.isEmpty())
                        fetchData();
                }

                @Override
                public void onFriendListDeleted(List<String> v2TIMFriendInfoList) {
                    super.onFriendListDeleted(v2TIMFriendInfoList);
                }
            };
            V2TIMManager.getFriendshipManager().addFriendListener(v2TIMFriendshipListener);
        }
        contentChangedListener =
                () -> {
                    // An empty query, or no friends loaded yet, closes the search overlay, hides
                    // the keyboard and restores the normal backgrounds.
                    if (null == etSearch || indexFriendInfos == null || indexFriendInfos.isEmpty() ||
                            etSearch.getText() == null || TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        PsimSoftKeyBoardUtil.hideKeyBoard(etSearch);
                        v_search_result.setVisibility(View.GONE);
                        if (null != vBg)
                            vBg.setBackgroundResource(R.color.color_main_bg);
                        if (null != etSearch)
                            etSearch.setBackgroundResource(R.drawable.shape_corner_white_20_psim);
                        return;
                    }
                    // Example: input " Ann " becomes "ann"; a friend with remark "Boss" and
                    // nickname "Annie" matches on nickname, while one with no remark and nickname
                    // "Bob" does not; entries with a null profile or empty nickname are skipped
                    // even when the remark would match.
                    v2TIMFriendInfoResults = new ArrayList<>();
                    String inputHint = etSearch.getText().toString().trim().toLowerCase();
                    //将结果提取到List
                    for (IndexFriendInfo info : indexFriendInfos) {
                        if (null == info)
                            continue;
                        if (null == info.getV2TIMFriendInfos().getUserProfile())
                            continue;
                        if (TextUtils.isEmpty(info.getV2TIMFriendInfos().getUserProfile().getNickName()))
                            continue;
                        String remark = info.getV2TIMFriendInfos().getFriendRemark();
                        if (TextUtils.isEmpty(remark)) {
                            if (info.getV2TIMFriendInfos().getUserProfile().getNickName().toLowerCase().contains(inputHint))
                                v2TIMFriendInfoResults.add(info);
                        } else if (remark.toLowerCase().contains(inputHint) || info.getV2TIMFriendInfos().getUserProfile().getNickName().toLowerCase().contains(inputHint))
                            v2TIMFriendInfoResults.add(info);
                    }
                    vBg.setBackgroundResource(R.color.color_second_bg);
                    etSearch.setBackgroundResource(R.drawable.shape_corner_gray_20_psim);
                    // A new layout manager and adapter are built on every text change, with the
                    // query passed to the adapter.
                    rv_search.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    searchAdapter = new PSimContactItemAdapter(
                            v2TIMFriendInfoResults, getContext(), inputHint);
                    searchAdapter.setUserStatus(userStatusList);
                    // A tapped result opens the chat screen with that friend's user ID and
                    // nickname.
                    searchAdapter.setOnItemClickListener((info) -> PsimUserInstance.getInstance().startChatActivity(getContext(), info.getUserID(), info.getUserProfile().getNickName(), PSimChatActivity.class));
                    rv_search.setAdapter(searchAdapter);
                    if (v2TIMFriendInfoResults.isEmpty()) {
                        v_search_empty.setVisibility(View.VISIBLE);
                        rv_search.setVisibility(View.GONE);
                    } else {
                        v_search_empty.setVisibility(View.GONE);
                        rv_search.setVisibility(View.VISIBLE);
                    }
                    v_search_result.setVisibility(View.VISIBLE);
                };
        etSearch.setListener(contentChangedListener);
        // Returning false lets the edit text still handle the touch for focus and the cursor; the
        // touch only reveals the cancel button.
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                tvCancel.setVisibility(View.VISIBLE);
            return false;
        });

        // Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed.
        PsimApp.userStatusList.observe(this, new Observer<List<V2TIMUserStatus>>() {
            @Override
            public void onChanged(List<V2TIMUserStatus> userStatusList) {
                // Merge example: a local list [A online] plus an incoming [A offline, B online]
                // replaces A at its own index and appends B, giving [A offline, B online].
                if (null == PSimContactListFragment.this.userStatusList || PSimContactListFragment.this.userStatusList.isEmpty())
                    PSimContactListFragment.this.userStatusList = userStatusList;
                else if (null != userStatusList && !userStatusList.isEmpty()) {
                    for (V2TIMUserStatus status : userStatusList) {
                        if (null == status)
                            continue;
                        boolean isFinded = false;
                        for (V2TIMUserStatus userStatus : PSimContactListFragment.this.userStatusList) {
                            if (null == userStatus)
                                continue;
                            if (TextUtils.equals(userStatus.getUserID(), status.getUserID())) {
                                isFinded = true;
                                // indexOf finds userStatus's position so the new status takes its
                                // place without reordering the list.
                                PSimContactListFragment.this.userStatusList.set(PSimContactListFragment.this.userStatusList.indexOf(userStatus), status);
                                break;
                            }
                        }
                        if (!isFinded)
                            PSimContactListFragment.this.userStatusList.add(status);
                    }
                }
                if (null != chatListAdapter)
                    chatListAdapter.setUserStatus(PSimContactListFragment.this.userStatusList);
            }
        });
    }


    private void initRecyclerView() {
        indexFriendInfos = new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList.
        chatListAdapter = new PSimContactItemAdapter((ArrayList<IndexFriendInfo>) indexFriendInfos, getContext());
        //设置RecyclerView管理器
        mManager = new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvConversation.setLayoutManager(mManager);
        rvConversation.setAdapter(chatListAdapter);

        //如果add两个，那么按照先后顺序，依次渲染。
        suspensionDecoration =  new SuspensionDecoration(getActivity(), indexFriendInfos);
        rvConversation.addItemDecoration(suspensionDecoration);

        chatListAdapter.setOnItemClickListener((info) -> {
            PsimUserInstance.getInstance().startChatActivity(getActivity(), info.getUserID(), info.getUserProfile().getNickName(), PSimChatActivity.class);
        });

        // The index bar is hidden but still wired to the layout manager and hint view.
        mIndexBar.setVisibility(View.GONE);
        //初始化字母对应的RecyclerView位置管理器
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    //获取通信录信息
    private void fetchData() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "getFriendList onError i=" + code + " s=" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                // A null or empty response returns early, leaving the contacts already on screen.
                if (null == list || list.isEmpty()) return;
                // postValue publishes the raw SDK list app-wide regardless of which thread
                // delivers the callback.
                PsimApp.friendsList.postValue(list);
                // indexFriendInfos is emptied and refilled from this response.
                if (null == indexFriendInfos) indexFriendInfos = new ArrayList<>();
                indexFriendInfos.clear();
                for (V2TIMFriendInfo info : list) {
                    if (info == null) continue;
                    IndexFriendInfo indexFriendInfo = new IndexFriendInfo();
                    indexFriendInfo.setV2TIMFriendInfos(info);
                    indexFriendInfos.add(indexFriendInfo);
                }
                List<String> ids = new ArrayList<>();
                // Always true here, because empty lists returned early above.
                if (!list.isEmpty()) {
                    for (IndexFriendInfo info : indexFriendInfos) {
                        if (null == info) continue;
                        if (null != info.getV2TIMFriendInfos().getUserProfile())
                            Log.i("imsdk", "success showName:" + info.getV2TIMFriendInfos().getUserProfile().getNickName());
                        ids.add(info.getV2TIMFriendInfos().getUserID());
                    }
                }
                //开始加载数据
                mIndexBar.setSourceDatas(indexFriendInfos)
                        .invalidate();
                chatListAdapter.setData(indexFriendInfos);
                suspensionDecoration.setDatas(indexFriendInfos);
                // Statuses are requested for exactly the user IDs in this response.
                PsimImUtils.getUserStatus(ids);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        if (null != getActivity())
            getActivity().finish();
    }

    @OnClick(R.id.v_empty)
    void onClickSearchEmpty() {
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        etSearch.setText("");
        etSearch.setHint("搜索");
        tvCancel.setVisibility(View.GONE);
        PsimSoftKeyBoardUtil.hideKeyBoard(etSearch);
        v_search_result.setVisibility(View.GONE);
        if (null != vBg)
            vBg.setBackgroundResource(R.color.color_main_bg);
        if (null != etSearch)
            etSearch.setBackgroundResource(R.drawable.shape_corner_white_20_psim);
    }

    @OnClick(R.id.et_search)
    void clickSearch() {
        tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Called on the main thread, so fetchData runs again once the IM login has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imloginsuccess(ImLoginSuccessEvent event) {
        Log.i("imsdk", "ImLoginSuccessEvent success");
        fetchData();
    }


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
        // Removed before super.onDestroy so the SDK stops calling into this fragment.
        if (null != v2TIMFriendshipListener)
            V2TIMManager.getFriendshipManager().removeFriendListener(v2TIMFriendshipListener);
        contentChangedListener = null;
        v2TIMFriendshipListener = null;
        super.onDestroy();
    }
}
