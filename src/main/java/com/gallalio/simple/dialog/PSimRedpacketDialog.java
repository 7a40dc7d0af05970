/*
 * Bottom-sheet dialog for choosing and sending a red packet, as either a gift or a coin amount,
 * with a rule page and a tabbed history page in the same window. onStart creates a presenter,
 * attaches this dialog as its view and requests the package list. The presenter answers through
 * packageList, which refills the shared gift and coin lists that both adapters display. Selecting
 * a row updates the total label, and the send area hands the chosen id and two switch flags to an
 * OnSendListener set by the caller. The rule and record buttons swap which content block is
 * visible, and most other view callbacks are passed on to PlayerViewBridge.
 */
package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimRedpCoinAdapter;
import com.gallalio.simple.ui.adapter.PSimRedpGiftAdapter;
import com.gallalio.simple.ui.adapter.PsimBaseFragmentAdapter;
import com.gallalio.simple.ui.fragment.PSimRedPacDrawHistoryFragment;
import com.gallalio.simple.ui.fragment.PSimRedPacReturnHistoryFragment;
import com.gallalio.simple.ui.fragment.PSimRedPacSendHistoryFragment;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.gallalio.simple.widget.PsimDialogs;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import dispatch.PlayerViewBridge;

/**
 * 红包弹窗
 */
public class PSimRedpacketDialog extends DialogFragment implements PSimPlayerContrat.View, View.OnClickListener {
    /**
     * Loading dialog owned by popPSimProgress and hidePSimProgress; it is separate from the
     * fragment's own dialog returned by getDialog().
     */
    private Dialog dialog;

    TextView ruleButton;
    TextView backButton;
    TextView recordButton;
    RadioButton giftRadio;
    RadioButton coinRadio;
    RadioGroup titleGroup;
    RecyclerView giftList;
    RecyclerView coinList;
    CheckBox attendCheck;
    CheckBox showRedpacketCheck;
    TextView totalText;
    LinearLayout sendLayout;
    LinearLayout sendContent;
    LinearLayout recordContent;
    WebView ruleWebView;
    LinearLayout ruleContent;
    MagicIndicator magicIndicator;
    ViewPager pager;

    /**
     * Root view inflated once in onCreateView; all view fields above are looked up from it there.
     */
    private View mRootView;

    /**
     * Only the one-argument constructor sets this, and then to the application context; the
     * no-argument constructor leaves it null, and the shown code reads getContext() instead.
     */
    Context context;

    PSimRedpGiftAdapter giftAdapter;
    PSimRedpCoinAdapter coinAdapter;

    /**
     * Backing list shared by reference with the gift adapter. packageList clears and refills this
     * same instance rather than replacing it, so the adapter keeps seeing current data; coins
     * works the same way for the coin adapter.
     */
    List<PSimRedpacketList.GiftBean> gifts = new ArrayList<>();
    List<PSimRedpacketList.GoldBean> coins = new ArrayList<>();
    /**
     * Last non-null payload from packageList; a response without data leaves the previous value in
     * place.
     */
    PSimRedpacketList redpacketList;

    private OnSendListener onSendListener;

    /**
     * Created anew in every onStart, so each time the dialog starts, a fresh presenter is attached
     * and the list is requested again.
     */
    PSimPlayerPresenter presenter;

    /**
     * Used by the system to recreate the dialog after the activity is rebuilt.
     */
    public PSimRedpacketDialog() {
    }

