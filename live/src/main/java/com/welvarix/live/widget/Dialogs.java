/*
 * Builds a loading dialog with a spinning image and an optional message line. The message decides
 * the layout, and the same test later decides whether its text view is filled. The animation is
 * started while the dialog is built, and the caller shows and dismisses the returned dialog.
 */
package com.welvarix.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvarix.live.R;

public class Dialogs {

    /**
     * A null message selects the plain layout with no text.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context,null);
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty or null msg picks loading_dialog; any other text picks loading_dialog_msg, the
        // layout holding loading_msg.
        View v = inflater.inflate(TextUtils.isEmpty(msg)?R.layout.loading_dialog:R.layout.loading_dialog_msg, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        // 布局中的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.loading_img);

        // This repeats the layout test, so loading_msg is looked up only in the layout that has
        // it.
        if (!TextUtils.isEmpty(msg)) {
            TextView content = (TextView) v.findViewById(R.id.loading_msg);
            content.setText(msg);
        }
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // The view found as dialog_view becomes the dialog's content, filling it in both
        // directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }
}
