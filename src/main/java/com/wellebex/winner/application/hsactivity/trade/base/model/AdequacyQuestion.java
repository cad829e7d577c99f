/*
 * Plain holder for one answer choice of a question, with every value kept as a String and no
 * checks. Each getter returns whatever its setter stored, or null if it was never set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * One choice of a suitability question (question number, text and kind; choice index, text and score).
 */
public class AdequacyQuestion {
	private String questionNo;
	private String questionText;
	private String questionKind;
	private String choiceIndex;
	private String choiceText;
	/**
	 * The score is kept as text. Code that adds up scores has to parse it, and must cope with null
	 * or non-numeric values.
	 */
	private String choiceScore;

	public String getQuestionNo() {
		return questionNo;
	}

	public void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public String getQuestionText() {
		return questionText;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public String getQuestionKind() {
		return questionKind;
	}

	public void setQuestionKind(String questionKind) {
		this.questionKind = questionKind;
	}

	public String getChoiceIndex() {
		return choiceIndex;
	}

	public void setChoiceIndex(String choiceIndex) {
		this.choiceIndex = choiceIndex;
	}

	public String getChoiceText() {
		return choiceText;
	}

	public void setChoiceText(String choiceText) {
		this.choiceText = choiceText;
	}

	public String getChoiceScore() {
		return choiceScore;
	}

	public void setChoiceScore(String choiceScore) {
		this.choiceScore = choiceScore;
	}
}
