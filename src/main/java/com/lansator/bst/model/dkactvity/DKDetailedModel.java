/*
 * Carries one activity's detail under Data: its text, banner images, sign-up flags and prices, the
 * fenxiang block, lijieimg images with their sizes, and the zdlist and label entries. It extends
 * ABaseModel and adds only the Data field. Every value is read-only through getters, which return
 * the stored objects, mutable lists included.
 */
package com.lansator.bst.model.dkactvity;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖活动详情
 */
public class DKDetailedModel extends ABaseModel {

    /**
     * The capitalised name Data is kept as is; getData returns null when the field was never set.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * The is_* flags are "0" or "1": is_bao sign-up open, is_one / is_two single / group sign-up, is_feng the photo wall.
     */
    public static class DataBean {

        private String title;
        private String details;
        /**
         * A list of image addresses. It may be null or empty, so check both before showing images
         * from it.
         */
        private List<String> lbimg;
        /**
         * The flags are Strings, so test them with "1".equals(flag), which is null-safe;
         * Integer.parseInt would throw on a null or empty flag.
         */
        private String is_feng;
        private String is_bao;
        private String is_one;
        private String is_two;
        /**
         * The prices are kept as text, and nothing here parses or formats them.
         */
        private String one_price;
        private String two_price;
        private String onebm_url;
        private String twobm_url;
        private fenxiangBean fenxiang;
        /**
         * Declared as ArrayList rather than List, so getLijieimg gives callers the concrete type
         * where an ArrayList is required.
         */
        private ArrayList<lijieimgBean> lijieimg;
        /**
         * Both lists may be null when absent; nothing here replaces them with empty lists.
         */
        private List<ZdlistBean> zdlist;
        private List<LabelBean> label;

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public List<String> getLbimg() {
            return lbimg;
        }

        public String getIs_feng() {
            return is_feng;
        }

        public String getIs_bao() {
            return is_bao;
        }

        public String getIs_one() {
            return is_one;
        }

        public String getIs_two() {
            return is_two;
        }

        public String getOne_price() {
            return one_price;
        }

        public String getTwo_price() {
            return two_price;
        }

        public String getOnebm_url() {
            return onebm_url;
        }

        public String getTwobm_url() {
            return twobm_url;
        }

        public fenxiangBean getFenxiang() {
            return fenxiang;
        }

        public ArrayList<lijieimgBean> getLijieimg() {
            return lijieimg;
        }

        public List<ZdlistBean> getZdlist() {
            return zdlist;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        /**
         * Holds text, imgurl and url as plain strings, each null when unset, and does not check
         * them.
         */
        public static class fenxiangBean {

            private String text;
            private String imgurl;
            private String url;

            public String getText() {
                return text;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * width and height are ints that default to 0 when absent. Check for zero before dividing:
         * a 600x400 image gives a ratio of 1.5, but a missing width would divide by zero.
         */
        public static class lijieimgBean {

            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        /**
         * color is a raw string. Code that turns it into a colour must handle null or a malformed
         * value.
         */
        public static class ZdlistBean {

            private String url;
            private String text;
            private String color;

            public String getUrl() {
                return url;
            }

            public String getText() {
                return text;
            }

            public String getColor() {
                return color;
            }
        }

        /**
         * Six independent strings with no defaults, so any of them, url1, did and dakaliao_id
         * included, may be null.
         */
        public static class LabelBean {

            private String id;
            private String name;
            private String url;
            private String url1;
            private String did;
            private String dakaliao_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl1() {
                return url1;
            }

            public String getDid() {
                return did;
            }

            public String getDakaliao_id() {
                return dakaliao_id;
            }
        }
    }
}
