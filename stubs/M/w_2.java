// Stand-in for Compose material3's Icon(imageVector, contentDescription, modifier, tint): nothing is
// drawn; the icon's description is recorded.
package M;

public final class w_2 {
    public static void a(o0.f_2 imageVector, String contentDescription, b0.p_2 modifier, long tint, P.o_2 composer,
            int changed, int defaults) {
        runtime.UiNode icon = runtime.UiNode.open(composer, "Icon", modifier);
        if (contentDescription != null) icon.description = contentDescription;
        runtime.UiNode.close(composer);
    }
}
