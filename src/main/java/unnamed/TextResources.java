/*
 * Holds fixed text constants: the share message, reached through the single static featureConfig
 * instance, and the HTML bodies of the user agreement and privacy policy in VipTexts.
 */
package unnamed;

/**
 * 分享文案和协议文本
 */
public class TextResources {

    /**
     * BaseActivityAdsTest compares the text of the system share intent against shareText read
     * through this instance.
     */
    public static final FeatureConfig featureConfig = new FeatureConfig();

    public static class FeatureConfig {
        /**
         * This is an instance field, not a static one, so callers read it through featureConfig.
         */
        public final String shareText = "我在用一款初中学习软件，知识点、真题精讲、学习方法都有，推荐给你："
                + "https://a.app.qq.com/o/simple.jsp?pkgname=com.bravafen.jucent";
    }

    public static class VipTexts {
        public static final String userAgreementHtml = "<h3>用户协议</h3>"
                + "<p>1. 本软件为初中学生提供知识点、习题与学习方法等学习资料，仅供个人学习使用。</p>"
                + "<p>2. 用户应遵守法律法规，不得利用本软件从事违法活动。</p>"
                + "<p>3. VIP特权在有效期内免除页面广告，付费后不支持退款。</p>"
                + "<p>4. 我们会不断更新内容，协议变更时将在软件内提示。</p>";
        public static final String privacyPolicyHtml = "<h3>隐私政策</h3>"
                + "<p>1. 我们只收集提供服务所必需的信息，如设备网络状态和粗略位置。</p>"
                + "<p>2. 学习记录、日记等数据只保存在您的手机上。</p>"
                + "<p>3. 未经您同意，我们不会向第三方提供您的个人信息。</p>"
                + "<p>4. 您可以随时在手机设置中关闭相关权限。</p>";
    }
}
