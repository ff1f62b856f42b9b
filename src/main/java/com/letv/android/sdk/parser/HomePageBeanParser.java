/*
 * Assembles the home page model from three optional sections of one response. "focuspic" entries
 * become simple blocks, "block" entries become template blocks that each hold a fixed number of
 * videos, and "bootimg" entries become booting records. Each section is set on the result only
 * when its array is present and non-empty. parserBlock maps one video object to a HomeSimpleBlock
 * and serves both the focus and block sections.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.HomePageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageBeanParser extends LetvMobileParser<HomePageBean> {
	@Override
	public HomePageBean parse(JSONObject json) throws Exception {
		HomePageBean result = new HomePageBean();
		// Focus pic.
		JSONArray focusArray = has(json, "focuspic") ? getJSONArray(json, "focuspic") : null;
		// Checking has first stops a missing key from throwing in getJSONArray.
		if (focusArray != null && focusArray.length() > 0) {
			ArrayList<HomePageBean.HomeSimpleBlock> list = new ArrayList<HomePageBean.HomeSimpleBlock>();
			for (int i = 0; i < focusArray.length(); i++) {
				JSONObject focusObject = getJSONObject(focusArray, i);
				if (focusObject != null) {
					list.add(parserBlock(focusObject));
				}
			}
			result.setFocusPics(list);
		}
		// block.
		JSONArray blockArray = has(json, "block") ? getJSONArray(json, "block") : null;// 栏目内容
		if (blockArray != null && blockArray.length() > 0) {
			ArrayList<HomePageBean.HomeBlock> list = new ArrayList<HomePageBean.HomeBlock>();
			for (int i = 0; i < blockArray.length(); i++) {
				JSONObject blockObject = getJSONObject(blockArray, i);
				if (blockObject != null) {
					HomePageBean.HomeBlock block = new HomePageBean.HomeBlock();
					// getInt throws if "template" is missing or not numeric, which aborts the
					// whole parse.
					int template = getInt(blockObject, "template");
					JSONArray jsonArray = has(blockObject, "video") ? getJSONArray(blockObject, "video") : null;
					// Number of videos each template expects.
					int needCount = 0;
					// Templates outside 1 to 7 leave needCount at 0. Example: template 3 needs
					// exactly 3 videos, so a block with 2 or 4 videos fails the check below.
					switch (template) {
					case 1:
						needCount = 2;
						break;
					case 2:
					case 3:
					case 4:
					case 5:
						needCount = 3;
						break;
					case 6:
					case 7:
						needCount = 1;
						break;
					}
					// On a mismatch, the block is still added to the list but has no template or
					// list set. Consumers then see an empty block at that position.
					if (needCount > 0 && jsonArray != null
							&& jsonArray.length() == needCount) {
						ArrayList<HomePageBean.HomeSimpleBlock> simpleBlocks = new ArrayList<HomePageBean.HomeSimpleBlock>();
						for (int j = 0; j < jsonArray.length(); j++) {
							simpleBlocks.add(parserBlock(getJSONObject(
									jsonArray, j)));
						}
						block.setTemplate(template);
						block.setList(simpleBlocks);
					}
					list.add(block);
				}
			}
			result.setBlocks(list);
		}
		// bootings.
		JSONArray bootArray = has(json, "bootimg") ? getJSONArray(json, "bootimg") : null;
		if (bootArray != null && bootArray.length() > 0) {
			ArrayList<HomePageBean.Booting> list = new ArrayList<HomePageBean.Booting>();
			for (int i = 0; i < bootArray.length(); i++) {
				HomePageBean.Booting booting = new HomePageBean.Booting();
				JSONObject bootObject = getJSONObject(bootArray, i);
				if (bootObject != null) {
					booting.setName(getString(bootObject, "name"));
					// Only the pic_1 key is read for the picture.
					booting.setPic(getString(bootObject, "pic_1"));
					booting.setPushpic_endtime(getString(bootObject,
							"pushpic_endtime"));
					booting.setPushpic_starttime(getString(bootObject,
							"pushpic_starttime"));
					booting.setOrder(getInt(bootObject, "order"));
					list.add(booting);
				}
			}
			result.setBootings(list);
		}
		return result;
	}

	/**
	 * Every field is read with the required-key helpers. A video object missing any of these keys
	 * throws JSONException and fails the enclosing parse, and empty numeric strings become -1.
	 */
	private HomePageBean.HomeSimpleBlock parserBlock(JSONObject object) throws JSONException {
		HomePageBean.HomeSimpleBlock block = new HomePageBean.HomeSimpleBlock();
		block.setPid(getInt(object, "pid"));
		block.setVid(getInt(object, "vid"));
		block.setNameCn(getString(object, "nameCn"));
		block.setSubTitle(getString(object, "subTitle"));
		block.setCid(getInt(object, "cid"));
		block.setType(getInt(object, "type"));
		block.setAt(getInt(object, "at"));
		block.setEpisode(getInt(object, "episode"));
		block.setNowEpisodes(getInt(object, "nowEpisodes"));
		block.setIsEnd(getInt(object, "isEnd"));
		block.setPlay(getInt(object, "play"));
		block.setJump(getInt(object, "jump"));
		block.setPay(getInt(object, "pay"));
		block.setStamp(getInt(object, "stamp"));
		block.setPic(getString(object, "pic"));
		block.setPic_200_150(getString(object, "pic_200_150"));
		block.setStreamCode(getString(object, "streamCode"));
		block.setWebUrl(getString(object, "webUrl"));
		block.setWebViewUrl(getString(object, "webViewUrl"));
		// The live URL property is filled from the streamUrl key.
		block.setLiveUrl(getString(object, "streamUrl"));
		return block;
	}
}
