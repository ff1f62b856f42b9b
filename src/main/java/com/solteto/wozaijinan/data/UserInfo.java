/*
 * User profile and session result on BaseResult, holding identity, credentials and token, avatar,
 * contact data, VIP and level, balance, shop and skill links, and many counters. Almost every
 * field is reachable under several names, for example avatar through six getters and four setters,
 * so every alias of a field reads the last value written through any of its setters. getStatus and
 * getState report the inherited retcode. localData is an Object slot that only setLocalData and
 * getLocalData touch.
 */
package com.solteto.wozaijinan.data;

public class UserInfo extends BaseResult {

    /**
     * id and userId are separate fields; setUid and getUid go to userId, never to id.
     */
    private String id;
    private String userId;
    private String username;
    private String nickName;
    private String remarks;
    private String account;
    /**
     * password and loginPass are distinct fields; getPassword returns only what setPassword
     * stored.
     */
    private String password;
    private String loginPass;
    private boolean login;
    private String token;
    private String imId;
    private String avatar;
    /**
     * header is separate from avatar, so setHeader changes none of the avatar, photo or image
     * getters.
     */
    private String header;
    private String gender;
    private String tel;
    private String address;
    private String aid;
    private String areaId;
    private String authStatus;
    private String originalVip;
    /**
     * level is an int, kept apart from the string originalVip.
     */
    private int level;
    private String coin;
    private String balance;
    private String createTime;
    private String signUpTime;
    private String shopId;
    private String shopName;
    private String shopStatus;
    private String skillId;
    private int editable;
    private int consortium;
    private String favCount;
    private String followCount;
    private String participateCount;
    private int orderCount;
    private String orderCountText;
    private int couponCount;
    private String adStockCount;
    private String merStockCount;
    private String msgCount;
    private String chatMsgCount;
    private String demandMsgCount;
    private String skillMsgCount;
    private String leaveMsgCount;
    private String goodLeaveMsgCount;
    private int commentReplyCount;
    private int notifyCount;
    private int unreadCount;
    private int unreadMessageCount;
    /**
     * Holds any object the caller attaches; it is typed as Object, so readers must cast it.
     */
    private Object localData;

    /**
     * getStatus and getState both return the inherited retcode, so they always agree.
     */
    public String getStatus() {
        return retcode;
    }

