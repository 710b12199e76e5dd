// Stand-in for EmojiCompat's MetadataRepoLoader.
package androidx.emoji2.text;

import callbacks.LoadCallback;

public interface k_2 {
    void a(LoadCallback callback);
}
