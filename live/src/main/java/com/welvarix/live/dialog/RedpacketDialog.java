/*
 * A bottom-anchored dialog fragment lets the user pick a red packet from a gift list or a coin
 * list. It passes the chosen id and two checkbox flags to an OnSendListener. The same window can
 * also switch to a tabbed history pager or to a web page of rules. onCreateView inflates the
 * layout and looks up the views, onViewCreated wires the lists and clicks, and onStart asks the
 * presenter for the packet list, which comes back in packageList and refills the lists the
 * adapters were built over. Three content panels share the window, and onClick decides which one
 * is visible.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.ui.adapter.RedpCoinAdapter;
import com.welvarix.live.ui.adapter.RedpGiftAdapter;
import com.welvarix.live.ui.fragment.RedPacketDrawHistoryFragment;
import com.welvarix.live.ui.fragment.RedPacketReturnHistoryFragment;
import com.welvarix.live.ui.fragment.RedPacketSendHistoryFragment;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.VerticalDecoration;
import com.welvarix.live.widget.Dialogs;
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

/**
 * 红包弹窗
 */
@SuppressLint("ValidFragment")
public class RedpacketDialog extends DialogFragment implements SuperPlayerContrat.View, View.OnClickListener {

    /**
     * These views are looked up in onCreateView and stay null until it has run, so every init
     * method that touches them has to run from onViewCreated or later.
     */
    MagicIndicator magicIndicator;
    CheckBox attendCheckBox;
    TextView ruleText;
    TextView titleText;
    TextView recordText;
    RadioButton giftRadio;
    RadioButton coinRadio;
    RecyclerView giftList;
    RecyclerView coinList;
    RadioGroup titleGroup;
    CheckBox showCheckBox;
    TextView totalText;
    LinearLayout sendLayout;
    LinearLayout sendContent;
    LinearLayout recordContent;
    WebView ruleWebView;
    LinearLayout ruleContent;
    ViewPager viewPager;
    /**
     * Both adapters are built in onViewCreated over giftItems and goldItems. packageList changes
     * those same list objects in place and then notifies, so the lists must never be swapped for
     * new instances.
     */
    RedpGiftAdapter giftAdapter;
    RedpCoinAdapter coinAdapter;
    private BaseFragmentAdapter adapter;
    // 红包列表
    RedpacketList redpacketList;
    /**
     * A new presenter is created and attached in each onStart, so every return to the dialog
     * issues another list request.
     */
    SuperPlayerPresenter presenter;
    /**
     * These backing lists are shared with the two adapters and are cleared and refilled only by
     * packageList.
     */
    List<RedpacketList.GiftBean> giftItems = new ArrayList<>();
    List<RedpacketList.GoldBean> goldItems = new ArrayList<>();
    /**
     * The titles are read once from the application resources when the class is first loaded, not
     * each time the dialog opens.
     */
    private static final String[] titlesTabs = MyApp.getInstance().getResources().getStringArray(R.array.red_packet_record_title);
    /**
     * setupViewPager fills titles and fragments in the same order, so title i labels the tab whose
     * click selects page i.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final List<Fragment> list_fragment = new ArrayList<>();
    /**
     * This holds the application context from the one-argument constructor, and is null when the
     * system used the no-argument constructor.
     */
    Context context;
    private View mRootView;
    private OnSendListener onSendListener;
    /**
     * This is the loading dialog owned by showLoading and hideLoading, which is separate from the
     * fragment's own dialog returned by getDialog().
     */
    private Dialog dialog;

    /**
     * Used by the system to recreate the dialog after the activity is rebuilt.
     */
    public RedpacketDialog() {
    }

    /**
     * Only the application context is kept; the layout is inflated with the inflater passed to
     * onCreateView.
     */
    public RedpacketDialog(Context context) {
        // Keeping the application context rather than the caller's context means the field cannot
        // hold on to an activity after it is gone.
        this.context = context.getApplicationContext();
    }

    /**
     * Send, title/back, history and rules taps all go to onClick below. The title view tv_back
     * also acts as the back control.
     */
    private void initClickListener() {
        ruleText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
    }

