/*
 * Checks that each ObservableModel, created here through empty anonymous subclasses, builds its
 * own state holder and state objects rather than sharing them. It also checks that the primary
 * state starts active and the secondary state starts enabled.
 */
package app.state;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableModelTest {

    @Test
    public void eachModelStartsWithItsOwnClickableShapesAndMarkerOptions() {
        ObservableModel first = new ObservableModel() { };
        ObservableModel second = new ObservableModel() { };

        assertNotNull(first.stateHolder);
        assertTrue(first.primaryState.active);
        assertTrue(first.secondaryState.enabled);
        // Each of the three is compared by identity across the two models, so a single shared
        // static default would fail here.
        assertNotSame(first.stateHolder, second.stateHolder);
        assertNotSame(first.primaryState, second.primaryState);
        assertNotSame(first.secondaryState, second.secondaryState);
    }
}
