package com.google.firebase.components;

import java.util.List;

/** Stand-in: Firebase's ComponentRegistrar (the components a library registers). */
public interface ComponentRegistrar {
    List<?> getComponents();
}
