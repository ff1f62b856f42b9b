package com.solteto.wozaijinan.ui.business;

import android.os.Message;

import com.solteto.wozaijinan.data.InvestCompany;
import com.solteto.wozaijinan.data.InvestmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses an investment detail answer off the main thread and hands it to the screen's handler
 * (what 1; what 3 when the answer cannot be read). Keys: id, title, content, area, model,
 * contact, phone, viewCount, commentCount and "companies" items with id, name and logo.
 */
class DetailResultRunnable implements Runnable {

	final VentureInvestNewActivity activity;
	final JSONObject json;

	DetailResultRunnable(VentureInvestNewActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		try {
			read(msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = failed();
		}
		activity.handler.sendMessage(msg);
	}

	/** Fills the message with what the answer gives. */
	void read(Message msg) throws Exception {
		InvestmentInfo investment = new InvestmentInfo();
		investment.setId(json.optString("id"));
		investment.setTitle(json.optString("title"));
		investment.setContent(json.optString("content"));
		investment.setArea(json.optString("area"));
		investment.setModel(json.optString("model"));
		investment.setContact(json.optString("contact"));
		investment.setContactPhone(json.optString("phone"));
		investment.setViewCount(json.optInt("viewCount"));
		investment.setCommentCount(json.optInt("commentCount"));
		List<InvestCompany> companies = new ArrayList<InvestCompany>();
		JSONArray array = json.optJSONArray("companies");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				InvestCompany company = new InvestCompany();
				company.setId(obj.optString("id"));
				company.setName(obj.optString("name"));
				company.setLogo(obj.optString("logo"));
				companies.add(company);
			}
		}
		investment.setCompanies(companies);
		msg.what = 1;
		msg.obj = investment;
	}

	/** The what of an answer that cannot be read. */
	int failed() {
		return 3;
	}
}
