/*
 * Unchecked exception naming a playlist attribute that a parser needed but did not find; its
 * message is "Missing required attribute " followed by the name. Instances with the same attribute
 * compare equal and share a hash code, and toString shows the attribute rather than the message.
 */
package com.bitmovin.player.core.thumbnail;

public final class MissingAttributeException extends IllegalStateException {
    public final String attribute;

    public MissingAttributeException(String attribute) {
        super("Missing required attribute " + attribute);
        this.attribute = attribute;
    }

    @Override
    public final String toString() {
        return "MissingAttributeException(attribute=" + this.attribute + ')';
    }

    @Override
    public final int hashCode() {
        // Needs a non-null attribute, while equals handles null.
        return this.attribute.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissingAttributeException)) {
            return false;
        }
        MissingAttributeException missingAttributeException = (MissingAttributeException) obj;
        String str = this.attribute;
        String str2 = missingAttributeException.attribute;
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!str.equals(str2)) {
            return false;
        }
        return true;
    }
}
