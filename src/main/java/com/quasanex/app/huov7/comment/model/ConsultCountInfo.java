/*
 * Holds three read-only counts: players, questions and answers. No code here sets them, so they
 * stay 0 unless filled from outside.
 */
package com.quasanex.app.huov7.comment.model;

public class ConsultCountInfo {
    private int playerCount;
    private int questionCount;
    private int answerCount;

    public int getPlayerCount() {
        return playerCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
