package app.core.base.util.common;

public class AppConst {
    public static final String LAYOUT_MODE_TV = "tv";
    public static final String LAYOUT_MODE_MOBILE = "mobile";
    public static final String PACKAGE_NAME = "com.lnm.lnmbox";

    /**
     * When set, activities check AppHelper.isValid() as they open and close if it fails.
     */
    public static boolean validateOnLaunch = true;
}
