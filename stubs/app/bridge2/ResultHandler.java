package app.bridge2;

/** Stand-in: a library's activity-result handler that the merged callback hands a result to (request code, result code). */
public abstract class ResultHandler {
    public int requestCode;

    public abstract void onResult(int requestCode, int resultCode);
}
