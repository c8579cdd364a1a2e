// Stand-in for AndroidX activity's ActivityResultCallback.
package activityresult;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
