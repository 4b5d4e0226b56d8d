/*
 * Robolectric tests of the ad view and its response info. A load in the test environment must fail
 * with a JSON error of code 3, and a null context must throw. Response info JSON must list the
 * adapter, latency, credentials and the ad error, with only one level of cause.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import adinfo.AdError;
import adinfo.AdResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublisherAdViewTest {

    /**
     * Counts loads and keeps the last load error; impression and close are ignored.
     */
    static final class Recorder extends AdEventListener {
        LoadAdError error;
        int loaded;

        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdFailedToLoad(LoadAdError e) { error = e; }
        @Override public void onAdImpression() { }
        @Override public void onAdClosed() { }
    }

    @Test
    public void loadReportsTheServiceErrorAsJson() throws Exception {
        PublisherAdView view = new PublisherAdView(RuntimeEnvironment.getApplication());
        Recorder listener = new Recorder();
        view.setAdListener(listener);
        view.setAdUnitId("/6499/example/banner");

        view.loadAd();

        assertEquals(0, listener.loaded);
        // The error's toString must be valid JSON, or this line throws JSONException.
        JSONObject json = new JSONObject(listener.error.toString());
        assertEquals(3, json.getInt("Code"));
        assertEquals("com.google.android.gms.ads", json.getString("Domain"));
        assertEquals("null", json.getString("Cause"));
    }

    @Test(expected = NullPointerException.class)
    public void nullContextIsRefused() {
        new PublisherAdView(null);
    }

    @Test
    public void responseInfoJsonCarriesCredentialsAndOneLevelOfErrorCause() throws Exception {
        Bundle credentials = new Bundle();
        credentials.putString("placement", "p1");
        // deep sits two levels under the top error, so the test can check that it is left out.
        AdError deep = new AdError(9, "deep", "d", null, null);
        AdError cause = new AdError(2, "network", "net", deep, null);
        AdResponse response = new AdResponse("com.example.Adapter", 120L, credentials,
                new AdError(3, "no fill", "ads", cause, null));

        JSONObject json = new JSONObject(new AdResponseInfo(response).toString());

        assertEquals("com.example.Adapter", json.getString("Adapter"));
        assertEquals(120L, json.getLong("Latency"));
        assertEquals("p1", json.getJSONObject("Credentials").getString("placement"));
        JSONObject error = json.getJSONObject("Ad Error");
        assertEquals(3, error.getInt("Code"));
        assertEquals("network", error.getJSONObject("Cause").getString("Message"));
        // The cause's own Cause is the text "null" although deep exists, so nesting stops after
        // one level.
        assertEquals("null", error.getJSONObject("Cause").getString("Cause"));
        // A null cause in AdError2 stays null after toAdError.
        assertNull(new AdError2(1, "m", "d", null).toAdError().cause);
    }
}
