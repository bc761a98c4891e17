package com.sydo.appwall;

/**
 * Stand-in for the app wall SDK's config: keeps the title, colours and back icon that the
 * stand-in AppWallActivity shows.
 */
public class AppWallConfig {

    public static final Companion Companion = new Companion();
    private static final AppWallConfig INSTANCE = new AppWallConfig();

    String title = "";
    String titleColor = "#ffffff";
    String toolbarBgColor = "#333333";
    int toolbarBackIconID;

    public AppWallConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppWallConfig setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public AppWallConfig setToolbarBgColor(String toolbarBgColor) {
        this.toolbarBgColor = toolbarBgColor;
        return this;
    }

    public AppWallConfig setToolbarBackIconID(int toolbarBackIconID) {
        this.toolbarBackIconID = toolbarBackIconID;
        return this;
    }

    public static final class Companion {

        private Companion() {
        }

        public AppWallConfig getInstance() {
            return INSTANCE;
        }
    }
}
