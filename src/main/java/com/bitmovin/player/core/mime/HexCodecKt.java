/*
 * Converts between hex strings and bytes. padHexToEven puts a 0 in front of odd-length input, so
 * abc becomes 0abc, which hexToBytes can then decode.
 */
package com.bitmovin.player.core.mime;

import kotlin.collections.IntIterator;

public final class HexCodecKt {
    public static final byte[] hexToBytes(String hex) {
        // An odd length gives an empty array rather than an error.
        if (hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        // Walks the string two characters at a time
        IntIterator iterator = ad.w_2.H(ad.w_2.J(0, hex.length()), 2).iterator();
        while (((ol.g_2) iterator).L) {
            int nextInt = iterator.nextInt();
            // The first character is the high nibble, so 1F gives 0x1F.
            bytes[nextInt / 2] = (byte) (Character.digit(hex.charAt(nextInt + 1), 16) + (Character.digit(hex.charAt(nextInt), 16) << 4));
        }
        return bytes;
    }

    public static final String padHexToEven(String hex) {
        return hex.length() % 2 != 0 ? "0" + hex : hex;
    }
}
