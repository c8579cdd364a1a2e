// Stand-in for Play services' OnFailureListener (the code never names it; x2.n_2.b takes it).
package x2;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
