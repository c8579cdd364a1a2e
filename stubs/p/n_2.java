// Stand-in for AndroidX biometric's BiometricFragment (R8 name p.n_2): holds the prompt being shown; I(from) =
// cancelAuthentication, after which the sensor's answer is dropped.
package p;

public final class n_2 extends A1.y_2 {
    public A1.I_2 prompt;
    public boolean canceled;
    public int canceledFrom;

    public void I(int from) {
        canceled = true;
        canceledFrom = from;
        if (y != null) {
            y.q.remove(this);
        }
    }
}
