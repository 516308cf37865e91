/*
 * Event carrying the chosen odds company's id and display name. Both are fixed at construction and
 * read through getters.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：比分页选定的赔率公司 (id 和名称)。
 */
public class MatchOddsEvBus {

    private final String cid;
    private final String name;

    public MatchOddsEvBus(String cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
