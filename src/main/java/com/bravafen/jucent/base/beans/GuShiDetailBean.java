/*
 * A serializable title and content pair for one story, as built when GuShiFirstActivity parses
 * assets/gushi.txt.
 */
package com.bravafen.jucent.base.beans;

import java.io.Serializable;

/**
 * 一则故事
 */
public class GuShiDetailBean implements Serializable {
    public String title;
    public String content;

    public GuShiDetailBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
