package pausing;

/** A pause or resume of an offline download manager that was asked for and has not taken effect yet (None: nothing pending). */
public enum DownloadState {
    None,
    Paused,
    Resumed
}
