/*
 * Adapts a ResourceIdentifierCallback into a function that maps each DataSpec to the identifier
 * string the callback returns for it. The callback is captured once and called again on every
 * invoke.
 */
package com.bitmovin.player.core.offline;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;

import functions.Function1;
import app.bridge2.InteropUtils;
import jvminternal.Lambda;

public final class ResourceIdentifierMapper {

    
    public static final Function1<DataSpec, String> toKeyMapper(ResourceIdentifierCallback callback) {
        InteropUtils.checkParameterNotNull(callback, "callback");


        final class ResourceKeyFunction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                DataSpec it = (DataSpec) o;
                InteropUtils.checkParameterNotNull(it, "it");
                ResourceIdentifierCallback $callback = callback;
                // Uses it.h when it is non-null, otherwise the string form of it.a, so the
                // callback is never handed a null key.
                String identifierKey = it.h != null ? it.h : it.a.toString();
                InteropUtils.requireNonNullNamed(identifierKey, "it.key ?: it.uri.toString()");
                return $callback.resourceIdentifier(identifierKey);
            }

            public ResourceKeyFunction() {
                super(1);
            }
        }

        return new ResourceKeyFunction();
    }
}
