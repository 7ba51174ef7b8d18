/*
 * Builds an alert dialog that lists the LumberYard's lines in a plain list; each row shows the
 * entry's toString text.
 */
package nz.co.calribex.util.logging;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Shows the lines the LumberYard holds when the dialog is built, newest at the bottom.
 */
public class LogsDialog extends AlertDialog {

    public LogsDialog(Context context, LumberYard lumberYard) {
        super(context);
        final ListView listView = new ListView(context);
        // Together with stack-from-bottom, this opens the list scrolled to its last, newest line.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setStackFromBottom(true);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                lumberYard.bufferedLogs()));
        setTitle("Logs");
        setView(listView);
        // A null listener still dismisses the dialog when OK is tapped.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
