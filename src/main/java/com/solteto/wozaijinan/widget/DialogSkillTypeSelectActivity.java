/*
 * Shows a dialog-style activity where the user ticks skill subcategories grouped under expandable
 * categories, starting from any skills already chosen and passed in the intent. onCreate reads the
 * category and subcategory data from the application object. It then builds checkStates as a
 * per-group, per-child grid of checkbox flags and wires the ok, cancel, header and child click
 * listeners. SkillTypeAdapter draws groups and children from groupData, childrenData and
 * checkStates, so anything that changes a tick has to update checkStates before the list is
 * redrawn. addSkill and removeSkill keep selectedSkills, a list of btn_id/name maps, in step with
 * the ticks.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

@SuppressLint("NewApi")
public class DialogSkillTypeSelectActivity extends BaseActivity {
	ExpandableListView listView = null;
	SkillTypeAdapter adapter = null;
	Button okButton;
	Button cancelButton;
	/**
	 * One map per category; getGroupView reads its "categoryname" entry for the row label.
	 */
	List<HashMap<String, Object>> groupData;
	/**
	 * Subcategory lists keyed by group index; each value is cast to a list of maps with "listid"
	 * and "listname". The code reads keys 0 to size-1, so keys must run consecutively from 0 and
	 * line up with groupData.
	 */
	Map<Integer, Object> childrenData;
	/**
	 * Indexed as checkStates.get(group).get(child); each inner map holds one Boolean under
	 * CHECKBOX_KEY, and its shape must match childrenData or getChildView indexes out of range.
	 */
	List<List<Map<String, Boolean>>> checkStates; // 保存checkbox的状态
	private static final String CHECKBOX_KEY = "C_CB";
	/**
	 * Entries are maps with "btn_id" and "name"; on entry the list comes from the intent's
	 * "skillType" extra when extras exist.
	 */
	ArrayList<Map<String, Object>> selectedSkills;
	/**
	 * Raised by addSkill only when a new btn_id is appended; removeSkill leaves it as it is.
	 */
	private int selectedCount = 0;
	private BaseApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_requirement_select_type);
		app = (BaseApplication) getApplication();
		groupData = app.getSkillCategories();
		childrenData = app.getSkillSubCategories();
		okButton = (Button) findViewById(R.id.ok_btn);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		checkStates = new ArrayList<List<Map<String, Boolean>>>();
		//初始化已经选中的技能
		if (getIntent().getExtras() != null) {
			Bundle dataIntent = getIntent().getExtras();
			// With extras present, "skillType" must hold a list of maps. A child starts ticked
			// when its "listid" equals some entry's "btn_id" under equals, so both values must be
			// the same type: listid "12" and btn_id "12" tick the box.
			selectedSkills = (ArrayList<Map<String, Object>>) dataIntent
					.getSerializable("skillType");
			for (int i = 0; i < childrenData.size(); i++) {
				List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
				List<HashMap<String, Object>> secondcata = (List<HashMap<String, Object>>) childrenData
						.get(i);
				List<Map<String, Boolean>> secondList = new ArrayList<Map<String, Boolean>>();
				for (int k = 0; k < secondcata.size(); k++) {
					Map<String, Boolean> map = new HashMap<String, Boolean>();
					map.put(CHECKBOX_KEY, false);
					// Stops at the first match; with an empty selectedSkills the body never runs
					// and the false put above stands.
					for (int l = 0; l < selectedSkills.size(); l++) {
						if (secondcata.get(k).get("listid")
								.equals(selectedSkills.get(l).get("btn_id"))) {
							map.put(CHECKBOX_KEY, true);
							break;
						} else {
							map.put(CHECKBOX_KEY, false);
						}
					}
					secondList.add(map);
				}
				checkStates.add(secondList);
			}
		} else {
			// Without extras nothing is preselected, so every flag starts false and selectedSkills
			// starts empty for addSkill to fill.
			selectedSkills = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < childrenData.size(); i++) {
				List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
				List<HashMap<String, Object>> secondcata = (List<HashMap<String, Object>>) childrenData
						.get(i);
				List<Map<String, Boolean>> secondList = new ArrayList<Map<String, Boolean>>();
				for (int k = 0; k < secondcata.size(); k++) {
					Map<String, Boolean> map = new HashMap<String, Boolean>();
					map.put(CHECKBOX_KEY, false);
					secondList.add(map);
				}
				checkStates.add(secondList);
			}
		}
		OnClickListener okClickListener = new SkillTypeSelectConfirmClickListener(
				this);
		okButton.setOnClickListener(okClickListener);

		OnClickListener cancelClickListener = new SkillTypeSelectCancelClickListener(
				this);
		cancelButton.setOnClickListener(cancelClickListener);
		listView = (ExpandableListView) findViewById(R.id.requirement_type_list);
		TextView headView = new TextView(this);
		headView.setBackgroundResource(R.drawable.btn_29);
		headView.setTextColor(Color.BLACK);
		headView.setPadding(25, 5, 5, 5);
		SelectAllClickListener headListener = new SelectAllClickListener(this);
		headView.setOnClickListener(headListener);
		headView.setText("全部");
		// The header row sits above all groups and is added before setAdapter, which older
		// ListView versions require.
		listView.addHeaderView(headView);
		// Removes the built-in arrow; getGroupView draws its own "v" or ">" indicator instead.
		listView.setGroupIndicator(null);
		adapter = new SkillTypeAdapter(this);
		listView.setAdapter(adapter);
		SkillTypeSelectChildClickListener childListener = new SkillTypeSelectChildClickListener(
				this);
		listView.setOnChildClickListener(childListener);
	}

	/**
	 * 添加选中的技能
	 * @param btn_id
	 * @param name
	 */
	void addSkill(String btn_id, String name) {
		// Appends the btn_id/name pair only when no entry already has that btn_id, so ticking the
		// same child again leaves one entry. selectIndex counts the matches, and any count above
		// zero skips the add.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("btn_id", btn_id);
		map.put("name", name);
		int selectIndex = 0;
		if (selectedSkills.size() > 0) {
			for (int i = 0; i < selectedSkills.size(); i++) {
				if (selectedSkills.get(i).get("btn_id").equals(btn_id)) {
					selectIndex++;
				}
			}
		}
		if (selectIndex == 0) {
			selectedSkills.add(map);
			selectedCount++;
		}
	}

	/**
	 * 删除选中的技能
	 * @param id
	 */
	void removeSkill(String id) {
		// Removes entries whose btn_id equals id, reading btn_id as a String, so every stored
		// btn_id must be a String or the cast throws.
		if (selectedSkills.size() > 0) {
			for (int i = 0; i < selectedSkills.size(); i++) {
				if (((String) selectedSkills.get(i).get("btn_id")).equals(id)) {
					selectedSkills.remove(i);
				}
			}
		}
	}

	// 技能分类的ExpandableListView适配器
	public class SkillTypeAdapter extends BaseExpandableListAdapter {

		/**
		 * Used only to obtain the LayoutInflater for new rows.
		 */
		private Context context;

		public SkillTypeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Looks up the group's list in childrenData and returns the child map, which holds
			// "listid" and "listname".
			List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
			list = (List<HashMap<String, Object>>) childrenData
					.get(groupPosition);
			return list.get(childPosition);

		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * A single holder that getGroupView and getChildView both overwrite on each call; it is
		 * only meaningful within the call that set it.
		 */
		ViewHolder holder;

		@Override
		public View getChildView(int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			List<HashMap<String, Object>> list = (List<HashMap<String, Object>>) childrenData
					.get(groupPosition);
			// Recycled rows carry their holder in the view tag, so inflating and finding views
			// happen only for fresh rows.
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(
						R.layout.skill_type_select_childview, null);

				holder.itemText = (TextView) convertView
						.findViewById(R.id.item_txt);
				holder.itemCheckBox = (CheckBox) convertView
						.findViewById(R.id.item_cb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemText.setText(list.get(childPosition).get("listname")
					.toString());
			// The checkbox is set from checkStates on every bind, so a recycled row does not carry
			// over another child's tick.
			holder.itemCheckBox.setChecked(checkStates.get(groupPosition).get(
					childPosition).get(CHECKBOX_KEY));
			return convertView;
		}

		/**
		 * Group rows fill groupLayout, groupText and indicatorText; child rows fill itemText and
		 * itemCheckBox.
		 */
		private class ViewHolder {
			TextView groupText;
			TextView indicatorText;
			TextView itemText;
			CheckBox itemCheckBox;
			LinearLayout groupLayout;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
			list = (List<HashMap<String, Object>>) childrenData
					.get(groupPosition);
			return list.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupData.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupData.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(
						R.layout.fragment_searchstore_item, null);
				holder.groupLayout = (LinearLayout) convertView
						.findViewById(R.id.group_layout);
				holder.groupText = (TextView) convertView
						.findViewById(R.id.searchstore_txt);
				holder.indicatorText = (TextView) convertView
						.findViewById(R.id.searchstore_indicator);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.groupText.setText(groupData.get(groupPosition)
					.get("categoryname").toString());
			// The background depends on state and position. Expanded rows use btn_23 for the first
			// group and btn_28 otherwise. Collapsed rows use btn_27 for the last group and btn_29
			// otherwise, so with 5 groups, collapsed group 4 gets btn_27.
			if (isExpanded) {
				holder.indicatorText.setText("v");
				holder.groupText.setTextColor(getResources().getColor(
						R.color.white));
				if (groupPosition == 0) {
					holder.groupLayout.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.btn_23));
				} else {
					holder.groupLayout.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.btn_28));
				}
			} else {
				holder.indicatorText.setText(">");
				holder.groupText.setTextColor(getResources().getColor(
						R.color.black));
				if (groupPosition == groupData.size() - 1) {
					holder.groupLayout.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.btn_27));
				} else {
					holder.groupLayout.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.btn_29));
				}
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}
}
