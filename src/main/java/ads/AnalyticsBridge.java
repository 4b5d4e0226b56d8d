/*
 * Declares what callers need from an analytics backend: logging events with Bundle parameters,
 * timing named measurements, reading, setting and clearing user properties, and reading the clock,
 * app instance id, screen and app id.
 */
package ads;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsBridge {

	void logEvent(String origin, String name, Bundle params);

	void beginMeasurement(String name);

	void endMeasurement(String name);

	List getConditionalUserProperties(String origin, String packageName);

	Map getUserProperties(String origin, String packageName, boolean includePri);

	void setConditionalUserProperty(Bundle bundle);

	void clearConditionalUserProperty(String origin, String packageName, Bundle bundle);

	int getMaxUserProperties(String packageName);

	long getCurrentTimeMillis();

	String getAppInstanceId();

	String getCurrentScreenName();

	String getCurrentScreenClass();

	String getGmpAppId();
}
