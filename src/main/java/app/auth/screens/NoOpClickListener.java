/*
 * Dialog click handler whose body is empty, so a press runs no code of its own regardless of
 * button index.
 */
package app.auth.screens;

import android.content.DialogInterface;

/*
 * No-operation dialog event handler - NOOP
 */
public class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(final CartFragment host) {
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
