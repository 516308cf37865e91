/*
 * Pairs one writer's name, image and grade with a page of their articles, reusing
 * FreeBallListModel for each row.
 */
package com.lansator.bst.model.freeArea;

import java.util.List;

/**
 * 免费专区专家主页的文章：专家信息和一页文章
 */
public class FreeBallUserHomeModel {

    private String expertname;
    private String expert_img;
    private String expert_grade;
    /**
     * May be null; each item also carries writer fields that repeat the top-level ones.
     */
    private List<FreeBallListModel> list;

    public String getExpertname() {
        return expertname;
    }

    public String getExpert_img() {
        return expert_img;
    }

    public String getExpert_grade() {
        return expert_grade;
    }

    public List<FreeBallListModel> getList() {
        return list;
    }
}
