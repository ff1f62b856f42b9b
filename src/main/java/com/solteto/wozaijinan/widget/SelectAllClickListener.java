/*
 * Handles the select-all choice: appends an entry with an empty btn_id and the name "全部" to the
 * activity's selected skills, returns the whole list under "skillType" with result code 1, and
 * closes the activity. Earlier selections stay in the list beside it.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

class SelectAllClickListener implements View.OnClickListener{

    public SelectAllClickListener(DialogSkillTypeSelectActivity skillTypeSelectActivity) {
        this.activity = skillTypeSelectActivity;
    }

    final DialogSkillTypeSelectActivity activity;

    @Override
    public void onClick(View view) {

        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        Map<String, Object> skilltype=new HashMap<String, Object>();
        skilltype.put("btn_id", "");
        skilltype.put("name", "全部");
        activity.selectedSkills.add(skilltype);
        bundle.putSerializable("skillType", activity.selectedSkills);
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();

    }
}
