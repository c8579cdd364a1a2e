// Stand-in for an R8 outline: the string concatenation of a text and a number ("month_" + id).
package text;

public final class Formatter {
    public static String concat(String text, int number) {
        return text + number;
    }
}
