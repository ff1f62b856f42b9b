/*
 * Starts a chat with the shop owner on tap. A guest with no user info gets the auth dialog.
 * Otherwise a chat screen opens with the peer id, the shop data and the owner details, all copied
 * from the store activity's fields. If the peer id is an empty string, a short retry toast is
 * shown instead.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.ui.center.ChatActivity;

class ChatClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ChatClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // A null user info means nobody is signed in, so the auth dialog is shown instead of the
        // chat.
        if (BaseApplication.getInstance().getUserInfo() == null) {

            AppUtils.showAuthDialog(this.activity);

        } else {

            // Only the exact empty string is refused; a null friendName passes this check and is
            // put into the intent as is.
            if (!"".equals(this.activity.friendName)) {

                // 开启聊天界面
                Intent intent = new Intent(this.activity, ChatActivity.class);

                //用户ID
                intent.putExtra("toChatImid",
                        this.activity.friendName);
                //聊天类型
                intent.putExtra("chatType",
                        1);
                //用户头像
                intent.putExtra("msg_pic",
                        this.activity.faceUrl);
                //用户昵称
                intent.putExtra("msg_name",
                        this.activity.titleText.getText().toString().trim());
                //用户推荐度
                intent.putExtra("shop_star",
                        this.activity.storeInfo.getStar() + "");
                //用户店铺id
                intent.putExtra("shop_id",
                        this.activity.shopId);
                //用户名称
                intent.putExtra("friend_name",
                        this.activity.storeInfo.getOwnerName());
                //用户头像
                intent.putExtra("friend_img",
                        this.activity.storeInfo.getOwnerImage());
                //用户UID
                intent.putExtra("friend_uid",
                        this.activity.storeInfo.getOwnerUid());

                // Each extra above reads storeInfo and titleText, so storeInfo must be non-null by
                // the time this runs.
                this.activity.startActivity(intent);

            } else {

                // Short toast asking the user to retry later; nothing else changes.
                Toast.makeText(this.activity, "通讯繁忙，稍后重试", Toast.LENGTH_SHORT)
                        .show();

            }
        }
    }
}
