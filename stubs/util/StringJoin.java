// Stand-in for an R8 outline of a three-part string concatenation (OkHttp's request-body checks).
package util;

public final class StringJoin {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
