/*
 * Holds one page of item records as a response model: BstNiuProductItem wraps a DataEntity with
 * paging values (TotalPage, HasNext), win-rate summaries and a list of WebserviceListEntity
 * records. Each record carries its type and status codes, result text, match list, scores and
 * price. Two switch-based getters turn the numeric MessageType and MessageStatus codes into
 * display labels. Fields are matched to keys by name, except that Gson's SerializedName maps
 * ShowScore onto showScore.
 */
package com.lansator.sportsapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BstNiuProductItem extends ABaseModel {

	private DataEntity Data;

	public DataEntity getData() {
		return Data;
	}

	public void setData(DataEntity Data) {
		this.Data = Data;
	}

	public static class DataEntity {
		/**
		 * TotalPage and HasNext are package-private and default to 0 and false, so an unfilled
		 * entity reports no further pages.
		 */
		int TotalPage;
		boolean HasNext;
		/**
		 * Win-rate summaries mix types: SevenCountWinrate, WeekWinrate and WinCount are Strings,
		 * while MonthWinrate and TenCountWinrate are ints. The getters return each one
		 * unconverted.
		 */
		private String SevenCountWinrate;
		private String WeekWinrate;
		private String WinCount;
		private int MonthWinrate;
		private int TenCountWinrate;

		/**
		 * Null when never set, so callers iterating it need a null check; an empty list is passed
		 * through as is.
		 */
		private List<WebserviceListEntity> WebserviceList;

		public boolean isHasNext() {
			return HasNext;
		}

		public void setHasNext(boolean hasNext) {
			HasNext = hasNext;
		}

		public int getTotalPage() {
			return TotalPage;
		}

		public void setTotalPage(int totalPage) {
			TotalPage = totalPage;
		}

		public String getSevenCountWinrate() {
			return SevenCountWinrate;
		}

		public void setSevenCountWinrate(String SevenCountWinrate) {
			this.SevenCountWinrate = SevenCountWinrate;
		}

		public String getWeekWinrate() {
			return WeekWinrate;
		}

		public void setWeekWinrate(String WeekWinrate) {
			this.WeekWinrate = WeekWinrate;
		}

		public String getWinCount() {
			return WinCount;
		}

		public void setWinCount(String WinCount) {
			this.WinCount = WinCount;
		}

		public int getMonthWinrate() {
			return MonthWinrate;
		}

		public void setMonthWinrate(int MonthWinrate) {
			this.MonthWinrate = MonthWinrate;
		}

		public int getTenCountWinrate() {
			return TenCountWinrate;
		}

		public void setTenCountWinrate(int TenCountWinrate) {
			this.TenCountWinrate = TenCountWinrate;
		}

		public List<WebserviceListEntity> getWebserviceList() {
			return WebserviceList;
		}

		public void setWebserviceList(List<WebserviceListEntity> WebserviceList) {
			this.WebserviceList = WebserviceList;
		}

		public static class WebserviceListEntity {
			private int MessageType;
			private int MessageStatus;
			private String Result;
			private String Analysis;
			private String MatchTime;
			private String ProductId;
			/**
			 * IsWin is an int rather than a boolean, so it can hold more than two states; getIsWin
			 * returns the raw code.
			 */
			private int IsWin;
			private String NeedConfirm;
			private List<BstProductInfoItem.MatchListModel> MatchList;
			private String BetScore;
			private double ProfitScore;
			private int MessageId;
			/**
			 * isMajor and showScore have getters but no setters, so within this class only
			 * field-level population fills them.
			 */
			private boolean isMajor;
			private boolean canFollow;
			/**
			 * Gson reads the key ShowScore into this lower-case field; under default naming it
			 * would otherwise look for a key spelled showScore.
			 */
			@SerializedName("ShowScore")
			private String showScore;

			public String getShowScore() {
				return showScore;
			}

			public boolean isMajor() {
				return isMajor;
			}

			public boolean isCanFollow() {
				return canFollow;
			}

			public void setCanFollow(boolean canFollow) {
				this.canFollow = canFollow;
			}

			public String getBetScore() {
				return BetScore;
			}

			public void setBetScore(String betScore) {
				BetScore = betScore;
			}

			public double getProfitScore() {
				return ProfitScore;
			}

			public void setProfitScore(double profitScore) {
				ProfitScore = profitScore;
			}

			public int getMessageId() {
				return MessageId;
			}

			public void setMessageId(int messageId) {
				MessageId = messageId;
			}

			/**
			 * Initialised to 0.0f, so an item whose price is never set reports zero rather than
			 * any unset marker.
			 */
			private float Price = 0.0f;

			public float getPrice() {
				return Price;
			}

			public void setPrice(float Price) {
				this.Price = Price;
			}

			public int getMessageType() {
				return MessageType;
			}

			public void setMessageType(int MessageType) {
				this.MessageType = MessageType;
			}

			public int getMessageStatus() {
				return MessageStatus;
			}

			public void setMessageStatus(int MessageStatus) {
				this.MessageStatus = MessageStatus;
			}

			public String getResult() {
				return Result;
			}

			public void setResult(String Result) {
				this.Result = Result;
			}

			public String getAnalysis() {
				return Analysis;
			}

			public void setAnalysis(String Analysis) {
				this.Analysis = Analysis;
			}

			public List<BstProductInfoItem.MatchListModel> getMatchList() {
				return MatchList;
			}

			public void setMatchList(List<BstProductInfoItem.MatchListModel> MatchList) {
				this.MatchList = MatchList;
			}

			public String getMatchTime() {
				return MatchTime;
			}

			public void setMatchTime(String MatchTime) {
				this.MatchTime = MatchTime;
			}

			public String getProductId() {
				return ProductId;
			}

			public void setProductId(String ProductId) {
				this.ProductId = ProductId;
			}

			public int getIsWin() {
				return IsWin;
			}

			public void setIsWin(int IsWin) {
				this.IsWin = IsWin;
			}

			public String getNeedConfirm() {
				return NeedConfirm;
			}

			public void setNeedConfirm(String NeedConfirm) {
				this.NeedConfirm = NeedConfirm;
			}

			/**
			 * Maps codes 1 to 6 to fixed Chinese labels; any other code, including the default 0,
			 * matches no case and returns the empty string. For example, MessageType 4 gives "三串四"
			 * and 7 gives "".
			 */
			public String getMessageTypeById() {
				String type = "";
				switch (MessageType) {
				case 1:
					type = "单关";
					break;
				case 2:
					type = "二串一";
					break;
				case 3:
					type = "三串一";
					break;
				case 4:
					type = "三串四";
					break;
				case 5:
					type = "大小球";
					break;
				case 6:
					type = "亚盘";
					break;
				}
				return type;
			}

			/**
			 * Follows the same scheme as getMessageTypeById for codes 1 to 3; for example,
			 * MessageStatus 2 gives "已阅推介", while 0 or 4 give "".
			 */
			public String getMessageStatusById() {
				String status = "";
				switch (MessageStatus) {
				case 1:
					status = "新推介";
					break;
				case 2:
					status = "已阅推介";
					break;
				case 3:
					status = "过期推介";
					break;
				}
				return status;
			}

		}
	}
}
