package app.core.base.model.data.store;

import android.content.Context;
import android.content.res.Configuration;

import app.core.base.util.common.AppConst;

public class AppHelper {
    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /**
     * The TV layout mode on a television configuration, else the mobile one.
     */
    public String getLayoutMode() {
        // Only the type bits of uiMode are compared, since night-mode bits share the field;
        // masking keeps a TV in dark mode seen as a TV.
        int type = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return type == Configuration.UI_MODE_TYPE_TELEVISION ? AppConst.LAYOUT_MODE_TV : AppConst.LAYOUT_MODE_MOBILE;
    }

    /**
     * Only the app under its own package name is valid; a copy repackaged under another fails.
     */
    public boolean isValid() {
        // Reads the package name of the given context, so an activity that overrides
        // getPackageName fails this check.
        return AppConst.PACKAGE_NAME.equals(context.getPackageName());
    }
}
