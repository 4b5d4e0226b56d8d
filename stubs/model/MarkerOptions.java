package model;

/** Stand-in: Play services Maps' MarkerOptions; the code only passes it on, so it has no members here. */
public class MarkerOptions {
}
