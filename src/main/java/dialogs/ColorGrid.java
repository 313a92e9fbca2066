/*
 * Builds a four-column GridView of plain coloured views, one per entry of COLOURS; the click
 * handlers attached by the dialogs read the picked colour back as the Integer item at the clicked
 * position.
 */
package dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * The colour picker shown in a dialog: a grid of swatches whose items are Integer colours.
 */
public final class ColorGrid {

    public static final int[] COLOURS = {
            Color.BLACK, Color.WHITE, Color.GRAY, Color.DKGRAY,
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1,
            0xFF3949AB, 0xFF1E88E5, 0xFF039BE5, 0xFF00ACC1,
            0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFC0CA33,
            0xFFFDD835, 0xFFFFB300, 0xFFFB8C00, 0xFFF4511E,
            0xFF6D4C41, 0xFF546E7A, 0xFFFFCDD2, 0xFFBBDEFB
    };

    public static AdapterView<?> create(Context context) {
        // ArrayAdapter holds objects, so the ints are boxed into an Integer array of the same
        // length; the 24 entries fill six rows of four.
        Integer[] colours = new Integer[COLOURS.length];
        for (int i = 0; i < COLOURS.length; i++) {
            colours[i] = COLOURS[i];
        }
        // Swatch height is 56 dp converted to pixels; at density 2 that is 112.
        final int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<Integer>(context, 0, colours) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled swatch is reused, and its size and colour are set again below, so
                // nothing from its old position stays.
                View swatch = convertView != null ? convertView : new View(getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                swatch.setBackgroundColor(getItem(position));
                return swatch;
            }
        });
        return grid;
    }
}
