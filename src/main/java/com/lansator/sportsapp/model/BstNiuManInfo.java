/*
 * Holds one member's profile as a response model: BstNiuManInfo wraps a single nested DataEntity,
 * and DataEntity carries identity, level, image links, counters, flags and result summaries as
 * plain fields with accessors. Nothing is computed; values are returned as stored, except that the
 * two image getters turn null into an empty string. Data stays null until setData is called or the
 * field is filled, so callers must check getData() for null.
 */
package com.lansator.sportsapp.model;

public class BstNiuManInfo extends ABaseModel {

	private DataEntity Data;

	public DataEntity getData() {
		return Data;
	}

	public void setData(DataEntity Data) {
		this.Data = Data;
	}

	/**
	 * Primitive fields such as Level, WinCount and the Is* flags read 0 or false when never
	 * assigned, so an absent value can't be told apart from a real zero or false; String fields
	 * other than LevelImg and Img come back as null instead.
	 */
	public static class DataEntity {
		private String Desc;
		private String MemberId;
		private String Name;
		private int Level;
		private String LevelName;
		private String LevelImg;
		private String Img;
		/**
		 * Account is a double, so amounts carry binary floating-point rounding and should not be
		 * compared for exact equality.
		 */
		private double Account;
		private int WinCount;
		private int Good;
		private int BuyCount;
		private int ReadCount;
		private int Integral;
		private boolean IsDisplayWin;
		private boolean IsGood;
		private boolean IsRead;
		private String Score;
		private int Number;
        /**
         * shopUrl has a getter but no setter in this class, so code outside the package can only
         * read it.
         */
        private String shopUrl;
        private String MonthRankStr;
		/**
		 * Hot, ProfitWeek and Profit7 are package-private rather than private, so other classes in
		 * the model package can reach them directly as well as through the accessors.
		 */
		int Hot;
		private int WinMonth;
		private int Win10;
		/**
		 * Win10Log is a String kept apart from the int Win10; nothing here ties them together, so
		 * updating one leaves the other unchanged.
		 */
		private String Win10Log;
		String ProfitWeek;
		String Profit7;
		private boolean HasNews;
        private int Rural;
        private int Rural_Rank;

        public String getShopUrl() {
            return shopUrl;
        }

        public String getMonthRankStr() {
            return MonthRankStr;
        }

        public void setMonthRankStr(String monthRankStr) {
            MonthRankStr = monthRankStr;
        }

        public String getProfit7() {
			return Profit7;
		}

		public void setProfit7(String profit7) {
			Profit7 = profit7;
		}

		public String getProfitWeek() {
			return ProfitWeek;
		}

		public void setProfitWeek(String profitWeek) {
			ProfitWeek = profitWeek;
		}

		public int getHot() {
			return Hot;
		}

		public void setHot(int hot) {
			Hot = hot;
		}

		public String getWin10Log() {
			return Win10Log;
		}

		public void setWin10Log(String win10Log) {
			Win10Log = win10Log;
		}

		public String getMemberId() {
			return MemberId;
		}

		public void setMemberId(String MemberId) {
			this.MemberId = MemberId;
		}

		public String getName() {
			return Name;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public int getLevel() {
			return Level;
		}

		public void setLevel(int Level) {
			this.Level = Level;
		}

		public String getLevelName() {
			return LevelName;
		}

		public void setLevelName(String LevelName) {
			this.LevelName = LevelName;
		}

		public String getLevelImg() {
			// Returns "" instead of null so the caller can use the value without a null check; the
			// field itself may still be null, because setLevelImg stores whatever it is given.
			return LevelImg == null ? "" : LevelImg;
		}

		public void setLevelImg(String LevelImg) {
			this.LevelImg = LevelImg;
		}

		public String getImg() {
			// Same null-to-empty rule as getLevelImg; for example, after setImg(null) this returns
			// "", while getDesc() with an unset Desc returns null.
			return Img == null ? "" : Img;
		}

		public void setImg(String Img) {
			this.Img = Img;
		}

		public String getDesc() {
			return Desc;
		}

		public void setDesc(String Desc) {
			this.Desc = Desc;
		}

		public double getAccount() {
			return Account;
		}

		public void setAccount(double Account) {
			this.Account = Account;
		}

		public int getWinCount() {
			return WinCount;
		}

		public void setWinCount(int WinCount) {
			this.WinCount = WinCount;
		}

		public int getGood() {
			return Good;
		}

		public void setGood(int Good) {
			this.Good = Good;
		}

		public int getBuyCount() {
			return BuyCount;
		}

		public void setBuyCount(int BuyCount) {
			this.BuyCount = BuyCount;
		}

		public int getReadCount() {
			return ReadCount;
		}

		public void setReadCount(int ReadCount) {
			this.ReadCount = ReadCount;
		}

		public int getIntegral() {
			return Integral;
		}

		public void setIntegral(int Integral) {
			this.Integral = Integral;
		}

		public boolean isDisplayWin() {
			return IsDisplayWin;
		}

		public void setIsDisplayWin(boolean IsDisplayWin) {
			this.IsDisplayWin = IsDisplayWin;
		}

		public boolean isGood() {
			return IsGood;
		}

		public void setIsGood(boolean IsGood) {
			this.IsGood = IsGood;
		}

		public boolean isRead() {
			return IsRead;
		}

		public void setIsRead(boolean IsRead) {
			this.IsRead = IsRead;
		}

		public String getScore() {
			return Score;
		}

		public void setScore(String Score) {
			this.Score = Score;
		}

		public int getNumber() {
			return Number;
		}

		public void setNumber(int Number) {
			this.Number = Number;
		}

		public int getWinMonth() {
			return WinMonth;
		}

		public void setWinMonth(int WinMonth) {
			this.WinMonth = WinMonth;
		}

		public int getWin10() {
			return Win10;
		}

		public void setWin10(int Win10) {
			this.Win10 = Win10;
		}

		public boolean isHasNews() {
			return HasNews;
		}

		public void setHasNews(boolean HasNews) {
			this.HasNews = HasNews;
		}

        public int getRural() {
            return Rural;
        }

        public void setRural(int rural) {
            Rural = rural;
        }

        public int getRural_Rank() {
            return Rural_Rank;
        }

        public void setRural_Rank(int rural_Rank) {
            Rural_Rank = rural_Rank;
        }
    }
}
