package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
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
 * IM jobs: the room's operator chat tab (S24) and private chat (S25).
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
}
