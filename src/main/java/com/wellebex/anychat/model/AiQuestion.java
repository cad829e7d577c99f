/*
 * Holds one question's text and its accepted answers, both set once in the constructor; the list
 * is returned as given, not copied.
 */
package com.wellebex.anychat.model;

import java.util.List;

/**
 * 智能问答的一道题：问题文本及可接受的回答
 */
public class AiQuestion {
    private final String question;
    private final List<String> answers;

    public AiQuestion(String question, List<String> answers) {
        this.question = question;
        this.answers = answers;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
