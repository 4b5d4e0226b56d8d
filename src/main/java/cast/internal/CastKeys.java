/*
 * Holds two shared g_2 instances, clientKey and sessionKey, each created once when the class
 * loads; the static block only reads a charset and a pattern into local variables.
 */
package cast.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class CastKeys
{
    public static final com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>(),
            sessionKey = new com.google.android.gms.common.api.a_2.g_2<>();

    static {
        Charset charset = StandardCharsets.UTF_8;
        Pattern pattern = ConfigService.PATTERN;
    }
}
