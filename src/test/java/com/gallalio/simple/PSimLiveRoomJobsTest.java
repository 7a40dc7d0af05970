package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.clickText;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitToast;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gallalio.simple.ui.act.PSimPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live-room jobs: the room with its follow button and the player's licence failure (S15), the
 * anchors tab (S20) with its way to the live list (S09) and casting the stream (S27).
 */
@RunWith(RobolectricTestRunner.class)
public class PSimLiveRoomJobsTest {

    private static final String ROOM = "英超焦点 阿森纳vs切尔西";

    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    /** The room of 解说阿强 (live 7001), entered from the home feed by a logged-in user. */
    private static PSimPlayerActivity room(String account) {
        Activity home = login(launchHome(), account, "abc12345");
        clickText(home, ROOM);
        PSimPlayerActivity room = next(PSimPlayerActivity.class);
        waitText(room, "解说阿强");
        return room;
    }

    @Test
    public void followTheAnchorFromTheRoom() {
        PSimPlayerActivity room = room("13800000002");
        click(room, R.id.tv_attend);
        waitUntil("the follow on the server", () -> server.fans("100101") == 2);
        waitText(room, "已关注");
    }

    @Test
    public void playerLicenceFailureIsReported() {
        room("13800000001");
        waitToast("License重检失败,请稍后重新打开页面以恢复视频");
    }

    @Test
    public void castSearchesForATvWithTheRoomsStream() {
        PSimPlayerActivity room = room("13800000001");
        click(room, R.id.iv_small_cast);
        Activity cast = next(com.gallalio.simple.cast.PsimBrowserScreenActivity.class);
        assertEquals(server.state().lives.get(0).get("pull_url").getAsString(), cast.getIntent().getStringExtra("url"));
        waitText(cast, cast.getString(R.string.search_device));
    }

    @Test
    public void anchorsTabOpensAnotherRoom() {
        PSimPlayerActivity room = room("13800000001");
        clickText(room, "主播");
        click(room, R.id.tv_live_more);
        Activity lives = next(com.gallalio.simple.ui.act.LiveVideoListActivity.class);
        clickText(lives, "中超直播 海港vs泰山");
        waitText(next(PSimPlayerActivity.class), "老周看球");
    }
}
