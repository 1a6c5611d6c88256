/*
 * Closes the clicked dialog through its DialogInterface; RatingDialogHelper attaches one as the
 * Close button.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(RatingDialogHelper helper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
