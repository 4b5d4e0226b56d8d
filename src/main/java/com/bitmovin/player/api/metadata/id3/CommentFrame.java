/*
 * Comment frame under the id "COMM" that holds a language, a short description and the comment
 * text, all as passed in.
 */
package com.bitmovin.player.api.metadata.id3;

/** A comment (COMM). */
public final class CommentFrame extends Id3Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
