// Stand-in for Play services' OnSuccessListener (the code never names it; x2.n_2.c takes it).
package x2;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
