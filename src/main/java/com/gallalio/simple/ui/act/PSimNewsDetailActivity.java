package com.gallalio.simple.ui.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimNewsCommentDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimNewsRelatedAdapter;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.gallalio.simple.util.PsimWebUtils;

import java.util.ArrayList;
import java.util.List;

public class PSimNewsDetailActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.lin_comment_empty)
    LinearLayout linCommentEmpty;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    PSimNews news;
    List<PSimNews> relatedNews = new ArrayList<>();
    PSimNewsRelatedAdapter relatedAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail_psim;
    }

    private void initNews() {
        tvName.setText(news.getTitle());
        // An empty pubdate returns early, so neither the time nor the body is shown.
        if (TextUtils.isEmpty(news.getPubdate())) {
            return;
        }
        // Appends three zeros so a pubdate in seconds becomes milliseconds, e.g. "1700000000"
        // becomes "1700000000000".
        tvTime.setText(PsimDateUtil.getStringDate(news.getPubdate() + "000"));
        if (TextUtils.isEmpty(news.getBody())) {
            return;
        }
        // Make the WebView background transparent before the content loads.
        wvContent.setBackgroundColor(getResources().getColor(R.color.transparent)); // 设置背景色
        PsimCommonUtils.initH5WebView(this, wvContent);
        PsimWebUtils.showWebContent(news.getBody(), wvContent);
    }

    @Override
    protected void initData() {
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);

        setBaseTitle("资讯详情");
        hideRightMenu(true);

        // The extra must be read under the same "news" key that start() writes.
        news = (PSimNews) getIntent().getSerializableExtra("news");
        // Without a news extra, no request is sent and the related list stays empty.
        if (news != null) {
            initNews();
            mPresenter.getNews(news.getId(), news.getFr());
        }
        // Runs even when news is null, because getNews() needs relatedAdapter to exist.
        initRelated();

        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            PsimUserInstance.getInstance().setReadinfo();
        }
    }

    private void initRelated() {
        rvRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRelated.addItemDecoration(new PsimVerticalDecoration(this, R.drawable.bg_decoration_20_psim));
        relatedAdapter = new PSimNewsRelatedAdapter(relatedNews);
        relatedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (! PsimUserInstance.getInstance().visitorIsLogin()) {
                // 游客不能点击
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            } else {
                // Opens another instance of this screen for the clicked related item.
                start(this, relatedNews.get(position));
            }
        });
        rvRelated.setAdapter(relatedAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The object is passed as a Serializable extra under "news", which initData() reads back.
     */
    public static void start(Context context, PSimNews news) {
        Intent intent = new Intent(context, PSimNewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    @Override
    public void getNews(PSimBaseResponse<PSimNews> response) {
        if (response != null && response.getData() != null) {
            // Replace the copy from the intent with the server's version, then redraw the header
            // and body.
            this.news = response.getData();
            initNews();
            // Appends to the list the adapter already holds, so each response adds to what is
            // shown.
            relatedNews.addAll(response.getData().getRelated());
            relatedAdapter.notifyDataSetChanged();
        }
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


    @OnClick({R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                new PSimNewsCommentDialog().show(getSupportFragmentManager());
                break;
        }
    }
}
