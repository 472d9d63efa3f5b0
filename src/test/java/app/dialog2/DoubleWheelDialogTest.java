/*
 * Drives the two-wheel picker inside a Robolectric activity: left data with one entry, a map from
 * that entry to its right-hand list, and a preselection. Confirm is then tapped through
 * Screens.tap, which draws the window and asserts the view is shown before clicking. The callback
 * writes into a two-slot array because a lambda can only capture effectively final locals.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.drawable.ViewIds;
import app.start.Screens;

/** The two-wheel picker: Confirm reports the chosen pair and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class DoubleWheelDialogTest {

    @Test
    public void confirmWithoutATitleReportsTheChoiceAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HashMap<String, List<String>> areas = new HashMap<>();
        areas.put("Lagos", Arrays.asList("Ikeja", "Yaba"));
        DoubleWheelDialog picker = new DoubleWheelDialog(activity);
        picker.setLeftData(Collections.singletonList("Lagos"));
        // Selection 0, 1 picks Lagos on the left and index 1 of its list, Yaba. If the
        // preselection were lost, the result would be Ikeja.
        picker.setDataWithSelection(areas, 0, 1);
        String[] chosen = new String[2];
        picker.confirmCallback = (leftPosition, leftItem, rightPosition, rightItem) -> {
            chosen[0] = leftItem;
            chosen[1] = rightItem;
        };
        // The returned AlertDialog is used to find the Confirm view and to check that the dialog
        // closed.
        AlertDialog dialog = picker.show();

        Screens.tap(dialog.findViewById(ViewIds.textViewConfirm));
        assertEquals("Lagos", chosen[0]);
        assertEquals("Yaba", chosen[1]);
        assertFalse(dialog.isShowing());
    }
}
