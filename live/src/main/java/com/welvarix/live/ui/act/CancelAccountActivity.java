/*
 * Lets the user apply to cancel their account. They may type an optional reason, capped in length
 * with a live character counter, and must tick an agreement checkbox. The checkbox text holds
 * clickable links to the user agreement and privacy policy, which open in a web view. Pressing the
 * button sends the reason to the server. On success the app moves to the confirmation screen;
 * otherwise the server's message is shown.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SpanUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.net.APIService;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 账号注销
 */
public class CancelAccountActivity extends OthrBase2Activity implements View.OnClickListener {

    RelativeLayout cancelButton;
    EditText inputEditText;
    TextView currentCountView, totalCountView;
    CheckBox agreementCheckBox;
    /**
     * Serves as the input length cap and is also shown as the total next to the counter, so
     * changing it updates both.
     */
    int maxWordCount = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号注销");

        //findView
        inputEditText = findViewById(R.id.et_word);
        totalCountView = findViewById(R.id.tv_word_total);
        currentCountView = findViewById(R.id.tv_word_count);
        agreementCheckBox = findViewById(R.id.user_strategy_cb);
        cancelButton = findViewById(R.id.rl_cancelAccount_btn);
        cancelButton.setOnClickListener(this);

        //init data
        totalCountView.setText(String.valueOf(maxWordCount));
        // The filter stops input past the cap, including pasted text, so the counter cannot go
        // above 200.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWordCount)});
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the full current length after each edit, not just the changed part.
                currentCountView.setText(String.valueOf(charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        //协议
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds one text from plain pieces and two clickable pieces; each setClickSpan applies to
        // the piece appended just before it.
        agreementCheckBox.setText(new SpanUtils()
                .append("我已阅读并同意《")
                .append("用户协议").setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent(CancelAccountActivity.this, WebShopActivity.class);
                                // Passes the agreement page address to the web activity under the
                                // "jump_url" key.
                                intent.putExtra("jump_url", APIService.Privacy_1);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Draws the link text in orange with no underline, overriding the
                                // default link style.
                                ds.setColor(Color.parseColor("#FF961B"));
                                ds.setUnderlineText(false);
                            }
                        })
                .append("》和《")
                .append("隐私策略").setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent(CancelAccountActivity.this, WebShopActivity.class);
                                // Opens the second policy page in the same web activity.
                                intent.putExtra("jump_url", APIService.Privacy_2);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF961B"));
                                ds.setUnderlineText(false);
                            }
                        })
                .append("》")
                .create());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeat taps so that several cancellation requests are not sent.
        if (isFastClick()) return;
        if (view.getId() == R.id.rl_cancelAccount_btn) {
            // The request is blocked until the agreement is ticked.
            if (!agreementCheckBox.isChecked()) {
                ToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                return;
            }
            // Sends the reason text as typed; it may be empty, since the field is not checked.
            HttpUtils.getInstance().cancelAccountApply(inputEditText.getText().toString(), new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network or server failures only show a toast asking the user to contact
                    // support, and the user stays on this screen.
                    ToastUtils.showT("数据异常,请联系客服");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    // A status of "0" means the application was accepted; any other status shows
                    // the server's msg text instead.
                    if (jsonObject.get("status").toString().equals("0")) {
                        Intent intent = new Intent(CancelAccountActivity.this, CancelAccountSuccessActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showT(jsonObject.getString("msg"));
                    }
                }
            });
        }
    }
}
