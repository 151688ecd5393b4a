/*
 * Item click callback that receives the row's data object and the clicked view.
 */
package app.common;

import android.view.View;

public interface ProductClickHandler<T> {
    void onItemClick(T data, View view);
}
