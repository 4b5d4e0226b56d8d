/*
 * Turns a ClearKey config entry into a JSON Web Key of kty oct. The hex key id and hex key are
 * padded to even length, decoded to bytes and written as base64url. The default key id is used
 * when the entry has no key id.
 */
package com.bitmovin.player.core.mime;

import android.util.Base64;

import com.bitmovin.player.api.drm.ClearKeyConfigEntry;

import ec.yb0;

public final class ClearKeyJwkKt {
    public static final im.w_2 toClearKeyJwk(ClearKeyConfigEntry clearKeyConfigEntry, String defaultKeyId) {
        yb0 builder = new yb0();
        String kid = clearKeyConfigEntry.K;
        String encodedKeyId = null;
        if (kid != null) {
            String padHexToEven = HexCodecKt.padHexToEven(kid);
            byte[] hexToBytes = padHexToEven != null ? HexCodecKt.hexToBytes(padHexToEven) : null;
            if (hexToBytes != null) {
                // Flags 11 combine Base64 URL_SAFE, NO_WRAP and NO_PADDING, which is unpadded
                // base64url. For example, hex abc is padded to 0abc and encodes the bytes 0x0a
                // 0xbc.
                encodedKeyId = Base64.encodeToString(hexToBytes, 11);
            }
        }
        // Falls back to the given key id when the entry has none
        if (encodedKeyId == null) {
            encodedKeyId = defaultKeyId;
        }
        String key = clearKeyConfigEntry.J;
        z4.f_2.l(builder, "kty", "oct");
        z4.f_2.l(builder, "kid", encodedKeyId);
        z4.f_2.l(builder, "k", Base64.encodeToString(HexCodecKt.hexToBytes(HexCodecKt.padHexToEven(key)), 11));
        return builder.a();
    }
}
