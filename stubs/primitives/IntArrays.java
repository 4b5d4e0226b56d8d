package primitives;

import java.util.AbstractList;

/** Stand-in: the collections library's Ints, as far as called: IntArrayView = Ints.asList (a fixed list over an int[]). */
public final class IntArrays {
    private IntArrays() {
    }

    public static final class IntArrayView extends AbstractList<Integer> {
        private final int[] array;

        public IntArrayView(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public Integer set(int index, Integer element) {
            int old = array[index];
            array[index] = element;
            return old;
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
