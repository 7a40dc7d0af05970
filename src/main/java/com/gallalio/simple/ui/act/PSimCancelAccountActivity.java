/*
 * Lets the user write a reason of up to 200 characters and submit an account-cancellation request,
 * then opens the success screen when the server reports status "0". onCreate finds the views, caps
 * the text box with a length filter, keeps a live character count, and builds the agreement
 * checkbox text with two tappable spans that open web pages. onClick sends the request through
 * PsimHttpUtils only once the checkbox is ticked, and the callback does nothing if the activity is
 * already going away. onDestroy cancels requests tagged "cancelAccountApply".
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SpanUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;

/**
 *账号注销
 */
public class PSimCancelAccountActivity extends PSimBase2Activity implements View.OnClickListener {
    /**
     * Found by id in onCreate rather than bound by annotation.
     */
    EditText etContent;
    TextView tvTotal ,tvCount;
    CheckBox cbAgree;
    RelativeLayout cancelBtn;

    /**
     * One value feeds both the shown total and the input filter, so the two always agree.
     */
    int maxLength = 200;
    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_activity_psim;
    }

    @Override
    protected void initView2() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_cancelAccount_btn:
                // Nothing is sent until the agreement box is ticked; otherwise the user gets a
                // toast and the method returns.
                if (!cbAgree.isChecked()){
                    PsimToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                // The text is sent as typed, even when empty. The length filter keeps it at 200
                // characters or fewer.
                PsimHttpUtils.getInstance().cancelAccountApply(etContent.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        PsimToastUtils.showT("数据异常,请联系客服");
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the user has left, so no screen work is done
                        // then.
                        if (isDestroyed()||isFinishing()){
                            return;
                        }
                        JSONObject respoJson = PsimHttpUtils.getInstance().check(response);
                        // Success requires status to be present and its string form to equal "0".
                        // A numeric 0 also passes, since toString gives "0". A missing status goes
                        // to the else branch and shows msg.
                        if (respoJson.get("status")!=null && TextUtils.equals(respoJson.get("status").toString(),"0")){
                            Intent intent = new Intent(PSimCancelAccountActivity.this, PSimCancelAccountSuccessActivity.class);
                            startActivity(intent);
                        }else {
                            PsimToastUtils.showT(respoJson.getString("msg"));
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBasePsimTitle("账号注销");
        etContent = findViewById(R.id.et_word);
        tvTotal = findViewById(R.id.tv_word_total);
        tvCount = findViewById(R.id.tv_word_count);
        cbAgree = findViewById(R.id.user_strategy_cb);
        cancelBtn = findViewById(R.id.rl_cancelAccount_btn);
        cancelBtn.setSelected(true);
        cancelBtn.setOnClickListener(this);

        tvTotal.setText(String.valueOf(maxLength));
        // LengthFilter cuts off input beyond maxLength, pasted text included. For example, pasting
        // 250 characters into an empty box keeps the first 200.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length after each change, e.g. "abc" shows 3. Because of the filter it
                // never goes above maxLength.
                tvCount.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Without this movement method, taps on the link spans inside the checkbox text would not
        // reach their ClickableSpan.onClick.
        cbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // Each setClickSpan applies to the segment appended just before it, so only the two names
        // in 《》 can be tapped.
        cbAgree.setText(new SpanUtils()
                .append("我已阅读并同意《")
                .append("用户协议").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(PSimCancelAccountActivity.this, PSimWebShopActivity.class);
                        // Opens the in-app web page with a URL that getSkinH5Url builds from
                        // PSimAPIService.Privacy_1. The second span does the same with Privacy_2.
                        intent.putExtra("jump_url", PsimMatchUtils.getSkinH5Url(PSimAPIService.Privacy_1));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link style: a theme color and no underline.
                        // context comes from the base class.
                        ds.setColor(context.getResources().getColor(R.color.color_C8B78A_night_E9906E));
                        ds.setUnderlineText(false);
                    }
                })
                .append("》和《").append("隐私策略").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(PSimCancelAccountActivity.this, PSimWebShopActivity.class);
                        intent.putExtra("jump_url", PsimMatchUtils.getSkinH5Url(PSimAPIService.Privacy_2));
                        startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.color_C8B78A_night_E9906E));
                        ds.setUnderlineText(false);
                    }
                }).append("》").create());
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so a reply still in flight is dropped instead of
        // reaching a closing screen.
        PsimHttpUtils.getInstance().cancelByTag("cancelAccountApply");
        super.onDestroy();
    }
}
