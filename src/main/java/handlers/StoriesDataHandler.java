package handlers;

/** The stories data handler under the name ClassicUnitView uses; see stories.data.StoriesDataHandler. */
public class StoriesDataHandler extends stories.data.StoriesDataHandler {
}
