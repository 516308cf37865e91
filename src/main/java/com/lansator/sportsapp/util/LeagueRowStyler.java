/*
 * Colors two views of a list row from the row's position and a league name: the divider
 * R.id.image_divi, and the view whose id is passed as bgColor. applyItemColors highlights some of
 * the first six rows with #f4a833 and some of the last four with #666666, and each position has
 * its own list of leagues. An unlisted league leaves both views #555555, and the remaining rows
 * get #555555 with a #666666 divider. applyItemColorsSimple ignores the league and highlights the
 * first three rows with #F19301. dataList serves only for its size.
 */
package com.lansator.sportsapp.util;

import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Logger;

import java.util.List;

/**
 * 根据条目位置和联赛名设置列表条目的颜色
 */
public class LeagueRowStyler {

    /**
     * Top positions 0 to 5 are tested before the end positions, so a row is styled as a top row
     * whenever both apply; in a 5-row list the last row, position 4, takes the row-4 rules.
     */
    public static void applyItemColors(
            ViewHolder ViewHolder,
            List dataList,
            int bgColor,
            String leagueCode) {

        // Example, 10 rows and "西甲": rows 0 to 3 get #f4a833, and rows 4 to 6 get #555555, since
        // rows 4 and 5 list only 意乙 and 西乙 and row 6, being size-4, lists only 巴甲 and 西乙. Rows 7
        // to 9 get #666666.
        if (ViewHolder.getPosition() == 0) {
            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // A null leagueCode makes this switch throw NullPointerException, as it does in every
            // branch but the final else.
            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "法甲":
                case "意甲":
                case "英冠":
                case "荷冠":
                case "西甲":
                case "德乙":
                case "葡超":
                case "俄超":
                case "巴甲":
                case "中超":
                case "中甲":
                case "西乙":
                case "意乙": {
                    Logger.info("aaa", "name>>>1");
                    // Only the bgColor view changes; the divider keeps the #555555 set at the top
                    // of the branch.
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                }
                default: {
                    // The default repeats the divider color and sets the bgColor view to the same
                    // #555555, so unlisted leagues show no highlight.
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }

        } else if (ViewHolder.getPosition() == 1) {

            // Row 1 highlights the same fifteen leagues as row 0.
            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "法甲":
                case "意甲":
                case "英冠":
                case "荷冠":
                case "西甲":
                case "德乙":
                case "葡超":
                case "俄超":
                case "巴甲":
                case "中超":
                case "中甲":
                case "西乙":
                case "意乙": {
                    Logger.info("aaa", "name>>>2");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                }
                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }
        } else if (ViewHolder.getPosition() == 2) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // Row 2 drops 法甲, 荷冠, 葡超, 俄超 and 中甲 from the row-0 list.
            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "意甲":
                case "英冠":
                case "西甲":
                case "德乙":
                case "西乙":
                case "中超":
                case "巴甲":
                case "意乙": {
                    Logger.info("aaa", "name>>>3");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                }
                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }
        } else if (ViewHolder.getPosition() == 3) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // Row 3 narrows the list to seven leagues.
            switch (leagueCode) {
                case "英超":
                case "西甲":
                case "德甲":
                case "英冠":
                case "意乙":
                case "西乙":
                case "巴甲": {
                    // Rows 3 to 5 log the same "name>>>3" text as row 2, so the log alone does not
                    // tell those positions apart.
                    Logger.info("aaa", "name>>>3");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                }

                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }

        } else if (ViewHolder.getPosition() == 4) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // Rows 4 and 5 highlight only 意乙 and 西乙, so these are the only leagues with all six
            // top rows highlighted.
            switch (leagueCode) {
                case "意乙":
                case "西乙":
                    Logger.info("aaa", "name>>>3");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                default:
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
            }
        } else if (ViewHolder.getPosition() == 5) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            switch (leagueCode) {
                case "意乙":
                case "西乙":
                    Logger.info("aaa", "name>>>3");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#f4a833"));
                    break;
                default:
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
            }
        } else if (ViewHolder.getPosition() == dataList.size() - 1) {

            // The divider stays #555555 in the end rows too; only the bgColor view changes for
            // listed leagues.
            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "法甲":
                case "意甲":
                case "英冠":
                case "荷冠":
                case "西甲":
                case "德乙":
                case "葡超":
                case "俄超":
                case "巴甲":
                case "中超":
                case "中甲":
                case "西乙":
                case "意乙": {
                    Logger.info("aaa", "name>>>1");
                    // End rows use #666666 where top rows use #f4a833.
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#666666"));
                    break;
                }
                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }

        } else if (ViewHolder.getPosition() == dataList.size() - 2) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // Rows size-2 and size-3 share a thirteen-league list that leaves out 荷冠 and 中甲.
            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "法甲":
                case "意甲":
                case "英冠":
                case "西甲":
                case "德乙":
                case "葡超":
                case "俄超":
                case "巴甲":
                case "西乙":
                case "中超":
                case "意乙": {
                    Logger.info("aaa", "name>>>1");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#666666"));
                    break;
                }
                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }

        } else if (ViewHolder.getPosition() == dataList.size() - 3) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // Same leagues as the size-2 row, listed in a different order.
            switch (leagueCode) {
                case "英超":
                case "德甲":
                case "法甲":
                case "意甲":
                case "英冠":
                case "西甲":
                case "德乙":
                case "葡超":
                case "俄超":
                case "巴甲":
                case "中超":
                case "西乙":
                case "意乙": {
                    Logger.info("aaa", "name>>>1");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#666666"));
                    break;
                }
                default: {
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
                }
            }

        } else if (ViewHolder.getPosition() == dataList.size() - 4) {

            ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

            // The fourth row from the end is highlighted only for 巴甲 and 西乙.
            switch (leagueCode) {
                case "巴甲":
                case "西乙":
                    Logger.info("aaa", "name>>>1");
                    ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#666666"));
                    break;
                default:
                    ViewHolder.setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"))
                            .setBackgroundColor(bgColor, Color.parseColor("#555555"));
                    break;
            }


        } else {
            // Middle rows use a fixed pattern regardless of league: #555555 behind the bgColor
            // view and #666666 on the divider, the reverse of the end-row highlight.
            ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#555555"))
                    .setBackgroundColor(R.id.image_divi, Color.parseColor("#666666"));
        }

    }

    /**
     * Position-only variant: rows 0 to 2 get #F19301 with a #555555 divider, and every later row,
     * the last ones included, gets #555555 with a #666666 divider; dataList is never read.
     */
    public static void applyItemColorsSimple(
            ViewHolder ViewHolder,
            List dataList,
            int bgColor) {

        // getPosition is read separately in each condition, and rows 0, 1 and 2 take identical
        // branches.
        if (ViewHolder.getPosition() == 0) {

            ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#F19301"))
                    .setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

        } else if (ViewHolder.getPosition() == 1) {

            ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#F19301"))
                    .setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

        } else if (ViewHolder.getPosition() == 2) {

            ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#F19301"))
                    .setBackgroundColor(R.id.image_divi, Color.parseColor("#555555"));

        } else {
            // In a 3-row list no row reaches this branch, so every row is highlighted.
            ViewHolder.setBackgroundColor(bgColor, Color.parseColor("#555555"))
                    .setBackgroundColor(R.id.image_divi, Color.parseColor("#666666"));
        }

    }
}
