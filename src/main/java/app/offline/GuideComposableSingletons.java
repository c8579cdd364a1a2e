/*
 * Wraps each shared GuideButtonLabels instance in an X.d_2 with its own fixed numeric key and a
 * false flag. Both are built once when the class loads, so every popup reuses the same objects.
 */
package app.offline;

/**
 * The tour popup's fixed button labels, shared by every popup: skip and back.
 */
public final class GuideComposableSingletons {
    public static final X.d_2 skipLabel = new X.d_2(-1102367418, false, GuideButtonLabels.text);
    public static final X.d_2 backLabel = new X.d_2(1427611205, false, GuideButtonLabels.outlined);

    private GuideComposableSingletons() {
    }
}
