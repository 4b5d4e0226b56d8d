/*
 * Turns the role bit flags of a Media3 Format into a list of DASH role descriptors. Each tested
 * bit that is set adds one MediaTrackRole with the scheme urn:mpeg:dash:role:2011, a fixed value
 * string and a null third argument. The collected list is passed to p_2.c0 before being returned.
 */
package com.bitmovin.player.core.track;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.MediaTrackRole;

import java.util.ArrayList;
import java.util.List;

import yk.p_2;

public final class MediaTrackRoleMapper {

    public static final List<MediaTrackRole> toMediaTrackRoles(Format networking) {
        // Bits without a check below, such as 1024 or 4096, add nothing, and roleFlags 0 leaves
        // the list empty.
        int type = networking.roleFlags;
        ArrayList<MediaTrackRole> arrayList = new ArrayList();
        // Output order follows these checks, not bit value. For example, roleFlags 129 (1 + 128)
        // gives main then subtitle, and 2048 plus 1048576 gives forced_subtitle before
        // enhanced-audio-intelligibility.
        if ((type & 1) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "main", null));
        }
        if ((type & 2) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "alternate", null));
        }
        if ((type & 4) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "supplementary", null));
        }
        if ((type & 8) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "commentary", null));
        }
        if ((type & 16) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "dub", null));
        }
        if ((type & 32) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "emergency", null));
        }
        if ((type & 64) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "caption", null));
        }
        if ((type & 128) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "subtitle", null));
        }
        if ((type & 256) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "sign", null));
        }
        if ((type & 512) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "description", null));
        }
        if ((type & 1048576) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "forced_subtitle", null));
        }
        if ((type & 2048) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "enhanced-audio-intelligibility", null));
        }
        return p_2.c0(arrayList);
    }
}
