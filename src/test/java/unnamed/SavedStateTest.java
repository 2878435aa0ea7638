/*
 * Round-trips a ParcelableMutableState through a Bundle marshalled into a Parcel, then checks that
 * its value and each of three policies survive. It then shows that a SharedStates holder built on
 * a restored state computes once, keeps its result through repeated reads, and recomputes only
 * after a write that its STRUCTURAL policy does not drop as equal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mutableStateOf saved in a Bundle comes back with its value and policy, and a derived holder follows it. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    // Saved and restored through a marshalled Bundle, as saved instance state is.
    private static ParcelableMutableState saveAndRestore(ParcelableMutableState state) {
        Bundle saved = new Bundle();
        saved.putParcelable("state", state);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or the creator would start past the
        // written data.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The restored Bundle needs the test's class loader to find ParcelableMutableState when
        // unparcelling it.
        restored.setClassLoader(SavedStateTest.class.getClassLoader());
        return restored.getParcelable("state");
    }

    @Test
    public void restoredStateKeepsValueAndPolicy() {
        ParcelableMutableState name = saveAndRestore(new ParcelableMutableState("Lakeshore", MutationPolicy.REFERENTIAL));
        assertEquals("Lakeshore", name.getValue());
        assertSame(MutationPolicy.REFERENTIAL, name.getPolicy());
        assertSame(MutationPolicy.NEVER_EQUAL, saveAndRestore(new ParcelableMutableState(1, MutationPolicy.NEVER_EQUAL)).getPolicy());
        assertSame(MutationPolicy.STRUCTURAL, saveAndRestore(new ParcelableMutableState(7, MutationPolicy.STRUCTURAL)).getPolicy());
    }

    @Test
    public void derivedHolderRecomputesOnlyAfterAWrite() {
        ParcelableMutableState speed = saveAndRestore(new ParcelableMutableState(4, MutationPolicy.STRUCTURAL));
        // runs counts how often the holder's calculation executes.
        int[] runs = {0};
        DerivedState doubled = SharedStates.createHolder(() -> {
            runs[0]++;
            return 2 * (Integer) speed.getValue();
        });
        assertEquals(8, doubled.getValue());
        assertEquals(8, doubled.getValue());
        assertEquals("kept until a state is written", 1, runs[0]);
        // Writing 4 over 4 is equal under STRUCTURAL, so no recompute follows; writing 5 makes the
        // next read run the calculation again, giving 10.
        speed.setValue(4);
        assertEquals(8, doubled.getValue());
        assertEquals("an equal write is dropped", 1, runs[0]);
        speed.setValue(5);
        assertEquals(10, doubled.getValue());
        assertEquals(2, runs[0]);
    }
}
