package tl;

/** Stand-in: the obfuscated name tl.r_2 for kotlinx.coroutines.CompletableJob; a sub-interface of it and of tl.Job. */
public interface r_2 extends Job, kotlinx.coroutines.CompletableJob {
}
