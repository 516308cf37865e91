/*
 * Holds the ball-king home screen data: getData gives a DataBean with the gift block, a recharge
 * switch, news lines, rank heads, two info texts and the top-player list. The nested beans are
 * read-only holders. Only TopPlayerList has a setter, so a list of DataBean.TopPlayerBean can be
 * wrapped apart from the response. Unlike most models here, this class does not extend ABaseModel.
 */
package com.lansator.sportsapp.model.ballKing;

import java.util.List;

/**
 * 球王首页数据
 */
public class BallKingHome {
    /**
     * Nothing in this class assigns data, so getData can return null, and every step down the
     * nested getters can too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GiftEntity gift;
        /**
         * A primitive, so it reads false unless set.
         */
        private boolean showRecharge;
        private List<NewslistBean> newslist;
        private List<RankEntity> rank;
        private String rankInfo;
        private String giftInfo;
        private List<TopPlayerBean> topPlayer;

        public GiftEntity getGift() {
            return gift;
        }

        public boolean isShowRecharge() {
            return showRecharge;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public List<RankEntity> getRank() {
            return rank;
        }

        public String getRankInfo() {
            return rankInfo;
        }

        public String getGiftInfo() {
            return giftInfo;
        }

        public List<TopPlayerBean> getTopPlayer() {
            return topPlayer;
        }

        public static class MenuBean {
            private String icon;
            private String name;
            private String color;
            private String url;
            private String id;
            /**
             * A primitive, so it is false unless set.
             */
            private boolean needLogin;

            public boolean isNeedLogin() {
                return needLogin;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }

            public String getUrl() {
                return url;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * One news line split into four separate text parts, kept in numbered order.
         */
        public static class NewslistBean {
            private String part1;
            private String part2;
            private String part3;
            private String part4;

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
        }

        public static class TopPlayerBean {
            /**
             * The count is kept as text, not as a number.
             */
            private String tjCount;
            private String name;
            private String topName;
            private String img;
            private String memberId;

            public String getTjCount() {
                return tjCount;
            }

            public String getName() {
                return name;
            }

            public String getTopName() {
                return topName;
            }

            public String getImg() {
                return img;
            }

            public String getMemberId() {
                return memberId;
            }
        }
    }

    /**
     * Declared at the outer level rather than inside DataBean, yet it is the type DataBean.gift
     * holds; its list items are the outer-level ListEntity.
     */
    public static class GiftEntity {
        private String url;
        private List<ListEntity> list;
        private String title;

        public String getUrl() {
            return url;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One gift entry: image, name, description and its own URL, separate from the GiftEntity url.
     */
    public static class ListEntity {
        private String img;
        private String name;
        private String desc;
        private String url;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Only one string is carried per rank entry.
     */
    public static class RankEntity {
        private String fHEAD;

        public String getFHEAD() {
            return fHEAD;
        }
    }

    /**
     * Wrapper around DataBean.TopPlayerBean items that, unlike the other holders, can be filled in
     * code through setList.
     */
    public static class TopPlayerList {
        private List<DataBean.TopPlayerBean> list;

        public List<DataBean.TopPlayerBean> getList() {
            return list;
        }

        /**
         * Stores the given reference without copying, so later changes to that list show through
         * getList.
         */
        public void setList(List<DataBean.TopPlayerBean> list) {
            this.list = list;
        }
    }
}
