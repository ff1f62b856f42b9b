/*
 * Toggles one skill in the skill type dialog. It reads the child's name and id from childrenData,
 * flips the row's check box, and keeps checkStates' "C_CB" flag and the selected skills in step: a
 * checked child is removed; an unchecked one is added unless the limit is hit, in which case a
 * toast shows and the flag stays false. The adapter is then refreshed.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

import java.util.HashMap;
import java.util.List;

class SkillTypeChildClickListener implements ExpandableListView.OnChildClickListener{

    public SkillTypeChildClickListener(DialogSkillTypeActivity skillTypeActivity) {
        this.activity = skillTypeActivity;
    }

    final DialogSkillTypeActivity activity;

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        List item=(List) activity.childrenData.get(groupPosition);
        String name=((HashMap<String, Object>)item.get(childPosition)).get("listname").toString();
        String id=((HashMap<String, Object>)item.get(childPosition)).get("listid").toString();
        ((CheckBox)view.findViewById(R.id.item_cb)).toggle();
        // A missing C_CB entry counts as unchecked.
        if(null!=activity.checkStates.get(groupPosition).get(childPosition).get("C_CB") && activity.checkStates.get(groupPosition).get(childPosition).get("C_CB")){
            activity.checkStates.get(groupPosition).get(childPosition).put("C_CB", false);
            activity.removeSkill(id);
        } else{
            // A selectedCount above 9 means ten are already chosen, so an eleventh pick is
            // refused.
            if(activity.selectedCount>9){
                Toast.makeText(activity, "您最多可以选择10个！", Toast.LENGTH_SHORT).show();
                activity.checkStates.get(groupPosition).get(childPosition).put("C_CB", false);
            }else{
                activity.checkStates.get(groupPosition).get(childPosition).put("C_CB", true);
                activity.addSkill(id, name);
            }
        }
        activity.adapter.notifyDataSetChanged();
        return false;
    }
}
