/*
 * Maps non-decreasing int keys to values in a SparseArray and finds the value whose key range
 * covers a given int. The cursor lastIndex remembers the previous lookup, so get walks only from
 * there. A value of -1 marks that neither append nor get has run yet.
 */
package app.media;

import android.util.SparseArray;

import app.bridge.NoOpConsumer;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Consumer;

public final class SparseValueQueue<V> {
    public final Consumer<V> consumer;
    public int lastIndex;
    public final SparseArray<V> values;

    public final void append(int i, V v) {
        int i2 = this.lastIndex;
        boolean z = false;
        if (i2 == -1) {
            Assertions.e(this.values.size() == 0);
            this.lastIndex = 0;
        }
        if (this.values.size() > 0) {
            SparseArray<V> sparseArray = this.values;
            int keyAt = sparseArray.keyAt(sparseArray.size() - 1);
            // Keys must not decrease; a key smaller than the last one fails the assertion.
            if (i >= keyAt) {
                z = true;
            }
            Assertions.a(z);
            // For an equal key, the old last value goes to the consumer first, and
            // SparseArray.append then replaces it.
            if (keyAt == i) {
                Consumer<V> consumer = this.consumer;
                SparseArray<V> sparseArray2 = this.values;
                consumer.accept(sparseArray2.valueAt(sparseArray2.size() - 1));
            }
        }
        this.values.append(i, v);
    }

    public final V get(int i) {
        if (this.lastIndex == -1) {
            this.lastIndex = 0;
        }
        while (true) {
            int i2 = this.lastIndex;
            if (i2 <= 0 || i >= this.values.keyAt(i2)) {
                break;
            }
            this.lastIndex--;
        }
        // Example: keys 0, 10, 20 and cursor 0. get(15) steps to index 1 because 10 is at most 15,
        // stops because 20 is not, and returns the value at key 10. An int below every key yields
        // the first value.
        while (this.lastIndex < this.values.size() - 1 && i >= this.values.keyAt(this.lastIndex + 1)) {
            this.lastIndex++;
        }
        return this.values.valueAt(this.lastIndex);
    }

    public final V getLast() {
        SparseArray<V> sparseArray = this.values;
        return sparseArray.valueAt(sparseArray.size() - 1);
    }

    public SparseValueQueue() {
        NoOpConsumer noOpConsumer = NoOpConsumer.INSTANCE;
        this.values = new SparseArray<>();
        this.consumer = noOpConsumer;
        this.lastIndex = -1;
    }
}
