/*
 * Hands the tapped view and its item position to the implementer, for update or delete.
 */
package com.dorvefen.farming.agriculture.integer;

import android.view.View;

public interface ItemDataIntegerface {
    //更新数据
    public void updataClick(View view, int position);

    //删除数据
    public void deleteClick(View view, int position);

}
