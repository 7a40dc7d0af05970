/*
 * Shows the score screen for one sport type as a row of competition tabs over a ViewPager of
 * PSimScoreFragment pages, with a status radio group and a calendar panel that drops down.
 * initView3 maps the "type" argument to a sportId and asks the presenter for sub-tabs. The
 * presenter's getRaceSubTab reply rebuilds three lists that share the same index (titles, pages,
 * tab beans), each led by a 全部 tab, and then the pager adapter, the page listener and the
 * indicator. Changing status asks for the tabs again, and picking a calendar day passes the date
 * to the current page through onTimeChange and the shared PsimUserInstance holder. A tab-switch
 * event that arrives before any tabs exist is stored and replayed once they are built, and most
 * other contract callbacks are handed on to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calendar.PsimCalendar;
import com.orhanobut.logger.Logger;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimShowScorePageEvent;
import com.gallalio.simple.interfaces.PsimCalendarSelectedCallback;
import com.gallalio.simple.interfaces.PsimFlexButtomCallback;
import com.gallalio.simple.livedata.PSimScoreFilterLiveData;
import com.gallalio.simple.model.entity.PSimHomeEvents;
import com.gallalio.simple.model.entity.PSimLiveCategory;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimTabFragmentAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.util.Map;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import dispatch.HomeViewDispatcher;

/**
 * Implements PsimCalendarSelectedCallback so the calendar child fragment, once given this fragment
 * through setCallBack, can report day picks back into onCalendarSelect.
 */
