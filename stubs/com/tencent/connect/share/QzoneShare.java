// Stand-in for the QQ connect SDK's com.tencent.connect.share.QzoneShare (the keys of a Qzone share's params).
package com.tencent.connect.share;

public class QzoneShare {
    public static final int SHARE_TO_QZONE_TYPE_NO_TYPE = 0;
    public static final String SHARE_TO_QQ_TITLE = QQShare.SHARE_TO_QQ_TITLE;
    public static final String SHARE_TO_QQ_SUMMARY = QQShare.SHARE_TO_QQ_SUMMARY;
    public static final String SHARE_TO_QQ_TARGET_URL = QQShare.SHARE_TO_QQ_TARGET_URL;
    public static final String SHARE_TO_QQ_IMAGE_URL = QQShare.SHARE_TO_QQ_IMAGE_URL;
}
