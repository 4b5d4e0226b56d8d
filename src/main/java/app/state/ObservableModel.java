/*
 * Observable base class that starts each instance with a fresh MarkerOptions, a ModelBuffer whose
 * active field is true and a ModelSettings whose enabled field is true.
 */
package app.state;

import java.util.Observable;

import model.MarkerOptions;
import model.ModelBuffer;
import model.ModelSettings;

public abstract class ObservableModel extends Observable {
    public MarkerOptions stateHolder = new MarkerOptions();
    public ModelBuffer primaryState;
    public ModelSettings secondaryState;

    public ObservableModel() {
        primaryState = new ModelBuffer();
        primaryState.active = true;
        secondaryState = new ModelSettings();
        secondaryState.enabled = true;
    }
}
