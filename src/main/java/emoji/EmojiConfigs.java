/*
 * Asks the package manager for content providers that answer the emoji font loading action. The
 * first one that belongs to a system app is wrapped into an emoji config built on its authority.
 * When there is no such provider, create returns null.
 */
package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.emoji2.text.g_2;
import androidx.emoji2.text.s_2;

import tasks.Task;

/** The emoji config from the system's emoji font provider, or null when the device has none. */
public final class EmojiConfigs {
    private EmojiConfigs() {
    }

    public static g_2 create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            // A provider from an ordinary installed app is skipped even when it answers the
            // action.
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new g_2(new s_2(context, new Task(provider.authority)));
            }
        }
        return null;
    }
}
