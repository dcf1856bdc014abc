package app.core.base.util.common;

public class AppConst {
    public static final String LAYOUT_MODE_TV = "tv";
    public static final String LAYOUT_MODE_MOBILE = "mobile";
    /**
     * The only package name isValid accepts; under any other, activities close as they open.
     */
    public static final String PACKAGE_NAME = "com.lnm.lnmbox";

    /**
     * Activities check AppHelper.isValid() as they open and close if it fails. It is a constant,
     * so nothing turns the check off.
     */
    public static final boolean validateOnLaunch = true;
}
