package core;

/** Stand-in: the provider type that app.maps.util.MapProviderHolder holds (its library is unidentified; no member is called). */
public interface MapProvider {
}
