package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in: Firebase's ComponentRegistrarProcessor (turns a registrar into its component list). */
public interface ProviderInterface {
    List process(ComponentRegistrar registrar);
}
