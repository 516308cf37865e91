/*
 * A mutable score option for the guessing screen. score, team and times are strings with plain
 * getters and setters and no validation, so any text is accepted.
 */
package com.lansator.sportsapp.model.virtualbet;

/**
 * 竞猜的一个比分选项: 比分, 结果和倍数
 */
public class GuessGlobal {

    private String score;
    private String team;
    private String times;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
