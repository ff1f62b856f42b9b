/*
 * Fetches one item's detail with a GET to AppConfig.secondhandDetailApi and maps the JSON reply
 * onto a ProductDetail. fetchProductDetail wraps request failures in a RuntimeException, while
 * parseProductDetail prints JSON errors and returns whatever it has filled in. When retcode is "1"
 * it copies the item fields; otherwise it copies only retcode and retmsg.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ProductDetail;

public class ProductDetailRequest {
	public static ProductDetail fetchProductDetail(JSONObject data) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.secondhandDetailApi, data);
			return parseProductDetail(resJsonObject);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
	
	private static ProductDetail parseProductDetail(JSONObject resultJson) {
		
		
		ProductDetail detail = new ProductDetail();
		
		// A null reply skips all parsing and yields an empty ProductDetail rather than an
		// exception.
		if (resultJson != null) {
		try {
			
			// getString throws when retcode is absent, which jumps to the catch below and returns
			// an empty detail.
			if ("1".equals(resultJson.getString("retcode"))) {
    			//{
    			//"id":"DE20150611172847269",
    			//"name":"sdf",
    			//"price":"sdfs",
    			//"publishtype":"0",
    			//"bigarea":"",
    			//"smallarea":"能力技术",
    			//"createtime":"2015-06-11 17:28:47",
    			//"updatetime":"2015-06-11 17:28:47",
    			//"bigtype":"",
    			//"smalltype":"电脑数码",
    			//"contacts":"sdf",
    			//"pics":"20150611/111_235339110115104936s.JPG",
    			//"description":"asdf",
    			//"retcode": "1",
    			//"retmsg": "succes"
    			//}
				if (resultJson.has("retcode")) {
					// retmsg is not copied on this success path, so only failure replies carry a
					// message.
					detail.setRetcode(resultJson.getString("retcode"));
				}
				if (resultJson.has("id")) {
					detail.setId(resultJson.getString("id"));
				}

				if (resultJson.has("name")) {
					detail.setName(resultJson.getString("name"));
				}

				if (resultJson.has("price")) {
					detail.setPrice(resultJson.getString("price"));
				}

				if (resultJson.has("publishtype")) {
					detail.setPublishType(resultJson.getString("publishtype"));
				}
				
				if (resultJson.has("bigarea")) {
					detail.setBigArea(resultJson.getString("bigarea"));
				}
				
				if (resultJson.has("smallarea")) {
					detail.setSmallArea(resultJson.getString("smallarea"));
				}

				if (resultJson.has("createtime")) {
					detail.setCreateTime(resultJson.getString("createtime"));
				}
				if (resultJson.has("updatetime")) {
					detail.setUpdateTime(resultJson.getString("updatetime"));
				}
				if (resultJson.has("bigtype")) {
					detail.setBigType(resultJson.getString("bigtype"));
				}

				if (resultJson.has("smalltype")) {
					detail.setSmallType(resultJson.getString("smalltype"));
				}
				if (resultJson.has("contacts")) {
					detail.setContacts(resultJson.getString("contacts"));
				}
				if (resultJson.has("pics")) {
					detail.setPics(resultJson.getString("pics"));
				}
				if (resultJson.has("description")) {
					detail.setDescription(resultJson.getString("description"));
				}
				// tel is read when present, even though the sample reply above does not show it.
				if (resultJson.has("tel")) {
					detail.setTel(resultJson.getString("tel"));
				}
				
			} else {
				// Only reached when retcode exists and is not "1", since a missing retcode throws
				// before the comparison.
				if (resultJson.has("retcode")) {
					detail.setRetcode(resultJson.getString("retcode"));
				}
				if (resultJson.has("retmsg")) {
					detail.setRetmsg(resultJson.getString("retmsg"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}

		return detail;
	
	}
}