    public String getState() {
        return retcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes userId, not id; after setId("1") and setUid("2"), getId returns "1" and getUid
     * returns "2".
     */
    public void setUid(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return userId;
    }

    /**
     * Returns userId under this name.
     */
    public String getTurnActivity() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * setUserName, setUsername and setName all overwrite username; after setUsername("a") then
     * setName("b"), getUserName returns "b".
     */
    public void setUserName(String username) {
        this.username = username;
    }

    public String getUserName() {
        return username;
    }

    /** The user name under the name that friend lists and the profile screen use. */
    public String getName() {
        return username;
    }

    public void setName(String name) {
        this.username = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * getNickname and getNickName both read nickName, which setNickName writes.
     */
    public String getNickname() {
        return nickName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemark() {
        return remarks;
    }

    /**
     * Returns remarks, not nickName or username, so it is null when setRemarks was never called.
     */
    public String getDisplayName() {
        return remarks;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * getLoginToken and getUserToken return the same token as getToken.
     */
    public String getLoginToken() {
        return token;
    }

    public String getUserToken() {
        return token;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * setImid and setImId both write imId.
     */
    public void setImid(String imId) {
        this.imId = imId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the same avatar field as setAvatar.
     */
    public void setAvatarUrl(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    /**
     * getPhotoUrl and getPhoto both return the avatar.
     */
    public String getPhotoUrl() {
        return avatar;
    }

    public String getPhoto() {
        return avatar;
    }

    // image and img are the avatar under the names other parsers and screens use.
    public String getImage() {
        return avatar;
    }

    /**
     * setImage and setImg also overwrite avatar, so any image setter replaces the avatar for every
     * avatar getter.
     */
    public void setImage(String image) {
        this.avatar = image;
    }

    public String getImg() {
        return avatar;
    }

    public void setImg(String img) {
        this.avatar = img;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * getSex returns the gender string as stored, with no mapping.
     */
    public String getSex() {
        return gender;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * tel is read through getPhone and getTelephone; this class has no getTel.
     */
    public String getPhone() {
        return tel;
    }

    public String getTelephone() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * aid and areaId are separate fields with their own accessors.
     */
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns authStatus under the certification name, as a string.
     */
    public String getCertifyStatus() {
        return authStatus;
    }

    public String getOriginalVip() {
        return originalVip;
    }

    public void setOriginalVip(String originalVip) {
        this.originalVip = originalVip;
    }

    /**
     * originalVip is returned by getVipStatus, getKingLevel, getVip and getVipType as well as
     * getOriginalVip, so all five always agree.
     */
    public String getVipStatus() {
        return originalVip;
    }

    public String getKingLevel() {
        return originalVip;
    }

    public String getVip() {
        return originalVip;
    }

    public String getVipType() {
        return originalVip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the int level, not the string originalVip.
     */
    public int getVipLevel() {
        return level;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * coin and balance are strings returned as stored, with no parsing.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    /**
     * Writes signUpTime, the same field as setSignUpTime; createTime stays separate.
     */
    public void setRegisterTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    /**
     * skillId is returned as the workroom id.
     */
    public String getWorkroomId() {
        return skillId;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    /**
     * The int editable is returned as the shop manage type.
     */
    public int getShopManageType() {
        return editable;
    }

    public int getConsortium() {
        return consortium;
    }

    public void setConsortium(int consortium) {
        this.consortium = consortium;
    }

    /**
     * getIsConsortium and getConsortium read the same consortium field.
     */
    public int getIsConsortium() {
        return consortium;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    /**
     * getFollowerCount returns the same followCount as getFollowCount.
     */
    public String getFollowerCount() {
        return followCount;
    }

    public void setParticipateCount(String participateCount) {
        this.participateCount = participateCount;
    }

    public String getPartiCount() {
        return participateCount;
    }

    /**
     * participateCount is returned by both getPartiCount and getParticipantCount.
     */
    public String getParticipantCount() {
        return participateCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * orderCount and orderCountText are set independently; setOrderCount(5) leaves
     * getOrderCountText unchanged.
     */
    public int getOrderNum() {
        return orderCount;
    }

    public String getOrderCountText() {
        return orderCountText;
    }

    public void setOrderCountText(String orderCountText) {
        this.orderCountText = orderCountText;
    }

    public String getOrderCountStr() {
        return orderCountText;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * getCouponNum returns the same couponCount as getCouponCount.
     */
    public int getCouponNum() {
        return couponCount;
    }

    public String getAdStockCount() {
        return adStockCount;
    }

    public void setAdStockCount(String adStockCount) {
        this.adStockCount = adStockCount;
    }

    public String getMerStockCount() {
        return merStockCount;
    }

    public void setMerStockCount(String merStockCount) {
        this.merStockCount = merStockCount;
    }

    /**
     * Returns msgCount as set, not a total of the chat, demand, skill or leave message counts.
     */
    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setChatMsgCount(String chatMsgCount) {
        this.chatMsgCount = chatMsgCount;
    }

    public void setDemandMsgCount(String demandMsgCount) {
        this.demandMsgCount = demandMsgCount;
    }

    public void setSkillMsgCount(String skillMsgCount) {
        this.skillMsgCount = skillMsgCount;
    }

    public void setLeaveMsgCount(String leaveMsgCount) {
        this.leaveMsgCount = leaveMsgCount;
    }

    public void setGoodLeaveMsgCount(String goodLeaveMsgCount) {
        this.goodLeaveMsgCount = goodLeaveMsgCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    /**
     * commentReplyCount is returned as the shop message count.
     */
    public int getShopMessageCount() {
        return commentReplyCount;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    /**
     * notifyCount is returned as the unread notice count.
     */
    public int getUnreadNoticeCount() {
        return notifyCount;
    }

    /**
     * Returns unreadCount, which setUnreadMessageCount does not change.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /**
     * Returns the stored reference itself, so changes to the object show through every holder.
     */
    public Object getLocalData() {
        return localData;
    }

    public void setLocalData(Object localData) {
        this.localData = localData;
    }
}
