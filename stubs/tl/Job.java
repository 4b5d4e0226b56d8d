package tl;

/** Stand-in: the name tl.Job for kotlinx.coroutines.Job; the same thing as tl.f1_2. */
public interface Job extends f1_2 {
}
