package lb;

import java.util.List;

/** Stand-in: the obfuscated name lb.a_2 for a Play services array util; h = int list to int[]. */
public class a_2 {
    protected a_2() {
    }

    public static int[] h(List<Integer> values) {
        if (values == null) {
            return new int[0];
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
