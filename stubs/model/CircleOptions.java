package model;

/** Stand-in: Play services Maps' CircleOptions; the code only passes it on, so it has no members here. */
public class CircleOptions {
}
