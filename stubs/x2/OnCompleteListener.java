// Stand-in for Play services' OnCompleteListener (the code never names it; x2.n_2.a takes it).
package x2;

public interface OnCompleteListener {
    void onComplete(n_2 task);
}
