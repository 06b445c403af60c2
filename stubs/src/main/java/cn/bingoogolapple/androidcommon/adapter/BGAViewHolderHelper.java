/*
 * Stand-in for BGAViewHolderHelper of the BGA adapter library, which no registry here serves:
 * only the members that the app calls. It finds a row's views by id.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final View itemView;

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }
}
