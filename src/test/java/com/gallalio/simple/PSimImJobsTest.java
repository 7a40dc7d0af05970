package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.idle;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.shownOf;
import static com.gallalio.simple.PsimTestSupport.type;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitUntil;

import android.app.Activity;

import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * IM jobs: the room's operator chat tab (S24), private chat and a partner's remark (S25), the
 * conversations tab and contacts (S26).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimImJobsTest {

    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    private static Activity loggedInHome() {
        return login(launchHome(), "13800000001", "abc12345");
    }

    @Test
    public void operatorChatTabAddsTheOperator() {
        clickText(loggedInHome(), "英超焦点 阿森纳vs切尔西");
        PSimPlayerActivity room = next(PSimPlayerActivity.class);
        clickText(room, "私聊");
        waitText(room, "有问题可私聊运营");
        click(room, R.id.cl_add_friends);
        waitUntil("the operator among the user's friends on the server",
                () -> server.state().user("100001").has("operate_friends"));
    }

    @Test
    public void privateChatSendsAMessage() {
        Activity home = loggedInHome();
        // a tap on a name in the room chat opens the private chat this way
        PsimUserInstance.getInstance().startChatActivity(home, "100101", "解说阿强", PSimChatActivity.class);
        Activity chat = next(PSimChatActivity.class);
        type(chat, R.id.chat_message_input, "请问几点开播");
        click(chat, R.id.send_btn);
        waitText(chat, "请问几点开播");
    }

    @Test
    public void cameraPhotoIsSentInThePrivateChat() {
        Activity home = loggedInHome();
        PsimUserInstance.getInstance().startChatActivity(home, "100101", "解说阿强", PSimChatActivity.class);
        Activity first = next(PSimChatActivity.class);
        cameraOrGallery(first);
        // a turn of the phone with the choice up: the choice goes with the old window, 拍照 asks again
        first.recreate();
        idle();
        Activity chat = com.gallalio.common.tools.PsimActivityManager.getAppManager().currentActivity();
        // camera or gallery: the camera, answered with its photo as the system's camera does
        cameraOrGallery(chat).getListView().performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        org.robolectric.Shadows.shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
        com.tx.im.modules.chat.layout.message.PsimMessageListAdapter messages = (com.tx.im.modules.chat.layout.message.PsimMessageListAdapter)
                shownOf(chat, com.tx.im.modules.chat.layout.message.PsimMessageLayout.class).getAdapter();
        waitUntil("the photo's message in the chat", () -> {
            for (int i = 1; i < messages.getItemCount(); i++) {
                if (String.valueOf(messages.getItem(i).getExtra()).contains("pqimg(")) {
                    return true;
                }
            }
            return false;
        });
        // the chat opened again loads the picture from the IM and draws it
        chat.finish();
        PsimUserInstance.getInstance().startChatActivity(home, "100101", "解说阿强", PSimChatActivity.class);
        Activity again = next(PSimChatActivity.class);
        waitUntil("the photo drawn in the chat opened again", () -> {
            android.widget.ImageView picture = again.findViewById(R.id.content_image_iv);
            return picture != null && picture.isShown() && picture.getDrawable() != null;
        });
    }

    /**
     * 拍照 in the chat's more panel; the chat asks for storage first: 去授权, and Android 13+
     * refuses both at once without asking. Returns the choice of camera or gallery then shown.
     */
    private static androidx.appcompat.app.AlertDialog cameraOrGallery(Activity chat) {
        click(chat, R.id.more_btn);
        clickText(chat, "拍照");
        clickText(chat, "去授权");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(chat).getLastRequestedPermission();
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void adminRemarksAChatPartner() {
        // 预测大师 is an expert admin: his private chats offer a remark for a partner he has chatted with
        Activity home = login(launchHome(), "13700000201", "expert123");
        PsimUserInstance.getInstance().startChatActivity(home, "100001", "球迷小王", PSimChatActivity.class);
        Activity first = next(PSimChatActivity.class);
        boolean[] friends = new boolean[1];
        waitUntil("球迷小王 a friend on the IM", () -> {
            com.tencent.imsdk.v2.V2TIMManager.getFriendshipManager().getFriendList(new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMFriendInfo> list) {
                    friends[0] = !list.isEmpty();
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return friends[0];
        });
        first.finish();
        PsimUserInstance.getInstance().startChatActivity(home, "100001", "球迷小王", PSimChatActivity.class);
        Activity chat = next(PSimChatActivity.class);
        clickText(chat, "备注");
        shownOf(chat, android.widget.EditText.class).setText("老球迷");
        clickText(chat, "确定");
        android.widget.TextView title = chat.findViewById(R.id.tv_name);
        waitUntil("the remark as the chat's title", () -> "老球迷".contentEquals(title.getText()));
    }

    @Test
    public void conversationsTabOpensTheChatAndContactsListTheSender() {
        Activity home = loggedInHome();
        waitUntil("the IM login", () -> "100001".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        com.tencent.imsdk.v2.StandInImServer.setUserProfile("100101", "解说阿强", null);
        com.tencent.imsdk.v2.StandInImServer.sendC2CTextMessage("100101", "100001", "今晚八点开播");
        click(home, R.id.chat_tab);
        clickText(home, "今晚八点开播");
        waitText(next(PSimChatActivity.class), "今晚八点开播");
        // the chat made 解说阿强 a friend: the contacts list has him
        click(home, R.id.tv_friends);
        waitText(next(com.gallalio.simple.ui.act.PSimContactListActivity.class), "解说阿强");
    }
}
