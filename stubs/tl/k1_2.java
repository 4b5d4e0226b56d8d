package tl;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Stand-in: the obfuscated name tl.k1_2 for kotlinx.coroutines.MainCoroutineDispatcher. The code uses it as a
 * tl.y_2, so it is a tl.y_2 (a CoroutineDispatcher) that hands on to a real MainCoroutineDispatcher.
 */
public class k1_2 extends y_2 {
    public k1_2(MainCoroutineDispatcher delegate) {
        super(delegate);
    }
}
