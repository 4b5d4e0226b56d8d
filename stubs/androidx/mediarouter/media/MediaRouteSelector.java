package androidx.mediarouter.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in: androidx.mediarouter's MediaRouteSelector (which routes a route button or chooser
 * offers), reduced to its control categories and their Builder.
 */
public final class MediaRouteSelector {
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector(Collections.emptyList());

    private final List<String> controlCategories;

    MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
    }

    public List<String> getControlCategories() {
        return controlCategories;
    }

    public boolean hasControlCategory(String category) {
        return controlCategories.contains(category);
    }

    public boolean isEmpty() {
        return controlCategories.isEmpty();
    }

    /**
     * No toString here, unlike androidx.mediarouter's, which lists the categories.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MediaRouteSelector && ((MediaRouteSelector) o).controlCategories.equals(controlCategories);
    }

    @Override
    public int hashCode() {
        return controlCategories.hashCode();
    }

    /**
     * Only single categories can be added here, while androidx.mediarouter's Builder can also copy
     * a selector and add collections.
     */
    public static final class Builder {
        private final List<String> categories = new ArrayList<>();

        public Builder addControlCategory(String category) {
            if (category == null) {
                throw new IllegalArgumentException("category must not be null");
            }
            if (!categories.contains(category)) {
                categories.add(category);
            }
            return this;
        }

        public MediaRouteSelector build() {
            return categories.isEmpty() ? EMPTY : new MediaRouteSelector(categories);
        }
    }
}
