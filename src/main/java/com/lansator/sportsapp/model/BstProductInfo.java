/*
 * Serializable holder for one recommended product card: display text, prices, win counts, UI flags
 * and per-site subscription settings. Most members are plain accessors. The settings strings
 * CustomgGroupId, CustomIsComfirm, CustomNotice, CustomSmsType and CustomLeague each hold
 * comma-separated "domain|value" entries, one for AppConfig.SPORTS_DOMAIN and one for
 * AppConfig.DFW_DOMAIN. Each _GoodBall/_DFW getter reads its half by substring search and stores
 * the result in a matching int field. Each setter rebuilds the whole string from the new value
 * plus the other half's current parsed value, so both entries are present after any set.
 */
package com.lansator.sportsapp.model;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.AppConfig;

import java.io.Serializable;

/**
 * 精彩推荐套卡
 */
public class BstProductInfo implements Serializable {

	/**
	 * Fixed so that serialized instances still deserialize after the class changes; altering it
	 * makes previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = -1384310242418740811L;
	private int Grade;
	/**
	 * Int flags rather than booleans; the class itself never interprets their values.
	 */
	private int IsNew; //是否是新推荐的套卡
	private int IsVip; //是否是Vip 套卡
	private int Sequence;
	private int NewMessageCount=0;
	private boolean ShowNewTjMatch;
	private int Rank;
	private String ProductName;
	private String Describe;//描述
	private String Desc;
	private String IndulgenceInfo;
	private int WinWeek=0;
	private int WinMonth=0;
	private int Win10=0;
	private String WinInfo;
	private String PowerType;
	private String Experts;
	private String Features;
	private String MainMatch;
	private String ExperiencePrice;//体验价 gold
	private String MemberPrice;//非VIP会员价 gold
	private String VipPrice;//VIP会员价 gold
	private String Gold;
	private int ProductId;//套卡识别ID
	private String SinglePrice;
	private String PriceInfo;
	private String ImgUrl;
	/**
	 * Packed per-site value in "domain|value,domain|value" form; it is rewritten in full by
	 * setCustomgGroupId_GoodBall and setCustomgGroupId_DFW, and null or empty makes their getters
	 * fall back to defaults.
	 */
	private String CustomgGroupId;
	/**
	 * Same packed format as CustomgGroupId, decoded and rebuilt by the matching _GoodBall/_DFW
	 * accessor pair further down.
	 */
	private String CustomIsComfirm;
	private String CustomNotice;
	private String CustomSmsType;
	private String CustomLeague;
	private String LastUpdateTime;
	/**
	 * 是否是来自取消套卡的页面
	 */
	private boolean isFromCancel;
	/**
	 * 是否是来自取消套卡的页面
	 */
	public boolean isFromCancel() {
		return isFromCancel;
	}

	public void setIsFromCancel(boolean isFromCancel) {
		this.isFromCancel = isFromCancel;
	}

	public int getPreviousStateId() {
		return previousStateId;
	}

	public void setPreviousStateId(int previousStateId) {
		this.previousStateId = previousStateId;
	}
	/*
	 * 上一个状态
	 */
	private int previousStateId;
	/**
	 * Plain UI state flags paired with rigthBoxState; nothing in this class derives them from
	 * other fields.
	 */
	private boolean leftBoxState;

	public boolean isLeftBoxState() {
		return leftBoxState;
	}

	public void setLeftBoxState(boolean leftBoxState) {
		this.leftBoxState = leftBoxState;
	}

	public boolean isRigthBoxState() {
		return rigthBoxState;
	}

	public void setRigthBoxState(boolean rigthBoxState) {
		this.rigthBoxState = rigthBoxState;
	}
	private boolean rigthBoxState;
	public String getGold() {
		return Gold;
	}

	public void setGold(String gold) {
		Gold = gold;
	}

	public double getPlatinumPriceV() {
		return PlatinumPriceV;
	}

	public void setPlatinumPriceV(double platinumPriceV) {
		PlatinumPriceV = platinumPriceV;
	}

	public double getVipPriceV() {
		return VipPriceV;
	}

	public void setVipPriceV(double vipPriceV) {
		VipPriceV = vipPriceV;
	}

	public double getMemberPriceV() {
		return MemberPriceV;
	}

	public void setMemberPriceV(double memberPriceV) {
		MemberPriceV = memberPriceV;
	}

