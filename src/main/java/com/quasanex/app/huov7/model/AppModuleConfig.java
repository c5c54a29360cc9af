package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Which native modules this build shows. Defaults: module 0, no page hidden.
 */
public class AppModuleConfig {
    private static final AppModuleConfig INSTANCE = new AppModuleConfig();

    private int moduleId;
    /** Keys of the native pages to hide, from {@link ActionConfig}. */
    private List<String> hidePages = new ArrayList<>();

    public static AppModuleConfig instance() {
        return INSTANCE;
    }

    public boolean isNativePageHide(String key) {
        return hidePages.contains(key);
    }

    public int getModuleId() {
        return moduleId;
    }

    public static class ActionConfig {
        public static final String DISCOUNT_PAGE_PLACEHOLDER = "discount_page_placeholder";
    }
}
