package model;

/** Stand-in: Play services Maps' PolylineOptions (the name the code gives it); active = clickable. */
public class ModelBuffer {
    public boolean active;
}