	public double getExperiencePriceV() {
		return ExperiencePriceV;
	}

	public void setExperiencePriceV(double experiencePriceV) {
		ExperiencePriceV = experiencePriceV;
	}

	/**
	 * The String prices and their double *V counterparts are stored separately and nothing here
	 * converts one into the other, so a caller that sets one must set the other itself.
	 */
	private String PlatinumPrice;//白金会员价 gold
	private double PlatinumPriceV;
	private double VipPriceV=0;
	private double MemberPriceV=0;
	private double ExperiencePriceV=0;
	
	private double ProfitScore;
	

	public double getProfitScore() {
		return ProfitScore;
	}

	public void setProfitScore(double profitScore) {
		ProfitScore = profitScore;
	}

	public String getPlatinumPrice() {
		return PlatinumPrice;
	}

	public void setPlatinumPrice(String platinumPrice) {
		PlatinumPrice = platinumPrice;
	}

	public int getIsNew() {
		return IsNew;
	}

	public void setIsNew(int isNew) {
		IsNew = isNew;
	}

	public int getIsVip() {
		return IsVip;
	}

	public void setIsVip(int isVip) {
		IsVip = isVip;
	}

	public String getExperiencePrice() {
		return ExperiencePrice;
	}

	public void setExperiencePrice(String experiencePrice) {
		ExperiencePrice = experiencePrice;
	}

	public String getWinInfo() {
		return WinInfo;
	}

	public void setWinInfo(String winInfo) {
		WinInfo = winInfo;
	}


	public int getWinWeek() {
		return WinWeek;
	}

	public void setWinWeek(int winWeek) {
		WinWeek = winWeek;
	}

	public int getWinMonth() {
		return WinMonth;
	}

	public void setWinMonth(int winMonth) {
		WinMonth = winMonth;
	}

	public int getWin10() {
		return Win10;
	}

	public void setWin10(int win10) {
		Win10 = win10;
	}

	public String getMemberPrice() {
		return MemberPrice;
	}

	public void setMemberPrice(String memberPrice) {
		MemberPrice = memberPrice;
	}

	public String getVipPrice() {
		return VipPrice;
	}

