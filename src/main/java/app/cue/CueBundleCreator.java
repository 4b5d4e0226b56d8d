/*
 * Rebuilds a Cue from a Bundle by copying optional entries, stored under Cue's static keys, into a
 * Cue.Builder and then building it. An entry is copied only when it is present, so a missing key
 * leaves the builder's own default for that field.
 */
package app.cue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.player.core.o.f_2;

public final class CueBundleCreator implements Bundleable.Creator, f_2.a_2 {

    public static final CueBundleCreator instance = new CueBundleCreator();

    @Override
    public Bundleable e(Bundle bundle) {
        Cue cue = Cue.a0;
        Cue.Builder builder = new Cue.Builder();
        // Object-typed entries are null-checked rather than key-checked, so a key stored with a
        // null value counts as absent.
        CharSequence text = bundle.getCharSequence(Cue.b0);
        if (text != null) {
            builder.a = text;
        }
        // The serializable value is cast to Layout.Alignment; a different type under this key
        // throws ClassCastException.
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.c0);
        if (textAlignment != null) {
            builder.c = textAlignment;
        }
        Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.d0);
        if (multiRowAlignment != null) {
            builder.d = multiRowAlignment;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.e0);
        if (bitmap != null) {
            builder.b = bitmap;
        }
        String textSizeKey = Cue.f0;
        // These two keys are read as a pair. Only when both Cue.f0 and Cue.g0 are present are
        // builder.e and builder.f set; one key without the other is ignored.
        if (bundle.containsKey(textSizeKey) && bundle.containsKey(Cue.g0)) {
            float textSize = bundle.getFloat(textSizeKey);
            int textSizeType = bundle.getInt(Cue.g0);
            builder.e = textSize;
            builder.f = textSizeType;
        }
        String intValueKey = Cue.h0;
        if (bundle.containsKey(intValueKey)) {
            builder.g = bundle.getInt(intValueKey);
        }
        String floatValueKey = Cue.i0;
        if (bundle.containsKey(floatValueKey)) {
            builder.h = bundle.getFloat(floatValueKey);
        }
        String secondIntValueKey = Cue.j0;
        if (bundle.containsKey(secondIntValueKey)) {
            builder.i = bundle.getInt(secondIntValueKey);
        }
        String positionKey = Cue.l0;
        // The same pairing applies to Cue.l0 and Cue.k0, with the float going to builder.k and the
        // int to builder.j.
        if (bundle.containsKey(positionKey) && bundle.containsKey(Cue.k0)) {
            float position = bundle.getFloat(positionKey);
            int positionAnchor = bundle.getInt(Cue.k0);
            builder.k = position;
            builder.j = positionAnchor;
        }
        String secondFloatValueKey = Cue.m0;
        if (bundle.containsKey(secondFloatValueKey)) {
            builder.l = bundle.getFloat(secondFloatValueKey);
        }
        String thirdFloatValueKey = Cue.n0;
        if (bundle.containsKey(thirdFloatValueKey)) {
            builder.m = bundle.getFloat(thirdFloatValueKey);
        }
        String builderIntKey = Cue.o0_3;
        if (bundle.containsKey(builderIntKey)) {
            // Unlike the other entries, this value goes through builder.b(int) rather than a
            // direct field write.
            builder.b(bundle.getInt(builderIntKey));
        }
        // This is the only entry read with a default. A missing or false Cue.p0 sets builder.n to
        // false, while true leaves n untouched.
        if (!bundle.getBoolean(Cue.p0, false)) {
            builder.n = false;
        }
        String thirdIntValueKey = Cue.q0;
        if (bundle.containsKey(thirdIntValueKey)) {
            builder.p = bundle.getInt(thirdIntValueKey);
        }
        String fourthFloatValueKey = Cue.r0;
        if (bundle.containsKey(fourthFloatValueKey)) {
            builder.q = bundle.getFloat(fourthFloatValueKey);
        }
        return builder.a();
    }
}
