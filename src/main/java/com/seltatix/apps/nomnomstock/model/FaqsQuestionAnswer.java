/*
 * Holds one question and its answer and is passed between screens with Parceler, which rebuilds it
 * through the empty constructor and the package-private fields.
 */
package com.seltatix.apps.nomnomstock.model;

import org.parceler.Parcel;

/**
 * One help entry: a question and its answer.
 */
@Parcel
public class FaqsQuestionAnswer {
    String question;
    String answer;

    public FaqsQuestionAnswer() {
    }

    public FaqsQuestionAnswer(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
