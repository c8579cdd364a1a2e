// Stand-in for Compose material3's ButtonColors(container, content, disabledContainer,
// disabledContent); a = copy, where Color.Unspecified keeps the current colour.
package M;

public final class a_2 {
    public final long a, b, c, d;

    public a_2(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = disabledContainerColor;
        this.d = disabledContentColor;
    }

    public a_2 a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new a_2(containerColor != i0.o_2.g ? containerColor : a, contentColor != i0.o_2.g ? contentColor : b,
                disabledContainerColor != i0.o_2.g ? disabledContainerColor : c,
                disabledContentColor != i0.o_2.g ? disabledContentColor : d);
    }
}