	public void setVipPrice(String vipPrice) {
		VipPrice = vipPrice;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public int getGrade() {
		return Grade;
	}

	public void setGrade(int grade) {
		Grade = grade;
	}

	public String getDescribe() {
		return Describe;
	}

	public void setDescribe(String describe) {
		Describe = describe;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public int getSequence() {
		return Sequence;
	}

	public void setSequence(int sequence) {
		Sequence = sequence;
	}

	public int getNewMessageCount() {
		return NewMessageCount;
	}

	public void setNewMessageCount(int newMessageCount) {
		NewMessageCount = newMessageCount;
	}

	public boolean isShowNewTjMatch() {
		return ShowNewTjMatch;
	}

	public void setShowNewTjMatch(boolean showNewTjMatch) {
		ShowNewTjMatch = showNewTjMatch;
	}

	public int getRank() {
		return Rank;
	}

	public void setRank(int rank) {
		Rank = rank;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getPowerType() {
		return PowerType;
	}

	public void setPowerType(String powerType) {
		PowerType = powerType;
	}

	public String getExperts() {
		return Experts;
	}

	public void setExperts(String experts) {
		Experts = experts;
	}

	public String getFeatures() {
		return Features;
	}

	public void setFeatures(String features) {
		Features = features;
	}

	public String getMainMatch() {
		return MainMatch;
	}

	public void setMainMatch(String mainMatch) {
		MainMatch = mainMatch;
	}

	public String getSinglePrice() {
		// Stores "" in place of null, so this getter never returns null and the object keeps ""
		// from then on, including in its serialized form.
		if(SinglePrice==null){
			SinglePrice="";
		}
		return SinglePrice;
	}

	public void setSinglePrice(String singlePrice) {
		SinglePrice = singlePrice;
	}

	public String getPriceInfo() {
		// Same null-to-empty normalisation as getSinglePrice, written back into the field.
		if(PriceInfo==null){
			PriceInfo="";
		}
		return PriceInfo;
	}

	public void setPriceInfo(String priceInfo) {
		PriceInfo = priceInfo;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getCustomgGroupId() {
		return CustomgGroupId;
	}

	public void setCustomgGroupId(String customgGroupId) {
		CustomgGroupId = customgGroupId;
	}

	public String getCustomIsComfirm() {
		return CustomIsComfirm;
	}

	public void setCustomIsComfirm(String customIsComfirm) {
		CustomIsComfirm = customIsComfirm;
	}

	public String getCustomNotice() {
		return CustomNotice;
	}

	public void setCustomNotice(String customNotice) {
		CustomNotice = customNotice;
	}

	public String getCustomSmsType() {
		return CustomSmsType;
	}

	public void setCustomSmsType(String customSmsType) {
		CustomSmsType = customSmsType;
	}

	public String getIndulgenceInfo() {
		return IndulgenceInfo;
	}

	public void setIndulgenceInfo(String indulgenceInfo) {
		IndulgenceInfo = indulgenceInfo;
	}

	public String getLastUpdateTime() {
		return LastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}
	/**
	 * 得到设置值
	 */
	public String getSettingValue(String settings){
		// Returns the value after '|' in the entry that contains the current site domain. For
		// settings "a|1,d|3" with site domain "d", the entry "d|3" splits into ["d","3"] and "3"
		// is returned. If several entries match, the last one wins. Null input, no match, or a
		// matching entry without '|' gives "".
		String str="";
		if(settings!=null){
			String[] array=settings.split(",");
			if(array!=null&&array.length>0){
				for(int i=0;i<array.length;i++){
					if(array[i].contains(AppConfig.getSiteDomain())){
						// split takes a regular expression, and a bare | there means alternation,
						// so the pipe must be escaped to split on the literal character.
						String[] dfw=array[i].split("\\|");
						if(dfw.length>1)
							str=dfw[1];
					}
				}
			}
			return str;
		}else{
			return "";
		}
	}
	/**
	 * These ints only cache the last parse; each getter below overwrites them from the
	 * CustomgGroupId string.
	 */
	private int CustomgGroupId_GoodBall;//好波
	private int CustomgGroupId_DFW;//达分王
	/**
	 * 好波
	 */
	public int getCustomgGroupId_GoodBall() {
		// Yields 3 when the string is null or empty. Otherwise it yields 3 only if the sports
		// entry reads "|3" and no sports "|1" matched first, and 1 in every other case. For
		// "S|3,D|4", where S is the sports domain, it yields 3.
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			if(getCustomgGroupId().contains(AppConfig.SPORTS_DOMAIN+"|1")){
				CustomgGroupId_GoodBall=1;
			}else if(getCustomgGroupId().contains(AppConfig.SPORTS_DOMAIN+"|3")){
				CustomgGroupId_GoodBall=3;
			}else{
				CustomgGroupId_GoodBall=1;
			}
		}else{
			CustomgGroupId_GoodBall=3;
		}
		return CustomgGroupId_GoodBall;
	}
	/*设置好波  默认显示*/
	public void setCustomgGroupId_GoodBall(int customgGroupId_GoodBall) {
		// An empty current string gets a fresh pair with the DFW half written as 4. Otherwise the
		// DFW half keeps its currently parsed value.
		CustomgGroupId_GoodBall = customgGroupId_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			// The right-hand side is evaluated before the assignment, so getCustomgGroupId_DFW
			// still parses the old string. With old "S|1,D|6" and argument 3, where D is the DFW
			// domain, the result is "S|3,D|6".
			CustomgGroupId=AppConfig.SPORTS_DOMAIN+"|"+customgGroupId_GoodBall+","+AppConfig.DFW_DOMAIN+"|"+getCustomgGroupId_DFW();
		}else{
			CustomgGroupId=AppConfig.SPORTS_DOMAIN+"|"+customgGroupId_GoodBall+","+AppConfig.DFW_DOMAIN+"|4";
		}
	}
/*
 * 达分王
 */
	public int getCustomgGroupId_DFW() {
		// Yields 6 when the string is null or empty. When it is non-empty it yields 6 only for an
		// explicit DFW "|6" entry, and 4 otherwise, including when no DFW entry exists.
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			if(getCustomgGroupId().contains(AppConfig.DFW_DOMAIN+"|4")){
				CustomgGroupId_DFW=4;
			}else if(getCustomgGroupId().contains(AppConfig.DFW_DOMAIN+"|6")){
				CustomgGroupId_DFW=6;
			}else{
				CustomgGroupId_DFW=4;
			}
		}else{
			CustomgGroupId_DFW=6;
		}
		return CustomgGroupId_DFW;
	}
	/*设置达分王 默认显示*/
	public void setCustomgGroupId_DFW(int customgGroupId_DFW) {
		// An empty current string gets the sports half as 1. Otherwise the sports half is
		// re-parsed from the old string before the field is replaced.
		CustomgGroupId_DFW = customgGroupId_DFW;
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			CustomgGroupId=AppConfig.SPORTS_DOMAIN+"|"+getCustomgGroupId_GoodBall()+","+AppConfig.DFW_DOMAIN+"|"+customgGroupId_DFW;
		}else{
			CustomgGroupId=AppConfig.SPORTS_DOMAIN+"|1,"+AppConfig.DFW_DOMAIN+"|"+customgGroupId_DFW;
		}
	}
	private int CustomIsComfirm_GoodBall;//好波
	private int CustomIsComfirm_DFW;//达分王
	/**
	 * 好波
	 */
	public int getCustomIsComfirm_GoodBall() {
		// Defaults to 1 both when the string is empty and when it is non-empty without a match.
		// Only an explicit sports "|0" entry, with no sports "|1" matched first, yields 0.
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			if(getCustomIsComfirm().contains(AppConfig.SPORTS_DOMAIN+"|1")){
				CustomIsComfirm_GoodBall=1;
			}else if(getCustomIsComfirm().contains(AppConfig.SPORTS_DOMAIN+"|0")){
				CustomIsComfirm_GoodBall=0;
			}else{
				CustomIsComfirm_GoodBall=1;
			}
		}else{
			CustomIsComfirm_GoodBall=1;
		}
		return CustomIsComfirm_GoodBall;
	}
	/*设置好波 默认显示*/
	public void setCustomIsComfirm_GoodBall(int customIsComfirm_GoodBall) {
		CustomIsComfirm_GoodBall = customIsComfirm_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			// Keeps the DFW half as currently parsed. With old "S|1,D|0" and argument 0, the
			// result is "S|0,D|0".
			CustomIsComfirm=AppConfig.SPORTS_DOMAIN+"|"+customIsComfirm_GoodBall+","+AppConfig.DFW_DOMAIN+"|"+getCustomIsComfirm_DFW();
		}else{
			// With no existing string, the DFW half starts at 1, the same value
			// getCustomIsComfirm_DFW returns for an empty string.
			CustomIsComfirm=AppConfig.SPORTS_DOMAIN+"|"+customIsComfirm_GoodBall+","+AppConfig.DFW_DOMAIN+"|1";
		}
	}
	/*
	 * 达分王
	 */
	public int getCustomIsComfirm_DFW() {
		// Same rule as the sports half: 0 only for an explicit DFW "|0" entry, 1 otherwise.
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			if(getCustomIsComfirm().contains(AppConfig.DFW_DOMAIN+"|1")){
				CustomIsComfirm_DFW=1;
			}else if(getCustomIsComfirm().contains(AppConfig.DFW_DOMAIN+"|0")){
				CustomIsComfirm_DFW=0;
			}else{
				CustomIsComfirm_DFW=1;
			}
		}else{
			CustomIsComfirm_DFW=1;
		}
		return CustomIsComfirm_DFW;
	}
	/*设置达分王 默认显示*/
	public void setCustomIsComfirm_DFW(int customIsComfirm_DFW) {
		CustomIsComfirm_DFW = customIsComfirm_DFW;
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			// The sports half is parsed from the old string before the field is reassigned, so it
			// carries over unchanged.
			CustomIsComfirm=AppConfig.SPORTS_DOMAIN+"|"+getCustomIsComfirm_GoodBall()+","+AppConfig.DFW_DOMAIN+"|"+customIsComfirm_DFW;
		}else{
			CustomIsComfirm=AppConfig.SPORTS_DOMAIN+"|1,"+AppConfig.DFW_DOMAIN+"|"+customIsComfirm_DFW;
		}
	}
	private int CustomNotice_GoodBall;//好波
	private int CustomNotice_DFW;//达分王
	/**
	 * 好波
	 */
	public int getCustomNotice_GoodBall() {
		// Same decoding as getCustomIsComfirm_GoodBall: 1 by default, 0 only for an explicit
		// sports "|0" entry.
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			if(getCustomNotice().contains(AppConfig.SPORTS_DOMAIN+"|1")){
				CustomNotice_GoodBall=1;
			}else if(getCustomNotice().contains(AppConfig.SPORTS_DOMAIN+"|0")){
				CustomNotice_GoodBall=0;
			}else{
				CustomNotice_GoodBall=1;
			}
		}else{
			CustomNotice_GoodBall=1;
		}
		return CustomNotice_GoodBall;
	}
	/*
	 * 设置好波
	 */
	public void setCustomNotice_GoodBall(int customNotice_GoodBall) {
		CustomNotice_GoodBall = customNotice_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			// Rebuilds both halves from the new sports value and the currently parsed DFW value.
			// An empty string starts the DFW half at 1.
			CustomNotice=AppConfig.SPORTS_DOMAIN+"|"+customNotice_GoodBall+","+AppConfig.DFW_DOMAIN+"|"+getCustomNotice_DFW();
		}else{
			CustomNotice=AppConfig.SPORTS_DOMAIN+"|"+customNotice_GoodBall+","+AppConfig.DFW_DOMAIN+"|1";
		}
	}
	/*
	 * 达分王
	 */
	public int getCustomNotice_DFW() {
		// 0 only for an explicit DFW "|0" entry, otherwise 1.
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			if(getCustomNotice().contains(AppConfig.DFW_DOMAIN+"|1")){
				CustomNotice_DFW=1;
			}else if(getCustomNotice().contains(AppConfig.DFW_DOMAIN+"|0")){
				CustomNotice_DFW=0;
			}else{
				CustomNotice_DFW=1;
			}
		}else{
			CustomNotice_DFW=1;
		}
		return CustomNotice_DFW;
	}
	/*
	 * 设置达分王 默认显示
	 */
	public void setCustomNotice_DFW(int customNotice_DFW) {
		CustomNotice_DFW = customNotice_DFW;
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			// The sports half comes from the old string, or 1 when it was empty.
			CustomNotice=AppConfig.SPORTS_DOMAIN+"|"+getCustomNotice_GoodBall()+","+AppConfig.DFW_DOMAIN+"|"+customNotice_DFW;
		}else{
			CustomNotice=AppConfig.SPORTS_DOMAIN+"|1,"+AppConfig.DFW_DOMAIN+"|"+customNotice_DFW;
		}
	}
	private int CustomSmsType_GoodBall;//好波
	private int CustomSmsType_DFW;//达分王
	/**
	 * 好波
	 */
	public int getCustomSmsType_GoodBall() {
		// Checks in the order 0, 3, 1, -1 and yields -1 for a null or empty string. If the string
		// is non-empty but matches none of the four, the field is not assigned, so the previous
		// value is returned (0 before any assignment).
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			if(getCustomSmsType().contains(AppConfig.SPORTS_DOMAIN+"|0")){
				CustomSmsType_GoodBall=0;
			}else if(getCustomSmsType().contains(AppConfig.SPORTS_DOMAIN+"|3")){
				CustomSmsType_GoodBall=3;
			}
			else if(getCustomSmsType().contains(AppConfig.SPORTS_DOMAIN+"|1")){
				CustomSmsType_GoodBall=1;
			}else if(getCustomSmsType().contains(AppConfig.SPORTS_DOMAIN+"|-1")){
				CustomSmsType_GoodBall=-1;
			}
		}else{
			CustomSmsType_GoodBall=-1;
		}
		return CustomSmsType_GoodBall;
	}
	/*
	 * 设置好波 默认值
	 */
	public void setCustomSmsType_GoodBall(int customSmsType_GoodBall) {
		CustomSmsType_GoodBall = customSmsType_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			// Keeps the DFW half as currently parsed. An empty string starts it at -1.
			CustomSmsType=AppConfig.SPORTS_DOMAIN+"|"+customSmsType_GoodBall+","+AppConfig.DFW_DOMAIN+"|"+getCustomSmsType_DFW();
		}else{
			CustomSmsType=AppConfig.SPORTS_DOMAIN+"|"+customSmsType_GoodBall+","+AppConfig.DFW_DOMAIN+"|-1";
		}
	}
	/*
	 * 达分王
	 */
	public int getCustomSmsType_DFW() {
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			// Same order and fallback as the sports half. A non-empty string with no recognised
			// DFW entry returns whatever CustomSmsType_DFW last held.
			if(getCustomSmsType().contains(AppConfig.DFW_DOMAIN+"|0")){
				CustomSmsType_DFW=0;
			}else if(getCustomSmsType().contains(AppConfig.DFW_DOMAIN+"|3")){
				CustomSmsType_DFW=3;
			}
			else if(getCustomSmsType().contains(AppConfig.DFW_DOMAIN+"|1")){
				CustomSmsType_DFW=1;
			}else if(getCustomSmsType().contains(AppConfig.DFW_DOMAIN+"|-1")){
				CustomSmsType_DFW=-1;
			}
		}else{
			CustomSmsType_DFW=-1;
		}
		return CustomSmsType_DFW;
	}
	/*设置达分王 默认显示*/
	public void setCustomSmsType_DFW(int customSmsType_DFW) {
		CustomSmsType_DFW = customSmsType_DFW;
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			// The sports half is re-parsed from the old string before reassignment, so an
			// unmatched string carries over the cached field value.
			CustomSmsType=AppConfig.SPORTS_DOMAIN+"|"+getCustomSmsType_GoodBall()+","+AppConfig.DFW_DOMAIN+"|"+customSmsType_DFW;
		}else{
			CustomSmsType=AppConfig.SPORTS_DOMAIN+"|-1,"+AppConfig.DFW_DOMAIN+"|"+customSmsType_DFW;
		}
	}
	private int CustomLeague_GoodBall;//好波
	private int CustomLeague_DFW;//达分王
	
	public String getCustomLeague() {
		return CustomLeague;
	}
	public void setCustomLeague(String customLeague) {
		CustomLeague = customLeague;
	}


	/**
	 * 好波
	 */
	public int getCustomLeague_GoodBall() {
		// Defaults to 0 for an empty string and for a non-empty string without a match. Only an
		// explicit sports "|1" entry yields 1.
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			if(getCustomLeague().contains(AppConfig.SPORTS_DOMAIN+"|1")){
				CustomLeague_GoodBall=1;
			}else if(getCustomLeague().contains(AppConfig.SPORTS_DOMAIN+"|0")){
				CustomLeague_GoodBall=0;
			}else{
				CustomLeague_GoodBall=0;
			}
		}else{
			CustomLeague_GoodBall=0;
		}
		return CustomLeague_GoodBall;
	}
	/*
	 * 设置好波 默认值
	 */
	public void setCustomLeague_GoodBall(int customLeague_GoodBall) {
		CustomLeague_GoodBall = customLeague_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			// Keeps the DFW half as currently parsed. An empty string starts it at 0. With old
			// "S|0,D|1" and argument 1, the result is "S|1,D|1".
			CustomLeague=AppConfig.SPORTS_DOMAIN+"|"+customLeague_GoodBall+","+AppConfig.DFW_DOMAIN+"|"+getCustomLeague_DFW();
		}else{
			CustomLeague=AppConfig.SPORTS_DOMAIN+"|"+customLeague_GoodBall+","+AppConfig.DFW_DOMAIN+"|0";
		}
	}
	/*
	 * 达分王
	 */
	public int getCustomLeague_DFW() {
		// 1 only for an explicit DFW "|1" entry, otherwise 0.
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			if(getCustomLeague().contains(AppConfig.DFW_DOMAIN+"|1")){
				CustomLeague_DFW=1;
			}else if(getCustomLeague().contains(AppConfig.DFW_DOMAIN+"|0")){
				CustomLeague_DFW=0;
			}else{
				CustomLeague_DFW=0;
			}
		}else{
			CustomLeague_DFW=0;
		}
		return CustomLeague_DFW;
	}
	/*
	 * 达分王
	 */
	public void setCustomLeague_DFW(int customLeague_DFW) {
		CustomLeague_DFW = customLeague_DFW;
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			// The sports half comes from the old string, or 0 when it was empty, matching the
			// getter's empty-string default.
			CustomLeague=AppConfig.SPORTS_DOMAIN+"|"+getCustomLeague_GoodBall()+","+AppConfig.DFW_DOMAIN+"|"+customLeague_DFW;
		}else{
			CustomLeague=AppConfig.SPORTS_DOMAIN+"|0,"+AppConfig.DFW_DOMAIN+"|"+customLeague_DFW;
		}
	}
}
