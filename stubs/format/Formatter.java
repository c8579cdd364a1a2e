// Stand-in for an R8 outline: the string concatenation of a text and a number ("index_" + id).
package format;

public final class Formatter {
    public static String format(String text, int number) {
        return text + number;
    }
}
