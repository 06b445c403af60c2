/*
 * Every field except selected is filled by key from JSON and only read. selected has a setter and
 * starts false unless the JSON holds it. answer is null when its key is absent.
 */
package com.obmevo.seventeenfutures.bean;

/**
 * A question with its answer; selected tells whether the answer is shown.
 */
public class WendaBean {
    public String title;
    public String time;
    public String nickname;
    public Answer answer;
    public boolean selected;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getNickname() {
        return nickname;
    }

    public Answer getAnswer() {
        return answer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class Answer {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
