package androidx.activity.result;

/** Stand-in: androidx.activity's callback for an activity result. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
