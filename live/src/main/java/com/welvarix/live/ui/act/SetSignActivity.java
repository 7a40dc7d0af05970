/*
 * A signature editor. initData fills the field from the launching intent's sign extra. Tapping the
 * back view writes the trimmed text back under the same key and finishes with a result.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.util.ToastUtils;

/*描述:设置签名*/
public class SetSignActivity extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.et_sign)
    EditText etSign;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which setText shows as an empty field.
        String  sign = intent.getStringExtra("sign");
        etSign.setText(sign);

    }

    @Override
    protected void initView() {
        setTitle("个性签名");
        rl_back.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_sign;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                // Reusing the launching intent keeps any other extras it carried, because putExtra
                // overwrites only the sign value. The result code -1 is the value of
                // Activity.RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("sign", etSign.getText().toString().trim());
                setResult(-1, intent);
                finish();
                break;
        }
    }


}
