package com.welvarix.live.model.entity;

import java.io.Serializable;

/**
 * One cell of the event filter: a letter header when content is null, otherwise an event under
 * that letter whose check_type is "1" while it is selected and "0" while not.
 */
public class Screen implements Serializable {

    private String first_word;
    private Matchevent content;
    private String check_type;

    public Screen(String first_word, Matchevent content) {
        this.first_word = first_word;
        this.content = content;
    }

    public Screen(String first_word, Matchevent content, String check_type) {
        this.first_word = first_word;
        this.content = content;
        this.check_type = check_type;
    }

    public String getCheck_type() {
        return check_type;
    }

    public Matchevent getContent() {
        return content;
    }

    public String getFirst_word() {
        return first_word;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }
}
