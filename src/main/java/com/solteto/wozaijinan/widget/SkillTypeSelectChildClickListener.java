/*
 * Handles a child tap in the skill type select activity. It reads the child's name and id from
 * childrenData, flips the row's check box and checks the "C_CB" flag in checkStates, where a
 * missing flag counts as unchecked. A checked child is unchecked and removed, and the list stays
 * open. An unchecked child is marked and added, then the whole selected list is returned under
 * "skillType" with result code 1 and the activity finishes at once, with no count limit.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.solteto.wozaijinan.R;

import java.util.HashMap;
import java.util.List;

class SkillTypeSelectChildClickListener implements ExpandableListView.OnChildClickListener{

    public SkillTypeSelectChildClickListener(DialogSkillTypeSelectActivity skillTypeSelectActivity) {
        this.activity = skillTypeSelectActivity;
    }

    final DialogSkillTypeSelectActivity activity;

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {

        List item=(List) activity.childrenData.get(groupPosition);
        String name=((HashMap<String, Object>)item.get(childPosition)).get("listname").toString();
        String id=((HashMap<String, Object>)item.get(childPosition)).get("listid").toString();
        ((CheckBox) view.findViewById(R.id.item_cb)).toggle();
        if(null!=activity.checkStates.get(groupPosition).get(childPosition).get("C_CB")&&activity.checkStates.get(groupPosition).get(childPosition).get("C_CB")){
            activity.checkStates.get(groupPosition).get(childPosition).put("C_CB", false);
            activity.removeSkill(id);
        }else{
            activity.checkStates.get(groupPosition).get(childPosition).put("C_CB", true);
            activity.addSkill(id, name);

            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable("skillType", activity.selectedSkills);
            intent.putExtras(bundle);
            activity.setResult(1, intent);
            activity.finish();
        }
        activity.adapter.notifyDataSetChanged();
        return false;

    }
}
