// Stand-in for the AndroidX core Consumer lambdas R8 grouped in m1.e_2 (accept = take the result of a
// font request).
package m1;

public interface e_2 {
    void accept(Object value);
}
