package appset;

/** Stand-in: play-services-appset's parcel helper constant (a leading int of 0 marks an absent parcelable). */
public final class AppSetParcelHelper {
    public static final int FLAG = 0;

    private AppSetParcelHelper() {
    }
}
