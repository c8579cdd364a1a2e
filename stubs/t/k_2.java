// Stand-in for AndroidX emoji2's EmojiCompat.MetadataRepoLoaderCallback (e = onFailed: the font
// metadata could not be loaded).
package t;

public abstract class k_2 {
    public abstract void e(Throwable throwable);
}
