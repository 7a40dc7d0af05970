/*
 * Shows the title, body and time of one message. Each of the two static starters puts one kind of
 * message into the intent: a SystemMeaasge under "message" or a NotifyMsg under "notifyMsg".
 * initData reads both keys and fills the views from whichever is present.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.SystemMeaasge;
import com.welvarix.live.ui.adapter.NotifyMessageAdapter;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseMvpActivity {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;



    /**
     * The message must be Serializable, since initData reads it back with getSerializableExtra
     * under the same key.
     */
    public static void startSystemMessage(Context context, SystemMeaasge message){
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }


    public static void startNotifyMsg(Context context, NotifyMsg message){
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("notifyMsg", message);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        setTitle("消息详情");
        // Null when the screen was opened through startNotifyMsg, so the title view keeps its
        // layout text.
        message = (SystemMeaasge) getIntent().getSerializableExtra("message");
        if (message != null){
            tvMsgTitle.setText(message.getTitle());
            // The content is parsed as HTML, so tags in it show as styled text rather than
            // literally.
            tvMsgContent.setText(Html.fromHtml(message.getContent()));
            tvMsgTime.setText(message.getCreate_time());
        }
        // A notify message sets no title. If both extras were present, its content and time would
        // overwrite those of the system message.
        NotifyMsg notifyMsg = (NotifyMsg) getIntent().getSerializableExtra("notifyMsg");
        if (notifyMsg != null){
            tvMsgContent.setText(NotifyMessageAdapter.getMsg(notifyMsg));
            tvMsgTime.setText(notifyMsg.getCreate_time());
        }
    }

    @Override
    protected void initView() {
        hideOther(true);
    }


    /**
     * Assigned in initData from the "message" extra.
     */
    SystemMeaasge message;
    @Override
    public void onError(Throwable e) {

    }
}
