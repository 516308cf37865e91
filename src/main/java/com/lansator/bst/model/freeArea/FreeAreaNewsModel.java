/*
 * Nests one expert entry inside DataBean: the expert's name, grade, link, background, an is_new
 * count and the latest article as NewsBean. The outer class and DataBean declare no fields and
 * only scope the nested types.
 */
package com.lansator.bst.model.freeArea;

/**
 * 免费专区的专家专栏
 */
public class FreeAreaNewsModel {

    public static class DataBean {

        /**
         * is_new > 0 shows the red dot; link is the expert's avatar.
         */
        public static class ExpertListBean {

            private String name;
            private String grade;
            private String link;
            private String bg;
            /**
             * is_new is an int that defaults to 0 when absent, so an unset value hides the marker.
             * Under the greater-than-zero rule a negative value hides it too.
             */
            private int is_new;
            /**
             * May be null, so check it before reading its fields.
             */
            private NewsBean news;

            public String getName() {
                return name;
            }

            public String getGrade() {
                return grade;
            }

            public String getLink() {
                return link;
            }

            public String getBg() {
                return bg;
            }

            public int getIs_new() {
                return is_new;
            }

            public NewsBean getNews() {
                return news;
            }

            public static class NewsBean {

                private String id;
                private String title;
                private String competition_short_name;
                /**
                 * The capitalised name is kept, and the getter is getVSinfo.
                 */
                private String VSinfo;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCompetition_short_name() {
                    return competition_short_name;
                }

                public String getVSinfo() {
                    return VSinfo;
                }
            }
        }
    }
}
