/*
 * Handles clicks on the referral code screen. Back finishes the activity, submit starts the
 * activity's FetchReferralCodeTask, and five share buttons each post the code through the
 * activity's progressHelper to a different platform. The code box text is read once per click,
 * before the switch.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FetchCategoryTask;

class ReferralCodeClickListener implements View.OnClickListener {
    private final ReferralCodeActivity activity;
    ReferralCodeClickListener(ReferralCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String txt=activity.referralCodeInput.getText().toString();
        switch (v.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            case R.id.btn_submit:
                // FetchReferralCodeTask is an inner class of the activity, so it is created
                // through activity.new and is given the activity's uid and token as its two
                // parameters.
                activity.new FetchReferralCodeTask().execute(activity.uid,activity.token);
                break;

            // Each share button refuses to share while the code box is blank or whitespace only,
            // showing a toast instead.
            case R.id.sina_weibo:// 新浪
                if ("".equals(txt.trim())) {
                    Toast.makeText(activity, "请先生成推荐码",Toast.LENGTH_LONG).show();
                }
                else {
                    // The share text is the share_refcode resource with the code put in by
                    // String.format. For example, a template with one %s and the code XY8 gives
                    // that sentence with XY8 in place of %s.
                    String strText = activity.getResources().getString(R.string.share_refcode);
                    activity.progressHelper.shareToSinaWeibo(String.format(strText, txt), "");
                }
                // This starts after the if/else with the text, 1 and 7, so it runs whether or not
                // the share ran, and that includes a blank code.
                new FetchCategoryTask(activity.getApplicationContext(), txt, 1, 7).execute();
                break;

            case R.id.qq_weibo:// 腾讯qq微博
                if ("".equals(txt.trim())) {
                    Toast.makeText(activity, "请先生成推荐码",Toast.LENGTH_LONG).show();
                }
                else {
                    String strText = activity.getResources().getString(R.string.share_refcode);
                    // Same steps as the Sina Weibo case, but through shareToQqWeibo.
                    activity.progressHelper.shareToQqWeibo(String.format(strText, txt),"");
                }
                new FetchCategoryTask(activity.getApplicationContext(), txt, 1, 7).execute();
                break;

            case R.id.qq:
                if ("".equals(txt.trim())) {
                    Toast.makeText(activity, "请先生成推荐码",Toast.LENGTH_LONG).show();
                }
                else {
                    String strText = activity.getResources().getString(R.string.share_refcode);
                    // Same steps, through shareToQq.
                    activity.progressHelper.shareToQq(String.format(strText, txt), "");
                }
                new FetchCategoryTask(activity.getApplicationContext(), txt, 1, 7).execute();
                break;

            case R.id.pengyouquan:
                if ("".equals(txt.trim())) {
                    Toast.makeText(activity, "请先生成推荐码",Toast.LENGTH_LONG).show();
                }
                else {
                    String strText = activity.getResources().getString(R.string.share_refcode);
                    // Same steps, through shareToWechatMoments.
                    activity.progressHelper.shareToWechatMoments(String.format(strText, txt), "");
                }
                new FetchCategoryTask(activity.getApplicationContext(), txt, 1, 7).execute();
                break;

            case R.id.qqkongjian:
                if ("".equals(txt.trim())) {
                    Toast.makeText(activity, "请先生成推荐码",Toast.LENGTH_LONG).show();
                }
                else {
                    String strText = activity.getResources().getString(R.string.share_refcode);
                    // Same steps, through shareToQqZone.
                    activity.progressHelper.shareToQqZone(String.format(strText, txt), "");
                }
                new FetchCategoryTask(activity.getApplicationContext(), txt, 1, 7).execute();
                break;
            default:
                break;
        }

    }}
