package dispatch;

import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;

import java.util.ArrayList;

/**
 * Static stand-ins for the PSimPlayerContrat.View callbacks, each taking the view as self. A
 * screen or dialog forwards the callbacks it has no use for here. Every body is empty and reads
 * neither self nor the other arguments, so a call has no effect, even with null arguments.
 * getLiveInfo has the two forms of the View method.
 */
public final class PlayerViewBridge {

    /**
     * Add operate friend.
     *
     * @param self the view
     * @param msg the msg
     */
    public static void addOperateFriend(PSimPlayerContrat.View self, String msg) {
    }

    /**
     * Attent match.
     *
     * @param self the view
     * @param response the response
     */
    public static void attentMatch(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Available package.
     *
     * @param self the view
     * @param msgResponse the msg response
     */
    public static void availablePackage(PSimPlayerContrat.View self, PSimBaseResponse msgResponse) {
    }

    /**
     * Draw history list.
     *
     * @param self the view
     * @param response the response
     */
    public static void drawHistoryList(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Draw package.
     *
     * @param self the view
     * @param response the response
     */
    public static void drawPackage(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Get live info.
     *
     * @param self the view
     * @param isliving the isliving
     * @param psimInfo the psim info
     * @param bean the bean
     */
    public static void getLiveInfo(PSimPlayerContrat.View self, boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
    }

    /**
     * Get live info.
     *
     * @param self the view
     * @param psimBaseResponse the psim base response
     */
    public static void getLiveInfo(PSimPlayerContrat.View self, PSimBaseResponse psimBaseResponse) {
    }

    /**
     * Get online.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getOnline(PSimPlayerContrat.View self, PSimOnline bean) {
    }

    /**
     * Get quiz balance.
     *
     * @param self the view
     * @param response the response
     */
    public static void getQuizBalance(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Package list.
     *
     * @param self the view
     * @param psimBaseResponse the psim base response
     */
    public static void packageList(PSimPlayerContrat.View self, PSimBaseResponse psimBaseResponse) {
    }

    /**
     * Package winner list.
     *
     * @param self the view
     * @param response the response
     */
    public static void packageWinnerList(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Return history list.
     *
     * @param self the view
     * @param response the response
     */
    public static void returnHistoryList(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Send history list.
     *
     * @param self the view
     * @param response the response
     */
    public static void sendHistoryList(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Send package.
     *
     * @param self the view
     * @param response the response
     */
    public static void sendPackage(PSimPlayerContrat.View self, PSimBaseResponse response) {
    }

    /**
     * Send success.
     *
     * @param self the view
     * @param msg the msg
     */
    public static void sendSuccess(PSimPlayerContrat.View self, String msg) {
    }

    /**
     * Set live chat.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void setLiveChat(PSimPlayerContrat.View self, PSimChatResponse bean) {
    }

    /**
     * Set match info.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void setMatchInfo(PSimPlayerContrat.View self, PSimMatchList bean) {
    }

    /**
     * Set notalk.
     *
     * @param self the view
     * @param list the list
     */
    public static void setNotalk(PSimPlayerContrat.View self, ArrayList list) {
    }

    /**
     * Show message.
     *
     * @param self the view
     * @param count the count
     */
    public static void showMessage(PSimPlayerContrat.View self, String count) {
    }
}
