/*
 * Handles taps in the chat emoticon grid. When text mode is active, an emoticon tap looks up the
 * static SmileUtils field whose name equals the item string, by reflection, and appends that value
 * as smiley text. A tap on the delete key removes either a whole emoticon code or one character
 * before the cursor. Any exception from the lookup or editing is swallowed, leaving the input
 * unchanged.
 */
package com.solteto.wozaijinan.ui.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.hxchat.adapter.ExpressionAdapter;
import com.solteto.wozaijinan.hxchat.util.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    private final ChatActivity activity;
    private final ExpressionAdapter adapter;

    ExpressionItemClickListener(ChatActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = adapter.getItem(position);
        try {
            // 文字输入框可见时，才可输入表情
            // 按住说话可见，不让输入表情
            if (activity.keyboardModeButton.getVisibility() != View.VISIBLE) {

                if (filename != "delete_expression") { // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.solteto.wozaijinan.hxchat.util.SmileUtils");
                    Field field = clz.getField(filename);
                    activity.inputEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(activity.inputEdit.getText())) {

                        int selectionStart = activity.inputEdit.getSelectionStart();// 获取光标的位置
                        // At cursor position 0 there is nothing before the cursor to delete.
                        if (selectionStart > 0) {
                            String body = activity.inputEdit.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // Example: text "hi[abc]" with the cursor at 7 gives '[' at 2 and cs
                            // "[abc]", so if SmileUtils holds that key, the range 2 to 7 is
                            // deleted; otherwise only the last character is deleted.
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString()))
                                    activity.inputEdit.getEditableText().delete(i, selectionStart);
                                else
                                    activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            } else {
                                // With no '[' before the cursor, no emoticon code can end there,
                                // so one character is removed.
                                activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }
}
