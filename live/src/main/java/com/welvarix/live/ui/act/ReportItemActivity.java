package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.Dialogs;

/**
 * Report screen. REPORT_ID is the reported item, REPORT_TYPE what it is: "1" an anchor, "2" a
 * moment, "3" a short video (any other value is reported as an anchor). The user picks a reason
 * and may add a description; submit sends the report and closes the screen when the server
 * accepts it.
 */
public class ReportItemActivity extends OthrBase2Activity {

    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "侮辱谩骂", "其他"};

    private String reportId;
    private String reportType;
    private RadioGroup rgReason;
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_item;
    }

    @Override
    protected void initView() {
        setTitle("举报");
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportType = getIntent().getStringExtra("REPORT_TYPE");
        rgReason = findViewById(R.id.rg_reason);
        etContent = findViewById(R.id.et_content);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(View.generateViewId());
            radioButton.setText(REASONS[i]);
            rgReason.addView(radioButton);
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (TextUtils.isEmpty(reportId)) {
            ToastUtils.showT("举报对象不存在");
            return;
        }
        RadioButton checked = findViewById(rgReason.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtils.showT("请选择举报原因");
            return;
        }
        String title = checked.getText().toString();
        String content = etContent.getText() == null ? "" : etContent.getText().toString().trim();
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                // Status "0" is the server's success; any other answer shows its message and
                // keeps the screen open for another try.
                if (jsonObject != null && TextUtils.equals(jsonObject.getString("status"), "0")) {
                    ToastUtils.showT("举报成功，我们会尽快处理");
                    finish();
                } else {
                    ToastUtils.showT(jsonObject == null ? "举报失败" : jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                ToastUtils.showT("举报失败");
            }
        };
        showLoading();
        // The helpers take (id, content, title, images): content goes out as "content", title as
        // "title"; no images are attached.
        switch (reportType == null ? "" : reportType) {
            case "2":
                HttpUtils.getInstance().reoprtMoment(reportId, content, title, "", callback);
                break;
            case "3":
                HttpUtils.getInstance().reoprtShortvideo(reportId, content, title, "", callback);
                break;
            default:
                HttpUtils.getInstance().reoprtAnchor(reportId, content, title, "", callback);
                break;
        }
    }

    private Dialog dialog;

    private void showLoading() {
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    private void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
