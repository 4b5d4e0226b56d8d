/*
 * Three-way comparison that accumulates across chained compare calls. Once result is nonzero,
 * later calls return at once, so the first differing pair decides the outcome. Each call orders
 * null before non-null and compares arrays by length, then element by element, recursing into
 * reference arrays. Other values use Comparable.compareTo. Callers read result at the end: a
 * negative value means the left-hand arguments sort first, and zero means every pair was equal.
 */
package app.util.compare;

public final class DeepComparator {
    /**
     * Starts at 0 and stays 0 while pairs are equal. The array branches store -1, 0 or 1, but
     * compareTo may store any int.
     */
    public int result;

    public DeepComparator() {
        this.result = 0;
    }

    public final DeepComparator compare(Object obj, Object obj2) {
        Object[] objArr;
        Object[] objArr2;
        // A decided result is never overwritten, so later calls cannot change the outcome.
        if (this.result != 0) {
            return this;
        }
        // The same reference, including two nulls, counts as equal and leaves result unchanged.
        if (obj == obj2) {
            return this;
        }
        if (obj == null) {
            this.result = -1;
            return this;
        } else if (obj2 == null) {
            this.result = 1;
            return this;
        } else if (obj.getClass().isArray()) {
            // The index i is shared by the while loops in the double, float, boolean and reference
            // array branches.
            int i = 0;
            if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                long[] jArr2 = (long[]) obj2;
                if (this.result == 0 && jArr != jArr2) {
                    if (jArr.length != jArr2.length) {
                        // Length decides before contents: arrays of length 3 and 2 give 1 whatever
                        // their elements.
                        this.result = jArr.length >= jArr2.length ? 1 : -1;
                    } else {
                        // The loop ends at the first differing element: {1, 5, 9} against {1, 7,
                        // 0} is equal at index 0 and gives -1 at index 1.
                        for (int i2 = 0; i2 < jArr.length && this.result == 0; i2++) {
                            long j = jArr[i2];
                            long j2 = jArr2[i2];
                            if (0 == 0) {
                                this.result = j < j2 ? -1 : j > j2 ? 1 : 0;
                            }
                        }
                    }
                }
            } else if (obj instanceof int[]) {
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                if (this.result == 0 && iArr != iArr2) {
                    if (iArr.length != iArr2.length) {
                        this.result = iArr.length >= iArr2.length ? 1 : -1;
                    } else {
                        for (int i3 = 0; i3 < iArr.length && this.result == 0; i3++) {
                            int i4 = iArr[i3];
                            int i5 = iArr2[i3];
                            if (0 == 0) {
                                this.result = i4 < i5 ? -1 : i4 > i5 ? 1 : 0;
                            }
                        }
                    }
                }
            } else if (obj instanceof short[]) {
                short[] sArr = (short[]) obj;
                short[] sArr2 = (short[]) obj2;
                if (this.result == 0 && sArr != sArr2) {
                    if (sArr.length != sArr2.length) {
                        this.result = sArr.length >= sArr2.length ? 1 : -1;
                    } else {
                        for (int i6 = 0; i6 < sArr.length && this.result == 0; i6++) {
                            short s = sArr[i6];
                            short s2 = sArr2[i6];
                            if (0 == 0) {
                                this.result = s < s2 ? -1 : s > s2 ? 1 : 0;
                            }
                        }
                    }
                }
            } else if (obj instanceof char[]) {
                char[] cArr = (char[]) obj;
                char[] cArr2 = (char[]) obj2;
                if (this.result == 0 && cArr != cArr2) {
                    if (cArr.length != cArr2.length) {
                        this.result = cArr.length >= cArr2.length ? 1 : -1;
                    } else {
                        for (int i7 = 0; i7 < cArr.length && this.result == 0; i7++) {
                            char c = cArr[i7];
                            char c2 = cArr2[i7];
                            if (0 == 0) {
                                // chars compare by their unsigned numeric value, so 'Z' (90) sorts
                                // before 'a' (97).
                                this.result = c < c2 ? -1 : c > c2 ? 1 : 0;
                            }
                        }
                    }
                }
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                if (this.result == 0 && bArr != bArr2) {
                    if (bArr.length != bArr2.length) {
                        this.result = bArr.length >= bArr2.length ? 1 : -1;
                    } else {
                        for (int i8 = 0; i8 < bArr.length && this.result == 0; i8++) {
                            byte b = bArr[i8];
                            byte b2 = bArr2[i8];
                            if (0 == 0) {
                                // bytes compare as signed values: (byte) -1 against 1 gives -1.
                                this.result = b < b2 ? -1 : b > b2 ? 1 : 0;
                            }
                        }
                    }
                }
            } else if (obj instanceof double[]) {
                double[] dArr = (double[]) obj;
                double[] dArr2 = (double[]) obj2;
                if (this.result == 0 && dArr != dArr2) {
                    if (dArr.length != dArr2.length) {
                        this.result = dArr.length >= dArr2.length ? 1 : -1;
                    } else {
                        while (i < dArr.length && this.result == 0) {
                            double d = dArr[i];
                            double d2 = dArr2[i];
                            if (0 == 0) {
                                // Double.compare treats NaN as equal to itself and greater than
                                // every other value, and puts -0.0 before 0.0.
                                this.result = Double.compare(d, d2);
                            }
                            i++;
                        }
                    }
                }
            } else if (obj instanceof float[]) {
                float[] fArr = (float[]) obj;
                float[] fArr2 = (float[]) obj2;
                if (this.result == 0 && fArr != fArr2) {
                    if (fArr.length != fArr2.length) {
                        this.result = fArr.length >= fArr2.length ? 1 : -1;
                    } else {
                        while (i < fArr.length && this.result == 0) {
                            float f = fArr[i];
                            float f2 = fArr2[i];
                            if (0 == 0) {
                                // Float.compare follows the same NaN and signed-zero ordering as
                                // Double.compare.
                                this.result = Float.compare(f, f2);
                            }
                            i++;
                        }
                    }
                }
            } else if (obj instanceof boolean[]) {
                boolean[] zArr = (boolean[]) obj;
                boolean[] zArr2 = (boolean[]) obj2;
                if (this.result == 0 && zArr != zArr2) {
                    if (zArr.length != zArr2.length) {
                        this.result = zArr.length >= zArr2.length ? 1 : -1;
                    } else {
                        while (i < zArr.length && this.result == 0) {
                            boolean z = zArr[i];
                            boolean z2 = zArr2[i];
                            // false sorts before true: {false} against {true} gives -1.
                            if (0 == 0 && z != z2) {
                                if (!z) {
                                    this.result = -1;
                                } else {
                                    this.result = 1;
                                }
                            }
                            i++;
                        }
                    }
                }
            } else if (this.result == 0 && (objArr2 = (Object[]) obj) != (objArr = (Object[]) obj2)) {
                if (objArr2.length != objArr.length) {
                    this.result = objArr2.length >= objArr.length ? 1 : -1;
                } else {
                    while (i < objArr2.length && this.result == 0) {
                        Object obj3 = objArr2[i];
                        Object obj4 = objArr[i];
                        if (0 == 0) {
                            // The recursive call writes this.result directly, so nested arrays
                            // compare depth-first and the loop sees the update at once.
                            compare(obj3, obj4);
                        }
                        i++;
                    }
                }
            }
        } else {
            // Non-array values must implement Comparable, or the cast throws ClassCastException.
            // The raw compareTo call passes obj2 unchecked, so "a" against "b" stores -1, while an
            // incompatible obj2 may throw ClassCastException.
            this.result = ((Comparable) obj).compareTo(obj2);
        }
        return this;
    }
}
