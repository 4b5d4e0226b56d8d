package app.maps.adapter;

import android.os.Parcel;

import dynamic.ObjectWrapper;

/**
 * Reads an object wrapper out of a binder reply: the wrapper travels as a strong binder, null stays null.
 */
public final class ObjectWrapperConverter {
    private ObjectWrapperConverter() {
    }

    public static ObjectWrapper readObjectWrapper(Parcel parcel) {
        ObjectWrapper value = ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return value;
    }

    public static ObjectWrapper fromParcel(Parcel parcel) {
        return readObjectWrapper(parcel);
    }
}
