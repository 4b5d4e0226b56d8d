package stories.data;

/** One stories category (a carousel cell): its id, title and image URL, as parsed from the unit's JSON. */
public final class StoryCategory {
    public final String id;
    public final String title;
    public final String imageUrl;

    public StoryCategory(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
