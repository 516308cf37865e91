/*
 * Models a feed of rolling news lines, each ListEntity split into up to four text parts with a red
 * flag per part. A line's display text is built lazily by getShowSpColor or getShowSp. Each wraps
 * flagged parts in square brackets and passes the joined string to AbStrUtil.formatColor with one
 * color. Both methods share the cached showSp field, so whichever runs first on an item fixes what
 * both return until setShowSp replaces it.
 */
package com.lansator.sportsapp.model.ballKing;

import android.content.Context;
import android.text.Spanned;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BallRollNews extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String url;
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return null==list? Collections.EMPTY_LIST:list;
        }

        public String getUrl() {
            return url;
        }

    }

    public static class ListEntity {

        private String part1 = "";
        private String part2 = "";
        private String part3 = "";
        private String part4 = "";
        private boolean red1;
        private boolean red2;
        private boolean red3;
        private boolean red4;
        private String memberId;

        /**
         * Cached display text, where null means not yet built; setShowSp(null) makes the next
         * getter call rebuild it.
         */
        private Spanned showSp;

        public String getPart1() {
            return part1;
        }

        public String getPart2() {
            return part2;
        }

        public String getPart3() {
            return part3;
        }

        public String getPart4() {
            return part4;
        }

        public boolean isRed1() {
            return red1;
        }

        public boolean isRed2() {
            return red2;
        }

        public boolean isRed3() {
            return red3;
        }

        public boolean isRed4() {
            return red4;
        }

        public String getMemberId() {
            return memberId;
        }

        /**
         * Joins all four parts and brackets each flagged one. For example, part1="Win by " and
         * part2="3" with only red2 set, plus empty unflagged part3 and part4, gives "Win by [3]".
         * An empty part that is flagged still contributes "[]".
         */
        public Spanned getShowSpColor(Context context, int color) {
            if (null==showSp)
            {
                StringBuffer buff = new StringBuffer("");
                if (isRed1())
                    buff.append("["+part1+"]");
                else
                    buff.append(part1);
                if (isRed2())
                    buff.append("["+part2+"]");
                else
                    buff.append(part2);
                if (isRed3())
                    buff.append("["+part3+"]");
                else
                    buff.append(part3);
                if (isRed4())
                    buff.append("["+part4+"]");
                else
                    buff.append(part4);
                showSp = AbStrUtil.formatColor(buff.toString(), new int[]{color});
            }
            return showSp;
        }


        /**
         * Uses only part1 and part2 and always colors with the red_solid resource color, so parts
         * 3 and 4 are left out even when flagged. If getShowSpColor already filled the cache, this
         * returns that four-part text instead.
         */
        public Spanned getShowSp(Context context) {
            if (null==showSp)
            {
                StringBuffer buff = new StringBuffer("");
                String part = getPart1();
                if (isRed1())
                    buff.append("["+part+"]");
                else
                    buff.append(part);

                if (isRed2())
                    buff.append("["+getPart2()+"]");
                else
                    buff.append(getPart2());

                showSp = AbStrUtil.formatColor(buff.toString(), new int[]{context.getResources().getColor(R.color.red_solid)});
            }
            return showSp;
        }
        public void setShowSp(Spanned showSp) {
            this.showSp = showSp;
        }

    }
}
