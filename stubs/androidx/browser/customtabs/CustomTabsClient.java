// Stand-in for AndroidX browser's CustomTabsClient: getPackageName picks the browser that serves
// Custom Tabs. The default handler of an http VIEW intent wins when it has the Custom Tabs service;
// otherwise the first handler that has it; null when none does.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsClient {
    private CustomTabsClient() {
    }

    public static String getPackageName(Context context, List<String> packages) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        List<String> candidates = new ArrayList<>();
        ResolveInfo preferred = pm.resolveActivity(view, 0);
        if (preferred != null && preferred.activityInfo != null) {
            candidates.add(preferred.activityInfo.packageName);
        }
        if (packages != null) {
            candidates.addAll(packages);
        } else {
            // With a null list every http handler is tried; the AndroidX method then tries the
            // default handler alone.
            for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
                candidates.add(info.activityInfo.packageName);
            }
        }
        for (String pkg : candidates) {
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg);
            if (pm.resolveService(service, 0) != null) {
                return pkg;
            }
        }
        return null;
    }
}
