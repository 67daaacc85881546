/*
 * Holds one question-and-answer entry. The question has its text, author, view count and images.
 * One answer has its content, like count and images. Two nested objects describe the answering
 * dietitian and the asking user. Every field is read and written only through a plain getter and
 * setter, and nothing is computed or checked. Unlike the other response classes in this package,
 * it does not extend BaseResponse. Fields left unset keep Java defaults: null for strings, lists
 * and nested objects, 0 for counts and false for flags.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

public class DietitianResponce {

    /**
     * commentQty is a primitive int, so a count that was never set reads as 0, the same as a real
     * count of zero.
     */
    private int commentQty;
    private String commentTopicId;
    /**
     * answerUser and questionUser hold instances of the non-static inner classes declared below.
     * Each such instance keeps a reference to an enclosing DietitianResponce.
     */
    private AnswerUser answerUser;
    private QuestionUser questionUser;
    private String questionId;
    /**
     * questionUserId is a String, while QuestionUser.userId and answerUserId are ints. Comparing
     * these ids needs an explicit conversion.
     */
    private String questionUserId;
    /**
     * questionPV and answerPV are separate counters, one for the question and one for the answer.
     */
    private int questionPV;
    private boolean questionIsAnonymous;
    private String questionTitle;
    private String questionAbstract;
    /**
     * postQuestionTime and answerTime are kept as raw strings; this class does no parsing or
     * format checks on them.
     */
    private String postQuestionTime;
    /**
     * anyAnswer, answerQty and anyCurrentUserAnswer are stored independently. Nothing here keeps
     * the flag consistent with the count, so answerQty 0 with anyAnswer true is accepted as is.
     */
    private boolean anyAnswer;
    private int answerQty;
    private boolean anyCurrentUserAnswer;
    /**
     * The field itself is named isShowAnswerButton. Its accessors are isShowAnswerButton() and
     * setShowAnswerButton(), which is the pair a caller must use.
     */
    private boolean isShowAnswerButton;
    private String answerId;
    /**
     * answerUserId is an int, while AnswerUser.dietitianId is a String. The two are not linked by
     * any code in this class.
     */
    private int answerUserId;
    /**
     * isAnonymous is a separate flag from questionIsAnonymous. Its accessors are isAnonymous() and
     * setAnonymous(), without the "is" in the setter.
     */
    private boolean isAnonymous;
    private String answerContentAbstract;
    /**
     * zanQty and currentUserIsZan are independent values; setting one does not change the other.
     */
    private int zanQty;
    private boolean currentUserIsZan;
    private int answerPV;
    private String answerTime;
    /**
     * For all three list fields, the getter returns the stored list reference itself. Changes a
     * caller makes to the returned list therefore alter this object, and the getter returns null
     * when nothing was set.
     */
    private List<String> questionImgUrlList;
    private List<String> answerImgUrlList;
    private List<String> topicNames;


    public List<String> getTopicNames() {
        return topicNames;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show through
     * getTopicNames().
     */
    public void setTopicNames(List<String> topicNames) {
        this.topicNames = topicNames;
    }

    public int getCommentQty() {
        return commentQty;
    }

    public void setCommentQty(int commentQty) {
        this.commentQty = commentQty;
    }

    public String getCommentTopicId() {
        return commentTopicId;
    }

    public void setCommentTopicId(String commentTopicId) {
        this.commentTopicId = commentTopicId;
    }

    public AnswerUser getAnswerUser() {
        return answerUser;
    }

    public void setAnswerUser(AnswerUser answerUser) {
        this.answerUser = answerUser;
    }

    public QuestionUser getQuestionUser() {
        return questionUser;
    }

    public void setQuestionUser(QuestionUser questionUser) {
        this.questionUser = questionUser;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionUserId() {
        return questionUserId;
    }

    public void setQuestionUserId(String questionUserId) {
        this.questionUserId = questionUserId;
    }

    public int getQuestionPV() {
        return questionPV;
    }

    public void setQuestionPV(int questionPV) {
        this.questionPV = questionPV;
    }

    public boolean isQuestionIsAnonymous() {
        return questionIsAnonymous;
    }

    public void setQuestionIsAnonymous(boolean questionIsAnonymous) {
        this.questionIsAnonymous = questionIsAnonymous;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionAbstract() {
        return questionAbstract;
    }

    public void setQuestionAbstract(String questionAbstract) {
        this.questionAbstract = questionAbstract;
    }

    public List<String> getQuestionImgUrlList() {
        return questionImgUrlList;
    }

    public void setQuestionImgUrlList(List<String> questionImgUrlList) {
        this.questionImgUrlList = questionImgUrlList;
    }

    public String getPostQuestionTime() {
        return postQuestionTime;
    }

    public void setPostQuestionTime(String postQuestionTime) {
        this.postQuestionTime = postQuestionTime;
    }

    public boolean isAnyAnswer() {
        return anyAnswer;
    }

    public void setAnyAnswer(boolean anyAnswer) {
        this.anyAnswer = anyAnswer;
    }

    public int getAnswerQty() {
        return answerQty;
    }

    public void setAnswerQty(int answerQty) {
        this.answerQty = answerQty;
    }

    public boolean isAnyCurrentUserAnswer() {
        return anyCurrentUserAnswer;
    }

    public void setAnyCurrentUserAnswer(boolean anyCurrentUserAnswer) {
        this.anyCurrentUserAnswer = anyCurrentUserAnswer;
    }

    public boolean isShowAnswerButton() {
        return isShowAnswerButton;
    }

    /**
     * The parameter drops the "is" prefix, so the assignment needs no this qualifier to reach the
     * field.
     */
    public void setShowAnswerButton(boolean showAnswerButton) {
        isShowAnswerButton = showAnswerButton;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(int answerUserId) {
        this.answerUserId = answerUserId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * The parameter name differs from the field isAnonymous, so the plain assignment writes the
     * field and not the parameter.
     */
    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public String getAnswerContentAbstract() {
        return answerContentAbstract;
    }

    public void setAnswerContentAbstract(String answerContentAbstract) {
        this.answerContentAbstract = answerContentAbstract;
    }

    public List<String> getAnswerImgUrlList() {
        return answerImgUrlList;
    }

    public void setAnswerImgUrlList(List<String> answerImgUrlList) {
        this.answerImgUrlList = answerImgUrlList;
    }

    public int getZanQty() {
        return zanQty;
    }

    public void setZanQty(int zanQty) {
        this.zanQty = zanQty;
    }

    public boolean isCurrentUserIsZan() {
        return currentUserIsZan;
    }

    public void setCurrentUserIsZan(boolean currentUserIsZan) {
        this.currentUserIsZan = currentUserIsZan;
    }

    public int getAnswerPV() {
        return answerPV;
    }

    public void setAnswerPV(int answerPV) {
        this.answerPV = answerPV;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * AnswerUser is a non-static inner class, so creating one needs an enclosing instance, for
     * example outer.new AnswerUser(). It carries the answerer's name, picture, dietitian id,
     * level, introduction, occupation and tags.
     */
    public class AnswerUser {

        private String name;
        private String headImgUrl;
        private String dietitianId;
        /**
         * isExclusive is read with isExclusive() and written with setExclusive(). The setter
         * parameter has no prefix, so no this qualifier is needed.
         */
        private boolean isExclusive;
        /**
         * dietitianLevel and dietitianLevelName are stored separately; nothing here maps the
         * number to the name.
         */
        private int dietitianLevel;
        private String dietitianLevelName;
        private String dietitianIntroduction;
        private String occupation;
        /**
         * dietitianTags is returned by reference and is null until set.
         */
        private List<String> dietitianTags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getDietitianId() {
            return dietitianId;
        }

        public void setDietitianId(String dietitianId) {
            this.dietitianId = dietitianId;
        }

        public List<String> getDietitianTags() {
            return dietitianTags;
        }

        public void setDietitianTags(List<String> dietitianTags) {
            this.dietitianTags = dietitianTags;
        }

        public boolean isExclusive() {
            return isExclusive;
        }

        public void setExclusive(boolean exclusive) {
            isExclusive = exclusive;
        }

        public int getDietitianLevel() {
            return dietitianLevel;
        }

        public void setDietitianLevel(int dietitianLevel) {
            this.dietitianLevel = dietitianLevel;
        }

        public String getDietitianLevelName() {
            return dietitianLevelName;
        }

        public void setDietitianLevelName(String dietitianLevelName) {
            this.dietitianLevelName = dietitianLevelName;
        }

        public String getDietitianIntroduction() {
            return dietitianIntroduction;
        }

        public void setDietitianIntroduction(String dietitianIntroduction) {
            this.dietitianIntroduction = dietitianIntroduction;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }
    }

    /**
     * QuestionUser is also a non-static inner class, tied to an enclosing DietitianResponce. It
     * holds only an int user id, a name and a picture URL.
     */
    public class QuestionUser{

        private int userId;
        private String name;
        private String headImgUrl;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}