    /**
     * Keeps the application context rather than the caller's, so this field never holds an
     * activity.
     */
    public PSimRedpacketDialog(Context context) {
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment returns null here when no layout is set, so the layout is inflated by
        // hand. It uses the inflater passed in and no parent, so the window settings decide the
        // final size.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), null, false);
            magicIndicator = (MagicIndicator) mRootView.findViewById(R.id.magic_indicator);
            attendCheck = (CheckBox) mRootView.findViewById(R.id.cb_attend_anchor);
            ruleButton = (TextView) mRootView.findViewById(R.id.tv_rule);
            backButton = (TextView) mRootView.findViewById(R.id.tv_back);
            recordButton = (TextView) mRootView.findViewById(R.id.tv_record);
            giftRadio = (RadioButton) mRootView.findViewById(R.id.rbtn_gift);
            coinRadio = (RadioButton) mRootView.findViewById(R.id.rbtn_coin);
            titleGroup = (RadioGroup) mRootView.findViewById(R.id.rg_title);
            giftList = (RecyclerView) mRootView.findViewById(R.id.rv_gift);
            coinList = (RecyclerView) mRootView.findViewById(R.id.rv_coin);
            attendCheck = (CheckBox) mRootView.findViewById(R.id.cb_attend_anchor);
            showRedpacketCheck = (CheckBox) mRootView.findViewById(R.id.cb_show_redpacket);
            totalText = (TextView) mRootView.findViewById(R.id.tv_total);
            sendLayout = (LinearLayout) mRootView.findViewById(R.id.lin_send);
            sendContent = (LinearLayout) mRootView.findViewById(R.id.lin_content_send);
            recordContent = (LinearLayout) mRootView.findViewById(R.id.ll_content_record);
            ruleWebView = (WebView) mRootView.findViewById(R.id.wv_rule);
            ruleContent = (LinearLayout) mRootView.findViewById(R.id.ll_content_rule);
            pager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        }
        return mRootView;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after the dialog exists, because it reads getDialog().getWindow(); with true
        // the window becomes full width and wraps its content height. onStart later applies full
        // width again through applyWindowLayout and adds bottom gravity.
        setFillWidth(true);
        // The follow box starts checked each time the view is created, so unless the user unchecks
        // it the attention flag sent is "1".
        attendCheck.setChecked(true);
        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs shows one list, hides the other and reprices the total from that
                // list's selected row; an empty list returns early and leaves the previous total
                // text.
                switch (checkedId) {
                    case R.id.rbtn_gift:
                        giftList.setVisibility(View.VISIBLE);
                        coinList.setVisibility(View.GONE);
                        if (gifts.isEmpty()) {
                            return;
                        }
                        // Example: if the selected gift has amount 100, the label reads "(100金币)".
                        totalText.setText("(" + gifts.get(giftAdapter.getSelectPos()).getAmount() + "金币)");
                        break;
                    case R.id.rbtn_coin:
                        giftList.setVisibility(View.GONE);
                        coinList.setVisibility(View.VISIBLE);
                        if (coins.isEmpty()) {
                            return;
                        }
                        totalText.setText("(" + coins.get(coinAdapter.getSelectPos()).getAmount() + "金币)");
                        break;
                }
            }
        });
        // The adapters must exist before the presenter's packageList callback arrives, since it
        // calls notifyDataSetChanged on both; onViewCreated runs before onStart, where the request
        // is made.
        initGift();
        initCoin();
        initClickListener();
        webSettings(ruleWebView);
    }

    /**
     * Returns this for chaining. The false branch sizes the width to 75 percent of the default
     * display, so a 1080 px wide screen gives 810 px.
     */
    public PSimRedpacketDialog setFillWidth(boolean isFillWidth) {
        if (isFillWidth) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = getDialog().getWindow().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The new presenter gets this dialog as its view, and the package list request then
        // follows.
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);
        presenter.packageList();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Window settings are applied here because the dialog's window exists by onStart.
                // isDismissEnabled decides both back-key cancel and outside-touch cancel.
                applyWindowLayout(window);
                dialog.setCancelable(isDismissEnabled());
                dialog.setCanceledOnTouchOutside(isDismissEnabled());
            }
        }
    }

    /**
     * Subclasses may override this to change size or position; the default pins the window to the
     * bottom edge at full width.
     */
    protected void applyWindowLayout(@NonNull Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Hook for subclasses; returning true lets the back key and outside touches close the dialog.
     */
    protected boolean isDismissEnabled() {
        return true;
    }

    private void initGift() {
        // Vertical list with a decoration drawable between rows.
        giftList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        giftList.addItemDecoration(new PsimVerticalDecoration(getContext(), R.drawable.bg_decoration_12_psim));
        giftAdapter = new PSimRedpGiftAdapter(gifts);
        // Clicking a row makes it the adapter's selection and shows its amount in the total label;
        // onClick later reads the same selection to pick the id to send.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            giftAdapter.setSelectPos(position);
            totalText.setText("(" + gifts.get(giftAdapter.getSelectPos()).getAmount() + "金币)");
        });
        giftList.setAdapter(giftAdapter);
    }

    private void initCoin() {
        coinList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        coinList.addItemDecoration(new PsimVerticalDecoration(getContext(), R.drawable.bg_decoration_12_psim));
        coinAdapter = new PSimRedpCoinAdapter(coins);
        // Same selection and total logic as the gift list, applied to the coin list.
        coinAdapter.setOnItemClickListener((adapter, view, position) -> {
            coinAdapter.setSelectPos(position);
            totalText.setText("(" + coins.get(coinAdapter.getSelectPos()).getAmount() + "金币)");
        });
        coinList.setAdapter(coinAdapter);
    }

    /**
     * All four clickable areas route to onClick, which branches on the view id.
     */
    private void initClickListener() {
        ruleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String id;
        switch (v.getId()) {
            case R.id.lin_send:
                // The gift radio decides which list supplies the id; when it is not checked, the
                // coin list is used.
                if (giftRadio.isChecked()) {
                    if (gifts.isEmpty()) {
                        return;
                    }
                    // A negative selection position means no row has been picked yet; the user
                    // gets a toast and nothing is sent.
                    if (giftAdapter.getSelectPos() < 0) {
                        PsimToastUtils.showT("请先选择红包");
                        return;
                    }
                    // The id becomes a string by concatenation with "", so an id of 12 is sent as
                    // "12".
                    id = gifts.get(giftAdapter.getSelectPos()).getId() + "";
                } else {
                    if (coins.isEmpty()) {
                        return;
                    }
                    if (coinAdapter.getSelectPos() < 0) {
                        PsimToastUtils.showT("请先选择红包");
                        return;
                    }
                    id = coins.get(coinAdapter.getSelectPos()).getId() + "";
                }
                // Both switches are sent as "1" when checked and "0" otherwise; for example show
                // unchecked and follow checked gives (id, "0", "1").
                String show = "0";
                if (showRedpacketCheck.isChecked()) {
                    show = "1";
                }
                String attention = "0";
                if (attendCheck.isChecked()) {
                    attention = "1";
                }
                // Without a listener the click does nothing; the dialog itself neither sends nor
                // closes.
                if (onSendListener != null) {
                    onSendListener.onSendClick(id, show, attention);
                }
                break;
            // Back restores the send view: it clears and hides itself, shows the rule and record
            // buttons, and leaves only the send content block visible.
            case R.id.tv_back:
                backButton.setText("");
                backButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                ruleButton.setVisibility(View.VISIBLE);
                sendContent.setVisibility(View.VISIBLE);
                recordContent.setVisibility(View.GONE);
                ruleContent.setVisibility(View.GONE);
                break;
            case R.id.tv_rule:
                // The back button doubles as the page title, showing the name of the page the user
                // is on.
                backButton.setText("规则");
                backButton.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);
                ruleButton.setVisibility(View.GONE);
                sendContent.setVisibility(View.GONE);
                recordContent.setVisibility(View.GONE);
                ruleContent.setVisibility(View.VISIBLE);
                // The rule page URL is built from a fixed key and loaded on every visit, so
                // returning to the rules reloads the page.
                webView(ruleWebView, PsimMatchUtils.getSkinH5Url(PSimAPIService.Package_rule));
                Log.e(getClass().getSimpleName(), PsimMatchUtils.getSkinH5Url(PSimAPIService.Package_rule));
                break;
            case R.id.tv_record:
                backButton.setText("历史记录");
                backButton.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);
                ruleButton.setVisibility(View.GONE);
                sendContent.setVisibility(View.GONE);
                recordContent.setVisibility(View.VISIBLE);
                ruleContent.setVisibility(View.GONE);
                // Runs on every visit to the records page and rebuilds the tabs and fragments from
                // scratch.
                setupViewPager(pager);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Combines the no-title style with the theme from getTheme(), which subclasses may
        // override.
        int theme = getTheme();
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);
    }

    public PSimRedpacketDialog setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
        return this;
    }

    /**
     * Receives the chosen packet id and the show and follow switches, each "1" or "0".
     */
    public interface OnSendListener {
        void onSendClick(String id, String showSwitch, String attentionSwitch);
    }

    public void show(FragmentManager manager) {
        // The current time in milliseconds serves as the fragment tag, so each show call gets a
        // new tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Tab titles are read once, when the class loads, through the app-wide context, so PsimApp
     * must have its context ready before this class is first used.
     */
    private static final String[] titlesTabs = PsimApp.getContextInstance().getResources().getStringArray(R.array.red_packet_record_title);

    /**
     * Cleared and refilled by setupViewPager; getTitles hands this same list to the tab navigator.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();

    private final List<Fragment> list_fragment = new ArrayList<>();

    private PsimBaseFragmentAdapter adapter;

    /**
     * Fragments pair with the titles by index: send history, then draw history, then return
     * history.
     */
    private void initFragment() {
        list_fragment.add(new PSimRedPacSendHistoryFragment());
        list_fragment.add(new PSimRedPacDrawHistoryFragment());
        list_fragment.add(new PSimRedPacReturnHistoryFragment());
    }

    private void setupViewPager(ViewPager viewPager) {
        Log.e("RedpacketDialog", "setupViewPager");
        // Clearing first keeps repeated visits from appending duplicate titles and fragments; new
        // fragment instances are created each time.
        if (mTitles.size() != 0) {
            mTitles.clear();
        }
        if (list_fragment.size() != 0) {
            list_fragment.clear();
        }
        Collections.addAll(mTitles, titlesTabs);
        initFragment();
        // The child fragment manager scopes the history pages to this dialog.
        adapter = new PsimBaseFragmentAdapter(list_fragment, mTitles, getChildFragmentManager());
        // The offscreen limit equals the page count, three here, so every history page stays alive
        // while switching tabs.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setAdapter(adapter);
        initTab();
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitles, giving zero tabs if the list is absent.
                return getTitles(PSimRedpacketDialog.this) == null ? 0 : getTitles(PSimRedpacketDialog.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(context.getResources().getColor(R.color.color_race_tab_select));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_text_one));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_race_tab_select));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setText((CharSequence) getTitles(PSimRedpacketDialog.this).get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that index; ViewPagerHelper.bind
                        // below keeps the indicator following swipes.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        // Adjust mode spreads the tabs evenly across the available width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Old page listeners are removed first, so binding again on a later visit does not stack
        // listeners from earlier bindings.
        pager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, pager);
        // Each rebuild opens on the first tab, the send history.
        pager.setCurrentItem(0);
    }

    /**
     * Applied once from onViewCreated. JavaScript and DOM storage are on, and pinch zoom is
     * allowed, but the on-screen zoom buttons are hidden.
     */
    private void webSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * The page and Chrome clients are replaced on every call before the URL loads.
     */
    private void webView(@NonNull WebView webView, String url) {
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links with either of these two prefixes go to the system as a view intent.
                    // If starting it throws, control falls through and the link loads here; all
                    // other links also load here. Returning true means the WebView never navigates
                    // on its own.
                    if (url.startsWith("scheme://") || url.startsWith("https://app-Appkey.openinstall.io")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // no app handles the link; load it in the page instead
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        // Presenter subscriptions converted with this are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void popPSimProgress() {
        // An earlier loading dialog is dismissed first, so a second call does not leave the old
        // one on screen.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @Override
    public boolean isAlreadyLogged(boolean isNeedToLogin) {
        return false;
    }

    @Override
    public void packageList(PSimBaseResponse<PSimRedpacketList> response) {
        // If the response has no data, the current lists and adapters are left untouched.
        redpacketList = response.getData();
        if (redpacketList != null) {
            // The lists are cleared before adding, so a repeated request from a later onStart
            // replaces entries rather than appending them.
            if (gifts.size() != 0) {
                gifts.clear();
            }
            if (coins.size() != 0) {
                coins.clear();
            }
            gifts.addAll(redpacketList.getGift());
            giftAdapter.notifyDataSetChanged();

            coins.addAll(redpacketList.getGold());
            coinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false before the fragment's dialog exists or after it is gone, when getDialog() is
     * null.
     */
    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Layout hook; onCreateView inflates whatever this returns.
     */
    public int getLayout() {
        return R.layout.dialog_redpacket_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void packageWinnerList(PSimBaseResponse data) {
        // This and the remaining contract callbacks are not handled here; each passes this dialog
        // and its arguments to the matching static method of PlayerViewBridge.
        PlayerViewBridge.packageWinnerList(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        PlayerViewBridge.availablePackage(this, data);
    }

    @Override
    public void sendPackage(PSimBaseResponse data) {
        PlayerViewBridge.sendPackage(this, data);
    }

    @Override
    public void sendSuccess(String data) {
        PlayerViewBridge.sendSuccess(this, data);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.sendHistoryList(this, data);
    }

    @Override
    public void drawPackage(PSimBaseResponse data) {
        PlayerViewBridge.drawPackage(this, data);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.drawHistoryList(this, data);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.returnHistoryList(this, data);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse data) {
        PlayerViewBridge.getQuizBalance(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        PlayerViewBridge.setMatchInfo(this, data);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse data) {
        PlayerViewBridge.getLiveInfo(this, data);
    }

    @Override
    public void getLiveInfo(boolean hasLive, PSimInfo data, PSimChatResponse data2) {
        PlayerViewBridge.getLiveInfo(this, hasLive, data, data2);
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        PlayerViewBridge.setLiveChat(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        PlayerViewBridge.attentMatch(this, data);
    }

    @Override
    public void getOnline(PSimOnline pSimOnline) {
        PlayerViewBridge.getOnline(this, pSimOnline);
    }

    @Override
    public void setNotalk(ArrayList arrayList) {
        PlayerViewBridge.setNotalk(this, arrayList);
    }

    @Override
    public void showMessage(String message) {
        PlayerViewBridge.showMessage(this, message);
    }

    @Override
    public void addOperateFriend(String message) {
        PlayerViewBridge.addOperateFriend(this, message);
    }

    /**
     * Static accessor used by the tab navigator; it returns the live list, so its size changes
     * whenever setupViewPager refills it.
     */
    static ArrayList getTitles(PSimRedpacketDialog PSimRedpacketDialog) {
        return PSimRedpacketDialog.mTitles;
    }
}
