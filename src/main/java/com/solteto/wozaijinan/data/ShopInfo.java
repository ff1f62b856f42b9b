/*
 * Serializable shop profile result on BaseResult, holding contact data, hours, delivery terms,
 * owner, promotion, lock and audit state, location, rating and related lists. Most fields are
 * reachable through several accessor names that read or write one field, so the last write through
 * any alias wins for all of them. getShops, getSubShops, getMoreShops and getShopList all return
 * the same serviceList, which getShopCount and getSubShopCount count. getStatus reports the
 * inherited retcode, while the status field is read through getAuditState.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;
import java.util.List;

public class ShopInfo extends BaseResult implements Serializable {

    /**
     * Fixed version id; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String category;
    private String intro;
    private String addr;
    private String tel;
    private String img;
    private String openTime;
    private String closeTime;
    /**
     * deliver, deliverSpeed, scope and the is-flags are plain int codes; their values get no
     * meaning in this class and default to 0 when unset.
     */
    private int deliver;
    private String deliverCost;
    private String deliverLeast;
    private int deliverSpeed;
    private int scope;
    private String fav;
    private String favCount;
    private String follow;
    private String followCount;
    private String friend;
    private String uid;
    private String nickname;
    private String memberPhoto;
    private String imid;
    private int isConsortium;
    private int isPreferential;
    private String preferential;
    /**
     * isSealUp is read by both getLockState and getUnlockFlag, so those two always return the same
     * value.
     */
    private int isSealUp;
    private String reason;
    private int status;
    /**
     * type is read by both getShopType and getUnlockType, so those two always agree.
     */
    private int type;
    private double latitude;
    private double longitude;
    private double score;
    private String shareUrl;
    private String merchanCount;
    private List<GoodsItem> merchanList;
    private List<ServiceItem> serviceList;

    /**
     * Counts serviceList and treats an unset list as empty: null gives 0, a list of three entries
     * gives 3.
     */
    public int getShopCount() {
    return serviceList == null ? 0 : serviceList.size();
    }

    /**
     * Delegates to getShopCount, so the sub-shop count always equals the shop count.
     */
    public int getSubShopCount() {
    return getShopCount();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return id;
    }

    /**
     * Writes the same id as setId; after setId("1") then setShopId("2"), both getId and getShopId
     * return "2".
     */
    public void setShopId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return name;
    }

    /**
     * Writes the same name field as setName, so getName and getShopName change together.
     */
    public void setShopName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * The intro set by setIntro is returned as the description.
     */
    public String getDescription() {
        return intro;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddress() {
        return addr;
    }

    /**
     * getAddress and getShopAddress both read addr, which setAddr and setAddress both overwrite.
     */
    public String getShopAddress() {
        return addr;
    }

    public void setAddress(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return tel;
    }

    /**
     * setPhone and setTelephone overwrite the same tel as setTel; the last of the three called is
     * what getTel and getPhone return.
     */
    public void setPhone(String tel) {
        this.tel = tel;
    }

    public void setTelephone(String tel) {
        this.tel = tel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImageUrl() {
        return img;
    }

    /**
     * One img field serves as image URL, face URL and image file name; setImg and setImageUrl both
     * overwrite it.
     */
    public String getFaceUrl() {
        return img;
    }

    public String getImageFileName() {
        return img;
    }

    public void setImageUrl(String img) {
        this.img = img;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getDeliverType() {
        return deliver;
    }

    public String getDeliverCost() {
        return deliverCost;
    }

    public void setDeliverCost(String deliverCost) {
        this.deliverCost = deliverCost;
    }

    /**
     * deliverCost is also returned as the visit fee.
     */
    public String getVisitFee() {
        return deliverCost;
    }

    public String getDeliverLeast() {
        return deliverLeast;
    }

    public void setDeliverLeast(String deliverLeast) {
        this.deliverLeast = deliverLeast;
    }

    /**
     * deliverLeast is also returned as the minimum price, still as a string.
     */
    public String getMinPrice() {
        return deliverLeast;
    }

    public int getDeliverSpeed() {
        return deliverSpeed;
    }

    public void setDeliverSpeed(int deliverSpeed) {
        this.deliverSpeed = deliverSpeed;
    }

    /**
     * deliverSpeed is also returned as the service speed.
     */
    public int getServiceSpeed() {
        return deliverSpeed;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getDeliverScope() {
        return scope;
    }

    /**
     * scope is returned both as the delivery scope and as the service range.
     */
    public int getServiceRange() {
        return scope;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    /**
     * fav is returned as the stored string, not converted to a boolean.
     */
    public String getIsFav() {
        return fav;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /**
     * follow is returned as the stored string, not converted to a boolean.
     */
    public String getIsFollow() {
        return follow;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getFriendState() {
        return friend;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * uid is returned as both owner id and owner uid.
     */
    public String getOwnerId() {
        return uid;
    }

    public String getOwnerUid() {
        return uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The nickname and member photo are returned as the owner's name and image.
     */
    public String getOwnerName() {
        return nickname;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public String getOwnerImage() {
        return memberPhoto;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getImid() {
        return imid;
    }

    public int getIsConsortium() {
        return isConsortium;
    }

    public void setIsConsortium(int isConsortium) {
        this.isConsortium = isConsortium;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    /**
     * The int isPreferential is returned as the notice state, while the preferential text is read
     * through getNotice and getPromotion.
     */
    public int getNoticeState() {
        return isPreferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public String getNotice() {
        return preferential;
    }

    public String getPromotion() {
        return preferential;
    }

    public void setIsSealUp(int isSealUp) {
        this.isSealUp = isSealUp;
    }

    public int getLockState() {
        return isSealUp;
    }

    public int getUnlockFlag() {
        return isSealUp;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * reason is returned as the lock content that goes with getLockState.
     */
    public String getLockContent() {
        return reason;
    }

    /**
     * Returns the inherited retcode, not the status field written by setStatus; that field is read
     * through getAuditState, so the two can differ.
     */
    public String getStatus() {
        return retcode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditState() {
        return status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShopType() {
        return type;
    }

    public int getUnlockType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * score is returned as the star rating and reads 0.0 when never set.
     */
    public double getStar() {
        return score;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setMerchanCount(String merchanCount) {
        this.merchanCount = merchanCount;
    }

    public void setMerchanList(List<GoodsItem> merchanList) {
        this.merchanList = merchanList;
    }

    public void setServiceList(List<ServiceItem> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * These four getters return the same serviceList reference, so a change made through one shows
     * in the others; all return null when setServiceList was never called, while getShopCount
     * reports 0 in that case.
     */
    public List<ServiceItem> getShops() {
        return serviceList;
    }

    public List<ServiceItem> getSubShops() {
        return serviceList;
    }

    public List<ServiceItem> getMoreShops() {
        return serviceList;
    }

    public List<ServiceItem> getShopList() {
        return serviceList;
    }
}
