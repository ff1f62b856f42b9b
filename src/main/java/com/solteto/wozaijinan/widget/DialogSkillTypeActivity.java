/*
 * Shows skill categories as groups of an ExpandableListView, with their subcategories as checkable
 * children, both taken from BaseApplication. onCreate builds checkStates, a list of per-group
 * lists parallel to the children lists, and marks a child checked when its "listid" equals the
 * "btn_id" of a skill passed in the "skillType" extra. SkillAdapter reads groupData, childrenData
 * and checkStates to draw rows, so those are filled before the adapter is set. addSkill and
 * removeSkill keep selectedSkills, whose entries hold "btn_id" and "name", in step with
 * selectedCount.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择技能类型
 * 
 */
@SuppressLint("NewApi")
public class DialogSkillTypeActivity extends BaseActivity {
	ExpandableListView skillList = null;
	List<HashMap<String, Object>> groupData;
	/**
	 * Keyed by group index: onCreate and the adapter look up keys 0 to size-1, so each group
	 * position needs a list of child maps under its own index.
	 */
	Map<Integer, Object> childrenData;
	/**
	 * checkStates.get(g).get(c) holds one map whose CHECKBOX_KEY entry is the checked flag for
	 * child c of group g.
	 */
	List<List<Map<String, Boolean>>> checkStates;
	DialogSkillTypeActivity.SkillAdapter adapter = null;
	private BaseApplication app;
	Button okButton,cancelButton;
	private final static String CHECKBOX_KEY = "C_CB";
	/**
	 * Tracks selectedSkills.size(): it is set from the passed list, raised by addSkill and lowered
	 * by removeSkill.
	 */
	int selectedCount = 0;
	ArrayList<Map<String, Object>> selectedSkills;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_requirement_type);
		
		app = (BaseApplication) getApplication();
		groupData = app.getSkillCategories();
		childrenData = app.getSkillSubCategories();
		okButton = (Button) findViewById(R.id.ok_btn);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		checkStates = new ArrayList<List<Map<String,Boolean>>>();
		if (this.getIntent().getExtras()!=null) {
			// 根据传入的已选技能初始化各子项的勾选状态
			selectedSkills = (ArrayList<Map<String,Object>>) this.getIntent().getExtras().getSerializable("skillType");
			selectedCount = selectedSkills.size();
			// One inner list is built per group, in key order, so index i in checkStates matches
			// childrenData.get(i).
			for (int i = 0; i < childrenData.size(); i++) {
			    List<Map<String,Object>> selectedChild = new ArrayList<Map<String,Object>>();
				List<Map<String,String>> _childrenData = (List<Map<String,String>>) childrenData.get(i);
				List<Map<String,Boolean>> checkChild = new ArrayList<Map<String,Boolean>>();
			    for (int j = 0; j < _childrenData.size(); j++) {
			    	Map<String,Boolean> checkItem = new HashMap<String,Boolean>();
			    	checkItem.put(CHECKBOX_KEY, false);
			    	// A child is checked once any passed skill's btn_id equals its listid, and the
			    	// loop stops at the first match; with an empty passed list the child stays
			    	// unchecked. E.g. passed btn_ids {"5"} and child listids "4","5" give false,
			    	// true.
			    	for (int k = 0; k < selectedSkills.size(); k++) {
			    		if (_childrenData.get(j).get("listid").equals(selectedSkills.get(k).get("btn_id"))) {
			    			checkItem.put(CHECKBOX_KEY, true);
			    			break;
						}else {
							checkItem.put(CHECKBOX_KEY, false);
						}
					}
			    	checkChild.add(checkItem);
				}
			    checkStates.add(checkChild);
			}
		}else {
			// Without extras nothing is preselected: each child starts unchecked and selectedCount
			// stays 0.
			selectedSkills = new ArrayList<Map<String,Object>>();
			for (int i = 0; i < childrenData.size(); i++) {
			    List<Map<String,Object>> selectedChild = new ArrayList<Map<String,Object>>();
				List<Map<String,String>> _childrenData = (List<Map<String,String>>) childrenData.get(i);
				List<Map<String,Boolean>> checkChild = new ArrayList<Map<String,Boolean>>();
			    for (int j = 0; j < _childrenData.size(); j++) {
			    	Map<String,Boolean> checkItem = new HashMap<String,Boolean>();
					checkItem.put(CHECKBOX_KEY, false);
			    	checkChild.add(checkItem);
				}
			    checkStates.add(checkChild);
			}
		}
		okButton.setOnClickListener(new SkillTypeConfirmClickListener(this));
		cancelButton.setOnClickListener(new SkillTypeCancelClickListener(this));
		skillList = (ExpandableListView) findViewById(R.id.requirement_type_list);
		// The stock indicator is removed because getGroupView draws its own ">" or "v" text.
		skillList.setGroupIndicator(null);
		adapter = new DialogSkillTypeActivity.SkillAdapter(this);
		skillList.setAdapter(adapter);
		skillList.setOnChildClickListener(new SkillTypeChildClickListener(this));
		
	}
	
	/**
	 * 用户选择保存
	 */
	void addSkill(String btnID,String name){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("btn_id", btnID);
		map.put("name", name);
		// Counts existing entries with the same btn_id, and a new entry is added only when there
		// are none. Adding "7" twice leaves one entry and raises selectedCount once.
		int isContains = 0;
		if (selectedSkills.size()>0) {
			for (int i = 0; i < selectedSkills.size(); i++) {
				if (selectedSkills.get(i).get("btn_id").equals(btnID)) {
					isContains++;
				}
			}
		}
		if (isContains==0) {
			selectedSkills.add(map);
			selectedCount++;
		}
	}
	
	/**
	 * 用户移除某个选定
	 * @param btnId
	 */
	void removeSkill(String btnId){
		if (selectedSkills.size()>0) {
			for (int i = 0; i < selectedSkills.size(); i++) {
				// Entries whose btn_id equals btnId are removed, dropping selectedCount by one per
				// removal; an id absent from the list changes nothing.
				if (selectedSkills.get(i).get("btn_id").equals(btnId)) {
					selectedSkills.remove(i);
					selectedCount--;
				}
			}
		}
	}
	
	/**
	 * Adapter over the activity's shared lists. It holds no data of its own, so a change to
	 * checkStates shows once the rows are rebound.
	 */
	public class SkillAdapter extends BaseExpandableListAdapter{
		  private Context context;
		  /**
		   * One holder field serves both group and child rows; each view method reassigns it from
		   * the row's tag or a new holder before use.
		   */
		  ViewHolder holder;
		  public SkillAdapter(Context context) {
		   this.context = context;
		  }
		  
		  //重写ExpandableListAdapter中的各个方法
		  @Override
		  public int getGroupCount() {
		   return groupData.size();
		  }
		 
		  @Override
		  public Object getChild(int groupPosition, int childPosition) {
		   List<Map<String,String>> childTemp = new ArrayList<Map<String,String>>();
		   childTemp = (List<Map<String,String>>) childrenData.get(groupPosition);
		   return childTemp.get(childPosition);
		  }
		 
		  @Override
		  public long getChildId(int groupPosition, int childPosition) {
		   // Ids are plain positions, so a child's id is unique only within its group.
		   return childPosition;
		  }
		 
		  @Override
		  public View getChildView(int groupPosition, int childPosition,
		    boolean isLastChild, View convertView, ViewGroup parent) {
		   List<Map<String,String>> childTemp = (List<Map<String,String>>) childrenData.get(groupPosition);
		   if(convertView==null){
		    holder = new ViewHolder();
		    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.skill_type_childview,null);
		    holder.childText = (TextView)convertView.findViewById(R.id.item_txt);
		    holder.childCheckBox = (CheckBox)convertView.findViewById(R.id.item_cb);
		    convertView.setTag(holder);
		   }else{
		    holder = (ViewHolder)convertView.getTag();
		   }
		   holder.childText.setText(childTemp.get(childPosition)
		     .get("listname").toString());
		   // The checkbox state is read from checkStates on every bind, so a recycled row does not
		   // keep the state of the row it showed before.
		   holder.childCheckBox.setChecked(checkStates.get(groupPosition).get(childPosition).get(CHECKBOX_KEY));

		   return convertView;
		  }
		 
		  @Override
		  public int getChildrenCount(int groupPosition) {
		   List<Map<String,String>> childTemp = new ArrayList<Map<String,String>>();
		   childTemp = (List<Map<String,String>>) childrenData.get(groupPosition);
		   return childTemp.size();
		  }
		 
		  @Override
		  public Object getGroup(int groupPosition) {
		   return groupData.get(groupPosition);
		  }
		 
		  @Override
		  public long getGroupId(int groupPosition) {
		   return groupPosition;
		  }
		 
		  @Override
		  public View getGroupView(final int groupPosition, boolean isExpanded,
		    View convertView, ViewGroup parent) {
		   if(convertView==null){
		    holder = new ViewHolder();
		    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_searchstore_item,null);
		    holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.group_layout);
		    holder.groupText = (TextView)convertView.findViewById(R.id.searchstore_txt);
		    holder.groupIndicator = (TextView)convertView.findViewById(R.id.searchstore_indicator);
		    convertView.setTag(holder);
		   }else{
		    holder  = (ViewHolder)convertView.getTag();
		   }
		   holder.groupText.setText(groupData.get(groupPosition).get("categoryname").toString());
		   // Expanded groups get "v" and white text, collapsed ones ">" and black text. The first
		   // group uses btn_23 when expanded and the last uses btn_27 when collapsed; the others
		   // use btn_28 or btn_29. With three groups, group 2 collapsed gets btn_27 and group 0
		   // expanded gets btn_23.
		   if(isExpanded){
			   holder.groupIndicator.setText("v");
			   holder.groupText.setTextColor(DialogSkillTypeActivity.this.getResources().getColor(R.color.white));
			   if (groupPosition==0) {
				   holder.groupLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_23));
			   }else {
				   holder.groupLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_28));
			   }
		   }
		   else{
			   holder.groupIndicator.setText(">");
			   holder.groupText.setTextColor(DialogSkillTypeActivity.this.getResources().getColor(R.color.black));
			   if (groupPosition==groupData.size()-1) {
				   holder.groupLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_27));
			   }else {
				   holder.groupLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_29));
			   }
		   }
		   return convertView;
		  }
		  private class ViewHolder {
		   TextView groupText;
		   TextView groupIndicator;
		   TextView childText;
		   CheckBox childCheckBox;
		   LinearLayout groupLayout;
		  }
		  
		  @Override
		  public boolean isChildSelectable(int groupPosition, int childPosition) {
		   return true;
		  }
		  @Override
		  public boolean hasStableIds() {
		   return true;
		  }
		 }
}
