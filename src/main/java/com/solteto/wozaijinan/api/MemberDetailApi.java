/*
 * Requests member records as JSON through HttpJsonClient.requestJsonGet and copies each reply into
 * data objects. fetchMemberDetail sends its query to AppConfig.skillDetailApi and passes the reply
 * to parseMemberDetail, which fills a MemberDetail and then its nested lists through
 * parseSkillMembers and parseCaseList. fetch reads a single member from
 * AppConfig.skillMemberDetailApi into a CaseItem, and request only delegates to fetch. A null
 * reply gives null in every path, and parse errors are swallowed, so callers can get a partly
 * filled object.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.MemberDetail;
import com.solteto.wozaijinan.data.SkillMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberDetailApi {

    /**
     * Returns null when the request yields no JSON; otherwise it returns a MemberDetail that may
     * stop filling at the first field with the wrong type.
     */
    public static MemberDetail fetchMemberDetail(JSONObject data) {
        return parseMemberDetail(HttpJsonClient.requestJsonGet(AppConfig.skillDetailApi, data));
    }

    /**
     * One team member, from AppConfig.skillMemberDetailApi with the keys the member form sends.
     * Returns null for a null reply.
     */
    public static CaseItem fetch(JSONObject data) {
        // optString gives an empty string for any missing key, so every field of the returned item
        // is set even when the reply lacks it, and nothing here can throw on a bad field.
        JSONObject json = HttpJsonClient.requestJsonGet(AppConfig.skillMemberDetailApi, data);
        if (json == null) {
            return null;
        }
        CaseItem member = new CaseItem();
        member.setCode(json.optString("retcode"));
        member.setMessage(json.optString("retmsg"));
        member.setId(json.optString("id"));
        member.setName(json.optString("name"));
        member.setImageUrl(json.optString("photo"));
        // The member's job is stored in the item's style field, and tel goes to phone.
        member.setStyle(json.optString("job"));
        member.setExperience(json.optString("experience"));
        member.setPhone(json.optString("tel"));
        member.setDescription(json.optString("description"));
        return member;
    }

    /**
     * The member being edited, from the same request as fetch.
     */
    public static CaseItem request(JSONObject data) {
        return fetch(data);
    }

    /**
     * Most keys are copied only when present. The exceptions are memberPhoto, friend, shareUrl and
     * imid: they use optString, so they become empty strings when absent. A getInt on a
     * non-numeric value, for example "isTeam":"yes", jumps to the catch, which leaves every later
     * field unset but still returns the object.
     */
    private static MemberDetail parseMemberDetail(JSONObject json) {
        MemberDetail memberDetail = new MemberDetail();
        if (json != null) {
            try {
                if (json.has("retcode")) {
                    memberDetail.setRetCode(json.getString("retcode"));
                }
                if (json.has("retmsg")) {
                    memberDetail.setRetMsg(json.getString("retmsg"));
                }
                if (json.has("id")) {
                    memberDetail.setId(json.getString("id"));
                }
                if (json.has("name")) {
                    memberDetail.setName(json.getString("name"));
                }
                if (json.has("nickname")) {
                    memberDetail.setNickname(json.getString("nickname"));
                }
                memberDetail.setMemberPhoto(json.optString("memberPhoto"));
                if (json.has("logo")) {
                    memberDetail.setLogo(json.getString("logo"));
                }
                if (json.has("rank")) {
                    memberDetail.setRank(json.getString("rank"));
                }
                if (json.has("originalVip")) {
                    memberDetail.setOriginalVip(json.getInt("originalVip"));
                }
                if (json.has("isTeam")) {
                    memberDetail.setTeam(json.getInt("isTeam"));
                }
                if (json.has("businessStartedIn")) {
                    memberDetail.setBusinessStartedIn(json.getString("businessStartedIn"));
                }
                if (json.has("scope")) {
                    memberDetail.setScope(json.getString("scope"));
                }
                if (json.has("scopeNum")) {
                    memberDetail.setScopeNum(json.getString("scopeNum"));
                }
                if (json.has("contact")) {
                    memberDetail.setContact(json.getString("contact"));
                    // The raw contact string is also split on commas, so "a,b" gives {"a","b"};
                    // String.split drops trailing empty pieces, so "a,b," also gives two entries.
                    memberDetail.setContactArray(json.getString("contact").split(","));
                }
                if (json.has("description")) {
                    memberDetail.setDescription(json.getString("description"));
                }
                if (json.has("memberId")) {
                    memberDetail.setMemberId(json.getString("memberId"));
                }
                if (json.has("lat")) {
                    memberDetail.setLat(json.getString("lat"));
                }
                if (json.has("lon")) {
                    memberDetail.setLon(json.getString("lon"));
                }
                if (json.has("address")) {
                    memberDetail.setAddress(json.getString("address"));
                }
                memberDetail.setFriend(json.optString("friend"));
                // Like its neighbours, "fav" is read only when present. A reply without it
                // still goes on to shareUrl, imId, skillMembers and cases.
                if (json.has("fav")) {
                    memberDetail.setFav(json.getInt("fav"));
                }
                memberDetail.setShareUrl(json.optString("shareUrl"));
                memberDetail.setImId(json.optString("imid"));
                if (json.has("skillMembers")) {
                    // The nested arrays are parsed last, so a type error in any earlier field
                    // skips both lists as well.
                    parseSkillMembers(json.getJSONArray("skillMembers"), memberDetail);
                }
                if (json.has("cases")) {
                    parseCaseList(json.getJSONArray("cases"), memberDetail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null reply gives null rather than an empty object, which lets callers tell a
            // missing reply apart from one without fields.
            memberDetail = null;
        }
        return memberDetail;
    }

    /**
     * Builds the whole list before attaching it. If any element is not an object, getJSONObject
     * throws, and the catch leaves detail's skill members untouched rather than partly filled. An
     * empty array attaches an empty list.
     */
    private static void parseSkillMembers(JSONArray array, MemberDetail detail) {
        try {
            List<SkillMember> members = new ArrayList<SkillMember>();
            for (int i = 0; i < array.length(); i++) {
                SkillMember member = new SkillMember();
                JSONObject json = array.getJSONObject(i);
                if (json.has("id")) {
                    member.setId(json.getString("id"));
                }
                if (json.has("name")) {
                    member.setName(json.getString("name"));
                }
                if (json.has("photo")) {
                    member.setPhoto(json.getString("photo"));
                }
                // A member is added even when it has none of the keys, leaving all its fields
                // unset.
                members.add(member);
            }
            detail.setSkillMembers(members);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same all-or-nothing rule as parseSkillMembers. images is a comma-separated string
     * split into an array, so "a.jpg,b.jpg" gives two entries.
     */
    private static void parseCaseList(JSONArray array, MemberDetail detail) {
        try {
            List<CaseItem> cases = new ArrayList<CaseItem>();
            for (int i = 0; i < array.length(); i++) {
                CaseItem caseItem = new CaseItem();
                JSONObject json = array.getJSONObject(i);
                if (json.has("id")) {
                    caseItem.setId(json.getString("id"));
                }
                if (json.has("name")) {
                    caseItem.setName(json.getString("name"));
                }
                if (json.has("images")) {
                    caseItem.setImages(json.getString("images").split(","));
                }
                cases.add(caseItem);
            }
            detail.setCases(cases);
        } catch (Exception e) {

        }
    }
}
