/*
 * Holds league filter data in three lists (hot, tag and all), each with a null-safe getter. Also
 * defines TagBean entries, each carrying an int id, a name and a selection flag.
 */
package com.lansator.bst.model.home.match;

import java.util.ArrayList;
import java.util.List;

public class NewFilterLeague {
    private List<NewFilterLeagueModel> hot;
    private List<TagBean> tag;
    private List<NewFilterLeagueModel> all;

    public List<NewFilterLeagueModel> getHot() {
        // Returns a new ArrayList on each call while the field is null, so items added to it are
        // not stored. Call setHot to keep a list; getTag and getAll work the same way.
        return null == hot ? new ArrayList<NewFilterLeagueModel>() : hot;
    }

    public void setHot(List<NewFilterLeagueModel> hot) {
        this.hot = hot;
    }

    public List<TagBean> getTag() {
        return null == tag ? new ArrayList<TagBean>() : tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public List<NewFilterLeagueModel> getAll() {
        return null == all ? new ArrayList<NewFilterLeagueModel>() : all;
    }

    public void setAll(List<NewFilterLeagueModel> all) {
        this.all = all;
    }

    public static class TagBean {
        private boolean Selected;
        private int id;
        private String name;

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
