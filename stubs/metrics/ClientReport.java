package metrics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the data-transport library's ClientMetrics (window, per-source drops, storage, app namespace). */
public final class ClientReport {
    public final TimeSpan window;
    public final List<SourceReport> sourceMetrics;
    public final GlobalReport globalMetrics;
    public final String appNamespace;

    public ClientReport(TimeSpan window, List<SourceReport> sourceMetrics, GlobalReport globalMetrics, String appNamespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * This builder has bare public fields and no setters or build(), unlike the library's.
     */
    public static final class Builder {
        public TimeSpan window;
        public final List<SourceReport> sourceMetrics = new ArrayList<>();
        public GlobalReport globalMetrics;
        public String appNamespace;
    }
}
