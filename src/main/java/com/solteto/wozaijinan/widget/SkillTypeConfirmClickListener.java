/*
 * Confirms the skill type dialog: with no selected skills it shows a toast and stays open;
 * otherwise it returns the selected list as the serializable "skillType" extra with result code 1
 * and finishes.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class SkillTypeConfirmClickListener implements View.OnClickListener{


    public SkillTypeConfirmClickListener(DialogSkillTypeActivity skillTypeActivity) {
        this.activity = skillTypeActivity;
    }

    final DialogSkillTypeActivity activity;

    @Override
    public void onClick(View view) {
        if(activity.selectedSkills.size()<=0){
            Toast.makeText(activity, "请选择分类", Toast.LENGTH_LONG).show();
        }else{
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable("skillType", activity.selectedSkills);
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
