/*
 * Models the expert-activity page and flattens it into one mixed item list for a list screen.
 * getRvList walks the parsed fields in a fixed order. On the first page only, the banner, type and
 * roll-message lists are each wrapped in their own class, so that one list item carries a whole
 * carousel or row. Every group then adds itself, its activities, each activity's place/time rows
 * and a LabelWrapper of its labels. getRvList also writes the participant count into the last
 * place/time row of each activity, so calling it changes the model's own ZdlistBean objects.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖活动页数据
 */
public class DkActivity {
    /**
     * Banner entries; they reach the list only on the first page, wrapped in one BannerWrapper.
     */
    private List<BannerBean> benner;
    private List<TypeBean> type;
    private List<DKActRollMessage> rollMessage;
    /**
     * Activity groups; each contributes its own row followed by its activities.
     */
    private List<ListBeanX> list;

    /**
     * 转成列表的条目：第一页依次为横幅、分类、滚动消息，之后每个分组为标题、各活动（封面、地点时间、标签）。
     */
    public List<Object> getRvList(boolean firstPage) {
        // Always a fresh list, empty rather than null when nothing was parsed.
        List<Object> items = new ArrayList<>();
        // Header rows are added only for the first page, so later pages append just groups and
        // activities. A null or empty header list adds no row at all.
        if (firstPage) {
            if (benner != null && !benner.isEmpty()) {
                items.add(new BannerWrapper(benner));
            }
            if (type != null && !type.isEmpty()) {
                items.add(new TypeWrapper(type));
            }
            if (rollMessage != null && !rollMessage.isEmpty()) {
                items.add(new RollMessageType(rollMessage));
            }
        }
        // With a null group list, the result holds only the header rows, or nothing on later
        // pages.
        if (list != null) {
            for (ListBeanX group : list) {
                items.add(group);
                // A group without activities still gets its own row, but nothing is added under
                // it.
                if (group.getList() == null) {
                    continue;
                }
                for (ListBeanX.ListBean activity : group.getList()) {
                    items.add(activity);
                    List<ListBeanX.ListBean.ZdlistBean> zdlist = activity.getZdlist();
                    // Only the last row receives the count, and the other rows keep whatever
                    // partNum they already had (0 by default). For an activity with three
                    // place/time rows, only the third carries the parsed part_num. Activities
                    // without rows skip this step entirely.
                    if (zdlist != null && !zdlist.isEmpty()) {
                        // 报名人数显示在最后一条地点时间上
                        zdlist.get(zdlist.size() - 1).setPartNum(NumberUtil.parseNumber(activity.getPart_num()));
                        items.addAll(zdlist);
                    }
                    // A LabelWrapper is added for every activity, even when its label list is
                    // null, so whatever reads it must accept a null list.
                    items.add(new LabelWrapper(activity.getLabel()));
                }
            }
        }
        return items;
    }

    public List<BannerBean> getBenner() {
        return benner;
    }

    /**
     * One banner image entry, read only through its url.
     */
    public static class BannerBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Carries the whole banner list as a single item of getRvList.
     */
    public static class BannerWrapper {
        private List<BannerBean> banner;

        public BannerWrapper(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }
    }

    /**
     * A single getRvList item holding one activity's labels, which reuse TypeBean.
     */
    public static class LabelWrapper {
        private List<TypeBean> list;

        public LabelWrapper(List<TypeBean> list) {
            this.list = list;
        }

        public List<TypeBean> getList() {
            return list;
        }
    }

    /**
     * One activity group: its title, its image and its activities.
     */
    public static class ListBeanX {
        private String title;
        private String tupian;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public String getTupian() {
            return tupian;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One activity as parsed. Its place/time rows and labels are emitted by getRvList as
         * separate items after it.
         */
        public static class ListBean {
            private List<ZdlistBean> zdlist;
            private String part_num;
            private List<TypeBean> label;
            private double imageWidth;
            private double imageHeight;
            private String list_img;
            private String hot_status;
            private String cname;
            private String title;
            private String id;
            private String activityUrl;

            public List<ZdlistBean> getZdlist() {
                return zdlist;
            }

            public String getPart_num() {
                return part_num;
            }

            public List<TypeBean> getLabel() {
                return label;
            }

            public double getImageWidth() {
                return imageWidth;
            }

            public double getImageHeight() {
                return imageHeight;
            }

            public String getList_img() {
                return list_img;
            }

            public String getHot_status() {
                return hot_status;
            }

            public String getCname() {
                return cname;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            /**
             * One place/time row of an activity.
             */
            public static class ZdlistBean {
                private String url;
                private String text;
                /**
                 * Not part of the parsed data: getRvList fills it, on the last row only, from the
                 * activity's part_num.
                 */
                private int partNum;

                public String getUrl() {
                    return url;
                }

                public String getText() {
                    return text;
                }

                public int getPartNum() {
                    return partNum;
                }

                public void setPartNum(int partNum) {
                    this.partNum = partNum;
                }
            }
        }
    }

    /**
     * Same role as BannerWrapper but holding AdvertiseItem banners; getRvList never creates it.
     */
    public static class NewBannerWrapper {
        private List<AdvertiseItem> banner;

        public NewBannerWrapper(List<AdvertiseItem> banner) {
            this.banner = banner;
        }

        public List<AdvertiseItem> getBanner() {
            return banner;
        }
    }

    /**
     * Wraps the roll messages into the single item that getRvList adds on the first page.
     */
    public static class RollMessageType {
        private List<DKActRollMessage> rollMessageList;

        public RollMessageType(List<DKActRollMessage> rollMessageList) {
            this.rollMessageList = rollMessageList;
        }

        public List<DKActRollMessage> getRollMessageList() {
            return rollMessageList;
        }
    }

    /**
     * Serves both the category row and the activity labels. selectd is the only field that can be
     * changed in place, through setSelectd.
     */
    public static class TypeBean {
        private String id;
        private boolean selectd;
        private String name;
        private String url;
        private String url1;
        private String liveId;
        private String did;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelectd() {
            return selectd;
        }

        public void setSelectd(boolean selectd) {
            this.selectd = selectd;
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

        public String getLiveId() {
            return liveId;
        }

        public String getDid() {
            return did;
        }
    }

    /**
     * Carries the category list as one getRvList item on the first page.
     */
    public static class TypeWrapper {
        private List<TypeBean> typeList;

        public TypeWrapper(List<TypeBean> typeList) {
            this.typeList = typeList;
        }

        public List<TypeBean> getTypeList() {
            return typeList;
        }
    }
}
