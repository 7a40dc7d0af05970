/*
 * A search screen that hosts a history fragment and records the keywords typed into one input
 * field. initView adds the fragment into the fl_history container and wires the field's keyboard
 * search action to search. search hands any non-empty keyword to the fragment and then hides the
 * soft keyboard. inputSearch lets other code fill the field and run the same path.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.fragment.SearchScoreHistoryAndHotFragment;
import com.welvarix.live.util.ToastUtils;

public class SearchScoreActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_history)
    FrameLayout flHistory;
    SearchScoreHistoryAndHotFragment historyFragment;

    @Override
    protected void initView() {
        hideTitle(true);
        // The fragment is kept in a field because search later calls addKey on this same instance,
        // so search relies on initView having run first.
        historyFragment = new SearchScoreHistoryAndHotFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_history, historyFragment).commit();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = etSearch.getText().toString().length();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = etSearch.getText().toString();
                    search(keywords);
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still follows.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_score_activity;
    }

    /**
     * content must not be null: setText would accept null, but search calls equals on it.
     */
    public void inputSearch(String search) {
        etSearch.setText(search);
        search(search);
    }

    @OnClick({R.id.rl_arrow})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_arrow) {
            finish();
        }
    }

    public void search(String content) {
        // Only the exact empty string is rejected; a keyword made of spaces is passed to addKey
        // unchanged.
        if (content.equals("")) {
            ToastUtils.showT("请输入要搜索的内容");
        } else {
            historyFragment.addKey(content);
        }

        // The keyboard is hidden whether or not a keyword was recorded, and only when the input
        // method reports that it is active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean active = imm.isActive();
        if (active) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