public class PSimHomeScoreSubFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View, PsimCalendarSelectedCallback {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.ll_calendar)
    CardView mLLcalendar;
    @BindView(R.id.fl_calendar)//日程表容器
            FrameLayout mFlcalendar;
    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;
    /**
     * Values of the "type" argument; initView3 turns them into sportId 0, 1 and 2, and any other
     * value is treated as HOT.
     */
    public static final int HOT = 0, FOOTBALL = 1, BASKETBALL = 2;
    private int mType = HOT;
    /**
     * Sent with status on every sub-tab request and placed in the leading 全部 tab's data bean.
     */
    int sportId = 0;
    private String isFc = "";
    /**
     * Starts as "all" so the first request in initView3 asks for every status; the radio group
     * changes it.
     */
    private String status = STATUS_ALL;
    /**
     * Status codes sent to the presenter and also published on PsimApp.statusLiveData as
     * "code-type", so picking playing on the football screen publishes "21-1".
     */
    public static final String STATUS_ALL = "20";
    public static final String STATUS_PLAYING = "21";
    public static final String STATUS_WAITING = "22";
    public static final String STATUS_DONE = "23";
    private Dialog dialog;
    /**
     * mFragments, mTitles and mPSimRaceSubTabBeanArr are parallel: initChild fills them together,
     * so one index names the same tab in all three, and index 0 is always the 全部 tab once they are
     * filled.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<PSimLiveCategory> mTitles = new ArrayList<>();
    private ArrayList<PSimRaceSubTabBean> mPSimRaceSubTabBeanArr = new ArrayList<>();
    private PSimTabFragmentAdapter m_adapter;
    /**
     * Kept equal to the pager's selected page by onPageSelected and used as the index into the
     * three lists above.
     */
    private int mCurrentTab = 0;//当前tab
    /**
     * Written by the indicator's onSelected so that initTab can tell whether the tab at
     * mCurrentTab still has the same title after a reload.
     */
    private String mCurrentTitle = "";//当前的标题（用于刷新界面时还能回到上次的tab）
    /**
     * Null whenever the calendar panel has been closed; showCalendarView builds a new one in that
     * case and otherwise reuses and updates this one.
     */
    PSimHomeCalendarFragment calendarFragment;
    PsimFlexButtomCallback callback;
    /**
     * A switch event held back while no tabs exist; initChild replays it when the flag below is
     * set and then clears both.
     */
    private PSimHomeEvents switchScoreEvent;
    private boolean handleSwitchScoreEvent = false;
    /**
     * False until the first calendar pick in this fragment; onCalendarSelect passes the value from
     * before each pick, so the calendar sees false on the first pick and true after that.
     */
    private boolean isSelectCaledar = false;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Kept so that initChild can remove the previous listener before adding a new one on each
     * reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The type is read back from the "type" key in initView3; a fragment made without arguments
     * stays HOT.
     */
    public static PSimHomeScoreSubFragment newInstance(int type) {
        PSimHomeScoreSubFragment fragment = new PSimHomeScoreSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_score_sub_psim;

    }

    @Override
    public void onCalendarSelect(PsimCalendar calendar, boolean isClick) {
        Logger.t("test").e("mHomeCalendarFragment scoresub onCalendarSelect");
        if (isClick) {
            if (mFlcalendar.getVisibility() == View.VISIBLE) {
                mFlcalendar.setVisibility(View.GONE);
                mIvCalendar.setBackgroundResource(R.mipmap.flag_calendar_psim);
            }
            // upTime must have at least six characters because the label below is the text from
            // index 5 onward.
            if (calendar != null && calendar.getUpTime() != null && !TextUtils.isEmpty(calendar.getUpTime()) && calendar.getUpTime().length() >= 6) {
                // The count is the whole text before "场", as the calendar writes it: "12场" gives
                // "12". That text must be non-empty and numeric, or parseInt throws.
                if (calendar.getScheme() != null && !TextUtils.isEmpty(calendar.getScheme()) && calendar.getUpTime().contains("-") && calendar.getScheme().contains("场") && !TextUtils.isEmpty(calendar.getScheme().subSequence(0, calendar.getScheme().indexOf("场")).toString())) {
                    // The first argument is upTime with its first five characters removed, so an
                    // upTime of eight characters gives its last three; the full upTime and the
                    // parsed match count are passed as well.
                    PSimSearchTimeBean selectPSimSearchTimeBean = new PSimSearchTimeBean(calendar.getUpTime().subSequence(5, calendar.getUpTime().length()).toString(), calendar.getUpTime(), Integer.parseInt(calendar.getScheme().subSequence(0, calendar.getScheme().indexOf("场")).toString()), true);
                    PsimUserInstance.getInstance().selectPSimSearchTimeBean = selectPSimSearchTimeBean;
                    // The cast below holds because initChild puts only PSimScoreFragment pages in
                    // mFragments; the size check skips the update while no tabs are loaded.
                    if (mFragments != null && mFragments.size() > mCurrentTab) {
                        if (calendarFragment != null) {
                            calendarFragment.setSelectCaledar(isSelectCaledar);
                        }
                        // Set after the calendar is told, so the calendar learns whether an
                        // earlier pick was made, not whether this one was.
                        isSelectCaledar = true;
                        ((PSimScoreFragment) (mFragments.get(mCurrentTab))).onTimeChange(selectPSimSearchTimeBean.getUpTime());
                    }
                }
            }
        }
    }

    @Override
    protected void initView3(View view) {
        // The check avoids registering twice when the view is created again while this fragment
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
        }
        // A new presenter is attached on each call, and its replies come back through the contract
        // methods below, mainly getRaceSubTab.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        // Changing status closes the calendar and drops its fragment, because the tab set is about
        // to be reloaded for the new status.
        rg_status.setOnCheckedChangeListener((group, checkedId) -> {
            mFlcalendar.setVisibility(View.GONE);
            mIvCalendar.setBackgroundResource(R.mipmap.flag_calendar_psim);
            if (calendarFragment != null) {
                calendarFragment = null;
            }
            switch (checkedId) {
                case R.id.btn_playing:
                    status = STATUS_PLAYING;
                    PsimApp.statusLiveData.setValue(status + "-" + mType);
                    break;
                case R.id.btn_waiting:
                    status = STATUS_WAITING;
                    PsimApp.statusLiveData.setValue(status + "-" + mType);
                    break;
                case R.id.btn_done:
                    status = STATUS_DONE;
                    PsimApp.statusLiveData.setValue(status + "-" + mType);
                    break;
                case R.id.btn_all:
                    status = STATUS_ALL;
                    PsimApp.statusLiveData.setValue(status + "-" + mType);
                    break;
            }
            // Asks again with the current sportId and new status; the reply rebuilds all tabs
            // through getRaceSubTab and initChild.
            presenter.getRaceSubTab(sportId, status);
        });
        // Toggles the panel: closing it drops calendarFragment so the next opening builds a fresh
        // one for the tab showing at that time.
        mLLcalendar.setOnClickListener(view2 -> {
            if (mFlcalendar.getVisibility() == View.VISIBLE) {
                mFlcalendar.setVisibility(View.GONE);
                mIvCalendar.setBackgroundResource(R.mipmap.flag_calendar_psim);
                if (calendarFragment != null) {
                    calendarFragment = null;
                }
            } else {
                mFlcalendar.setVisibility(View.VISIBLE);
                showCalendarView();
                mIvCalendar.setBackgroundResource(R.mipmap.flag_calendar_selected_psim);
            }
        });
        // The default label sits before HOT so that any unknown type falls through to sportId 0.
        switch (mType) {
            case FOOTBALL:
                sportId = 1;
                break;
            case BASKETBALL:
                sportId = 2;
                break;
            default:
            case HOT:
                //热门
                sportId = 0;
                break;
        }
        // Built before the request below so initChild can put it at index 0 of every tab list it
        // builds.
        allTab = new PSimRaceSubTabBean("全部", mType, new PSimRaceSubTabBean.DataBean(sportId, 0));
        // Keeps isFc in step with the shared score-filter value while this fragment's lifecycle is
        // active.
        PSimScoreFilterLiveData.getInstance().getIsFc().observe(PSimHomeScoreSubFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                isFc = s;
            }
        });
        presenter.getRaceSubTab(sportId, status);
    }

    /**
     * Rebuilds the tab strip from mTitles and links it to the pager; it is called only from
     * initChild, after the adapter has been set.
     */
    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns zero tabs instead of throwing.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(R.layout.layout_pager_title_score_psim);
                final TextView titleText = (TextView) pagerTitleView.findViewById(R.id.tv_sub_title);
                titleText.setText(mTitles.get(position).getTitle());
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Records the selected tab's title so a later reload can tell whether the
                        // same tab is still at this index.
                        mCurrentTitle = mTitles.get(index).getTitle();
                        titleText.setTextColor(getContext().getResources().getColor(R.color.color_FFFB01_night_F5CF05));
                        titleText.setBackgroundResource(R.drawable.shape_tab_select_psim);
                        titleText.setTextSize(14);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getContext().getResources().getColor(R.color.color_ffffff_night_414141));
                        titleText.setBackgroundResource(R.color.transparent);
                        titleText.setTextSize(14);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the pager then drives the indicator
                        // through the ViewPagerHelper binding below.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the strip draws no indicator line; the selected tab is
                // shown only by the color and background set in onSelected.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, mViewPager);
        //标题未变时恢复上次选中的tab
        if (mTitles.size() > mCurrentTab && mTitles.get(mCurrentTab) != null && TextUtils.equals(mCurrentTitle, (mTitles.get(mCurrentTab).getTitle()))) {
            mViewPager.setCurrentItem(mCurrentTab);
        } else {//否则清空之前的tab，选中自动跳转到全部的第一个
            mCurrentTab = 0;
            mViewPager.setCurrentItem(mCurrentTab);
        }
    }

    /**
     * Needs a tab bean at mCurrentTab and does nothing otherwise, so the panel stays empty until
     * tabs load.
     */
    private void showCalendarView() {
        if (mPSimRaceSubTabBeanArr != null&&mPSimRaceSubTabBeanArr.size()>=mCurrentTab+1) {
            PSimRaceSubTabBean raceSubTabBean = mPSimRaceSubTabBeanArr.get(mCurrentTab);
            if (mFragments != null && mFragments.size() > mCurrentTab) {
                // Copies the current page's chosen date into the shared holder before the calendar
                // is built or updated, so the holder carries that tab's date.
                PSimSearchTimeBean timeBean = ((PSimScoreFragment) (mFragments.get(mCurrentTab))).getSelectDate();
                PsimUserInstance.getInstance().selectPSimSearchTimeBean = timeBean;
            }
            if (calendarFragment == null) {
                // The first opening builds the calendar for the current tab and registers this
                // fragment as its callback; later openings reuse it, pass it the current tab and
                // commit the same replace again.
                calendarFragment = PSimHomeCalendarFragment.newInstance(raceSubTabBean);
                calendarFragment.setCallBack(PSimHomeScoreSubFragment.this);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_calendar, calendarFragment).commit();
            } else {
                calendarFragment.update(raceSubTabBean);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_calendar, calendarFragment).commit();
            }
        }
    }

    /**
     * Must be set before the tabs load, because initChild hands this callback to each score page
     * only when it builds them.
     */
    public void setCallback(PsimFlexButtomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    PSimRaceSubTabBean allTab;

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> mRaceSubTab) {
        if (mRaceSubTab != null && !mRaceSubTab.isEmpty()) {
            initChild(mRaceSubTab);
        } else {
            mTitles.clear();
            mFragments.clear();
            mPSimRaceSubTabBeanArr.clear();
        }
    }

    /**
     * Rebuilds everything from scratch: the 全部 tab first, then one tab per returned bean, keeping
     * the three lists aligned.
     */
    private void initChild(ArrayList<PSimRaceSubTabBean> mRaceSubTab) {
        mTitles.clear();
        mFragments.clear();
        mPSimRaceSubTabBeanArr.clear();
        mTitles.add(new PSimLiveCategory("全部"));
        mPSimRaceSubTabBeanArr.add(allTab);
        mFragments.add(PSimScoreFragment.newInstance(allTab));
        for (PSimRaceSubTabBean raceSubTabBean : mRaceSubTab) {
            // Each bean takes this screen's type before its page is created from it.
            raceSubTabBean.setType(mType);
            mTitles.add(new PSimLiveCategory(raceSubTabBean.getName()));
            mFragments.add(PSimScoreFragment.newInstance(raceSubTabBean));
            mPSimRaceSubTabBeanArr.add(raceSubTabBean);
        }
        for (Fragment fragment : mFragments) {
            if (fragment instanceof PSimScoreFragment) {
                ((PSimScoreFragment) fragment).setCallback(callback);
            }
        }
        m_adapter = new PSimTabFragmentAdapter(mFragments, mTitles, getChildFragmentManager());
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(m_adapter);
        // Removing the previous listener first means only one listener updates mCurrentTab,
        // however many times the tabs are reloaded.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                // An open calendar follows the tab: it is given the newly selected tab's bean.
                if (calendarFragment != null && mPSimRaceSubTabBeanArr != null && !mPSimRaceSubTabBeanArr.isEmpty())
                    calendarFragment.update(mPSimRaceSubTabBeanArr.get(mCurrentTab));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        initTab();
        // Replays a switch event that came in before the tabs existed, now that the lists and
        // pager are ready, and then clears the pending state so it runs only once.
        if (handleSwitchScoreEvent) {
            Logger.e("handleSwitchScoreEvent");
            switchScoreEvent(switchScoreEvent);
            handleSwitchScoreEvent = false;
            switchScoreEvent = null;
        }
    }

    /**
     * Selects the tab whose data matches the event's sport id and event id; a null event is
     * ignored.
     */
    public void switchScoreEvent(PSimHomeEvents event) {
        if (event == null) return;
        // With no tabs or no pager there is nothing to select yet, so the event is kept and
        // replayed at the end of initChild.
        if (mPSimRaceSubTabBeanArr == null
                || mPSimRaceSubTabBeanArr.size() <= 0
                || mViewPager == null) {
            Logger.e("mRaceSubTabBeanArr == null\n" +
                    "                || mRaceSubTabBeanArr.size() <= 0\n" +
                    "                || mViewPager == null");
            switchScoreEvent = event;
            handleSwitchScoreEvent = true;
            return;
        }
        int sport_id = event.getSport_id();
        int event_id = event.getEvent_id();
        // Every bean is checked, so if more than one matches, the pager ends on the last match; if
        // none matches, the current tab stays.
        for (PSimRaceSubTabBean raceSubTabBean : mPSimRaceSubTabBeanArr) {
            //需要先判断是否为null，否则会出现空指针
            if (raceSubTabBean.getData() != null
                    && raceSubTabBean.getData().getEventId() == event_id
                    && raceSubTabBean.getData().getSportId() == sport_id) {
                Logger.e("显示选中");
                mViewPager.setCurrentItem(mPSimRaceSubTabBeanArr.indexOf(raceSubTabBean));
            }
        }
    }

    public void select(int index) {
        // The null check covers calls made before the views are bound; when bound, the calendar
        // panel is closed and its fragment dropped.
        if (mFlcalendar != null) {
            mFlcalendar.setVisibility(View.GONE);
            mIvCalendar.setBackgroundResource(R.mipmap.flag_calendar_psim);
            if (calendarFragment != null) {
                calendarFragment = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowScorePageEvent(PsimShowScorePageEvent event) {
    }

    @Override
    public void popPSimProgress() {
        // Shows nothing when the fragment is detached, has no activity, has a finishing activity
        // or is not visible.
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || !isVisible())
            return;
        // Only one loading dialog is shown at a time; a call while it is showing returns.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = PsimDialogs.createLoadingDialog(getActivity());
        if (dialog != null && !getActivity().isFinishing())
            dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for tabs only while no tab beans are held, for example after an empty or null first
        // reply.
        if (presenter != null && mPSimRaceSubTabBeanArr.isEmpty())
            presenter.getRaceSubTab(sportId, status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog before unregistering from EventBus.
        hidePSimProgress();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this, user);
    }

    @Override
    public void getHotLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

    @Override
    public void getRecommendList(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, psimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorid) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorid);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo bean) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, bean);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse bean) {
        HomeViewDispatcher.redFormHome(this, bean);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        HomeViewDispatcher.setMatchInfo(this, bean);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse bean) {
        HomeViewDispatcher.getAnchorMatch(this, bean);
    }

    @Override
    public void getNews(PSimBaseResponse bean) {
        HomeViewDispatcher.getNews(this, bean);
    }

    @Override
    public void setAttentUser(ArrayList list) {
        HomeViewDispatcher.setAttentUser(this, list);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
    }

    @Override
    public void getMatchList(PSimBaseResponse bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean canloadMore) {
        HomeViewDispatcher.getQuizList(this, response, canloadMore);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList bean) {
        HomeViewDispatcher.searchMatchScore(this, bean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, bean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchTeamScore(this, bean);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getTimeData(ArrayList times) {
        HomeViewDispatcher.getTimeData(this, times);
    }

    @Override
    public void setAttentUserNo(ArrayList list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    @Override
    public void getRecentMatchCount(Map mMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, mMap, sportId);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse socketMessage) {
        HomeViewDispatcher.getHomePopAd(this, socketMessage);
    }

    @Override
    public void getExpertList(ArrayList psimRedFormExperts) {
        HomeViewDispatcher.getExpertList(this, psimRedFormExperts);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome psimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, psimGetExpertHome);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan bean) {
        HomeViewDispatcher.getExpertPlan(this, bean);
    }

    @Override
    public void getExpertPlanList(ArrayList datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    @Override
    public void getShortVideoList(ArrayList psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList bean) {
        HomeViewDispatcher.getLiveExpertPlanList(this, bean);
    }

    @Override
    public void getRealLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, psimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void renderFormRaces(List items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }

}
