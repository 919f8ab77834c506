/*
 * A plain serializable holder of a note's text, the document name it belongs to, and a time value.
 */
package com.bravafen.jucent.base.beans;

import java.io.Serializable;

/**
 * 一个文档（fileName）的备注
 */
public class BeiZhuBean implements Serializable {
    public String fileName;
    public String content;
    public long timeFlag;

    public String getFileName() {
        return fileName;
    }

    public long getTimeFlag() {
        return timeFlag;
    }
}
