package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.ui.act.PSimBindPhoneActivity;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimWebShopActivity;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import org.greenrobot.eventbus.EventBus;

/**
 * Static stand-ins for the PSimLoginContract.View callbacks, each taking the view as self. The
 * plain-named ones have empty bodies that read nothing, so a call has no effect. The handle...
 * ones do the work a login screen does with the answer: store the user or the config, announce
 * the login change and move between screens.
 */
public final class PSimLoginResponseHandler {

    /**
     * Page shown while the service is down, the same the splash screen opens.
     */
    private static final String MAINTENANCE_PAGE = "https://maintain.service.example";

    /**
     * Bind phone.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void bindPhone(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Get code.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void getCode(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Get common config.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void getCommonConfig(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Get maintance status.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void getMaintanceStatus(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Third bind phone.
     *
     * @param self the view
     * @param openid the openid
     * @param unionid the unionid
     * @param type the type
     * @param is_bind_phone the is_bind_phone
     */
    public static void thirdBindPhone(PSimLoginContract.View self, String openid, String unionid, String type, boolean is_bind_phone) {
    }

    /**
     * User login.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void userLogin(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * User regist.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void userRegist(PSimLoginContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Phone binding answered: on success says so and closes the screen that asked, as the
     * bind-phone screen does. A failed response has already shown its message.
     *
     * @param self     the view
     * @param response the bind answer
     */
    public static void handleBindPhone(PSimLoginContract.View self, PSimBaseResponse response) {
        if (response == null || !response.isSuccess()) {
            return;
        }
        PsimToastUtils.showT("绑定成功");
        if (self instanceof Activity) {
            ((Activity) self).finish();
        }
    }

    /**
     * Common config answered: a successful one becomes the app's config and is saved under
     * "USER_CONFIG" for the next start, as the home and splash screens do.
     *
     * @param self     the view
     * @param response the config answer, null when none could be loaded
     */
    public static void handleCommonConfig(PSimLoginContract.View self, PSimBaseResponse<PSimUserConfig> response) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return;
        }
        PsimUserInstance.getInstance().setUserConfig(response.getData());
        SPUtils.getInstance().put("USER_CONFIG", JSON.toJSONString(response.getData()), false);
    }

    /**
     * Maintenance check answered: status 1 means the service is down, so the maintenance page
     * opens and the screen that asked closes. Any other answer, or none, changes nothing.
     *
     * @param self     the view
     * @param response the maintenance answer
     */
    public static void handleMaintanceStatus(PSimLoginContract.View self, PSimBaseResponse response) {
        if (response == null || response.getStatus() != 1 || !(self instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) self;
        Intent intent = new Intent(activity, PSimWebShopActivity.class);
        intent.putExtra("jump_url", MAINTENANCE_PAGE);
        intent.putExtra("title", "");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Third-party account checked: a source already bound to a phone logs in with its token, an
     * unbound one goes to phone binding first with the token and openid. Sources other than "qq"
     * and "wx" do nothing.
     *
     * @param self        the view
     * @param source      "qq" or "wx"
     * @param accessToken the third-party token
     * @param openid      the third-party openid
     * @param isBindPhone whether the account is bound to a phone
     */
    public static void handleThirdBindPhone(PSimLoginContract.View self, String source, String accessToken, String openid, boolean isBindPhone) {
        if (!TextUtils.equals("qq", source) && !TextUtils.equals("wx", source)) {
            return;
        }
        if (isBindPhone) {
            PSimLoginPresenter presenter = self instanceof PSimBaseActivity
                    && ((PSimBaseActivity<?>) self).mPresenter instanceof PSimLoginPresenter
                    ? (PSimLoginPresenter) ((PSimBaseActivity<?>) self).mPresenter : null;
            if (presenter == null) {
                return;
            }
            if (TextUtils.equals("qq", source)) {
                presenter.qqLogin(accessToken, openid);
            } else {
                presenter.wxLogin(accessToken, openid);
            }
        } else if (self instanceof Activity) {
            Activity activity = (Activity) self;
            Intent intent = new Intent(activity, PSimBindPhoneActivity.class);
            intent.putExtra("isFromThirdLogin", true);
            intent.putExtra("psim_thirdSource", source);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("openid", openid);
            activity.startActivity(intent);
        }
    }

    /**
     * Login answered: a successful login becomes the current user, is saved under "USER_REGIST"
     * and announced with login change "0". In login mode the caller gets result 1111 with
     * login_sucess "1". Home then stays the only screen and the IM login is asked for.
     *
     * @param self     the view
     * @param response the login answer
     */
    public static void handleUserLogin(PSimLoginContract.View self, PSimBaseResponse<PSimUserRegist> response) {
        if (response == null || !response.isSuccess()) {
            return;
        }
        PsimUserInstance.getInstance().setUserInfo(response.getData());
        SPUtils.getInstance().put("USER_REGIST", JSON.toJSONString(response.getData()), false);
        EventBus.getDefault().post(PSimLoginChangeBus.getInstance("0"));
        if (PsimUserInstance.getInstance().loginMode() && self instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("login_sucess", "1");
            ((Activity) self).setResult(1111, intent);
        }
        PsimActivityManager.getAppManager().startActivity(PSimHomeActivity.class);
        PsimActivityManager.getAppManager().finishOthersActivity(PSimHomeActivity.class);
        EventBus.getDefault().post(new PSimImLoginEvent());
    }

    /**
     * Registration answered: the new user becomes the current user, is saved under "USER_REGIST"
     * and announced with login change "3"; home opens unless it is already open, and the screen
     * that asked closes. A failed response has already shown its message.
     *
     * @param self     the view
     * @param response the registration answer
     */
    public static void handleUserRegist(PSimLoginContract.View self, PSimBaseResponse<PSimUserRegist> response) {
        if (response == null || !response.isSuccess()) {
            return;
        }
        PsimUserInstance.getInstance().setUserInfo(response.getData());
        SPUtils.getInstance().put("USER_REGIST", JSON.toJSONString(response.getData()), false);
        EventBus.getDefault().post(PSimLoginChangeBus.getInstance("3"));
        if (PsimActivityManager.getAppManager().findActivity(PSimHomeActivity.class) == null) {
            PsimActivityManager.getAppManager().startActivity(PSimHomeActivity.class);
        }
        if (self instanceof Activity) {
            ((Activity) self).finish();
        }
    }
}
