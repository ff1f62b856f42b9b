/*
 * A two-wheel category picker dialog: the left wheel lists main category names, and the right
 * wheel lists the sub-category names stored under the selected main category's code. The
 * constructor fills name→code and code→sub-name maps from lists, and a second loader fills the
 * same maps from two JSON assets. show() builds the dialog on its first call, resets both wheels
 * to their first entries and attaches the button listeners. MainWheelListener updates bigName,
 * bigCode, currentSubNames and the sub wheel after each scroll. ConfirmClickListener reads these
 * shared fields and posts them to the handler.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.widget.adapter.WheelAdapter;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryPicker {

	Context context;
	Handler handler;

	private JSONObject firstTable = null;
	private JSONObject secondTable = null;

	private JSONArray categoryArray = null;
	private JSONArray subArray = null;

	private InputStream inputStream = null;
	private byte[] buffer = null;

	// main categories
	String[] categoryNames = null;
	/**
	 * Maps each main display name to its code, so duplicate names keep only the last code put.
	 */
	HashMap<String, String> categoryCodes = null;

	// wheel adapters and sub categories
	private WheelAdapter<String> mainAdapter;
	WheelAdapter<String> subAdapter;
	/**
	 * Maps a main category code to its sub names, kept in input order.
	 */
	HashMap<String, String[]> subNamesByCode = null;
	/**
	 * Maps a single namespace of sub names for all main categories, so the same sub name under two
	 * parents keeps only the code put last.
	 */
	HashMap<String, String> subCodesByName = null;
	// the main category code whose sub names are currently being collected
	private String currentCategoryCode = "";
	/**
	 * Backs subAdapter, and ConfirmClickListener indexes it by the sub wheel's position, so it
	 * must always be the array that wheel shows.
	 */
	String[] currentSubNames = null;

	/**
	 * Holds the selection state: show() and MainWheelListener write it, and ConfirmClickListener
	 * sends it.
	 */
	String bigCode = "";
	String bigName = "";
	String smallCode = "";
	String smallName = "";

	/**
	 * Becomes Message.what on confirm, so the handler can tell this picker's result apart.
	 */
	int resultWhat = 0;

	private String title = "";

	private View view = null;
	private TextView titleView = null;

	CustomDialog dialog = null;

	private Button okButton = null;
	private Button cancelButton = null;

	WheelView mainWheel = null;
	WheelView subWheel = null;
	private ChangeListener changeListener = null;
	private MainWheelListener mainWheelListener = null;

	public CategoryPicker(Context context, List<HashMap<String, Object>> mainCatList,
			Map<Integer, Object> subCatList, String title, int resultWhat, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.title = title;
		this.resultWhat = resultWhat;
		loadFromLists(mainCatList, subCatList);
	}

	/**
	 * The sub category map is read by the main list's indexes, and entry i belongs to
	 * mainCatList.get(i); a main category without an entry has no sub names. Both lists must keep
	 * the same order. Any exception is printed and leaves the maps partly filled.
	 */
	private void loadFromLists(List<HashMap<String, Object>> mainCatList,
			Map<Integer, Object> subCatList) {
		try {
			
			// If the main list is null or empty, categoryNames stays null and show() skips the
			// wheels. A null mainCatList still reaches mainCatList.size() below and throws, which
			// the catch only prints.
			if(mainCatList != null && mainCatList.size() > 0 && subCatList != null && subCatList.size() > 0) {
				int catgoryCount = mainCatList.size();
				categoryNames = new String[catgoryCount];
				categoryCodes = new HashMap<String, String>();
				for(int i = 0; i < catgoryCount; i++) {
					HashMap<String, Object> itemMap = mainCatList.get(i);
					String categoryId = (String)itemMap.get("categoryid");
					String categoryName = (String)itemMap.get("categoryname");
					categoryNames[i] = categoryName;
					categoryCodes.put(categoryName, categoryId);
				}
			}
			
			// These maps are created even when the guard above failed.
			subNamesByCode = new HashMap<String, String[]>();
			subCodesByName = new HashMap<String, String>();

			for (int i = 0; i < mainCatList.size(); i++) {
				// Looks up key i, autoboxed to Integer, so the map must be keyed 0..n-1 to line up
				// with the main list.
				List<HashMap<String, String>> subCatGoryList = (List<HashMap<String, String>>) subCatList
						.get(i);
				if (subCatGoryList == null) {
					continue;
				}

				StringBuilder sb = new StringBuilder();
				for (int j = 0; j < subCatGoryList.size(); j++) {
					HashMap<String, String> item = subCatGoryList.get(j);
					String subCategoryCode = item.get("listid");
					String subCategoryName = item.get("listname");
					// This code is the same for every j of one i, so after j == 0 sets
					// currentCategoryCode the mismatch branch never runs, and every name goes to
					// the else branch.
					String code = (String) mainCatList.get(i).get("categoryid");
					subCodesByName.put(subCategoryName, subCategoryCode);
					if (j == 0) {
						currentCategoryCode = code;
					}
					if (!currentCategoryCode.equals(code)) {
						String subNames = sb.toString();
						if (!"".equals(subNames.trim())) {
							subNames = subNames.substring(0, subNames.length()
									- 1);
							String[] subNameArray = subNames.split(",");
							subNamesByCode.put(currentCategoryCode,
									subNameArray);
							sb = new StringBuilder();
						}
						currentCategoryCode = code;
						sb.append(subCategoryName).append(",");
					} else {
						sb.append(subCategoryName).append(",");
					}
					
					// The last row turns the joined names into this category's array. For example,
					// names A and B build "A,B,", which is trimmed to "A,B" and split into [A, B].
					// A name that contains a comma splits into extra entries. An empty sub list
					// never enters this loop and stores nothing.
					if (j == subCatGoryList.size() - 1) {
						String subNames = sb.toString();
						if (!"".equals(subNames.trim())) {
							subNames = subNames.substring(0, subNames.length()
									- 1);
							String[] subNameArray = subNames.split(",");
							subNamesByCode.put(currentCategoryCode,
									subNameArray);
							// Clearing sb here is harmless because j is the last row; the next i
							// makes a new builder.
							sb = null;
						}
					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads two UTF-8 JSON assets, each with a "Table" array. An empty path skips that file, and
	 * the matching table keeps any earlier value.
	 */
	private void loadFromAssets(String categoryUrl, String subCategoryUrl) {
		try {

			if (!"".equals(categoryUrl)) {
				inputStream = context.getAssets().open(categoryUrl);
				// The buffer is sized from available() and filled by a single read call.
				buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				String result = new String(buffer, "utf-8");
				firstTable = new JSONObject(result);

				inputStream.close();
				buffer = null;
			}

			if (!"".equals(subCategoryUrl)) {
				inputStream = context.getAssets().open(subCategoryUrl);
				buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				String result = new String(buffer, "utf-8");
				secondTable = new JSONObject(result);

				inputStream.close();
				buffer = null;
			}
			// load main categories
			if (firstTable != null && firstTable.has("Table")) {
				categoryArray = firstTable.getJSONArray("Table");
				if (categoryArray != null && categoryArray.length() > 0) {
					int catgoryCount = categoryArray.length();
					categoryNames = new String[catgoryCount];
					categoryCodes = new HashMap<String, String>();
					for (int i = 0; i < catgoryCount; i++) {
						JSONObject obj = categoryArray.getJSONObject(i);
						String categoryCode = obj.getString("code");
						String categoryName = obj.getString("name");
						categoryNames[i] = categoryName;
						categoryCodes.put(categoryName, categoryCode);
					}
				}
			}

			// load sub categories
			if (secondTable != null && secondTable.has("Table")) {
				subArray = secondTable.getJSONArray("Table");

				if (subArray != null && subArray.length() > 0) {
					int subCount = subArray.length();
					subNamesByCode = new HashMap<String, String[]>();
					subCodesByName = new HashMap<String, String>();

					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < subCount; i++) {

						JSONObject subObj = subArray.getJSONObject(i);
						String subCategoryCode = subObj.getString("code");
						String subCategoryName = subObj.getString("name");
						// Rows must be grouped by parentcode. For example, parents P1, P1, P2 with
						// names a, b, c flush "a,b," as P1 → [a, b] when P2 appears, then the last
						// row stores P2 → [c]. A parent that appears again later replaces its
						// earlier array.
						String code = subObj.getString("parentcode");

						subCodesByName.put(subCategoryName, subCategoryCode);

						if (i == 0) {
							currentCategoryCode = code;
						}
						

						if (!currentCategoryCode.equals(code)) {
							String subNames = sb.toString();
							if (!"".equals(subNames.trim())) {
								subNames = subNames.substring(0, subNames
										.length() - 1);
								String[] subNameArray = subNames.split(",");
								subNamesByCode.put(currentCategoryCode,
										subNameArray);
								sb = new StringBuilder();
							}
							currentCategoryCode = code;
							sb.append(subCategoryName).append(",");
						} else {
							sb.append(subCategoryName).append(",");
						}

						if (i == subCount - 1) {
							String subNames = sb.toString();
							if (!"".equals(subNames.trim())) {
								subNames = subNames.substring(0, subNames
										.length() - 1);
								String[] subNameArray = subNames.split(",");
								subNamesByCode.put(currentCategoryCode,
										subNameArray);
								sb = null;
							}
						}

					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only the first call inflates the view and sets the title, so later calls reuse the same
	 * dialog and wheels.
	 */
	public void show() {
		if (null == dialog) {
			view = LayoutInflater.from(context).inflate(
					R.layout.dialog_commodity_catogry_layout, null);
			dialog = new CustomDialog(context, view, R.style.dialog_style);
			mainWheel = (WheelView) view.findViewById(R.id.main_wheel);
			subWheel = (WheelView) view.findViewById(R.id.sub_wheel);
			cancelButton = (Button) view.findViewById(R.id.cancle_btn);
			okButton = (Button) view.findViewById(R.id.ok_btn);
			titleView = (TextView) view.findViewById(R.id.wheel_title);
			titleView.setText(title);
		}

		// The main adapter is rebuilt on every call and its wheel goes back to item 0. This
		// matches the default selection below.
		if (categoryNames != null && categoryNames.length > 0) {
			mainAdapter = new WheelAdapter<String>(context, categoryNames);
			mainAdapter.setTextSize(18);

			mainWheel.setViewAdapter(mainAdapter);
			mainWheel.setCurrentItem(0);
			mainWheel.setVisibleItems(5);

			// The scroll listener is added only once; without this check, each show() would
			// register another listener on the same wheel.
			if (mainWheelListener == null) {
				mainWheelListener = new MainWheelListener(this);
				mainWheel.addScrollingListener(mainWheelListener);
			}
		}

		// default
		if (categoryNames != null && categoryNames.length > 0
				&& subNamesByCode != null && subNamesByCode.size() > 0) {
			bigName = categoryNames[0];
			if (categoryCodes != null && categoryCodes.containsKey(bigName)) {
				bigCode = categoryCodes.get(bigName);

				if (!"".equals(bigCode) && subNamesByCode != null
						&& subNamesByCode.size() > 0
						&& subNamesByCode.containsKey(bigCode)) {
					currentSubNames = subNamesByCode.get(bigCode);
				} else {
					// An empty array clears the sub wheel, and confirm then sends empty sub
					// fields.
					currentSubNames = new String[]{};
				}

				subAdapter = new WheelAdapter<String>(context,
						currentSubNames);
				subAdapter.setTextSize(18);

				subWheel.setViewAdapter(subAdapter);
				subWheel.setVisibleItems(5);
				subWheel.setCurrentItem(0);
			}

		}

		// Each call sets new listener instances, and setOnClickListener replaces the ones set
		// before.
		dialog.show();

		cancelButton.setOnClickListener(new CancelClickListener(this));

		okButton.setOnClickListener(new ConfirmClickListener(this));
	}

}
