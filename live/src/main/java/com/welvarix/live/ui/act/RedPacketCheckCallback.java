/*
 * Handles the reply to a red-packet request made from SuperPlayerActivity. It hides the activity's
 * loading state, parses the body and, when HttpUtils.swtichStatus accepts it, reads data.attented.
 * A value of "0" shows a prompt to follow the anchor. Its confirm button calls attentAnchor for
 * activity.hotLive's anchor and, on an accepted reply, marks the activity's attend button as
 * followed. Any other value opens RedpacketOpenDialog. The callback reads and writes fields on the
 * activity directly, so it must be built with the activity that owns those views.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvarix.live.dialog.CommonTitleDialog;
import com.welvarix.live.dialog.RedpacketOpenDialog;
import com.welvarix.live.util.HttpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class RedPacketCheckCallback extends StringCallback {
    /**
     * The activity whose loading state, follow button, attentState and fragment manager this
     * callback uses.
     */
    final SuperPlayerActivity activity;
    /**
     * Used only to build RedpacketOpenDialog.
     */
    final Context context;

    RedPacketCheckCallback(SuperPlayerActivity superPlayerActivity, Context context) {
        this.activity = superPlayerActivity;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<String> response) {
        activity.hideLoading();
        JSONObject jsonData = JSON.parseObject(response.body());
        if (HttpUtils.getInstance().swtichStatus(jsonData)) {
            // Only the exact string "0" shows the follow prompt; "1" or any other value goes to
            // the open dialog. If the data object or the attented field is absent, getJSONObject
            // or getString returns null and this line throws.
            if (jsonData.getJSONObject("data").getString("attented").equals("0")) {
                new CommonTitleDialog.Builder()
                        .setTitle("提示")
                        .setMessage("您还未关注主播\n关注后才可领取红包哦")
                        .setCancelBtn(null)
                        .setConfirmBtn("关注", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The follow request targets the anchor id of the activity's
                                // current hotLive with the fixed flag "1". The prompt has no
                                // cancel handler, because setCancelBtn was given null.
                                HttpUtils.getInstance().attentAnchor(activity.hotLive.getAnchorid(), "1", new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        activity.hideLoading();
                                        // Unlike the outer handler, this reply is parsed through
                                        // HttpUtils.check instead of JSON.parseObject before the
                                        // status test.
                                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                                        if (HttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            activity.attendButton.setText("已关注");
                                            activity.attendButton.setSelected(true);
                                            // Records the follow in attentState together with the
                                            // selected button, so the text, selection and state
                                            // all change only when the reply is accepted.
                                            activity.attentState = 1;
                                        }
                                    }
                                });
                            }
                        })
                        .build().show(activity.getSupportFragmentManager());
            } else {
                // Already following, so the open dialog is shown at once without another request
                // from this callback.
                new RedpacketOpenDialog(context).show(activity.getSupportFragmentManager());
            }
        }
    }
}
