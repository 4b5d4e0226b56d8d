/*
 * Static helpers for a bridge layer. They cover null checks, converting Auth0 credentials to and
 * from React Native maps, serializer and decoder lookups that report unregistered types, parsing
 * Vorbis identification and comment headers from a BitReader, computing a view's bounds through
 * its ancestors, and small numeric helpers. Every null check and the lateinit error go through
 * rethrow, which removes this class's frames from the stack trace so the trace starts at the code
 * that supplied the bad value. The instance methods implement the configuration, native-loader and
 * codec interfaces.
 */
package app.bridge2;

import ads.NativeLoaderCheck;
import ads.Registry;
import ads.RegistryHolder;

import text.StringFormat;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.auth0.android.result.Credentials;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.internal.ads.zzaha;

import common.Configurable;
import common.ErrorReporter;

import codec.BitReader;
import codec.Charsets;
import codec.CommentHeader;
import codec.MetadataPacket;
import codec.ValueEncoder;
import codec.ValueWrapper;

import serial.DecodedValue;
import serial.EncodedValue;

import encoding.CompositeDecoder;
import encoding.Encoder;

import serializers.SerializerRegistry;

import java.util.Arrays;
import java.util.Date;

import classes.ClassReferences;
import classes.NamedClass;

import kotlin.UninitializedPropertyAccessException;

import types.TypeReference;

import config.ServiceLocator;

/**
 * General interop utilities.
 */
