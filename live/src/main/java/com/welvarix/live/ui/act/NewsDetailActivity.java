/*
 * Shows one news item's title, publish time and HTML body in a WebView, plus a list of related
 * items, and offers sharing and a comment dialog. The item arrives through the intent extra "news"
 * set by start, is drawn at once from that copy, and the presenter is then asked to reload it by
 * id and fr. The getNews callback replaces the item, redraws it and appends its related items to
 * the list the adapter already holds.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.NewsCommentDialog;
import com.welvarix.live.dialog.NewsShareDialog;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsComment;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.NewsCommentAdapter;
import com.welvarix.live.ui.adapter.NewsRelatedAdapter;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.VerticalDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetailActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.tv_name)
    TextView titleView;
    @BindView(R.id.tv_time)
    TextView timeView;
    @BindView(R.id.wv_content)
    WebView contentWebView;
    @BindView(R.id.rv_related)
    RecyclerView relatedRecycler;
    @BindView(R.id.lin_comment_empty)
    LinearLayout commentEmptyLayout;
    @BindView(R.id.rv_comment)
    RecyclerView commentRecycler;
    @BindView(R.id.tv_comment_num)
    TextView commentNumView;

    NewsRelatedAdapter relatedAdapter;
    NewsCommentAdapter commentAdapter;

    /**
     * Replaced by the server copy in getNews; stays null when the intent carried no item.
     */
    News news;
    /**
     * The list object is shared with relatedAdapter, so items are added to it in place and the
     * adapter is then notified.
     */
    List<News> relatedList = new ArrayList<>();
    List<NewsComment> commentList = new ArrayList<>();

    private void initComment() {
        commentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentList.add(new NewsComment());
        commentList.add(new NewsComment());
        commentAdapter = new NewsCommentAdapter(commentList);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        commentRecycler.setAdapter(commentAdapter);
    }

    private void initNews() {
        titleView.setText(news.getTitle());
        // An empty pubdate leaves the time unset; the web content is still shown for that item.
        if (!TextUtils.isEmpty(news.getPubdate())) {
            // Appending three zeros multiplies the digit string by 1000, so a pubdate of
            // 1500000000 is passed as 1500000000000.
            timeView.setText(DateUtil.getStringDate(news.getPubdate() + "000"));
        }
        if (!TextUtils.isEmpty(news.getBody())) {
            CommonUtils.initH5WebView(this, contentWebView);
            showWebContent(news.getBody(), contentWebView);
        }
    }

    private void initRelated() {
        relatedRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        relatedRecycler.addItemDecoration(new VerticalDecoration(this, R.drawable.bg_decoration_20));
        relatedAdapter = new NewsRelatedAdapter(relatedList);
        relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps open another detail screen on top of this one only when visitorIsLogin
                // returns true; otherwise the tap does nothing here.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    NewsDetailActivity.start(NewsDetailActivity.this, relatedList.get(position));
                }
            }
        });
        relatedRecycler.setAdapter(relatedAdapter);
    }

    /**
     * The item travels as a Serializable extra, because initView reads it back with
     * getSerializableExtra under the same "news" key.
     */
    public static void start(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * relatedAdapter is dereferenced here, so initRelated in initView must have run before this
     * callback arrives.
     */
    @Override
    public void getNews(BaseResponse<News> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        news = response.getData();
        initNews();
        // addAll appends, so a second response for the same screen would add its related items
        // after those already shown.
        relatedList.addAll(response.getData().getRelated());
        relatedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // The presenter is created and attached before the request below, which sends results back
        // to this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        setTitle("资讯详情");
        hideOther(false);
        setOther("分享");
        news = (News) getIntent().getSerializableExtra("news");
        if (news != null) {
            // Drawing from the intent copy first fills the screen before the server response
            // arrives.
            initNews();
            mPresenter.getNews(news.getId(), news.getFr());
        }
        initRelated();
        if (MyUserInstance.getInstance().visitorIsLogin2()) {
            MyUserInstance.getInstance().setReadinfo();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @OnClick({R.id.tv_other, R.id.tv_comment, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_other:
            case R.id.iv_share:
                // Sharing does nothing until an item has been received, either from the intent or
                // from getNews.
                if(news != null) {
                    // With id 5 and fr "a" the text is the News base followed by "?id=5&fr=a",
                    // then a newline and the title.
                    String url = APIService.News + "?id=" + news.getId() + "&fr=" + news.getFr();
                    url = url + "\n" + news.getTitle();
                    NewsShareDialog.newInstance(url).show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_comment:
                new NewsCommentDialog().show(getSupportFragmentManager());
                break;
        }
    }

    public void showWebContent(String content, WebView webView) {
        if (!TextUtils.isEmpty(content)) {
            // The greedy group runs from the first body tag to the last closing body tag, and
            // group() keeps both tags in the result.
            Pattern pattern_css = Pattern.compile("<body[^>]*>([\\s\\S]*)<\\/body>");
            Matcher matcher = pattern_css.matcher(content);
            boolean found = matcher.find();
            Log.e(className, "matcher.find():" + found);
            if (found) {
                // When a body is found, everything outside it, including any existing head, is
                // dropped and replaced by a head that fits the page to the screen width and scales
                // images down to it.
                content = "<html><head><meta name=\"viewport\" "
                        + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                        + "<style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}"
                        + "</style></head>" + matcher.group() + "</html>";
            } else {
                // Without a body tag the whole string is treated as a fragment and wrapped in a
                // new body.
                content = "<html><head><meta name=\"viewport\" "
                        + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                        + "<style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}"
                        + "</style></head><body>" + content + "</body></html>";
            }
        }
        // An empty content string skips the wrapping and is still loaded below, leaving the
        // WebView blank.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING is only available from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        Log.e(className, "matcher.group():" + content);
        // A null base URL makes relative links and image paths in the body resolve against
        // about:blank.
        webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
    }
}
