/*
 * Turns raw odds rows into display text and grouped lists. Handicap and goal-line indexes run from
 * 0 to 40 in quarter-goal steps and map to fixed labels, and any other value shows as "-".
 * MODIFYCompanyData builds one entry per company holding HTML strings for the opening and current
 * handicap odds, with describeHandicap supplying the middle part. FORMAT_EP_DATA builds a flat
 * list of header, opening and instant rows, plus a company list. Both keep companies in the order
 * they first appear in the input.
 */
package com.lansator.sportsapp.biz.match;

import android.annotation.SuppressLint;

import com.lansator.sportsapp.model.MatchInfoAnOdds;
import com.lansator.sportsapp.model.MatchInfoEpOdds;
import com.lansator.sportsapp.model.MatchInfoEpOddsAndCompany;
import com.lansator.sportsapp.model.NewOdds;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OddsFormatter {

    /**
     * @return String 根据不同的点数转换成显示文字
     */
    public static String describeHandicap(String FRQID, String FVSTYPE) {
        String sType = "";

        // Each step is a quarter goal, and odd indexes are split lines: 4 gives 一球, 5 gives 一球/球半
        // and 6 gives 球半.
        switch (NumberUtil.parseInt(FRQID)) {
            case 0:
                sType = "平手";
                break;
            case 1:
                sType = "平手/半球";
                break;
            case 2:
                sType = "半球";
                break;
            case 3:
                sType = "半球/一球";
                break;
            case 4:
                sType = "一球";
                break;
            case 5:
                sType = "一球/球半";
                break;
            case 6:
                sType = "球半";
                break;
            case 7:
                sType = "球半/两球";
                break;
            case 8:
                sType = "两球";
                break;
            case 9:
                sType = "两球/两球半";
                break;
            case 10:
                sType = "两球半";
                break;
            case 11:
                sType = "两球半/三球";
                break;
            case 12:
                sType = "三球";
                break;
            case 13:
                sType = "三球/三球半";
                break;
            case 14:
                sType = "三球半";
                break;
            case 15:
                sType = "三球半/四球";
                break;
            case 16:
                sType = "四球";
                break;
            case 17:
                sType = "四球/四球半";
                break;
            case 18:
                sType = "四球半";
                break;
            case 19:
                sType = "四球半/五球";
                break;
            case 20:
                sType = "五球";
                break;
            case 21:
                sType = "五球/五球半";
                break;
            case 22:
                sType = "五球半";
                break;
            case 23:
                sType = "五球半/六球";
                break;
            case 24:
                sType = "六球";
                break;
            case 25:
                sType = "六球/六球半";
                break;
            case 26:
                sType = "六球半";
                break;
            case 27:
                sType = "六球半/七球";
                break;
            case 28:
                sType = "七球";
                break;
            case 29:
                sType = "七球/七球半";
                break;
            case 30:
                sType = "七球半";
                break;
            case 31:
                sType = "七球半/八球";
                break;
            case 32:
                sType = "八球";
                break;
            case 33:
                sType = "八球/八球半";
                break;
            case 34:
                sType = "八球半";
                break;
            case 35:
                sType = "八球半/九球";
                break;
            case 36:
                sType = "九球";
                break;
            case 37:
                sType = "九球/九球半";
                break;
            case 38:
                sType = "九球半";
                break;
            case 39:
                sType = "九球半/十球";
                break;
            case 40:
                sType = "十球";
                break;
            // Any index outside 0 to 40 lands here, and the 受 prefix below is then skipped.
            default:
                sType = "-";
                break;
        }

        // FVSTYPE must be non-null. When it is "1", 受 is put before every line except level, so
        // FRQID "2" gives 受半球 while "0" stays 平手.
        if (FVSTYPE.equals("1") && !sType.equals("平手") && !sType.equals("-")) {
            sType = "受" + sType;
        }

        return sType;
    }

    /**
     * FVSTYPE 为 "0" 时，在内容前加上“-”符号
     * @param odds 赔率内容
     * @param FVSTYPE 标识
     * @return 加上符号以后的内容
     */
    public static String formatSigned(String odds,String FVSTYPE){

        // String.valueOf turns a null odds into the text null.
        String sType = String.valueOf(odds);

        // For example, odds "0.75" with FVSTYPE "0" gives "-0.75". The values "0" and "-" are
        // never signed, and any FVSTYPE other than "0" returns the text unchanged.
        if(FVSTYPE.equals("0")){
            if(!sType.equals("0") && !sType.equals("-"))
                sType="-" + sType;
        }

        return sType;
    }

    /**
     * Groups rows by company id into one MatchInfoAnOdds each. A row with FISFIRST 1 fills the
     * opening odds and any other row fills the current odds; a later row of the same kind for the
     * same company replaces the earlier text. Each text is the home value, the handicap label in
     * red, then the away value, for example 0.95  <font color='#FF0000'>半球</font>  0.90.
     */
    @SuppressLint("UseSparseArrays")
    public static List<MatchInfoAnOdds> MODIFYCompanyData(List<NewOdds> o) {

        List<MatchInfoAnOdds> companyList = new ArrayList<>();
        Map<Integer, MatchInfoAnOdds> oddsMap = new LinkedHashMap<>();
        MatchInfoAnOdds Data;

        for (int i = 0; i < o.size(); i++) {
            NewOdds item = o.get(i);
            // The first row for a company creates the entry below with the other odds field set to
            // empty text; later rows only update that entry.
            if (oddsMap.get(item.getFODDCOMPANYID()) != null) {

                if (item.getFISFIRST() == 1){

                    String firstOdds = item.getFHP() + "  <font color='#FF0000'>"
                            + describeHandicap(item.getFRQID(), item.getFVSTYPE()) + "</font>  " + item.getFAP();

                    oddsMap.get(item.getFODDCOMPANYID()).setFirstOdds(firstOdds);
                } else {
                    String nowOdds = item.getFHP() + "  <font color='#FF0000'>"
                            + describeHandicap(item.getFRQID(), item.getFVSTYPE()) + "</font>  " + item.getFAP();
                    oddsMap.get(item.getFODDCOMPANYID()).setNowOdds(nowOdds);
                }

            } else {

                Data = new MatchInfoAnOdds();
                Data.setFCOMPANYNAME(item.getFCOMPANYNAME());
                Data.setFODDCOMPANYID(item.getFODDCOMPANYID());
                Data.setFORDERID(item.getFORDERID());

                if (item.getFISFIRST() == 1){
                    String firstOdds = item.getFHP() + "  <font color='#FF0000'>"
                            + describeHandicap(item.getFRQID(), item.getFVSTYPE()) + "</font>  " + item.getFAP();

                    Data.setFirstOdds(firstOdds);
                    Data.setNowOdds("");
                } else {
                    String nowOdds = item.getFHP() + "  <font color='#FF0000'>"
                            + describeHandicap(item.getFRQID(), item.getFVSTYPE()) + "</font>  " + item.getFAP();
                    Data.setNowOdds(nowOdds);
                    Data.setFirstOdds("");
                }

                // Because entries are keyed by company id, the name and order id of the first row
                // are kept for the whole company.
                oddsMap.put(item.getFODDCOMPANYID(), Data);

            }

        }

        // Copying the map values keeps the first-seen company order in the returned list.
        for (Map.Entry<Integer, MatchInfoAnOdds> entry : oddsMap.entrySet()) {
            companyList.add(entry.getValue());
        }

        return companyList;
    }

    /**
     * 格式化赔率数据，按公司分组
     */
    public static MatchInfoEpOddsAndCompany FORMAT_EP_DATA(List<NewOdds> o) {
        // The first row seen for a company is always taken as its opening odds, whatever FISFIRST
        // says, so each company's opening row must come before its later rows. For rows A, A, B
        // the list becomes A header, A 初盘, A 即时, B header, B 初盘, and the company list holds A then
        // B.
        MatchInfoEpOddsAndCompany result = new MatchInfoEpOddsAndCompany();
        // Holds the company ids that already have a header; membership decides whether a row is
        // opening or instant.
        Set<Integer> nameSet = new LinkedHashSet<>();

        // 设置赔率
        for (NewOdds item : o) {

            // 是否是即时赔率
            boolean isInstantly = nameSet.contains(item.getFODDCOMPANYID());

            if (isInstantly) {
                MatchInfoEpOdds epOddData = new MatchInfoEpOdds();
                epOddData.setFCOMPANYNAME("即时");
                epOddData.setFODDCOMPANYID(item.getFODDCOMPANYID());
                epOddData.setFHP(item.getFHP());
                epOddData.setFRQID(item.getFRQID());
                epOddData.setFAP(item.getFAP());
                epOddData.setFORDERID(item.getFORDERID());
                // Instant rows share the company id of the opening row but carry 即时 in place of
                // the company name.
                result.getMatchInfoEpOddsList().add(epOddData);
            } else {
                // 公司表头数据
                MatchInfoEpOdds epOddDataHeader = new MatchInfoEpOdds();
                // The header reuses the odds columns as column titles and sets no company id, only
                // the name, order id and title flag.
                epOddDataHeader.setFCOMPANYNAME(item.getFCOMPANYNAME());
                epOddDataHeader.setFHP(("主胜"));
                epOddDataHeader.setFRQID("平");
                epOddDataHeader.setFAP("客胜");
                epOddDataHeader.setIsTitle(true);
                epOddDataHeader.setFORDERID(item.getFORDERID());
                result.getMatchInfoEpOddsList().add(epOddDataHeader);

                // 初赔数据
                MatchInfoEpOdds epOddData = new MatchInfoEpOdds();
                epOddData.setFCOMPANYNAME("初盘");
                epOddData.setFODDCOMPANYID(item.getFODDCOMPANYID());
                epOddData.setFHP(item.getFHP());
                epOddData.setFRQID(item.getFRQID());
                epOddData.setFAP(item.getFAP());
                epOddData.setFORDERID(item.getFORDERID());
                result.getMatchInfoEpOddsList().add(epOddData);

                // 统计公司
                MatchInfoAnOdds matchInfoAnOdds = new MatchInfoAnOdds();
                matchInfoAnOdds.setFCOMPANYNAME(item.getFCOMPANYNAME());
                matchInfoAnOdds.setFODDCOMPANYID(item.getFODDCOMPANYID());
                matchInfoAnOdds.setFORDERID(item.getFORDERID());
                // The company list gets one entry per company with no odds, only name, id and
                // order id, in first-seen order.
                result.getMatchInfoCompanyList().add(matchInfoAnOdds);

                // 标记已出现的公司，之后的数据作为即时赔率
                nameSet.add(item.getFODDCOMPANYID());
            }
        }

        return result;
    }

    /**
     * Uses the same quarter-goal index as describeHandicap but shows decimal goals: index n is n/4
     * goals, so 6 gives 1.5球 and 7 gives 1.5/2球. Out-of-range values return "-".
     */
    public static String goalLineLabel(int goalLine){
        switch (goalLine) {
            case 0:
                return "0球";
            case 1:
                return "0/0.5球";
            case 2:
                return "0.5球";
            case 3:
                return "0.5/1球";
            case 4:
                return "1球";
            case 5:
                return "1/1.5球";
            case 6:
                return "1.5球";
            case 7:
                return "1.5/2球";
            case 8:
                return "2球";
            case 9:
                return "2/2.5球";
            case 10:
                return "2.5球";
            case 11:
                return "2.5/3球";
            case 12:
                return "3球";
            case 13:
                return "3/3.5球";
            case 14:
                return "3.5球";
            case 15:
                return "3.5/4球";
            case 16:
                return "4球";
            case 17:
                return "4/4.5球";
            case 18:
                return "4.5球";
            case 19:
                return "4.5/5球";
            case 20:
                return "5球";
            case 21:
                return "5/5.5球";
            case 22:
                return "5.5球";
            case 23:
                return "5.5/6球";
            case 24:
                return "6球";
            case 25:
                return "6/6.5球";
            case 26:
                return "6.5球";
            case 27:
                return "6.5/7球";
            case 28:
                return "7球";
            case 29:
                return "7/7.5球";
            case 30:
                return "7.5球";
            case 31:
                return "7.5/8球";
            case 32:
                return "8球";
            case 33:
                return "8/8.5球";
            case 34:
                return "8.5球";
            case 35:
                return "8.5/9球";
            case 36:
                return "9球";
            case 37:
                return "9/9.5球";
            case 38:
                return "9.5球";
            case 39:
                return "9.5/10球";
            case 40:
                return "10球";
            default:
                return "-";
        }
    }
}