public final class InteropUtils
    implements Configurable, NativeLoaderCheck, ValueEncoder, ValueWrapper {
  /**
   * The class declares no instance fields, so these three shared instances differ only in
   * identity.
   */
  public static final InteropUtils primary = new InteropUtils();
  public static final InteropUtils secondary = new InteropUtils();
  public static final InteropUtils tertiary = new InteropUtils();

  /**
   * Like the two variants below, this creates the exception here and passes it through rethrow, so
   * frames from this class are dropped from its trace.
   */
  public static final void requireNonNull(Object obj) {
    if (obj == null) {
      NullPointerException e = new NullPointerException();
      throw (NullPointerException) rethrow(e, InteropUtils.class.getName());
    }
  }

  public static final void requireNonNullMessage(Object obj, String message) {
    if (obj == null) {
      NullPointerException e = new NullPointerException(message);
      throw (NullPointerException) rethrow(e, InteropUtils.class.getName());
    }
  }

  /**
   * The message is the name followed by ' must not be null', for example 'encoder must not be
   * null'.
   */
  public static final void requireNonNullNamed(Object obj, String name) {
    if (obj == null) {
      NullPointerException npe =
          new NullPointerException(StringFormat.concat(name, " must not be null"));
      throw (NullPointerException) rethrow(npe, InteropUtils.class.getName());
    }
  }

  public static final void checkParameterNotNull(Object param, String name) {
    if (param == null) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      String className = InteropUtils.class.getName();
      int j;
      // Skip the frames before this class, then this class's own frames, to reach the caller.
      for (j = 0; !elements[j].getClassName().equals(className); j++) {}

      while (elements[j].getClassName().equals(className)) {
        j++;
      }

      // The first frame after this class's block of frames is the method that received the null,
      // giving a message such as 'Parameter specified as non-null is null: method a.B.run,
      // parameter value'.
      StackTraceElement element = elements[j];
      String message =
          androidx.constraintlayout.core.parser.a_2.a(
                  "Parameter specified as non-null is null: method ",
                  element.getClassName(),
                  ".",
                  element.getMethodName(),
                  ", parameter ")
              .append(name)
              .toString();
      NullPointerException npe = new NullPointerException(message);
      throw (NullPointerException) rethrow(npe, InteropUtils.class.getName());
    }
  }

  /**
   * Fills outLocation with left, top, width and height of the view's transformed bounds,
   * offset through all of its View ancestors.
   */
  public static final void getAbsoluteBounds(View view, int[] outLocation) {
    RectF rect = new RectF();
    rect.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
    Matrix matrix = view.getMatrix();
    if (!matrix.isIdentity()) {
      matrix.mapRect(rect);
    }

    // After the view's own transform is applied, the rect is shifted by the view's position so
    // that it is expressed in the parent's coordinates.
    rect.offset((float) view.getLeft(), (float) view.getTop());
    ViewParent parent = view.getParent();

    while (parent instanceof View) {
      View parentView = (View) parent;
      // Each ancestor's scroll is subtracted before that ancestor's transform and position are
      // applied, following how the ancestor lays out its scrolled children.
      rect.offset(-((float) parentView.getScrollX()), -((float) parentView.getScrollY()));
      matrix = parentView.getMatrix();
      if (!matrix.isIdentity()) {
        matrix.mapRect(rect);
      }

      rect.offset((float) parentView.getLeft(), (float) parentView.getTop());
      parent = parentView.getParent();
    }

    // outLocation needs at least four slots. Example: a 100x50 view at left 10, top 20, inside an
    // untransformed parent at (0,0) that is scrolled down by 5, gives {10, 15, 100, 50}.
    outLocation[0] = Math.round(rect.left);
    outLocation[1] = Math.round(rect.top);
    outLocation[2] = Math.round(rect.right - rect.left);
    outLocation[3] = Math.round(rect.bottom - rect.top);
  }

  /**
   * Looks up an encoder for the value's runtime class in the registry. When none is found, it
   * reports the class name against the registry's base class and does not return normally.
   */
  public static final EncodedValue encodeWithSerializer(
      SerializerRegistry registry, Encoder encoder, Object value) {
    checkParameterNotNull(registry, "<this>");
    checkParameterNotNull(encoder, "encoder");
    checkParameterNotNull(value, "value");
    EncodedValue serializer = registry.findEncoder(encoder, value);
    if (serializer == null) {
      TypeReference valueClass = ClassReferences.of(value.getClass());
      TypeReference baseClass = registry.getBaseClass();
      checkParameterNotNull(baseClass, "baseClass");
      String name;
      // Falls back to the class reference's string form when the reference has no name.
      if ((name = ((NamedClass) valueClass).getName()) == null) {
        name = String.valueOf(valueClass);
      }

      ErrorReporter.reportUnregistered(name, baseClass);
      throw null;
    } else {
      return serializer;
    }
  }

  /**
   * expiresAt is read as seconds, and the cast truncates before scaling, so 12.9 becomes 12 and
   * then 12000 ms.
   */
  public static final Credentials toCredentials(ReadableMap map) {
    return new Credentials(
        map.getString("idToken"),
        map.getString("accessToken"),
        map.getString("tokenType"),
        map.getString("refreshToken"),
        new Date((long) map.getDouble("expiresAt") * 1000L),
        map.getString("scope"));
  }

  /** Drops the stack frames up to and including the last frame of the given class. */
  public static final Throwable rethrow(Throwable throwable, String className) {
    StackTraceElement[] elements = throwable.getStackTrace();
    int size = elements.length;
    int start = -1;

    // The loop keeps scanning to the end, so start ends at the last matching frame. For example,
    // frames [Thread, InteropUtils, InteropUtils, Caller] give start 2 and leave [Caller]. With no
    // match, start stays -1 and the whole trace is kept.
    for (int i = 0; i < size; i++) {
      if (className.equals(elements[i].getClassName())) {
        start = i;
      }
    }

    throwable.setStackTrace(Arrays.copyOfRange(elements, start + 1, size));
    return throwable;
  }

  /**
   * Produces, for example, 'lateinit property client has not been initialized', thrown with this
   * class's frames trimmed.
   */
  public static final void throwUninitialized(String argName) {
    UninitializedPropertyAccessException e =
        new UninitializedPropertyAccessException(
            "lateinit property " + argName + " has not been initialized");
    throw (UninitializedPropertyAccessException) rethrow(e, InteropUtils.class.getName());
  }

  public static final ReadableMap toReadableMap(Credentials credentials) {
    WritableNativeMap map = new WritableNativeMap();
    map.putString("accessToken", credentials.getAccessToken());
    // Milliseconds are divided by 1000 with integer division, so 12999 ms is written as 12.0
    // seconds; toCredentials multiplies back by 1000.
    map.putDouble(
        "expiresAt", (double) (credentials.getExpiresAt().getTime() / (long) 1000));
    map.putString("idToken", credentials.getIdToken());
    map.putString("scope", credentials.getScope());
    map.putString("refreshToken", credentials.getRefreshToken());
    map.putString("tokenType", credentials.getType());
    return map;
  }

  /**
   * Reads, in order: an optional type-3 header check, the vendor string, a count of comments each
   * carrying its own length, and, when mayFail is set, a final byte whose low bit must be 1.
   */
  public static final CommentHeader readVorbisComment(
      BitReader reader, boolean readVorbisIdentificationHeader, boolean mayFail)
      throws zzaha {
    if (readVorbisIdentificationHeader != false) {
      checkVorbisHeader(3, reader, false);
    }

    long vendorLength = reader.readUnsignedInt();
    // Each length is checked against the bytes left between position and limit before reading, so
    // the int cast passed to readString stays within the buffer.
    if (vendorLength > reader.limit - reader.position) {
      throw zzaha.a("vendor length exceeds remaining data: " + vendorLength, null);
    }

    String vendor = reader.readString((int) vendorLength, Charsets.TEXT);
    long commentListLen = reader.readUnsignedInt();
    // Every comment is preceded by a 4-byte length field.
    if (commentListLen > (reader.limit - reader.position) / 4) {
      throw zzaha.a("comment count exceeds remaining data: " + commentListLen, null);
    }

    // The count check also bounds this allocation: with 40 bytes left, at most 10 comments are
    // accepted.
    String[] comments = new String[(int) commentListLen];

    for (int i = 0; (long) i < commentListLen; i++) {
      long length = reader.readUnsignedInt();
      if (length > reader.limit - reader.position) {
        throw zzaha.a("comment length exceeds remaining data: " + length, null);
      }

      comments[i] = reader.readString((int) length, Charsets.TEXT);
    }

    // One more byte is consumed only when mayFail is set; otherwise the reader stays just after
    // the last comment.
    if (mayFail && (reader.readUnsignedByte() & 1) == 0) {
      throw zzaha.a("framing bit expected to be set", null);
    } else {
      return new CommentHeader(vendor, comments);
    }
  }

  /**
   * Needs seven bytes: a type byte, then six signature bytes. In quiet mode every mismatch returns
   * false instead of throwing, and in either mode any bytes read before a mismatch stay consumed.
   */
  public static final boolean checkVorbisHeader(
      int type, BitReader reader, boolean quiet) throws zzaha {
    int limit = reader.limit;

    if (limit - reader.position < 7) {
      if (quiet) {
        return false;
      }

      throw zzaha.a(
          "too short header: " + (limit - reader.position), null);
    } else if (reader.readUnsignedByte() != type) {
      if (quiet) {
        return false;
      }

      // The expected type is shown in hex, so type 3 gives 'expected header type 3'.
      String value = String.valueOf(Integer.toHexString(type));
      throw zzaha.a(
          value.length() != 0 ? "expected header type ".concat(value) : new String("expected header type "),
          null);
    } else if (reader.readUnsignedByte() == 118
        && reader.readUnsignedByte() == 111
        && reader.readUnsignedByte() == 114
        && reader.readUnsignedByte() == 98
        && reader.readUnsignedByte() == 105
        && reader.readUnsignedByte() == 115) {
      // All six signature bytes must match in order, and the && chain stops reading at the first
      // byte that differs.
      return true;
    } else if (quiet) {
      return false;
    } else {
      throw zzaha.a("expected characters 'vorbis'", null);
    }
  }

  /**
   * Resolves the value from the shared service locator and returns it boxed as an Integer.
   */
  @Override
  public Object getMaxRetries() {
    Registry registry = RegistryHolder.current;
    return (int) ServiceLocator.instance.resolve().value();
  }

  @Override
  public void acceptPacket(Object packet) {
    MetadataPacket p = (MetadataPacket) packet;
  }

  /**
   * Two nulls are equal; a null and a non-null value never are.
   */
  public static boolean equalsNullable(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  /** Ceiling of the value, computed by offset truncation so negative values work too. */
  public static int roundFloat(float value) {
    // Example: 2.1 becomes 16387.1, truncates to 16387 and gives 3; -2.5 becomes 16382.49...,
    // truncates to 16382 and gives -2. The result holds only while the offset sum stays positive,
    // that is, for values above about -16385.
    return (int) (value + 16384.999999999996) - 16384;
  }

  public static int compareInts(int first, int second) {
    return first < second ? -1 : (first == second ? 0 : 1);
  }

  /**
   * Looks up a decoder by serial name. An unknown name is reported against the registry's base
   * class, and the method does not return normally.
   */
  public static final DecodedValue getDecoderOrThrow(
      SerializerRegistry registry, CompositeDecoder decoder, String name) {
    checkParameterNotNull(registry, "<this>");
    DecodedValue strategy = registry.findDecoder(decoder, name);
    if (strategy == null) {
      ErrorReporter.reportUnregistered(name, registry.getBaseClass());
      throw null;
    } else {
      return strategy;
    }
  }

  /** Floor of the value, computed by offset truncation so negative values work too. */
  public static int roundToNearestInt(float value) {
    // Example: -2.5 becomes 16381.5, truncates to 16381 and gives -3; 2.7 gives 2. The offset
    // keeps truncation on the positive side for values above -16384.
    return (int) (value + 16384.0) - 16384;
  }

  /**
   * Maps EXIF orientation codes to rotation: 3 gives 180, 6 gives 90 and 8 gives 270. Every other
   * code gives 0.
   */
  public static int exifOrientationToDegrees(int orientation) {
    return orientation != 3 ? (orientation != 6 ? (orientation != 8 ? 0 : 270) : 90) : 180;
  }

  public static void unsupportedReifiedInline() {
    throw new UnsupportedOperationException(
        "This function has a reified type parameter and thus can only be inlined at compilation time, not"
            + " called directly.");
  }

  /**
   * String concatenation turns a null argument into the text 'null'.
   */
  public static String concatStrings(String s1, Object s2) {
    return s1 + s2;
  }

  /**
   * Counts right shifts until the value reaches zero; for example, 5 (binary 101) gives 3. Zero
   * and negative inputs give 0 because the loop never runs.
   */
  public static int bitLength(int value) {
    int bits;
    for (bits = 0; value > 0; value >>>= 1) {
      bits++;
    }

    return bits;
  }

  /**
   * Returns SoLoader.loadLibrary's result, called with no load flags.
   */
  @Override
  public boolean isNativeLibraryLoaded(String name) {
    return SoLoader.loadLibrary(name, 0);
  }
}
