// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig (R8 name x1.q_2): a = its metadata loader.
package x1;

public final class q_2 {
    public final p_2 a;

    public q_2(p_2 loader) {
        this.a = loader;
    }
}
