/*
 * Checks that ScrollGridView, given an AT_MOST height far below its content, measures to the full
 * height of all its rows. It first confirms that the app's resources and strings can be read even
 * though the test runs with a plain Application.
 */
package com.cytatia.onlinered.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytatia.onlinered.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrollGridViewTest {

    /** Inside a scrolling parent the grid takes the height of all its rows instead of scrolling. */
    @Test
    public void measuresEveryRowAndReadsTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("submit_button", context.getResources().getResourceEntryName(0x7f0904c7));
        assertEquals("网红", context.getString(R.string.app_name));

        // Twelve items in three columns make four rows; at 100 px a cell that is at least 400 px.
        String[] items = new String[12];
        for (int i = 0; i < items.length; i++) {
            items[i] = "item " + i;
        }
        ScrollGridView grid = new ScrollGridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = new TextView(getContext());
                view.setText(getItem(position));
                // A fixed cell height makes each row's height known, so the expected total can be
                // worked out.
                view.setHeight(100);
                return view;
            }
        });
        // The 150 px AT_MOST limit is well under 400, so the assertion only passes if the grid
        // ignores the limit and measures every row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.AT_MOST));
        assertTrue("height " + grid.getMeasuredHeight(), grid.getMeasuredHeight() >= 4 * 100);
    }
}
