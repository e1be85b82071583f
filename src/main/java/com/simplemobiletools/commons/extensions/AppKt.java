/*
 * Static helper that reads one stored flag and, when it is set, switches the given context's
 * resources to the English locale in place.
 */
package com.simplemobiletools.commons.extensions;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AppKt {

    /**
     * When "useEnglish" is stored true in the "settings" preferences file, the app's resources
     * switch to the English locale; otherwise nothing changes.
     */
    public static final void checkUseEnglish(Context context) {
        // A null context throws here, before any preference is read.
        Intrinsics.checkNotNullParameter(context, "receiver$0");
        // A missing file or key reads as false, so by default the locale is left untouched.
        if (context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("useEnglish", false)) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(Locale.ENGLISH);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
