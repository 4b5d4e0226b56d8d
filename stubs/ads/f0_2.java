package ads;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobImpl;

/**
 * Stand-in: the obfuscated name ads.f0_2 for kotlinx.coroutines.SupervisorKt; a = SupervisorJob() with no
 * parent. The job is the real JobImpl with the supervisor rule of the real SupervisorJobImpl (package-private
 * there): a failing child does not cancel it.
 */
public final class f0_2 {
    private f0_2() {
    }

    /** SupervisorJob(parent = null). */
    public static CompletableJob a() {
        return new SupervisorJobImpl(null);
    }

    /** The supervisor job: children's failures are not passed up. */
    public static final class SupervisorJobImpl extends JobImpl implements CompletableJob {
        public SupervisorJobImpl(kotlinx.coroutines.Job parent) {
            super(parent);
        }

        @Override
        public boolean childCancelled(Throwable cause) {
            return false;
        }
    }
}
