/*
 * Entries are matched by fileName in RiJiListActivity. An edit keeps the original timeFlag, so the
 * value stays the creation time in milliseconds.
 */
package com.bravafen.jucent.riji;

import java.io.Serializable;

/**
 * 一篇日记，fileName标识同一篇，timeFlag为写入时间
 */
public class RiJiBean implements Serializable {
    public String fileName;
    public String title;
    public String content;
    public long timeFlag;

    public RiJiBean(String fileName, String title, String content, long timeFlag) {
        this.fileName = fileName;
        this.title = title;
        this.content = content;
        this.timeFlag = timeFlag;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTimeFlag() {
        return timeFlag;
    }
}