    /**
     * This is the same wiring as initGift but for coins. A tap stores the position in the adapter,
     * and the total label reads the amount back through getSelectPos. For example, tapping a row
     * whose amount is 100 shows "(100" followed by the currency label and ")".
     */
    private void initCoin(){
        coinList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        coinList.addItemDecoration(new VerticalDecoration(getContext(), R.drawable.bg_decoration_12));
        coinAdapter = new RedpCoinAdapter(goldItems);
        coinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                coinAdapter.setSelectPos(position);
                totalText.setText("(" + goldItems.get(coinAdapter.getSelectPos()).getAmount() + "盘球币)");
            }
        });
        coinList.setAdapter(coinAdapter);
    }

    /**
     * The add order fixes the page order: sent, drawn, then returned history. titlesTabs must list
     * its titles in that same order.
     */
    private void initFragment() {
        list_fragment.add(new RedPacketSendHistoryFragment());
        list_fragment.add(new RedPacketDrawHistoryFragment());
        list_fragment.add(new RedPacketReturnHistoryFragment());
    }

    /**
     * A tap on a gift row marks it as selected in the adapter, which is the position onClick later
     * reads to pick the packet id to send.
     */
    private void initGift(){
        giftList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        giftList.addItemDecoration(new VerticalDecoration(getContext(), R.drawable.bg_decoration_12));
        giftAdapter = new RedpGiftAdapter(giftItems);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                giftAdapter.setSelectPos(position);
                totalText.setText("(" + giftItems.get(giftAdapter.getSelectPos()).getAmount() + "盘球币)");
            }
        });
        giftList.setAdapter(giftAdapter);
    }

    /**
     * Builds the tab strip from mTitles, binds it to the pager and selects the first page.
     */
    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // In MODE_EXACTLY the indicator is drawn at the fixed 22dp length set just below,
                // whatever the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_7F7F7F));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(mTitles.get(position));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the pager, and the pager's page changes then drive the
                        // indicator through the binding below.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

        });
        // Adjust mode spreads the three tabs evenly across the width of the strip instead of
        // letting it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // setupViewPager runs on every history click, and ViewPagerHelper.bind registers a
        // page-change listener each time. Old listeners are removed first so earlier navigators
        // stop receiving page changes.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Resets titles and fragments, then builds a new adapter on the child fragment manager, so the
     * history pages are nested inside this dialog.
     */
    private void setupViewPager(ViewPager viewPager) {
        Log.e("RedpacketDialog", "setupViewPager");
        // Clearing before refilling stops repeated calls from growing the lists to 6, 9, and so
        // on, entries.
        if (mTitles.size() != 0) {
            mTitles.clear();
        }
        if (list_fragment.size() != 0) {
            list_fragment.clear();
        }
        Collections.addAll(mTitles, titlesTabs);
        initFragment();
        adapter = new BaseFragmentAdapter(list_fragment, mTitles, getChildFragmentManager());
        // The offscreen limit equals the page count (3), so all history pages stay alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setAdapter(adapter);
        initTab();

    }

    /**
     * These settings are applied once, from onViewCreated. webView then only sets clients and
     * loads URLs on top of them. JavaScript and DOM storage are on, so the rules page's scripts
     * can run.
     */
    private void webSettings(WebView ruleWebView) {
        // 设置webview的设置
        WebSettings webSettings = ruleWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);//隐藏控件
        webSettings.setDomStorageEnabled(true);//设置开启DOM缓存
    }

    /**
     * Called each time the rules panel opens, so the page is loaded fresh on every visit. Links
     * followed inside it load in this same WebView, because shouldOverrideUrlLoading loads the URL
     * itself and returns true.
     */
    private void webView(WebView ruleWebView, String package_rule) {
        ruleWebView.setFocusable(true);
        ruleWebView.setFocusableInTouchMode(true);
        ruleWebView.requestFocus();
        ruleWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//设置加载的地址
                return true;
            }

        });

        ruleWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        ruleWebView.loadUrl(package_rule);


    }

    /**
     * Ties presenter subscriptions to this fragment's lifecycle so they are disposed at
     * ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Only the loading dialog from showLoading is dismissed, never this fragment's own dialog.
     */
    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false before the fragment's dialog exists or after it has been removed.
     */
    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Each branch either reports a send or swaps which of the three panels (send, record, rules)
     * is visible. The title/back view shows only while record or rules is open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The checked radio button, not the visible list, decides which adapter's selection is
            // sent. An empty list returns silently, while a negative selection shows a "please
            // choose a packet first" prompt.
            case R.id.lin_send:
                // 红包id
                String packageId;
                String publicFlag;
                String onlySelf;

                if (giftRadio.isChecked()) {
                    if (giftItems.isEmpty()) {
                        return;
                    }
                    if (giftAdapter.getSelectPos() < 0) {
                        ToastUtils.showT("请先选择红包");
                        return;
                    }
                    packageId = "" + giftItems.get(giftAdapter.getSelectPos()).getId();
                } else {
                    if (goldItems.isEmpty()) {
                        return;
                    }
                    if (coinAdapter.getSelectPos() < 0) {
                        ToastUtils.showT("请先选择红包");
                        return;
                    }
                    packageId = "" + goldItems.get(coinAdapter.getSelectPos()).getId();
                }
                // showCheckBox maps to publicFlag and attendCheckBox to onlySelf, each encoded as
                // "1" or "0". For example, both boxes checked with packet id 7 sends ("7", "1",
                // "1").
                publicFlag = showCheckBox.isChecked() ? "1" : "0";
                onlySelf = attendCheckBox.isChecked() ? "1" : "0";
                if (onSendListener != null) {
                    onSendListener.onSendClick(packageId, publicFlag, onlySelf);
                }
                break;
            // Back returns to the send panel and hides the title view, clearing its text.
            case R.id.tv_back:
                titleText.setText("");
                titleText.setVisibility(View.GONE);
                recordText.setVisibility(View.VISIBLE);
                ruleText.setVisibility(View.VISIBLE);
                sendContent.setVisibility(View.VISIBLE);
                recordContent.setVisibility(View.GONE);
                ruleContent.setVisibility(View.GONE);
                break;
            case R.id.tv_record:
                titleText.setText("历史记录");
                titleText.setVisibility(View.VISIBLE);
                recordText.setVisibility(View.GONE);
                ruleText.setVisibility(View.GONE);
                sendContent.setVisibility(View.GONE);
                recordContent.setVisibility(View.VISIBLE);
                ruleContent.setVisibility(View.GONE);

                // The pager is rebuilt on each entry, so the history pages are recreated and start
                // at tab 0.
                setupViewPager(viewPager);
                break;
            case R.id.tv_rule:
                titleText.setText("规则");
                titleText.setVisibility(View.VISIBLE);
                recordText.setVisibility(View.GONE);
                ruleText.setVisibility(View.GONE);
                sendContent.setVisibility(View.GONE);
                recordContent.setVisibility(View.GONE);
                ruleContent.setVisibility(View.VISIBLE);

                // The rules URL comes from APIService.Package_rule. It is loaded before being
                // logged at error level.
                webView(ruleWebView, APIService.Package_rule);
                Log.e(RedpacketDialog.class.getSimpleName(), APIService.Package_rule);


                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate. The style passed is the one from getTheme().
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment.onCreateView returns null by default, so the layout is normally inflated here.
        // The inflation uses the inflater passed in, which carries the host's themed context.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are looked up only when this fragment inflated the layout itself. If a superclass
        // ever returned a view, these fields would stay null.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), null, false);
            magicIndicator = mRootView.findViewById(R.id.magic_indicator);
            attendCheckBox = mRootView.findViewById(R.id.cb_attend_anchor);
            ruleText = mRootView.findViewById(R.id.tv_rule);
            titleText = mRootView.findViewById(R.id.tv_back);
            recordText = mRootView.findViewById(R.id.tv_record);
            giftRadio = mRootView.findViewById(R.id.rbtn_gift);
            coinRadio = mRootView.findViewById(R.id.rbtn_coin);
            titleGroup = mRootView.findViewById(R.id.rg_title);
            giftList = mRootView.findViewById(R.id.rv_gift);
            coinList = mRootView.findViewById(R.id.rv_coin);
            attendCheckBox = mRootView.findViewById(R.id.cb_attend_anchor);
            showCheckBox = mRootView.findViewById(R.id.cb_show_redpacket);
            totalText = mRootView.findViewById(R.id.tv_total);
            sendLayout = mRootView.findViewById(R.id.lin_send);
            sendContent = mRootView.findViewById(R.id.lin_content_send);
            recordContent = mRootView.findViewById(R.id.ll_content_record);
            ruleWebView = mRootView.findViewById(R.id.wv_rule);
            ruleContent = mRootView.findViewById(R.id.ll_content_rule);
            viewPager = mRootView.findViewById(R.id.viewPager);
        }
        return mRootView;
    }

    /**
     * Runs each time the dialog becomes visible. It requests the packet list again, then reapplies
     * full width, bottom gravity and the cancel rules from allowDismiss to the window.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 获取红包列表
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        presenter.packageList();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                setWindowParams(window);
                dialog.setCancelable(allowDismiss());
                dialog.setCanceledOnTouchOutside(allowDismiss());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setFillWidth works on getDialog().getWindow(), so this relies on the fragment's dialog
        // already existing, as it does when the fragment is shown through show().
        setFillWidth(true);
        // The attend box starts checked, so onlySelf defaults to "1".
        attendCheckBox.setChecked(true);
        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching the packet type swaps the visible list and refreshes the total from
                // that list's saved selection. When the list is empty, the total keeps its
                // previous text.
                switch (i) {
                    case R.id.rbtn_gift:
                        giftList.setVisibility(View.VISIBLE);
                        coinList.setVisibility(View.GONE);
                        if (giftItems.isEmpty()) {
                            return;
                        }
                        totalText.setText("(" + giftItems.get(giftAdapter.getSelectPos()).getAmount() + "盘球币)");
                        break;
                    case R.id.rbtn_coin:
                        giftList.setVisibility(View.GONE);
                        coinList.setVisibility(View.VISIBLE);
                        if (goldItems.isEmpty()) {
                            return;
                        }
                        totalText.setText("(" + goldItems.get(coinAdapter.getSelectPos()).getAmount() + "盘球币)");
                        break;
                }
            }
        });
        // The adapters must exist before packageList arrives, because it notifies them. Building
        // them here works because the list request waits until onStart, which follows
        // onViewCreated.
        initGift();
        initCoin();
        initClickListener();
        // 设置webview的设置
        webSettings(ruleWebView);
    }

    @Override
    public void packageList(BaseResponse<RedpacketList> baseResponse) {
        // A null payload leaves both lists and the adapters exactly as they were.
        redpacketList = baseResponse.getData();
        if (redpacketList == null) {
            return;
        }
        if (giftItems.size() != 0) {
            giftItems.clear();
        }
        if (goldItems.size() != 0) {
            goldItems.clear();
        }
        // Both lists are replaced in place and each adapter is notified, so the adapters built in
        // onViewCreated see the new rows without being rebuilt.
        giftItems.addAll(redpacketList.getGift());
        giftAdapter.notifyDataSetChanged();


        goldItems.addAll(redpacketList.getGold());
        coinAdapter.notifyDataSetChanged();
    }

    /**
     * Passing true sets the window to full width. Passing false uses 75% of the screen width, so a
     * 1080 px wide display gives 810 px. Height wraps content in both cases, and the method
     * returns this for chaining.
     */
    public RedpacketDialog setFillWidth(boolean isFill) {
        if (isFill) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // 手机屏幕宽
            DisplayMetrics dm = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            getDialog().getWindow().setLayout(((int) (dm.widthPixels * 0.75)), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * The listener is only stored. With none set, a send tap still checks the selection but
     * reports nothing.
     */
    public RedpacketDialog setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
        return this;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    public int getLayout() {
        return R.layout.dialog_redpacket;
    }

    /**
     * The current time in milliseconds becomes the fragment tag, so shows made in different
     * milliseconds get distinct tags.
     */
    public void show(FragmentManager fm) {
        super.show(fm, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Any loading dialog already showing is dismissed first, so the field only ever tracks one.
     */
    @Override
    public void showLoading() {
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public boolean isLoggedIn(boolean prompt) {
        return false;
    }

    /**
     * Errors are ignored, so the lists keep whatever they last held.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * Receives the chosen packet id and the public and only-self flags, each flag "1" or "0".
     */
    public interface OnSendListener {
        void onSendClick(String packageId, String publicFlag, String onlySelf);
    }

    /**
     * Anchors the window to the bottom of the screen at full width, with height following the
     * content. Subclasses may override it.
     */
    protected void setWindowParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * This one value controls both back-key cancel and tap-outside cancel, applied in onStart.
     */
    protected boolean allowDismiss() {
        return true;
    }
}
