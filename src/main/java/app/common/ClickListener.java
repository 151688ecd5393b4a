/*
 * Single-method callback that receives the clicked View.
 */
package app.common;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
