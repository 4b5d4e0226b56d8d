package model;

/** Stand-in: Play services Maps' PolygonOptions (the name the code gives it); enabled = clickable. */
public class ModelSettings {
    public boolean enabled;
}
