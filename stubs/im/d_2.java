package im;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in: the obfuscated name im.d_2 for kotlinx.serialization.json.JsonBuilder, whose callers
 * write letter fields. JsonBuilder is final with private fields, so this copies the builder's
 * values into public fields and writes them back (applyTo). Field letters follow the property order
 * of the older JsonBuilder (before namingStrategy was added), which is what the callers' a, c, j, m
 * fit (guess): a encodeDefaults, b explicitNulls, c ignoreUnknownKeys, d isLenient, e
 * allowStructuredMapKeys, f prettyPrint, g prettyPrintIndent, h coerceInputValues, i
 * useArrayPolymorphism, j classDiscriminator, k allowSpecialFloatingPointValues, l
 * useAlternativeNames, m serializersModule.
 */
public class d_2 {

    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public String g;
    public boolean h;
    public boolean i;
    public String j;
    public boolean k;
    public boolean l;
    public SerializersModule m;

    public d_2(JsonBuilder builder) {
        a = builder.getEncodeDefaults();
        b = builder.getExplicitNulls();
        c = builder.getIgnoreUnknownKeys();
        d = builder.isLenient();
        e = builder.getAllowStructuredMapKeys();
        f = builder.getPrettyPrint();
        g = builder.getPrettyPrintIndent();
        h = builder.getCoerceInputValues();
        i = builder.getUseArrayPolymorphism();
        j = builder.getClassDiscriminator();
        k = builder.getAllowSpecialFloatingPointValues();
        l = builder.getUseAlternativeNames();
        m = builder.getSerializersModule();
    }

    /** Writes the fields back into the library's builder. */
    public void applyTo(JsonBuilder builder) {
        builder.setEncodeDefaults(a);
        builder.setExplicitNulls(b);
        builder.setIgnoreUnknownKeys(c);
        builder.setLenient(d);
        builder.setAllowStructuredMapKeys(e);
        builder.setPrettyPrint(f);
        builder.setPrettyPrintIndent(g);
        builder.setCoerceInputValues(h);
        builder.setUseArrayPolymorphism(i);
        builder.setClassDiscriminator(j);
        builder.setAllowSpecialFloatingPointValues(k);
        builder.setUseAlternativeNames(l);
        builder.setSerializersModule(m);
    }
}
