/*
 * Lets the user choose which leagues to filter matches by, shown as a three-column grid grouped
 * under letter headers. On start it either asks the presenter for match events for the given
 * chose_team value, answered in getMatchEvent, or rebuilds the grid from a selection passed back
 * in through the "SELECT_RESULT" extra. The adapter reports the checked items through onChange
 * into result_screens and the whole list through onSelect into selectedScreens. Submit returns
 * both with result code 7. A search box over a lazily added fragment fetches race results once two
 * characters are typed, and the search button returns the first result with code 8.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.Matchevent;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.Screen;
import com.welvarix.live.model.entity.ScreenResult;
import com.welvarix.live.model.entity.SelectResult;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ChoseTeamAdapter;
import com.welvarix.live.ui.fragment.SearchScoreHistoryAndHotFragment;
import com.welvarix.live.util.CharacterParser;
import com.welvarix.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChoseTeamActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, View.OnClickListener {

    /**
     * Events from the response are appended here and never cleared, so a second response adds to
     * the earlier ones.
     */
    private List<Matchevent> matchevents = new ArrayList<>();
    ArrayList<Screen> firstScreens = new ArrayList<>();
    /**
     * The list the adapter and span lookup read: header items with null content, each followed by
     * its group's event items.
     */
    ArrayList<Screen> selectedScreens = new ArrayList<>();
    ArrayList<RaceBean> raceBeans = new ArrayList<>();
    /**
     * Counts the header items inserted by the grouping loop.
     */
    int header_count = 0;

    /**
     * A field rather than a local, so it keeps the last group letter across responses; the
     * grouping loop compares it with each item's first word to detect a new group.
     */
    String last_first_word = "";
    String chose_team = "";
    /**
     * The checked items sent back on submit; submit refuses to return when this is empty.
     */
    ArrayList<Screen> result_screens = new ArrayList<>();
    /**
     * Set from the "sport_id" extra (default 1); 1 reads the football data from the response, any
     * other value reads basketball.
     */
    int sport_id = 1;
    ChoseTeamAdapter adapter;
    SelectResult selectResult;


    /**
     * 关闭/打开输入法
     */
    private void hideKeyBoard(View token, boolean boo) {
        // true hides the keyboard for the view's window; false shows it for that view.
        if (boo) {
            // 关闭输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (!boo) {
            // 打开输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(token, 0);
        }
    }

    @BindView(R.id.rv_screen)
    RecyclerView screen_rv;

    @BindView(R.id.tv_select_num)
    TextView select_num_tv;

    /**
     * Starts the network path; the data arrives in getMatchEvent.
     */
    private void initDatas() {
        mPresenter.getMatchEvent(chose_team);
    }

    /**
     * Rebuilds the grid from a restored list: only items with content whose check type is "1"
     * count as selected. Example: [header, item1 "1", item2 "0"] gives result_screens [item1] and
     * the counter shows 1.
     */
    private void initDatas2() {

        for (int i = 0; i < selectedScreens.size(); i++) {
            if (selectedScreens.get(i).getContent() != null) {
                if (selectedScreens.get(i).getCheck_type().equals("1")) {
                    result_screens.add(selectedScreens.get(i));
                }
            }
        }
        select_num_tv.setText(String.valueOf(result_screens.size()));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        screen_rv.setLayoutManager(gridLayoutManager);
        adapter = new ChoseTeamAdapter(selectedScreens, context);
        // With 3 columns, a header (null content) returns span 3 and fills a whole row, while each
        // event item takes one cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Log.e("TAG", adapter.getItemViewType(position) + "");
                if (selectedScreens.get(position).getContent() == null) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        screen_rv.setAdapter(adapter);
        adapter.setDataChangeListener(new ChoseTeamAdapter.DataChangeListener() {
            @Override
            public void onChange(ArrayList<Screen> selected) {
                select_num_tv.setText(String.valueOf(selected.size()));
                result_screens = selected;
            }

            @Override
            public void onSelect(ArrayList<Screen> list) {
                // Replaces the contents in place, so the list object held by the adapter and read
                // by the span lookup stays the same.
                selectedScreens.clear();
                selectedScreens.addAll(list);

            }
        });
    }

    /**
     * Hides the fragment, then adds it into the history frame container.
     */
    public void addFragment(Fragment fragment) {
        if (fragment == null)
            return;
        hideFragment(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(history_fm.getId(), fragment).commit();
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        if (response.isSuccess()) {
            if (response == null) {
                ToastUtils.showT("没有数据");
                return;
            }
            if (response.getData() == null) {
                ToastUtils.showT("没有数据");
                return;
            }
            // A zero match total shows a toast and returns before any adapter exists, so
            // select-all and cancel then show a "no data" toast and submit just finishes.
            if (sport_id == 1) {
                if (response.getData().getFootball().getMatch_total() == 0) {
                    ToastUtils.showT("没有数据");
                    return;
                }
                matchevents.addAll(response.getData().getFootball().getEvent());
            } else {
                if (response.getData().getBasketball().getMatch_total() == 0) {
                    ToastUtils.showT("没有数据");
                    return;
                }
                matchevents.addAll(response.getData().getBasketball().getEvent());
            }

            for (int i = 0; i < matchevents.size(); i++) {
                // Each event becomes a selectable item keyed by the upper-cased string
                // CharacterParser returns for its short Chinese name, with check type "1".
                Screen screen = new Screen(CharacterParser.getInstance().convert(matchevents.get(i).getShort_name_zh()).toUpperCase(), matchevents.get(i), "1");
                firstScreens.add(screen);
            }

            // Sorting puts equal first words next to each other, which the grouping loop below
            // relies on to insert one header per letter.
            Collections.sort(firstScreens, new Comparator<Screen>() {
                @Override
                public int compare(Screen o1, Screen o2) {
                    return o1.getFirst_word().compareTo(o2.getFirst_word());
                }
            });

            Screen item;

            // 按首字母分组, 每组前插入一个标题项
            for (int i = 0; i < firstScreens.size(); i++) {
                if (!last_first_word.equals(firstScreens.get(i).getFirst_word())) {
                    item = new Screen(firstScreens.get(i).getFirst_word(), null);
                    selectedScreens.add(item);
                    last_first_word = firstScreens.get(i).getFirst_word();
                    header_count++;
                }
                selectedScreens.add(firstScreens.get(i));
            }

            // Every event starts out counted as selected; result_screens becomes the same list
            // object as firstScreens.
            select_num_tv.setText(String.valueOf(firstScreens.size()));
            result_screens = firstScreens;

            // Same grid, span and listener setup as initDatas2, built on the freshly grouped list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            screen_rv.setLayoutManager(gridLayoutManager);
            adapter = new ChoseTeamAdapter(selectedScreens, context);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.e("TAG", adapter.getItemViewType(position) + "");
                    if (selectedScreens.get(position).getContent() == null) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
            screen_rv.setAdapter(adapter);
            adapter.setDataChangeListener(new ChoseTeamAdapter.DataChangeListener() {
                @Override
                public void onChange(ArrayList<Screen> selected) {
                    select_num_tv.setText(String.valueOf(selected.size()));
                    result_screens = selected;
                }

                @Override
                public void onSelect(ArrayList<Screen> list) {
                    selectedScreens.clear();
                    selectedScreens.addAll(list);

                }
            });
        }
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> response) {
        // Results reach the screen only once the search fragment exists; raceBeans is kept so the
        // search button can return its first entry.
        if (this.searchFragment != null) {
            searchFragment.init_search_view(response.getData(), searchEt.getText().toString());
            raceBeans = response.getData();
        }

    }

    /**
     * Commits a hide only for a non-null fragment, so onResume may call it before any search
     * fragment has been created.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.hide(fragment).commit();
        }
    }


    SearchScoreHistoryAndHotFragment searchFragment;

    @BindView(R.id.fl_history)
    FrameLayout history_fm;


    /**
     * A restored selection skips the network request and is shown as-is.
     */
    @Override
    protected void initData() {

        if (selectResult == null) {
            initDatas();
        } else {
            selectedScreens = selectResult.getSelect_result();
            initDatas2();
        }
    }

    /**
     * Reads the chose_team, sport_id and SELECT_RESULT extras, creates and attaches the presenter
     * that delivers the callbacks to this view, and wires the listeners.
     */
    @Override
    protected void initView() {

        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        setTitle("赛事筛选");
        hideTitle(true);
        chose_team = getIntent().getStringExtra("chose_team");
        sport_id = getIntent().getIntExtra("sport_id", 1);
        selectResult = (SelectResult) getIntent().getSerializableExtra("SELECT_RESULT");

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            /**
             * 当输入框里面内容发生变化的时候回调的方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化" + s.length() + "," + s.toString());
                // Each change with at least two characters sends a new search request; shorter
                // text sends nothing.
                if (s.length() >= 2) {
                    mPresenter.getRaceSearch(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });

        selectAllTv.setOnClickListener(this);
        selectAllCancelTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        arrowRl.setOnClickListener(this);
        searchRl.setOnClickListener(this);
        searchBtnRl.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        iconSearch.setOnClickListener(this);
    }

    @BindView(R.id.tv_select_all)
    TextView selectAllTv;
    @BindView(R.id.tv_select_all_cancel)
    TextView selectAllCancelTv;
    @BindView(R.id.tv_sumbit)
    TextView submitTv;
    @BindView(R.id.rl_arrow)
    RelativeLayout arrowRl;
    @BindView(R.id.rl_search)
    RelativeLayout searchRl;
    @BindView(R.id.rl_search_btn)
    RelativeLayout searchBtnRl;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.iv_1)
    ImageView iconSearch;

    /**
     * Setting the text also fires the watcher, so text of two or more characters issues a request
     * before search runs.
     */
    public void inputSearch(String s) {
        searchEt.setText(s);
        search(s);

    }
    /**
     * Context.getColor(int), used by the select-all buttons, needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_arrow:
                finish();
                break;

            // Each of these three views focuses the box and opens the keyboard. The search
            // fragment is created and added once, then shown on every tap.
            case R.id.rl_search:
            case R.id.iv_1:
            case R.id.et_search:

                searchEt.setFocusableInTouchMode(true);
                searchEt.requestFocus();
                searchEt.requestFocusFromTouch();
                hideKeyBoard(searchEt, false);

                if (searchFragment == null) {
                    searchFragment = new SearchScoreHistoryAndHotFragment();
                    addFragment(searchFragment);
                }
                showFragment(searchFragment);
                break;

            // Non-empty text records the key, hides the fragment and, if results exist, sets
            // result 8 with the first race. The activity finishes even without a fragment, in
            // which case no result is set here.
            case R.id.rl_search_btn:
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {

                    if (searchFragment != null) {
                        searchFragment.addKey(searchEt.getText().toString());
                        hideFragment(searchFragment);
                        if (!raceBeans.isEmpty()) {
                            this.sendRaceSearch(raceBeans.get(0));
                        }

                    }

                    this.finish();
                }
                break;
            // Selecting all makes this label black and dims the cancel label; the cancel case does
            // the reverse.
            case R.id.tv_select_all:
                if (adapter == null) {
                    ToastUtils.showT("当前没有数据");
                    return;
                }
                adapter.select_all();
                selectAllTv.setTextColor(this.getColor(R.color.black));
                selectAllCancelTv.setTextColor(this.getColor(R.color.black2));
                break;
            case R.id.tv_select_all_cancel:
                if (adapter == null) {
                    ToastUtils.showT("当前没有数据");
                    return;
                }
                adapter.select_all_cancel();
                selectAllTv.setTextColor(this.getColor(R.color.black2));
                selectAllCancelTv.setTextColor(this.getColor(R.color.black));
                break;
            // Fast repeat clicks are dropped, and with no adapter the screen just closes.
            // Otherwise the checked items and the full grid list are put on the activity's own
            // intent under result code 7, so the full list can be passed back later as
            // SELECT_RESULT and restored through initDatas2.
            case R.id.tv_sumbit:
                if (isFastClick()) {
                    return;
                }
                if (adapter == null) {
                    finish();
                    return;
                }
                if (result_screens.size() == 0) {
                    ToastUtils.showT("请选择至少一场联赛");
                    return;
                }
                Intent intent = getIntent();
                ScreenResult screenResult = new ScreenResult(result_screens);
                intent.putExtra("SCREEN_RESULT", screenResult);
                // This local shadows the selectResult field.
                SelectResult selectResult = new SelectResult(selectedScreens);
                intent.putExtra("SELECT_RESULT", selectResult);
                setResult(7, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chose_team_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the search fragment hidden whenever the screen returns to the foreground.
        hideFragment(searchFragment);
    }

    /**
     * An empty string only shows a toast; otherwise the key is added to the search fragment, which
     * must already exist. The keyboard is hidden in both cases.
     */
    public void search(String str) {

        if (str.equals("")) {
            ToastUtils.showT("请输入要搜索的内容");
        }else {
            searchFragment.addKey(str);
        }
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides and then shows in two separate transactions.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            hideFragment(fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment).commit();
        }
    }

    /**
     * Only sets result 8 with the race; the caller finishes the activity.
     */
    public void sendRaceSearch(RaceBean raceBean) {
        Intent intent = getIntent();
        intent.putExtra("RACE_SEARCH_BEAN", raceBean);
        setResult(8, intent);

    }

    /**
     * Errors from the presenter are ignored without any message to the user.
     */
    @Override
    public void onError(Throwable e) {
    }

}
