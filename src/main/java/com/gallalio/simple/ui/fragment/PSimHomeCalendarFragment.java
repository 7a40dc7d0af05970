/*
 * A calendar fragment that shows, for each day, how many matches a sports tab has, and lets the
 * user pick a day. On setup it binds its presenter, reads the tab bean from the arguments, and
 * asks the presenter for recent match counts through loadData using the current status, filter
 * flag and calendar-select flag. The presenter answers through getRecentMatchCount, which passes
 * the day-to-count map to initCalendarData to mark each day, set the selectable range and scroll
 * to the stored selection. Day taps go through onCalendarSelect to the header texts and to the
 * callback set with setCallBack. Nearly all other view methods hand their responses straight to
 * HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.calendar.PsimCalendar;
import com.calendar.PsimCalendarView;
import com.orhanobut.logger.Logger;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimShowScorePageEvent;
import com.gallalio.simple.interfaces.PsimCalendarSelectedCallback;
import com.gallalio.simple.livedata.PSimScoreFilterLiveData;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.HomeViewDispatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PSimHomeCalendarFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View, PsimCalendarView.OnCalendarSelectListener {
    /**
     * Tab type taken from the bean's getType(); it stays 0 if no bean was given, and type 3 adds
     * special handling for future days and days without matches.
     */
    private int mType = 0;
    /**
     * Receives every accepted day selection; it is null until setCallBack is called, and then
     * selections only update this fragment's own header.
     */
    private PsimCalendarSelectedCallback mHomeCalendarSelectedCallback;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.calendarView)
    PsimCalendarView mCalendarView;
    /**
     * Tab data read from the "Data" argument or replaced by update(); loads happen only when both
     * it and its getData() are non-null.
     */
    private PSimRaceSubTabBean mPSimRaceSubTabBean;
    private int mYear;
    /**
     * Filter value from PSimScoreFilterLiveData, sent with every count request; it is empty until
     * the LiveData first delivers a value.
     */
    private String isFc = "";
    /**
     * Passed as is to the presenter's getRecentMatchCount; it changes only through
     * setSelectCaledar.
     */
    private boolean isSelectCaledar = false;
    /**
     * Current status sent with each request and compared with the status on each response and on
     * each statusLiveData change; it starts as "20".
     */
    private String status = "20";
    /**
     * Loading dialog shared by popPSimProgress and hidePSimProgress, so at most one is shown at a
     * time.
     */
    private Dialog dialog;

    /**
     * Builds one marked day: date, color and text come from the arguments, and every day also gets
     * an empty scheme plus the same two fixed text schemes with one fixed color.
     */
    private PsimCalendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        PsimCalendar calendar = new PsimCalendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new PsimCalendar.Scheme());
        calendar.addScheme(-16742400, "假");
        calendar.addScheme(-16742400, "节");
        return calendar;
    }


    /**
     * @Des:生成带标记的日历数据
     */
    private void initCalendarData(Map<String, Integer> result) {

        // Keys are calendar.toString() values, so two entries that give the same string leave only
        // the later calendar in the map.
        Map<String, PsimCalendar> map = new HashMap<>();
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        // The size sets which entry counts as the last one for the range end; skipped or failing
        // entries still count in it.
        int size = result.size();
        Date tempDate;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        PsimCalendar calendar;
        int startYear = 0;
        int startMonth = 0;
        int startDay = 0;
        int endYear = 0;
        int endMonth = 0;
        int endDay = 0;
        int index = 0;
        // Start and end of the range come from the first and last entries in the map's iteration
        // order, so the map's ordering decides the selectable range.
        for (Map.Entry<String, Integer> entry : result.entrySet()) {
            try {
                // For type 3, days after the current moment are skipped before they are parsed
                // again or counted, so future days get no mark.
                if (mType == 3) {
                    if (mType == 3) {
                        tempDate = df.parse(entry.getKey());
                        if (tempDate.compareTo(new Date()) > 0) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
                // Month from Calendar is zero-based, hence the +1 below; a key like "yyyy-MM-dd"
                // for the fifth month gives month 5.
                tempDate = df.parse(entry.getKey());
                cal.setTime(tempDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DAY_OF_MONTH);

                // The first accepted entry sets the range start whatever its count.
                if (index == 0) {
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                }
                // The end is set only when the last accepted entry lands at index size-1; if type
                // 3 skipped any entry, index never reaches it and the end comes from the count>0
                // branch below instead.
                if (index == (size - 1)) {
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                }
                // A null count makes the comparison below throw; the catch then drops that entry
                // without moving index.
                Integer count = entry.getValue();
                if (count > 0) {
                    // For type 3 the range is rebuilt from days that have matches: the first such
                    // day fills a still-zero start and each later one moves the end forward, so
                    // with counts 0, 2, 4 in order the range ends on the day with 4.
                    if (mType == 3) {
                        if (startYear == 0) {
                            startYear = year;
                            startMonth = month;
                            startDay = day;
                        }
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                    }
                    // The text is the count followed by "场", so a count of 3 shows "3场".
                    calendar = getSchemeCalendar(year, month, day, 0xCCCCCD, count.toString() + "场");
                } else {
                    // Days with zero or negative counts get the text "无", which onCalendarSelect
                    // and onCalendarOutOfRange check for type 3.
                    calendar = getSchemeCalendar(year, month, day, 0x999999, "无");
                }
                // The original key string is kept on the day so a later selection can report it
                // unchanged.
                calendar.setUpTime(entry.getKey());
                map.put(calendar.toString(), calendar);
                index++;
            } catch (Exception e) {
            }
        }
        cal.setTime(new Date());
        // The whole set of marks is pushed in one call; getRecentMatchCount clears the old marks
        // first.
        mCalendarView.setSchemeDate(map);


        // If no selection is stored, this unfilled PsimCalendar is still used for the range and
        // the scroll below.
        PsimCalendar selectDate = new PsimCalendar();
        if (PsimUserInstance.getInstance().selectPSimSearchTimeBean != null) {
            PSimSearchTimeBean bean = PsimUserInstance.getInstance().selectPSimSearchTimeBean;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            // A stored time that fails to parse falls back to the current date.
            try {
                date = df1.parse(bean.getUpTime());
            } catch (ParseException e) {
                date = new Date();
            }
            Calendar cal1 = Calendar.getInstance();
            cal.setTime(date);
            cal1.setTime(date);
            int year1 = cal1.get(Calendar.YEAR);
            int month1 = cal1.get(Calendar.MONTH) + 1;
            int day1 = cal1.get(Calendar.DAY_OF_MONTH);
            selectDate.setDay(day1);
            selectDate.setMonth(month1);
            selectDate.setYear(year1);
            selectDate.setUpTime(bean.getUpTime());
            mCalendarView.setSelectedCalendar(selectDate);
        }
        // Range and selection are set together; when no entry was accepted all six range values
        // stay 0.
        mCalendarView.setRangeAndSelectedCalendar(startYear, startMonth, startDay, endYear, endMonth, endDay, selectDate);
        mCalendarView.setSelectSingleMode();
        // Scrolls to the selected day so it is visible after the marks are redrawn.
        mCalendarView.scrollToCalendar(selectDate.getYear(), selectDate.getMonth(), selectDate.getDay());

    }

    /**
     * Puts the tab bean in the arguments under "Data", the key initView3 reads; the bean must be
     * Serializable.
     */
    public static PSimHomeCalendarFragment newInstance(PSimRaceSubTabBean bean) {
        PSimHomeCalendarFragment fragment = new PSimHomeCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread; it is registered in initView3 and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowScorePageEvent(PsimShowScorePageEvent event) {
        if (mCalendarView != null) {
            getActivity();
        }
        Logger.t("test").e("mHomeCalendarFragment ShowScorePageEvent");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_calendar_psim;
    }

    @Override
    protected void initView3(View view) {
        // The isRegistered check stops a second registration when the view is built again for the
        // same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new presenter is attached each time the view is built, so replies come back to this
        // fragment.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            mPSimRaceSubTabBean = (PSimRaceSubTabBean) getArguments().getSerializable("Data");
        }

        // mType must be set before the status observer and loadData run, since both depend on it.
        if (mPSimRaceSubTabBean != null) {
            mType = mPSimRaceSubTabBean.getType();
        }
        mCalendarView.setOnCalendarSelectListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText(mCalendarView.getCurDay() + "日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        // Bound to this fragment's lifecycle, so filter changes stop arriving once it is
        // destroyed.
        PSimScoreFilterLiveData.getInstance().getIsFc().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                isFc = s;
            }
        });
        // Shows the stored selection before any data arrives; it is set again after the marks are
        // loaded.
        if (PsimUserInstance.getInstance().selectPSimSearchTimeBean != null) {
            PSimSearchTimeBean bean = PsimUserInstance.getInstance().selectPSimSearchTimeBean;
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = df.parse(bean.getUpTime());
            } catch (ParseException e) {
                date = new Date();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            PsimCalendar selectDate = new PsimCalendar();
            selectDate.setDay(day);
            selectDate.setMonth(month);
            selectDate.setYear(year);
            selectDate.setUpTime(bean.getUpTime());
            mCalendarView.setSelectedCalendar(selectDate);
        }
        // Status values look like "status-type": a value "30-3" splits into "30" and "3" and is
        // acted on only when mType is 3.
        PsimApp.statusLiveData.observe(this, status -> {
            if (status != null && status.contains("-")) {
                String[] arr = status.split("-");
                if (arr != null && arr.length >= 2) {
                    String type = arr[1];
                    if (TextUtils.equals(type, mType + "")) {
                        // The same status for this type is ignored, so a repeat value does not
                        // trigger another load.
                        if (TextUtils.equals(PSimHomeCalendarFragment.this.status, arr[0])) {
                            return;
                        }
                        // The new status is stored before the load, so the response for it passes
                        // the check in getRecentMatchCount.
                        PSimHomeCalendarFragment.this.status = arr[0];
                        if (mPSimRaceSubTabBean != null && mPSimRaceSubTabBean.getData() != null) {
                            loadData(mPSimRaceSubTabBean.getData(), mPSimRaceSubTabBean.getData().getSportId());
                        }
                    }
                }
            }
        });
        // First load; onResume loads again, so a newly shown fragment may request twice.
        if (mPSimRaceSubTabBean != null && mPSimRaceSubTabBean.getData() != null) {
            loadData(mPSimRaceSubTabBean.getData(), mPSimRaceSubTabBean.getData().getSportId());
        }
    }


    /**
     * Turns the tab's event id into the two request ids by sport: sport 1 sends eventId with
     * punterId "-1", sport 2 sends "-1" with the id as punterId, and any other sport sends "0" for
     * both; for sport 2 with event id 7 the result is eventId "-1", punterId "7".
     */
    public void loadData(PSimRaceSubTabBean.DataBean dataBean, int sportId) {
        String eventId = "0";
        String punterId = "0";
        switch (sportId) {
            case 1:
                eventId = String.valueOf(dataBean.getEventId());
                punterId = "-1";
                break;
            case 2:
                eventId = "-1";
                punterId = String.valueOf(dataBean.getEventId());
                break;
        }
        // The status sent here comes back with the response and decides whether it is applied.
        presenter.getRecentMatchCount(eventId, punterId, isFc, status, isSelectCaledar);
    }

    /**
     * Most view methods from here on only forward this fragment and the response to
     * HomeViewDispatcher, which decides what to do with them.
     */
    @Override
    public void addSendCommentStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, baseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, baseResponse);
    }

    @Override
    public void attentAnchor(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchor(this, baseResponse);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, baseResponse);
    }

    @Override
    public void attentMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentMatch(this, baseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.availablePackage(this, baseResponse);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, baseResponse);
    }

    @Override
    public void getCheckIn(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getCheckIn(this, baseResponse);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome getExpertHome) {
        HomeViewDispatcher.getExpertHome(this, getExpertHome);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan baseResponse) {
        HomeViewDispatcher.getExpertPlan(this, baseResponse);
    }

    @Override
    public void getExpertPlanList(ArrayList orderList, boolean showMore) {
        HomeViewDispatcher.getExpertPlanList(this, orderList, showMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList orderList, boolean showMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, orderList, showMore);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList list) {
        HomeViewDispatcher.getFllowMatchList(this, list);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHomePopAd(this, baseResponse);
    }

    @Override
    public void getHotLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHotLives(this, baseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String info) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, info);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList expertList) {
        HomeViewDispatcher.getLiveExpertPlanList(this, expertList);
    }

    @Override
    public void getLiveInfo(boolean showMore, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this, showMore, info);
    }

    @Override
    public void getMatchList(PSimBaseResponse list, String segment) {
        HomeViewDispatcher.getMatchList(this, list, segment);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, baseResponse);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, baseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNews(this, baseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, baseResponse);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitConsumeType(this, baseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitList(this, baseResponse);
    }

    @Override
    public void getQuizList(PSimBaseResponse baseResponse, boolean loadMore) {
        HomeViewDispatcher.getQuizList(this, baseResponse, loadMore);
    }

    @Override
    public void getRaceSubTab(ArrayList list) {
        HomeViewDispatcher.getRaceSubTab(this, list);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean list) {
        HomeViewDispatcher.getRaceTag(this, list);
    }

    @Override
    public void getRealLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRealLives(this, baseResponse);
    }

    /**
     * Handles the only response this fragment renders itself: the day-to-count map.
     */
    @Override
    public void getRecentMatchCount(Map<String, Integer> result, String status) {
        // Responses for a status other than the current one are dropped, so a slow reply for an
        // earlier status cannot overwrite the calendar.
        if (!TextUtils.equals(status, this.status)) {
            return;
        }
        // Old marks are cleared so days missing from the new map show no mark.
        mCalendarView.clearSchemeDate();
        initCalendarData(result);
    }

    @Override
    public void getRecommendList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRecommendList(this, baseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, baseResponse);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, baseResponse);
    }

    @Override
    public void getShortVideoList(ArrayList list) {
        HomeViewDispatcher.getShortVideoList(this, list);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getTaskInfo(this, baseResponse);
    }

    @Override
    public void getTimeData(ArrayList list) {
        HomeViewDispatcher.getTimeData(this, list);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, baseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo list) {
        HomeViewDispatcher.getVideoInfo(this, list);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, baseResponse);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @Override
    public void redFormHome(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.redFormHome(this, baseResponse);
    }

    @Override
    public void renderFormRaces(List list, int segment) {
        HomeViewDispatcher.renderFormRaces(this, list, segment);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean basketBallScoreBean) {
        HomeViewDispatcher.searchAllMatchScore(this, basketBallScoreBean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, leagueMatchBean);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList list) {
        HomeViewDispatcher.searchMatchScore(this, list);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchTeamScore(this, leagueMatchBean);
    }

    @Override
    public void setAttentUser(ArrayList attentBeans) {
        HomeViewDispatcher.setAttentUser(this, attentBeans);
    }

    @Override
    public void setAttentUserNo(ArrayList bean) {
        HomeViewDispatcher.setAttentUserNo(this, bean);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchListBeans) {
        HomeViewDispatcher.setMatchInfo(this, matchListBeans);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void setUserInfo(PSimUserRegist userRegister) {
        HomeViewDispatcher.setUserInfo(this, userRegister);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String err) {
        HomeViewDispatcher.showMgs(this, err);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.votRaceTeam(this, baseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData baseResponse) {
        HomeViewDispatcher.getRecommendList(this, baseResponse);
    }

    /**
     * Called for days outside the range; for type 3 a day marked "无" only shows a toast and
     * nothing else happens.
     */
    @Override
    public void onCalendarOutOfRange(PsimCalendar calendar) {
        if (mType == 3) {
            if (calendar.hasScheme() && TextUtils.equals(calendar.getScheme(), "无")) {
                PsimToastUtils.showT("当前日期无数据");
            }
        }
        //日历区间外的事件
    }

    /**
     * For type 3, days marked "无" show a toast and stop, so neither the header nor the callback
     * changes.
     */
    @Override
    public void onCalendarSelect(PsimCalendar calendar, boolean isClick) {

        if (mType == 3) {
            if (calendar.hasScheme() && TextUtils.equals(calendar.getScheme(), "无")) {
                PsimToastUtils.showT("当前日期无数据");
                return;
            }
        }
        // This check comes after the type 3 check, which reads calendar first.
        if (calendar == null) {
            return;
        }
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // The selected year is stored in mYear.
        mYear = calendar.getYear();
        mTextCurrentDay.setText(String.valueOf(calendar.getDay()));
        // The caller's callback runs after the header is updated and gets the same isClick flag.
        if (mHomeCalendarSelectedCallback != null) {
            mHomeCalendarSelectedCallback.onCalendarSelect(calendar, isClick);
        }

    }

    /**
     * Replaces any earlier callback; passing null turns forwarding off.
     */
    public void setCallBack(PsimCalendarSelectedCallback callBack) {
        this.mHomeCalendarSelectedCallback = callBack;
    }

    @OnClick({R.id.fl_current})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_current:
                break;
        }
    }

    /**
     * Swaps the tab data and loads again; mType is not recomputed here, so it keeps the type read
     * at setup.
     */
    public void update(PSimRaceSubTabBean raceSubTabBean) {
        this.mPSimRaceSubTabBean = raceSubTabBean;
        if (mPSimRaceSubTabBean != null && mPSimRaceSubTabBean.getData() != null) {
            loadData(mPSimRaceSubTabBean.getData(), mPSimRaceSubTabBean.getData().getSportId());
        }
    }

    /**
     * Affects only requests made after this call; it does not reload.
     */
    public void setSelectCaledar(boolean selectCaledar) {
        isSelectCaledar = selectCaledar;
    }

    /**
     * Shows the loading dialog only while the fragment is attached, visible and its activity is
     * not finishing.
     */
    @Override
    public void popPSimProgress() {
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
            return;
        }
        // If a dialog is already showing, no second one is created.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();

    }

    /**
     * Does nothing when no dialog has been shown or it is already gone.
     */
    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.t("test").e("mHomeCalendarFragment onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.t("test").e("mHomeCalendarFragment onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Logger.t("test").e("mHomeCalendarFragment onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reloads counts each time the fragment resumes, with the current status and filter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPSimRaceSubTabBean != null && mPSimRaceSubTabBean.getData() != null) {
            loadData(mPSimRaceSubTabBean.getData(), mPSimRaceSubTabBean.getData().getSportId());
        }
        Logger.t("test").e("mHomeCalendarFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.t("test").e("mHomeCalendarFragment onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView3.
        EventBus.getDefault().unregister(this);
        Logger.t("test").e("mHomeCalendarFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.t("test").e("mHomeCalendarFragment onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.t("test").e("mHomeCalendarFragment onDetach");
    }
}
