// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.FilterWord (a dislike reason).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
