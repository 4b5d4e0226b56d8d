package tl;

/** Stand-in: the obfuscated name tl.f1_2 for kotlinx.coroutines.Job; a sub-interface of it (tl.Job, tl.r_2 extend it). */
public interface f1_2 extends kotlinx.coroutines.Job {
}
