/*
 * Immutable VAST price record in which any of the three fields may be null; equality, hashing and
 * the string form all use all three fields.
 */
package com.bitmovin.player.api.advertising.vast;

import java.util.Objects;

/** The price of an ad (VAST Pricing): value with currency and pricing model. */
public final class AdPricing {
    public final String currency;
    public final String model;
    public final Double value;

    public AdPricing(String currency, String model, Double value) {
        this.currency = currency;
        this.model = model;
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getModel() {
        return model;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdPricing)) return false;
        AdPricing x = (AdPricing) o;
        // Objects.equals lets matching nulls count as equal, and the Double values compare with
        // Double.equals.
        return Objects.equals(currency, x.currency) && Objects.equals(model, x.model) && Objects.equals(value, x.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currency, model, value);
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, AdPricing("USD", "CPM", 2.5) prints
        // AdPricing(currency=USD, model=CPM, value=2.5).
        return "AdPricing(" + "currency=" + currency + ", model=" + model + ", value=" + value + ")";
    }
}
